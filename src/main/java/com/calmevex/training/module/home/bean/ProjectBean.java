/*
 * Carries one feature's name, cover, intro text and its videos, filled from the server answer and
 * read by the feature screen.
 */
package com.calmevex.training.module.home.bean;

import java.util.List;

/**
 * Feature (series) introduction answer: its name, cover and text, and the videos it holds.
 */
public class ProjectBean {
    private String featureName;
    private String cover;
    private String content;
    /**
     * The videos in the order the feature screen lists them; that screen hands this list to its
     * adapter unchanged.
     */
    private List<VideoBean> videoVos;

    public String getFeatureName() {
        return featureName;
    }

    public void setFeatureName(String featureName) {
        this.featureName = featureName;
    }

    public String getCover() {
        return cover;
    }

    public void setCover(String cover) {
        this.cover = cover;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public List<VideoBean> getVideoVos() {
        return videoVos;
    }

    public void setVideoVos(List<VideoBean> videoVos) {
        this.videoVos = videoVos;
    }
}

package com.calmevex.training.module.home.bean;

import java.util.List;

/**
 * A ranking list: its header cover and the ranked videos.
 */
public class RankingBean {
    /**
     * The image at the top of the ranking.
     */
    private String cover;
    /**
     * The ranked videos, in the order sent.
     */
    private List<VideoBean> videoVos;

    public String getCover() {
        return cover;
    }

    public void setCover(String cover) {
        this.cover = cover;
    }

    public List<VideoBean> getVideoVos() {
        return videoVos;
    }

    public void setVideoVos(List<VideoBean> videoVos) {
        this.videoVos = videoVos;
    }
}

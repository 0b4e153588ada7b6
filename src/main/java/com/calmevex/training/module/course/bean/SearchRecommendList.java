/*
 * Holder for the search page's answer. Hot courses reuse VideoBean, the row type of the search
 * result lists, and each hot tag holds only a name. Any list the answer omits stays null.
 */
package com.calmevex.training.module.course.bean;

import com.calmevex.training.module.home.bean.VideoBean;

import java.util.List;

/**
 * Search page answer: hot courses and hot search tags.
 */
public class SearchRecommendList {
    private List<VideoBean> videoVos;
    private List<VideoTagVosBean> videoTagVos;

    public List<VideoBean> getVideoVos() {
        return videoVos;
    }

    public void setVideoVos(List<VideoBean> videoVos) {
        this.videoVos = videoVos;
    }

    public List<VideoTagVosBean> getVideoTagVos() {
        return videoTagVos;
    }

    public void setVideoTagVos(List<VideoTagVosBean> videoTagVos) {
        this.videoTagVos = videoTagVos;
    }

    /**
     * One hot search tag.
     */
    public static class VideoTagVosBean {
        private String name;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }
    }
}

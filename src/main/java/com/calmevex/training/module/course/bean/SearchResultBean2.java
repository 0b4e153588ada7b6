/*
 * Sits one level deeper than SearchResultBean: data is an object holding the feature's cover and
 * name beside its video list esVideoVos.
 */
package com.calmevex.training.module.course.bean;

import com.calmevex.training.module.home.bean.VideoBean;

import java.util.List;

/**
 * One page of a feature's videos, with the feature's cover and name.
 */
public class SearchResultBean2 {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * The feature and its videos.
     */
    public static class DataBean {
        private String cover;
        private String name;
        /**
         * The same VideoBean rows as the other result beans; null when the answer carries no
         * videos.
         */
        private List<VideoBean> esVideoVos;

        public String getCover() {
            return cover;
        }

        public void setCover(String cover) {
            this.cover = cover;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public List<VideoBean> getEsVideoVos() {
            return esVideoVos;
        }

        public void setEsVideoVos(List<VideoBean> esVideoVos) {
            this.esVideoVos = esVideoVos;
        }
    }
}

/*
 * Holds the splash advertisement answer as a list of entries, each carrying only an image address.
 */
package com.calmevex.training.module.home.bean;

import java.util.List;

/**
 * Splash advertisement list; the first image is shown.
 */
public class AdBean {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * One advertisement image.
     */
    public static class DataBean {
        private String imageAddress;

        public String getImageAddress() {
            return imageAddress;
        }

        public void setImageAddress(String imageAddress) {
            this.imageAddress = imageAddress;
        }
    }
}

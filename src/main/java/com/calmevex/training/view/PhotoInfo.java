package com.calmevex.training.view;

/**
 * One image of a MultiImageView: its address and, when known, its size in pixels.
 */
public class PhotoInfo {

    private String url;
    /**
     * Size in pixels; 0 means unknown, and MultiImageView then shows a single image as a square.
     */
    private int w;
    private int h;

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public int getW() {
        return w;
    }

    public void setW(int w) {
        this.w = w;
    }

    public int getH() {
        return h;
    }

    public void setH(int h) {
        this.h = h;
    }
}

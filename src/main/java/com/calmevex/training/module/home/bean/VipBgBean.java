package com.calmevex.training.module.home.bean;

/**
 * Background image of the membership purchase page.
 */
public class VipBgBean {
    /**
     * Null until set.
     */
    private String cover;

    public String getCover() {
        return cover;
    }

    public void setCover(String cover) {
        this.cover = cover;
    }
}

package com.calmevex.training.module.home.bean;

/**
 * Customer service phone answer; the request yields its DataBean.
 */
public class PhoneBean {
    /**
     * Customer service contact data.
     */
    public static class DataBean {
    }
}

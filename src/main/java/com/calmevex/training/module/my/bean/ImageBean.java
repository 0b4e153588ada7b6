package com.calmevex.training.module.my.bean;

/**
 * Answer of the image upload request: the address of the stored image.
 */
public class ImageBean {
    /**
     * No setter: filled from the answer; the company form stores it as licenseImage.
     */
    private String url;

    public String getUrl() {
        return url;
    }
}

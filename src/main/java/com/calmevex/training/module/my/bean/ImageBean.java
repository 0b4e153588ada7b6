package com.calmevex.training.module.my.bean;

/**
 * Answer of the image upload request. No member of it is read anywhere yet, so it holds no
 * fields.
 */
public class ImageBean {
}

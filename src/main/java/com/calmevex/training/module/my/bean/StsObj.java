package com.calmevex.training.module.my.bean;

/**
 * Answer of the STS credential request for the video player. No member of it is read anywhere
 * yet, so it holds no fields.
 */
public class StsObj {
}

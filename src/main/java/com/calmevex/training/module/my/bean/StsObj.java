package com.calmevex.training.module.my.bean;

/**
 * Answer of the STS request for the video player: the address the videos are played from (a
 * video's vId is appended to it).
 */
public class StsObj {
    /**
     * The video page stays at null until this arrives and asks for play permission only after
     * that.
     */
    private String playDomain;

    public String getPlayDomain() {
        return playDomain;
    }
}

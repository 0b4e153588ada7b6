package com.calmevex.training.module.socialCircle.event;

import com.calmevex.training.module.home.bean.VideoBean;

/**
 * The video to switch to; every video tab reloads for it.
 */
public class RefreshVideoEvent {

    private VideoBean videoBean;

    /**
     * One event serves every video tab; each listener reads the same VideoBean.
     */
    public RefreshVideoEvent(VideoBean videoBean) {
        this.videoBean = videoBean;
    }

    public VideoBean getVideoBean() {
        return videoBean;
    }
}

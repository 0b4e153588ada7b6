package com.calmevex.training.module.socialCircle.bean;

import com.calmevex.training.module.home.bean.VideoBean;

import java.util.List;

/**
 * One further page of the videos of a series.
 */
public class VideoIntroLoadmoreBean {

    /**
     * Holds the same VideoBean type as getVideoVos of VideoIntroBean.
     */
    private List<VideoBean> data;

    public List<VideoBean> getData() {
        return data;
    }

    public void setData(List<VideoBean> data) {
        this.data = data;
    }
}

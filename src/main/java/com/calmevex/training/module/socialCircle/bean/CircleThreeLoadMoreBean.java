/*
 * Wraps a response whose data field carries a list of CircleReplysBean entries, reached through
 * its one getter and setter.
 */
package com.calmevex.training.module.socialCircle.bean;

import java.util.List;

/**
 * desc   : 数据请求响应
 */
public class CircleThreeLoadMoreBean {

    private List<CircleReplysBean> data;

    public List<CircleReplysBean> getData() {
        return data;
    }

    public void setData(List<CircleReplysBean> data) {
        this.data = data;
    }
}

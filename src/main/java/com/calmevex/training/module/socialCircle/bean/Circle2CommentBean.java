/*
 * Wraps a response whose only payload is its data list of CircleCommentsBean entries, read and
 * replaced through one getter and one setter.
 */
package com.calmevex.training.module.socialCircle.bean;

import java.util.List;

/**
 * desc   : 数据请求响应
 */
public class Circle2CommentBean {

    private List<CircleCommentsBean> data;

    public List<CircleCommentsBean> getData() {
        return data;
    }

    public void setData(List<CircleCommentsBean> data) {
        this.data = data;
    }
}

/*
 * Holds the posts of one later feed page in data, using the same post type as the first page.
 */
package com.calmevex.training.module.socialCircle.bean;

import java.util.List;

/**
 * One further page of circle posts.
 */
public class CircleOneLoadMoreBean {

    private List<CircleRootListBean> data;

    public List<CircleRootListBean> getData() {
        return data;
    }

    public void setData(List<CircleRootListBean> data) {
        this.data = data;
    }
}

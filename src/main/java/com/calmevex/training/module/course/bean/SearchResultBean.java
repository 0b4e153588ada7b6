/*
 * One page of course rows under the JSON key data. NewCategoryActivity treats a null list as an
 * empty page.
 */
package com.calmevex.training.module.course.bean;

import com.calmevex.training.module.home.bean.VideoBean;

import java.util.List;

/**
 * One page of course search results.
 */
public class SearchResultBean {
    private List<VideoBean> data;

    public List<VideoBean> getData() {
        return data;
    }

    public void setData(List<VideoBean> data) {
        this.data = data;
    }
}

package com.calmevex.training.module.my.bean;

import com.calmevex.training.module.home.bean.VideoBean;

import java.util.List;

/**
 * One page of favourite (or bought) videos: recordsTotal counts the whole result, data holds only
 * this page.
 */
public class CollectBean {

    /**
     * Compare this with the rows loaded so far, not with data.size(): with 45 in total and 20 per
     * page, the third page holds only 5.
     */
    private int recordsTotal;
    private List<VideoBean> data;

    public int getRecordsTotal() {
        return recordsTotal;
    }

    public void setRecordsTotal(int recordsTotal) {
        this.recordsTotal = recordsTotal;
    }

    public List<VideoBean> getData() {
        return data;
    }

    public void setData(List<VideoBean> data) {
        this.data = data;
    }
}

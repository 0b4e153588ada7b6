/*
 * Wraps a list of VideoBean under imgVo. The list is null until setImgVo is called.
 */
package com.calmevex.training.module.home.bean;

import java.util.List;

public class RefreshObj {

    private List<VideoBean> imgVo;

    public List<VideoBean> getImgVo() {
        return imgVo;
    }

    public void setImgVo(List<VideoBean> imgVo) {
        this.imgVo = imgVo;
    }
}

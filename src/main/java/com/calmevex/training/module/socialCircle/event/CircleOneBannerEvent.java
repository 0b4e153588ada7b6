/*
 * Carries the banner list from a circle list response over RxBus. Both list fragments post it
 * after a non-empty refresh, passing the response's list as received.
 */
package com.calmevex.training.module.socialCircle.event;

import com.calmevex.training.module.socialCircle.bean.CircleOneListBean;

import java.util.List;

public class CircleOneBannerEvent {

    /**
     * Stored as given, and the getter returns the same reference.
     */
    private List<CircleOneListBean.CircleBannerVosBean> circleBannerVosBeans;

    public CircleOneBannerEvent(List<CircleOneListBean.CircleBannerVosBean> circleBannerVosBeans) {
        this.circleBannerVosBeans = circleBannerVosBeans;
    }

    public List<CircleOneListBean.CircleBannerVosBean> getCircleBannerVosBeans() {
        return circleBannerVosBeans;
    }

    public void setCircleBannerVosBeans(List<CircleOneListBean.CircleBannerVosBean> circleBannerVosBeans) {
        this.circleBannerVosBeans = circleBannerVosBeans;
    }
}

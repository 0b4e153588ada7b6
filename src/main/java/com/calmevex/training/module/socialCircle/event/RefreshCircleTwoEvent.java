package com.calmevex.training.module.socialCircle.event;

import com.calmevex.training.module.socialCircle.bean.CircleReplysBean;

import java.util.List;

/**
 * New reply count and reply preview of one comment, sent back from the reply screen to the post
 * screen.
 */
public class RefreshCircleTwoEvent {

    private int position;
    private int count;
    private List<CircleReplysBean> circleReplysBeans;

    /**
     * position is the comment's row on the post screen and count the new reply total. Both are
     * ints, so swapping them still compiles.
     */
    public RefreshCircleTwoEvent(int position, int count, List<CircleReplysBean> circleReplysBeans) {
        this.position = position;
        this.count = count;
        this.circleReplysBeans = circleReplysBeans;
    }

    public int getPosition() {
        return position;
    }

    public int getCount() {
        return count;
    }

    public List<CircleReplysBean> getCircleReplysBeans() {
        return circleReplysBeans;
    }
}

/*
 * Carries a list index together with a CommentData object, both public and set at construction.
 */
package com.calmevex.training.module.socialCircle.event;

import com.calmevex.training.module.socialCircle.bean.CommentData;

public class RefreshCommentItemEvent {
    public int index;
    public CommentData dataBean;

    public RefreshCommentItemEvent(int index, CommentData dataBean) {
        this.index = index;
        this.dataBean = dataBean;
    }
}

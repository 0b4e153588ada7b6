/*
 * Event carrying a list position, with an optional id and CommentData depending on which of three
 * constructors is used.
 */
package com.calmevex.training.module.my.event;

import com.calmevex.training.module.socialCircle.bean.CommentData;

/**
 * 刷新评论
 */
public class RefreshCommentEvent {
    public RefreshCommentEvent(int position,int id,CommentData dataBean) {
        this.position = position;
        this.id = id;
        this.dataBean = dataBean;
    }

    /**
     * No constructor sets index, so it stays 0; an unset id is 0 and an unset dataBean is null.
     */
    public int index;
    public int id;
    public CommentData dataBean;

    public RefreshCommentEvent(int position) {
        this.position = position;
    }

    public RefreshCommentEvent(int position, int id) {
        this.position = position;
        this.id = id;
    }

    public int position;
}

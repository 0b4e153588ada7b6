/*
 * Mutable event that pairs a list position with an optional id and CommentData. No constructor
 * sets index, so it stays 0 unless assigned directly.
 */
package com.calmevex.training.module.socialCircle.event;

import com.calmevex.training.module.socialCircle.bean.CommentData;

public class CircleEvent {
    public int position;
    public int id;
    public int index;
    public CommentData dataBean;

    public CircleEvent(int position) {
        this.position = position;
    }

    public CircleEvent(int position, int id) {
        this.position = position;
        this.id = id;
    }

    public CircleEvent(int position, int id, CommentData dataBean) {
        this.position = position;
        this.id = id;
        this.dataBean = dataBean;
    }
}

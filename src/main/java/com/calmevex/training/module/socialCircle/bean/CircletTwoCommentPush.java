package com.calmevex.training.module.socialCircle.bean;

/**
 * Answer of posting a circle comment: the new comment's id.
 */
public class CircletTwoCommentPush {

    /**
     * The new comment's id is an int here but text in CircleCommentsBean.
     */
    private int id;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }
}

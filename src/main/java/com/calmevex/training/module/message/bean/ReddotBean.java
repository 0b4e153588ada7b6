package com.calmevex.training.module.message.bean;

/**
 * Red dot (unread) answer of the circle messages: how many received comments and received likes
 * are not read yet.
 */
public class ReddotBean {
    /**
     * No setters. Both counts start at 0 and are filled only by deserialization.
     */
    private int commentNum;
    private int likeNum;

    public int getCommentNum() {
        return commentNum;
    }

    public int getLikeNum() {
        return likeNum;
    }
}

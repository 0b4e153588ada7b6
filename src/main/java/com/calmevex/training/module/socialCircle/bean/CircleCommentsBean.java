package com.calmevex.training.module.socialCircle.bean;

import java.util.List;

/**
 * One top-level comment of a circle post, with a preview of its replies. Field names must match the
 * JSON keys.
 */
public class CircleCommentsBean {

    /**
     * Kept as text: it travels as a String Intent extra to the reply screen.
     */
    private String id;
    private String fromUid;
    private String fromUname;
    private String fromUportray;
    /**
     * Author level as text; "20" shows the VIP badge.
     */
    private String fromULevel;
    private String createTime;
    /**
     * Sent UTF-8 converted; shown through StringUtils.convertUTF8ToString.
     */
    private String content;
    /**
     * floor, replyNum and likeNum are plain ints, so each reads 0 when never set.
     */
    private int floor;
    private int replyNum;
    private int likeNum;
    /**
     * 1 when the current user has liked the comment.
     */
    private int commentLikeButton;
    /**
     * This list has no empty default. It stays null until set, so check it before sizing or
     * iterating.
     */
    private List<CircleReplysBean> circleReplys;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getFromUid() {
        return fromUid;
    }

    public void setFromUid(String fromUid) {
        this.fromUid = fromUid;
    }

    public String getFromUname() {
        return fromUname;
    }

    public void setFromUname(String fromUname) {
        this.fromUname = fromUname;
    }

    public String getFromUportray() {
        return fromUportray;
    }

    public void setFromUportray(String fromUportray) {
        this.fromUportray = fromUportray;
    }

    public String getFromULevel() {
        return fromULevel;
    }

    public void setFromULevel(String fromULevel) {
        this.fromULevel = fromULevel;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public int getFloor() {
        return floor;
    }

    public void setFloor(int floor) {
        this.floor = floor;
    }

    public int getReplyNum() {
        return replyNum;
    }

    public void setReplyNum(int replyNum) {
        this.replyNum = replyNum;
    }

    public int getLikeNum() {
        return likeNum;
    }

    public void setLikeNum(int likeNum) {
        this.likeNum = likeNum;
    }

    public int getCommentLikeButton() {
        return commentLikeButton;
    }

    public void setCommentLikeButton(int commentLikeButton) {
        this.commentLikeButton = commentLikeButton;
    }

    public List<CircleReplysBean> getCircleReplys() {
        return circleReplys;
    }

    public void setCircleReplys(List<CircleReplysBean> circleReplys) {
        this.circleReplys = circleReplys;
    }
}

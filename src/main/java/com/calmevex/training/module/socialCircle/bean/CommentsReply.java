package com.calmevex.training.module.socialCircle.bean;

/**
 * One reply under a video comment, as the server returns it. Field names must match the JSON keys.
 */
public class CommentsReply {

    /**
     * Numeric, like the parent comment's id.
     */
    private int id;
    private String fromUimg;
    private String fromUname;
    private String replyTime;
    /**
     * Sent UTF-8 converted; shown through StringUtils.convertUTF8ToString.
     */
    private String content;
    private int likeNum;
    /**
     * 1 not liked yet, 2 liked.
     */
    private int likeType;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getFromUimg() {
        return fromUimg;
    }

    public void setFromUimg(String fromUimg) {
        this.fromUimg = fromUimg;
    }

    public String getFromUname() {
        return fromUname;
    }

    public void setFromUname(String fromUname) {
        this.fromUname = fromUname;
    }

    public String getReplyTime() {
        return replyTime;
    }

    public void setReplyTime(String replyTime) {
        this.replyTime = replyTime;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public int getLikeNum() {
        return likeNum;
    }

    public void setLikeNum(int likeNum) {
        this.likeNum = likeNum;
    }

    public int getLikeType() {
        return likeType;
    }

    public void setLikeType(int likeType) {
        this.likeType = likeType;
    }
}

/*
 * Plain data holder filled by field name from the server's answer. Each getter and setter reads or
 * writes its own field, with no checks or conversion.
 */
package com.calmevex.training.module.socialCircle.bean;

import java.util.List;

/**
 * One video comment with a preview of its replies, as the server returns it. Field names must
 * match the JSON keys.
 */
public class CommentData {

    /**
     * The id is numeric, unlike CircleCommentsBean's String id. An int field that is never set
     * stays 0.
     */
    private int id;
    private String fromUimg;
    private String fromUname;
    private String replyTime;
    /**
     * Sent UTF-8 converted; shown through StringUtils.convertUTF8ToString.
     */
    private String content;
    /**
     * replyNum and likeNum are plain int counts. An unset value reads as 0, the same as a real
     * zero.
     */
    private int replyNum;
    private int likeNum;
    /**
     * 1 not liked yet, 2 liked.
     */
    private int likeType;
    /**
     * Holds the preview replies as CommentsReply items. The reference is stored and returned as
     * is, and it stays null until set.
     */
    private List<CommentsReply> firstVideoReplyVos;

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

    /**
     * Returns the raw flag. A 0 from an unset field is neither of the two documented states.
     */
    public int getLikeType() {
        return likeType;
    }

    public void setLikeType(int likeType) {
        this.likeType = likeType;
    }

    public List<CommentsReply> getFirstVideoReplyVos() {
        return firstVideoReplyVos;
    }

    public void setFirstVideoReplyVos(List<CommentsReply> firstVideoReplyVos) {
        this.firstVideoReplyVos = firstVideoReplyVos;
    }
}

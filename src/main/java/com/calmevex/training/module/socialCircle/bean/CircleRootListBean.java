/*
 * Describes one post in a list, with its author details, like and comment counts, and its images,
 * and reports a row type for a multi-type list adapter. It implements MultiItemEntity from the
 * BaseRecyclerViewAdapterHelper library, whose multi-type adapters call getItemType to pick the
 * layout for each item. Apart from getItemType, every method only stores or returns a field. The
 * row type depends only on the images list, so images must be set before the adapter asks for it.
 */
package com.calmevex.training.module.socialCircle.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.List;

/**
 * @Description: (多类型类 实现 MultiItemEntity)
 */
public class CircleRootListBean implements MultiItemEntity {

    /**
     * id and the other int fields read as 0 until set, and the String fields read as null, so
     * display code must handle both.
     */
    private int id;
    private String createTime;
    private String updateTime;
    private int createId;
    private int updateId;
    private int cId;
    private int cOuterUserId;
    /**
     * circleTopicId, cCircleState, tId and tCircleState are Strings here, while
     * CircleTwoBean.DataBean and CircleImageView hold the same names as int.
     */
    private String circleTopicId;
    private String content;
    private int cType;
    private String cCircleState;
    private int cState;
    private String tId;
    private int tOuterUserId;
    private String circleName;
    private int tType;
    private String tCircleState;
    private int tState;
    private int likeCount;//点赞数量
    /**
     * comments is typed Object, so it holds whatever value is set, while CircleTwoBean.DataBean
     * keeps comments as a list of CircleCommentsBean.
     */
    private Object comments;//评论
    private int commentCount;//评论数量
    /**
     * likeButton is a plain int with no set of allowed values enforced here, and an unset value
     * reads as 0.
     */
    private int likeButton;//点赞状态
    private int circleUid;
    private String circleUname;
    private String circleUportray;
    private String circleULevel;
    /**
     * images is the only input to getItemType, and setImages stores the caller's list reference,
     * so later changes to that list change the row type.
     */
    private List<CircleImageView> images;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
    }

    public int getCreateId() {
        return createId;
    }

    public void setCreateId(int createId) {
        this.createId = createId;
    }

    public int getUpdateId() {
        return updateId;
    }

    public void setUpdateId(int updateId) {
        this.updateId = updateId;
    }

    public int getCId() {
        return cId;
    }

    public void setCId(int cId) {
        this.cId = cId;
    }

    public int getCOuterUserId() {
        return cOuterUserId;
    }

    public void setCOuterUserId(int cOuterUserId) {
        this.cOuterUserId = cOuterUserId;
    }

    public String getCircleTopicId() {
        return circleTopicId;
    }

    public void setCircleTopicId(String circleTopicId) {
        this.circleTopicId = circleTopicId;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public int getCType() {
        return cType;
    }

    public void setCType(int cType) {
        this.cType = cType;
    }

    public String getCCircleState() {
        return cCircleState;
    }

    public void setCCircleState(String cCircleState) {
        this.cCircleState = cCircleState;
    }

    public int getCState() {
        return cState;
    }

    public void setCState(int cState) {
        this.cState = cState;
    }

    public String getTId() {
        return tId;
    }

    public void setTId(String tId) {
        this.tId = tId;
    }

    public int getTOuterUserId() {
        return tOuterUserId;
    }

    public void setTOuterUserId(int tOuterUserId) {
        this.tOuterUserId = tOuterUserId;
    }

    public String getCircleName() {
        return circleName;
    }

    public void setCircleName(String circleName) {
        this.circleName = circleName;
    }

    public int getTType() {
        return tType;
    }

    public void setTType(int tType) {
        this.tType = tType;
    }

    public String getTCircleState() {
        return tCircleState;
    }

    public void setTCircleState(String tCircleState) {
        this.tCircleState = tCircleState;
    }

    public int getTState() {
        return tState;
    }

    public void setTState(int tState) {
        this.tState = tState;
    }

    public int getLikeCount() {
        return likeCount;
    }

    public void setLikeCount(int likeCount) {
        this.likeCount = likeCount;
    }

    public Object getComments() {
        return comments;
    }

    public void setComments(Object comments) {
        this.comments = comments;
    }

    public int getCommentCount() {
        return commentCount;
    }

    public void setCommentCount(int commentCount) {
        this.commentCount = commentCount;
    }

    public int getLikeButton() {
        return likeButton;
    }

    public void setLikeButton(int likeButton) {
        this.likeButton = likeButton;
    }

    public int getCircleUid() {
        return circleUid;
    }

    public void setCircleUid(int circleUid) {
        this.circleUid = circleUid;
    }

    public String getCircleUname() {
        return circleUname;
    }

    public void setCircleUname(String circleUname) {
        this.circleUname = circleUname;
    }

    public String getCircleUportray() {
        return circleUportray;
    }

    public void setCircleUportray(String circleUportray) {
        this.circleUportray = circleUportray;
    }

    public String getCircleULevel() {
        return circleULevel;
    }

    public void setCircleULevel(String circleULevel) {
        this.circleULevel = circleULevel;
    }

    public List<CircleImageView> getImages() {
        return images;
    }

    public void setImages(List<CircleImageView> images) {
        this.images = images;
    }

    /**
     * Maps the image count to a row type: two or more images give 3, one image gives 1, and none
     * gives 0. Adapters therefore need layouts for types 0, 1 and 3. For example, a post with 4
     * images passes the first test and returns 3. Calling this while images is null throws a
     * NullPointerException at the first size() call.
     */
    @Override
    public int getItemType() {
        if (images.size() >= 2) {
            return 3;
        } else if (images.size() == 1) {
            return 1;
        } else if (images.size() == 0) {
            return 0;
        }
        return 0;
    }
}

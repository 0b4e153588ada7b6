/*
 * Holds one parsed page of received likes: data is the list of DataBean rows, each a set of String
 * properties with plain getters and setters. Unlike a comment row, a like row has no id or rid;
 * circleId is its only link to a post.
 */
package com.calmevex.training.module.message.bean;

import java.util.List;

/**
 * One page of the likes the user received.
 */
public class ReceivePraiseBean {
    /**
     * Null until the parser or setData fills it.
     */
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * One like. circleId is a String because ThemeActivity reads it with getStringExtra.
     */
    public static class DataBean {
        private String circleId;
        private String likeUname;
        private String likeUportray;
        private String commentContent;
        private String imageAddress;
        private String createTime;

        public String getCircleId() {
            return circleId;
        }

        public void setCircleId(String circleId) {
            this.circleId = circleId;
        }

        public String getLikeUname() {
            return likeUname;
        }

        public void setLikeUname(String likeUname) {
            this.likeUname = likeUname;
        }

        public String getLikeUportray() {
            return likeUportray;
        }

        public void setLikeUportray(String likeUportray) {
            this.likeUportray = likeUportray;
        }

        public String getCommentContent() {
            return commentContent;
        }

        public void setCommentContent(String commentContent) {
            this.commentContent = commentContent;
        }

        public String getImageAddress() {
            return imageAddress;
        }

        public void setImageAddress(String imageAddress) {
            this.imageAddress = imageAddress;
        }

        public String getCreateTime() {
            return createTime;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }
    }
}

/*
 * Holds one parsed page of received comments: data is the list of DataBean rows, and every field
 * is a plain property with a getter, a setter and no checks. Identifiers are kept as Strings. rid
 * is the only int, and it is what separates a comment on the user's post from a reply.
 */
package com.calmevex.training.module.message.bean;

import java.util.List;

/**
 * One page of the comments and replies the user received.
 */
public class ReceiveCommentBean {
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
     * A comment on the user's post (rid 0) or a reply to the user's comment. The ids are Strings
     * because ThemeActivity reads them with getStringExtra.
     */
    public static class DataBean {
        private String id;
        private String circleId;
        /**
         * If the reply never sets rid, the field stays 0, which is the value for a comment on the
         * post rather than a reply.
         */
        private int rid;
        private String fromUname;
        private String fromUportray;
        private String content;
        private String urUname;
        private String urUportray;
        private String rcontent;
        private String commentContent;
        private String imageAddress;
        private String createTime;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getCircleId() {
            return circleId;
        }

        public void setCircleId(String circleId) {
            this.circleId = circleId;
        }

        public int getRid() {
            return rid;
        }

        public void setRid(int rid) {
            this.rid = rid;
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

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public String getUrUname() {
            return urUname;
        }

        public void setUrUname(String urUname) {
            this.urUname = urUname;
        }

        public String getUrUportray() {
            return urUportray;
        }

        public void setUrUportray(String urUportray) {
            this.urUportray = urUportray;
        }

        public String getRcontent() {
            return rcontent;
        }

        public void setRcontent(String rcontent) {
            this.rcontent = rcontent;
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

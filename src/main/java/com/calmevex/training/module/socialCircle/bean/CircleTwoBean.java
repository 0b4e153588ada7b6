/*
 * Models a response holding a list of posts as nested static classes, each post with author
 * details, counts, images and comments. The outer class only carries the data list. DataBean
 * describes one post and ImagesBean one of its images. Because both nested classes are static,
 * they can be built and filled without an outer CircleTwoBean instance. None of the classes has
 * logic: every method stores or returns a field, and lists are kept by reference, not copied.
 * Unlike CircleRootListBean, DataBean does not implement MultiItemEntity, so it supplies no row
 * type of its own.
 */
package com.calmevex.training.module.socialCircle.bean;

import java.util.List;

/**
 * desc   : 数据请求响应参数类
 */
public class CircleTwoBean {

    /**
     * data stays null until setData is called, and getData then returns the same list object that
     * was passed in.
     */
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * Holds one post: its ids and times, the fields prefixed c and t, author fields, like and
     * comment counts, and lists of images and comments. It mirrors CircleRootListBean closely, but
     * circleTopicId, cCircleState, tId and tCircleState are int here instead of String, and it
     * adds counts and orderState. Code that copies a post from one bean to the other must convert
     * those four fields.
     */
    public static class DataBean {

        private int id;
        private String createTime;
        private String updateTime;
        private int createId;
        private int updateId;
        private int cId;
        private int cOuterUserId;
        /**
         * circleTopicId is an int here, so a missing value reads as 0 and cannot be told apart
         * from a real 0.
         */
        private int circleTopicId;
        private String content;
        private int cType;
        private int cCircleState;
        private int cState;
        private int tId;
        private int tOuterUserId;
        private String circleName;
        private int tType;
        private int tCircleState;
        private int tState;
        /**
         * likeCount and commentCount are stored as given, and nothing here keeps commentCount
         * equal to the size of the comments list.
         */
        private int likeCount;
        private int commentCount;
        /**
         * likeButton is a plain int with no range check, and an unset value reads as 0.
         */
        private int likeButton;
        private int circleUid;
        private String circleUname;
        private String circleUportray;
        /**
         * circleULevel is kept as a String, not a number, so any ordering or comparison by level
         * needs parsing first.
         */
        private String circleULevel;
        /**
         * Of the post beans shown, only this one has counts and orderState, and both are plain
         * ints that read 0 until set.
         */
        private int counts;
        private int orderState;
        /**
         * images uses the nested ImagesBean type rather than CircleImageView, although the two
         * share the same field names.
         */
        private List<ImagesBean> images;
        /**
         * comments is a typed list of CircleCommentsBean, the same element type that
         * Circle2CommentBean carries as its data.
         */
        private List<CircleCommentsBean> comments;

        /**
         * getId and setId, like the other accessors here, pass the value straight through with no
         * check of range or sign.
         */
        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        /**
         * createTime and updateTime are kept as raw Strings, and no date parsing or format check
         * happens in this bean.
         */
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

        /**
         * Accessors for the one-letter-prefixed fields capitalise the prefix, so cId is read
         * through getCId and written through setCId.
         */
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

        public int getCircleTopicId() {
            return circleTopicId;
        }

        public void setCircleTopicId(int circleTopicId) {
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

        public int getCCircleState() {
            return cCircleState;
        }

        public void setCCircleState(int cCircleState) {
            this.cCircleState = cCircleState;
        }

        public int getCState() {
            return cState;
        }

        public void setCState(int cState) {
            this.cState = cState;
        }

        public int getTId() {
            return tId;
        }

        public void setTId(int tId) {
            this.tId = tId;
        }

        public int getTOuterUserId() {
            return tOuterUserId;
        }

        public void setTOuterUserId(int tOuterUserId) {
            this.tOuterUserId = tOuterUserId;
        }

        /**
         * circleName is a String in DataBean, and a caller reading it for display should handle
         * null when the field was never set.
         */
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

        public int getTCircleState() {
            return tCircleState;
        }

        public void setTCircleState(int tCircleState) {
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

        /**
         * getCounts returns the stored int unchanged; it is not derived from likeCount,
         * commentCount or any list size.
         */
        public int getCounts() {
            return counts;
        }

        public void setCounts(int counts) {
            this.counts = counts;
        }

        public int getOrderState() {
            return orderState;
        }

        public void setOrderState(int orderState) {
            this.orderState = orderState;
        }

        /**
         * getImages returns null when no list was set, so callers must check before iterating or
         * calling size().
         */
        public List<ImagesBean> getImages() {
            return images;
        }

        public void setImages(List<ImagesBean> images) {
            this.images = images;
        }

        public List<CircleCommentsBean> getComments() {
            return comments;
        }

        /**
         * setComments keeps the caller's list object, so adding to that list later also changes
         * what getComments returns.
         */
        public void setComments(List<CircleCommentsBean> comments) {
            this.comments = comments;
        }

        /**
         * Holds one image of a post with the same fields as CircleImageView, except that content
         * and circleName are String here rather than Object. Its fileName, fileOriginName, remark,
         * typeCode, typeName and size fields stay Object, so their runtime type must be checked
         * before use.
         */
        public static class ImagesBean {

            private int id;
            private String createTime;
            private String updateTime;
            private Object fileName;
            private Object fileOriginName;
            private Object remark;
            /**
             * imageAddress is returned exactly as set, with no check for null, empty text or
             * format.
             */
            private String imageAddress;
            private Object typeCode;
            private Object typeName;
            private Object size;
            private int state;
            /**
             * circleContentId is a plain int field, so an unset value and an explicit 0 read the
             * same.
             */
            private int circleContentId;
            private int createId;
            private int updateId;
            /**
             * The fields from cId onward repeat the post-level names with the same types as
             * DataBean, so one post's values can be copied into an image without conversion.
             */
            private int cId;
            private int cOuterUserId;
            private int circleTopicId;
            private String content;
            private int cType;
            private int cCircleState;
            private int cState;
            private int tId;
            private int tOuterUserId;
            private String circleName;
            private int tType;
            private int tCircleState;
            private int tState;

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

            public Object getFileName() {
                return fileName;
            }

            public void setFileName(Object fileName) {
                this.fileName = fileName;
            }

            public Object getFileOriginName() {
                return fileOriginName;
            }

            public void setFileOriginName(Object fileOriginName) {
                this.fileOriginName = fileOriginName;
            }

            public Object getRemark() {
                return remark;
            }

            public void setRemark(Object remark) {
                this.remark = remark;
            }

            public String getImageAddress() {
                return imageAddress;
            }

            public void setImageAddress(String imageAddress) {
                this.imageAddress = imageAddress;
            }

            public Object getTypeCode() {
                return typeCode;
            }

            public void setTypeCode(Object typeCode) {
                this.typeCode = typeCode;
            }

            public Object getTypeName() {
                return typeName;
            }

            public void setTypeName(Object typeName) {
                this.typeName = typeName;
            }

            public Object getSize() {
                return size;
            }

            public void setSize(Object size) {
                this.size = size;
            }

            public int getState() {
                return state;
            }

            public void setState(int state) {
                this.state = state;
            }

            public int getCircleContentId() {
                return circleContentId;
            }

            public void setCircleContentId(int circleContentId) {
                this.circleContentId = circleContentId;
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

            public int getCircleTopicId() {
                return circleTopicId;
            }

            public void setCircleTopicId(int circleTopicId) {
                this.circleTopicId = circleTopicId;
            }

            /**
             * content is a String here, while CircleImageView types the same field as Object.
             */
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

            public int getCCircleState() {
                return cCircleState;
            }

            public void setCCircleState(int cCircleState) {
                this.cCircleState = cCircleState;
            }

            public int getCState() {
                return cState;
            }

            public void setCState(int cState) {
                this.cState = cState;
            }

            public int getTId() {
                return tId;
            }

            public void setTId(int tId) {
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

            /**
             * tCircleState, like the other state fields, is an unchecked int, and its meaning
             * comes from whatever code sets it.
             */
            public int getTCircleState() {
                return tCircleState;
            }

            public void setTCircleState(int tCircleState) {
                this.tCircleState = tCircleState;
            }

            public int getTState() {
                return tState;
            }

            public void setTState(int tState) {
                this.tState = tState;
            }
        }
    }
}

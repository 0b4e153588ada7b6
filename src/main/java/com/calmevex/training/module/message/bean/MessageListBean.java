/*
 * Holds the parsed answer of the message requests: data is the list of DataBean rows. Each row
 * carries the sending account, a read state, its content and the fields a card tap can use.
 * DataBean implements MultiItemEntity so a multi-type adapter can read getItemType, which hands
 * back messageType unchanged. Every field is a plain property with no checks in its getter or
 * setter.
 */
package com.calmevex.training.module.message.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.List;

/**
 * Messages of the user, as a thread list or as the messages of one official account.
 */
public class MessageListBean {
    /**
     * Null until set. MessageListActivity passes it straight to addAll after a load.
     */
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * One message. messageType is 1 text, 2 image or 3 card, and is also the adapter item type;
     * pushType says what a card tap opens.
     */
    public static class DataBean implements MultiItemEntity {
        private int messageType;
        /**
         * 1 unread.
         */
        private int state;
        private String officialIcon;
        /**
         * Acts as the thread key: MessageListActivity sends it as officialUserName to mark a
         * thread read, to delete its messages and to open it.
         */
        private String officialUserName;
        /**
         * "yyyy-MM-dd HH:mm:ss".
         */
        private String createTime;
        private String title;
        private String body;
        private String messageImage;
        private String pushType;
        /**
         * The accessors keep the lower-case v (getvId/setvId).
         */
        private String vId;
        private String videoId;
        private String serialId1;
        private String tag;
        private String lecturerId;
        private String featureId;
        private String searchKey;
        private String searchWord;
        private String h5;

        public int getMessageType() {
            return messageType;
        }

        public void setMessageType(int messageType) {
            this.messageType = messageType;
        }

        public int getState() {
            return state;
        }

        /**
         * MessageListActivity calls this with 0 once the read request succeeds, which clears the
         * row's unread state.
         */
        public void setState(int state) {
            this.state = state;
        }

        public String getOfficialIcon() {
            return officialIcon;
        }

        public void setOfficialIcon(String officialIcon) {
            this.officialIcon = officialIcon;
        }

        public String getOfficialUserName() {
            return officialUserName;
        }

        public void setOfficialUserName(String officialUserName) {
            this.officialUserName = officialUserName;
        }

        public String getCreateTime() {
            return createTime;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getBody() {
            return body;
        }

        public void setBody(String body) {
            this.body = body;
        }

        public String getMessageImage() {
            return messageImage;
        }

        public void setMessageImage(String messageImage) {
            this.messageImage = messageImage;
        }

        public String getPushType() {
            return pushType;
        }

        public void setPushType(String pushType) {
            this.pushType = pushType;
        }

        public String getvId() {
            return vId;
        }

        public void setvId(String vId) {
            this.vId = vId;
        }

        public String getVideoId() {
            return videoId;
        }

        public void setVideoId(String videoId) {
            this.videoId = videoId;
        }

        public String getSerialId1() {
            return serialId1;
        }

        public void setSerialId1(String serialId1) {
            this.serialId1 = serialId1;
        }

        public String getTag() {
            return tag;
        }

        public void setTag(String tag) {
            this.tag = tag;
        }

        public String getLecturerId() {
            return lecturerId;
        }

        public void setLecturerId(String lecturerId) {
            this.lecturerId = lecturerId;
        }

        public String getFeatureId() {
            return featureId;
        }

        public void setFeatureId(String featureId) {
            this.featureId = featureId;
        }

        public String getSearchKey() {
            return searchKey;
        }

        public void setSearchKey(String searchKey) {
            this.searchKey = searchKey;
        }

        public String getSearchWord() {
            return searchWord;
        }

        public void setSearchWord(String searchWord) {
            this.searchWord = searchWord;
        }

        public String getH5() {
            return h5;
        }

        public void setH5(String h5) {
            this.h5 = h5;
        }

        /**
         * The message type picks the row layout.
         */
        @Override
        public int getItemType() {
            // An int field the reply never sets stays 0. In that case, or with any value outside 1
            // to 3 such as 4, the adapter receives that number as the item type.
            return messageType;
        }
    }
}

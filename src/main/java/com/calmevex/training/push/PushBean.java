/*
 * Plain data holder for a push. The outer bean carries only extra, and ExtraBean holds the values
 * a tap handler reads, all as text. There is no logic or validation, and every field stays null
 * until its setter is called.
 */
package com.calmevex.training.push;

/**
 * Body of a push notification as the push service hands it over; extra says where a tap leads.
 */
public class PushBean {
    /**
     * Null until setExtra runs, so getExtra can return null.
     */
    private ExtraBean extra;

    public ExtraBean getExtra() {
        return extra;
    }

    public void setExtra(ExtraBean extra) {
        this.extra = extra;
    }

    /**
     * Custom fields of a push. pushType "1" opens a video, "2" a web page, "3" a project and "4" a
     * search.
     */
    public static class ExtraBean {
        /**
         * Held as a String, so codes are compared as text, and nothing here limits it to the four
         * listed values.
         */
        private String pushType;
        /**
         * The accessors are getVId/setVId.
         */
        private String vId;
        /**
         * A separate field from vId with its own accessors; setting one leaves the other
         * unchanged.
         */
        private String videoId;
        private String tag;
        private String lecturerId;
        /**
         * Stored exactly as given; nothing here checks that it is a well-formed address.
         */
        private String h5;
        private String featureId;
        private String searchKey;

        public String getPushType() {
            return pushType;
        }

        public void setPushType(String pushType) {
            this.pushType = pushType;
        }

        public String getVId() {
            return vId;
        }

        public void setVId(String vId) {
            this.vId = vId;
        }

        public String getVideoId() {
            return videoId;
        }

        public void setVideoId(String videoId) {
            this.videoId = videoId;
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

        public String getH5() {
            return h5;
        }

        public void setH5(String h5) {
            this.h5 = h5;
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
    }
}

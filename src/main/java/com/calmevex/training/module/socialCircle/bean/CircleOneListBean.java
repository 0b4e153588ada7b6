package com.calmevex.training.module.socialCircle.bean;

import java.util.List;

/**
 * First page of the circle feed: notices, pinned posts, posts and banners. Callers take the size
 * of every list with no null check.
 */
public class CircleOneListBean {

    /**
     * Each list stays null unless filled. Callers size them unchecked, so an absent key, rather
     * than an empty list, throws.
     */
    private List<CircleNoticeVosBean> circleNoticeVos;
    private List<CircleTopVosBean> circleTopVos;
    private List<CircleRootListBean> circleListVos;
    private List<CircleBannerVosBean> circleBannerVos;

    public List<CircleNoticeVosBean> getCircleNoticeVos() {
        return circleNoticeVos;
    }

    public void setCircleNoticeVos(List<CircleNoticeVosBean> circleNoticeVos) {
        this.circleNoticeVos = circleNoticeVos;
    }

    public List<CircleTopVosBean> getCircleTopVos() {
        return circleTopVos;
    }

    public void setCircleTopVos(List<CircleTopVosBean> circleTopVos) {
        this.circleTopVos = circleTopVos;
    }

    public List<CircleRootListBean> getCircleListVos() {
        return circleListVos;
    }

    public void setCircleListVos(List<CircleRootListBean> circleListVos) {
        this.circleListVos = circleListVos;
    }

    public List<CircleBannerVosBean> getCircleBannerVos() {
        return circleBannerVos;
    }

    public void setCircleBannerVos(List<CircleBannerVosBean> circleBannerVos) {
        this.circleBannerVos = circleBannerVos;
    }

    /**
     * A notice shown in the feed header.
     */
    public static class CircleNoticeVosBean {

        /**
         * Becomes the row name under the "公告" label.
         */
        private String noticeName;
        /**
         * Text, copied as is into CircleNoticeOrTop's id.
         */
        private String circleTopicId;

        public String getNoticeName() {
            return noticeName;
        }

        public void setNoticeName(String noticeName) {
            this.noticeName = noticeName;
        }

        public String getCircleTopicId() {
            return circleTopicId;
        }

        public void setCircleTopicId(String circleTopicId) {
            this.circleTopicId = circleTopicId;
        }
    }

    /**
     * A pinned post shown in the feed header.
     */
    public static class CircleTopVosBean {

        /**
         * Becomes the row name under the "置顶" label.
         */
        private String topName;
        private String circleTopicId;

        public String getTopName() {
            return topName;
        }

        public void setTopName(String topName) {
            this.topName = topName;
        }

        public String getCircleTopicId() {
            return circleTopicId;
        }

        public void setCircleTopicId(String circleTopicId) {
            this.circleTopicId = circleTopicId;
        }
    }

    /**
     * A feed banner; handed on through CircleOneBannerEvent to the circle tab, which shows its
     * image.
     */
    public static class CircleBannerVosBean {
        /**
         * There is no setter, so only field-based parsing can fill imageAddress.
         */
        private String imageAddress;

        public String getImageAddress() {
            return imageAddress;
        }
    }
}

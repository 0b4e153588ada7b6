/*
 * Plain data holder for a video series introduction, filled by field name. Its getters and setters
 * read and write their own fields with no checks. Flags come in two forms: text ("1"/"0") for
 * buyButton and ints for the others, so a caller must compare each one with the matching type. The
 * nested VideoTypeTagBean carries only a name.
 */
package com.calmevex.training.module.socialCircle.bean;

import com.calmevex.training.module.home.bean.VideoBean;

import java.util.List;

/**
 * Introduction of a video series: lecturer, prices, state flags and the first videos. Field names
 * must match the JSON keys.
 */
public class VideoIntroBean {

    private String videoId;
    private String lecturerId;
    private String lecturerName;
    /**
     * Lecturer avatar URL.
     */
    private String portray;
    private String companyName;
    private String content;
    /**
     * May be null.
     */
    private String tag;
    /**
     * May be null.
     */
    private List<VideoTypeTagBean> videoTypeTag;
    /**
     * An unset int stays 0, so a play count of 0 and a count that was never set read the same.
     */
    private int playCount;
    /**
     * "1" bought, "0" not bought.
     */
    private String buyButton;
    /**
     * Price as text; "0.00" means free.
     */
    private String serialPrice1;
    /**
     * Original price as text.
     */
    private String virtualPrice;
    /**
     * 1 shows the H5 banner.
     */
    private int h5State;
    /**
     * h5Img and h5Url are plain strings with no check, and they stay null until set.
     */
    private String h5Img;
    private String h5Url;
    /**
     * 1 when the lecturer is followed.
     */
    private int attention;
    /**
     * 1 when the series is in the favourites.
     */
    private int isCollect;
    /**
     * Holds the first videos of the series as VideoBean. Later pages arrive as
     * VideoIntroLoadmoreBean with the same element type.
     */
    private List<VideoBean> videoVos;

    public String getVideoId() {
        return videoId;
    }

    public void setVideoId(String videoId) {
        this.videoId = videoId;
    }

    public String getLecturerId() {
        return lecturerId;
    }

    public void setLecturerId(String lecturerId) {
        this.lecturerId = lecturerId;
    }

    public String getLecturerName() {
        return lecturerName;
    }

    public void setLecturerName(String lecturerName) {
        this.lecturerName = lecturerName;
    }

    public String getPortray() {
        return portray;
    }

    public void setPortray(String portray) {
        this.portray = portray;
    }

    public String getCompanyName() {
        return companyName;
    }

    public void setCompanyName(String companyName) {
        this.companyName = companyName;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getTag() {
        return tag;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    public List<VideoTypeTagBean> getVideoTypeTag() {
        return videoTypeTag;
    }

    public void setVideoTypeTag(List<VideoTypeTagBean> videoTypeTag) {
        this.videoTypeTag = videoTypeTag;
    }

    public int getPlayCount() {
        return playCount;
    }

    public void setPlayCount(int playCount) {
        this.playCount = playCount;
    }

    /**
     * Returns text, so compare it with "1" as a String; comparing it to an int never matches.
     */
    public String getBuyButton() {
        return buyButton;
    }

    public void setBuyButton(String buyButton) {
        this.buyButton = buyButton;
    }

    /**
     * The price stays text, so parse it before any arithmetic. A text such as "0" would not match
     * the free value.
     */
    public String getSerialPrice1() {
        return serialPrice1;
    }

    public void setSerialPrice1(String serialPrice1) {
        this.serialPrice1 = serialPrice1;
    }

    public String getVirtualPrice() {
        return virtualPrice;
    }

    public void setVirtualPrice(String virtualPrice) {
        this.virtualPrice = virtualPrice;
    }

    /**
     * A default 0 means the banner is not shown, since only 1 shows it.
     */
    public int getH5State() {
        return h5State;
    }

    public void setH5State(int h5State) {
        this.h5State = h5State;
    }

    public String getH5Img() {
        return h5Img;
    }

    public void setH5Img(String h5Img) {
        this.h5Img = h5Img;
    }

    public String getH5Url() {
        return h5Url;
    }

    public void setH5Url(String h5Url) {
        this.h5Url = h5Url;
    }

    public int getAttention() {
        return attention;
    }

    public void setAttention(int attention) {
        this.attention = attention;
    }

    /**
     * Named like a boolean but typed int; the getter returns the raw number.
     */
    public int getIsCollect() {
        return isCollect;
    }

    public void setIsCollect(int isCollect) {
        this.isCollect = isCollect;
    }

    public List<VideoBean> getVideoVos() {
        return videoVos;
    }

    public void setVideoVos(List<VideoBean> videoVos) {
        this.videoVos = videoVos;
    }

    /**
     * A type tag of the series.
     */
    public static class VideoTypeTagBean {

        /**
         * This is the tag's only field. The list holding these tags may itself be null, so check
         * it before reading names.
         */
        private String name;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }
    }
}

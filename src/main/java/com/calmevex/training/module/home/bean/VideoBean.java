package com.calmevex.training.module.home.bean;

import java.io.Serializable;

/**
 * One video or series item as the server sends it in home sections, search results, rankings,
 * history and series lists. It is Serializable because screens hand it on in an Intent or Bundle
 * under "videoBean". Ids are Strings because they travel as String extras.
 */
public class VideoBean implements Serializable {
    /**
     * Fixed so a bean written into an Intent or Bundle reads back only into a class with the same
     * id. Changing it makes reading an earlier serialized form fail with InvalidClassException.
     */
    private static final long serialVersionUID = 1L;

    /**
     * Player video id; the accessors keep the lower-case v (getvId/setvId).
     */
    private String vId;
    private String videoId;
    /**
     * Id of the series the video belongs to.
     */
    private String serialId1;
    private String videoName;
    private String serialName;
    private String content;
    private String subtitle;
    private String cover;
    private String iconUrl;
    private String marketingImg;
    /**
     * Shown as it is.
     */
    private String duration;
    /**
     * Total length of the series in seconds.
     */
    private int sumTime;
    private int sumVideos;
    private int playCount;
    private int featurePlayCount;
    /**
     * Kept as received, "yyyy-MM-dd HH:mm:ss".
     */
    private String updateTime;
    private String tag;
    private String lecturerId;
    private String lecturerName;
    /**
     * Lecturer avatar URL.
     */
    private String portray;
    private String companyName;
    private String lecturerUName;
    private String companyUName;
    private String portrayU;
    private String companyId;
    /**
     * Company audit state of the user (2 auditing, 3 passed, 4 rejected, 5 hidden).
     */
    private int related;
    /**
     * Where a tap leads (1 player, 2/3 web page, 4 project, 6 membership, 9/10 search, 11 feature,
     * 12 ranking).
     */
    private int push;
    private String h5Url;
    private String featureId;
    /**
     * Search word used when push is 9 or 10.
     */
    private String search;
    /**
     * Menu label.
     */
    private String showWord;
    /**
     * Ranking id; a String because RankingActivity reads it with getStringExtra.
     */
    private String top_list_id;
    /**
     * Series price as text, "0.00" when free.
     */
    private String serialPrice1;
    private String virtualPrice;
    /**
     * URL of the outline page.
     */
    private String outline;
    /**
     * "1" when the series is already bought.
     */
    private String buyButton;
    /**
     * 1 paid, 2 free preview.
     */
    private int isCharge;
    /**
     * 1 when the user has watched it.
     */
    private int isStudy;
    /**
     * 1 today, 2 earlier (history and collect lists).
     */
    private int dayType;
    /**
     * Set on the client: this item shows the "today" section title.
     */
    private boolean todayTitle;
    /**
     * Set on the client: this item shows the "earlier" section title.
     */
    private boolean earlierTitle;
    /**
     * Set on the client: the video now playing in a series list.
     */
    private boolean select;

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

    public String getVideoName() {
        return videoName;
    }

    public void setVideoName(String videoName) {
        this.videoName = videoName;
    }

    public String getSerialName() {
        return serialName;
    }

    public void setSerialName(String serialName) {
        this.serialName = serialName;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public void setSubtitle(String subtitle) {
        this.subtitle = subtitle;
    }

    public String getCover() {
        return cover;
    }

    public void setCover(String cover) {
        this.cover = cover;
    }

    public String getIconUrl() {
        return iconUrl;
    }

    public void setIconUrl(String iconUrl) {
        this.iconUrl = iconUrl;
    }

    public String getMarketingImg() {
        return marketingImg;
    }

    public void setMarketingImg(String marketingImg) {
        this.marketingImg = marketingImg;
    }

    public String getDuration() {
        return duration;
    }

    public void setDuration(String duration) {
        this.duration = duration;
    }

    /**
     * Seconds, so 5400 is 90 minutes. It is kept apart from duration, which is text shown as is.
     */
    public int getSumTime() {
        return sumTime;
    }

    public void setSumTime(int sumTime) {
        this.sumTime = sumTime;
    }

    public int getSumVideos() {
        return sumVideos;
    }

    public void setSumVideos(int sumVideos) {
        this.sumVideos = sumVideos;
    }

    public int getPlayCount() {
        return playCount;
    }

    public void setPlayCount(int playCount) {
        this.playCount = playCount;
    }

    public int getFeaturePlayCount() {
        return featurePlayCount;
    }

    public void setFeaturePlayCount(int featurePlayCount) {
        this.featurePlayCount = featurePlayCount;
    }

    public String getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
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

    public String getLecturerUName() {
        return lecturerUName;
    }

    public void setLecturerUName(String lecturerUName) {
        this.lecturerUName = lecturerUName;
    }

    public String getCompanyUName() {
        return companyUName;
    }

    public void setCompanyUName(String companyUName) {
        this.companyUName = companyUName;
    }

    public String getPortrayU() {
        return portrayU;
    }

    public void setPortrayU(String portrayU) {
        this.portrayU = portrayU;
    }

    public String getCompanyId() {
        return companyId;
    }

    public void setCompanyId(String companyId) {
        this.companyId = companyId;
    }

    /**
     * An instance that never had it set holds 0, which is none of the listed states.
     */
    public int getRelated() {
        return related;
    }

    public void setRelated(int related) {
        this.related = related;
    }

    public int getPush() {
        return push;
    }

    public void setPush(int push) {
        this.push = push;
    }

    public String getH5Url() {
        return h5Url;
    }

    public void setH5Url(String h5Url) {
        this.h5Url = h5Url;
    }

    public String getFeatureId() {
        return featureId;
    }

    public void setFeatureId(String featureId) {
        this.featureId = featureId;
    }

    public String getSearch() {
        return search;
    }

    public void setSearch(String search) {
        this.search = search;
    }

    public String getShowWord() {
        return showWord;
    }

    public void setShowWord(String showWord) {
        this.showWord = showWord;
    }

    public String getTop_list_id() {
        return top_list_id;
    }

    public void setTop_list_id(String top_list_id) {
        this.top_list_id = top_list_id;
    }

    public String getSerialPrice1() {
        return serialPrice1;
    }

    /**
     * Being text, only the exact form "0.00" equals the free value. "0" or "0.0" would not match
     * unless parsed.
     */
    public void setSerialPrice1(String serialPrice1) {
        this.serialPrice1 = serialPrice1;
    }

    public String getVirtualPrice() {
        return virtualPrice;
    }

    public void setVirtualPrice(String virtualPrice) {
        this.virtualPrice = virtualPrice;
    }

    public String getOutline() {
        return outline;
    }

    public void setOutline(String outline) {
        this.outline = outline;
    }

    /**
     * Compare as text with "1". A bean that never had it set holds null.
     */
    public String getBuyButton() {
        return buyButton;
    }

    public void setBuyButton(String buyButton) {
        this.buyButton = buyButton;
    }

    /**
     * 0 when never set, which is neither paid nor free preview.
     */
    public int getIsCharge() {
        return isCharge;
    }

    public void setIsCharge(int isCharge) {
        this.isCharge = isCharge;
    }

    public int getIsStudy() {
        return isStudy;
    }

    public void setIsStudy(int isStudy) {
        this.isStudy = isStudy;
    }

    /**
     * 0 when never set, so such an item belongs to neither the today nor the earlier section.
     */
    public int getDayType() {
        return dayType;
    }

    public void setDayType(int dayType) {
        this.dayType = dayType;
    }

    /**
     * Not transient, so these client flags are written along with the server fields when the bean
     * goes into an Intent.
     */
    public boolean isTodayTitle() {
        return todayTitle;
    }

    public void setTodayTitle(boolean todayTitle) {
        this.todayTitle = todayTitle;
    }

    public boolean isEarlierTitle() {
        return earlierTitle;
    }

    public void setEarlierTitle(boolean earlierTitle) {
        this.earlierTitle = earlierTitle;
    }

    /**
     * The receiver of a serialized bean sees the selection as it was when the bean was written.
     */
    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }
}

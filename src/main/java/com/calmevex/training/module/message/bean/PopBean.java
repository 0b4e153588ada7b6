/*
 * Plain holder for one pop-up message as the server sends it; every field has only a getter and
 * setter. The four dialogs in this package read it: pushType and the ids or links that go with it
 * pick where the button leads, and the image, title and body fields fill the window.
 */
package com.calmevex.training.module.message.bean;

public class PopBean  {
    private String buttonContent;//按钮图片
    private String h5;//H5链接
    /**
     * None of the dialogs shown here reads searchWord; they pass searchKey as the search tag
     * instead.
     */
    private String searchWord;
    /**
     * vId and videoId are separate values, and both are copied into the VideoBean for the video
     * route.
     */
    private String vId;
    private String searchKey;
    private int id;
    private String createTime;//创建时间
    private int messageType;//消息类型
    /**
     * Held as a String and compared with equals, so "1" and 1 are not the same. ButtonDialog and
     * TvButtonDialog also handle "5", "6", "7" and "11" beyond the values listed here, and any
     * other value starts nothing.
     */
    private String pushType;// 1：视频专辑，2：H5，3：专项大类,4：搜索
    private int targetType;//消息范围
    /**
     * officialIcon and officialUserName are not read by the dialogs in this package.
     */
    private String officialIcon;//公众号头像
    private String officialUserName;//公众号名称
    private String title;//标题
    private String body;//内容
    private String tag;//标签
    /**
     * Passed unchanged as the "featureId" extra when pushType is "3".
     */
    private String featureId;//专项id


    private String lecturerId;

    /**
     * Copied together with vId, tag and lecturerId into the VideoBean that is sent when pushType
     * is "1".
     */
    private String videoId;//视频编号
    /**
     * All dialogs except ImgShowDialog load this URL into their main image view.
     */
    private String messageImage;//图片
    /**
     * Only TvDialog and TvButtonDialog load this as their background.
     */
    private String windowBgImage;//窗口背景图

    public String getWindowBgImage() {
        return windowBgImage;
    }

    public void setWindowBgImage(String windowBgImage) {
        this.windowBgImage = windowBgImage;
    }

    public String getButtonContent() {
        return buttonContent;
    }

    public void setButtonContent(String buttonContent) {
        this.buttonContent = buttonContent;
    }

    public String getH5() {
        return h5;
    }

    public void setH5(String h5) {
        this.h5 = h5;
    }

    public String getSearchWord() {
        return searchWord;
    }

    public void setSearchWord(String searchWord) {
        this.searchWord = searchWord;
    }

    public String getvId() {
        return vId;
    }

    public void setvId(String vId) {
        this.vId = vId;
    }

    public String getSearchKey() {
        return searchKey;
    }

    public void setSearchKey(String searchKey) {
        this.searchKey = searchKey;
    }

    /**
     * A primitive int, so it reads 0 when the server leaves it out.
     */
    private int state;



    /**
     * Kept as a String rather than a number, so callers must parse it before doing arithmetic with
     * it.
     */
    private String newMessagesByUser;//用户未读消息数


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

    public int getMessageType() {
        return messageType;
    }

    public void setMessageType(int messageType) {
        this.messageType = messageType;
    }

    public String getPushType() {
        return pushType;
    }

    public void setPushType(String pushType) {
        this.pushType = pushType;
    }

    public int getTargetType() {
        return targetType;
    }

    public void setTargetType(int targetType) {
        this.targetType = targetType;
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

    public String getFeatureId() {
        return featureId;
    }

    public void setFeatureId(String featureId) {
        this.featureId = featureId;
    }

    public String getLecturerId() {
        return lecturerId;
    }

    public void setLecturerId(String lecturerId) {
        this.lecturerId = lecturerId;
    }

    public String getMessageImage() {
        return messageImage;
    }

    public void setMessageImage(String messageImage) {
        this.messageImage = messageImage;
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    public String getNewMessagesByUser() {
        return newMessagesByUser;
    }

    public void setNewMessagesByUser(String newMessagesByUser) {
        this.newMessagesByUser = newMessagesByUser;
    }


    /**
     * Returns messageType again under the item-type name, so a multi-type list can tell rows apart
     * by message type.
     */
    public int getItemType() {
        return messageType;
    }

}

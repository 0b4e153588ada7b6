/*
 * Plain data holder for one message, made of private fields with matching getters and setters that
 * have no logic. Several fields are typed Object, so they hold whatever value is assigned, and
 * readers must check the runtime type before casting.
 */
package com.calmevex.training.module.home.bean;

public class MessageBean {

    /**
     * Primitive int fields default to 0 when never set, so 0 cannot be told apart from "absent".
     */
    private int id;
    /**
     * The creation time is kept as raw text, with no parsing or format check here.
     */
    private String createTime;
    /**
     * messageType and targetType are plain ints whose meanings are not interpreted anywhere in
     * this class.
     */
    private int messageType;
    /**
     * Object-typed fields such as pushType may be null, a number or a string, depending on what
     * the setter was given.
     */
    private Object pushType;
    private int targetType;
    private String officialIcon;
    private String officialUserName;
    /**
     * Unlike body, which is a String, title is an Object and needs a type check before it is shown
     * as text.
     */
    private Object title;
    private String body;
    /**
     * vId and videoId are separate fields with independent setters. Nothing here keeps them in
     * sync.
     */
    private Object vId;
    private Object videoId;
    private Object tag;
    private Object featureId;
    private Object lecturerId;
    private Object messageImage;
    private Object state;

    /**
     * A per-user count held as an int, defaulting to 0 until setNewMessagesByUser is called.
     */
    private int newMessagesByUser;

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

    public Object getPushType() {
        return pushType;
    }

    public void setPushType(Object pushType) {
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

    public Object getTitle() {
        return title;
    }

    public void setTitle(Object title) {
        this.title = title;
    }

    public String getBody() {
        return body;
    }

    public void setBody(String body) {
        this.body = body;
    }

    /**
     * The accessor pair for vId is named getVId/setVId, so any property-name mapping must match
     * those names.
     */
    public Object getVId() {
        return vId;
    }

    public void setVId(Object vId) {
        this.vId = vId;
    }

    public Object getVideoId() {
        return videoId;
    }

    public void setVideoId(Object videoId) {
        this.videoId = videoId;
    }

    public Object getTag() {
        return tag;
    }

    public void setTag(Object tag) {
        this.tag = tag;
    }

    public Object getFeatureId() {
        return featureId;
    }

    public void setFeatureId(Object featureId) {
        this.featureId = featureId;
    }

    public Object getLecturerId() {
        return lecturerId;
    }

    public void setLecturerId(Object lecturerId) {
        this.lecturerId = lecturerId;
    }

    public Object getMessageImage() {
        return messageImage;
    }

    public void setMessageImage(Object messageImage) {
        this.messageImage = messageImage;
    }

    public Object getState() {
        return state;
    }

    public void setState(Object state) {
        this.state = state;
    }

    public int getNewMessagesByUser() {
        return newMessagesByUser;
    }

    public void setNewMessagesByUser(int newMessagesByUser) {
        this.newMessagesByUser = newMessagesByUser;
    }
}

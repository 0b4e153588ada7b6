package com.calmevex.training.module.socialCircle.bean;

/**
 * One reply under a circle comment, as the server returns it. Field names must match the JSON keys.
 */
public class CircleReplysBean {

    /**
     * This bean carries no id or like state, so a reply in the preview can be shown but not
     * addressed on its own.
     */
    private String fromUname;
    private String fromUportray;
    /**
     * Author level as text; "20" shows the VIP badge.
     */
    private String fromULevel;
    private String createTime;
    /**
     * Sent UTF-8 converted; shown through StringUtils.convertUTF8ToString.
     */
    private String content;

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

    public String getFromULevel() {
        return fromULevel;
    }

    public void setFromULevel(String fromULevel) {
        this.fromULevel = fromULevel;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }
}

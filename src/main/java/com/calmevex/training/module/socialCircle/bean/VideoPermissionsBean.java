/*
 * Carries the result of a video permission check, a watched-time value and a status, both kept as
 * raw Strings with plain getters and setters and no parsing.
 */
package com.calmevex.training.module.socialCircle.bean;

/**
 * description：视频权限校验 and  权限状态
 */
public class VideoPermissionsBean {

    private String historyDuration;//已观看时间
    private String status;

    public String getHistoryDuration() {
        return historyDuration;
    }

    public void setHistoryDuration(String historyDuration) {
        this.historyDuration = historyDuration;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }
}

/*
 * Holds one mutable tag string, set at construction and readable or replaceable afterwards through
 * its getter and setter.
 */
package com.calmevex.training.module.course.event;

// 重新搜索相关课程
public class RefreshSearchResultEvent {
    private String Tag;

    public RefreshSearchResultEvent(String tag) {
        Tag = tag;
    }

    public String getTag() {
        return Tag;
    }

    public void setTag(String tag) {
        Tag = tag;
    }
}

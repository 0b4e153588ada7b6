package com.calmevex.training.module.socialCircle.bean;

/**
 * Local row model of the circle header list, built from a notice or a pinned post; not parsed
 * from JSON.
 */
public class CircleNoticeOrTop {

    /**
     * "公告" for a notice, "置顶" for a pinned post.
     */
    private String typeName;
    /**
     * Row text: the title of the notice or of the pinned post.
     */
    private String name;
    /**
     * Topic id as text: it goes out as the String extra "tid".
     */
    private String id;

    public String getTypeName() {
        return typeName;
    }

    public void setTypeName(String typeName) {
        this.typeName = typeName;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }
}

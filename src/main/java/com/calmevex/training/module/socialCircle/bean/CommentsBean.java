package com.calmevex.training.module.socialCircle.bean;

import java.util.List;

/**
 * Answer of the video comment list request: one page of the video's comments.
 */
public class CommentsBean {
    /**
     * There is no setter, so only field-based parsing fills it. It is null when the key is absent.
     */
    private List<CommentData> data;

    public List<CommentData> getData() {
        return data;
    }
}

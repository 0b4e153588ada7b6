package com.calmevex.training.module.socialCircle.bean;

import java.util.List;

/**
 * Answer of the video reply list request: the replies to one comment.
 */
public class SecondCommentBean {
    /**
     * Only a getter: the list is filled from the answer and never set in code.
     */
    private List<CommentsReply> data;

    public List<CommentsReply> getData() {
        return data;
    }
}

package com.calmevex.training.module.socialCircle.bean;

/**
 * Answer of the video reply list request.
 * No member of it is read anywhere yet, so it holds no fields.
 */
public class SecondCommentBean {
}

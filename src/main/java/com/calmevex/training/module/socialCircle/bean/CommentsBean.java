package com.calmevex.training.module.socialCircle.bean;

/**
 * Answer of the video comment list request.
 * No member of it is read anywhere yet, so it holds no fields.
 */
public class CommentsBean {
}

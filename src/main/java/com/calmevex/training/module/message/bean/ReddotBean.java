package com.calmevex.training.module.message.bean;

/**
 * Red dot (unread) answer of the circle messages.
 */
public class ReddotBean {
}

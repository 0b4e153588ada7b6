package com.calmevex.training.module.course.bean;

/**
 * Hottest search answer.
 */
public class SearchRecordObj {
}

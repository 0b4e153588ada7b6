package com.calmevex.training.module.home.bean;

/**
 * Feature (series) introduction answer.
 */
public class ProjectBean {
}

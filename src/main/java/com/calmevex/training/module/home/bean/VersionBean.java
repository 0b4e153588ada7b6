package com.calmevex.training.module.home.bean;

/**
 * Latest app version answer.
 */
public class VersionBean {
}

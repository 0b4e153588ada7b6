package com.calmevex.training.module.home.bean;

/**
 * Hot search words answer for the home toolbar.
 */
public class SearchKey {
}

/*
 * Holds one String field with a plain getter and setter.
 */
package com.calmevex.training.module.my.bean;

public class zhifubaoBean {
    private String al;

    public String getAl() {
        return al;
    }

    public void setAl(String al) {
        this.al = al;
    }
}

/*
 * Mutable holder of five public fields, read and written directly without accessors.
 */
package com.calmevex.training.module.my.bean;

public class OrderBean {
    public double totalFee;
    public String nonceStr;
    public String out_trade_no;
    public String IP;
    public String body;
}

package com.calmevex.training.module.my.bean;

/**
 * Answer of the address-tag list request. No member of it is read anywhere yet, so it holds no
 * fields.
 */
public class AddressTag {
}

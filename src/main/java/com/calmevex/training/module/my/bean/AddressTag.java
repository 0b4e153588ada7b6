package com.calmevex.training.module.my.bean;

import java.util.List;

/**
 * Answer of the address-tag list request: the labels an address can carry (home, office...).
 */
public class AddressTag {
    /**
     * No setter: it is filled only from the answer and is null when tagList is absent.
     */
    private List<String> tagList;

    public List<String> getTagList() {
        return tagList;
    }
}

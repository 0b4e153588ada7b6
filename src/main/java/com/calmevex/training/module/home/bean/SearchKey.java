package com.calmevex.training.module.home.bean;

import java.util.List;

/**
 * Hot search words answer for the home toolbar: the words in their order.
 */
public class SearchKey {
    /**
     * The hot words, in the order they are shown.
     */
    private List<KeyBean> data;

    public List<KeyBean> getData() {
        return data;
    }

    public void setData(List<KeyBean> data) {
        this.data = data;
    }

    /**
     * One hot word.
     */
    public static class KeyBean {
        /**
         * The word text itself.
         */
        private String searchKey;

        public String getSearchKey() {
            return searchKey;
        }

        public void setSearchKey(String searchKey) {
            this.searchKey = searchKey;
        }
    }
}

package com.calmevex.training.module.home.bean;

/**
 * Customer service phone answer; the request yields its DataBean.
 */
public class PhoneBean {
    /**
     * Customer service contact data: the phone number and the QR-code image (its URL).
     */
    public static class DataBean {
        /**
         * Shown as sent.
         */
        private String phone;
        /**
         * The URL of the QR-code image, not a numeric code.
         */
        private String code;

        public String getPhone() {
            return phone;
        }

        public String getCode() {
            return code;
        }
    }
}

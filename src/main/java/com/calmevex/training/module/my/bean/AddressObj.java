/*
 * Holds the address-list answer as fields with getters and setters. The JSON values are set into
 * these fields by name, so renaming a field breaks parsing of that key. The nested DataBean is the
 * type that leaves this screen.
 */
package com.calmevex.training.module.my.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Saved delivery addresses as the server returns them. Field names must match the JSON keys.
 */
public class AddressObj {

    /**
     * The list of saved addresses, in the order the answer gives them.
     */
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * One address. Serializable because it travels to the editor as an Intent extra.
     */
    public static class DataBean implements Serializable {

        /**
         * Every field has to stay String or int, or another Serializable type, or putting a
         * DataBean into an Intent fails at runtime.
         */
        private String tag;
        private String userName;
        private String phone;
        private String provinceName;
        private String location;
        /**
         * 1 marks the default address.
         */
        private int type;

        public String getTag() {
            return tag;
        }

        public void setTag(String tag) {
            this.tag = tag;
        }

        public String getUserName() {
            return userName;
        }

        public void setUserName(String userName) {
            this.userName = userName;
        }

        public String getPhone() {
            return phone;
        }

        public void setPhone(String phone) {
            this.phone = phone;
        }

        public String getProvinceName() {
            return provinceName;
        }

        public void setProvinceName(String provinceName) {
            this.provinceName = provinceName;
        }

        public String getLocation() {
            return location;
        }

        public void setLocation(String location) {
            this.location = location;
        }

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }
    }
}

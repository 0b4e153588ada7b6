package com.calmevex.training.module.home.bean;

import java.io.Serializable;

/**
 * One delivery address. It is Serializable because the address list hands it to the editor in an
 * Intent, and fastjson also builds it from JSON text.
 */
public class AddressListBean implements Serializable {
    /**
     * Fixed, so an address written into an Intent reads back even after fields are added to this
     * class.
     */
    private static final long serialVersionUID = 1L;

    private String consignee;
    /**
     * The full number. The masked form below is for display only.
     */
    private String phone;
    /**
     * The phone number with its middle digits masked, for display.
     */
    private String desensitizedPhone;
    private String province;
    private String city;
    private String county;
    /**
     * Province, city and county as one line.
     */
    private String address;
    /**
     * The detail beyond province, city and county.
     */
    private String addressDetail;
    /**
     * "2" marks the default address.
     */
    private String isDefault;
    /**
     * The server's id of the address, sent back when it is edited or deleted.
     */
    private String id;
    /**
     * The label chosen from the address tags (home, office...).
     */
    private String tag;

    public String getConsignee() {
        return consignee;
    }

    public void setConsignee(String consignee) {
        this.consignee = consignee;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getDesensitizedPhone() {
        return desensitizedPhone;
    }

    public void setDesensitizedPhone(String desensitizedPhone) {
        this.desensitizedPhone = desensitizedPhone;
    }

    public String getProvince() {
        return province;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getCounty() {
        return county;
    }

    public void setCounty(String county) {
        this.county = county;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getAddressDetail() {
        return addressDetail;
    }

    public void setAddressDetail(String addressDetail) {
        this.addressDetail = addressDetail;
    }

    public String getIsDefault() {
        return isDefault;
    }

    public void setIsDefault(String isDefault) {
        this.isDefault = isDefault;
    }

    /**
     * id and tag have getters only, so nothing in this class sets them.
     */
    public String getId() {
        return id;
    }

    public String getTag() {
        return tag;
    }
}

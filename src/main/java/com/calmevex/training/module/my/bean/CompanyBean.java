/*
 * Mutable holder for one company's record: names, contact, license and image fields, plus numeric
 * flags and counts. Accessors store and return values unchanged, with no validation or derivation,
 * so every check lives in callers. The int fields read 0 until set. The Object-typed fields keep
 * whatever value was assigned, so readers must test the runtime type before casting.
 */
package com.calmevex.training.module.my.bean;

public class CompanyBean {

    private int companyState;
    private String updateTime;
    /**
     * province and location are typed Object, so any value, including null, can be stored, and
     * callers cast on read.
     */
    private Object province;
    private Object location;
    /**
     * shopPhotos and storePhotos are separate int fields with separate accessors; nothing here
     * keeps them in step.
     */
    private int shopPhotos;
    private String businessLicense;
    private int animalQuarantine;  // 动物检疫
    private int animalDiagnosis;   // 动保诊疗
    private String imageAddress;
    private int companySize;       // 企业规模
    private int totalStaff;        // 总人数
    private String licenseNumber;
    private String companyName;
    private String contact;        // 联系人
    /**
     * phone is Object rather than String, so a String cast on read fails if a different type was
     * stored.
     */
    private Object phone;
    /**
     * passed and fail are independent; setting one does not change the other.
     */
    private int passed;
    private String fail;
    private String licenseImage;
    private int storePhotos;
    /**
     * id, createId and updateId are primitives, so an unset id reads as 0 and cannot be told apart
     * from a stored 0.
     */
    private int id;
    private int createId;
    private int updateId;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
    }

    public String getContact() {
        return contact;
    }

    public void setContact(String contact) {
        this.contact = contact;
    }

    public Object getProvince() {
        return province;
    }

    public void setProvince(Object province) {
        this.province = province;
    }

    public Object getLocation() {
        return location;
    }

    public void setLocation(Object location) {
        this.location = location;
    }

    public int getStorePhotos() {
        return storePhotos;
    }

    public void setStorePhotos(int storePhotos) {
        this.storePhotos = storePhotos;
    }

    public int getShopPhotos() {
        return shopPhotos;
    }

    public void setShopPhotos(int shopPhotos) {
        this.shopPhotos = shopPhotos;
    }

    public String getBusinessLicense() {
        return businessLicense;
    }

    public void setBusinessLicense(String businessLicense) {
        this.businessLicense = businessLicense;
    }

    public String getLicenseNumber() {
        return licenseNumber;
    }

    public void setLicenseNumber(String licenseNumber) {
        this.licenseNumber = licenseNumber;
    }

    public String getLicenseImage() {
        return licenseImage;
    }

    public void setLicenseImage(String licenseImage) {
        this.licenseImage = licenseImage;
    }

    public int getAnimalQuarantine() {
        return animalQuarantine;
    }

    public void setAnimalQuarantine(int animalQuarantine) {
        this.animalQuarantine = animalQuarantine;
    }

    public int getAnimalDiagnosis() {
        return animalDiagnosis;
    }

    public void setAnimalDiagnosis(int animalDiagnosis) {
        this.animalDiagnosis = animalDiagnosis;
    }

    public int getCompanySize() {
        return companySize;
    }

    public void setCompanySize(int companySize) {
        this.companySize = companySize;
    }

    public int getTotalStaff() {
        return totalStaff;
    }

    public void setTotalStaff(int totalStaff) {
        this.totalStaff = totalStaff;
    }

    public String getCompanyName() {
        return companyName;
    }

    public void setCompanyName(String companyName) {
        this.companyName = companyName;
    }

    public Object getPhone() {
        return phone;
    }

    public void setPhone(Object phone) {
        this.phone = phone;
    }

    public int getPassed() {
        return passed;
    }

    public void setPassed(int passed) {
        this.passed = passed;
    }

    public String getFail() {
        return fail;
    }

    public void setFail(String fail) {
        this.fail = fail;
    }

    public int getCreateId() {
        return createId;
    }

    public void setCreateId(int createId) {
        this.createId = createId;
    }

    public int getUpdateId() {
        return updateId;
    }

    public void setUpdateId(int updateId) {
        this.updateId = updateId;
    }

    /**
     * companyState is returned exactly as set; no state transitions are enforced here.
     */
    public int getCompanyState() {
        return companyState;
    }

    public void setCompanyState(int companyState) {
        this.companyState = companyState;
    }

    /**
     * imageAddress is independent of licenseImage and businessLicense, and each has its own field.
     */
    public String getImageAddress() {
        return imageAddress;
    }

    public void setImageAddress(String imageAddress) {
        this.imageAddress = imageAddress;
    }
}

/*
 * Plain data holder for a search advertisement record, with one private field per property and a
 * matching getter and setter, none of which validates or changes its value. Only id, the two time
 * strings, imageAddress and the three int counters have concrete types. The other fields are
 * declared Object, so they hold whatever value is assigned, and a caller must check or cast before
 * using one. Until set, the int fields read as 0 and the reference fields as null.
 */
package com.calmevex.training.module.course.bean;

public class SearchAd {

    /**
     * An int, so a record that never had its id set reads as 0, not null.
     */
    private int id;
    private String createTime;
    private String updateTime;
    /**
     * Typed Object, so this and the following Object fields accept any value, and each getter
     * returns it uncast.
     */
    private Object searchText;
    private Object idList;
    private Object createTime1;
    private Object createTime2;
    private Object updateTime1;
    private Object updateTime2;
    private Object sortColumns;
    private Object searchTag;
    private Object searchKey;
    private Object fileName;
    private Object fileOriginName;
    private Object remark;
    /**
     * One of only three String fields, and the one holding the image location. It stays null until
     * setImageAddress is called.
     */
    private String imageAddress;
    private Object typeCode;
    private Object typeName;
    private Object size;
    /**
     * Defaults to 0 when never set. No value range is enforced.
     */
    private int state;
    /**
     * Defaults to 0, like updateId below, until a setter runs.
     */
    private int createId;
    private int updateId;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
    }

    public Object getSearchText() {
        return searchText;
    }

    public void setSearchText(Object searchText) {
        this.searchText = searchText;
    }

    public Object getIdList() {
        return idList;
    }

    public void setIdList(Object idList) {
        this.idList = idList;
    }

    public Object getCreateTime1() {
        return createTime1;
    }

    public void setCreateTime1(Object createTime1) {
        this.createTime1 = createTime1;
    }

    public Object getCreateTime2() {
        return createTime2;
    }

    public void setCreateTime2(Object createTime2) {
        this.createTime2 = createTime2;
    }

    public Object getUpdateTime1() {
        return updateTime1;
    }

    public void setUpdateTime1(Object updateTime1) {
        this.updateTime1 = updateTime1;
    }

    public Object getUpdateTime2() {
        return updateTime2;
    }

    public void setUpdateTime2(Object updateTime2) {
        this.updateTime2 = updateTime2;
    }

    public Object getSortColumns() {
        return sortColumns;
    }

    public void setSortColumns(Object sortColumns) {
        this.sortColumns = sortColumns;
    }

    public Object getSearchTag() {
        return searchTag;
    }

    public void setSearchTag(Object searchTag) {
        this.searchTag = searchTag;
    }

    public Object getSearchKey() {
        return searchKey;
    }

    public void setSearchKey(Object searchKey) {
        this.searchKey = searchKey;
    }

    public Object getFileName() {
        return fileName;
    }

    public void setFileName(Object fileName) {
        this.fileName = fileName;
    }

    public Object getFileOriginName() {
        return fileOriginName;
    }

    public void setFileOriginName(Object fileOriginName) {
        this.fileOriginName = fileOriginName;
    }

    public Object getRemark() {
        return remark;
    }

    public void setRemark(Object remark) {
        this.remark = remark;
    }

    /**
     * Returns the stored string unchanged, including null or an empty value.
     */
    public String getImageAddress() {
        return imageAddress;
    }

    public void setImageAddress(String imageAddress) {
        this.imageAddress = imageAddress;
    }

    public Object getTypeCode() {
        return typeCode;
    }

    public void setTypeCode(Object typeCode) {
        this.typeCode = typeCode;
    }

    public Object getTypeName() {
        return typeName;
    }

    public void setTypeName(Object typeName) {
        this.typeName = typeName;
    }

    /**
     * Returns the Object exactly as set, so the caller decides its actual type.
     */
    public Object getSize() {
        return size;
    }

    public void setSize(Object size) {
        this.size = size;
    }

    /**
     * Returns 0 for a record whose state was never set.
     */
    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    public int getCreateId() {
        return createId;
    }

    public void setCreateId(int createId) {
        this.createId = createId;
    }

    /**
     * Returns whatever setUpdateId last stored, or 0 if it was never called.
     */
    public int getUpdateId() {
        return updateId;
    }

    public void setUpdateId(int updateId) {
        this.updateId = updateId;
    }
}

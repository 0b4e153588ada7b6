/*
 * Holds one image record: its address, file details, state and ids, plus fields that also appear
 * on the post beans. CircleRootListBean keeps a list of these as its images, and the size of that
 * list picks the row type there. The class has no logic, and each getter returns the field as last
 * set. Unset int fields read as 0, and unset String and Object fields read as null. The same field
 * set appears again as CircleTwoBean.DataBean.ImagesBean, where content and circleName are typed
 * as String instead.
 */
package com.calmevex.training.module.socialCircle.bean;

public class CircleImageView {

    private int id;
    private String createTime;
    private String updateTime;
    /**
     * fileName, fileOriginName, remark and the other Object-typed fields accept a value of any
     * type, so a caller must check its runtime type before casting it.
     */
    private Object fileName;
    private Object fileOriginName;
    private Object remark;
    /**
     * imageAddress is stored and returned as set, with no check for null, empty text or format.
     */
    private String imageAddress;
    private Object typeCode;
    private Object typeName;
    private Object size;
    private int state;
    /**
     * circleContentId is a plain int, so a missing value and an explicit 0 read the same.
     */
    private int circleContentId;
    private int createId;
    private int updateId;
    /**
     * The fields from cId to cState and from tId to tState have the same names and int types as in
     * CircleTwoBean's nested beans, while CircleRootListBean keeps some of them as String.
     */
    private int cId;
    private int cOuterUserId;
    private int circleTopicId;
    /**
     * content and circleName are Object here but String in ImagesBean and CircleRootListBean, so
     * code that moves values between these beans needs a cast or conversion.
     */
    private Object content;
    private int cType;
    private int cCircleState;
    private int cState;
    private int tId;
    private int tOuterUserId;
    private Object circleName;
    private int tType;
    private int tCircleState;
    private int tState;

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

    public Object getSize() {
        return size;
    }

    public void setSize(Object size) {
        this.size = size;
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    public int getCircleContentId() {
        return circleContentId;
    }

    public void setCircleContentId(int circleContentId) {
        this.circleContentId = circleContentId;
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
     * getCId and the other accessors for the one-letter-prefixed fields capitalise that letter, so
     * cId is reached through getCId and setCId.
     */
    public int getCId() {
        return cId;
    }

    public void setCId(int cId) {
        this.cId = cId;
    }

    public int getCOuterUserId() {
        return cOuterUserId;
    }

    public void setCOuterUserId(int cOuterUserId) {
        this.cOuterUserId = cOuterUserId;
    }

    public int getCircleTopicId() {
        return circleTopicId;
    }

    public void setCircleTopicId(int circleTopicId) {
        this.circleTopicId = circleTopicId;
    }

    public Object getContent() {
        return content;
    }

    public void setContent(Object content) {
        this.content = content;
    }

    public int getCType() {
        return cType;
    }

    public void setCType(int cType) {
        this.cType = cType;
    }

    public int getCCircleState() {
        return cCircleState;
    }

    public void setCCircleState(int cCircleState) {
        this.cCircleState = cCircleState;
    }

    public int getCState() {
        return cState;
    }

    public void setCState(int cState) {
        this.cState = cState;
    }

    public int getTId() {
        return tId;
    }

    public void setTId(int tId) {
        this.tId = tId;
    }

    public int getTOuterUserId() {
        return tOuterUserId;
    }

    public void setTOuterUserId(int tOuterUserId) {
        this.tOuterUserId = tOuterUserId;
    }

    public Object getCircleName() {
        return circleName;
    }

    public void setCircleName(Object circleName) {
        this.circleName = circleName;
    }

    public int getTType() {
        return tType;
    }

    public void setTType(int tType) {
        this.tType = tType;
    }

    public int getTCircleState() {
        return tCircleState;
    }

    public void setTCircleState(int tCircleState) {
        this.tCircleState = tCircleState;
    }

    public int getTState() {
        return tState;
    }

    public void setTState(int tState) {
        this.tState = tState;
    }
}

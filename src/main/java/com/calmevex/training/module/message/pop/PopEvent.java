/*
 * Plain carrier for four push-message strings. They are filled in one constructor call and can be
 * read through the public fields or the matching getters and setters.
 */
package com.calmevex.training.module.message.pop;

public class PopEvent {
    public String targetType;
    public String innerId;
    public String userId;
    public String pushType;

    /**
     * The argument order is targetType, innerId, userId, pushType. All four are strings, so a
     * swapped pair still compiles.
     */
    public PopEvent(String targetType,String innerId,String userId,String pushType){
        this.targetType = targetType;
        this.innerId = innerId;
        this.userId= userId;
        this.pushType = pushType;
    }

    public String getPushType() {
        return pushType;
    }

    public void setPushType(String pushType) {
        this.pushType = pushType;
    }

    public String getTargetType() {
        return targetType;
    }

    public void setTargetType(String targetType) {
        this.targetType = targetType;
    }

    public String getInnerId() {
        return innerId;
    }

    public void setInnerId(String innerId) {
        this.innerId = innerId;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }
}

/*
 * Holds one user's profile: account identifiers, a token, invite codes, level and role flags, a
 * company link, counters and member data. It also holds a list of OuterUserImgVosBean entries,
 * each with its own id, title, icon URL, link and ordering value. Accessors store and return
 * values unchanged with no validation, so all parsing and checks belong to callers. Unlike
 * RecommendBean.DataBean, most identifiers and several counts here are Strings, so the two types
 * cannot be copied field by field without conversion. Unset Strings and the list read null; unset
 * ints read 0.
 */
package com.calmevex.training.module.my.bean;

import com.calmevex.training.base.BaseObj;

import java.util.List;

/**
 * Extends BaseObj. All members declared here are private fields with public accessors, plus the
 * nested OuterUserImgVosBean.
 */
public class UserInfoBean extends BaseObj {

    /**
     * id is a String here, so code that compares it with an int id, such as DataBean's, must
     * convert first.
     */
    private String id;
    /**
     * getToken returns exactly what was last set, or null if nothing was set.
     */
    private String token;
    private String loginName;
    private String loginPwd;
    private String phone;
    /**
     * state, inviteState and readMsg are ints with no range checks.
     */
    private int state;
    private String remark;
    private String selfInviteCode;
    private String sourceInviteCode;
    private int inviteState;
    private int readMsg;
    /**
     * watchLevel, indate and questionnaireScore are Strings here, not Objects as in DataBean.
     */
    private String watchLevel;
    private int lecturer;
    /**
     * lecturer and lecturerLevel are separate ints; setting one does not affect the other.
     */
    private int lecturerLevel;
    private int signType;
    private int internal;
    private int merchant;
    private int normal;
    private int outerLevel;
    private int member;
    private String indate;
    private int relatedCompany;
    private int operatingLevel;
    private String portray;
    private String companyId;
    private int postId;
    private int wechatId;
    private String questionnaireScore;
    /**
     * deviceId appears here but not in DataBean.
     */
    private String deviceId;
    private String openId;
    private String uId;
    private int isUnbind;
    /**
     * portrait is a String here but an Object in DataBean.
     */
    private String portrait;
    private String nickname;
    private String companyName;
    /**
     * concernCount and collectCount are Strings, so arithmetic needs parsing. Integer.parseInt on
     * "12" gives 12, while null or non-digit text throws NumberFormatException.
     */
    private String concernCount;
    private String collectCount;
    /**
     * memberNo is a String, so leading zeros are kept if present.
     */
    private String memberNo;                            // 会员号
    /**
     * memberExpirationTime is kept as text; nothing here parses it or compares it with the current
     * time.
     */
    private String memberExpirationTime;                // 到期时间
    /**
     * Null until setOuterUserImgVos is called; the getter returns the same list object, not a
     * copy.
     */
    private List<OuterUserImgVosBean> outerUserImgVos;

    public List<OuterUserImgVosBean> getOuterUserImgVos() {
        return outerUserImgVos;
    }

    public void setOuterUserImgVos(List<OuterUserImgVosBean> outerUserImgVos) {
        this.outerUserImgVos = outerUserImgVos;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getLoginName() {
        return loginName;
    }

    public void setLoginName(String loginName) {
        this.loginName = loginName;
    }

    public String getLoginPwd() {
        return loginPwd;
    }

    public void setLoginPwd(String loginPwd) {
        this.loginPwd = loginPwd;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getSelfInviteCode() {
        return selfInviteCode;
    }

    public void setSelfInviteCode(String selfInviteCode) {
        this.selfInviteCode = selfInviteCode;
    }

    public String getSourceInviteCode() {
        return sourceInviteCode;
    }

    public void setSourceInviteCode(String sourceInviteCode) {
        this.sourceInviteCode = sourceInviteCode;
    }

    public int getInviteState() {
        return inviteState;
    }

    public void setInviteState(int inviteState) {
        this.inviteState = inviteState;
    }

    public int getReadMsg() {
        return readMsg;
    }

    public void setReadMsg(int readMsg) {
        this.readMsg = readMsg;
    }

    public String getWatchLevel() {
        return watchLevel;
    }

    public void setWatchLevel(String watchLevel) {
        this.watchLevel = watchLevel;
    }

    public int getLecturer() {
        return lecturer;
    }

    public void setLecturer(int lecturer) {
        this.lecturer = lecturer;
    }

    public int getLecturerLevel() {
        return lecturerLevel;
    }

    public void setLecturerLevel(int lecturerLevel) {
        this.lecturerLevel = lecturerLevel;
    }

    public int getSignType() {
        return signType;
    }

    public void setSignType(int signType) {
        this.signType = signType;
    }

    public int getInternal() {
        return internal;
    }

    public void setInternal(int internal) {
        this.internal = internal;
    }

    public int getMerchant() {
        return merchant;
    }

    public void setMerchant(int merchant) {
        this.merchant = merchant;
    }

    public int getNormal() {
        return normal;
    }

    public void setNormal(int normal) {
        this.normal = normal;
    }

    public int getOuterLevel() {
        return outerLevel;
    }

    public void setOuterLevel(int outerLevel) {
        this.outerLevel = outerLevel;
    }

    public int getMember() {
        return member;
    }

    public void setMember(int member) {
        this.member = member;
    }

    public String getIndate() {
        return indate;
    }

    public void setIndate(String indate) {
        this.indate = indate;
    }

    public int getRelatedCompany() {
        return relatedCompany;
    }

    public void setRelatedCompany(int relatedCompany) {
        this.relatedCompany = relatedCompany;
    }

    public int getOperatingLevel() {
        return operatingLevel;
    }

    public void setOperatingLevel(int operatingLevel) {
        this.operatingLevel = operatingLevel;
    }

    public String getPortray() {
        return portray;
    }

    public void setPortray(String portray) {
        this.portray = portray;
    }

    public String getCompanyId() {
        return companyId;
    }

    public void setCompanyId(String companyId) {
        this.companyId = companyId;
    }

    public int getPostId() {
        return postId;
    }

    public void setPostId(int postId) {
        this.postId = postId;
    }

    public int getWechatId() {
        return wechatId;
    }

    public void setWechatId(int wechatId) {
        this.wechatId = wechatId;
    }

    public String getQuestionnaireScore() {
        return questionnaireScore;
    }

    public void setQuestionnaireScore(String questionnaireScore) {
        this.questionnaireScore = questionnaireScore;
    }

    public String getDeviceId() {
        return deviceId;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public String getOpenId() {
        return openId;
    }

    public void setOpenId(String openId) {
        this.openId = openId;
    }

    /**
     * Accessors are spelled getuId/setuId. Bean introspection derives the property uId from them,
     * unlike DataBean's getUId, which yields UId.
     */
    public String getuId() {
        return uId;
    }

    public void setuId(String uId) {
        this.uId = uId;
    }

    /**
     * isUnbind is an int, so any integer can be stored, not just two states.
     */
    public int getIsUnbind() {
        return isUnbind;
    }

    public void setIsUnbind(int isUnbind) {
        this.isUnbind = isUnbind;
    }

    public String getPortrait() {
        return portrait;
    }

    public void setPortrait(String portrait) {
        this.portrait = portrait;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getCompanyName() {
        return companyName;
    }

    public void setCompanyName(String companyName) {
        this.companyName = companyName;
    }

    public String getConcernCount() {
        return concernCount;
    }

    public void setConcernCount(String concernCount) {
        this.concernCount = concernCount;
    }

    public String getCollectCount() {
        return collectCount;
    }

    public void setCollectCount(String collectCount) {
        this.collectCount = collectCount;
    }

    public String getMemberNo() {
        return memberNo;
    }

    public void setMemberNo(String memberNo) {
        this.memberNo = memberNo;
    }

    public String getMemberExpirationTime() {
        return memberExpirationTime;
    }

    /**
     * Stores the expiry text as given; it is not checked against memberNo or member.
     */
    public void setMemberExpirationTime(String memberExpirationTime) {
        this.memberExpirationTime = memberExpirationTime;
    }

    /**
     * Static nested entry type. Each instance holds one item's title, icon URL, link, video and
     * lecturer references, and ordering value.
     */
    public static class OuterUserImgVosBean {

        /**
         * lecturerName's accessors come before its field declaration, which Java permits;
         * behaviour is unchanged.
         */
        public String getLecturerName() {
            return lecturerName;
        }

        public void setLecturerName(String lecturerName) {
            this.lecturerName = lecturerName;
        }

        private String lecturerName;      // 讲师姓名
        private String h5Url;             // h5跳转地址
        /**
         * videoId and lecturerId are Strings, while id, featureId, serialId and videoTypeId are
         * ints.
         */
        private String videoId;
        private int id;
        /**
         * sortField is only stored here; nothing in this class orders outerUserImgVos by it, so
         * any sorting happens in the code that reads the list.
         */
        private int sortField;           // 排序
        private String name;             // 标题
        private String iconUrl;          // 封面图片
        private int featureId;
        private String lecturerId;
        private int serialId;
        private int videoTypeId;
        /**
         * pushType is an int with no mapping here; unset, it reads 0.
         */
        private int pushType;

        /**
         * h5Url is returned as set; this class does not check that it is a well-formed URL.
         */
        public String getH5Url() {
            return h5Url;
        }

        public void setH5Url(String h5Url) {
            this.h5Url = h5Url;
        }

        public String getVideoId() {
            return videoId;
        }

        public void setVideoId(String videoId) {
            this.videoId = videoId;
        }

        public int getFeatureId() {
            return featureId;
        }

        public void setFeatureId(int featureId) {
            this.featureId = featureId;
        }

        public String getLecturerId() {
            return lecturerId;
        }

        public void setLecturerId(String lecturerId) {
            this.lecturerId = lecturerId;
        }

        public int getSerialId() {
            return serialId;
        }

        public void setSerialId(int serialId) {
            this.serialId = serialId;
        }

        public int getVideoTypeId() {
            return videoTypeId;
        }

        public void setVideoTypeId(int videoTypeId) {
            this.videoTypeId = videoTypeId;
        }

        public int getPushType() {
            return pushType;
        }

        public void setPushType(int pushType) {
            this.pushType = pushType;
        }

        /**
         * id is an int for entries, unlike the outer bean's String id.
         */
        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public int getSortField() {
            return sortField;
        }

        public void setSortField(int sortField) {
            this.sortField = sortField;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        /**
         * Returns the icon URL as stored; no default is substituted when it is null.
         */
        public String getIconUrl() {
            return iconUrl;
        }

        public void setIconUrl(String iconUrl) {
            this.iconUrl = iconUrl;
        }
    }
}

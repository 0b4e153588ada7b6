/*
 * Holds one page of results: three int counters (draw, recordsTotal, recordsFiltered) and a list
 * of DataBean rows. Each row is a flat record of account, company and status fields. Accessors
 * store and return values with no checks, and nothing here keeps the counters consistent with the
 * list length. Unset ints read 0, and unset references, including the list, read null. Several row
 * fields are typed Object, so whoever reads them must check their type.
 */
package com.calmevex.training.module.my.bean;

import java.util.List;

public class RecommendBean {

    /**
     * draw is stored and returned unchanged; no code here compares it with any other value.
     */
    private int draw;
    private int recordsTotal;                    // 总数据
    /**
     * Nothing here relates the counters to data.size(). For example, a page of 10 rows may carry
     * recordsFiltered 57, and this class accepts that as is.
     */
    private int recordsFiltered;                 // 除去通配符查询出的条数
    /**
     * Null until setData is called. getData returns this same list object, so changes made through
     * it alter the bean.
     */
    private List<DataBean> data;

    public int getDraw() {
        return draw;
    }

    public void setDraw(int draw) {
        this.draw = draw;
    }

    /**
     * recordsTotal is returned as set and is never derived from data.
     */
    public int getRecordsTotal() {
        return recordsTotal;
    }

    public void setRecordsTotal(int recordsTotal) {
        this.recordsTotal = recordsTotal;
    }

    public int getRecordsFiltered() {
        return recordsFiltered;
    }

    public void setRecordsFiltered(int recordsFiltered) {
        this.recordsFiltered = recordsFiltered;
    }

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * Static nested class, so rows can be created without an outer RecommendBean instance.
     */
    public static class DataBean {

        private int id;
        private String loginName;
        /**
         * Invite codes, remark, watchLevel and similar fields are typed Object, so they accept any
         * value and readers must cast.
         */
        private Object selfInviteCode;
        private Object sourceInviteCode;
        private String phone;
        /**
         * state, inviteState and readMsg are plain ints with no range checks; unset, they read 0.
         */
        private int state;
        private Object remark;
        private int inviteState;
        private int readMsg;
        private Object watchLevel;
        private int companyId;
        /**
         * The int flags and levels from lecturer through member carry no validation or derived
         * logic here.
         */
        private int lecturer;
        private int lecturerLevel;
        private int signType;
        private int internal;
        private int merchant;
        private int normal;
        private int outerLevel;
        private int member;
        private Object indate;
        private int relatedCompany;
        private int operatingLevel;
        private String portray;
        private int postId;
        private int wechatId;
        private Object questionnaireScore;
        private Object openId;
        private Object uId;
        private int isUnbind;
        private Object portrait;
        private Object nickname;
        private int related;
        /**
         * beFocusedId is a String while id is an int, so comparing them needs a conversion by the
         * caller.
         */
        private String beFocusedId;
        private String companyName;
        private int attention;

        public String getBeFocusedId() {
            return beFocusedId;
        }

        public void setBeFocusedId(String beFocusedId) {
            this.beFocusedId = beFocusedId;
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        /**
         * token's accessors come before its field declaration, which Java allows; the field is
         * still an ordinary Object member.
         */
        public Object getToken() {
            return token;
        }

        public void setToken(Object token) {
            this.token = token;
        }

        private Object token;

        public String getLoginName() {
            return loginName;
        }

        public void setLoginName(String loginName) {
            this.loginName = loginName;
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

        public Object getRemark() {
            return remark;
        }

        public void setRemark(Object remark) {
            this.remark = remark;
        }

        public Object getSelfInviteCode() {
            return selfInviteCode;
        }

        public void setSelfInviteCode(Object selfInviteCode) {
            this.selfInviteCode = selfInviteCode;
        }

        public Object getSourceInviteCode() {
            return sourceInviteCode;
        }

        public void setSourceInviteCode(Object sourceInviteCode) {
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

        public Object getWatchLevel() {
            return watchLevel;
        }

        public void setWatchLevel(Object watchLevel) {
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

        public Object getIndate() {
            return indate;
        }

        public void setIndate(Object indate) {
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

        /**
         * portray is a String returned as stored; portrait, further down, is a separate Object
         * field.
         */
        public String getPortray() {
            return portray;
        }

        public void setPortray(String portray) {
            this.portray = portray;
        }

        /**
         * companyId is an int here, while UserInfoBean stores its companyId as a String.
         */
        public int getCompanyId() {
            return companyId;
        }

        public void setCompanyId(int companyId) {
            this.companyId = companyId;
        }

        public int getPostId() {
            return postId;
        }

        public void setPostId(int postId) {
            this.postId = postId;
        }

        /**
         * wechatId is an int; an unset value reads 0.
         */
        public int getWechatId() {
            return wechatId;
        }

        public void setWechatId(int wechatId) {
            this.wechatId = wechatId;
        }

        public Object getQuestionnaireScore() {
            return questionnaireScore;
        }

        public void setQuestionnaireScore(Object questionnaireScore) {
            this.questionnaireScore = questionnaireScore;
        }

        public Object getOpenId() {
            return openId;
        }

        public void setOpenId(Object openId) {
            this.openId = openId;
        }

        /**
         * This accessor pair is spelled getUId/setUId. Bean introspection derives the property
         * name UId from it, unlike UserInfoBean's getuId, which yields uId.
         */
        public Object getUId() {
            return uId;
        }

        public void setUId(Object uId) {
            this.uId = uId;
        }

        /**
         * isUnbind is an int rather than a boolean, so any integer value can be stored.
         */
        public int getIsUnbind() {
            return isUnbind;
        }

        public void setIsUnbind(int isUnbind) {
            this.isUnbind = isUnbind;
        }

        public Object getPortrait() {
            return portrait;
        }

        /**
         * setPortrait accepts any Object, including null.
         */
        public void setPortrait(Object portrait) {
            this.portrait = portrait;
        }

        public Object getNickname() {
            return nickname;
        }

        public void setNickname(Object nickname) {
            this.nickname = nickname;
        }

        public int getRelated() {
            return related;
        }

        public void setRelated(int related) {
            this.related = related;
        }

        public String getCompanyName() {
            return companyName;
        }

        public void setCompanyName(String companyName) {
            this.companyName = companyName;
        }

        /**
         * attention is returned as stored; nothing here toggles or counts it.
         */
        public int getAttention() {
            return attention;
        }

        /**
         * Overwrites attention with no effect on related or beFocusedId.
         */
        public void setAttention(int attention) {
            this.attention = attention;
        }
    }
}

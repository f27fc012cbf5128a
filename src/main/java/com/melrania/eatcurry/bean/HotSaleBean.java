/*
 * Carries a list of user profile records in the nested HotSaleTalentBean, each with identity,
 * contact, location, counters, status codes and a list of shop beans. Both classes are plain
 * accessor holders: values go in through setters and come back unchanged, with nothing derived or
 * checked. Yes/no values are split between true booleans and int flags, and the two kinds use
 * different accessor naming. toString prints the list under a label of its own.
 */
package com.melrania.eatcurry.bean;

import com.melrania.eatcurry.bean.shop.MallSpuThirdViewBean;

import java.util.List;

public class HotSaleBean {
    /**
     * Null until setUserInfoView is called; the getter returns this same list instance.
     */
    private List<HotSaleTalentBean> userInfoViews;

    /**
     * Static nested class, so profile records can be created without an outer HotSaleBean. Every
     * field is independent, and no method here ties one field to another.
     */
    public static class HotSaleTalentBean {
        private int applyType;
        private String bgImage;
        private String birthday;
        /**
         * The status and type codes in this group are plain ints that are not interpreted anywhere
         * in this class; an unset code reads 0, the same as a real 0.
         */
        private int certedStatus;
        private String city;
        private String cts;
        private String description;
        private String enterpriseName;
        private int enterpriseStatus;
        private int enterpriseType;
        private int fansNum;
        private int favNum;
        private int gender;
        private String headImage;
        /**
         * id and userId are two separate long values, and nothing here relates them, so a caller
         * must choose the one its lookup expects.
         */
        private long id;
        private String idCardBackPicture;
        private String idCardPicture;
        private String idNo;
        private int identifyType;
        /**
         * isBindQq, isBindWx and isSetPwd are booleans, read by isX() and written by setX().
         * isFavReply, isFavorite, isMachine and isWifi are ints, read by getIsX() and written by
         * setIsX().
         */
        private boolean isBindQq;
        private boolean isBindWx;
        private int isFavReply;
        private int isFavorite;
        private int isMachine;
        private boolean isSetPwd;
        private int isWifi;
        private int level;
        private int likeNum;
        /**
         * List of beans from the shop package; null until set, and the getter hands back the
         * stored list itself.
         */
        private List<MallSpuThirdViewBean> mallSpuThirdViewList;
        private String merchantSlogan;
        private String mobile;
        private String nickName;
        private String number;
        private String picUrl;
        private String province;
        private String realName;
        private String relationId;
        /**
         * Stored on its own; nothing here keeps it equal to the size of mallSpuThirdViewList, so
         * the two can differ.
         */
        private int spuCount;
        private String talent;
        private int talentStatus;
        private int upNum;
        /**
         * These counters and userId read 0 when the source never set them, which cannot be told
         * apart from a real 0.
         */
        private long userId;
        private int volume;
        private int worksNum;

        public int getApplyType() {
            return this.applyType;
        }

        public String getBgImage() {
            return this.bgImage;
        }

        public String getBirthday() {
            return this.birthday;
        }

        public int getCertedStatus() {
            return this.certedStatus;
        }

        public String getCity() {
            return this.city;
        }

        public String getCts() {
            return this.cts;
        }

        public String getDescription() {
            return this.description;
        }

        public String getEnterpriseName() {
            return this.enterpriseName;
        }

        public int getEnterpriseStatus() {
            return this.enterpriseStatus;
        }

        public int getEnterpriseType() {
            return this.enterpriseType;
        }

        public int getFansNum() {
            return this.fansNum;
        }

        public int getFavNum() {
            return this.favNum;
        }

        public int getGender() {
            return this.gender;
        }

        public String getHeadImage() {
            return this.headImage;
        }

        public long getId() {
            return this.id;
        }

        public String getIdCardBackPicture() {
            return this.idCardBackPicture;
        }

        public String getIdCardPicture() {
            return this.idCardPicture;
        }

        public String getIdNo() {
            return this.idNo;
        }

        public int getIdentifyType() {
            return this.identifyType;
        }

        public int getIsFavReply() {
            return this.isFavReply;
        }

        public int getIsFavorite() {
            return this.isFavorite;
        }

        public int getIsMachine() {
            return this.isMachine;
        }

        public int getIsWifi() {
            return this.isWifi;
        }

        public int getLevel() {
            return this.level;
        }

        public int getLikeNum() {
            return this.likeNum;
        }

        /**
         * Returns the stored reference, so changes made through it change this record.
         */
        public List<MallSpuThirdViewBean> getMallSpuThirdViewList() {
            return this.mallSpuThirdViewList;
        }

        public String getMerchantSlogan() {
            return this.merchantSlogan;
        }

        public String getMobile() {
            return this.mobile;
        }

        public String getNickName() {
            return this.nickName;
        }

        public String getNumber() {
            return this.number;
        }

        public String getPicUrl() {
            return this.picUrl;
        }

        public String getProvince() {
            return this.province;
        }

        public String getRealName() {
            return this.realName;
        }

        public String getRelationId() {
            return this.relationId;
        }

        public int getSpuCount() {
            return this.spuCount;
        }

        public String getTalent() {
            return this.talent;
        }

        public int getTalentStatus() {
            return this.talentStatus;
        }

        public int getUpNum() {
            return this.upNum;
        }

        public long getUserId() {
            return this.userId;
        }

        public int getVolume() {
            return this.volume;
        }

        public int getWorksNum() {
            return this.worksNum;
        }

        /**
         * Boolean accessors drop the field's "is" prefix: isBindQq() reads the field, and
         * setBindQq() writes it.
         */
        public boolean isBindQq() {
            return this.isBindQq;
        }

        public boolean isBindWx() {
            return this.isBindWx;
        }

        public boolean isSetPwd() {
            return this.isSetPwd;
        }

        public void setApplyType(int applyType) {
            this.applyType = applyType;
        }

        public void setBgImage(String bgImage) {
            this.bgImage = bgImage;
        }

        public void setBindQq(boolean isBindQq) {
            this.isBindQq = isBindQq;
        }

        public void setBindWx(boolean isBindWx) {
            this.isBindWx = isBindWx;
        }

        public void setBirthday(String birthday) {
            this.birthday = birthday;
        }

        public void setCertedStatus(int certedStatus) {
            this.certedStatus = certedStatus;
        }

        public void setCity(String city) {
            this.city = city;
        }

        public void setCts(String cts) {
            this.cts = cts;
        }

        public void setDescription(String description) {
            this.description = description;
        }

        public void setEnterpriseName(String enterpriseName) {
            this.enterpriseName = enterpriseName;
        }

        public void setEnterpriseStatus(int enterpriseStatus) {
            this.enterpriseStatus = enterpriseStatus;
        }

        public void setEnterpriseType(int enterpriseType) {
            this.enterpriseType = enterpriseType;
        }

        public void setFansNum(int fansNum) {
            this.fansNum = fansNum;
        }

        public void setFavNum(int favNum) {
            this.favNum = favNum;
        }

        public void setGender(int gender) {
            this.gender = gender;
        }

        public void setHeadImage(String headImage) {
            this.headImage = headImage;
        }

        public void setId(long id) {
            this.id = id;
        }

        public void setIdCardBackPicture(String idCardBackPicture) {
            this.idCardBackPicture = idCardBackPicture;
        }

        public void setIdCardPicture(String idCardPicture) {
            this.idCardPicture = idCardPicture;
        }

        public void setIdNo(String idNo) {
            this.idNo = idNo;
        }

        public void setIdentifyType(int identifyType) {
            this.identifyType = identifyType;
        }

        public void setIsFavReply(int isFavReply) {
            this.isFavReply = isFavReply;
        }

        public void setIsFavorite(int isFavorite) {
            this.isFavorite = isFavorite;
        }

        public void setIsMachine(int isMachine) {
            this.isMachine = isMachine;
        }

        public void setIsWifi(int isWifi) {
            this.isWifi = isWifi;
        }

        public void setLevel(int level) {
            this.level = level;
        }

        public void setLikeNum(int likeNum) {
            this.likeNum = likeNum;
        }

        public void setMallSpuThirdViewList(List<MallSpuThirdViewBean> mallSpuThirdViewList) {
            this.mallSpuThirdViewList = mallSpuThirdViewList;
        }

        public void setMerchantSlogan(String merchantSlogan) {
            this.merchantSlogan = merchantSlogan;
        }

        public void setMobile(String mobile) {
            this.mobile = mobile;
        }

        public void setNickName(String nickName) {
            this.nickName = nickName;
        }

        public void setNumber(String number) {
            this.number = number;
        }

        public void setPicUrl(String picUrl) {
            this.picUrl = picUrl;
        }

        public void setProvince(String province) {
            this.province = province;
        }

        public void setRealName(String realName) {
            this.realName = realName;
        }

        public void setRelationId(String relationId) {
            this.relationId = relationId;
        }

        /**
         * Named setSetPwd because the boolean isSetPwd loses its "is" prefix and gains "set", the
         * same pattern as setBindQq and setBindWx.
         */
        public void setSetPwd(boolean isSetPwd) {
            this.isSetPwd = isSetPwd;
        }

        public void setSpuCount(int spuCount) {
            this.spuCount = spuCount;
        }

        public void setTalent(String talent) {
            this.talent = talent;
        }

        public void setTalentStatus(int talentStatus) {
            this.talentStatus = talentStatus;
        }

        public void setUpNum(int upNum) {
            this.upNum = upNum;
        }

        public void setUserId(long userId) {
            this.userId = userId;
        }

        public void setVolume(int volume) {
            this.volume = volume;
        }

        public void setWorksNum(int worksNum) {
            this.worksNum = worksNum;
        }
    }

    /**
     * The accessor pair is named userInfoView, without the trailing "s" of the field
     * userInfoViews; callers must use these names.
     */
    public List<HotSaleTalentBean> getUserInfoView() {
        return this.userInfoViews;
    }

    public void setUserInfoView(List<HotSaleTalentBean> userInfoViews) {
        this.userInfoViews = userInfoViews;
    }

    /**
     * Prints the label UserInfoBean followed by the list's own toString, for example
     * UserInfoBean{userInfoView=null} when no list was set.
     */
    @Override
    public String toString() {
        return "UserInfoBean{userInfoView=" + this.userInfoViews + '}';
    }
}

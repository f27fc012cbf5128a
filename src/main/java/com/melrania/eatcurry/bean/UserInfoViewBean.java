/*
 * Holds one user's profile as a flat set of strings, ints, longs and booleans, each behind a plain
 * getter and setter. No method validates a value or derives one field from another. Because the
 * class extends LitePalSupport, an instance can also be saved and loaded through LitePal. Its
 * fields are therefore what LitePal persists, so adding, renaming or retyping a field changes what
 * is stored.
 */
package com.melrania.eatcurry.bean;

import org.litepal.crud.LitePalSupport;

public class UserInfoViewBean extends LitePalSupport {

    /**
     * Fields that are never set keep Java defaults: 0 for ints and longs, false for booleans and
     * null for strings. A missing count therefore reads as zero rather than as unknown.
     */
    private int applyType;
    private String bgImage;
    /**
     * birthday and cts are kept as strings, so no date parsing or format check happens in this
     * class.
     */
    private String birthday;
    private int certedStatus;
    private String city;
    private String cts;
    private String description;
    private String enterpriseName;
    private int enterpriseStatus;
    private int enterpriseType;
    private int fansNum;
    private int gender;
    /**
     * The image fields headImage, bgImage, idCardPicture and idCardBackPicture are held as strings
     * and are never loaded or checked here.
     */
    private String headImage;
    /**
     * id and userId are separate longs with independent setters. Nothing here keeps them equal, so
     * code must pick the one it means.
     */
    private long id;
    private String idCardBackPicture;
    private String idCardPicture;
    private String idNo;
    private int likeNum;
    private String mobile;
    private String nickName;
    private String number;
    private String province;
    private String realName;
    /**
     * relationId is held as a String rather than a long like the other ids, so it is compared and
     * passed on as text.
     */
    private String relationId;

    public String getRelationId() {
        return relationId;
    }

    public void setRelationId(String relationId) {
        this.relationId = relationId;
    }

    /**
     * Counts such as spuCount, worksNum, favNum and upNum are ints, so each is bounded by
     * Integer.MAX_VALUE. Each will also hold a negative value if a setter is given one, since no
     * method clamps them.
     */
    private int spuCount;
    private String talent;
    private long userId;
    private int worksNum;
    /**
     * These three booleans carry an is prefix, but their accessors follow the JavaBean boolean
     * pattern: isSetPwd with setSetPwd, isBindQq with setBindQq, and isBindWx with setBindWx.
     * Tools that map by accessor see the properties setPwd, bindQq and bindWx. Tools that map by
     * field see the full names.
     */
    private boolean isSetPwd;
    private boolean isBindQq;
    private boolean isBindWx;
    /**
     * isMachine, isFavorite, isFavReply and isWifi are ints, not booleans, and use getIs and setIs
     * accessors. Any integer is stored as given, so callers decide which values count as set.
     */
    private int isMachine;
    private int upNum;
    private int level;
    private int talentStatus;
    private int favNum;
    private int identifyType;
    private int isFavorite;
    private int isFavReply;
    private int isWifi;

    public int getIsFavorite() {
        return isFavorite;
    }

    public void setIsFavorite(int isFavorite) {
        this.isFavorite = isFavorite;
    }

    public int getIsFavReply() {
        return isFavReply;
    }

    public void setIsFavReply(int isFavReply) {
        this.isFavReply = isFavReply;
    }

    public int getIdentifyType() {
        return identifyType;
    }

    public void setIdentifyType(int identifyType) {
        this.identifyType = identifyType;
    }

    public int getFavNum() {
        return favNum;
    }

    public void setFavNum(int favNum) {
        this.favNum = favNum;
    }

    public int getTalentStatus() {
        return talentStatus;
    }

    public void setTalentStatus(int talentStatus) {
        this.talentStatus = talentStatus;
    }

    public int getLevel() {
        return level;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public int getApplyType() {
        return applyType;
    }

    public String getBgImage() {
        return bgImage;
    }

    public String getBirthday() {
        return birthday;
    }

    public int getCertedStatus() {
        return certedStatus;
    }

    public String getCity() {
        return city;
    }

    public String getCts() {
        return cts;
    }

    public String getDescription() {
        return description;
    }

    public String getEnterpriseName() {
        return enterpriseName;
    }

    public int getEnterpriseStatus() {
        return enterpriseStatus;
    }

    public int getEnterpriseType() {
        return enterpriseType;
    }

    public int getFansNum() {
        return fansNum;
    }

    public int getGender() {
        return gender;
    }

    public String getHeadImage() {
        return headImage;
    }

    public long getId() {
        return id;
    }

    public String getIdCardBackPicture() {
        return idCardBackPicture;
    }

    public String getIdCardPicture() {
        return idCardPicture;
    }

    public String getIdNo() {
        return idNo;
    }

    public int getLikeNum() {
        return likeNum;
    }

    public String getMobile() {
        return mobile;
    }

    public String getNickName() {
        return nickName;
    }

    public String getNumber() {
        return number;
    }

    public String getProvince() {
        return province;
    }

    public String getRealName() {
        return realName;
    }

    public int getSpuCount() {
        return spuCount;
    }

    public String getTalent() {
        return talent;
    }

    public long getUserId() {
        return userId;
    }

    public int getWorksNum() {
        return worksNum;
    }

    public boolean isSetPwd() {
        return isSetPwd;
    }

    public boolean isBindQq() {
        return isBindQq;
    }

    public boolean isBindWx() {
        return isBindWx;
    }

    public void setApplyType(int applyType) {
        this.applyType = applyType;
    }

    public void setBgImage(String bgImage) {
        this.bgImage = bgImage;
    }

    public void setBindQq(boolean bindQq) {
        isBindQq = bindQq;
    }

    public void setBindWx(boolean bindWx) {
        isBindWx = bindWx;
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

    public void setLikeNum(int likeNum) {
        this.likeNum = likeNum;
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

    public void setProvince(String province) {
        this.province = province;
    }

    public void setRealName(String realName) {
        this.realName = realName;
    }

    public void setSetPwd(boolean setPwd) {
        isSetPwd = setPwd;
    }

    public void setSpuCount(int spuCount) {
        this.spuCount = spuCount;
    }

    public void setTalent(String talent) {
        this.talent = talent;
    }

    public void setUserId(long userId) {
        this.userId = userId;
    }

    public void setWorksNum(int worksNum) {
        this.worksNum = worksNum;
    }

    public int getIsMachine() {
        return isMachine;
    }

    public void setIsMachine(int isMachine) {
        this.isMachine = isMachine;
    }

    public int getIsWifi() {
        return isWifi;
    }

    public void setIsWifi(int isWifi) {
        this.isWifi = isWifi;
    }

    public int getUpNum() {
        return upNum;
    }

    public void setUpNum(int upNum) {
        this.upNum = upNum;
    }
}

/*
 * Holds one user's login profile (counters, text fields, identifiers and a token) as public
 * fields, each mirrored by a getter and setter. The object can be flattened into an Android Parcel
 * and rebuilt from one through CREATOR. writeToParcel and the Parcel constructor must visit the
 * same fields in the same order, because a Parcel carries no field names, only a sequence of
 * values. Booleans travel as single bytes. The all-argument constructor fills every field except
 * status.
 */
package com.melrania.eatcurry.bean.login;

import android.os.Parcel;
import android.os.Parcelable;

public class LoginInfoBean implements Parcelable {
    /**
     * Fields are public, so code may bypass the getters and setters. Neither path validates or
     * converts anything; both read and write the same storage.
     */
    public int age;
    public String city;
    public String description;
    public int fansNum;
    public int favoriteLike;
    public int favoriteLikeNum;
    public int followNum;
    public int followType;
    public int gender;
    public int goodsNum;
    public String headImage;
    public String imageType;
    public int blackListType;
    public long id;
    public String imId;
    public String nickName;
    public long number;
    public String token;
    public String accid;
    public int type;
    public int workNum;
    public boolean hasMobile;
    public int status;

    public String getAccid() {
        return accid;
    }

    public int getAge() {
        return age;
    }

    public int getBlackListType() {
        return blackListType;
    }

    public String getCity() {
        return city;
    }

    public String getDescription() {
        return description;
    }

    public int getFansNum() {
        return fansNum;
    }

    public int getFavoriteLike() {
        return favoriteLike;
    }

    public int getFavoriteLikeNum() {
        return favoriteLikeNum;
    }

    public int getFollowNum() {
        return followNum;
    }

    public int getFollowType() {
        return followType;
    }

    public int getGender() {
        return gender;
    }

    public int getGoodsNum() {
        return goodsNum;
    }

    /**
     * Returns the same field as isHasMobile below, so callers using either accessor naming style
     * see the same value.
     */
    public boolean getHasMobile() {
        return hasMobile;
    }

    public String getHeadImage() {
        return headImage;
    }

    public long getId() {
        return id;
    }

    public String getImId() {
        return imId;
    }

    public String getImageType() {
        return imageType;
    }

    public String getNickName() {
        return nickName;
    }

    public long getNumber() {
        return number;
    }

    public int getStatus() {
        return status;
    }

    public String getToken() {
        return token;
    }

    public int getType() {
        return type;
    }

    public int getWorkNum() {
        return workNum;
    }

    /**
     * Duplicate accessor for hasMobile, identical to getHasMobile.
     */
    public boolean isHasMobile() {
        return hasMobile;
    }

    public void setAccid(String accid) {
        this.accid = accid;
    }

    public void setAge(int age) {
        this.age = age;
    }

    public void setBlackListType(int blackListType) {
        this.blackListType = blackListType;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setFansNum(int fansNum) {
        this.fansNum = fansNum;
    }

    public void setFavoriteLike(int favoriteLike) {
        this.favoriteLike = favoriteLike;
    }

    public void setFavoriteLikeNum(int favoriteLikeNum) {
        this.favoriteLikeNum = favoriteLikeNum;
    }

    public void setFollowNum(int followNum) {
        this.followNum = followNum;
    }

    public void setFollowType(int followType) {
        this.followType = followType;
    }

    public void setGender(int gender) {
        this.gender = gender;
    }

    public void setGoodsNum(int goodsNum) {
        this.goodsNum = goodsNum;
    }

    public void setHasMobile(boolean hasMobile) {
        this.hasMobile = hasMobile;
    }

    public void setHeadImage(String headImage) {
        this.headImage = headImage;
    }

    public void setId(long id) {
        this.id = id;
    }

    public void setImId(String imId) {
        this.imId = imId;
    }

    public void setImageType(String imageType) {
        this.imageType = imageType;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public void setNumber(long number) {
        this.number = number;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setWorkNum(int workNum) {
        this.workNum = workNum;
    }

    @Override
    public int describeContents() {
        // Zero tells Android that the flattened form holds no special objects such as file
        // descriptors; only plain ints, longs, strings and a byte are written.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order here is the wire format. The Parcel constructor reads fields back in
        // exactly this sequence. Inserting, removing or reordering a line in one method without
        // the same change in the other shifts every later value. For example, a string could end
        // up read where an int was written.
        dest.writeInt(this.age);
        dest.writeString(this.city);
        dest.writeString(this.description);
        dest.writeInt(this.fansNum);
        dest.writeInt(this.favoriteLike);
        dest.writeInt(this.favoriteLikeNum);
        dest.writeInt(this.followNum);
        dest.writeInt(this.followType);
        dest.writeInt(this.gender);
        dest.writeInt(this.goodsNum);
        dest.writeString(this.headImage);
        dest.writeString(this.imageType);
        dest.writeInt(this.blackListType);
        dest.writeLong(this.id);
        dest.writeString(this.imId);
        dest.writeString(this.nickName);
        dest.writeLong(this.number);
        dest.writeString(this.token);
        dest.writeString(this.accid);
        dest.writeInt(this.type);
        dest.writeInt(this.workNum);
        // hasMobile is stored as one byte, 1 for true and 0 for false. The reader treats any
        // non-zero byte as true.
        dest.writeByte(this.hasMobile ? (byte) 1 : (byte) 0);
        // status is written last and read last; it is the only field the all-argument constructor
        // does not take.
        dest.writeInt(this.status);
    }

    /**
     * Leaves numeric fields at 0, booleans false and strings null until setters or direct field
     * writes fill them.
     */
    public LoginInfoBean() {
    }

    /**
     * Rebuilds an instance by reading values in the exact order writeToParcel wrote them. Strings
     * written as null come back as null.
     */
    public LoginInfoBean(Parcel in) {
        this.age = in.readInt();
        this.city = in.readString();
        this.description = in.readString();
        this.fansNum = in.readInt();
        this.favoriteLike = in.readInt();
        this.favoriteLikeNum = in.readInt();
        this.followNum = in.readInt();
        this.followType = in.readInt();
        this.gender = in.readInt();
        this.goodsNum = in.readInt();
        this.headImage = in.readString();
        this.imageType = in.readString();
        this.blackListType = in.readInt();
        this.id = in.readLong();
        this.imId = in.readString();
        this.nickName = in.readString();
        this.number = in.readLong();
        this.token = in.readString();
        this.accid = in.readString();
        this.type = in.readInt();
        this.workNum = in.readInt();
        // Converts the stored byte back into a boolean: 0 gives false, anything else gives true.
        this.hasMobile = in.readByte() != 0;
        this.status = in.readInt();
    }

    /**
     * Android's Parcelable contract requires a public static field named CREATOR. The framework
     * uses it to rebuild LoginInfoBean objects and arrays from a Parcel.
     */
    public static final Creator<LoginInfoBean> CREATOR = new Creator<LoginInfoBean>() {
        @Override
        public LoginInfoBean createFromParcel(Parcel source) {
            return new LoginInfoBean(source);
        }

        @Override
        public LoginInfoBean[] newArray(int size) {
            // Returns an array of the requested size whose slots are all null; the framework fills
            // them afterwards.
            return new LoginInfoBean[size];
        }
    };

    /**
     * Takes 22 positional arguments in the same order as the parcel layout, minus status, which
     * stays 0. Many neighbouring parameters share a type, so swapping two ints or two strings
     * still compiles and silently stores values in the wrong fields.
     */
    public LoginInfoBean(int age, String city, String description, int fansNum, int favoriteLike, int favoriteLikeNum, int followNum, int followType, int gender, int goodsNum, String headImage, String imageType, int blackListType, long id, String imId, String nickName, long number, String token, String accid, int type, int workNum, boolean hasMobile) {
        this.age = age;
        this.city = city;
        this.description = description;
        this.fansNum = fansNum;
        this.favoriteLike = favoriteLike;
        this.favoriteLikeNum = favoriteLikeNum;
        this.followNum = followNum;
        this.followType = followType;
        this.gender = gender;
        this.goodsNum = goodsNum;
        this.headImage = headImage;
        this.imageType = imageType;
        this.blackListType = blackListType;
        this.id = id;
        this.imId = imId;
        this.nickName = nickName;
        this.number = number;
        this.token = token;
        this.accid = accid;
        this.type = type;
        this.workNum = workNum;
        this.hasMobile = hasMobile;
    }
}

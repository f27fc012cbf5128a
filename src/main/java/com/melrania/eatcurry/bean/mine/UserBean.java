package com.melrania.eatcurry.bean.mine;

import android.os.Parcel;
import android.os.Parcelable;

import com.melrania.eatcurry.bean.login.DaoSession;

/**
 * The author of a work, as greenDAO stores it (UserBeanDao) and as it travels inside a parcelled
 * ContentBean. followType tells how the current user relates to this one.
 */
public class UserBean implements Parcelable {

    private int fansNum;
    private int followType;
    private boolean followed;
    private String headImage;
    private String smallHeadImage;
    private long id;
    private int identifyType;
    private String name;
    /**
     * The session that loaded or stored this user; not parcelled.
     */
    private transient DaoSession daoSession;
    private transient UserBeanDao myDao;

    public UserBean(int fansNum, int followType, boolean followed, String headImage, String smallHeadImage, long id,
                    int identifyType, String name) {
        this.fansNum = fansNum;
        this.followType = followType;
        this.followed = followed;
        this.headImage = headImage;
        this.smallHeadImage = smallHeadImage;
        this.id = id;
        this.identifyType = identifyType;
        this.name = name;
    }

    public UserBean() {
    }

    protected UserBean(Parcel in) {
        fansNum = in.readInt();
        followType = in.readInt();
        followed = in.readByte() != 0;
        headImage = in.readString();
        smallHeadImage = in.readString();
        id = in.readLong();
        identifyType = in.readInt();
        name = in.readString();
    }

    public static final Creator<UserBean> CREATOR = new Creator<UserBean>() {
        @Override
        public UserBean createFromParcel(Parcel in) {
            return new UserBean(in);
        }

        @Override
        public UserBean[] newArray(int size) {
            return new UserBean[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(fansNum);
        dest.writeInt(followType);
        dest.writeByte((byte) (followed ? 1 : 0));
        dest.writeString(headImage);
        dest.writeString(smallHeadImage);
        dest.writeLong(id);
        dest.writeInt(identifyType);
        dest.writeString(name);
    }

    public int getFansNum() {
        return fansNum;
    }

    public void setFansNum(int fansNum) {
        this.fansNum = fansNum;
    }

    public int getFollowType() {
        return followType;
    }

    public void setFollowType(int followType) {
        this.followType = followType;
    }

    public boolean getFollowed() {
        return followed;
    }

    public void setFollowed(boolean followed) {
        this.followed = followed;
    }

    public String getHeadImage() {
        return headImage;
    }

    public void setHeadImage(String headImage) {
        this.headImage = headImage;
    }

    public String getSmallHeadImage() {
        return smallHeadImage;
    }

    public void setSmallHeadImage(String smallHeadImage) {
        this.smallHeadImage = smallHeadImage;
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public int getIdentifyType() {
        return identifyType;
    }

    public void setIdentifyType(int identifyType) {
        this.identifyType = identifyType;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    /**
     * Called by greenDAO when the entity is attached to a session.
     */
    public void __setDaoSession(DaoSession daoSession) {
        this.daoSession = daoSession;
        myDao = daoSession != null ? daoSession.getUserBeanDao() : null;
    }
}

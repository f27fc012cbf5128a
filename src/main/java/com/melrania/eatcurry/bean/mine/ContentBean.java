/*
 * Models one content item: its media fields, counters, topic, comments, author and selection flag.
 * It serves both as an Android Parcelable and as a greenDAO entity. Parcel writes and reads follow
 * one fixed field order, and the nested TopicBean and CommentListBean flatten themselves the same
 * way. The author relation is resolved lazily: getUser loads a UserBean by userId through the
 * bound DaoSession and remembers which key it loaded in user__resolvedKey. setUser keeps user,
 * userId and that key in step. delete, refresh and update work only after __setDaoSession has
 * bound a non-null session, because they go through myDao.
 */
package com.melrania.eatcurry.bean.mine;

import android.os.Parcel;
import android.os.Parcelable;

import com.melrania.eatcurry.greendao.gen.ContentBeanDao;
import com.melrania.eatcurry.bean.login.DaoSession;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.greendao.DaoException;

public class ContentBean implements Parcelable  {

    /**
     * Reachable through four accessors (getIsSelect, isSelect, setIsSelect, setSelect); all of
     * them read or write this one field.
     */
    public boolean isSelect;
    public int accessControl;
    public int watchedNum;
    public String tag;
    public String description;
    public int weight;
    public int height;
    public long  userId;
    public String extId;
    public boolean favoriteLike;
    public TopicBean topic;
    public List<CommentListBean> commentList;
    /**
     * Boxed Long, so it may be null. The parcel code uses writeValue and readValue, which preserve
     * a null.
     */
    public Long favorite;
    public String address;
    public int comment;
    public String createTime;
    public String file;
    public String topicName;
    public int finishedNum;
    public int goodsId;
    public int width;
    public int worksType;
    public long topicId;
    public long id;
    public String picture;
    public String snapshot;
    public int share;
    public String title;
    /**
     * Cached author. It can disagree with userId until getUser runs with a bound session or
     * setUser is called.
     */
    public UserBean user;
    /**
     * userId for which user was last loaded or set; null means nothing resolved yet. It is
     * transient and not written to the parcel, so a rebuilt or fresh instance starts at null. As a
     * result, the first getUser with a session always queries.
     */
    public transient Long user__resolvedKey;
    public ArrayList<String> pictures;
    public VideoCommentBean videoComment;



    /**
     * Sets only scalar and string fields. topic, commentList, pictures, videoComment, user, extId
     * and the DAO fields stay null. Parameter order differs from the parcel order, so the two must
     * not be confused when adding fields.
     */
    public ContentBean(int accessControl, String address, int comment,
            String createTime, Long favorite, boolean favoriteLike,
            boolean isSelect, String file, String topicName, int finishedNum,
            int goodsId, long topicId, long id, String picture, String snapshot,
            int share, String title, int watchedNum, String tag,
            String description, int weight, int height, long userId, int worksType,
            int width) {
        this.accessControl = accessControl;
        this.address = address;
        this.comment = comment;
        this.createTime = createTime;
        this.favorite = favorite;
        this.favoriteLike = favoriteLike;
        this.isSelect = isSelect;
        this.file = file;
        this.topicName = topicName;
        this.finishedNum = finishedNum;
        this.goodsId = goodsId;
        this.topicId = topicId;
        this.id = id;
        this.picture = picture;
        this.snapshot = snapshot;
        this.share = share;
        this.title = title;
        this.watchedNum = watchedNum;
        this.tag = tag;
        this.description = description;
        this.weight = weight;
        this.height = height;
        this.userId = userId;
        this.worksType = worksType;
        this.width = width;
    }



    /**
     * Leaves every reference field null and numbers at 0; the DAO fields stay unset until
     * __setDaoSession.
     */
    public ContentBean() {
    }





    public int getAccessControl() {
        return accessControl;
    }

    public String getAddress() {
        return address;
    }

    public int getComment() {
        return comment;
    }

    public String getCreateTime() {
        return createTime;
    }

    public Long getFavorite() {
        return favorite;
    }

    public String getFile() {
        return file;
    }

    public int getFinishedNum() {
        return finishedNum;
    }

    public int getGoodsId() {
        return goodsId;
    }

    public int getHeight() {
        return height;
    }

    public long getId() {
        return id;
    }

    public String getPicture() {
        return picture;
    }

    public int getShare() {
        return share;
    }

    public String getTitle() {
        return title;
    }


    public int getWeight() {
        return weight;
    }

    public int getWidth() {
        return width;
    }

    public int getWorksType() {
        return worksType;
    }

    public void setAccessControl(int accessControl) {
        this.accessControl = accessControl;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setComment(int comment) {
        this.comment = comment;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public long getTopicId() {
        return topicId;
    }

    public void setTopicId(long topicId) {
        this.topicId = topicId;
    }

    public String getTopicName() {
        return topicName;
    }

    public void setTopicName(String topicName) {
        this.topicName = topicName;
    }

    public void setFavorite(Long favorite) {
        this.favorite = favorite;
    }

    public void setFile(String file) {
        this.file = file;
    }

    public void setFinishedNum(int finishedNum) {
        this.finishedNum = finishedNum;
    }

    public void setGoodsId(int goodsId) {
        this.goodsId = goodsId;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public void setId(long id) {
        this.id = id;
    }

    public void setPicture(String picture) {
        this.picture = picture;
    }

    public void setShare(int share) {
        this.share = share;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setWeight(int weight) {
        this.weight = weight;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    public void setWorksType(int worksType) {
        this.worksType = worksType;
    }

    public int getWatchedNum() {
        return watchedNum;
    }

    public void setWatchedNum(int watchedNum) {
        this.watchedNum = watchedNum;
    }


    public String getTag() {
        return tag;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    public String getDescription() {
        return description;
    }

    public long getUserId() {
        return userId;
    }

    public void setUserId(long userId) {
        this.userId = userId;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    /**
     * Same value as getFavoriteLike below; both names are kept so either accessor style finds the
     * field.
     */
    public boolean isFavoriteLike() {
        return favoriteLike;
    }

    public boolean getFavoriteLike() {
        return favoriteLike;
    }

    public void setFavoriteLike(boolean favoriteLike) {
        this.favoriteLike = favoriteLike;
    }

    public TopicBean getTopic() {
        return topic;
    }

    public void setTopic(TopicBean topic) {
        this.topic = topic;
    }

    public List<CommentListBean> getCommentList() {
        return commentList;
    }

    public void setCommentList(List<CommentListBean> commentList) {
        this.commentList = commentList;
    }

    /**
     * getIsSelect and isSelect return the same field; setIsSelect and setSelect both assign it.
     */
    public boolean getIsSelect() {
        return isSelect;
    }

    public void setIsSelect(boolean isSelect) {
        this.isSelect = isSelect;
    }

    public boolean isSelect() {
        return isSelect;
    }

    public void setSelect(boolean select) {
        isSelect = select;
    }

    public ArrayList<String> getPictures() {
        return pictures;
    }

    public void setPictures(ArrayList<String> pictures) {
        this.pictures = pictures;
    }

    public String getSnapshot() {
        return snapshot;
    }

    public void setSnapshot(String snapshot) {
        this.snapshot = snapshot;
    }

    public String getExtId() {
        return extId;
    }

    public void setExtId(String extId) {
        this.extId = extId;
    }

    public VideoCommentBean getVideoComment() {
        return videoComment;
    }

    public void setVideoComment(VideoCommentBean videoComment) {
        this.videoComment = videoComment;
    }

    public Long getUser__resolvedKey() {
        return user__resolvedKey;
    }

    public void setUser__resolvedKey(Long user__resolvedKey) {
        this.user__resolvedKey = user__resolvedKey;
    }



    /**
     * Both DAO fields are transient and not written to the parcel, so an unparcelled object is
     * detached. They are normally set together by __setDaoSession. setMyDao and setDaoSession each
     * change only their own field.
     */
    public transient ContentBeanDao myDao;
    public transient DaoSession daoSession;

    public ContentBeanDao getMyDao() {
        return myDao;
    }

    public void setMyDao(ContentBeanDao myDao) {
        this.myDao = myDao;
    }

    public DaoSession getDaoSession() {
        return daoSession;
    }

    public void setDaoSession(DaoSession daoSession) {
        this.daoSession = daoSession;
    }

    /** Loads the user for userId from the session when it is not resolved yet. */
    public UserBean getUser() {
        // Returns the cached user when user__resolvedKey already equals userId. With no session
        // bound, it returns whatever is cached and leaves the key alone, so a later call with a
        // session still loads. Otherwise it loads by userId, and greenDAO's load yields null when
        // no row matches. Example: userId 7 with key 5 loads user 7 and sets the key to 7; the
        // next call with userId 7 skips the query.
        long __key = this.userId;
        // The primitive __key is boxed to Long for equals, so this compares values, not
        // references.
        if (user__resolvedKey == null || !user__resolvedKey.equals(__key)) {
            final DaoSession daoSession = this.daoSession;
            if (daoSession == null) {
                return user;
            } else {
                UserBean userNew = daoSession.getUserBeanDao().load(__key);
                // The query runs outside the lock. Only the pair assignment is synchronized, so
                // another thread never sees a user matched with the wrong key.
                synchronized (this) {
                    user = userNew;
                    user__resolvedKey = __key;
                }
            }
        }
        return user;
    }

    /**
     * Returns the cached user directly, never touching the session or checking userId.
     */
    public UserBean getUserBean() {
            return user;
    }

    public void setUser(UserBean user) {
        // userId is a primitive long and cannot express "no user", so null is rejected with
        // greenDAO's DaoException instead of being stored.
        if (user == null) {
            throw new DaoException(
                    "To-one property 'userId' has not-null constraint; cannot set to-one to null");
        }
        synchronized (this) {
            this.user = user;
            // Copies the new user's id into userId and marks it resolved, so the following getUser
            // returns this object without a query.
            userId = user.getId();
            user__resolvedKey = userId;
        }
    }

    /**
     * Throws DaoException when myDao is null, i.e. before __setDaoSession with a non-null session;
     * refresh and update below follow the same rule.
     */
    public void delete() {
        if (myDao == null) {
            throw new DaoException("Entity is detached from DAO context");
        }
        myDao.delete(this);
    }

    public void refresh() {
        if (myDao == null) {
            throw new DaoException("Entity is detached from DAO context");
        }
        myDao.refresh(this);
    }

    public void update() {
        if (myDao == null) {
            throw new DaoException("Entity is detached from DAO context");
        }
        myDao.update(this);
    }

    /** Binds this entity to a DAO session. */
    public void __setDaoSession(DaoSession daoSession) {
        // Passing null clears both fields and detaches the entity, after which delete, refresh and
        // update throw.
        this.daoSession = daoSession;
        myDao = daoSession != null ? daoSession.getContentBeanDao() : null;
    }

    @Override
    public int describeContents() {
        // Zero: no file descriptors or other special objects are written.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Defines the wire order that the Parcel constructor mirrors line by line. Any field
        // added, removed or moved must change in both places, or every later value is read
        // shifted.
        dest.writeInt(this.accessControl);
        dest.writeString(this.address);
        dest.writeInt(this.comment);
        dest.writeString(this.createTime);
        // writeValue adds a type tag, so a null favorite round-trips as null rather than failing
        // the way writeLong would on unboxing.
        dest.writeValue(this.favorite);
        // Booleans go out as one byte each, 1 for true and 0 for false.
        dest.writeByte(this.favoriteLike ? (byte) 1 : (byte) 0);
        dest.writeByte(this.isSelect ? (byte) 1 : (byte) 0);
        dest.writeString(this.file);
        dest.writeString(this.topicName);
        dest.writeInt(this.finishedNum);
        dest.writeInt(this.goodsId);
        dest.writeLong(this.topicId);
        dest.writeLong(this.id);
        dest.writeString(this.picture);
        dest.writeString(this.snapshot);
        dest.writeInt(this.share);
        dest.writeString(this.title);
        // The nested parcelables (user, videoComment, topic) may be null; Parcel writes a null
        // marker and readParcelable returns null for it.
        dest.writeParcelable(this.user, flags);
        dest.writeInt(this.watchedNum);
        dest.writeString(this.tag);
        dest.writeString(this.description);
        dest.writeInt(this.weight);
        dest.writeInt(this.height);
        // userId is written apart from user, so both are restored. user__resolvedKey is not
        // written, so getUser with a session will reload even when user arrived in the parcel.
        dest.writeLong(this.userId);
        dest.writeParcelable(this.videoComment, flags);
        dest.writeInt(this.worksType);
        dest.writeInt(this.width);
        dest.writeString(this.extId);
        dest.writeParcelable(this.topic, flags);
        // A null commentList or pictures list round-trips as null; createTypedArrayList and
        // createStringArrayList return null for it.
        dest.writeTypedList(this.commentList);
        dest.writeStringList(this.pictures);
    }

    public ContentBean(Parcel in) {
        this.accessControl = in.readInt();
        this.address = in.readString();
        this.comment = in.readInt();
        this.createTime = in.readString();
        // readValue needs a class loader to rebuild the tagged value; the Long class's loader is
        // used.
        this.favorite = (Long) in.readValue(Long.class.getClassLoader());
        this.favoriteLike = in.readByte() != 0;
        this.isSelect = in.readByte() != 0;
        this.file = in.readString();
        this.topicName = in.readString();
        this.finishedNum = in.readInt();
        this.goodsId = in.readInt();
        this.topicId = in.readLong();
        this.id = in.readLong();
        this.picture = in.readString();
        this.snapshot = in.readString();
        this.share = in.readInt();
        this.title = in.readString();
        // Each nested type is read with its own class's loader so Parcel can find the matching
        // CREATOR.
        this.user = in.readParcelable(UserBean.class.getClassLoader());
        this.watchedNum = in.readInt();
        this.tag = in.readString();
        this.description = in.readString();
        this.weight = in.readInt();
        this.height = in.readInt();
        this.userId = in.readLong();
        this.videoComment = in.readParcelable(VideoCommentBean.class.getClassLoader());
        this.worksType = in.readInt();
        this.width = in.readInt();
        this.extId = in.readString();
        this.topic = in.readParcelable(TopicBean.class.getClassLoader());
        // Rebuilds each comment through CommentListBean.CREATOR, matching writeTypedList above.
        this.commentList = in.createTypedArrayList(CommentListBean.CREATOR);
        this.pictures = in.createStringArrayList();
    }

    /**
     * Required static field named CREATOR through which Android rebuilds ContentBean objects from
     * a Parcel.
     */
    public static final Parcelable.Creator<ContentBean> CREATOR = new Parcelable.Creator<ContentBean>() {
        public ContentBean createFromParcel(Parcel source) {
            return new ContentBean(source);
        }

        public ContentBean[] newArray(int size) {
            return new ContentBean[size];
        }
    };
    /**
     * Topic reference carried inside a ContentBean: an id and a name, flattened as a long followed
     * by a string.
     */
    public static class TopicBean implements Parcelable{

        public long id;
        public String name;

        public long getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public void setId(long id) {
            this.id = id;
        }

        public void setName(String name) {
            this.name = name;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // Order must match the Parcel constructor: id first, then name.
            dest.writeLong(this.id);
            dest.writeString(this.name);
        }

        public TopicBean() {
        }

        public TopicBean(Parcel in) {
            this.id = in.readLong();
            this.name = in.readString();
        }

        public static final Creator<TopicBean> CREATOR = new Creator<TopicBean>() {
            @Override
            public TopicBean createFromParcel(Parcel source) {
                return new TopicBean(source);
            }

            @Override
            public TopicBean[] newArray(int size) {
                return new TopicBean[size];
            }
        };
    }
    /**
     * One comment attached to a content item: its text, its id, the commenter's nickName and
     * userId. It parcels in that field order.
     */
    public static class CommentListBean implements Parcelable{

        public String comment;
        public long id;
        public String nickName;
        public long userId;

        public String getComment() {
            return comment;
        }

        public long getId() {
            return id;
        }

        public String getNickName() {
            return nickName;
        }

        public long getUserId() {
            return userId;
        }

        public void setComment(String comment) {
            this.comment = comment;
        }

        public void setId(long id) {
            this.id = id;
        }

        public void setNickName(String nickName) {
            this.nickName = nickName;
        }

        public void setUserId(long userId) {
            this.userId = userId;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // Read back in this exact order by the Parcel constructor below.
            dest.writeString(this.comment);
            dest.writeLong(this.id);
            dest.writeString(this.nickName);
            dest.writeLong(this.userId);
        }

        public CommentListBean() {
        }

        public CommentListBean(Parcel in) {
            this.comment = in.readString();
            this.id = in.readLong();
            this.nickName = in.readString();
            this.userId = in.readLong();
        }

        /**
         * Used by ContentBean's Parcel constructor to rebuild each commentList element.
         */
        public static final Parcelable.Creator<CommentListBean> CREATOR = new Parcelable.Creator<CommentListBean>() {
            @Override
            public CommentListBean createFromParcel(Parcel source) {
                return new CommentListBean(source);
            }

            @Override
            public CommentListBean[] newArray(int size) {
                return new CommentListBean[size];
            }
        };
    }
}

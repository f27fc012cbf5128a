/*
 * Maps UserBean objects to the eight-column USER_BEAN table and back, with the same scheme as
 * ContentBeanDao. Each property ordinal is the zero-based cursor position in readEntity and, plus
 * one, the statement parameter in bindValues. The primary key is the long id at ordinal 5, stored
 * in column _id. ContentBeanDao's joined queries read these columns after their own, handing an
 * offset to the readers here. The two-argument constructor keeps the DaoSession that attachEntity
 * passes on to each entity.
 */
package com.melrania.eatcurry.bean.mine;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.melrania.eatcurry.bean.login.DaoSession;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.DatabaseStatement;

/**
 * The key type Long matches the primitive id read at position 5.
 */
public class UserBeanDao extends AbstractDao<UserBean, Long> {

    public static final String TABLENAME = "USER_BEAN";

    public UserBeanDao(org.greenrobot.greendao.internal.DaoConfig config) {
        super(config);
    }
    
    public UserBeanDao(org.greenrobot.greendao.internal.DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
        // Kept for attachEntity; the one-argument constructor leaves it null.
        this.daoSession = daoSession;
    }

    public DaoSession daoSession;

    @Override
    public final void attachEntity(UserBean entity) {
        super.attachEntity(entity);
        // Every attached user receives the session given to the constructor, after the base
        // class's own attach step.
        entity.__setDaoSession(daoSession);
    }

    @Override
    public final void bindValues(SQLiteStatement stmt, UserBean entity) {
        // Cleared first so that headImage, smallHeadImage and name, which are bound only when
        // non-null, end up NULL rather than holding the previous entity's values.
        stmt.clearBindings();
        stmt.bindLong(1, entity.getFansNum());
        stmt.bindLong(2, entity.getFollowType());
        // followed is stored as 1 or 0 and read back as true for any non-zero value.
        stmt.bindLong(3, entity.getFollowed() ? 1L: 0L);
 
        String headImage = entity.getHeadImage();
        if (headImage != null) {
            stmt.bindString(4, headImage);
        }
 
        String smallHeadImage = entity.getSmallHeadImage();
        if (smallHeadImage != null) {
            stmt.bindString(5, smallHeadImage);
        }
        // id goes to parameter 6 because it is ordinal 5, so an insert writes the entity's own id
        // into _id.
        stmt.bindLong(6, entity.getId());
        stmt.bindLong(7, entity.getIdentifyType());
 
        String name = entity.getName();
        if (name != null) {
            stmt.bindString(8, name);
        }
    }

    @Override
    public final void bindValues(DatabaseStatement stmt, UserBean entity) {
        // Must keep the same indexes as the SQLiteStatement version above.
        stmt.clearBindings();
        stmt.bindLong(1, entity.getFansNum());
        stmt.bindLong(2, entity.getFollowType());
        stmt.bindLong(3, entity.getFollowed() ? 1L: 0L);
 
        String headImage = entity.getHeadImage();
        if (headImage != null) {
            stmt.bindString(4, headImage);
        }
 
        String smallHeadImage = entity.getSmallHeadImage();
        if (smallHeadImage != null) {
            stmt.bindString(5, smallHeadImage);
        }
        stmt.bindLong(6, entity.getId());
        stmt.bindLong(7, entity.getIdentifyType());
 
        String name = entity.getName();
        if (name != null) {
            stmt.bindString(8, name);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // id sits at ordinal 5, so in ContentBeanDao's join the user key is read at the passed
        // offset plus 5.
        return cursor.getLong(offset + 5);
    }    

    @Override
    public UserBean readEntity(Cursor cursor, int offset) {
        // Nullable String columns go through isNull; the other columns are NOT NULL and are read
        // straight into primitives.
        UserBean entity = new UserBean( //
            cursor.getInt(offset + 0), // fansNum
            cursor.getInt(offset + 1), // followType
            cursor.getShort(offset + 2) != 0, // followed
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // headImage
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // smallHeadImage
            cursor.getLong(offset + 5), // id
            cursor.getInt(offset + 6), // identifyType
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7) // name
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, UserBean entity, int offset) {
        entity.setFansNum(cursor.getInt(offset + 0));
        entity.setFollowType(cursor.getInt(offset + 1));
        entity.setFollowed(cursor.getShort(offset + 2) != 0);
        entity.setHeadImage(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setSmallHeadImage(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setId(cursor.getLong(offset + 5));
        entity.setIdentifyType(cursor.getInt(offset + 6));
        entity.setName(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
     }
    
    @Override
    public final Long updateKeyAfterInsert(UserBean entity, long rowId) {
        // _id is INTEGER PRIMARY KEY, so the row id SQLite returns is the new _id, which is copied
        // into the entity.
        entity.setId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(UserBean entity) {
        // A null entity gives a null key instead of an exception.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(UserBean entity) {
        // Always throws, for any entity.
        throw new UnsupportedOperationException("Unsupported for entities with a non-null key");
    }

    @Override
    public final boolean isEntityUpdateable() {
        return true;
    }
    

    /** Properties of entity UserBean.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        public final static Property FansNum = new Property(0, int.class, "fansNum", false, "FANS_NUM");
        public final static Property FollowType = new Property(1, int.class, "followType", false, "FOLLOW_TYPE");
        public final static Property Followed = new Property(2, boolean.class, "followed", false, "FOLLOWED");
        public final static Property HeadImage = new Property(3, String.class, "headImage", false, "HEAD_IMAGE");
        public final static Property SmallHeadImage = new Property(4, String.class, "smallHeadImage", false, "SMALL_HEAD_IMAGE");
        /**
         * The only property flagged as the primary key; ContentBeanDao's join compares USER_ID
         * with this _id column.
         */
        public final static Property Id = new Property(5, long.class, "id", true, "_id");
        public final static Property IdentifyType = new Property(6, int.class, "identifyType", false, "IDENTIFY_TYPE");
        public final static Property Name = new Property(7, String.class, "name", false, "NAME");
    }


    /** Creates the underlying database table. */
    public static void createTable(org.greenrobot.greendao.database.Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // The column order must match the ordinals in Properties; only the three String fields may
        // be NULL.
        db.execSQL("CREATE TABLE " + constraint + "\"USER_BEAN\" (" + //
                "\"FANS_NUM\" INTEGER NOT NULL ," + // 0: fansNum
                "\"FOLLOW_TYPE\" INTEGER NOT NULL ," + // 1: followType
                "\"FOLLOWED\" INTEGER NOT NULL ," + // 2: followed
                "\"HEAD_IMAGE\" TEXT," + // 3: headImage
                "\"SMALL_HEAD_IMAGE\" TEXT," + // 4: smallHeadImage
                "\"_id\" INTEGER PRIMARY KEY NOT NULL ," + // 5: id
                "\"IDENTIFY_TYPE\" INTEGER NOT NULL ," + // 6: identifyType
                "\"NAME\" TEXT);"); // 7: name
    }

    /** Drops the underlying database table. */
    public static void dropTable(org.greenrobot.greendao.database.Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"USER_BEAN\"";
        db.execSQL(sql);
    }

}

/*
 * Maps LoginInfoBean objects to rows of the LOGIN_INFO_BEAN table and back. Column order is fixed
 * by the ordinals in Properties, and the CREATE statement, the 1-based bind indexes and the cursor
 * offsets all follow it. A column added or moved must therefore be changed in each of them
 * together. Writes go through either bindValues and reads through readKey and the two readEntity
 * methods. After an insert, the row id is written back into the entity as its key.
 */
package com.melrania.eatcurry.bean.login;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.DatabaseStatement;

/** 
 * DAO for table "LOGIN_INFO_BEAN".
*/
public class LoginInfoBeanDao extends AbstractDao<LoginInfoBean, Long> {

    /**
     * The table name is also spelled out inside the quoted SQL of createTable and dropTable, so a
     * rename has to touch those strings too.
     */
    public static final String TABLENAME = "LOGIN_INFO_BEAN";

    /**
     * Properties of entity LoginInfoBean.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * The first number is the column's ordinal, which is also its position in the table and
         * its offset in a cursor row. The boolean marks the primary key, and the last string is
         * the SQL column name used by query builders.
         */
        public final static Property Age = new Property(0, int.class, "age", false, "AGE");
        public final static Property City = new Property(1, String.class, "city", false, "CITY");
        public final static Property Description = new Property(2, String.class, "description", false, "DESCRIPTION");
        public final static Property FansNum = new Property(3, int.class, "fansNum", false, "FANS_NUM");
        public final static Property FavoriteLike = new Property(4, int.class, "favoriteLike", false, "FAVORITE_LIKE");
        public final static Property FavoriteLikeNum = new Property(5, int.class, "favoriteLikeNum", false, "FAVORITE_LIKE_NUM");
        public final static Property FollowNum = new Property(6, int.class, "followNum", false, "FOLLOW_NUM");
        public final static Property FollowType = new Property(7, int.class, "followType", false, "FOLLOW_TYPE");
        public final static Property Gender = new Property(8, int.class, "gender", false, "GENDER");
        public final static Property GoodsNum = new Property(9, int.class, "goodsNum", false, "GOODS_NUM");
        public final static Property HeadImage = new Property(10, String.class, "headImage", false, "HEAD_IMAGE");
        public final static Property ImageType = new Property(11, String.class, "imageType", false, "IMAGE_TYPE");
        public final static Property BlackListType = new Property(12, int.class, "blackListType", false, "BLACK_LIST_TYPE");
        /**
         * The key sits at ordinal 13, not 0, and its column is named _id. readKey reads the key
         * from this position.
         */
        public final static Property Id = new Property(13, long.class, "id", true, "_id");
        public final static Property ImId = new Property(14, String.class, "imId", false, "IM_ID");
        public final static Property NickName = new Property(15, String.class, "nickName", false, "NICK_NAME");
        public final static Property Number = new Property(16, long.class, "number", false, "NUMBER");
        public final static Property Token = new Property(17, String.class, "token", false, "TOKEN");
        public final static Property Accid = new Property(18, String.class, "accid", false, "ACCID");
        public final static Property Type = new Property(19, int.class, "type", false, "TYPE");
        public final static Property WorkNum = new Property(20, int.class, "workNum", false, "WORK_NUM");
    }


    /**
     * Without a session the DAO has no DaoSession to work with; DaoSession itself uses the
     * two-argument constructor.
     */
    public LoginInfoBeanDao(org.greenrobot.greendao.internal.DaoConfig config) {
        super(config);
    }
    
    public LoginInfoBeanDao(org.greenrobot.greendao.internal.DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(org.greenrobot.greendao.database.Database db, boolean ifNotExists) {
        // With ifNotExists true an existing table is kept as is. With false, as
        // DaoMaster.OpenHelper.onCreate passes, an existing table makes execSQL throw.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Primitive int and long fields are NOT NULL columns, while String fields may hold NULL.
        // As an INTEGER PRIMARY KEY, _id is SQLite's row id, so the row id an insert returns
        // equals this column.
        db.execSQL("CREATE TABLE " + constraint + "\"LOGIN_INFO_BEAN\" (" +
                "\"AGE\" INTEGER NOT NULL ," + // 0: age
                "\"CITY\" TEXT," + // 1: city
                "\"DESCRIPTION\" TEXT," + // 2: description
                "\"FANS_NUM\" INTEGER NOT NULL ," + // 3: fansNum
                "\"FAVORITE_LIKE\" INTEGER NOT NULL ," + // 4: favoriteLike
                "\"FAVORITE_LIKE_NUM\" INTEGER NOT NULL ," + // 5: favoriteLikeNum
                "\"FOLLOW_NUM\" INTEGER NOT NULL ," + // 6: followNum
                "\"FOLLOW_TYPE\" INTEGER NOT NULL ," + // 7: followType
                "\"GENDER\" INTEGER NOT NULL ," + // 8: gender
                "\"GOODS_NUM\" INTEGER NOT NULL ," + // 9: goodsNum
                "\"HEAD_IMAGE\" TEXT," + // 10: headImage
                "\"IMAGE_TYPE\" TEXT," + // 11: imageType
                "\"BLACK_LIST_TYPE\" INTEGER NOT NULL ," + // 12: blackListType
                "\"_id\" INTEGER PRIMARY KEY NOT NULL UNIQUE ," + // 13: id
                "\"IM_ID\" TEXT," + // 14: imId
                "\"NICK_NAME\" TEXT," + // 15: nickName
                "\"NUMBER\" INTEGER NOT NULL ," + // 16: number
                "\"TOKEN\" TEXT," + // 17: token
                "\"ACCID\" TEXT," + // 18: accid
                "\"TYPE\" INTEGER NOT NULL ," + // 19: type
                "\"WORK_NUM\" INTEGER NOT NULL );"); // 20: workNum
    }

    /** Drops the underlying database table. */
    public static void dropTable(org.greenrobot.greendao.database.Database db, boolean ifExists) {
        // IF EXISTS lets the drop run on a database where the table was never created.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"LOGIN_INFO_BEAN\"";
        db.execSQL(sql);
    }

    @Override
    public final void bindValues(DatabaseStatement stmt, LoginInfoBean entity) {
        // Statements are reused for many entities, so the old bindings are cleared first. A null
        // string is then simply left unbound, which SQLite reads as NULL, instead of keeping the
        // previous entity's value.
        stmt.clearBindings();
        // Bind indexes are 1-based, one more than the property ordinal. For example, Age (ordinal
        // 0) goes to 1 and Id (ordinal 13) goes to 14, matching the column order of createTable.
        stmt.bindLong(1, entity.getAge());
 
        String city = entity.getCity();
        if (city != null) {
            stmt.bindString(2, city);
        }
 
        String description = entity.getDescription();
        if (description != null) {
            stmt.bindString(3, description);
        }
        // int values are widened to long for bindLong. NOT NULL columns are always bound, so a
        // field never set is stored as 0.
        stmt.bindLong(4, entity.getFansNum());
        stmt.bindLong(5, entity.getFavoriteLike());
        stmt.bindLong(6, entity.getFavoriteLikeNum());
        stmt.bindLong(7, entity.getFollowNum());
        stmt.bindLong(8, entity.getFollowType());
        stmt.bindLong(9, entity.getGender());
        stmt.bindLong(10, entity.getGoodsNum());
 
        String headImage = entity.getHeadImage();
        if (headImage != null) {
            stmt.bindString(11, headImage);
        }
 
        String imageType = entity.getImageType();
        if (imageType != null) {
            stmt.bindString(12, imageType);
        }
        stmt.bindLong(13, entity.getBlackListType());
        // The key is always bound from the entity's primitive id, so the stored _id is whatever id
        // the entity holds at the time.
        stmt.bindLong(14, entity.getId());
 
        String imId = entity.getImId();
        if (imId != null) {
            stmt.bindString(15, imId);
        }
 
        String nickName = entity.getNickName();
        if (nickName != null) {
            stmt.bindString(16, nickName);
        }
        stmt.bindLong(17, entity.getNumber());
 
        String token = entity.getToken();
        if (token != null) {
            stmt.bindString(18, token);
        }
 
        String accid = entity.getAccid();
        if (accid != null) {
            stmt.bindString(19, accid);
        }
        stmt.bindLong(20, entity.getType());
        stmt.bindLong(21, entity.getWorkNum());
    }

    @Override
    public final void bindValues(SQLiteStatement stmt, LoginInfoBean entity) {
        stmt.clearBindings();
        stmt.bindLong(1, entity.getAge());
 
        String city = entity.getCity();
        if (city != null) {
            stmt.bindString(2, city);
        }
 
        String description = entity.getDescription();
        if (description != null) {
            stmt.bindString(3, description);
        }
        stmt.bindLong(4, entity.getFansNum());
        stmt.bindLong(5, entity.getFavoriteLike());
        stmt.bindLong(6, entity.getFavoriteLikeNum());
        stmt.bindLong(7, entity.getFollowNum());
        stmt.bindLong(8, entity.getFollowType());
        stmt.bindLong(9, entity.getGender());
        stmt.bindLong(10, entity.getGoodsNum());
 
        String headImage = entity.getHeadImage();
        if (headImage != null) {
            stmt.bindString(11, headImage);
        }
 
        String imageType = entity.getImageType();
        if (imageType != null) {
            stmt.bindString(12, imageType);
        }
        stmt.bindLong(13, entity.getBlackListType());
        stmt.bindLong(14, entity.getId());
 
        String imId = entity.getImId();
        if (imId != null) {
            stmt.bindString(15, imId);
        }
 
        String nickName = entity.getNickName();
        if (nickName != null) {
            stmt.bindString(16, nickName);
        }
        stmt.bindLong(17, entity.getNumber());
 
        String token = entity.getToken();
        if (token != null) {
            stmt.bindString(18, token);
        }
 
        String accid = entity.getAccid();
        if (accid != null) {
            stmt.bindString(19, accid);
        }
        stmt.bindLong(20, entity.getType());
        stmt.bindLong(21, entity.getWorkNum());
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // A cursor row holds this entity's columns starting at offset, so the key (ordinal 13) is
        // read at offset + 13; with offset 0 that is column 13.
        return cursor.getLong(offset + 13);
    }    

    @Override
    public LoginInfoBean readEntity(Cursor cursor, int offset) {
        // Only TEXT columns are checked with isNull, since the NOT NULL numeric columns always
        // hold a value. Arguments are passed in ordinal order, so the constructor's parameter
        // order must match Properties.
        LoginInfoBean entity = new LoginInfoBean(
            cursor.getInt(offset + 0), // age
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // city
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // description
            cursor.getInt(offset + 3), // fansNum
            cursor.getInt(offset + 4), // favoriteLike
            cursor.getInt(offset + 5), // favoriteLikeNum
            cursor.getInt(offset + 6), // followNum
            cursor.getInt(offset + 7), // followType
            cursor.getInt(offset + 8), // gender
            cursor.getInt(offset + 9), // goodsNum
            cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10), // headImage
            cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11), // imageType
            cursor.getInt(offset + 12), // blackListType
            cursor.getLong(offset + 13), // id
            cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14), // imId
            cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15), // nickName
            cursor.getLong(offset + 16), // number
            cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17), // token
            cursor.isNull(offset + 18) ? null : cursor.getString(offset + 18), // accid
            cursor.getInt(offset + 19), // type
            cursor.getInt(offset + 20), // workNum
            false // hasMobile, which the table does not keep
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, LoginInfoBean entity, int offset) {
        entity.setAge(cursor.getInt(offset + 0));
        entity.setCity(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setDescription(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setFansNum(cursor.getInt(offset + 3));
        entity.setFavoriteLike(cursor.getInt(offset + 4));
        entity.setFavoriteLikeNum(cursor.getInt(offset + 5));
        entity.setFollowNum(cursor.getInt(offset + 6));
        entity.setFollowType(cursor.getInt(offset + 7));
        entity.setGender(cursor.getInt(offset + 8));
        entity.setGoodsNum(cursor.getInt(offset + 9));
        entity.setHeadImage(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
        entity.setImageType(cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11));
        entity.setBlackListType(cursor.getInt(offset + 12));
        entity.setId(cursor.getLong(offset + 13));
        entity.setImId(cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14));
        entity.setNickName(cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15));
        entity.setNumber(cursor.getLong(offset + 16));
        entity.setToken(cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17));
        entity.setAccid(cursor.isNull(offset + 18) ? null : cursor.getString(offset + 18));
        entity.setType(cursor.getInt(offset + 19));
        entity.setWorkNum(cursor.getInt(offset + 20));
     }
    
    @Override
    public final Long updateKeyAfterInsert(LoginInfoBean entity, long rowId) {
        // Because _id is the row id alias, the row id SQLite returns is the stored key, so it is
        // written into the entity and returned. For example, an insert that lands as row 7 leaves
        // entity.getId() at 7.
        entity.setId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(LoginInfoBean entity) {
        // A null entity yields a null key; otherwise the primitive id is boxed to Long.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override    
    public final boolean isEntityUpdateable() {
        return true;
    }
    
    @Override
    public boolean hasKey(LoginInfoBean entity) {
        throw new UnsupportedOperationException("Unsupported for entities with a non-null key");
    }
}

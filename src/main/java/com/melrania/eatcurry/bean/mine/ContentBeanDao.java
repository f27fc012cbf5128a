/*
 * Maps ContentBean objects to rows of the CONTENT_BEAN SQLite table through greenDAO, and rows
 * back to objects. Each of the 23 properties has one ordinal. That ordinal is the zero-based
 * cursor position read by readEntity, and one less than the statement parameter written by
 * bindValues. It is also the column order in createTable, so these lists must change together. The
 * deep-load methods join USER_BEAN so that one cursor row holds the content columns followed by
 * the user columns. They reach UserBeanDao through the DaoSession kept by the two-argument
 * constructor. A compiled query for one user's rows is built once and shared by all callers.
 */
package com.melrania.eatcurry.bean.mine;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.melrania.eatcurry.bean.login.DaoSession;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.SqlUtils;
import org.greenrobot.greendao.query.Query;
import org.greenrobot.greendao.query.QueryBuilder;
import org.greenrobot.greendao.query.WhereCondition;

/**
 * The key type is Long, matching the id property, which is read from column position 12 and is the
 * table's primary key.
 */
public class ContentBeanDao extends AbstractDao<ContentBean, Long> {

    /**
     * The same name is also written out literally in createTable, dropTable and the FROM clause of
     * getSelectDeep.
     */
    public static final String TABLENAME = "CONTENT_BEAN";

    /**
     * This leaves daoSession null, while the deep-load methods call daoSession.getUserBeanDao()
     * and need the two-argument constructor.
     */
    public ContentBeanDao(org.greenrobot.greendao.internal.DaoConfig config) {
        super(config);
    }
    
    public ContentBeanDao(org.greenrobot.greendao.internal.DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
        // Kept so that attachEntity and the USER_BEAN join can reach the session after
        // construction.
        this.daoSession = daoSession;
    }

    public DaoSession daoSession;

    @Override
    public final void attachEntity(ContentBean entity) {
        // Runs after the base class's own attach step, so every entity attached through this DAO
        // carries the session passed to the constructor.
        super.attachEntity(entity);
        entity.__setDaoSession(daoSession);
    }

    @Override
    public final void bindValues(SQLiteStatement stmt, ContentBean entity) {
        // Clearing first matters because the nullable fields below are bound only when non-null; a
        // skipped parameter then stays NULL instead of keeping the value bound for the previous
        // entity on a reused statement.
        stmt.clearBindings();
        // The parameter index is the property ordinal plus one: accessControl (ordinal 0) goes to
        // parameter 1, and id (ordinal 12) goes to parameter 13.
        stmt.bindLong(1, entity.getAccessControl());
 
        String address = entity.getAddress();
        if (address != null) {
            stmt.bindString(2, address);
        }
        stmt.bindLong(3, entity.getComment());
 
        String createTime = entity.getCreateTime();
        if (createTime != null) {
            stmt.bindString(4, createTime);
        }
 
        // Favorite is a boxed Long, so among the integer fields it alone can be stored as NULL,
        // matching the FAVORITE column, which has no NOT NULL.
        Long favorite = entity.getFavorite();
        if (favorite != null) {
            stmt.bindLong(5, favorite);
        }
        // Booleans are stored as 1 or 0, and readEntity turns any non-zero value back into true.
        stmt.bindLong(6, entity.getFavoriteLike() ? 1L: 0L);
        stmt.bindLong(7, entity.getIsSelect() ? 1L: 0L);
 
        String file = entity.getFile();
        if (file != null) {
            stmt.bindString(8, file);
        }
 
        String topicName = entity.getTopicName();
        if (topicName != null) {
            stmt.bindString(9, topicName);
        }
        stmt.bindLong(10, entity.getFinishedNum());
        stmt.bindLong(11, entity.getGoodsId());
        stmt.bindLong(12, entity.getTopicId());
        // The id is bound like any other column, so an insert writes the entity's own id into _id.
        stmt.bindLong(13, entity.getId());
 
        String picture = entity.getPicture();
        if (picture != null) {
            stmt.bindString(14, picture);
        }
 
        String snapshot = entity.getSnapshot();
        if (snapshot != null) {
            stmt.bindString(15, snapshot);
        }
        stmt.bindLong(16, entity.getShare());
 
        String title = entity.getTitle();
        if (title != null) {
            stmt.bindString(17, title);
        }
        stmt.bindLong(18, entity.getWatchedNum());
 
        String tag = entity.getTag();
        if (tag != null) {
            stmt.bindString(19, tag);
        }
 
        String description = entity.getDescription();
        if (description != null) {
            stmt.bindString(20, description);
        }
        stmt.bindLong(21, entity.getWeight());
        stmt.bindLong(22, entity.getHeight());
        // userId is the link to USER_BEAN._id that the deep join and the per-user query rely on.
        stmt.bindLong(23, entity.getUserId());
    }

    @Override
    public final void bindValues(DatabaseStatement stmt, ContentBean entity) {
        stmt.clearBindings();
        stmt.bindLong(1, entity.getAccessControl());
 
        String address = entity.getAddress();
        if (address != null) {
            stmt.bindString(2, address);
        }
        stmt.bindLong(3, entity.getComment());
 
        String createTime = entity.getCreateTime();
        if (createTime != null) {
            stmt.bindString(4, createTime);
        }
 
        Long favorite = entity.getFavorite();
        if (favorite != null) {
            stmt.bindLong(5, favorite);
        }
        stmt.bindLong(6, entity.getFavoriteLike() ? 1L: 0L);
        stmt.bindLong(7, entity.getIsSelect() ? 1L: 0L);
 
        String file = entity.getFile();
        if (file != null) {
            stmt.bindString(8, file);
        }
 
        String topicName = entity.getTopicName();
        if (topicName != null) {
            stmt.bindString(9, topicName);
        }
        stmt.bindLong(10, entity.getFinishedNum());
        stmt.bindLong(11, entity.getGoodsId());
        stmt.bindLong(12, entity.getTopicId());
        stmt.bindLong(13, entity.getId());
 
        String picture = entity.getPicture();
        if (picture != null) {
            stmt.bindString(14, picture);
        }
 
        String snapshot = entity.getSnapshot();
        if (snapshot != null) {
            stmt.bindString(15, snapshot);
        }
        stmt.bindLong(16, entity.getShare());
 
        String title = entity.getTitle();
        if (title != null) {
            stmt.bindString(17, title);
        }
        stmt.bindLong(18, entity.getWatchedNum());
 
        String tag = entity.getTag();
        if (tag != null) {
            stmt.bindString(19, tag);
        }
 
        String description = entity.getDescription();
        if (description != null) {
            stmt.bindString(20, description);
        }
        stmt.bindLong(21, entity.getWeight());
        stmt.bindLong(22, entity.getHeight());
        stmt.bindLong(23, entity.getUserId());
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // The offset is plus 12 because id is ordinal 12; offset lets the same reader work when
        // this table's columns do not start at position 0.
        return cursor.getLong(offset + 12);
    }    

    @Override
    public ContentBean readEntity(Cursor cursor, int offset) {
        // The arguments follow the property ordinals. Nullable object columns go through isNull,
        // so SQL NULL becomes Java null; NOT NULL columns are read directly into primitives.
        ContentBean entity = new ContentBean( //
            cursor.getInt(offset + 0), // accessControl
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // address
            cursor.getInt(offset + 2), // comment
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // createTime
            cursor.isNull(offset + 4) ? null : cursor.getLong(offset + 4), // favorite
            cursor.getShort(offset + 5) != 0, // favoriteLike
            cursor.getShort(offset + 6) != 0, // isSelect
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // file
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // topicName
            cursor.getInt(offset + 9), // finishedNum
            cursor.getInt(offset + 10), // goodsId
            cursor.getLong(offset + 11), // topicId
            cursor.getLong(offset + 12), // id
            cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13), // picture
            cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14), // snapshot
            cursor.getInt(offset + 15), // share
            cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16), // title
            cursor.getInt(offset + 17), // watchedNum
            cursor.isNull(offset + 18) ? null : cursor.getString(offset + 18), // tag
            cursor.isNull(offset + 19) ? null : cursor.getString(offset + 19), // description
            cursor.getInt(offset + 20), // weight
            cursor.getInt(offset + 21), // height
            cursor.getLong(offset + 22) // userId
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, ContentBean entity, int offset) {
        entity.setAccessControl(cursor.getInt(offset + 0));
        entity.setAddress(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setComment(cursor.getInt(offset + 2));
        entity.setCreateTime(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setFavorite(cursor.isNull(offset + 4) ? null : cursor.getLong(offset + 4));
        entity.setFavoriteLike(cursor.getShort(offset + 5) != 0);
        entity.setIsSelect(cursor.getShort(offset + 6) != 0);
        entity.setFile(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setTopicName(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setFinishedNum(cursor.getInt(offset + 9));
        entity.setGoodsId(cursor.getInt(offset + 10));
        entity.setTopicId(cursor.getLong(offset + 11));
        entity.setId(cursor.getLong(offset + 12));
        entity.setPicture(cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13));
        entity.setSnapshot(cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14));
        entity.setShare(cursor.getInt(offset + 15));
        entity.setTitle(cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16));
        entity.setWatchedNum(cursor.getInt(offset + 17));
        entity.setTag(cursor.isNull(offset + 18) ? null : cursor.getString(offset + 18));
        entity.setDescription(cursor.isNull(offset + 19) ? null : cursor.getString(offset + 19));
        entity.setWeight(cursor.getInt(offset + 20));
        entity.setHeight(cursor.getInt(offset + 21));
        entity.setUserId(cursor.getLong(offset + 22));
     }
    
    @Override
    public final Long updateKeyAfterInsert(ContentBean entity, long rowId) {
        // The new row id is written back into the entity and returned as its key. Because _id is
        // declared INTEGER PRIMARY KEY, SQLite's row id and _id are the same value.
        entity.setId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(ContentBean entity) {
        // A null entity yields a null key instead of an exception.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(ContentBean entity) {
        // Always throws, for any entity, including null.
        throw new UnsupportedOperationException("Unsupported for entities with a non-null key");
    }

    @Override
    public final boolean isEntityUpdateable() {
        // Returning true lets the base class run update calls for this entity type.
        return true;
    }
    
    /**
     * Cache for the joined SELECT text; it is built on the first getSelectDeep call and reused
     * afterwards.
     */
    public String selectDeep;
    
    public String getSelectDeep() {
        if (selectDeep == null) {
            // The result has the form SELECT T.<content columns>,T0.<user columns> FROM
            // CONTENT_BEAN T LEFT JOIN USER_BEAN T0 ON T."USER_ID"=T0."_id". It ends with a
            // trailing space, so callers append their clause directly.
            StringBuilder builder = new StringBuilder("SELECT ");
            SqlUtils.appendColumns(builder, "T", getAllColumns());
            builder.append(',');
            SqlUtils.appendColumns(builder, "T0", daoSession.getUserBeanDao().getAllColumns());
            builder.append(" FROM CONTENT_BEAN T");
            // LEFT JOIN keeps content rows whose USER_ID has no matching user; the user columns of
            // such rows come back NULL.
            builder.append(" LEFT JOIN USER_BEAN T0 ON T.\"USER_ID\"=T0.\"_id\"");
            builder.append(' ');
            selectDeep = builder.toString();
        }
        return selectDeep;
    }
    
    public ContentBean loadCurrentDeep(Cursor cursor, boolean lock) {
        // Content columns start at position 0 and the user columns follow right after them. The
        // user reader therefore gets offset 23 and finds the user's _id at 23 + 5 = 28.
        ContentBean entity = loadCurrent(cursor, 0, lock);
        int offset = getAllColumns().length;

        UserBean user = loadCurrentOther(daoSession.getUserBeanDao(), cursor, offset);
        // setUser is skipped when no user is read, which leaves the entity's user as it was.
        if(user != null) {
            entity.setUser(user);
        }

        return entity;    
    }
 
    public ContentBean loadDeep(Long key) {
        // The WHERE built below compares a single key column, so the base class check for one
        // primary key must pass first.
        assertSinglePk();
        // A null key returns null without running a query.
        if (key == null) {
            return null;
        }

        StringBuilder builder = new StringBuilder(getSelectDeep());
        builder.append("WHERE ");
        // Appends an equality test with a ? placeholder for the primary-key column _id, qualified
        // with T; the key string below is its only argument.
        SqlUtils.appendColumnsEqValue(builder, "T", getPkColumns());
        String sql = builder.toString();
        
        String[] keyArray = new String[] { key.toString() };
        Cursor cursor = db.rawQuery(sql, keyArray);
        
        try {
            // Zero rows return null. More than one row throws with the count, because isLast right
            // after moveToFirst is true only when exactly one row came back.
            boolean available = cursor.moveToFirst();
            if (!available) {
                return null;
            } else if (!cursor.isLast()) {
                throw new IllegalStateException("Expected unique result, but count was " + cursor.getCount());
            }
            // lock is true here because no outer code has locked the identity scope for this
            // single read.
            return loadCurrentDeep(cursor, true);
        } finally {
            // The cursor is closed on every path, including the throw above.
            cursor.close();
        }
    }
    
    /** Reads all available rows from the given cursor and returns a list of new ContentBean objects. */
    public List<ContentBean> loadAllDeepFromCursor(Cursor cursor) {
        int count = cursor.getCount();
        List<ContentBean> list = new ArrayList<ContentBean>(count);
        
        if (cursor.moveToFirst()) {
            // The identity scope is locked once for the whole batch and given room for count
            // entries. Each row below is then loaded with lock false instead of locking per row.
            if (identityScope != null) {
                identityScope.lock();
                identityScope.reserveRoom(count);
            }
            try {
                do {
                    list.add(loadCurrentDeep(cursor, false));
                } while (cursor.moveToNext());
            } finally {
                // Unlocking in finally keeps the scope usable if a row fails to load. This method
                // leaves the cursor open; loadDeepAllAndCloseCursor closes it.
                if (identityScope != null) {
                    identityScope.unlock();
                }
            }
        }
        return list;
    }
    
    public List<ContentBean> loadDeepAllAndCloseCursor(Cursor cursor) {
        try {
            return loadAllDeepFromCursor(cursor);
        } finally {
            cursor.close();
        }
    }
    

    /** A raw-style query where you can pass any WHERE clause and arguments. */
    public List<ContentBean> queryDeep(String where, String... selectionArg) {
        // where is appended verbatim after the select's trailing space, so it must start with its
        // own keyword, e.g. queryDeep("WHERE T.TITLE=?", "x"). Both tables have an _id column, so
        // an unqualified _id is ambiguous and needs a T or T0 prefix.
        Cursor cursor = db.rawQuery(getSelectDeep() + where, selectionArg);
        return loadDeepAllAndCloseCursor(cursor);
    }
 
    /** Internal query to resolve the "userBean_ContentBeans" to-many relationship of UserBean. */
    public List<ContentBean> _queryUserBean_ContentBeans(long userId) {
        // Synchronizing on the DAO lets only one thread build and store the shared query; later
        // callers find it already set.
        synchronized (this) {
            if (userBean_ContentBeansQuery == null) {
                QueryBuilder<ContentBean> queryBuilder = queryBuilder();
                // The value given here is only a placeholder for parameter 0, which each call
                // replaces with the requested user id.
                queryBuilder.where(Properties.UserId.eq((Object)null), new WhereCondition[0]);
                userBean_ContentBeansQuery = queryBuilder.build();
            }
        }
        // forCurrentThread returns a copy bound to the calling thread, so setting the parameter
        // here does not change a query another thread is running.
        Query<ContentBean> query = userBean_ContentBeansQuery.forCurrentThread();
        query.setParameter(0, userId);
        return query.list();
    }

    /**
     * Shared compiled query for _queryUserBean_ContentBeans; it stays null until the first call.
     */
    public Query<ContentBean> userBean_ContentBeansQuery;

    /** Properties of entity ContentBean.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        /**
         * Each ordinal here is the cursor position used by readEntity and one less than the
         * parameter index used by bindValues.
         */
        public final static Property AccessControl = new Property(0, int.class, "accessControl", false, "ACCESS_CONTROL");
        public final static Property Address = new Property(1, String.class, "address", false, "ADDRESS");
        public final static Property Comment = new Property(2, int.class, "comment", false, "COMMENT");
        public final static Property CreateTime = new Property(3, String.class, "createTime", false, "CREATE_TIME");
        public final static Property Favorite = new Property(4, Long.class, "favorite", false, "FAVORITE");
        public final static Property FavoriteLike = new Property(5, boolean.class, "favoriteLike", false, "FAVORITE_LIKE");
        public final static Property IsSelect = new Property(6, boolean.class, "isSelect", false, "IS_SELECT");
        public final static Property File = new Property(7, String.class, "file", false, "FILE");
        public final static Property TopicName = new Property(8, String.class, "topicName", false, "TOPIC_NAME");
        public final static Property FinishedNum = new Property(9, int.class, "finishedNum", false, "FINISHED_NUM");
        public final static Property GoodsId = new Property(10, int.class, "goodsId", false, "GOODS_ID");
        public final static Property TopicId = new Property(11, long.class, "topicId", false, "TOPIC_ID");
        /**
         * The only property flagged as the primary key. Its column name is _id, which the deep
         * join and loadDeep refer to.
         */
        public final static Property Id = new Property(12, long.class, "id", true, "_id");
        public final static Property Picture = new Property(13, String.class, "picture", false, "PICTURE");
        public final static Property Snapshot = new Property(14, String.class, "snapshot", false, "SNAPSHOT");
        public final static Property Share = new Property(15, int.class, "share", false, "SHARE");
        public final static Property Title = new Property(16, String.class, "title", false, "TITLE");
        public final static Property WatchedNum = new Property(17, int.class, "watchedNum", false, "WATCHED_NUM");
        public final static Property Tag = new Property(18, String.class, "tag", false, "TAG");
        public final static Property Description = new Property(19, String.class, "description", false, "DESCRIPTION");
        public final static Property Weight = new Property(20, int.class, "weight", false, "WEIGHT");
        public final static Property Height = new Property(21, int.class, "height", false, "HEIGHT");
        public final static Property UserId = new Property(22, long.class, "userId", false, "USER_ID");
    }


    /** Creates the underlying database table. */
    public static void createTable(org.greenrobot.greendao.database.Database db, boolean ifNotExists) {
        // With ifNotExists, the statement does nothing when the table already exists instead of
        // failing.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // The column order must match the property ordinals. Primitive fields are declared NOT
        // NULL, while the String fields and the boxed favorite may hold NULL.
        db.execSQL("CREATE TABLE " + constraint + "\"CONTENT_BEAN\" (" + //
                "\"ACCESS_CONTROL\" INTEGER NOT NULL ," + // 0: accessControl
                "\"ADDRESS\" TEXT," + // 1: address
                "\"COMMENT\" INTEGER NOT NULL ," + // 2: comment
                "\"CREATE_TIME\" TEXT," + // 3: createTime
                "\"FAVORITE\" INTEGER," + // 4: favorite
                "\"FAVORITE_LIKE\" INTEGER NOT NULL ," + // 5: favoriteLike
                "\"IS_SELECT\" INTEGER NOT NULL ," + // 6: isSelect
                "\"FILE\" TEXT," + // 7: file
                "\"TOPIC_NAME\" TEXT," + // 8: topicName
                "\"FINISHED_NUM\" INTEGER NOT NULL ," + // 9: finishedNum
                "\"GOODS_ID\" INTEGER NOT NULL ," + // 10: goodsId
                "\"TOPIC_ID\" INTEGER NOT NULL ," + // 11: topicId
                "\"_id\" INTEGER PRIMARY KEY NOT NULL UNIQUE ," + // 12: id
                "\"PICTURE\" TEXT," + // 13: picture
                "\"SNAPSHOT\" TEXT," + // 14: snapshot
                "\"SHARE\" INTEGER NOT NULL ," + // 15: share
                "\"TITLE\" TEXT," + // 16: title
                "\"WATCHED_NUM\" INTEGER NOT NULL ," + // 17: watchedNum
                "\"TAG\" TEXT," + // 18: tag
                "\"DESCRIPTION\" TEXT," + // 19: description
                "\"WEIGHT\" INTEGER NOT NULL ," + // 20: weight
                "\"HEIGHT\" INTEGER NOT NULL ," + // 21: height
                "\"USER_ID\" INTEGER NOT NULL );"); // 22: userId
    }

    /** Drops the underlying database table. */
    public static void dropTable(org.greenrobot.greendao.database.Database db, boolean ifExists) {
        // With ifExists, a missing table is not an error.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"CONTENT_BEAN\"";
        db.execSQL(sql);
    }

}

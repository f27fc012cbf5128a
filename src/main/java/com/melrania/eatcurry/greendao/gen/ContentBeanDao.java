/*
 * Maps ContentBean objects to rows of the CONTENT_BEAN table through greenDAO's AbstractDao, with
 * the long id field as the key stored in column _id. Properties fixes each field's column ordinal;
 * createTable declares the columns in that same order, bindValues writes them to statement slots
 * at ordinal plus one, and readEntity and readKey read them back from a cursor at offset plus
 * ordinal. Deep loading runs a SELECT that left-joins USER_BEAN on USER_ID, reads the entity from
 * the first 25 columns and a UserBean from the columns after them, and attaches it with setUser.
 * The DaoSession given to the two-argument constructor is kept both for attaching to entities and
 * for reaching the UserBean DAO.
 */
package com.melrania.eatcurry.greendao.gen;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.melrania.eatcurry.bean.mine.ContentBean;
import com.melrania.eatcurry.bean.mine.UserBean;

import java.util.ArrayList;
import java.util.List;

import com.melrania.eatcurry.bean.login.DaoSession;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;
import org.greenrobot.greendao.internal.SqlUtils;
import org.greenrobot.greendao.query.Query;
import org.greenrobot.greendao.query.QueryBuilder;

/**
* DAO for table "CONTENT_BEAN".
*/
public class ContentBeanDao extends AbstractDao<ContentBean, Long> {

    public static final String TABLENAME = "CONTENT_BEAN";

    /**
     * Properties of entity ContentBean.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        /**
         * The first Property argument is the column ordinal: it is the cursor position read in
         * readEntity and, plus one, the bind slot in bindValues, so reordering here means changing
         * createTable, both bindValues methods and both readEntity methods together.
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
         * Id is the only property flagged as primary key, and its column is _id rather than ID;
         * readKey and the deep-load join both depend on ordinal 12 and that column name.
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
        public final static Property WorksType = new Property(23, int.class, "worksType", false, "WORKS_TYPE");
        public final static Property Width = new Property(24, int.class, "width", false, "WIDTH");
    }

    /**
     * Built once, lazily, by queryByUserId while holding this DAO's lock, then shared; each thread
     * works on its own copy from forCurrentThread.
     */
    public Query<ContentBean> userQuery;
    /**
     * Stays null when the one-argument constructor is used.
     */
    public DaoSession daoSession;

    /**
     * With this constructor daoSession is null, so attachEntity hands null to each entity and
     * getSelectSql throws NullPointerException when it asks the session for the UserBean DAO.
     */
    public ContentBeanDao(DaoConfig config) {
        super(config);
    }

    public ContentBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
        this.daoSession = daoSession;
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true, creating over an existing table is a no-op instead of an SQL
        // error.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Columns are declared in ordinal order, so a SELECT of all columns lines up with the
        // offsets used in readEntity; primitive fields get NOT NULL while String and Long fields
        // may hold NULL.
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
                "\"USER_ID\" INTEGER NOT NULL ," + // 22: userId
                "\"WORKS_TYPE\" INTEGER NOT NULL ," + // 23: worksType
                "\"WIDTH\" INTEGER NOT NULL );"); // 24: width
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists false, dropping a table that is not there raises an SQL error.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"CONTENT_BEAN\"";
        db.execSQL(sql);
    }

    @Override
    public final void bindValues(DatabaseStatement stmt, ContentBean entity) {
        // Clearing first matters because null strings are skipped below: a slot left unbound is
        // written as NULL, whereas without the clear it would keep the value bound for the
        // previous entity.
        stmt.clearBindings();
        // Bind slots are one-based, so each slot is the Property ordinal plus one; accessControl,
        // ordinal 0, goes to slot 1.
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
 
        // favorite is the only boxed number, so it alone among the numeric columns can be stored
        // as NULL.
        Long favorite = entity.getFavorite();
        if (favorite != null) {
            stmt.bindLong(5, favorite);
        }
        // Booleans are stored as 1 or 0; readEntity turns any nonzero value back into true.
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
        // The primitive id is always bound, so an inserted row takes the entity's own id as its
        // key, 0 included, rather than one picked by SQLite.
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
        stmt.bindLong(24, entity.getWorksType());
        stmt.bindLong(25, entity.getWidth());
    }

    @Override
    public final void bindValues(SQLiteStatement stmt, ContentBean entity) {
        // Same slot layout as the DatabaseStatement version above; the two must be kept in step
        // when columns change.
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
        stmt.bindLong(24, entity.getWorksType());
        stmt.bindLong(25, entity.getWidth());
    }

    @Override
    public final void attachEntity(ContentBean entity) {
        super.attachEntity(entity);
        // Gives the entity the session from the constructor, which is null if the one-argument
        // constructor was used.
        entity.__setDaoSession(daoSession);
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // 12 is the ordinal of Id, so with a column offset of 25 the key is read from cursor
        // column 37.
        return cursor.getLong(offset + 12);
    }    

    @Override
    public ContentBean readEntity(Cursor cursor, int offset) {
        // Nullable columns are checked with isNull first so SQL NULL becomes Java null; NOT NULL
        // columns are read directly. Arguments must follow the ContentBean constructor's parameter
        // order, which here is the ordinal order.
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
            cursor.getLong(offset + 22), // userId
            cursor.getInt(offset + 23), // worksType
            cursor.getInt(offset + 24) // width
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, ContentBean entity, int offset) {
        // Refreshes an existing instance in place using the same offsets as the constructor-based
        // read, so both methods change together.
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
        entity.setWorksType(cursor.getInt(offset + 23));
        entity.setWidth(cursor.getInt(offset + 24));
     }
    
    @Override
    public final Long updateKeyAfterInsert(ContentBean entity, long rowId) {
        // Copies the row id SQLite reports for the insert into the entity, which keeps the object
        // and its key in the identity scope in agreement.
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
        throw new UnsupportedOperationException("Unsupported for entities with a non-null key");
    }

    @Override
    public final boolean isEntityUpdateable() {
        return true;
    }
    
    /** Internal query selecting the entities that belong to the given user id. */
    public List<ContentBean> queryByUserId(long userId) {
        // Locking on the DAO ensures the shared query is built only once even if several threads
        // call this at the same time.
        synchronized (this) {
            if (userQuery == null) {
                QueryBuilder<ContentBean> queryBuilder = queryBuilder();
                // The null is only a placeholder that becomes parameter 0; the real id is set per
                // call below.
                queryBuilder.where(Properties.UserId.eq((Object) null));
                userQuery = queryBuilder.build();
            }
        }
        // A per-thread copy lets concurrent callers set different user ids without overwriting
        // each other's parameter.
        Query<ContentBean> query = userQuery.forCurrentThread();
        query.setParameter(0, userId);
        // For userId 7 this returns every row whose USER_ID is 7, or an empty list when none
        // match.
        return query.list();
    }
    /**
     * Cached text of the join select, filled on first use by getSelectSql.
     */
    public String selectSql;

    /** Select statement joining the user columns to the entity columns. */
    public String getSelectSql() {
        // Not synchronized: two threads may both build the string, but they build identical text,
        // so either assignment gives the same result.
        if (selectSql == null) {
            StringBuilder builder = new StringBuilder("SELECT ");
            // T aliases this table and T0 the user table; entity columns come first so the user
            // columns start at index getAllColumns().length.
            SqlUtils.appendColumns(builder, "T", getAllColumns());
            builder.append(',');
            SqlUtils.appendColumns(builder, "T0", daoSession.getUserBeanDao().getAllColumns());
            builder.append(" FROM CONTENT_BEAN T");
            // A left join keeps content rows that have no matching user, with NULL in every user
            // column.
            builder.append(" LEFT JOIN USER_BEAN T0 ON T.\"USER_ID\"=T0.\"_id\"");
            // The trailing space lets callers append a clause such as WHERE directly.
            builder.append(' ');
            selectSql = builder.toString();
        }
        return selectSql;
    }

    public ContentBean loadCurrentDeep(Cursor cursor, boolean lock) {
        // Reads the entity from the columns starting at 0, going through the identity scope with
        // the requested locking.
        ContentBean entity = loadCurrent(cursor, 0, lock);
        // the user columns follow the entity's own columns
        int si = getAllColumns().length;
        // si is 25 here, the number of ContentBean columns, so the UserBean is read from cursor
        // column 25 onward.
        UserBean user = loadCurrentOther(daoSession.getUserBeanDao(), cursor, si);
        // When no UserBean comes back, setUser is not called and the entity's user is left as it
        // was.
        if (user != null) {
            entity.setUser(user);
        }
        return entity;
    }    

    public ContentBean loadDeep(Long key) {
        // Makes sure the table has a single primary-key column before building a WHERE clause on
        // it.
        assertSinglePk();
        if (key == null) {
            return null;
        }
        StringBuilder builder = new StringBuilder(getSelectSql());
        builder.append("WHERE ");
        // Appends T."_id"=? so the key matches only this table's id column and not the joined user
        // id.
        SqlUtils.appendColumnsEqValue(builder, "T", getPkColumns());
        final String sql = builder.toString();
        // The key is passed as a string argument bound to the ? rather than spliced into the SQL
        // text.
        final String[] keyArray = new String[]{key.toString()};
        Cursor cursor = db.rawQuery(sql, keyArray);
        try {
            if (cursor.moveToFirst()) {
                // A key matching two rows gives count 2 and this exception, since exactly one row
                // is expected.
                if (!cursor.isLast()) {
                    throw new IllegalStateException("Expected unique result, but count was " + cursor.getCount());
                }
                // Locks the identity scope for this single read because no outer lock is held.
                return loadCurrentDeep(cursor, true);
            } else {
                return null;
            }
        } finally {
            // Closes the cursor on every path, including the exception path above.
            cursor.close();
        }
    }

    public List<ContentBean> loadAllDeepFromCursor(Cursor cursor) {
        int count = cursor.getCount();
        // Sized to the row count so the list does not grow while filling.
        List<ContentBean> list = new ArrayList<ContentBean>(count);
        if (cursor.moveToFirst()) {
            // The identity scope is locked once for the whole batch and room reserved for count
            // entries, instead of locking per row.
            if (identityScope != null) {
                identityScope.lock();
                identityScope.reserveRoom(count);
            }
            try {
                do {
                    // Passes false because the scope is already locked above.
                    list.add(loadCurrentDeep(cursor, false));
                } while (cursor.moveToNext());
            } finally {
                // Unlocks in finally so a row that throws does not leave the scope locked.
                if (identityScope != null) {
                    identityScope.unlock();
                }
            }
        }
        // An empty cursor yields an empty list and the identity scope is never touched.
        return list;
    }
    
    public List<ContentBean> loadDeepAllAndCloseCursor(Cursor cursor) {
        // Closes the cursor whether loading succeeds or throws, so callers must not reuse it.
        try {
            return loadAllDeepFromCursor(cursor);
        } finally {
            cursor.close();
        }
    }
    

    /** A raw-style query where you can pass any WHERE clause and arguments. */
    public List<ContentBean> queryDeep(String where, String... selectionArg) {
        // The where text is appended straight after the select and its trailing space, so it must
        // begin with a keyword such as WHERE; for example queryDeep("WHERE T.\"USER_ID\"=?", "7")
        // fills the ? with the string 7 and returns each match with its user attached.
        Cursor cursor = db.rawQuery(getSelectSql() + where, selectionArg);
        return loadDeepAllAndCloseCursor(cursor);
    }

}

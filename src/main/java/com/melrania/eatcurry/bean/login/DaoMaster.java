/*
 * Ties the three entity DAOs to one database schema. Static helpers create or drop all their
 * tables, and the open helpers run those on first open or on a version change. The constructor
 * registers each DAO class so newSession can hand its configuration map to a DaoSession. A typical
 * path is DevOpenHelper opening the database, a DaoMaster wrapping it, and a session giving out
 * the DAOs.
 */
package com.melrania.eatcurry.bean.login;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import com.melrania.eatcurry.greendao.gen.ContentBeanDao;
import com.melrania.eatcurry.bean.mine.UserBeanDao;

import org.greenrobot.greendao.AbstractDaoMaster;
import org.greenrobot.greendao.database.StandardDatabase;
import org.greenrobot.greendao.identityscope.IdentityScopeType;

/**
 * Master of DAO (schema version 1): knows all DAOs.
*/
public class DaoMaster extends AbstractDaoMaster {
    /**
     * Passed to every open helper. Raising it makes the platform call onUpgrade on an older
     * database, which DevOpenHelper answers by wiping all tables.
     */
    public static final int SCHEMA_VERSION = 1;

    /** Creates underlying database table using DAOs. */
    public static void createAllTables(org.greenrobot.greendao.database.Database db, boolean ifNotExists) {
        LoginInfoBeanDao.createTable(db, ifNotExists);
        ContentBeanDao.createTable(db, ifNotExists);
        UserBeanDao.createTable(db, ifNotExists);
    }
    
    /** Drops underlying database table using DAOs. */
    public static void dropAllTables(org.greenrobot.greendao.database.Database db, boolean ifExists) {
        LoginInfoBeanDao.dropTable(db, ifExists);
        ContentBeanDao.dropTable(db, ifExists);
        UserBeanDao.dropTable(db, ifExists);
    }
    
    public static abstract class OpenHelper extends org.greenrobot.greendao.database.DatabaseOpenHelper {
        public OpenHelper(Context context, String name) {
            super(context, name, SCHEMA_VERSION);
        }

        public OpenHelper(Context context, String name, SQLiteDatabase.CursorFactory factory) {
            super(context, name, factory, SCHEMA_VERSION);
        }

        @Override
        public void onCreate(org.greenrobot.greendao.database.Database db) {
            Log.i("greenDAO", "Creating tables for schema version " + SCHEMA_VERSION);
            // This runs only when the database file is new, so ifNotExists is false. A table that
            // already exists makes the CREATE fail instead of being silently kept.
            createAllTables(db, false);
        }
    }
    
    /** Drops all tables on upgrade. */
    public static class DevOpenHelper extends OpenHelper {
        public DevOpenHelper(Context context, String name) {
            super(context, name);
        }

        public DevOpenHelper(Context context, String name, SQLiteDatabase.CursorFactory factory) {
            super(context, name, factory);
        }

        @Override
        public void onUpgrade(org.greenrobot.greendao.database.Database db, int oldVersion, int newVersion) {
            Log.i("greenDAO", "Upgrading schema from version " + oldVersion + " to " + newVersion + " by dropping all tables");
            // IF EXISTS keeps the drop from failing on a table the old schema lacked. onCreate
            // then rebuilds the tables empty, so every stored row is lost.
            dropAllTables(db, true);
            onCreate(db);
        }
    }

    public DaoMaster(SQLiteDatabase db) {
        this(new StandardDatabase(db));
    }

    public DaoMaster(org.greenrobot.greendao.database.Database db) {
        super(db, SCHEMA_VERSION);
        // DaoSession looks up each of these classes in daoConfigMap and clones the entry, so a DAO
        // missing here would give it null.
        registerDaoClass(LoginInfoBeanDao.class);
        registerDaoClass(ContentBeanDao.class);
        registerDaoClass(UserBeanDao.class);
    }
    
    @Override
    public DaoSession newSession() {
        return new DaoSession(db, IdentityScopeType.Session, daoConfigMap);
    }
    
    @Override
    public DaoSession newSession(IdentityScopeType type) {
        return new DaoSession(db, type, daoConfigMap);
    }
    
    public static DaoSession newDevSession(Context context, String dbName) {
        org.greenrobot.greendao.database.Database db = new DaoMaster.DevOpenHelper(context, dbName).getWritableDb();
        DaoSession daoSession = new DaoMaster(db).newSession();
        return daoSession;
    }
    
}

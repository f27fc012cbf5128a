/*
 * Holds one session's DAOs. For each of the three tables it copies the master's shared DaoConfig,
 * gives the copy its own identity scope of the requested type, builds the DAO on it, and registers
 * the DAO under its entity class. clear empties those scopes, so later reads go back to the
 * database.
 */
package com.melrania.eatcurry.bean.login;

import com.melrania.eatcurry.bean.mine.ContentBean;
import com.melrania.eatcurry.greendao.gen.ContentBeanDao;
import com.melrania.eatcurry.bean.mine.UserBean;
import com.melrania.eatcurry.bean.mine.UserBeanDao;

import java.util.Map;

import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.internal.DaoConfig;

public class DaoSession extends AbstractDaoSession {
    
    public final DaoConfig loginInfoBeanDaoConfig;
    public final DaoConfig contentBeanDaoConfig;
    public final DaoConfig userBeanDaoConfig;

    public final LoginInfoBeanDao loginInfoBeanDao;
    public final ContentBeanDao contentBeanDao;
    public final UserBeanDao userBeanDao;

    public DaoSession(org.greenrobot.greendao.database.Database db, IdentityScopeType type, Map<Class<? extends org.greenrobot.greendao.AbstractDao<?, ?>>, DaoConfig>
            daoConfigMap) {
        super(db);
        
        // Cloning keeps this session's cache apart. The map is shared by every session the same
        // DaoMaster creates, so initialising its entries directly would let sessions share cached
        // entities.
        loginInfoBeanDaoConfig = daoConfigMap.get(LoginInfoBeanDao.class).clone();
        loginInfoBeanDaoConfig.initIdentityScope(type);

        contentBeanDaoConfig = daoConfigMap.get(ContentBeanDao.class).clone();
        contentBeanDaoConfig.initIdentityScope(type);

        userBeanDaoConfig = daoConfigMap.get(UserBeanDao.class).clone();
        userBeanDaoConfig.initIdentityScope(type);

        loginInfoBeanDao = new LoginInfoBeanDao(loginInfoBeanDaoConfig, this);
        contentBeanDao = new ContentBeanDao(contentBeanDaoConfig, this);
        userBeanDao = new UserBeanDao(userBeanDaoConfig, this);

        // Maps the entity class to its DAO so the session's generic calls by entity type find the
        // right table.
        registerDao(LoginInfoBean.class, loginInfoBeanDao);
        registerDao(ContentBean.class, contentBeanDao);
        registerDao(UserBean.class, userBeanDao);
    }
    
    public void clear() {
        loginInfoBeanDaoConfig.clearIdentityScope();
        contentBeanDaoConfig.clearIdentityScope();
        userBeanDaoConfig.clearIdentityScope();
    }

    public ContentBeanDao getContentBeanDao() {
        return contentBeanDao;
    }

    public LoginInfoBeanDao getLoginInfoBeanDao() {
        return loginInfoBeanDao;
    }

    public UserBeanDao getUserBeanDao() {
        return userBeanDao;
    }
}

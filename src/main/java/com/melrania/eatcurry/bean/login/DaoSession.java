package com.melrania.eatcurry.bean.login;

import com.melrania.eatcurry.bean.mine.ContentBean;
import com.melrania.eatcurry.bean.mine.ContentBeanDao;
import com.melrania.eatcurry.bean.mine.UserBean;
import com.melrania.eatcurry.bean.mine.UserBeanDao;

import java.util.Map;

import r.b.b.c_2;
import r.b.b.n.d_2;
import r.b.b.o.a_2;

public class DaoSession extends c_2 {
    
    public final a_2 loginInfoBeanDaoConfig;
    public final a_2 contentBeanDaoConfig;
    public final a_2 userBeanDaoConfig;

    public final LoginInfoBeanDao loginInfoBeanDao;
    public final ContentBeanDao contentBeanDao;
    public final UserBeanDao userBeanDao;

    public DaoSession(r.b.b.m.a_2 db, d_2 type, Map<Class<? extends r.b.b.a_2<?, ?>>, a_2>
            daoConfigMap) {
        super(db);
        
        // The entry is cloned so the call below changes only this session's copy, not the shared
        // map entry. This throws NullPointerException if DaoMaster never registered the DAO class.
        loginInfoBeanDaoConfig = daoConfigMap.get(LoginInfoBeanDao.class).clone();
        loginInfoBeanDaoConfig.a(type);

        contentBeanDaoConfig = daoConfigMap.get(ContentBeanDao.class).clone();
        contentBeanDaoConfig.a(type);

        userBeanDaoConfig = daoConfigMap.get(UserBeanDao.class).clone();
        userBeanDaoConfig.a(type);

        loginInfoBeanDao = new LoginInfoBeanDao(loginInfoBeanDaoConfig, this);
        contentBeanDao = new ContentBeanDao(contentBeanDaoConfig, this);
        userBeanDao = new UserBeanDao(userBeanDaoConfig, this);

        registerDao(LoginInfoBean.class, loginInfoBeanDao);
        registerDao(ContentBean.class, contentBeanDao);
        registerDao(UserBean.class, userBeanDao);
    }
    
    /**
     * This covers exactly the three configs above. A new DAO needs its own line here.
     */
    public void clear() {
        loginInfoBeanDaoConfig.a();
        contentBeanDaoConfig.a();
        userBeanDaoConfig.a();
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

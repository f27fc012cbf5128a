package app.util;

import com.melrania.eatcurry.bean.BaseObjectBean;

import app.api.HttpClient;

import g.a.a1.b_2;
import g.a.s0.d.a_2;
import g.a.t0.f_2;

/**
 * 配置用户与用户之间的关注关注状态
 */
public class FollowUtils {

    /**
     * 设置用户关注状态 是否关注，user_id
     */
    public static void setFollowStatus(boolean is_follow, long user_id) {
        synchronized (CommentUtil.class) {
            (is_follow ? HttpClient.getInstance().createService().followUser(user_id)
                    : HttpClient.getInstance().createService().unfollowUser(user_id))
                    .O5(g.a.f1.b_2.d())
                    .l4(a_2.c())
                    .l(new b_2<BaseObjectBean>() {
                        @Override
                        public void e(@f_2 BaseObjectBean baseObjectBean) {
                            if (baseObjectBean.getCode() != 0) {
                                f.o.a.m_2.r(baseObjectBean.getMessage());
                            }
                        }

                        @Override
                        public void onError(@f_2 Throwable e) {
                            f.o.a.m_2.r(e.getMessage());
                        }

                        @Override
                        public void onComplete() {
                        }
                    });
        }
    }
}

package app.util;

import android.content.Context;
import android.widget.EditText;

import com.melrania.eatcurry.bean.BaseObjectBean;
import com.melrania.eatcurry.bean.CommentBean;
import com.melrania.eatcurry.bean.ReplyViewBean;
import com.melrania.eatcurry.bean.WorksListBean;
import com.melrania.eatcurry.bean.event.UserCenterEvent;

import app.api.HttpClient;

import g.a.a1.b_2;
import g.a.s0.d.a_2;
import g.a.t0.f_2;

import java.util.ArrayList;
import java.util.HashMap;

public class CommentUtil {
    public static void toggleStar(boolean add, long id) {
        synchronized (CommentUtil.class) {
            (add ? HttpClient.getInstance().createService().addStar(id)
                    : HttpClient.getInstance().createService().cancelStar(id))
                    .O5(g.a.f1.b_2.d()).l4(a_2.c()).l(new b_2<BaseObjectBean>() {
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

    public static void toggleFollow(boolean add, long id) {
        synchronized (CommentUtil.class) {
            (add ? HttpClient.getInstance().createService().addFollow(id)
                    : HttpClient.getInstance().createService().cancelFollow(id))
                    .O5(g.a.f1.b_2.d()).l4(a_2.c()).l(new b_2<BaseObjectBean>() {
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

    public static void toggleUserRelation(boolean deal, long id) {
        EventBusUtils.post(new UserCenterEvent(id, deal ? 101 : 102));
        synchronized (CommentUtil.class) {
            (deal ? HttpClient.getInstance().createService().addUserRelation(id)
                    : HttpClient.getInstance().createService().cancelUserRelation(id))
                    .O5(g.a.f1.b_2.d()).l4(a_2.c()).l(new b_2<BaseObjectBean>() {
                @Override
                public void e(@f_2 BaseObjectBean baseObjectBean) {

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

    public static void postComment(Context context, String comment, EditText etReply, WorksListBean workBean) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("comment", comment);
        map.put("parentId", 0);
        map.put("worksId", workBean.getWorksId());
        map.put("isAuthor", workBean.getUserId() == UserSession.getUserId());
        HttpClient.getInstance().createService().addComment(map)
                .O5(g.a.f1.b_2.d())
                .l4(a_2.c())
                .l(new b_2<BaseObjectBean<HashMap<String, Long>>>() {
                    @Override
                    public void e(@f_2 BaseObjectBean<HashMap<String, Long>> baseObjectBean) {
                        if (baseObjectBean.getCode() == 0) {
                            HashMap<String, Long> data = baseObjectBean.getData();
                            long replyId = 0;
                            if (data.containsKey("replyId")) {
                                replyId = data.get("replyId");
                            }
                            etReply.setText("");
                            CommentBean commentBean = new CommentBean();
                            commentBean.setAuthor(workBean.getUserId() == UserSession.getUserId());
                            commentBean.setComment(comment);
                            commentBean.setParentId(0L);
                            commentBean.setUserId(UserSession.getUserId());
                            commentBean.setHeadImage(UserSession.getHeadImage());
                            commentBean.setNickname(UserSession.getNickName());
                            commentBean.setReplyId(replyId);
                            ArrayList<ReplyViewBean> replyViewList = workBean.getReplyViewList();
                            if (replyViewList == null) {
                                replyViewList = new ArrayList<>();
                            }
                            ReplyViewBean replyViewBean = new ReplyViewBean(comment, UserSession.getNickName());
                            replyViewList.add(0, replyViewBean);
                            workBean.setReplyViewList(replyViewList);
                            workBean.setReplyNum(workBean.getReplyNum() + 1);
                            EventBusUtils.post(workBean);
                        } else {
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

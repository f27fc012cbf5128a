/*
 * Wraps social actions against the HTTP service: adding or removing a favorite on a work, a reply
 * or a user, and posting a top-level comment on a work. Each call picks its request, runs it on
 * RxJava's io scheduler and handles the result on the main thread. A nonzero response code or a
 * network error is shown as a toast carrying the message. The user toggle and successful comments
 * also post events through EventBusUtils so other screens can update.
 */
package app.util;

import android.content.Context;
import android.widget.EditText;

import com.melrania.eatcurry.bean.BaseObjectBean;
import com.melrania.eatcurry.bean.CommentBean;
import com.melrania.eatcurry.bean.ReplyViewBean;
import com.melrania.eatcurry.bean.WorksListBean;
import com.melrania.eatcurry.bean.event.UserCenterEvent;

import app.api.HttpClient;

import io.reactivex.observers.DefaultObserver;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;

import java.util.ArrayList;
import java.util.HashMap;

public class CommentUtil {
    /**
     * add picks favoriteWorks, otherwise cleanWorksFavorite; success gives no feedback.
     */
    public static void toggleStar(boolean add, long id) {
        // The class lock is held only while the request is chosen and subscribed; the call itself
        // runs later on an io thread.
        synchronized (CommentUtil.class) {
            (add ? HttpClient.getInstance().createService().favoriteWorks(id)
                    : HttpClient.getInstance().createService().cleanWorksFavorite(id))
                    .subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new DefaultObserver<BaseObjectBean>() {
                @Override
                public void onNext(@NonNull BaseObjectBean baseObjectBean) {
                    if (baseObjectBean.getCode() != 0) {
                        app.util.ToastUtils.show(baseObjectBean.getMessage());
                    }
                }

                @Override
                public void onError(@NonNull Throwable e) {
                    app.util.ToastUtils.show(e.getMessage());
                }

                @Override
                public void onComplete() {
                }
            });
        }
    }

    /**
     * Same pattern as toggleStar, for a reply: favoriteReply when add is true, cleanReplyFavorites
     * otherwise.
     */
    public static void toggleFollow(boolean add, long id) {
        synchronized (CommentUtil.class) {
            (add ? HttpClient.getInstance().createService().favoriteReply(id)
                    : HttpClient.getInstance().createService().cleanReplyFavorites(id))
                    .subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new DefaultObserver<BaseObjectBean>() {
                @Override
                public void onNext(@NonNull BaseObjectBean baseObjectBean) {
                    if (baseObjectBean.getCode() != 0) {
                        app.util.ToastUtils.show(baseObjectBean.getMessage());
                    }
                }

                @Override
                public void onError(@NonNull Throwable e) {
                    app.util.ToastUtils.show(e.getMessage());
                }

                @Override
                public void onComplete() {
                }
            });
        }
    }

    /**
     * Tells listeners of the new state before the server answers, then reverts if the server
     * refuses.
     */
    public static void toggleUserRelation(boolean deal, long id) {
        // Posts code 101 when deal is true and 102 otherwise, for the given user id.
        EventBusUtils.post(new UserCenterEvent(id, deal ? 101 : 102));
        synchronized (CommentUtil.class) {
            (deal ? HttpClient.getInstance().createService().favoriteUser(id)
                    : HttpClient.getInstance().createService().cleanUserFavorites(id))
                    .subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new DefaultObserver<BaseObjectBean>() {
                @Override
                public void onNext(@NonNull BaseObjectBean baseObjectBean) {
                    if (baseObjectBean.getCode() != 0) {
                        // Posts the opposite code to undo the early event: with deal true and a
                        // nonzero response code, 102 follows the 101 already sent.
                        EventBusUtils.post(new UserCenterEvent(id, deal ? 102 : 101));
                        app.util.ToastUtils.show(baseObjectBean.getMessage());
                    }
                }

                @Override
                public void onError(@NonNull Throwable e) {
                    app.util.ToastUtils.show(e.getMessage());
                }

                @Override
                public void onComplete() {
                }
            });
        }
    }

    /**
     * Sends the comment with parentId 0 and an isAuthor flag. On success it clears the input and
     * folds the new reply into workBean's preview list and count.
     */
    public static void postComment(Context context, String comment, EditText etReply, WorksListBean workBean) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("comment", comment);
        map.put("parentId", 0);
        map.put("worksId", workBean.getWorksId());
        // isAuthor is true when the logged-in user owns the work.
        map.put("isAuthor", workBean.getUserId() == UserSession.getUserId());
        HttpClient.getInstance().createService().saveReply(map)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DefaultObserver<BaseObjectBean<HashMap<String, Long>>>() {
                    @Override
                    public void onNext(@NonNull BaseObjectBean<HashMap<String, Long>> baseObjectBean) {
                        if (baseObjectBean.getCode() == 0) {
                            HashMap<String, Long> data = baseObjectBean.getData();
                            long replyId = 0;
                            // replyId stays 0 if the response omits it.
                            if (data.containsKey("replyId")) {
                                replyId = data.get("replyId");
                            }
                            // The input is cleared only after the server accepts, so a rejected
                            // comment stays in the box for another try.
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
                            // A null list is replaced with a new one so the first reply can be
                            // added.
                            if (replyViewList == null) {
                                replyViewList = new ArrayList<>();
                            }
                            ReplyViewBean replyViewBean = new ReplyViewBean(comment, UserSession.getNickName());
                            // Index 0 puts the newest reply first; a work with 2 replies then
                            // lists 3 with this one on top, and the count below goes from 2 to 3.
                            replyViewList.add(0, replyViewBean);
                            workBean.setReplyViewList(replyViewList);
                            workBean.setReplyNum(workBean.getReplyNum() + 1);
                            // Posting the same workBean object lets subscribers redraw it with the
                            // new reply and count.
                            EventBusUtils.post(workBean);
                        } else {
                            app.util.ToastUtils.show(baseObjectBean.getMessage());
                        }
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        app.util.ToastUtils.show(e.getMessage());
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }
}

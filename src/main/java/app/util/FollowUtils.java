/*
 * Sends a follow or unfollow request for a user and reports only failures, as toasts; the caller
 * gets no result back.
 */
package app.util;

import com.melrania.eatcurry.bean.BaseObjectBean;

import app.api.HttpClient;

import io.reactivex.observers.DefaultObserver;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;

/**
 * 配置用户与用户之间的关注关注状态
 */
public class FollowUtils {

    /**
     * 设置用户关注状态 是否关注，user_id
     */
    public static void setFollowStatus(boolean is_follow, long user_id) {
        // The lock covers only building and subscribing to the request. The network call runs
        // later on the io scheduler, outside the lock.
        synchronized (CommentUtil.class) {
            (is_follow ? HttpClient.getInstance().createService().favoriteAnswer(user_id)
                    : HttpClient.getInstance().createService().cleanAnswerFavorite(user_id))
                    .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new DefaultObserver<BaseObjectBean>() {
                        @Override
                        public void onNext(@NonNull BaseObjectBean baseObjectBean) {
                            // A non-zero code counts as a failure and its message is shown; a zero
                            // code shows nothing.
                            if (baseObjectBean.getCode() != 0) {
                                app.util.ToastUtils.show(baseObjectBean.getMessage());
                            }
                        }

                        @Override
                        public void onError(@NonNull Throwable e) {
                            // Errors arrive on the main thread because of observeOn, so the toast
                            // can be shown directly.
                            app.util.ToastUtils.show(e.getMessage());
                        }

                        @Override
                        public void onComplete() {
                        }
                    });
        }
    }
}

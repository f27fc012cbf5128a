package app.util;

import android.annotation.SuppressLint;
import android.content.Context;

import com.melrania.eatcurry.bean.BaseObjectBean;
import com.melrania.eatcurry.bean.mine.ContentBean;

import app.api.HttpClient;
import app.api.ResultCallback;
import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * 点赞、关注的请求
 *
 * The response body comes back as JSON through ResultCallback.onPair(path, json) on the main
 * thread; a failed request comes back as its message through onMessage.
 */
public class PlaceholderHelper {

    /**
     * 点赞作品：已点赞的取消点赞，未点赞的点赞（按调用时works的状态）
     */
    public void favorite(ContentBean works, Context context, ResultCallback callback) {
        if (works.isFavoriteLike()) {
            request("cmsWorksFavorite/cleanFavorite",
                    HttpClient.getInstance().createService().cleanWorksFavorite(works.getId()), callback);
        } else {
            request("cmsWorksFavorite/favorite",
                    HttpClient.getInstance().createService().favoriteWorks(works.getId()), callback);
        }
    }

    /**
     * 关注用户：type为1时关注，否则取消关注
     */
    public void follow(long userId, int type, Context context, ResultCallback callback) {
        if (type == 1) {
            request("userFavorite/favorite",
                    HttpClient.getInstance().createService().favoriteUser(userId), callback);
        } else {
            request("userFavorite/cleanFavorite",
                    HttpClient.getInstance().createService().cleanUserFavorites(userId), callback);
        }
    }

    @SuppressLint("CheckResult")
    private void request(String path, Observable<BaseObjectBean> observable, ResultCallback callback) {
        observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(bean -> callback.onPair(path, JsonUtils.toJson(bean)),
                        throwable -> callback.onMessage(throwable.getMessage()));
    }
}

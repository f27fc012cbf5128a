package app.common.core.presenter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.melrania.eatcurry.bean.AliStsBean;
import com.melrania.eatcurry.bean.BaseObjectBean;
import com.melrania.eatcurry.bean.BuyGoodsDescBean;
import com.melrania.eatcurry.bean.ChannelPageBean;
import com.melrania.eatcurry.bean.ShopRecommendBean;
import com.melrania.eatcurry.bean.home.HomeRecommendBean;
import com.melrania.eatcurry.bean.home.RecommendColumnBean;
import com.melrania.eatcurry.bean.home.TastyRecommendBean;
import com.melrania.eatcurry.bean.home.community.ChannelInfoBean;
import com.melrania.eatcurry.bean.home.community.CommunityBean;
import com.melrania.eatcurry.bean.login.LoginInfoBean;
import com.melrania.eatcurry.bean.mine.AccountSecurityBean;
import com.melrania.eatcurry.bean.mine.BlacklistBean;
import com.melrania.eatcurry.bean.mine.ContentBean;
import com.melrania.eatcurry.bean.mine.FunctionApplyForBean;
import com.melrania.eatcurry.bean.mine.MineAttentionListBean;
import com.melrania.eatcurry.bean.mine.MineCollectListBean;
import com.melrania.eatcurry.bean.mine.MineInfoBean;
import com.melrania.eatcurry.bean.mine.NotifySettingBean;
import com.melrania.eatcurry.bean.mine.UserShopBean;
import com.melrania.eatcurry.bean.mine.UserVideoListBean;
import com.melrania.eatcurry.bean.msg.EitFriendListBean;
import com.melrania.eatcurry.bean.msg.MsgAideBean;
import com.melrania.eatcurry.bean.msg.MsgCommentBean;
import com.melrania.eatcurry.bean.msg.MsgEitBean;
import com.melrania.eatcurry.bean.msg.MsgFansBean;
import com.melrania.eatcurry.bean.msg.MsgPraiseBean;
import com.melrania.eatcurry.bean.msg.MsgSystemBean;
import com.melrania.eatcurry.bean.msg.NotifyNumBean;
import com.melrania.eatcurry.bean.recorder.HistoryGoodsBean;
import com.melrania.eatcurry.bean.recorder.ReleaseUploadCoverBean;
import com.melrania.eatcurry.bean.search.SearchUserBean;

import app.api.EatCurryApi;
import app.api.HttpClient;
import app.api.ResultCallback;
import app.api.SchedulerTransformers;
import app.config2.App;
import app.ui.base.BasePresenter;
import app.ui.base.BaseView;
import app.util.NetworkUtils;

import io.reactivex.Flowable;
import okhttp3.ResponseBody;

import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Presenter of the older screens (view package). They use the older API, so each request goes by
 * its path (EatCurryApi.getByPath/postByPath). The response is parsed into BaseObjectBean with the
 * data type the screen reads, and handed to the view's onRequestSuccess under the request path,
 * whatever its code; a failed request goes to showError with its message. The comment, works and
 * share requests answer a ResultCallback instead: onPair(path, raw response) or onMessage(error).
 */
public class UserPresenter extends BasePresenter<BaseView.DataCallback> {
    private static final Gson GSON = new Gson();

    /**
     * Whether a request can go out now, i.e. the device has a network.
     */
    public static boolean canRequest() {
        return NetworkUtils.isNetworkConnected(App.getInstance());
    }

    private static EatCurryApi api() {
        return HttpClient.getInstance().createService();
    }

    private void get(String path, Map<String, Object> params, Type dataType) {
        request(path, api().getByPath(path, params), dataType);
    }

    private void post(String path, Map<String, Object> params, Type dataType) {
        request(path, api().postByPath(path, params), dataType);
    }

    /**
     * Parses off the main thread and stops when the view is destroyed. The view attached now gets
     * the result.
     */
    private void request(String path, Flowable<ResponseBody> flowable, Type dataType) {
        BaseView.DataCallback callback = view;
        Type beanType = TypeToken.getParameterized(BaseObjectBean.class, dataType).getType();
        flowable.map(body -> (BaseObjectBean) GSON.fromJson(body.string(), beanType))
                .compose(SchedulerTransformers.<BaseObjectBean>flowableSchedulers())
                .as(callback.<BaseObjectBean>bindUntilDestroy())
                .subscribe(bean -> callback.onRequestSuccess(path, bean), throwable -> callback.showError(throwable.getMessage(), throwable));
    }

    /**
     * The raw response goes to callback.onPair(path, body), an error to callback.onMessage.
     */
    @SuppressLint("CheckResult")
    private void request(String path, Flowable<ResponseBody> flowable, ResultCallback callback) {
        BaseView.DataCallback owner = view;
        Flowable<String> strings = flowable.map(ResponseBody::string)
                .compose(SchedulerTransformers.<String>flowableSchedulers());
        if (owner == null) {
            strings.subscribe(body -> callback.onPair(path, body), throwable -> callback.onMessage(throwable.getMessage()));
            return;
        }
        strings.as(owner.<String>bindUntilDestroy())
                .subscribe(body -> callback.onPair(path, body), throwable -> callback.onMessage(throwable.getMessage()));
    }

    private static Map<String, Object> params(Object... keysAndValues) {
        HashMap<String, Object> params = new HashMap<>();
        for (int i = 0; i < keysAndValues.length; i += 2) {
            params.put((String) keysAndValues[i], keysAndValues[i + 1]);
        }
        return params;
    }

    private static Type listOf(Type type) {
        return TypeToken.getParameterized(List.class, type).getType();
    }

    //----------------------------------------------- 登录、账号

    public void sendMessage(String mobile) {
        post("user/sendMessage", params("mobile", mobile), Object.class);
    }

    public void verifyCodeLogin(String mobile, String code) {
        post("user/verifyCodeLogin", params("mobile", mobile, "code", code), LoginInfoBean.class);
    }

    public void passwordLogin(String mobile, String password) {
        post("user/passwordLogin", params("mobile", mobile, "password", password), LoginInfoBean.class);
    }

    public void sendForgetPasswordMessage(String mobile) {
        post("user/sendForgetPasswordMessage", params("mobile", mobile), Object.class);
    }

    public void forgetPassword(String mobile, String code) {
        post("user/forgetPassword", params("mobile", mobile, "code", code), Object.class);
    }

    public void resetPassword(String password, String confirmPassword, String forgetPasswordFlag) {
        post("user/forgetSetPassword", params("password", password, "confirmPassword", confirmPassword,
                "forgetPasswordFlag", forgetPasswordFlag), Object.class);
    }

    public void updatePassword(String oldPassword, String newPassword, String confirmPassword) {
        post("user/updatePassword", params("oldPassword", oldPassword, "newPassword", newPassword,
                "confirmPassword", confirmPassword), Object.class);
    }

    public void sendBindMobileMessage(String mobile) {
        post("user/sendBindMobileMessage", params("mobile", mobile), Object.class);
    }

    public void bindMobile(String mobile, String code) {
        post("user/bindMobile", params("mobile", mobile, "code", code), Object.class);
    }

    public void sendChangeMobileBeforeMessage(String mobile) {
        post("user/sendChangeMobileBeforeMessage", params("mobile", mobile), Object.class);
    }

    public void verifyChangeBeforeCode(String mobile, String code) {
        post("user/verifyChangeBeforeCode", params("mobile", mobile, "code", code), Object.class);
    }

    public void sendChangeMobileAfterMessage(String mobile) {
        post("user/sendChangeMobileAfterMessage", params("mobile", mobile), Object.class);
    }

    public void changeMobile(String mobile, String code, String beforeMobile) {
        post("user/changeMobile", params("mobile", mobile, "code", code, "beforeMobile", beforeMobile), Object.class);
    }

    public void sendLogOffMessage(String mobile) {
        post("user/sendLogOffMessage", params("mobile", mobile), Object.class);
    }

    public void accountLogOff(String mobile, String userId, String code) {
        post("user/accountLogOff", params("mobile", mobile, "userId", userId, "code", code), Object.class);
    }

    public void getAccountInfo() {
        get("user/accountInfo", params(), AccountSecurityBean.class);
    }

    /**
     * type 3 is QQ, 4 is WeChat.
     */
    public void bindThirdAccount(int type, String unionId) {
        post("third_info/bind", params("type", type, "unionId", unionId), Object.class);
    }

    //----------------------------------------------- 用户

    public void getUserInfo(long userId) {
        get("user/userByUserId", params("userId", userId), LoginInfoBean.class);
    }

    /**
     * The current user's profile.
     */
    public void loadUserInfo() {
        get("user/info", params(), MineInfoBean.class);
    }

    public void updateUserInfo(Map<String, Object> params) {
        post("user/updateUserInfo", params, Object.class);
    }

    /**
     * Updates one profile field, e.g. ("nickName", "Tom").
     */
    public void updateUserInfo(String key, String value) {
        post("user/updateUserInfo", params(key, value), Object.class);
    }

    public void changeBackgroundImage(int type) {
        post("user/changeBackGroundImage", params("type", type), Object.class);
    }

    /**
     * type 1 follows the user, 0 unfollows.
     */
    public void follow(long userId, int type) {
        post("user/follow", params("userId", userId, "type", type), Object.class);
    }

    public void getFriendList(int page, int pageSize, int type, long friendUid) {
        get("user/friendList", params("page", page, "pageSize", pageSize, "type", type, "friendUid", friendUid),
                MineAttentionListBean.class);
    }

    public void getBlacklist(int page, int pageSize) {
        get("blacklist/blacklist", params("page", page, "pageSize", pageSize), BlacklistBean.class);
    }

    /**
     * type 1 puts the user on the blacklist, 0 takes them off.
     */
    public void changeBlackList(long userId, int type) {
        post("blacklist/changeBlackList", params("userId", userId, "type", type), Object.class);
    }

    public void getNotifySetting() {
        get("notify/notifySetting", params(), NotifySettingBean.class);
    }

    /**
     * Turns one notification on or off, e.g. ("fans", true).
     */
    public void updatePushSetting(String key, boolean value) {
        post("notify/updateNotifySetting", params(key, value), Object.class);
    }

    public void getFunctionApply() {
        get("user/functionApply", params(), FunctionApplyForBean.class);
    }

    public void getAtFriendList() {
        get("user/atFriend", params(), EitFriendListBean.class);
    }

    public void reportUser(long userId, int reportType, String content) {
        post("app_user_report/report", params("userId", userId, "reportType", reportType, "content", content), Object.class);
    }

    public void submitFeedback(String content) {
        post("feedback/feedback", params("content", content), Object.class);
    }

    /**
     * The merchant application status, a number.
     */
    public void getSettleStatus() {
        get("appSettleStatus", params(), Double.class);
    }

    public void applySettleIn(int type, String name, String address, String creditCode, String license) {
        post("appSettleInBefore", params("type", type, "name", name, "address", address, "creditCode", creditCode,
                "license", license), Object.class);
    }

    public void appSettleInAfter(String name, String mobile, String idCardFront, String idCardBack, String idCardInHand, int type) {
        post("appSettleInAfter", params("name", name, "mobile", mobile, "idCardFront", idCardFront, "idCardBack", idCardBack,
                "idCardInHand", idCardInHand, "type", type), Object.class);
    }

    /**
     * OSS upload credentials.
     */
    public void getAliSts() {
        get("video/alists", params(), AliStsBean.class);
    }

    /**
     * OSS upload credentials for count files.
     */
    public void getAliSts(int count) {
        get("video/alists", params("count", count), AliStsBean.class);
    }

    //----------------------------------------------- 作品、视频

    public void getUserWorks(int page, int pageSize, long userId) {
        get("works/userWorks", params("page", page, "pageSize", pageSize, "userId", userId), UserVideoListBean.class);
    }

    public void loadLikedVideos(int page, int pageSize, long userId) {
        get("works/likeWorks", params("page", page, "pageSize", pageSize, "userId", userId), UserVideoListBean.class);
    }

    public void getFollowWorks(int page, int pageSize) {
        get("user/followWorks", params("page", page, "pageSize", pageSize), UserVideoListBean.class);
    }

    public void getRandomWorks(int page, int pageSize) {
        get("works/randomWorks", params("page", page, "pageSize", pageSize), UserVideoListBean.class);
    }

    public void getFollowVideo(int page, int pageSize) {
        get("user/followVideo", params("page", page, "pageSize", pageSize), UserVideoListBean.class);
    }

    public void getRandomVideo(int page, int pageSize) {
        get("video/randomVideo", params("page", page, "pageSize", pageSize), UserVideoListBean.class);
    }

    public void getVideoNewList(int page, int pageSize) {
        get("video/videoNewList", params("page", page, "pageSize", pageSize), UserVideoListBean.class);
    }

    /**
     * Recommended videos of the home page of that type.
     */
    public void getVideoList(int page, int pageSize, int type) {
        get("video/indexRecommendVideoList", params("page", page, "pageSize", pageSize, "type", type), UserVideoListBean.class);
    }

    /**
     * Videos of a channel; categoryId -1 covers every category.
     */
    public void getVideoList(int channelId, long categoryId, int page, int pageSize) {
        get("channel/videoList", params("channelId", channelId, "categoryId", categoryId, "page", page, "pageSize", pageSize),
                UserVideoListBean.class);
    }

    /**
     * Videos the channel puts first; categoryId -1 covers every category.
     */
    public void getOpsVideo(int channelId, long categoryId) {
        get("channel/opsVideo", params("channelId", channelId, "categoryId", categoryId), listOf(ContentBean.class));
    }

    public void getChannelPage(int channelId) {
        get("channel/page", params("channelId", channelId), ChannelPageBean.class);
    }

    public void getChannelInfo(long channelId) {
        get("channel/info", params("channelId", channelId), ChannelInfoBean.class);
    }

    public void getTopicInfo(long topicId) {
        get("topic/info", params("topicId", topicId), com.melrania.eatcurry.bean.home.TopicInfoBean.class);
    }

    public void getTopicDetail(long topicId) {
        get("topic/topicInfo", params("topicId", topicId), com.melrania.eatcurry.bean.home.community.TopicInfoBean.class);
    }

    public void getVideoListByTopicId(int page, int pageSize, long topicId) {
        get("video/videoListByTopicId", params("page", page, "pageSize", pageSize, "topicId", topicId), UserVideoListBean.class);
    }

    public void getVideoListByTopicOrderTime(int page, int pageSize, long topicId) {
        get("video/videoListByTopicOrderTime", params("page", page, "pageSize", pageSize, "topicId", topicId),
                UserVideoListBean.class);
    }

    public void getTopicWorksList(long topicId, int page, int pageSize) {
        get("works/topicWorksList", params("topicId", topicId, "page", page, "pageSize", pageSize), UserVideoListBean.class);
    }

    public void getTopicNewWorksList(long topicId, int page, int pageSize) {
        get("works/topicNewWorksList", params("topicId", topicId, "page", page, "pageSize", pageSize), UserVideoListBean.class);
    }

    public void getChannelWorksList(long channelId, int page, int pageSize) {
        get("works/channelWorksList", params("channelId", channelId, "page", page, "pageSize", pageSize), UserVideoListBean.class);
    }

    public void getChannelNewWorksList(long channelId, int page, int pageSize) {
        get("works/channelNewWorksList", params("channelId", channelId, "page", page, "pageSize", pageSize),
                UserVideoListBean.class);
    }

    public void getSubjectInfo(long subjectId) {
        get("subject/info", params("subjectId", subjectId), RecommendColumnBean.class);
    }

    public void getSubjectWorksList(long subjectId, int page, int pageSize) {
        get("works/subjectWorksList", params("subjectId", subjectId, "page", page, "pageSize", pageSize), UserVideoListBean.class);
    }

    public void loadIndexPage() {
        get("index/indexPage", params(), HomeRecommendBean.class);
    }

    /**
     * Random works of the home page; an empty type covers every type.
     */
    public void loadWorksList(String type, int page, int pageSize) {
        get("works/indexRandomWorksList", params("type", type, "page", page, "pageSize", pageSize), UserVideoListBean.class);
    }

    public void loadVideo(long videoId) {
        get("video/video", params("videoId", videoId), ContentBean.class);
    }

    public void loadCommunity() {
        get("community/community", params(), CommunityBean.class);
    }

    public void getPictureWorks(long worksId) {
        get("works/pictureWorks", params("worksId", worksId), ContentBean.class);
    }

    public void getVideoWorks(long worksId) {
        get("works/videoWorks", params("worksId", worksId), ContentBean.class);
    }

    /**
     * Publishes a picture work: the cover file name and every picture's file name, joined with
     * commas.
     */
    public void releasePictureWorks(String userId, long channelId, long topicId, String content, String cover, List<String> pictures,
                                    int width, int height) {
        post("works/pictureWorks", params("userId", userId, "channelId", channelId, "topicId", topicId, "content", content,
                "cover", cover, "pictures", TextUtils.join(",", pictures), "width", width, "height", height), Object.class);
    }

    /**
     * VOD upload credentials for a file of that type ("cover").
     */
    public void createUploadImage(String type) {
        post("video/createUploadImage", params("type", type), ReleaseUploadCoverBean.class);
    }

    /**
     * VOD upload credentials for the video file, with the work's details.
     */
    public void updateVideo(long channelId, String fileName, String fileSize, String coverUrl, String type, String content, long topicId) {
        post("video/updateVideo", params("channelId", channelId, "fileName", fileName, "fileSize", fileSize, "coverUrl", coverUrl,
                "type", type, "content", content, "topicId", topicId), ReleaseUploadCoverBean.class);
    }

    public void reportVideo(long videoId, int reportType, String detail) {
        post("video_report/report", params("videoId", videoId, "reportType", reportType, "detail", detail), Object.class);
    }

    /**
     * Comments on a video, or replies to commentId (-1 for none), mentioning atUserIds.
     */
    public void sendVideoComment(List<Integer> atUserIds, String content, long commentId, long videoId) {
        post("videoComment/sendVideoComment", params("atUserIds", TextUtils.join(",", atUserIds), "content", content,
                "commentId", commentId, "videoId", videoId), Object.class);
    }

    public void searchUser(String keyword, int page, int pageSize) {
        get("search_user/search", params("keyword", keyword, "page", page, "pageSize", pageSize), SearchUserBean.class);
    }

    public void searchWorks(String keyword, int page, int pageSize) {
        get("works_search/search", params("keyword", keyword, "page", page, "pageSize", pageSize), UserVideoListBean.class);
    }

    public void loadSearchHistory() {
        get("search_user/history", params(), listOf(String.class));
    }

    public void deleteAllSearchHistory() {
        post("search_user/deleteAllHistory", params(), Object.class);
    }

    //----------------------------------------------- 商品

    public void getGoodsDetail(long goodsId) {
        get("goods/goodsDetail", params("goodsId", goodsId), BuyGoodsDescBean.class);
    }

    public void getShopRecommend(long goodsId, int size) {
        get("goods/shopRecommend", params("goodsId", goodsId, "size", size), listOf(ShopRecommendBean.class));
    }

    /**
     * type 1 collects the good, 0 drops it.
     */
    public void collect(long goodsId, int type) {
        post("collect/collect", params("goodsId", goodsId, "type", type), Object.class);
    }

    public void getCollectGoodsList(int page, int pageSize) {
        get("collect/goodsList", params("page", page, "pageSize", pageSize), MineCollectListBean.class);
    }

    public void getHistoryGoodsList(int page, int pageSize) {
        get("goods/historyGoodsList", params("page", page, "pageSize", pageSize), HistoryGoodsBean.class);
    }

    public void getTopGoods(int page, int pageSize) {
        get("goods/topGoods", params("page", page, "pageSize", pageSize), TastyRecommendBean.class);
    }

    public void loadShopGoods(int page, int pageSize, long userId) {
        get("goods/userGoods", params("page", page, "pageSize", pageSize, "userId", userId), UserShopBean.class);
    }

    //----------------------------------------------- 消息

    public void loadNotifyNum() {
        get("message/notifyNum", params(), NotifyNumBean.class);
    }

    public void getReviewNotifyList(int page, int pageSize) {
        get("message/reviewNotifyList", params("page", page, "pageSize", pageSize), MsgCommentBean.class);
    }

    public void getLikeNotifyList(int page, int pageSize) {
        get("message/likeNotifyList", params("page", page, "pageSize", pageSize), MsgPraiseBean.class);
    }

    public void getAtNotifyList(int page, int pageSize) {
        get("message/atNotifyList", params("page", page, "pageSize", pageSize), MsgEitBean.class);
    }

    public void getFansNotifyList(int page, int pageSize) {
        get("message/fansNotifyList", params("page", page, "pageSize", pageSize), MsgFansBean.class);
    }

    public void getHelperMessages(int page, int pageSize) {
        get("pushMsg/melraniaHelper", params("page", page, "pageSize", pageSize), MsgAideBean.class);
    }

    public void getSystemMsgList(int page, int pageSize) {
        get("pushMsg/systemNewPage", params("page", page, "pageSize", pageSize), MsgSystemBean.class);
    }

    //----------------------------------------------- 评论、作品操作（结果交给callback）

    /**
     * Comments of a work, or the replies to commentId.
     */
    public void getCommentList(int page, int pageSize, long worksId, long commentId, Context context, ResultCallback callback) {
        request("videoComment/commentList", api().getByPath("videoComment/commentList",
                params("page", page, "pageSize", pageSize, "worksId", worksId, "commentId", commentId)), callback);
    }

    /**
     * type 1 likes the comment, 0 takes the like back.
     */
    public void likeComment(Long commentId, int type, Context context, ResultCallback callback) {
        request("videoComment/like", api().postByPath("videoComment/like", params("commentId", commentId, "type", type)), callback);
    }

    public void deleteComment(long commentId, Context context, ResultCallback callback) {
        request("videoComment/delete", api().postByPath("videoComment/delete", params("commentId", commentId)), callback);
    }

    public void deleteWorks(long worksId, Context context, ResultCallback callback) {
        request("works/delete", api().postByPath("works/delete", params("worksId", worksId)), callback);
    }

    public void recordShare(long userId, long worksId, Context context, ResultCallback callback) {
        request("works/share", api().postByPath("works/share", params("userId", userId, "worksId", worksId)), callback);
    }

    /**
     * Who may see the work: type 0, 1 or 2 as the screen offers them.
     */
    public void setWorksPrivacy(int type, long worksId, Context context, ResultCallback callback) {
        request("works/privacy", api().postByPath("works/privacy", params("type", type, "worksId", worksId)), callback);
    }
}

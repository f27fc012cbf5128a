package app.api;

import android.content.Context;
import android.text.TextUtils;

import com.melrania.eatcurry.MainActivity;
import com.melrania.eatcurry.bean.BaseObjectBean;
import com.melrania.eatcurry.bean.shop.MallSpuThirdViewBean;

import app.ui.base.BasePresenter;
import app.util.UserSession;

import io.reactivex.Flowable;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Presenter of the screens. Each method sends one request through EatCurryApi and hands the
 * response to the view's onData under the request path as tag, whatever its code, so screens
 * switch on the path and check the code themselves. The last argument of onData carries a value
 * the screen needs back (a list position, an id, a mode), or null. A failed request goes to
 * showError with its message.
 */
public class ApiRequestPresenter extends BasePresenter<ApiCallback> {

    /**
     * Subscribes on the io scheduler, delivers on the main thread and stops when the view is
     * destroyed. The view attached now gets the result.
     */
    private <T extends BaseObjectBean> void request(String path, Flowable<T> flowable, Object ext) {
        ApiCallback callback = view;
        flowable.compose(SchedulerTransformers.<T>flowableSchedulers())
                .as(callback.<T>bindUntilDestroy())
                .subscribe(bean -> callback.onData(path, bean, ext), throwable -> callback.showError(throwable.getMessage(), throwable));
    }

    private static EatCurryApi api() {
        return HttpClient.getInstance().createService();
    }

    /**
     * Two-key page map: pageNum and pageSize.
     */
    private static Map<String, Object> pageParams(int pageNum, int pageSize) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("pageNum", pageNum);
        params.put("pageSize", pageSize);
        return params;
    }

    /**
     * Joins the values with commas, e.g. [1, 2] gives "1,2".
     */
    private static String join(List<?> values) {
        return TextUtils.join(",", values);
    }

    private static String joinSpuIds(List<MallSpuThirdViewBean> goods) {
        StringBuilder builder = new StringBuilder();
        for (MallSpuThirdViewBean good : goods) {
            if (builder.length() > 0) {
                builder.append(",");
            }
            builder.append(good.getSpuId());
        }
        return builder.toString();
    }

    //----------------------------------------------- 登录、账号、短信

    public void sendLoginSms(String mobile) {
        request("sms/sendSmsLoginConfirm", api().sendLoginConfirmSms(mobile), null);
    }

    public void loginByMobileSms(String mobile, String smsCode) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("mobile", mobile);
        params.put("smsCode", smsCode);
        request("login/loginByMobile", api().loginByMobile(params), null);
    }

    public void loginWithPassword(String mobile, String password) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("mobile", mobile);
        params.put("password", password);
        request("login/loginByPwd", api().loginByPassword(params), null);
    }

    /**
     * Third-party login. type 3 is QQ, 4 is WeChat.
     */
    public void updateUserProfile(int gender, String headImage, String nickName, String province, String city, int type, String unionId) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("gender", gender);
        params.put("headImage", headImage);
        params.put("nickName", nickName);
        params.put("province", province);
        params.put("city", city);
        params.put("type", type);
        params.put("unionId", unionId);
        request("login/loginByThird", api().loginByThirdParty(params), null);
    }

    public void submitRetrievePwdCode(String mobile, String smsCode) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("mobile", mobile);
        params.put("smsCode", smsCode);
        request("login/retrievePwdConfim", api().confirmPasswordRetrieval(params), null);
    }

    public void retrievePassword(String newPwd, String confirmPwd) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("newPwd", newPwd);
        params.put("confirmPwd", confirmPwd);
        request("userInfo/retrievePwd", api().retrievePassword(params), null);
    }

    public void updatePassword(String oldPwd, String newPwd, String confirmPwd) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("oldPwd", oldPwd);
        params.put("newPwd", newPwd);
        params.put("confirmPwd", confirmPwd);
        request("userInfo/updatePwd", api().updatePassword(params), null);
    }

    public void sendBindMobileSms(String mobile) {
        request("sms/sendSmsBindMobile", api().sendBindMobileSms(mobile), null);
    }

    public void bindMobile(String mobile, String smsCode) {
        request("userInfo/bindByMobile", api().bindMobile(mobile, smsCode), null);
    }

    /**
     * bindType 3 is QQ, 4 is WeChat.
     */
    public void bindThird(String sign, int bindType) {
        request("userInfo/bindByThird", api().bindThirdAccount(sign, bindType), null);
    }

    /**
     * Sends the identity code to the current user's own mobile.
     */
    public void sendIdentityAuthCode() {
        request("sms/sendSmsIdentityAuth", api().sendIdentityAuthSmsToCurrentUser(), null);
    }

    public void sendIdentityAuthSms(String mobile) {
        request("sms/sendSmsIdentityAuthByMobile", api().sendIdentityAuthSms(mobile), null);
    }

    public void confirmIdentityAuth(String mobile, String smsCode) {
        request("userInfo/confimIdentityAuth", api().confirmIdentityAuth(mobile, smsCode), null);
    }

    public void cancelAccount(String mobile, String smsCode) {
        request("userInfo/cancelUser", api().cancelUserAccount(mobile, smsCode), null);
    }

    public void logout() {
        request("userInfo/exitLogin", api().logout(), null);
    }

    //----------------------------------------------- 用户

    /**
     * userId -1 loads the current user ("userInfo/findByMe"), any other id that user.
     */
    public void loadUserInfo(long userId) {
        if (userId == -1) {
            request("userInfo/findByMe", api().getCurrentUserInfo(), null);
        } else {
            request("userInfo/findById", api().getUserInfo(userId), null);
        }
    }

    public void updateUserInfo(Map<String, Object> params) {
        request("userInfo/update", api().updateUserInfo(params), null);
    }

    /**
     * userId -1 lists the current user's fans.
     */
    public void loadFansPageByUser(long userId, int pageNum, int pageSize) {
        if (userId == -1) {
            request("userFavorite/findFansPageByMe", api().listMyFans(pageNum, pageSize), null);
        } else {
            request("userFavorite/findFansPage", api().listFans(userId, pageNum, pageSize), null);
        }
    }

    /**
     * userId -1 lists the users the current user follows.
     */
    public void loadFavoritePageByUser(long userId, int pageNum, int pageSize) {
        if (userId == -1) {
            request("userFavorite/findFavoritePageByMe", api().listMyFavoriteFans(pageNum, pageSize), null);
        } else {
            request("userFavorite/findFavoritePage", api().listFavoriteUsers(userId, pageNum, pageSize), null);
        }
    }

    public void loadRecommendUserList(int pageNum, int pageSize) {
        request("userInfo/recommendUser", api().listRecommendUsers(pageParams(pageNum, pageSize)), null);
    }

    public void loadChannelRecommendUsers(long channelId, int pageNum, int pageSize) {
        Map<String, Object> params = pageParams(pageNum, pageSize);
        params.put("channelId", channelId);
        request("userInfo/recommendUserByChannelId", api().listRecommendUsersByChannel(params), null);
    }

    public void submitUserReport(String reportType, String content, long userId) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("reportType", reportType);
        params.put("content", content);
        params.put("userId", userId);
        request("userReport/save", api().submitReport(params), null);
    }

    public void submitFeedback(String content, String reason, String picture) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("content", content);
        params.put("reason", reason);
        params.put("picture", picture);
        request("appFeedback/save", api().submitFeedback(params), null);
    }

    /**
     * type 1 for work images, 4 for avatar, feedback and licence images.
     */
    public void fetchOssStsAuth(int type, int imgCount) {
        request("config/getOssStsAuth", api().getOssStsAuth(type, imgCount), null);
    }

    //----------------------------------------------- 作品

    public void fetchRecommendWorks(int pageNum, int pageSize) {
        request("cmsWorks/recommendWork", api().recommendWorks(pageParams(pageNum, pageSize)), null);
    }

    public void loadFavUserWorksPage(int pageNum, int pageSize) {
        request("cmsWorks/findByFavUserWorks", api().listFavoritedWorks(pageNum, pageSize), null);
    }

    /**
     * userId -1 lists the current user's own works, of every status.
     */
    public void loadWorksList(long userId, int pageNum, int pageSize) {
        if (userId == -1) {
            request("cmsWorks/findByMe", api().listMyWorksByStatus(pageNum, pageSize, null), null);
        } else {
            request("cmsWorks/findByUser", api().listWorksByUser(userId, pageNum, pageSize), null);
        }
    }

    /**
     * userId -1 lists the works the current user liked.
     */
    public void loadLikedWorks(long userId, int pageNum, int pageSize) {
        if (userId == -1) {
            request("cmsWorks/findByMeLike", api().listWorksLikedByMe(pageNum, pageSize), null);
        } else {
            request("cmsWorks/findByUserLike", api().listWorksLikedByUser(userId, pageNum, pageSize), null);
        }
    }

    public void fetchWorksById(long worksId) {
        request("cmsWorks/findById", api().getWorkDetail(worksId), null);
    }

    public void addWorkViewNum(long channelId, long worksId) {
        request("cmsWorks/addViewNum", api().addWorksViewCount(channelId, worksId), null);
    }

    public void deleteWorks(long worksId, long channelId) {
        request("cmsWorks/delete", api().deleteWorks(worksId, channelId), null);
    }

    public void submitWorksReport(String reportType, String detail, long worksId) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("reportType", reportType);
        params.put("detail", detail);
        params.put("worksId", worksId);
        request("cmsWorks/saveReport", api().saveWorksReport(params), null);
    }

    /**
     * isLatest lists the channel's newest works ("cmsWorks/pageWorks"), otherwise its hot works
     * ("cmsChannel/findWorksByChannelHot"). The channel id comes back as the Long extra.
     */
    public void loadChannelWorks(boolean isLatest, long channelId, int pageNum, int pageSize) {
        if (isLatest) {
            request("cmsWorks/pageWorks", api().listWorksByChannel(channelId, pageNum, pageSize), channelId);
        } else {
            Map<String, Object> params = pageParams(pageNum, pageSize);
            params.put("channelId", channelId);
            request("cmsChannel/findWorksByChannelHot", api().listHotWorksByChannel(params), channelId);
        }
    }

    /**
     * isLatest lists the topic's newest works ("cmsTopic/findWorksByTopic"), otherwise its hot
     * works ("cmsTopic/findWorksByTopicHot").
     */
    public void loadTopicWorksList(boolean isLatest, long topicId, int pageNum, int pageSize) {
        Map<String, Object> params = pageParams(pageNum, pageSize);
        params.put("topicId", topicId);
        if (isLatest) {
            request("cmsTopic/findWorksByTopic", api().listWorksByTopic(params), null);
        } else {
            request("cmsTopic/findWorksByTopicHot", api().listHotWorksByTopic(params), null);
        }
    }

    /**
     * A random pick of randomSize works of the class.
     */
    public void fetchClassWorks(long classId, long parentId, int randomSize) {
        request("cmsWorks/findByClassId", api().listWorksByClass(classId, parentId, randomSize), null);
    }

    public void fetchWorksByClass(long classId, long parentId, int pageNum, int pageSize) {
        Map<String, Object> params = pageParams(pageNum, pageSize);
        params.put("classId", classId);
        params.put("parentId", parentId);
        request("cmsWorks/findWorksByClass", api().searchWorksByClass(params), null);
    }

    /**
     * Publishes pictures and text. The picture urls, spu ids and topic ids are each sent as one
     * comma-separated value.
     */
    public void publishImageText(List<String> pictures, List<MallSpuThirdViewBean> goods, List<Long> topicIds, String title, String content, int width, int height) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("pictureArray", join(pictures));
        params.put("spuIds", joinSpuIds(goods));
        params.put("topicIds", join(topicIds));
        params.put("title", title);
        params.put("content", content);
        params.put("width", width);
        params.put("height", height);
        if (MainActivity.releaseTargetId != -1) params.put("channelId", MainActivity.releaseTargetId);
        request("cmsWorks/saveImageText", api().saveImageTextWorks(params), null);
    }

    /**
     * Publishes a video uploaded to VOD, with its cover picture.
     */
    public void publishVideo(String videoId, List<MallSpuThirdViewBean> goods, List<Long> topicIds, String title, String content, String picture, int width, int height) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("videoId", videoId);
        params.put("spuIds", joinSpuIds(goods));
        params.put("topicIds", join(topicIds));
        params.put("title", title);
        params.put("content", content);
        params.put("picture", picture);
        params.put("width", width);
        params.put("height", height);
        if (MainActivity.releaseTargetId != -1) params.put("channelId", MainActivity.releaseTargetId);
        request("cmsWorks/saveVideo", api().saveVideoWorks(params), null);
    }

    /**
     * Goods linked to a work. isAll asks for every linked good, off-shelf ones included.
     */
    public void fetchSpuByWorks(long worksId, boolean isAll) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("worksId", worksId);
        params.put("isAll", isAll);
        request("cmsWorks/findSpuByWorks", api().getWorkLinkedGoods(params), null);
    }

    /**
     * Replaces the goods linked to a work.
     */
    public void bindSpuToWorks(List<MallSpuThirdViewBean> goods, long worksId) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("worksId", worksId);
        params.put("spuIds", joinSpuIds(goods));
        request("cmsWorks/updateWorksSpu", api().updateWorksSpu(params), null);
    }

    //----------------------------------------------- 评论

    public void loadWorksReplies(long worksId, int pageNum, int pageSize) {
        request("cmsWorksReply/worksReplyPage", api().fetchWorksReplies(worksId, pageNum, pageSize), null);
    }

    /**
     * Sub-replies of one comment. The comment comes back as the extra.
     */
    public void loadSubReplies(Object comment, long parentId, int pageNum, int pageSize) {
        request("cmsWorksReply/subReplyPage", api().fetchSubReplies(parentId, pageNum, pageSize), comment);
    }

    /**
     * Comments on a work (isMainReply) or replies to a comment (parentId, with the user replied
     * to). isAuthor tells whether the current user owns the work. position comes back as the
     * extra. The screen shows the loading dialog itself, so context is not used here.
     */
    public void submitComment(Context context, String comment, long worksId, long parentId, long worksUserId, long parentUserId, String parentNickname, boolean isMainReply, int position) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("comment", comment);
        params.put("parentId", parentId);
        params.put("worksId", worksId);
        params.put("isAuthor", worksUserId == UserSession.getUserId());
        if (!isMainReply) {
            params.put("parentUserId", parentUserId);
            params.put("parentNickname", parentNickname);
        }
        request("cmsWorksReply/save", api().saveWorksReply(params), position);
    }

    /**
     * position comes back as the extra.
     */
    public void removeWorksReply(long replyId, int position) {
        request("cmsWorksReply/delete", api().deleteReply(replyId), position);
    }

    //----------------------------------------------- 频道、分类、话题

    public void loadChannelList() {
        request("cmsChannel/findChannelList", api().listChannels(), null);
    }

    public void fetchChannelDetail(long channelId) {
        request("cmsChannel/findById", api().getChannelById(channelId), null);
    }

    public void loadAllClasses() {
        request("cmsClass/findClassList", api().listAllCategories(), null);
    }

    public void loadHotClassRanking() {
        request("cmsClass/findHotClassList", api().listHotCategories(), null);
    }

    /**
     * The class with its child classes.
     */
    public void loadClassesByParent(long classId, long parentId, boolean isAll) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("classId", classId);
        params.put("parentId", parentId);
        params.put("isAll", isAll);
        request("cmsClass/findClassListByClassId", api().listChildCategories(params), null);
    }

    public void loadTopicDetail(long topicId) {
        request("cmsTopic/findById", api().getTopicById(topicId), null);
    }

    public void fetchRandomTopic() {
        request("cmsTopic/randTopic", api().getRandomTopics(), null);
    }

    public void fetchTopicWorks(int pageNum, int pageSize) {
        request("cmsTopic/topicWorksPage", api().listTopicWorksPage(pageNum, pageSize), null);
    }

    public void loadTopicList(int pageNum, int pageSize) {
        request("cmsTopic/page", api().listTopics(pageParams(pageNum, pageSize)), null);
    }

    /**
     * Topics of one status. ext comes back as the extra, so two such requests can be told apart.
     */
    public void loadTopicPageByStatus(int pageNum, int pageSize, int status, int ext) {
        Map<String, Object> params = pageParams(pageNum, pageSize);
        params.put("status", status);
        request("cmsTopic/page", api().listTopics(params), ext);
    }

    //----------------------------------------------- 问答

    public void fetchCommunityHotQa() {
        request("cmsQa/communityQaHotList", api().listHotCommunityQa(), null);
    }

    public void fetchHotQaList(int pageNum, int pageSize) {
        request("cmsQa/qaHotList", api().listHotQa(pageNum, pageSize), null);
    }

    /**
     * One question with a page of its answers. qaId -1 picks the question by qaPageNum. isNext 1
     * moves to the next question, 0 does not.
     */
    public void loadQaAnswers(long qaId, int qaPageNum, int answerPageNum, int isNext) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("qaId", qaId);
        params.put("qaPageNum", qaPageNum);
        params.put("answerPageNum", answerPageNum);
        params.put("isNext", isNext);
        request("cmsQa/qaDetail", api().getQaDetail(params), null);
    }

    /**
     * position comes back as the extra.
     */
    public void removeAnswer(long answerId, int position) {
        request("cmsQa/delAnswer", api().deleteAnswer(answerId), position);
    }

    //----------------------------------------------- 搜索

    public void fetchSearchPage(int pageNum, int pageSize) {
        request("appTopSearch/page", api().searchHotSearchPage(pageParams(pageNum, pageSize)), null);
    }

    public void searchAllContent(String keyword, int pageNum, int pageSize) {
        Map<String, Object> params = pageParams(pageNum, pageSize);
        params.put("keyword", keyword);
        request("appTopSearch/fullTextQuery", api().searchAll(params), null);
    }

    /**
     * Search params of one result type: 1 works, 2 goods, 4 users, 5 topics.
     */
    private static Map<String, Object> searchParams(String keyword, int type, int pageNum, int pageSize) {
        Map<String, Object> params = pageParams(pageNum, pageSize);
        params.put("keyword", keyword);
        params.put("type", type);
        return params;
    }

    public void searchByTypeOne(String keyword, int pageNum, int pageSize) {
        request("appTopSearch/fullTextQueryByType", api().searchWorks(searchParams(keyword, 1, pageNum, pageSize)), null);
    }

    public void searchByTypeFilter(String keyword, int pageNum, int pageSize) {
        request("appTopSearch/fullTextQueryByType", api().searchGoods(searchParams(keyword, 2, pageNum, pageSize)), null);
    }

    public void searchByTypeFour(String keyword, int pageNum, int pageSize) {
        request("appTopSearch/fullTextQueryByType", api().searchUsers(searchParams(keyword, 4, pageNum, pageSize)), null);
    }

    public void searchByTypeFive(String keyword, int pageNum, int pageSize) {
        request("appTopSearch/fullTextQueryByType", api().searchActivities(searchParams(keyword, 5, pageNum, pageSize)), null);
    }

    //----------------------------------------------- 商品

    public void loadSpuTypes() {
        request("mallSpuThird/spuType", api().getShopCategories(), null);
    }

    /**
     * spuType "" covers every category.
     */
    public void loadTopSpuByCategory(String spuType) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("spuType", spuType);
        request("mallSpuThird/findTopList", api().listTopShopRecommendations(params), null);
    }

    public void loadTopSpuPage(int pageNum, int pageSize) {
        request("mallSpuThird/topSpu", api().listTopSpus(pageNum, pageSize), null);
    }

    public void loadNewSpuList(int pageNum, int pageSize) {
        request("mallSpuThird/pageByNew", api().listNewShopSpus(pageNum, pageSize), null);
    }

    /**
     * New goods of the users the current user follows.
     */
    public void loadFavoriteSpuList(int pageNum, int pageSize) {
        request("mallSpuThird/favoritePageSpu", api().listFavoriteSpuDynamics(pageNum, pageSize), null);
    }

    /**
     * Goods of one category, with the sort and order filters as given.
     */
    public void loadCategoryProducts(Map<String, Object> filterParams, String spuType, int pageNum, int pageSize) {
        Map<String, Object> params = pageParams(pageNum, pageSize);
        params.putAll(filterParams);
        params.put("spuType", spuType);
        request("mallSpuThird/pageByAll", api().listAllShopSpus(params), null);
    }

    /**
     * The current user's goods. status -1 covers every status.
     */
    public void loadMySpuList(boolean sortByUpdateTime, int status, int pageNum, int pageSize, String keyword) {
        request("mallSpuThird/pageByMe", api().listMyShopSpus(spuListParams(sortByUpdateTime, status, pageNum, pageSize, keyword)), null);
    }

    /**
     * Everyone's goods, with the same filters as loadMySpuList.
     */
    public void searchSpuList(boolean sortByUpdateTime, int status, int pageNum, int pageSize, String keyword) {
        request("mallSpuThird/pageByAll", api().listAllShopSpus(spuListParams(sortByUpdateTime, status, pageNum, pageSize, keyword)), null);
    }

    private static Map<String, Object> spuListParams(boolean sortByUpdateTime, int status, int pageNum, int pageSize, String keyword) {
        Map<String, Object> params = pageParams(pageNum, pageSize);
        params.put("sortByUpdateTime", sortByUpdateTime);
        params.put("status", status);
        // LinkGoodsActivity starts with a null keyword; a query map takes no null values.
        params.put("keyword", keyword == null ? "" : keyword);
        return params;
    }

    /**
     * A user's goods. A non-empty sort field is sent with its order, asc or desc.
     */
    public void loadUserSpuList(String sort, boolean isAsc, long userId, int pageNum, int pageSize) {
        Map<String, Object> params = pageParams(pageNum, pageSize);
        params.put("userId", userId);
        if (!TextUtils.isEmpty(sort)) {
            params.put("sort", sort);
            params.put("order", isAsc ? "asc" : "desc");
        }
        request("mallSpuThird/pageByUser", api().listUserShopSpus(params), null);
    }

    /**
     * spuId comes back as the extra.
     */
    public void loadSpuDetail(String spuId) {
        request("mallSpuThird/findById", api().getShopSpuById(spuId), spuId);
    }

    public void loadTbkDetail(String sourceId) {
        request("mallSpuThird/findTbkGoodsDetail", api().getTbkGoodsDetail(sourceId), null);
    }

    public void loadSpuWorks(String spuId) {
        request("mallSpuThird/findWorksBySpu", api().getRelatedWorksBySpu(spuId), null);
    }

    public void fetchTbkGoods(String url) {
        request("mallSpuThird/findTbkGoods", api().getTbkGoodsByUrl(url), null);
    }

    public void createSpu(String url) {
        request("mallSpuThird/save", api().saveShopSpu(url), null);
    }

    public void updateSpuInfo(String url, String spuId) {
        request("mallSpuThird/update", api().updateSpu(url, spuId), null);
    }

    public void favoriteSpuById(String spuId) {
        request("mallSpuFavorite/favorite", api().favoriteSpu(spuId), null);
    }

    public void cleanFavorites(String spuId) {
        request("mallSpuFavorite/cleanFavorite", api().cleanSpuFavorite(spuId), null);
    }

    public void fetchFavSpuPage(int pageNum, int pageSize) {
        request("mallSpuFavorite/findFavPage", api().listFavoriteSpus(pageNum, pageSize), null);
    }

    public void fetchSellerToday() {
        request("userInfo/sellerTodayList", api().listSellerTodayHotSales(), null);
    }

    public void fetchTbAuthUrl() {
        request("config/getTbAuthUrl", api().getTaobaoAuthUrl(), null);
    }

    /**
     * The Taobao link to open for a good, seen from the work worksId of the talent userId.
     */
    public void openTbRedirect(String sourceUrl, String spuId, long worksId, long userId) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("sourceUrl", sourceUrl);
        params.put("spuId", spuId);
        params.put("worksId", worksId);
        params.put("userId", userId);
        request("orderInfo/redirectTb", api().redirectToTaobao(params), null);
    }

    //----------------------------------------------- 收益、钱包、银行卡

    public void fetchUserWallet() {
        request("userWallet/findUserWallet", api().getUserWallet(), null);
    }

    public void applyWithdrawal(String bankCard, String amount) {
        request("userWallet/withdrawaApply", api().applyWithdrawal(bankCard, amount), null);
    }

    public void fetchWithdrawPage(int pageNum, int pageSize) {
        request("userWallet/withdrawPage", api().listWithdrawRecords(pageNum, pageSize), null);
    }

    public void verifyBankCard(String realName, String cardNo, String mobile, String idNo) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("realName", realName);
        params.put("cardNo", cardNo);
        params.put("mobile", mobile);
        params.put("idNo", idNo);
        request("userInfo/verifyBankCard", api().getBankVerifyInfo(params), null);
    }

    /**
     * ext comes back as the extra.
     */
    public void sendBandAuthSms(String mobile, int ext) {
        request("sms/sendSmsBandAuth", api().sendBindAuthSms(mobile), ext);
    }

    public void verifyBankCardSms(String mobile, String smsCode) {
        request("userInfo/verifyBankCardSmsAuth", api().verifyBankCardSms(mobile, smsCode), null);
    }

    public void addBankCard(String cardNo, String bankName) {
        request("userWallet/addBankCard", api().addBankCard(cardNo, bankName), null);
    }

    public void unbindBankCard() {
        request("userWallet/unBindBankCard", api().unbindBankCard(), null);
    }

    /**
     * worksId -1 covers every work.
     */
    public void fetchOrderPage(long worksId, int status, int pageNum, int pageSize) {
        Map<String, Object> params = pageParams(pageNum, pageSize);
        params.put("worksId", worksId);
        params.put("status", status);
        request("orderInfo/page", api().listEarningRecords(params), null);
    }

    /**
     * Earnings per work over the time range type, searched by keyword.
     */
    public void fetchWorksStatistics(int pageNum, int pageSize, String keyword, String type) {
        Map<String, Object> params = pageParams(pageNum, pageSize);
        // null until a sort is picked; a query map takes no null values.
        params.put("keyword", keyword == null ? "" : keyword);
        params.put("type", type);
        request("orderInfo/statisticsWorks", api().getWorksEarningStatistics(params), null);
    }

    public void loadWorksStatisticsDetail(long worksId) {
        request("orderInfo/statisticsWorksByWorksId", api().getWorkEarningStatistics(worksId), null);
    }

    //----------------------------------------------- 功能申请

    public void findByUserApplyStatus() {
        request("userInfo/findByUserApplyStatus", api().getJoinStatus(), null);
    }

    public void loadTalentDetails() {
        request("userInfo/findByTalentInfo", api().getTalentInfo(), null);
    }

    public void applyForTalent() {
        request("userInfo/talentApply", api().applyForTalent(), null);
    }

    /**
     * type 2 is a person, 1 a company.
     */
    public void submitEnterprise(String name, String licensePicture, String creditId, int type, int enterpriseType) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("name", name);
        params.put("licensePicture", licensePicture);
        params.put("creditId", creditId);
        params.put("type", type);
        params.put("enterpriseType", enterpriseType);
        request("userEnterprise/save", api().saveEnterprise(params), null);
    }

    public void updateExpandStatus() {
        request("userInfo/updateIsExpand", api().updateExpandFlag(), null);
    }

    //----------------------------------------------- 成长、签到

    public void loadExperienceTasksPage() {
        request("userTask/findByExperience", api().getGrowthExperience(), null);
    }

    public void fetchTaskList() {
        request("userTask/taskList", api().listGrowthTasks(), null);
    }

    public void fetchTaskPage(int pageNum, int pageSize) {
        request("userTask/page", api().listGrowthValues(pageNum, pageSize), null);
    }

    /**
     * ext comes back as the extra.
     */
    public void checkSignIn(int ext) {
        request("userTask/isSignIn", api().checkSignedIn(), ext);
    }

    //----------------------------------------------- 消息

    public void fetchMessageRedDot() {
        request("userMessage/findMessageRed", api().getMessageRedDots(), null);
    }

    public void loadMessagesByType(String type, int pageNum, int pageSize) {
        Map<String, Object> params = pageParams(pageNum, pageSize);
        params.put("type", type);
        request("userMessage/findMessageList", api().listMessages(params), null);
    }

    /**
     * Marks one message read. 1 comes back as the extra.
     */
    public void markMessageRead(long umId) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("umId", umId);
        request("userMessage/update", api().updateMessageStatus(params), 1);
    }

    /**
     * Marks every message of the type read. 10 comes back as the extra.
     */
    public void markMessageReadByType(String type) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("type", type);
        request("userMessage/update", api().updateMessageStatus(params), 10);
    }

    //----------------------------------------------- 配置

    /**
     * Banners of one position and page. ext comes back as the extra.
     */
    public void fetchBanners(int position, int pagePosition, int ext) {
        request("appBanner/findBannerByPosition", api().getBannerByPosition(position, pagePosition), ext);
    }

    /**
     * The newest version of the Android app (systemType 1).
     */
    public void getAppVersion() {
        request("appVersion/getAppVersion", api().getAppVersion(1), null);
    }

    //----------------------------------------------- 实名认证、商家入驻第二步

    public void submitRealNameAuth(String realName, String idNo) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("realName", realName);
        params.put("idNo", idNo);
        request("userInfo/realNameAuth", api().submitRealNameAuth(params), null);
    }

    /**
     * The current user's enterprise application, to fill step two in again.
     */
    public void loadSellerJoinInfo() {
        request("userEnterprise/findSellerByUser", api().getSellerJoinInfo(), null);
    }

    /**
     * Step two of the business apply: the operator with the code sent to the operator's mobile,
     * the three ID-card pictures (front, back, held in hand) and hasThird, 1 when there is already
     * a store on another platform, else 0.
     */
    public void updateEnterprise(String enterpriseId, String devName, String devPhone, String smsCode, String idcardPicture, String idcardBackPicture, String idcardTakePicture, int hasThird) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("enterpriseId", enterpriseId);
        params.put("devName", devName);
        params.put("devPhone", devPhone);
        params.put("smsCode", smsCode);
        params.put("idcardPicture", idcardPicture);
        params.put("idcardBackPicture", idcardBackPicture);
        params.put("idcardTakePicture", idcardTakePicture);
        params.put("hasThird", hasThird);
        request("userEnterprise/update", api().updateEnterprise(params), null);
    }

    //----------------------------------------------- 消息中心

    /**
     * The latest message and the unread count of each message type.
     */
    public void loadMainMessages() {
        request("userMessage/findMainMessageList", api().listMainMessages(), null);
    }

    public void loadAssistantMessages(int pageNum, int pageSize) {
        request("userMessage/findAssistant", api().listAssistantMessages(pageParams(pageNum, pageSize)), null);
    }
}

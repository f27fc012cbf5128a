package app.api;

import com.melrania.eatcurry.bean.ActivityBean;
import com.melrania.eatcurry.bean.AliStsBean;
import com.melrania.eatcurry.bean.BannerBean;
import com.melrania.eatcurry.bean.BaseObjectBean;
import com.melrania.eatcurry.bean.BusinessJoinInfoBean;
import com.melrania.eatcurry.bean.ChannelBean;
import com.melrania.eatcurry.bean.CommentBean;
import com.melrania.eatcurry.bean.FansBean;
import com.melrania.eatcurry.bean.GrowthTaskBean;
import com.melrania.eatcurry.bean.GrowthValueBean;
import com.melrania.eatcurry.bean.HotSaleBean;
import com.melrania.eatcurry.bean.HotSearchBean;
import com.melrania.eatcurry.bean.JoinStatusBean;
import com.melrania.eatcurry.bean.LoginResultBean;
import com.melrania.eatcurry.bean.MineGrowthBean;
import com.melrania.eatcurry.bean.PageInfo;
import com.melrania.eatcurry.bean.RecommendUserBean;
import com.melrania.eatcurry.bean.ReleaseChannelBean;
import com.melrania.eatcurry.bean.SearchAllBean;
import com.melrania.eatcurry.bean.SearchLightGoodBean;
import com.melrania.eatcurry.bean.SearchLightUserBean;
import com.melrania.eatcurry.bean.StarJoinInfoBean;
import com.melrania.eatcurry.bean.TopicInfoBean;
import com.melrania.eatcurry.bean.UserInfoBean;
import com.melrania.eatcurry.bean.VersionBean;
import com.melrania.eatcurry.bean.WorksListBean;
import com.melrania.eatcurry.bean.channels.TodayEatAllCategoryBean;
import com.melrania.eatcurry.bean.channels.TodayEatChildCategoryBean;
import com.melrania.eatcurry.bean.channels.TodayEatHotCategoryBean;
import com.melrania.eatcurry.bean.earning.BankVerifyInfoBean;
import com.melrania.eatcurry.bean.earning.EarningListBean;
import com.melrania.eatcurry.bean.earning.EarningStaticsBean;
import com.melrania.eatcurry.bean.earning.EarningStaticsItemBean;
import com.melrania.eatcurry.bean.earning.EarningWorkStaticsBean;
import com.melrania.eatcurry.bean.earning.WalletBean;
import com.melrania.eatcurry.bean.earning.WithDrawRecordBean;
import com.melrania.eatcurry.bean.msg.CommentMsgBean;
import com.melrania.eatcurry.bean.msg.MsgBean;
import com.melrania.eatcurry.bean.qa.QADetailBean;
import com.melrania.eatcurry.bean.qa.QAListBean;
import com.melrania.eatcurry.bean.shop.GoodDetailImageBean;
import com.melrania.eatcurry.bean.shop.MallSpuThirdViewBean;
import com.melrania.eatcurry.bean.shop.MarketListBean;
import com.melrania.eatcurry.bean.shop.RelatedWorksBean;
import com.melrania.eatcurry.bean.shop.ShopCategoryBean;
import com.melrania.eatcurry.bean.shop.ShopDynamicBean;
import com.melrania.eatcurry.bean.shop.ShopRecommendBean;
import com.melrania.eatcurry.bean.shop.TbkGoodInfo;
import com.melrania.eatcurry.bean.shop.WorkLinkGoodBean;
import com.melrania.eatcurry.bean.work.SearchLightWorkBean;
import com.melrania.eatcurry.bean.work.WorkDetailBean;

import io.reactivex.Observable;
import io.reactivex.Flowable;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.ResponseBody;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;
import retrofit2.http.Url;

/**
 * Generic网络请求API
 */
public interface EatCurryApi {
    //----------------------------------------------- 我的（个人）相关
    /**
     * 用户详情
     *
     * @param userId
     * @return
     */
    @GET("userInfo/findById")
    Flowable<BaseObjectBean<UserInfoBean>> getUserInfo(@Query("userId") long userId);

    /**
     * 我（当前用户）的信息
     *
     * @return
     */
    @GET("userInfo/findByMe")
    Flowable<BaseObjectBean<UserInfoBean>> getCurrentUserInfo();

    /**
     * 搜索
     *
     * @param params
     * @return
     */
    @GET("appTopSearch/fullTextQuery")
    Flowable<BaseObjectBean<SearchAllBean>> searchAll(@QueryMap Map<String, Object> params);

    /**
     * 搜索-作品
     *
     * @param params
     * @return
     */
    @GET("appTopSearch/fullTextQueryByType")
    Flowable<BaseObjectBean<PageInfo<SearchLightWorkBean>>> searchWorks(@QueryMap Map<String, Object> params);

    /**
     * 搜索-用户
     *
     * @param params
     * @return
     */
    @GET("appTopSearch/fullTextQueryByType")
    Flowable<BaseObjectBean<PageInfo<SearchLightUserBean>>> searchUsers(@QueryMap Map<String, Object> params);

    /**
     * 搜索-商品
     *
     * @param params
     * @return
     */
    @GET("appTopSearch/fullTextQueryByType")
    Flowable<BaseObjectBean<PageInfo<SearchLightGoodBean>>> searchGoods(@QueryMap Map<String, Object> params);

    /**
     * 搜索-活动
     *
     * @param params
     * @return
     */
    @GET("appTopSearch/fullTextQueryByType")
    Flowable<BaseObjectBean<PageInfo<ActivityBean>>> searchActivities(@QueryMap Map<String, Object> params);

    /**
     * 搜索-热搜
     *
     * @param params
     * @return
     */
    @GET("appTopSearch/page")
    Flowable<BaseObjectBean<PageInfo<HotSearchBean>>> searchHotSearchPage(@QueryMap Map<String, Object> params);

    /**
     * 我的-作品
     *
     * @param pageNum
     * @param pageSize
     * @param statusFlag
     * @return
     */
    @GET("cmsWorks/findByMe")
    Flowable<BaseObjectBean<PageInfo<WorksListBean>>> listMyWorksByStatus(@Query("pageNum") int pageNum, @Query("pageSize") int pageSize, @Query("statusFlag") String statusFlag);

    /**
     * 我的-点赞-作品
     *
     * @param pageNum
     * @param pageSize
     * @return
     */
    @GET("cmsWorks/findByMeLike")
    Flowable<BaseObjectBean<PageInfo<WorksListBean>>> listWorksLikedByMe(@Query("pageNum") int pageNum, @Query("pageSize") int pageSize);

    /**
     * 我的-点赞-他人作品
     *
     * @param userId
     * @param pageNum
     * @param pageSize
     * @return
     */
    @GET("cmsWorks/findByUserLike")
    Flowable<BaseObjectBean<PageInfo<WorksListBean>>> listWorksLikedByUser(@Query("userId") long userId, @Query("pageNum") int pageNum, @Query("pageSize") int pageSize);

    /**
     * 我操作过的用户--相关作品
     *
     * @param pageNum
     * @param pageSize
     * @return
     */
    @GET("cmsWorks/findByFavUserWorks")
    Flowable<BaseObjectBean<PageInfo<WorksListBean>>> listFavoritedWorks(@Query("pageNum") int pageNum, @Query("pageSize") int pageSize);

    /**
     * 作品 推荐
     *
     * @param params
     * @return
     */
    @GET("cmsWorks/recommendWork")
    Flowable<BaseObjectBean<PageInfo<WorksListBean>>> recommendWorks(@QueryMap Map<String, Object> params);

    /**
     * 作品 频道分页
     *
     * @param channelId
     * @param pageNum
     * @param pageSize
     * @return
     */
    @GET("cmsWorks/pageWorks")
    Flowable<BaseObjectBean<PageInfo<WorksListBean>>> listWorksByChannel(@Query("channelId") long channelId, @Query("pageNum") int pageNum, @Query("pageSize") int pageSize);

    /**
     * 作品 喜欢+1
     *
     * @param worksId
     * @return
     */
    @POST("cmsWorksFavorite/favorite")
    Observable<BaseObjectBean> favoriteWorks(@Query("worksId") long worksId);

    /**
     * 作品 喜欢取消
     *
     * @param worksId
     * @return
     */
    @GET("cmsWorksFavorite/cleanFavorite")
    Observable<BaseObjectBean> cleanWorksFavorite(@Query("worksId") long worksId);

    /**
     * 作品 发布
     *
     * @param params
     * @return
     */
    @POST("cmsWorks/saveVideo")
    Flowable<BaseObjectBean> saveVideoWorks(@QueryMap Map<String, Object> params);

    /**
     * 作品 图文发布
     *
     * @param params
     * @return
     */
    @POST("cmsWorks/saveImageText")
    Flowable<BaseObjectBean> saveImageTextWorks(@QueryMap Map<String, Object> params);

    /**
     * 作品 按分类查找
     *
     * @param params
     * @return
     */
    @GET("cmsWorks/findWorksByClass")
    Flowable<BaseObjectBean<PageInfo<WorksListBean>>> searchWorksByClass(@QueryMap Map<String, Object> params);

    /**
     * 作品 删除
     *
     * @param worksId
     * @param channelId
     * @return
     */
    @POST("cmsWorks/delete")
    Flowable<BaseObjectBean> deleteWorks(@Query("worksId") long worksId, @Query("channelId") long channelId);

    /**
     * 作品 链接商品
     *
     * @param params
     * @return
     */
    @POST("cmsWorks/updateWorksSpu")
    Flowable<BaseObjectBean> updateWorksSpu(@QueryMap Map<String, Object> params);

    /**
     * 作品 -商品相关作品
     *
     * @param spuId
     * @return
     */
    @GET("mallSpuThird/findWorksBySpu")
    Flowable<BaseObjectBean<RelatedWorksBean>> getRelatedWorksBySpu(@Query("spuId") String spuId);

    /**
     * 作品 -找同款
     *
     * @param worksId
     * @return
     */
    @GET("cmsWorks/findSpuByWorks")
    Observable<BaseObjectBean<WorkLinkGoodBean>> getWorkLinkedGoodsAsync(@Query("worksId") long worksId);

    /**
     * 作品 -找同款
     *
     * @param params
     * @return
     */
    @GET("cmsWorks/findSpuByWorks")
    Flowable<BaseObjectBean<WorkLinkGoodBean>> getWorkLinkedGoods(@QueryMap Map<String, Object> params);

    /**
     * 作品举报
     *
     * @param params
     * @return
     */
    @POST("cmsWorks/saveReport")
    Flowable<BaseObjectBean> saveWorksReport(@QueryMap Map<String, Object> params);

    /**
     * 作品详情
     *
     * @param worksId
     * @return
     */
    @GET("cmsWorks/findById")
    Flowable<BaseObjectBean<WorkDetailBean>> getWorkDetail(@Query("worksId") long worksId);

    /**
     * 作品点击量-+1
     *
     * @param channelId
     * @param worksId
     * @return
     */
    @GET("cmsWorks/addViewNum")
    Flowable<BaseObjectBean> addWorksViewCount(@Query("channelId") long channelId, @Query("worksId") long worksId);

    //话题-热门作品
    @GET("cmsTopic/findWorksByTopicHot")
    Flowable<BaseObjectBean<PageInfo<WorksListBean>>> listHotWorksByTopic(@QueryMap Map<String, Object> params);

    //频道-热门作品
    @GET("cmsChannel/findWorksByChannelHot")
    Flowable<BaseObjectBean<PageInfo<WorksListBean>>> listHotWorksByChannel(@QueryMap Map<String, Object> params);

    //按分类获取作品
    @GET("cmsWorks/findByClassId")
    Flowable<BaseObjectBean<PageInfo<WorksListBean>>> listWorksByClass(@Query("classId") long classId, @Query("parentId") long parentId, @Query("randomSize") int randomSize);

    //推荐作品
    @GET("cmsWorks/findRecommendWorks")
    Flowable<BaseObjectBean<PageInfo<ChannelBean.CmsChannelViewListBean.WorksViewsBean>>> listRecommendedWorks(@Query("pageNum") int pageNum, @Query("pageSize") int pageSize);

    //user-达人入驻信息
    @GET("userInfo/findByTalentInfo")
    Flowable<BaseObjectBean<StarJoinInfoBean>> getTalentInfo();

    //user-关注
    @POST("userFavorite/favorite")
    Observable<BaseObjectBean> favoriteUser(@Query("userId") long userId);

    //user-更新用户信息
    @POST("userInfo/update")
    Flowable<BaseObjectBean> updateUserInfo(@QueryMap Map<String, Object> params);

    //签到图片
    @GET("userTask/findSignImg")
    Observable<BaseObjectBean<BannerBean>> getSignInImage();

    //user-重置密码
    @POST("userInfo/retrievePwd")
    Flowable<BaseObjectBean> retrievePassword(@QueryMap Map<String, Object> params);

    //user-更新用户展开状态
    @POST("userInfo/updateIsExpand")
    Flowable<BaseObjectBean> updateExpandFlag();

    //user-实名认证
    @POST("userInfo/realNameAuth")
    Flowable<BaseObjectBean> submitRealNameAuth(@QueryMap Map<String, Object> params);

    //user-入驻申请状态
    @GET("userInfo/findByUserApplyStatus")
    Flowable<BaseObjectBean<JoinStatusBean>> getJoinStatus();

    //user-会员成长信息
    @GET("userTask/findByExperience")
    Flowable<BaseObjectBean<MineGrowthBean>> getGrowthExperience();

    //user-用户推荐
    @GET("userInfo/recommendUserByChannelId")
    Flowable<BaseObjectBean<PageInfo<RecommendUserBean>>> listRecommendUsersByChannel(@QueryMap Map<String, Object> params);

    //user-用户推荐
    @GET("userInfo/recommendUser")
    Flowable<BaseObjectBean<PageInfo<RecommendUserBean>>> listRecommendUsers(@QueryMap Map<String, Object> params);

    //user-商户入驻(申请)
    @POST("userEnterprise/save")
    Flowable<BaseObjectBean<HashMap<String, String>>> saveEnterprise(@QueryMap Map<String, Object> params);

    //user-商户入驻(更新)
    @POST("userEnterprise/update")
    Flowable<BaseObjectBean> updateEnterprise(@QueryMap Map<String, Object> params);

    //user-商户入驻信息
    @GET("userEnterprise/findSellerByUser")
    Flowable<BaseObjectBean<BusinessJoinInfoBean>> getSellerJoinInfo();

    //user-商家列表
    @GET("userInfo/merchantList")
    Flowable<BaseObjectBean<MarketListBean>> listMerchants();

    //user-商家今日热销
    @GET("userInfo/sellerTodayList")
    Flowable<BaseObjectBean<HotSaleBean>> listSellerTodayHotSales();

    /**
     * 我的-粉丝
     *
     * @param pageNum
     * @param pageSize
     * @return
     */
    @GET("userFavorite/findFansPageByMe")
    Flowable<BaseObjectBean<PageInfo<FansBean>>> listMyFans(@Query("pageNum") int pageNum, @Query("pageSize") int pageSize);

    //user-用户作品
    @GET("cmsWorks/findByUser")
    Flowable<BaseObjectBean<PageInfo<WorksListBean>>> listWorksByUser(@Query("userId") long userId, @Query("pageNum") int pageNum, @Query("pageSize") int pageSize);

    /**
     * 我的-关注
     *
     * @param pageNum
     * @param pageSize
     * @return
     */
    @GET("userFavorite/findFavoritePageByMe")
    Flowable<BaseObjectBean<PageInfo<FansBean>>> listMyFavoriteFans(@Query("pageNum") int pageNum, @Query("pageSize") int pageSize);

    /**
     * 取消关注用户
     *
     * @param userId
     * @return
     */
    @GET("userFavorite/cleanFavorite")
    Observable<BaseObjectBean> cleanUserFavorites(@Query("userId") long userId);

    /**
     * 用户关注的用户列表
     *
     * @param userId
     * @param pageNum
     * @param pageSize
     * @return
     */
    @GET("userFavorite/findFavoritePage")
    Flowable<BaseObjectBean<PageInfo<FansBean>>> listFavoriteUsers(@Query("userId") long userId, @Query("pageNum") int pageNum, @Query("pageSize") int pageSize);

    /**
     * 别的用户的粉丝列表
     *
     * @param userId
     * @param pageNum
     * @param pageSize
     * @return
     */
    @GET("userFavorite/findFansPage")
    Flowable<BaseObjectBean<PageInfo<FansBean>>> listFans(@Query("userId") long userId, @Query("pageNum") int pageNum, @Query("pageSize") int pageSize);

    /**
     * 作品-评论-点赞
     *
     * @param replyId
     * @return
     */
    @POST("cmsWorksReply/favorite")
    Observable<BaseObjectBean> favoriteReply(@Query("replyId") long replyId);

    /**
     * 作品-评论-点赞取消
     *
     * @param replyId
     * @return
     */
    @GET("cmsWorksReply/cleanFavorite")
    Observable<BaseObjectBean> cleanReplyFavorites(@Query("replyId") long replyId);

    /**
     * 作品-评论
     *
     * @param worksId
     * @param pageNum
     * @param pageSize
     * @return
     */
    @GET("cmsWorksReply/worksReplyPage")
    Observable<BaseObjectBean<PageInfo<CommentBean>>> listWorksReplies(@Query("worksId") long worksId, @Query("pageNum") int pageNum, @Query("pageSize") int pageSize);

    /**
     * 作品-评论
     *
     * @param worksId
     * @param pageNum
     * @param pageSize
     * @return
     */
    @GET("cmsWorksReply/worksReplyPage")
    Flowable<BaseObjectBean<PageInfo<CommentBean>>> fetchWorksReplies(@Query("worksId") long worksId, @Query("pageNum") int pageNum, @Query("pageSize") int pageSize);

    /**
     * 作品-子评论
     *
     * @param parentId
     * @param pageNum
     * @param pageSize
     * @return
     */
    @GET("cmsWorksReply/subReplyPage")
    Observable<BaseObjectBean<PageInfo<CommentBean>>> listSubReplies(@Query("parentId") long parentId, @Query("pageNum") int pageNum, @Query("pageSize") int pageSize);

    /**
     * 作品-子评论
     *
     * @param parentId
     * @param pageNum
     * @param pageSize
     * @return
     */
    @GET("cmsWorksReply/subReplyPage")
    Flowable<BaseObjectBean<PageInfo<CommentBean>>> fetchSubReplies(@Query("parentId") long parentId, @Query("pageNum") int pageNum, @Query("pageSize") int pageSize);

    /**
     * 作品-评论-删除
     *
     * @param replyId
     * @return
     */
    @GET("cmsWorksReply/delete")
    Observable<BaseObjectBean> deleteReplyAsync(@Query("replyId") long replyId);

    /**
     * 作品-评论-删除
     *
     * @param replyId
     * @return
     */
    @GET("cmsWorksReply/delete")
    Flowable<BaseObjectBean> deleteReply(@Query("replyId") long replyId);

    /**
     * 作品-评论-回复
     *
     * @param params
     * @return Long
     */
    @POST("cmsWorksReply/save")
    Observable<BaseObjectBean<HashMap<String, Long>>> saveReply(@QueryMap Map<String, Object> params);

    /**
     * 作品-评论-回复
     *
     * @param params
     * @return
     */
    @POST("cmsWorksReply/save")
    Flowable<BaseObjectBean<HashMap<String, Long>>> saveWorksReply(@QueryMap Map<String, Object> params);

    /**
     * 话题-作品
     *
     * @param params
     * @return
     */
    @GET("cmsTopic/findWorksByTopic")
    Flowable<BaseObjectBean<PageInfo<WorksListBean>>> listWorksByTopic(@QueryMap Map<String, Object> params);

    /**
     * 达人申请
     *
     * @return
     */
    @POST("userInfo/talentApply")
    Flowable<BaseObjectBean> applyForTalent();

    /**
     * 批量上传图片，获取授权信息
     *
     * @param type
     * @param imgCount
     * @return
     */
    @GET("config/getOssStsAuth")
    Observable<BaseObjectBean<AliStsBean>> fetchOssStsAuth(@Query("type") int type, @Query("imgCount") int imgCount);

    /**
     * 批量上传图片，获取授权信息
     *
     * @param type
     * @param imgCount
     * @return
     */
    @GET("config/getOssStsAuth")
    Flowable<BaseObjectBean<AliStsBean>> getOssStsAuth(@Query("type") int type, @Query("imgCount") int imgCount);

    //商品 推荐榜单
    @GET("mallSpuThird/findTopList")
    Flowable<BaseObjectBean<ShopRecommendBean>> listTopShopRecommendations(@QueryMap Map<String, Object> params);

    //商品 置顶
    @GET("mallSpuThird/topSpu")
    Flowable<BaseObjectBean<PageInfo<MallSpuThirdViewBean>>> listTopSpus(@Query("pageNum") int pageNum, @Query("pageSize") int pageSize);

    //商品 最新
    @GET("mallSpuThird/pageByNew")
    Flowable<BaseObjectBean<PageInfo<ShopDynamicBean>>> listNewShopSpus(@Query("pageNum") int pageNum, @Query("pageSize") int pageSize);

    //商品 收藏的商品动态
    @GET("mallSpuThird/favoritePageSpu")
    Flowable<BaseObjectBean<PageInfo<ShopDynamicBean>>> listFavoriteSpuDynamics(@Query("pageNum") int pageNum, @Query("pageSize") int pageSize);

    //商品 查看
    @GET("mallSpuThird/findById")
    Flowable<BaseObjectBean<TbkGoodInfo>> getShopSpuById(@Query("spuId") String spuId);

    //商品 收藏
    @POST("mallSpuFavorite/favorite")
    Flowable<BaseObjectBean> favoriteSpu(@Query("spuId") String spuId);

    //商品 取消收藏
    @GET("mallSpuFavorite/cleanFavorite")
    Flowable<BaseObjectBean> cleanSpuFavorite(@Query("spuId") String spuId);

    //商品 收藏列表
    @GET("mallSpuFavorite/findFavPage")
    Flowable<BaseObjectBean<PageInfo<MallSpuThirdViewBean>>> listFavoriteSpus(@Query("pageNum") int pageNum, @Query("pageSize") int pageSize);

    /**
     * bhv-账户余额
     *
     * @return
     */
    @GET("userWallet/findUserWallet")
    Flowable<BaseObjectBean<WalletBean>> getUserWallet();

    /**
     * bhv-剩余体现次数
     *
     * @return
     */
    @GET("userWallet/getRemainingCount")
    Flowable<BaseObjectBean<HashMap<String, Integer>>> getRemainingWithdrawCount();

    /**
     * bhv-提现
     *
     * @param bankCard
     * @param amount
     * @return
     */
    @POST("userWallet/withdrawaApply")
    Flowable<BaseObjectBean> applyWithdrawal(@Query("bankCard") String bankCard, @Query("amount") String amount);

    /**
     * bhv-添加银行卡
     *
     * @param cardNo
     * @param bankName
     * @return
     */
    @POST("userWallet/addBankCard")
    Flowable<BaseObjectBean> addBankCard(@Query("cardNo") String cardNo, @Query("bankName") String bankName);

    /**
     * bhv-提现-银行卡检测
     *
     * @param params
     * @return
     */
    @GET("userInfo/verifyBankCard")
    Flowable<BaseObjectBean<BankVerifyInfoBean>> getBankVerifyInfo(@QueryMap Map<String, Object> params);

    /**
     * bhv-提现-检测银行卡短信验证码
     *
     * @param mobile
     * @param smsCode
     * @return
     */
    @POST("userInfo/verifyBankCardSmsAuth")
    Flowable<BaseObjectBean> verifyBankCardSms(@Query("mobile") String mobile, @Query("smsCode") String smsCode);

    /**
     * bhv--解绑银行卡
     *
     * @return
     */
    @POST("userWallet/unBindBankCard")
    Flowable<BaseObjectBean> unbindBankCard();

    /**
     * bhv--账户明细
     *
     * @param params
     * @return
     */
    @GET("orderInfo/page")
    Flowable<BaseObjectBean<PageInfo<EarningListBean>>> listEarningRecords(@QueryMap Map<String, Object> params);

    /**
     * bhv--账户收益统计
     *
     * @param params
     * @return
     */
    @GET("orderInfo/statisticsWorks")
    Flowable<BaseObjectBean<EarningStaticsBean<EarningStaticsItemBean>>> getWorksEarningStatistics(@QueryMap Map<String, Object> params);

    /**
     * bhv-体现记录
     *
     * @param pageNum
     * @param pageSize
     * @return
     */
    @GET("userWallet/withdrawPage")
    Flowable<BaseObjectBean<PageInfo<WithDrawRecordBean>>> listWithdrawRecords(@Query("pageNum") int pageNum, @Query("pageSize") int pageSize);

    /**
     * bhv-单个作品数据统计
     *
     * @param worksId
     * @return
     */
    @GET("orderInfo/statisticsWorksByWorksId")
    Flowable<BaseObjectBean<EarningWorkStaticsBean>> getWorkEarningStatistics(@Query("worksId") long worksId);

    //话题 查看
    @GET("cmsTopic/findById")
    Flowable<BaseObjectBean<TopicInfoBean>> getTopicById(@Query("topicId") long topicId);

    //频道 查看
    @GET("cmsChannel/findById")
    Flowable<BaseObjectBean<HashMap<String, ChannelBean.CmsChannelViewListBean>>> getChannelById(@Query("channelId") long channelId);

    //频道发布类-查看
    @GET("cmsChannel/findSimpChannelList")
    Flowable<BaseObjectBean<ReleaseChannelBean>> listSimpleChannels();

    //随机话题
    @GET("cmsTopic/randTopic")
    Flowable<BaseObjectBean<List<ActivityBean>>> getRandomTopics();

    //活动查看
    @GET("cmsTopic/page")
    Flowable<BaseObjectBean<PageInfo<ActivityBean>>> listTopics(@QueryMap Map<String, Object> params);

    //话题作品分页
    @GET("cmsTopic/topicWorksPage")
    Flowable<BaseObjectBean<PageInfo<ActivityBean>>> listTopicWorksPage(@Query("pageNum") int pageNum, @Query("pageSize") int pageSize);

    //商品 分类
    @GET("mallSpuThird/spuType")
    Flowable<BaseObjectBean<ShopCategoryBean>> getShopCategories();

    //分类-获取下级分类
    @GET("cmsClass/findClassListByClassId")
    Flowable<BaseObjectBean<TodayEatChildCategoryBean>> listChildCategories(@QueryMap Map<String, Object> params);

    //服务-成长值明细
    @GET("userTask/page")
    Flowable<BaseObjectBean<PageInfo<GrowthValueBean>>> listGrowthValues(@Query("pageNum") int pageNum, @Query("pageSize") int pageSize);

    //服务-任务中心列表信息
    @GET("userTask/taskList")
    Flowable<BaseObjectBean<GrowthTaskBean>> listGrowthTasks();

    //服务-返回App版本信息
    @GET("appVersion/getAppVersion")
    Flowable<BaseObjectBean<VersionBean>> getAppVersion(@Query("systemType") int systemType);

    //服务-添加浏览量
    @GET("/addPv")
    Flowable<BaseObjectBean> addPageView();

    //用户当天签到状态
    @GET("userTask/isSignIn")
    Flowable<BaseObjectBean<HashMap<String, Boolean>>> checkSignedIn();

    //用户每日签到
    @GET("userTask/signIn")
    Observable<BaseObjectBean> signIn();

    //分享任务
    @GET("userTask/share")
    Observable<BaseObjectBean> shareTask();

    //获得轮播图Banner资源
    @GET("appBanner/findBannerByPosition")
    Flowable<BaseObjectBean<BannerBean>> getBannerByPosition(@Query("position") int position, @Query("pagePosition") int pagePosition);

    //商品 删除
    @GET("mallSpuThird/deleteSpu")
    Observable<BaseObjectBean> deleteSpu(@Query("spuId") String spuId);

    //商品 上架
    @GET("mallSpuThird/upperShelf")
    Observable<BaseObjectBean> putSpuOnShelf(@Query("spuId") String spuId);

    //商品 下架
    @GET("mallSpuThird/offShelf")
    Observable<BaseObjectBean> takeSpuOffShelf(@Query("spuId") String spuId);

    //商品 保存
    @POST("mallSpuThird/save")
    Flowable<BaseObjectBean> saveShopSpu(@Query("url") String url);

    //商品详情淘宝官方获取
    @GET("mallSpuThird/findTbkGoodsDetail")
    Flowable<BaseObjectBean<GoodDetailImageBean>> getTbkGoodsDetail(@Query("sourceId") String sourceId);

    //商品 更新
    @POST("mallSpuThird/update")
    Flowable<BaseObjectBean> updateSpu(@Query("url") String url, @Query("spuId") String spuId);

    //api-生成转链接
    @POST("orderInfo/redirectTb")
    Flowable<BaseObjectBean<HashMap<String, String>>> redirectToTaobao(@QueryMap Map<String, Object> params);

    //商品 链接转商品
    @GET("mallSpuThird/findTbkGoods")
    Flowable<BaseObjectBean<TbkGoodInfo>> getTbkGoodsByUrl(@Query("url") String url);

    //商品 查看用户的商品
    @GET("mallSpuThird/pageByUser")
    Flowable<BaseObjectBean<PageInfo<MallSpuThirdViewBean>>> listUserShopSpus(@QueryMap Map<String, Object> params);

    //商品 查看我的商品
    @GET("mallSpuThird/pageByMe")
    Flowable<BaseObjectBean<PageInfo<MallSpuThirdViewBean>>> listMyShopSpus(@QueryMap Map<String, Object> params);

    //商品 查看全部商品
    @GET("mallSpuThird/pageByAll")
    Flowable<BaseObjectBean<PageInfo<MallSpuThirdViewBean>>> listAllShopSpus(@QueryMap Map<String, Object> params);

    /**
     * 今日吃啥-分类
     *
     * @return
     */
    @GET("cmsClass/findClassList")
    Flowable<BaseObjectBean<TodayEatAllCategoryBean>> listAllCategories();

    /**
     * 今日吃啥-分类-热门
     *
     * @return
     */
    @GET("cmsClass/findHotClassList")
    Flowable<BaseObjectBean<TodayEatHotCategoryBean>> listHotCategories();

    /**
     * 消息-主界面
     *
     * @return
     */
    @GET("userMessage/findMainMessageList")
    Flowable<BaseObjectBean<MsgBean>> listMainMessages();

    /**
     * 消息-红点状态
     *
     * @return
     */
    @GET("userMessage/findMessageRed")
    Flowable<BaseObjectBean<HashMap<String, Boolean>>> getMessageRedDots();

    /**
     * 消息-明细信息
     *
     * @param params
     * @return
     */
    @GET("userMessage/findMessageList")
    Flowable<BaseObjectBean<PageInfo<CommentMsgBean>>> listMessages(@QueryMap Map<String, Object> params);

    /**
     * 消息-消息状态处理
     *
     * @param params
     * @return
     */
    @POST("userMessage/update")
    Flowable<BaseObjectBean> updateMessageStatus(@QueryMap Map<String, Object> params);

    //消息-明细信息（小助手）
    @GET("userMessage/findAssistant")
    Flowable<BaseObjectBean<PageInfo<CommentMsgBean>>> listAssistantMessages(@QueryMap Map<String, Object> params);

    //-----------------------------------------------发现&首页相关

    //发现-问答-热门
    @GET("cmsQa/communityQaHotList")
    Flowable<BaseObjectBean<PageInfo<QAListBean>>> listHotCommunityQa();

    //发现-问答-热门列表
    @GET("cmsQa/qaHotList")
    Flowable<BaseObjectBean<PageInfo<QAListBean>>> listHotQa(@Query("pageNum") int pageNum, @Query("pageSize") int pageSize);

    //发现-频道列表
    @GET("cmsChannel/findChannelList")
    Flowable<BaseObjectBean<ChannelBean>> listChannels();

    /**
     * 问答-详情
     *
     * @return
     */
    @GET("cmsQa/qaDetail")
    Flowable<BaseObjectBean<QADetailBean>> getQaDetail(@QueryMap Map<String, Object> params);

    /**
     * 问答-答案+1
     *
     * @param answerId
     * @return
     */
    @POST("cmsQa/favorite")
    Observable<BaseObjectBean> favoriteAnswer(@Query("answerId") long answerId);

    //问答-单个答案删除点赞
    @GET("cmsQa/cleanFavorite")
    Observable<BaseObjectBean> cleanAnswerFavorite(@Query("answerId") long answerId);

    //问答-发布
    @POST("cmsQa/save")
    Observable<BaseObjectBean<HashMap<String, Long>>> saveQa(@QueryMap Map<String, Object> params);

    //问答-删除
    @POST("cmsQa/delAnswer")
    Flowable<BaseObjectBean> deleteAnswer(@Query("answerId") long answerId);

    //---------------------------------------登录以及退出登录系列
    //认证-退出登录
    @POST("userInfo/exitLogin")
    Flowable<BaseObjectBean> logout();

    //认证-绑定手机号
    @POST("userInfo/bindByMobile")
    Flowable<BaseObjectBean> bindMobile(@Query("mobile") String mobile, @Query("smsCode") String smsCode);

    //user-确认身份认证
    @POST("userInfo/confimIdentityAuth")
    Flowable<BaseObjectBean> confirmIdentityAuth(@Query("mobile") String mobile, @Query("smsCode") String smsCode);

    //user-修改密码(我的)
    @POST("userInfo/updatePwd")
    Flowable<BaseObjectBean> updatePassword(@QueryMap Map<String, Object> params);

    //user-注销
    @POST("userInfo/cancelUser")
    Flowable<BaseObjectBean> cancelUserAccount(@Query("mobile") String mobile, @Query("smsCode") String smsCode);

    //user-用户反馈信息(意见反馈)
    @POST("appFeedback/save")
    Flowable<BaseObjectBean> submitFeedback(@QueryMap Map<String, Object> params);

    //user-用户举报
    @POST("userReport/save")
    Flowable<BaseObjectBean> submitReport(@QueryMap Map<String, Object> params);

    //验证手机验证码发送
    @GET("sms/sendSmsIdentityAuthByMobile")
    Flowable<BaseObjectBean> sendIdentityAuthSms(@Query("mobile") String mobile);

    //验证手机验证码发送-当前用户
    @GET("sms/sendSmsIdentityAuth")
    Flowable<BaseObjectBean> sendIdentityAuthSmsToCurrentUser();

    //验证手机验证码发送
    @GET("sms/sendSmsIdentityAuthByMobile")
    Flowable<BaseObjectBean> sendIdentityAuthSmsCode(@Query("mobile") String mobile);

    //user-登录界面-绑定手机号
    @GET("sms/sendSmsBindMobile")
    Flowable<BaseObjectBean> sendBindMobileSms(@Query("mobile") String mobile);

    //短信验证码-绑定认证
    @GET("sms/sendSmsBandAuth")
    Flowable<BaseObjectBean> sendBindAuthSms(@Query("mobile") String mobile);

    //登陆-验证码
    @GET("sms/sendSmsLoginConfirm")
    Flowable<BaseObjectBean> sendLoginConfirmSms(@Query("mobile") String mobile);

    //user-重置密码
    @POST("login/retrievePwdConfim")
    Flowable<BaseObjectBean> confirmPasswordRetrieval(@QueryMap Map<String, Object> params);

    //user-验证码登录
    @POST("login/loginByMobile")
    Flowable<BaseObjectBean<LoginResultBean>> loginByMobile(@QueryMap Map<String, Object> params);

    //user-密码登录
    @POST("login/loginByPwd")
    Flowable<BaseObjectBean<LoginResultBean>> loginByPassword(@QueryMap Map<String, Object> params);

    //user-第三方登录
    @POST("login/loginByThird")
    Flowable<BaseObjectBean<LoginResultBean>> loginByThirdParty(@QueryMap Map<String, Object> params);

    //user-绑定第三方账号
    @POST("userInfo/bindByThird")
    Flowable<BaseObjectBean> bindThirdAccount(@Query("sign") String sign, @Query("bindType") int bindType);

    //淘宝授权链接
    @GET("config/getTbAuthUrl")
    Flowable<BaseObjectBean<HashMap<String, String>>> getTaobaoAuthUrl();

    //----------------------------------------------- 旧版页面（view包）的接口，按路径请求，返回原始响应体
    @GET
    Flowable<ResponseBody> getByPath(@Url String path, @QueryMap Map<String, Object> params);

    @POST
    Flowable<ResponseBody> postByPath(@Url String path, @QueryMap Map<String, Object> params);

}

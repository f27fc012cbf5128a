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

import g.a.b0;
import g.a.l_2;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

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
    l_2<BaseObjectBean<UserInfoBean>> getUserInfo(@Query("userId") long userId);

    /**
     * 我（当前用户）的信息
     *
     * @return
     */
    @GET("userInfo/findByMe")
    l_2<BaseObjectBean<UserInfoBean>> getCurrentUserInfo();

    /**
     * 搜索
     *
     * @param params
     * @return
     */
    @GET("appTopSearch/fullTextQuery")
    l_2<BaseObjectBean<SearchAllBean>> searchAll(@QueryMap Map<String, Object> params);

    /**
     * 搜索-作品
     *
     * @param params
     * @return
     */
    @GET("appTopSearch/fullTextQueryByType")
    l_2<BaseObjectBean<PageInfo<SearchLightWorkBean>>> searchWorks(@QueryMap Map<String, Object> params);

    /**
     * 搜索-用户
     *
     * @param params
     * @return
     */
    @GET("appTopSearch/fullTextQueryByType")
    l_2<BaseObjectBean<PageInfo<SearchLightUserBean>>> searchUsers(@QueryMap Map<String, Object> params);

    /**
     * 搜索-商品
     *
     * @param params
     * @return
     */
    @GET("appTopSearch/fullTextQueryByType")
    l_2<BaseObjectBean<PageInfo<SearchLightGoodBean>>> searchGoods(@QueryMap Map<String, Object> params);

    /**
     * 搜索-活动
     *
     * @param params
     * @return
     */
    @GET("appTopSearch/fullTextQueryByType")
    l_2<BaseObjectBean<PageInfo<ActivityBean>>> searchActivities(@QueryMap Map<String, Object> params);

    /**
     * 搜索-热搜
     *
     * @param params
     * @return
     */
    @GET("appTopSearch/page")
    l_2<BaseObjectBean<PageInfo<HotSearchBean>>> searchHotSearchPage(@QueryMap Map<String, Object> params);

    /**
     * 我的-作品
     *
     * @param pageNum
     * @param pageSize
     * @param statusFlag
     * @return
     */
    @GET("cmsWorks/findByMe")
    l_2<BaseObjectBean<PageInfo<WorksListBean>>> listMyWorksByStatus(@Query("pageNum") int pageNum, @Query("pageSize") int pageSize, @Query("statusFlag") String statusFlag);

    /**
     * 我的-点赞-作品
     *
     * @param pageNum
     * @param pageSize
     * @return
     */
    @GET("cmsWorks/findByMeLike")
    l_2<BaseObjectBean<PageInfo<WorksListBean>>> listWorksLikedByMe(@Query("pageNum") int pageNum, @Query("pageSize") int pageSize);

    /**
     * 我的-点赞-他人作品
     *
     * @param userId
     * @param pageNum
     * @param pageSize
     * @return
     */
    @GET("cmsWorks/findByUserLike")
    l_2<BaseObjectBean<PageInfo<WorksListBean>>> listWorksLikedByUser(@Query("userId") long userId, @Query("pageNum") int pageNum, @Query("pageSize") int pageSize);

    /**
     * 我操作过的用户--相关作品
     *
     * @param pageNum
     * @param pageSize
     * @return
     */
    @GET("cmsWorks/findByFavUserWorks")
    l_2<BaseObjectBean<PageInfo<WorksListBean>>> listFavoritedWorks(@Query("pageNum") int pageNum, @Query("pageSize") int pageSize);

    /**
     * 作品 推荐
     *
     * @param params
     * @return
     */
    @GET("cmsWorks/recommendWork")
    l_2<BaseObjectBean<PageInfo<WorksListBean>>> recommendWorks(@QueryMap Map<String, Object> params);

    /**
     * 作品 频道分页
     *
     * @param channelId
     * @param pageNum
     * @param pageSize
     * @return
     */
    @GET("cmsWorks/pageWorks")
    l_2<BaseObjectBean<PageInfo<WorksListBean>>> listWorksByChannel(@Query("channelId") long channelId, @Query("pageNum") int pageNum, @Query("pageSize") int pageSize);

    /**
     * 作品 喜欢+1
     *
     * @param worksId
     * @return
     */
    @POST("cmsWorksFavorite/favorite")
    b0<BaseObjectBean> favoriteWorks(@Query("worksId") long worksId);

    /**
     * 作品 喜欢取消
     *
     * @param worksId
     * @return
     */
    @GET("cmsWorksFavorite/cleanFavorite")
    b0<BaseObjectBean> cleanWorksFavorite(@Query("worksId") long worksId);

    /**
     * 作品 发布
     *
     * @param params
     * @return
     */
    @POST("cmsWorks/saveVideo")
    l_2<BaseObjectBean> saveVideoWorks(@QueryMap Map<String, Object> params);

    /**
     * 作品 图文发布
     *
     * @param params
     * @return
     */
    @POST("cmsWorks/saveImageText")
    l_2<BaseObjectBean> saveImageTextWorks(@QueryMap Map<String, Object> params);

    /**
     * 作品 按分类查找
     *
     * @param params
     * @return
     */
    @GET("cmsWorks/findWorksByClass")
    l_2<BaseObjectBean<PageInfo<WorksListBean>>> searchWorksByClass(@QueryMap Map<String, Object> params);

    /**
     * 作品 删除
     *
     * @param worksId
     * @param channelId
     * @return
     */
    @POST("cmsWorks/delete")
    l_2<BaseObjectBean> deleteWorks(@Query("worksId") long worksId, @Query("channelId") long channelId);

    /**
     * 作品 链接商品
     *
     * @param params
     * @return
     */
    @POST("cmsWorks/updateWorksSpu")
    l_2<BaseObjectBean> updateWorksSpu(@QueryMap Map<String, Object> params);

    /**
     * 作品 -商品相关作品
     *
     * @param spuId
     * @return
     */
    @GET("mallSpuThird/findWorksBySpu")
    l_2<BaseObjectBean<RelatedWorksBean>> getRelatedWorksBySpu(@Query("spuId") String spuId);

    /**
     * 作品 -找同款
     *
     * @param worksId
     * @return
     */
    @GET("cmsWorks/findSpuByWorks")
    b0<BaseObjectBean<WorkLinkGoodBean>> getWorkLinkedGoodsAsync(@Query("worksId") long worksId);

    /**
     * 作品 -找同款
     *
     * @param params
     * @return
     */
    @GET("cmsWorks/findSpuByWorks")
    l_2<BaseObjectBean<WorkLinkGoodBean>> getWorkLinkedGoods(@QueryMap Map<String, Object> params);

    /**
     * 作品举报
     *
     * @param params
     * @return
     */
    @POST("cmsWorks/saveReport")
    l_2<BaseObjectBean> saveWorksReport(@QueryMap Map<String, Object> params);

    /**
     * 作品详情
     *
     * @param worksId
     * @return
     */
    @GET("cmsWorks/findById")
    l_2<BaseObjectBean<WorkDetailBean>> getWorkDetail(@Query("worksId") long worksId);

    /**
     * 作品点击量-+1
     *
     * @param channelId
     * @param worksId
     * @return
     */
    @GET("cmsWorks/addViewNum")
    l_2<BaseObjectBean> addWorksViewCount(@Query("channelId") long channelId, @Query("worksId") long worksId);

    //话题-热门作品
    @GET("cmsTopic/findWorksByTopicHot")
    l_2<BaseObjectBean<PageInfo<WorksListBean>>> listHotWorksByTopic(@QueryMap Map<String, Object> params);

    //频道-热门作品
    @GET("cmsChannel/findWorksByChannelHot")
    l_2<BaseObjectBean<PageInfo<WorksListBean>>> listHotWorksByChannel(@QueryMap Map<String, Object> params);

    //按分类获取作品
    @GET("cmsWorks/findByClassId")
    l_2<BaseObjectBean<PageInfo<WorksListBean>>> listWorksByClass(@Query("classId") long classId, @Query("parentId") long parentId, @Query("randomSize") int randomSize);

    //推荐作品
    @GET("cmsWorks/findRecommendWorks")
    l_2<BaseObjectBean<PageInfo<ChannelBean.CmsChannelViewListBean.WorksViewsBean>>> listRecommendedWorks(@Query("pageNum") int pageNum, @Query("pageSize") int pageSize);

    //user-达人入驻信息
    @GET("userInfo/findByTalentInfo")
    l_2<BaseObjectBean<StarJoinInfoBean>> getTalentInfo();

    //user-关注
    @POST("userFavorite/favorite")
    b0<BaseObjectBean> favoriteUser(@Query("userId") long userId);

    //user-更新用户信息
    @POST("userInfo/update")
    l_2<BaseObjectBean> updateUserInfo(@QueryMap Map<String, Object> params);

    //签到图片
    @GET("userTask/findSignImg")
    b0<BaseObjectBean<BannerBean>> getSignInImage();

    //user-重置密码
    @POST("userInfo/retrievePwd")
    l_2<BaseObjectBean> retrievePassword(@QueryMap Map<String, Object> params);

    //user-更新用户展开状态
    @POST("userInfo/updateIsExpand")
    l_2<BaseObjectBean> updateExpandFlag();

    //user-实名认证
    @POST("userInfo/realNameAuth")
    l_2<BaseObjectBean> submitRealNameAuth(@QueryMap Map<String, Object> params);

    //user-入驻申请状态
    @GET("userInfo/findByUserApplyStatus")
    l_2<BaseObjectBean<JoinStatusBean>> getJoinStatus();

    //user-会员成长信息
    @GET("userTask/findByExperience")
    l_2<BaseObjectBean<MineGrowthBean>> getGrowthExperience();

    //user-用户推荐
    @GET("userInfo/recommendUserByChannelId")
    l_2<BaseObjectBean<PageInfo<RecommendUserBean>>> listRecommendUsersByChannel(@QueryMap Map<String, Object> params);

    //user-用户推荐
    @GET("userInfo/recommendUser")
    l_2<BaseObjectBean<PageInfo<RecommendUserBean>>> listRecommendUsers(@QueryMap Map<String, Object> params);

    //user-商户入驻(申请)
    @POST("userEnterprise/save")
    l_2<BaseObjectBean<HashMap<String, String>>> saveEnterprise(@QueryMap Map<String, Object> params);

    //user-商户入驻(更新)
    @POST("userEnterprise/update")
    l_2<BaseObjectBean> updateEnterprise(@QueryMap Map<String, Object> params);

    //user-商户入驻信息
    @GET("userEnterprise/findSellerByUser")
    l_2<BaseObjectBean<BusinessJoinInfoBean>> getSellerJoinInfo();

    //user-商家列表
    @GET("userInfo/merchantList")
    l_2<BaseObjectBean<MarketListBean>> listMerchants();

    //user-商家今日热销
    @GET("userInfo/sellerTodayList")
    l_2<BaseObjectBean<HotSaleBean>> listSellerTodayHotSales();

    /**
     * 我的-粉丝
     *
     * @param pageNum
     * @param pageSize
     * @return
     */
    @GET("userFavorite/findFansPageByMe")
    l_2<BaseObjectBean<PageInfo<FansBean>>> listMyFans(@Query("pageNum") int pageNum, @Query("pageSize") int pageSize);

    //user-用户作品
    @GET("cmsWorks/findByUser")
    l_2<BaseObjectBean<PageInfo<WorksListBean>>> listWorksByUser(@Query("userId") long userId, @Query("pageNum") int pageNum, @Query("pageSize") int pageSize);

    /**
     * 我的-关注
     *
     * @param pageNum
     * @param pageSize
     * @return
     */
    @GET("userFavorite/findFavoritePageByMe")
    l_2<BaseObjectBean<PageInfo<FansBean>>> listMyFavoriteFans(@Query("pageNum") int pageNum, @Query("pageSize") int pageSize);

    /**
     * 取消关注用户
     *
     * @param userId
     * @return
     */
    @GET("userFavorite/cleanFavorite")
    b0<BaseObjectBean> cleanUserFavorites(@Query("userId") long userId);

    /**
     * 用户关注的用户列表
     *
     * @param userId
     * @param pageNum
     * @param pageSize
     * @return
     */
    @GET("userFavorite/findFavoritePage")
    l_2<BaseObjectBean<PageInfo<FansBean>>> listFavoriteUsers(@Query("userId") long userId, @Query("pageNum") int pageNum, @Query("pageSize") int pageSize);

    /**
     * 别的用户的粉丝列表
     *
     * @param userId
     * @param pageNum
     * @param pageSize
     * @return
     */
    @GET("userFavorite/findFansPage")
    l_2<BaseObjectBean<PageInfo<FansBean>>> listFans(@Query("userId") long userId, @Query("pageNum") int pageNum, @Query("pageSize") int pageSize);

    /**
     * 作品-评论-点赞
     *
     * @param replyId
     * @return
     */
    @POST("cmsWorksReply/favorite")
    b0<BaseObjectBean> favoriteReply(@Query("replyId") long replyId);

    /**
     * 作品-评论-点赞取消
     *
     * @param replyId
     * @return
     */
    @GET("cmsWorksReply/cleanFavorite")
    b0<BaseObjectBean> cleanReplyFavorites(@Query("replyId") long replyId);

    /**
     * 作品-评论
     *
     * @param worksId
     * @param pageNum
     * @param pageSize
     * @return
     */
    @GET("cmsWorksReply/worksReplyPage")
    b0<BaseObjectBean<PageInfo<CommentBean>>> listWorksReplies(@Query("worksId") long worksId, @Query("pageNum") int pageNum, @Query("pageSize") int pageSize);

    /**
     * 作品-评论
     *
     * @param worksId
     * @param pageNum
     * @param pageSize
     * @return
     */
    @GET("cmsWorksReply/worksReplyPage")
    l_2<BaseObjectBean<PageInfo<CommentBean>>> fetchWorksReplies(@Query("worksId") long worksId, @Query("pageNum") int pageNum, @Query("pageSize") int pageSize);

    /**
     * 作品-子评论
     *
     * @param parentId
     * @param pageNum
     * @param pageSize
     * @return
     */
    @GET("cmsWorksReply/subReplyPage")
    b0<BaseObjectBean<PageInfo<CommentBean>>> listSubReplies(@Query("parentId") long parentId, @Query("pageNum") int pageNum, @Query("pageSize") int pageSize);

    /**
     * 作品-子评论
     *
     * @param parentId
     * @param pageNum
     * @param pageSize
     * @return
     */
    @GET("cmsWorksReply/subReplyPage")
    l_2<BaseObjectBean<PageInfo<CommentBean>>> fetchSubReplies(@Query("parentId") long parentId, @Query("pageNum") int pageNum, @Query("pageSize") int pageSize);

    /**
     * 作品-评论-删除
     *
     * @param replyId
     * @return
     */
    @GET("cmsWorksReply/delete")
    b0<BaseObjectBean> deleteReplyAsync(@Query("replyId") long replyId);

    /**
     * 作品-评论-删除
     *
     * @param replyId
     * @return
     */
    @GET("cmsWorksReply/delete")
    l_2<BaseObjectBean> deleteReply(@Query("replyId") long replyId);

    /**
     * 作品-评论-回复
     *
     * @param params
     * @return Long
     */
    @POST("cmsWorksReply/save")
    b0<BaseObjectBean<HashMap<String, Long>>> saveReply(@QueryMap Map<String, Object> params);

    /**
     * 作品-评论-回复
     *
     * @param params
     * @return
     */
    @POST("cmsWorksReply/save")
    l_2<BaseObjectBean<HashMap<String, Long>>> saveWorksReply(@QueryMap Map<String, Object> params);

    /**
     * 话题-作品
     *
     * @param params
     * @return
     */
    @GET("cmsTopic/findWorksByTopic")
    l_2<BaseObjectBean<PageInfo<WorksListBean>>> listWorksByTopic(@QueryMap Map<String, Object> params);

    /**
     * 达人申请
     *
     * @return
     */
    @POST("userInfo/talentApply")
    l_2<BaseObjectBean> applyForTalent();

    /**
     * 批量上传图片，获取授权信息
     *
     * @param type
     * @param imgCount
     * @return
     */
    @GET("config/getOssStsAuth")
    b0<BaseObjectBean<AliStsBean>> fetchOssStsAuth(@Query("type") int type, @Query("imgCount") int imgCount);

    /**
     * 批量上传图片，获取授权信息
     *
     * @param type
     * @param imgCount
     * @return
     */
    @GET("config/getOssStsAuth")
    l_2<BaseObjectBean<AliStsBean>> getOssStsAuth(@Query("type") int type, @Query("imgCount") int imgCount);

    //商品 推荐榜单
    @GET("mallSpuThird/findTopList")
    l_2<BaseObjectBean<ShopRecommendBean>> listTopShopRecommendations(@QueryMap Map<String, Object> params);

    //商品 置顶
    @GET("mallSpuThird/topSpu")
    l_2<BaseObjectBean<PageInfo<MallSpuThirdViewBean>>> listTopSpus(@Query("pageNum") int pageNum, @Query("pageSize") int pageSize);

    //商品 最新
    @GET("mallSpuThird/pageByNew")
    l_2<BaseObjectBean<PageInfo<ShopDynamicBean>>> listNewShopSpus(@Query("pageNum") int pageNum, @Query("pageSize") int pageSize);

    //商品 收藏的商品动态
    @GET("mallSpuThird/favoritePageSpu")
    l_2<BaseObjectBean<PageInfo<ShopDynamicBean>>> listFavoriteSpuDynamics(@Query("pageNum") int pageNum, @Query("pageSize") int pageSize);

    //商品 查看
    @GET("mallSpuThird/findById")
    l_2<BaseObjectBean<TbkGoodInfo>> getShopSpuById(@Query("spuId") String spuId);

    //商品 收藏
    @POST("mallSpuFavorite/favorite")
    l_2<BaseObjectBean> favoriteSpu(@Query("spuId") String spuId);

    //商品 取消收藏
    @GET("mallSpuFavorite/cleanFavorite")
    l_2<BaseObjectBean> cleanSpuFavorite(@Query("spuId") String spuId);

    //商品 收藏列表
    @GET("mallSpuFavorite/findFavPage")
    l_2<BaseObjectBean<PageInfo<MallSpuThirdViewBean>>> listFavoriteSpus(@Query("pageNum") int pageNum, @Query("pageSize") int pageSize);

    /**
     * bhv-账户余额
     *
     * @return
     */
    @GET("userWallet/findUserWallet")
    l_2<BaseObjectBean<WalletBean>> getUserWallet();

    /**
     * bhv-剩余体现次数
     *
     * @return
     */
    @GET("userWallet/getRemainingCount")
    l_2<BaseObjectBean<HashMap<String, Integer>>> getRemainingWithdrawCount();

    /**
     * bhv-提现
     *
     * @param bankCard
     * @param amount
     * @return
     */
    @POST("userWallet/withdrawaApply")
    l_2<BaseObjectBean> applyWithdrawal(@Query("bankCard") String bankCard, @Query("amount") String amount);

    /**
     * bhv-添加银行卡
     *
     * @param cardNo
     * @param bankName
     * @return
     */
    @POST("userWallet/addBankCard")
    l_2<BaseObjectBean> addBankCard(@Query("cardNo") String cardNo, @Query("bankName") String bankName);

    /**
     * bhv-提现-银行卡检测
     *
     * @param params
     * @return
     */
    @GET("userInfo/verifyBankCard")
    l_2<BaseObjectBean<BankVerifyInfoBean>> getBankVerifyInfo(@QueryMap Map<String, Object> params);

    /**
     * bhv-提现-检测银行卡短信验证码
     *
     * @param mobile
     * @param smsCode
     * @return
     */
    @POST("userInfo/verifyBankCardSmsAuth")
    l_2<BaseObjectBean> verifyBankCardSms(@Query("mobile") String mobile, @Query("smsCode") String smsCode);

    /**
     * bhv--解绑银行卡
     *
     * @return
     */
    @POST("userWallet/unBindBankCard")
    l_2<BaseObjectBean> unbindBankCard();

    /**
     * bhv--账户明细
     *
     * @param params
     * @return
     */
    @GET("orderInfo/page")
    l_2<BaseObjectBean<PageInfo<EarningListBean>>> listEarningRecords(@QueryMap Map<String, Object> params);

    /**
     * bhv--账户收益统计
     *
     * @param params
     * @return
     */
    @GET("orderInfo/statisticsWorks")
    l_2<BaseObjectBean<EarningStaticsBean<EarningStaticsItemBean>>> getWorksEarningStatistics(@QueryMap Map<String, Object> params);

    /**
     * bhv-体现记录
     *
     * @param pageNum
     * @param pageSize
     * @return
     */
    @GET("userWallet/withdrawPage")
    l_2<BaseObjectBean<PageInfo<WithDrawRecordBean>>> listWithdrawRecords(@Query("pageNum") int pageNum, @Query("pageSize") int pageSize);

    /**
     * bhv-单个作品数据统计
     *
     * @param worksId
     * @return
     */
    @GET("orderInfo/statisticsWorksByWorksId")
    l_2<BaseObjectBean<EarningWorkStaticsBean>> getWorkEarningStatistics(@Query("worksId") long worksId);

    //话题 查看
    @GET("cmsTopic/findById")
    l_2<BaseObjectBean<TopicInfoBean>> getTopicById(@Query("topicId") long topicId);

    //频道 查看
    @GET("cmsChannel/findById")
    l_2<BaseObjectBean<HashMap<String, ChannelBean.CmsChannelViewListBean>>> getChannelById(@Query("channelId") long channelId);

    //频道发布类-查看
    @GET("cmsChannel/findSimpChannelList")
    l_2<BaseObjectBean<ReleaseChannelBean>> listSimpleChannels();

    //随机话题
    @GET("cmsTopic/randTopic")
    l_2<BaseObjectBean<List<ActivityBean>>> getRandomTopics();

    //活动查看
    @GET("cmsTopic/page")
    l_2<BaseObjectBean<PageInfo<ActivityBean>>> listTopics(@QueryMap Map<String, Object> params);

    //话题作品分页
    @GET("cmsTopic/topicWorksPage")
    l_2<BaseObjectBean<PageInfo<ActivityBean>>> listTopicWorksPage(@Query("pageNum") int pageNum, @Query("pageSize") int pageSize);

    //商品 分类
    @GET("mallSpuThird/spuType")
    l_2<BaseObjectBean<ShopCategoryBean>> getShopCategories();

    //分类-获取下级分类
    @GET("cmsClass/findClassListByClassId")
    l_2<BaseObjectBean<TodayEatChildCategoryBean>> listChildCategories(@QueryMap Map<String, Object> params);

    //服务-成长值明细
    @GET("userTask/page")
    l_2<BaseObjectBean<PageInfo<GrowthValueBean>>> listGrowthValues(@Query("pageNum") int pageNum, @Query("pageSize") int pageSize);

    //服务-任务中心列表信息
    @GET("userTask/taskList")
    l_2<BaseObjectBean<GrowthTaskBean>> listGrowthTasks();

    //服务-返回App版本信息
    @GET("appVersion/getAppVersion")
    l_2<BaseObjectBean<VersionBean>> getAppVersion(@Query("systemType") int systemType);

    //服务-添加浏览量
    @GET("/addPv")
    l_2<BaseObjectBean> addPageView();

    //用户当天签到状态
    @GET("userTask/isSignIn")
    l_2<BaseObjectBean<HashMap<String, Boolean>>> checkSignedIn();

    //用户每日签到
    @GET("userTask/signIn")
    b0<BaseObjectBean> signIn();

    //分享任务
    @GET("userTask/share")
    b0<BaseObjectBean> shareTask();

    //获得轮播图Banner资源
    @GET("appBanner/findBannerByPosition")
    l_2<BaseObjectBean<BannerBean>> getBannerByPosition(@Query("position") int position, @Query("pagePosition") int pagePosition);

    //商品 删除
    @GET("mallSpuThird/deleteSpu")
    b0<BaseObjectBean> deleteSpu(@Query("spuId") String spuId);

    //商品 上架
    @GET("mallSpuThird/upperShelf")
    b0<BaseObjectBean> putSpuOnShelf(@Query("spuId") String spuId);

    //商品 下架
    @GET("mallSpuThird/offShelf")
    b0<BaseObjectBean> takeSpuOffShelf(@Query("spuId") String spuId);

    //商品 保存
    @POST("mallSpuThird/save")
    l_2<BaseObjectBean> saveShopSpu(@Query("url") String url);

    //商品详情淘宝官方获取
    @GET("mallSpuThird/findTbkGoodsDetail")
    l_2<BaseObjectBean<GoodDetailImageBean>> getTbkGoodsDetail(@Query("sourceId") String sourceId);

    //商品 更新
    @POST("mallSpuThird/update")
    l_2<BaseObjectBean> updateSpu(@Query("url") String url, @Query("spuId") String spuId);

    //api-生成转链接
    @POST("orderInfo/redirectTb")
    l_2<BaseObjectBean<HashMap<String, String>>> redirectToTaobao(@QueryMap Map<String, Object> params);

    //商品 链接转商品
    @GET("mallSpuThird/findTbkGoods")
    l_2<BaseObjectBean<TbkGoodInfo>> getTbkGoodsByUrl(@Query("url") String url);

    //商品 查看用户的商品
    @GET("mallSpuThird/pageByUser")
    l_2<BaseObjectBean<PageInfo<MallSpuThirdViewBean>>> listUserShopSpus(@QueryMap Map<String, Object> params);

    //商品 查看我的商品
    @GET("mallSpuThird/pageByMe")
    l_2<BaseObjectBean<PageInfo<MallSpuThirdViewBean>>> listMyShopSpus(@QueryMap Map<String, Object> params);

    //商品 查看全部商品
    @GET("mallSpuThird/pageByAll")
    l_2<BaseObjectBean<PageInfo<MallSpuThirdViewBean>>> listAllShopSpus(@QueryMap Map<String, Object> params);

    /**
     * 今日吃啥-分类
     *
     * @return
     */
    @GET("cmsClass/findClassList")
    l_2<BaseObjectBean<TodayEatAllCategoryBean>> listAllCategories();

    /**
     * 今日吃啥-分类-热门
     *
     * @return
     */
    @GET("cmsClass/findHotClassList")
    l_2<BaseObjectBean<TodayEatHotCategoryBean>> listHotCategories();

    /**
     * 消息-主界面
     *
     * @return
     */
    @GET("userMessage/findMainMessageList")
    l_2<BaseObjectBean<MsgBean>> listMainMessages();

    /**
     * 消息-红点状态
     *
     * @return
     */
    @GET("userMessage/findMessageRed")
    l_2<BaseObjectBean<HashMap<String, Boolean>>> getMessageRedDots();

    /**
     * 消息-明细信息
     *
     * @param params
     * @return
     */
    @GET("userMessage/findMessageList")
    l_2<BaseObjectBean<PageInfo<CommentMsgBean>>> listMessages(@QueryMap Map<String, Object> params);

    /**
     * 消息-消息状态处理
     *
     * @param params
     * @return
     */
    @POST("userMessage/update")
    l_2<BaseObjectBean> updateMessageStatus(@QueryMap Map<String, Object> params);

    //消息-明细信息（小助手）
    @GET("userMessage/findAssistant")
    l_2<BaseObjectBean<PageInfo<CommentMsgBean>>> listAssistantMessages(@QueryMap Map<String, Object> params);

    //-----------------------------------------------发现&首页相关

    //发现-问答-热门
    @GET("cmsQa/communityQaHotList")
    l_2<BaseObjectBean<PageInfo<QAListBean>>> listHotCommunityQa();

    //发现-问答-热门列表
    @GET("cmsQa/qaHotList")
    l_2<BaseObjectBean<PageInfo<QAListBean>>> listHotQa(@Query("pageNum") int pageNum, @Query("pageSize") int pageSize);

    //发现-频道列表
    @GET("cmsChannel/findChannelList")
    l_2<BaseObjectBean<ChannelBean>> listChannels();

    /**
     * 问答-详情
     *
     * @return
     */
    @GET("cmsQa/qaDetail")
    l_2<BaseObjectBean<QADetailBean>> getQaDetail(@QueryMap Map<String, Object> params);

    /**
     * 问答-答案+1
     *
     * @param answerId
     * @return
     */
    @POST("cmsQa/favorite")
    b0<BaseObjectBean> favoriteAnswer(@Query("answerId") long answerId);

    //问答-单个答案删除点赞
    @GET("cmsQa/cleanFavorite")
    b0<BaseObjectBean> cleanAnswerFavorite(@Query("answerId") long answerId);

    //问答-发布
    @POST("cmsQa/save")
    b0<BaseObjectBean<HashMap<String, Long>>> saveQa(@QueryMap Map<String, Object> params);

    //问答-删除
    @POST("cmsQa/delAnswer")
    l_2<BaseObjectBean> deleteAnswer(@Query("answerId") long answerId);

    //---------------------------------------登录以及退出登录系列
    //认证-退出登录
    @POST("userInfo/exitLogin")
    l_2<BaseObjectBean> logout();

    //认证-绑定手机号
    @POST("userInfo/bindByMobile")
    l_2<BaseObjectBean> bindMobile(@Query("mobile") String mobile, @Query("smsCode") String smsCode);

    //user-确认身份认证
    @POST("userInfo/confimIdentityAuth")
    l_2<BaseObjectBean> confirmIdentityAuth(@Query("mobile") String mobile, @Query("smsCode") String smsCode);

    //user-修改密码(我的)
    @POST("userInfo/updatePwd")
    l_2<BaseObjectBean> updatePassword(@QueryMap Map<String, Object> params);

    //user-注销
    @POST("userInfo/cancelUser")
    l_2<BaseObjectBean> cancelUserAccount(@Query("mobile") String mobile, @Query("smsCode") String smsCode);

    //user-用户反馈信息(意见反馈)
    @POST("appFeedback/save")
    l_2<BaseObjectBean> submitFeedback(@QueryMap Map<String, Object> params);

    //user-用户举报
    @POST("userReport/save")
    l_2<BaseObjectBean> submitReport(@QueryMap Map<String, Object> params);

    //验证手机验证码发送
    @GET("sms/sendSmsIdentityAuthByMobile")
    l_2<BaseObjectBean> sendIdentityAuthSms(@Query("mobile") String mobile);

    //验证手机验证码发送-当前用户
    @GET("sms/sendSmsIdentityAuth")
    l_2<BaseObjectBean> sendIdentityAuthSmsToCurrentUser();

    //验证手机验证码发送
    @GET("sms/sendSmsIdentityAuthByMobile")
    l_2<BaseObjectBean> sendIdentityAuthSmsCode(@Query("mobile") String mobile);

    //user-登录界面-绑定手机号
    @GET("sms/sendSmsBindMobile")
    l_2<BaseObjectBean> sendBindMobileSms(@Query("mobile") String mobile);

    //短信验证码-绑定认证
    @GET("sms/sendSmsBandAuth")
    l_2<BaseObjectBean> sendBindAuthSms(@Query("mobile") String mobile);

    //登陆-验证码
    @GET("sms/sendSmsLoginConfirm")
    l_2<BaseObjectBean> sendLoginConfirmSms(@Query("mobile") String mobile);

    //user-重置密码
    @POST("login/retrievePwdConfim")
    l_2<BaseObjectBean> confirmPasswordRetrieval(@QueryMap Map<String, Object> params);

    //user-验证码登录
    @POST("login/loginByMobile")
    l_2<BaseObjectBean<LoginResultBean>> loginByMobile(@QueryMap Map<String, Object> params);

    //user-密码登录
    @POST("login/loginByPwd")
    l_2<BaseObjectBean<LoginResultBean>> loginByPassword(@QueryMap Map<String, Object> params);

    //user-第三方登录
    @POST("login/loginByThird")
    l_2<BaseObjectBean<LoginResultBean>> loginByThirdParty(@QueryMap Map<String, Object> params);

    //user-绑定第三方账号
    @POST("userInfo/bindByThird")
    l_2<BaseObjectBean> bindThirdAccount(@Query("sign") String sign, @Query("bindType") int bindType);

    //淘宝授权链接
    @GET("config/getTbAuthUrl")
    l_2<BaseObjectBean<HashMap<String, String>>> getTaobaoAuthUrl();

}

/*
 * Holds the server base addresses and the relative endpoint paths the app uses for its HTTP calls.
 * When the class loads, the field initializers first set the production hosts. The static block
 * then picks the API host from Constants.retryLimit and the H5 page host from
 * Constants.pollInterval, each on its own. Any value other than 0, 1 or 2 keeps the production
 * address. The endpoint strings carry no host and no leading slash, and they are grouped by their
 * first path segment, such as sms/, login/, userInfo/ or cmsWorks/. Because every base value ends
 * in "/", a full address is the base followed by the path with exactly one slash between them.
 */
package app.api2;

import app.config2.Constants;

/**
 * API路径配置类
 * 
 * 该类负责管理应用的所有API接口路径，提供不同环境下的API基础URL配置。
 * 包括用户认证、文件上传、消息处理、支付系统、内容管理等各个功能模块的API定义。
 * 
 */
public class ApiPaths {
    
    // API基础URL配置
    public static String apiBaseUrl = "https://api.app.example/api/";
    /**
     * Every base value this field can take ends in "#/", so a route appended to it lands inside
     * the URL fragment. Browsers keep the fragment on the client side and do not send it in the
     * HTTP request for the page. The static block below may overwrite this initial production
     * value.
     */
    public static String h5BaseUrl = "http://page.app.example/app_h5/index.html#/";
    
    // 静态初始化块 - 根据环境配置设置API地址和H5地址
    static {
        // The static block runs once, when the class is first initialized, and after both field
        // initializers above, so its assignments replace theirs. The int read here selects only
        // the API host. The H5 host is chosen separately further down from Constants.pollInterval,
        // so the two can point at different environments. For example, retryLimit 1 with
        // pollInterval 0 pairs the test-api host with the production pages.
        int env = Constants.retryLimit;

        // Only 0, 1 and 2 have branches and there is no default, so any other value, such as 3 or
        // -1, leaves apiBaseUrl at its production initializer. Each break ends its branch. Without
        // them, case 0 would fall through cases 1 and 2 and finish on the dev-api tunnel host.
        switch (env) {
            // Value 0 writes the same production host as the initializer, so 0 and any unmatched
            // value give the same result. A password login then goes to /api/login/loginByPwd on
            // the production host.
            case 0:
                apiBaseUrl = "https://api.app.example/api/";
                break;
            // Value 1 selects the test-api host. It keeps the same "/api/" tail, so every relative
            // path below maps the same way, e.g. userInfo/findById becomes /api/userInfo/findById
            // on the test-api host.
            case 1:
                apiBaseUrl = "http://test-api.app.example/api/";
                break;
            // Value 2 selects the dev-api tunnel host. It also ends with "/api/", so the same
            // relative paths join with exactly one slash between base and path.
            case 2:
                apiBaseUrl = "http://dev-api.tunnel.example/api/";
                break;
        }

        // The same rules as the switch above apply here to h5BaseUrl. Values 0, 1 and 2 have
        // branches, any other value keeps the production page address from the initializer, and
        // each break stops fall-through into the next host.
        switch (Constants.pollInterval) {
            // Value 0 repeats the initializer, so it matches the fallback used for unmatched
            // values.
            case 0:
                h5BaseUrl = "http://page.app.example/app_h5/index.html#/";
                break;
            // Value 1 keeps the production page host and changes only the directory to
            // test_app_h5, so 0 and 1 differ in the page bundle path alone.
            case 1:
                h5BaseUrl = "http://page.app.example/test_app_h5/index.html#/";
                break;
            // Value 2 uses the dev-page tunnel host with "#/" right after the root path and no
            // index.html. An appended route r therefore becomes /#/r on that host.
            case 2:
                h5BaseUrl = "http://dev-page.tunnel.example/#/";
                break;
        }

    }
    
    // ==================== 短信接口 开始 ====================
    
    /**
     * 获取绑定银行卡的短信
     */
    public static final String SEND_SMS_BAND_AUTH = "sms/sendSmsBandAuth";
    
    /**
     * 获取实名认证的短信接口
     */
    public static final String SEND_SMS_IDENTITY_AUTH = "sms/sendSmsIdentityAuth";

    /**
     * 绑定手机号短信接口
     */
    public static final String SEND_SMS_BIND_MOBILE = "sms/sendSmsBindMobile";


    /**
     * Like the other endpoint values, this is a relative path with no host and no leading slash.
     * Every endpoint value in this class is a compile-time String constant, which javac copies
     * into the classes that use it. Changing one therefore needs those callers recompiled.
     * apiBaseUrl, by contrast, is read at run time after the static block has chosen it.
     */
    public static final String SEND_SMS_IDENTITY_AUTH_BY_MOBILE  = "sms/sendSmsIdentityAuthByMobile";

    /**
     * Holds the same string, sms/sendSmsIdentityAuthByMobile, as the constant just above. The two
     * names therefore resolve to one endpoint, and callers may use either.
     */
    public static final String SEND_SMS_IDENTITY_AUTH_BY_MOBILE_ALT = "sms/sendSmsIdentityAuthByMobile";
    
    /**
     * 发送登录确认短信
     */
    public static final String SEND_SMS_LOGIN_CONFIRM = "sms/sendSmsLoginConfirm";
    
    // ==================== 短信接口 结束 ====================

    // ==================== 文件上传服务接口 开始 ====================
    
    /**
     * 上传认证
     */
    public static final String CONFIG_GET_OSS_STS_AUTH = "config/getOssStsAuth";
    /**
     * Sits under the config/ segment next to CONFIG_GET_OSS_STS_AUTH. Joined to the base for value
     * 0, it gives /api/config/getTbAuthUrl on the production host.
     */
    public static final String CONFIG_GET_TB_AUTH_URL = "config/getTbAuthUrl";
    
    // ==================== 文件上传服务接口 结束 ====================

    // ==================== 用户模块 开始 ====================
    
    // ---------- 用户相关 开始 ----------
    
    /**
     * 密码登录接口
     */
    public static final String LOGIN_BY_PWD = "login/loginByPwd";
    
    /**
     * 快捷登录接口
     */
    public static final String LOGIN_BY_MOBILE = "login/loginByMobile";
    
    /**
     * 第三方登录接口
     */
    public static final String LOGIN_BY_THIRD = "login/loginByThird";
    
    /**
     * 第三方绑定用户信息
     */
    public static final String USER_INFO_BIND_BY_THIRD = "userInfo/bindByThird";
    
    /**
     * 绑定手机号
     */
    public static final String USER_INFO_BIND_BY_MOBILE = "userInfo/bindByMobile";
    
    /**
     * 更新用户基本信息
     */
    public static final String USER_INFO_UPDATE = "userInfo/update";
    
    /**
     * 找回密码接口
     */
    public static final String LOGIN_RETRIEVE_PWD_CONFIRM = "login/retrievePwdConfim";
    
    /**
     * 确认身份
     */
    public static final String USER_INFO_CONFIRM_IDENTITY_AUTH = "userInfo/confimIdentityAuth";
    
    /**
     * 修改用户密码
     */
    public static final String USER_INFO_RETRIEVE_PWD = "userInfo/retrievePwd";

    /**
     * Differs from USER_INFO_RETRIEVE_PWD above only in its last segment, updatePwd versus
     * retrievePwd. With environment value 1 it resolves to /api/userInfo/updatePwd on the test-api
     * host.
     */
    public static final String USER_INFO_UPDATE_PWD = "userInfo/updatePwd";
    
    /**
     * 退出登录
     */
    public static final String USER_INFO_EXIT_LOGIN = "userInfo/exitLogin";
    
    /**
     * 成交额主播榜
     */
    public static final String USER_INFO_SELLER_TODAY_LIST = "userInfo/sellerTodayList";
    
    /**
     * 商家列表
     */
    public static final String USER_INFO_MERCHANT_LIST = "userInfo/merchantList";
    
    /**
     * 修改是否扩展
     */
    public static final String USER_INFO_UPDATE_IS_EXPAND = "userInfo/updateIsExpand";
    
    /**
     * 查询个人信息
     */
    public static final String USER_INFO_FIND_BY_ID = "userInfo/findById";
    
    /**
     * 查询个人信息(me)
     */
    public static final String USER_INFO_FIND_BY_ME = "userInfo/findByMe";
    
    /**
     * 查询推荐用户
     */
    public static final String USER_INFO_RECOMMEND_USER = "userInfo/recommendUser";
    
    /**
     * 查询频道推荐用户
     */
    public static final String USER_INFO_RECOMMEND_BY_CHANNEL = "userInfo/recommendUserByChannelId";
    
    /**
     * 银行卡认证
     */
    public static final String USER_INFO_VERIFY_BANK_CARD = "userInfo/verifyBankCard";
    
    /**
     * 银行卡认证短信验证
     */
    public static final String USER_INFO_VERIFY_BANK_CARD_SMS_AUTH = "userInfo/verifyBankCardSmsAuth";
    
    /**
     * 实名认证
     */
    public static final String USER_INFO_REAL_NAME_AUTH = "userInfo/realNameAuth";
    
    // ---------- 用户相关 结束 ----------
    
    // ---------- 任务 开始 ----------
    
    /**
     * 待领取任务
     */
    public static final String USER_TASK_LIST = "userTask/taskList";
    
    /**
     * 未完成任务
     */
    public static final String USER_TASK_PAGE = "userTask/page";

    /**
     * Shares the userTask/ prefix with the task list and page paths. With environment value 2 it
     * becomes /api/userTask/findByExperience on the dev-api tunnel host.
     */
    public static final String USER_TASK_FIND_BY_EXPERIENCE = "userTask/findByExperience";
    
    /**
     * 做任务（分享）
     */
    public static final String USER_TASK_SHARE = "userTask/share";
    
    /**
     * 判断当天是否已经签到
     */
    public static final String USER_TASK_IS_SIGN_IN = "userTask/isSignIn";
    
    /**
     * 签到
     */
    public static final String USER_TASK_SIGN_IN = "userTask/signIn";

    /**
     * Another userTask/ path, placed after the isSignIn and signIn pair; only the final segment
     * findSignImg sets it apart.
     */
    public static final String USER_TASK_FIND_SIGN_IMG = "userTask/findSignImg";

    
    // ---------- 任务 结束 ----------

    // ---------- 关注与粉丝 开始 ----------
    
    /**
     * 关注
     */
    public static final String USER_FAVORITE_ADD = "userFavorite/favorite";
    
    /**
     * 取消关注
     */
    public static final String USER_FAVORITE_CLEAN = "userFavorite/cleanFavorite";
    
    /**
     * 查询关注列表分页
     */
    public static final String USER_FAVORITE_FIND_FAVORITE_PAGE = "userFavorite/findFavoritePage";
    
    /**
     * 查询关注列表(me)分页
     */
    public static final String USER_FAVORITE_FIND_FAVORITE_PAGE_BY_ME = "userFavorite/findFavoritePageByMe";
    
    /**
     * 查询粉丝列表分页
     */
    public static final String USER_FAVORITE_FIND_FANS_PAGE = "userFavorite/findFansPage";
    
    /**
     * 查询粉丝列表分页(me)
     */
    public static final String USER_FAVORITE_FIND_FANS_PAGE_BY_ME = "userFavorite/findFansPageByMe";
    
    /**
     * 查询用户分页
     */
    public static final String USER_FAVORITE_FIND_USER_PAGE = "userFavorite/findUserPage";
    
    // ---------- 关注与粉丝 结束 ----------
    
    // ---------- 我的钱包 开始 ----------
    
    /**
     * 查询剩余次数
     */
    public static final String USER_WALLET_GET_REMAINING_COUNT = "userWallet/getRemainingCount";
    
    /**
     * 获取用户钱包信息
     */
    public static final String USER_WALLET_FIND = "userWallet/findUserWallet";
    
    /**
     * 添加银行卡信息
     */
    public static final String USER_WALLET_ADD_BANK_CARD = "userWallet/addBankCard";
    
    /**
     * 提现申请
     */
    public static final String USER_WALLET_WITHDRAW_APPLY = "userWallet/withdrawaApply";
    
    /**
     * 提现明细页
     */
    public static final String USER_WALLET_WITHDRAW_PAGE = "userWallet/withdrawPage";
    
    /**
     * 解绑银行卡
     */
    public static final String USER_WALLET_UNBIND_BANK_CARD = "userWallet/unBindBankCard";
    
    // ---------- 我的钱包 结束 ----------
    
    // ---------- 我的小助手 开始 ----------
    
    /**
     * 获取小助手
     */
    public static final String USER_MESSAGE_FIND_ASSISTANT = "userMessage/findAssistant";
    
    /**
     * 获取消息列表
     */
    public static final String USER_MESSAGE_FIND_LIST = "userMessage/findMessageList";
    
    /**
     * 获取红点消息
     */
    public static final String USER_MESSAGE_FIND_RED = "userMessage/findMessageRed";
    
    /**
     * 更新消息
     */
    public static final String USER_MESSAGE_UPDATE = "userMessage/update";
    
    /**
     * 获取主消息列表
     */
    public static final String USER_MESSAGE_FIND_MAIN_LIST = "userMessage/findMainMessageList";
    
    // ---------- 我的小助手 结束 ----------
    
    // ---------- 我的商家 开始 ----------
    
    /**
     * 申请商家保存商家基本信息
     */
    public static final String USER_ENTERPRISE_SAVE = "userEnterprise/save";
    
    /**
     * 更新商家信息
     */
    public static final String USER_ENTERPRISE_UPDATE = "userEnterprise/update";
    
    /**
     * 商家信息
     */
    public static final String USER_ENTERPRISE_FIND_SELLER_BY_USER = "userEnterprise/findSellerByUser";
    
    // ---------- 我的商家 结束 ----------
    
    // ---------- 我要达人 开始 ----------
    
    /**
     * 达人申请
     */
    public static final String USER_INFO_TALENT_APPLY = "userInfo/talentApply";
    
    /**
     * 查询用户申请状态
     */
    public static final String USER_INFO_FIND_BY_APPLY_STATUS = "userInfo/findByUserApplyStatus";
    
    /**
     * 查询达人信息
     */
    public static final String USER_INFO_FIND_BY_TALENT_INFO = "userInfo/findByTalentInfo";
    
    // ---------- 我要达人 结束 ----------
    
    // ==================== 用户模块 结束 ====================

    // ==================== 频道模块 开始 ====================
    
    /**
     * 获取频道列表数据
     */
    public static final String CMS_CHANNEL_FIND_LIST = "cmsChannel/findChannelList";
    
    /**
     * 获取单个频道数据
     */
    public static final String CMS_CHANNEL_FIND_BY_ID = "cmsChannel/findById";
    
    /**
     * 获取频道热门作品
     */
    public static final String CMS_CHANNEL_FIND_HOT_WORKS = "cmsChannel/findWorksByChannelHot";

    /**
     * 获取频道简单列表
     */
    public static final String CMS_CHANNEL_FIND_SIMPLE_LIST = "cmsChannel/findSimpChannelList";
    
    // ==================== 频道模块 结束 ====================

    // ==================== 话题模块 开始 ====================
    
    /**
     * 根据ID查询话题
     */
    public static final String CMS_TOPIC_FIND_BY_ID = "cmsTopic/findById";
    /**
     * The cmsTopic/ paths from here down share one prefix and differ only in their last segment.
     * This first one, joined to the production base, gives /api/cmsTopic/findWorksByTopic.
     */
    public static final String CMS_TOPIC_FIND_WORKS_BY_TOPIC = "cmsTopic/findWorksByTopic";

    /**
     * Follows the same "Hot" suffix pattern as CMS_CHANNEL_FIND_HOT_WORKS
     * (cmsChannel/findWorksByChannelHot), here under the topic prefix.
     */
    public static final String CMS_TOPIC_FIND_HOT_WORKS = "cmsTopic/findWorksByTopicHot";

    /**
     * Its last segment is topicWorksPage, which is separate from the plain cmsTopic/page defined
     * two constants further down.
     */
    public static final String CMS_TOPIC_WORKS_PAGE = "cmsTopic/topicWorksPage";

    /**
     * The segment is randTopic even though the constant name says RANDOM. The request carries the
     * string value, not the constant name.
     */
    public static final String CMS_TOPIC_RANDOM = "cmsTopic/randTopic";

    /**
     * The shortest cmsTopic path. With environment value 1 it resolves to /api/cmsTopic/page on
     * the test-api host.
     */
    public static final String CMS_TOPIC_PAGE = "cmsTopic/page";
    
    // ==================== 话题模块 结束 ====================

    // ==================== 分类 开始 ====================
    
    /**
     * 获取分类列表
     */
    public static final String CMS_CLASS_FIND_LIST = "cmsClass/findClassList";
    
    /**
     * 根据分类ID获取分类列表
     */
    public static final String CMS_CLASS_FIND_LIST_BY_CLASS_ID = "cmsClass/findClassListByClassId";
    
    /**
     * 获取热门分类
     */
    public static final String CMS_CLASS_FIND_HOT_LIST = "cmsClass/findHotClassList";
    
    // ==================== 分类 结束 ====================

    // ==================== 作品模块 开始 ====================
    
    /**
     * 根据分类获取作品
     */
    public static final String CMS_WORKS_FIND_BY_CLASS = "cmsWorks/findWorksByClass";
    
    /**
     * 根据作品Id查询
     */
    public static final String CMS_WORKS_FIND_BY_ID = "cmsWorks/findById";
    
    /**
     * 根据作品ID查询关联商圈
     */
    public static final String CMS_WORKS_FIND_SPU_BY_WORKS = "cmsWorks/findSpuByWorks";
    
    /**
     * 根据分类ID查询作品
     */
    public static final String CMS_WORKS_FIND_BY_CLASS_ID = "cmsWorks/findByClassId";
    
    /**
     * 根据用户id查询作品
     */
    public static final String CMS_WORKS_FIND_BY_USER = "cmsWorks/findByUser";

    /**
     * 查询登录用户的作品
     */
    public static final String CMS_WORKS_FIND_BY_ME = "cmsWorks/findByMe";
    
    /**
     * 查询登录用户喜欢的作品
     */
    public static final String CMS_WORKS_FIND_BY_ME_LIKE = "cmsWorks/findByMeLike";
    
    /**
     * 根据用户id查询喜欢的作品
     */
    public static final String CMS_WORKS_FIND_BY_USER_LIKE = "cmsWorks/findByUserLike";

    /**
     * The segment findByFavUserWorks ends in "Works", which the constant name leaves off. Callers
     * refer to the name, while the request carries the segment.
     */
    public static final String CMS_WORKS_FIND_BY_FAV_USER = "cmsWorks/findByFavUserWorks";

    /**
     * The segment is pageWorks under cmsWorks/, unlike paths such as userTask/page or
     * orderInfo/page that end in a plain "page".
     */
    public static final String CMS_WORKS_PAGE = "cmsWorks/pageWorks";

    
    // ==================== 作品模块 结束 ====================

    // ==================== 作品互动模块 开始 ====================
    
    /**
     * 作品举报
     */
    public static final String CMS_WORKS_SAVE_REPORT = "cmsWorks/saveReport";


    /**
     * Uses the cmsWorksFavorite/ prefix, whereas the report path just above stays under cmsWorks/.
     * The favorite and cleanFavorite segment pair is the same one used under userFavorite/, cmsQa/
     * and mallSpuFavorite/.
     */
    public static final String CMS_WORKS_FAVORITE_ADD = "cmsWorksFavorite/favorite";

    /**
     * Counterpart of CMS_WORKS_FAVORITE_ADD, with the same prefix and cleanFavorite as its last
     * segment.
     */
    public static final String CMS_WORKS_FAVORITE_CLEAN = "cmsWorksFavorite/cleanFavorite";
    
    // ==================== 作品互动模块 结束 ====================

    // ==================== 我的作品-增删改 开始 ====================
    
    /**
     * 新增图文作品
     */
    public static final String CMS_WORKS_SAVE_IMAGE_TEXT = "cmsWorks/saveImageText";
    /**
     * Sits beside the image-text save path under cmsWorks/; the two differ only in saveVideo
     * versus saveImageText.
     */
    public static final String CMS_WORKS_SAVE_VIDEO = "cmsWorks/saveVideo";
    
    /**
     * 作品删除
     */
    public static final String CMS_WORKS_DELETE = "cmsWorks/delete";
    
    /**
     * 作品编辑商圈
     */
    public static final String CMS_WORKS_UPDATE_SPU = "cmsWorks/updateWorksSpu";

    /**
     * 增加作品浏览数
     */
    public static final String CMS_WORKS_ADD_VIEW_NUM = "cmsWorks/addViewNum";

    // ==================== 我的作品-增删改 结束 ====================
    
    // ==================== 跳转淘宝查询参数 开始 ====================
    
    /**
     * 跳转淘宝查询参数
     */
    public static final String ORDER_INFO_REDIRECT_TB = "orderInfo/redirectTb";
    
    // ==================== 跳转淘宝查询参数 结束 ====================

    // ==================== 作品订单 开始 ====================
    
    /**
     * 作品订单列表
     */
    public static final String ORDER_INFO_PAGE = "orderInfo/page";
    
    /**
     * 作品结算-总金额
     */
    public static final String ORDER_INFO_STATISTICS_WORKS = "orderInfo/statisticsWorks";
    
    /**
     * 每个作品结算金额
     */
    public static final String ORDER_INFO_STATISTICS_BY_WORKS_ID = "orderInfo/statisticsWorksByWorksId";
    
    // ==================== 作品订单 结束 ====================

    // ==================== 问答接口 开始 ====================
    
    /**
     * 收藏问答
     */
    public static final String CMS_QA_FAVORITE = "cmsQa/favorite";
    
    /**
     * 取消收藏问答
     */
    public static final String CMS_QA_CLEAN_FAVORITE = "cmsQa/cleanFavorite";
    
    /**
     * 发表问答
     */
    public static final String CMS_QA_SAVE = "cmsQa/save";
    
    /**
     * 删除回答
     */
    public static final String CMS_QA_DELETE_ANSWER = "cmsQa/delAnswer";
    
    /**
     * 热门问题列表
     */
    public static final String CMS_QA_HOT_LIST = "cmsQa/qaHotList";
    
    /**
     * 问答详情
     */
    public static final String CMS_QA_DETAIL = "cmsQa/qaDetail";
    
    /**
     * 社区热门问答列表
     */
    public static final String CMS_QA_COMMUNITY_HOT_LIST = "cmsQa/communityQaHotList";
    
    // ==================== 问答接口 结束 ====================

    // ==================== 作品评论接口 开始 ====================
    
    /**
     * 评论列表接口（分页）
     */
    public static final String CMS_WORKS_REPLY_PAGE = "cmsWorksReply/worksReplyPage";
    
    /**
     * 回复列表接口（分页）
     */
    public static final String CMS_WORKS_SUB_REPLY_PAGE = "cmsWorksReply/subReplyPage";
    
    /**
     * 添加评论接口
     */
    public static final String CMS_WORKS_REPLY_SAVE = "cmsWorksReply/save";
    
    /**
     * 点赞评论
     */
    public static final String CMS_WORKS_REPLY_FAVORITE = "cmsWorksReply/favorite";
    
    /**
     * 取消点赞评论
     */
    public static final String CMS_WORKS_REPLY_CLEAN_FAVORITE = "cmsWorksReply/cleanFavorite";
    
    /**
     * 删除评论
     */
    public static final String CMS_WORKS_REPLY_DELETE = "cmsWorksReply/delete";
    
    // ==================== 作品评论接口 结束 ====================

    // ==================== 获取app版本信息 开始 ====================
    
    /**
     * 获取app版本信息
     */
    public static final String APP_VERSION_GET = "appVersion/getAppVersion";
    
    // ==================== 获取app版本信息 结束 ====================

    // ==================== 搜索 开始 ====================
    
    /**
     * 首页搜索
     */
    public static final String APP_TOP_SEARCH_PAGE = "appTopSearch/page";
    /**
     * Both full-text query paths share appTopSearch/ with the search page path above. This one
     * differs from the next constant only by its ByType suffix.
     */
    public static final String APP_TOP_SEARCH_FULL_TEXT_QUERY_BY_TYPE = "appTopSearch/fullTextQueryByType";
    /**
     * With environment value 0 it resolves to /api/appTopSearch/fullTextQuery on the production
     * host.
     */
    public static final String APP_TOP_SEARCH_FULL_TEXT_QUERY = "appTopSearch/fullTextQuery";
    
    // ==================== 搜索 结束 ====================

    // ==================== 商圈spu 开始 ====================
    
    /**
     * 查询置顶spu列表
     */
    public static final String MALL_SPU_THIRD_FIND_TOP_LIST = "mallSpuThird/findTopList";
    
    /**
     * 最新商圈
     */
    public static final String MALL_SPU_THIRD_PAGE_BY_NEW = "mallSpuThird/pageByNew";
    
    /**
     * 自己商圈
     */
    public static final String MALL_SPU_THIRD_PAGE_BY_ME = "mallSpuThird/pageByMe";
    
    /**
     * 指定用户查询商圈
     */
    public static final String MALL_SPU_THIRD_PAGE_BY_USER = "mallSpuThird/pageByUser";
    
    /**
     * 查询全部商圈
     */
    public static final String MALL_SPU_THIRD_PAGE_BY_ALL = "mallSpuThird/pageByAll";
    
    /**
     * 查询推荐商圈
     */
    public static final String MALL_SPU_THIRD_TOP_SPU = "mallSpuThird/topSpu";
    
    /**
     * 用户收藏商圈
     */
    public static final String MALL_SPU_FAVORITE_ADD = "mallSpuFavorite/favorite";
    
    /**
     * 取消收藏商圈
     */
    public static final String MALL_SPU_FAVORITE_CLEAN = "mallSpuFavorite/cleanFavorite";
    
    /**
     * 查询收藏商圈page
     */
    public static final String MALL_SPU_FAVORITE_FIND_PAGE = "mallSpuFavorite/findFavPage";
    
    /**
     * 根据商圈查询作品
     */
    public static final String MALL_SPU_THIRD_FIND_WORKS_BY_SPU = "mallSpuThird/findWorksBySpu";
    
    /**
     * 推荐作品
     */
    public static final String CMS_WORKS_FIND_RECOMMEND = "cmsWorks/findRecommendWorks";
    
    /**
     * 商圈-查询淘宝商品
     */
    public static final String MALL_SPU_THIRD_FIND_TBK_GOODS = "mallSpuThird/findTbkGoods";
    
    /**
     * 商圈-查询淘宝商品详情
     */
    public static final String MALL_SPU_THIRD_FIND_TBK_GOODS_DETAIL = "mallSpuThird/findTbkGoodsDetail";
    
    /**
     * 商圈-编辑
     */
    public static final String MALL_SPU_THIRD_UPDATE = "mallSpuThird/update";
    
    /**
     * 商圈-保存
     */
    public static final String MALL_SPU_THIRD_SAVE = "mallSpuThird/save";
    
    /**
     * 商圈-上架
     */
    public static final String MALL_SPU_THIRD_UPPER_SHELF = "mallSpuThird/upperShelf";
    
    /**
     * 商圈-下架
     */
    public static final String MALL_SPU_THIRD_OFF_SHELF = "mallSpuThird/offShelf";
    
    /**
     * 按类型查询商圈
     */
    public static final String MALL_SPU_THIRD_SPU_TYPE = "mallSpuThird/spuType";
    
    /**
     * 删除商圈spu
     */
    public static final String MALL_SPU_THIRD_DELETE_SPU = "mallSpuThird/deleteSpu";
    
    /**
     * 查询指定商圈
     */
    public static final String MALL_SPU_THIRD_FIND_BY_ID = "mallSpuThird/findById";
    
    // ==================== 商圈spu 结束 ====================

    // ==================== 轮播图接口 开始 ====================
    
    /**
     * 根据位置查询banner
     */
    public static final String APP_BANNER_FIND_BY_POSITION = "appBanner/findBannerByPosition";
    
    // ==================== 轮播图接口 结束 ====================

    // ==================== 用户收藏商圈 开始 ====================
    
    /**
     * 个人中心-我关注的商圈
     */
    public static final String MALL_SPU_THIRD_FAVORITE_PAGE_SPU = "mallSpuThird/favoritePageSpu";
    
    // ==================== 用户收藏商圈 结束 ====================

    // ==================== 举报接口 开始 ====================
    
    /**
     * 保存举报信息
     */
    public static final String USER_REPORT_SAVE = "userReport/save";
    
    // ==================== 举报接口 结束 ====================

    // ==================== 推荐作品接口 开始 ====================
    
    /**
     * 推荐作品查询
     */
    public static final String CMS_WORKS_RECOMMEND_WORK = "cmsWorks/recommendWork";
    
    // ==================== 推荐作品接口 结束 ====================

    // ==================== 意见反馈 开始 ====================
    
    /**
     * 反馈信息
     */
    public static final String APP_FEEDBACK_SAVE = "appFeedback/save";
    
    // ==================== 意见反馈 结束 ====================

    public static final String ADD_PV_SUFFIX = "/addPv";
    /**
     * The last userInfo/ path in the class, declared after ADD_PV_SUFFIX. Unlike that suffix,
     * which begins with "/", this value has no leading slash and joins apiBaseUrl directly.
     */
    public static final String USER_INFO_CANCEL = "userInfo/cancelUser";
}

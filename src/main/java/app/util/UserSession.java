/*
 * Keeps the logged-in user's state in two stores: the profile as a LitePal row, and the token plus
 * a few flags in SPUtils preferences. The first stored row is treated as the current user. Login
 * status depends only on the token, so a profile row can exist without a token, and a token
 * without a row. Each profile getter queries the database afresh and returns an empty string or 0
 * when no row is stored.
 */
package app.util;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.melrania.eatcurry.bean.UserInfoViewBean;
import com.melrania.eatcurry.mine.login.LoginActivity;
import com.luck.picture.lib.tools.SPUtils;

import org.litepal.LitePal;

public class UserSession {
    /**
     * 获取cts
     */
    public static String getCts() {
        UserInfoViewBean currentViewBean = getCurrentUser();
        if (currentViewBean != null) {
            return currentViewBean.getCts();
        }

        return "";
    }

    /**
     * 获取description
     */
    public static String getDescription() {
        UserInfoViewBean currentViewBean = getCurrentUser();
        if (currentViewBean != null) {
            return currentViewBean.getDescription();
        }

        return "";
    }

    /**
     * 获取headImage
     */
    public static String getHeadImage() {
        UserInfoViewBean currentViewBean = getCurrentUser();
        if (currentViewBean != null) {
            return currentViewBean.getHeadImage();
        }

        return "";
    }

    /**
     * 获取identifyType
     */
    public static int getIdentifyType() {
        UserInfoViewBean currentViewBean = getCurrentUser();
        if (currentViewBean != null) {
            return currentViewBean.getIdentifyType();
        }

        return 0;
    }

    /**
     * 获取level
     */
    public static int getLevel() {
        UserInfoViewBean currentViewBean = getCurrentUser();
        if (currentViewBean != null) {
            return currentViewBean.getLevel();
        }

        return 0;
    }

    /**
     * 获取mobile
     */
    public static String getMobile() {
        UserInfoViewBean currentViewBean = getCurrentUser();
        if (currentViewBean != null) {
            return currentViewBean.getMobile();
        }

        return "";
    }

    /**
     * 获取nickName
     */
    public static String getNickName() {
        UserInfoViewBean currentViewBean = getCurrentUser();
        if (currentViewBean != null) {
            return currentViewBean.getNickName();
        }

        return "";
    }

    /**
     * 获取relationId
     */
    public static String getRelationId() {
        UserInfoViewBean currentViewBean = getCurrentUser();
        if (currentViewBean != null) {
            return currentViewBean.getRelationId();
        }

        return "";
    }

    /**
     * 获取token
     */
    public static String getToken() {
        // Reads the token from preferences under the key TOKEN, defaulting to an empty string.
        return SPUtils.getInstance().getString("TOKEN", "");
    }


    /**
     * 获取userId
     */
    public static long getUserId() {
        UserInfoViewBean currentViewBean = getCurrentUser();
        if (currentViewBean != null) {
            return currentViewBean.getUserId();
        }
        return 0;
    }

    /**
     * 获取当前用户信息
     */
    public static UserInfoViewBean getCurrentUser() {
        // saveUserInfo deletes every row except the saved user, so the first row is that user;
        // this returns null when the table is empty.
        return LitePal.findFirst(UserInfoViewBean.class);
    }

    /**
     * 判断是否登陆
     */
    public static boolean isLoggedIn() {
        String token = getToken();
        // An empty stored token, such as the one logout writes, counts as logged out.
        return !TextUtils.isEmpty(token);
    }

    /**
     * 判断是否登陆,如果未登陆则跳转到登陆页面
     *
     * @return true代表用户未登录 ，false代表用户已登陆
     */
    public static boolean redirectToLoginIfNeeded(Context context) {
        // The meaning is inverted: true means the user was not logged in and the login screen has
        // been started.
        boolean res = isLoggedIn();
        if (!res) {
            // 跳转到登录界面
            context.startActivity(new Intent(context, LoginActivity.class));
            return true;
        }
        return false;
    }

    /**
     * 移动网络是否自动播放
     */
    public static boolean isMobileAutoPlay() {
        return SPUtils.getInstance().getBoolean("IS_MOBILE_AUTOPLAY", false);
    }

    /**
     * 注销登陆
     */
    public static void logout(){
        // Clears the token first, then removes every stored profile row. Preferences other than
        // the token and the works flag are left as they are.
        UserSession.saveToken("");
        LitePal.deleteAll(UserInfoViewBean.class);
        SPUtils.getInstance().put("SP_HAS_WORKS", true);// 设置用户有作品
    }

    /**
     * 移动网络是否自动播放
     */
    public static void setMobileAutoPlay(boolean autoPlay) {
        SPUtils.getInstance().put("IS_MOBILE_AUTOPLAY", autoPlay);
    }

    /**
     * 保存新的token
     */
    public static void saveToken(String token){
        SPUtils.getInstance().put("TOKEN", token);
    }

    /**
     * 跳转登陆页面
     */
    public static void goLogin(Context context){
        context.startActivity(new Intent(context, LoginActivity.class));
    }

    /**
     * 保存用户信息
     */
    public static void saveUserInfo(UserInfoViewBean userInfo) {
        // Updates the row whose userid matches, or inserts a new one, with the id concatenated
        // into the condition. Deleting the other rows follows this save, so the table ends up
        // holding only this user.
        userInfo.saveOrUpdate("userid = " + userInfo.getUserId()); // 只保存一个userId
        // Auto-play on mobile data is enabled only when getIsWifi returns 0.
        UserSession.setMobileAutoPlay(userInfo.getIsWifi() == 0);
        // 清空其他userId的表
        LitePal.deleteAll(UserInfoViewBean.class, "userid != " + userInfo.getUserId());
    }
}

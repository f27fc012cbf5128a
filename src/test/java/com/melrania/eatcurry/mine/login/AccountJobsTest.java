package com.melrania.eatcurry.mine.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;

import com.google.gson.JsonObject;
import com.melrania.eatcurry.AppTestBase;
import com.melrania.eatcurry.MainActivity;
import com.melrania.eatcurry.R;
import com.melrania.eatcurry.mine.account.AccountSecurityActivity;
import com.melrania.eatcurry.mine.account.BindPhoneActivity;
import com.melrania.eatcurry.mine.account.EditPwdActivity;
import com.melrania.eatcurry.mine.activity.SettingActivity;
import com.melrania.eatcurry.mine.activity.VerifyMobileActivity;
import com.melrania.eatcurry.mine.activity.functionapply.IDCardVerifyActivity;
import com.melrania.eatcurry.mine.activity.functionapply.PromotionPlanActivity;
import com.melrania.eatcurry.view.H5.SimpleWebViewActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import app.api.HttpClient;
import app.util.AccountJumper;
import app.util.ClickFilterUtils;
import app.util.UserSession;

/**
 * Account and login jobs, driven through the screens against the backend stand-in.
 */
public class AccountJobsTest extends AppTestBase {

    @Before
    public void loggedOut() {
        UserSession.logout();
        AccountJumper.mobileVerified = false;
    }

    /** Each test starts from the seeded data. */
    @After
    public void freshBackend() {
        backend.stop();
        backend = null;
    }

    // ------------------------------------------------------------------ jobs

    @Test
    public void smsLoginSavesTheTokenAndUserAndClosesTheLoginScreens() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        tap(login.findViewById(R.id.btn_mobile_login));
        LoginCodeActivity code = next(login, LoginCodeActivity.class);

        code.editPhone.setText("13800000000");
        tap(code.tvGetCode);
        assertEquals("验证码已发送", ShadowToast.getTextOfLatestToast());
        assertEquals("60秒后重发", code.tvGetCode.getText().toString());

        code.editCode.setText("0000");   // sent codes have six digits
        tap(code.findViewById(R.id.tvSubmit));
        assertEquals("验证码错误或已过期", ShadowToast.getTextOfLatestToast());
        assertFalse(UserSession.isLoggedIn());

        code.editCode.setText(sms("13800000000"));
        tap(code.findViewById(R.id.tvSubmit));
        assertEquals("登录成功", ShadowToast.getTextOfLatestToast());
        assertEquals(10001, UserSession.getUserId());
        assertEquals(10001, meOnServer());
        assertTrue(code.isFinishing());
        assertTrue(login.isFinishing());
    }

    @Test
    public void passwordLoginFromTheCodeScreen() {
        LoginCodeActivity code = Robolectric.buildActivity(LoginCodeActivity.class).setup().get();
        tap(code.tvRight);
        LoginPwdActivity pwd = next(code, LoginPwdActivity.class);
        assertTrue(code.isFinishing());

        pwd.editPhone.setText("13800000002");
        pwd.editPwd.setText("111111");
        tap(pwd.findViewById(R.id.tvSubmit));
        assertEquals("手机号或密码错误", ShadowToast.getTextOfLatestToast());

        pwd.editPwd.setText("654321");
        tap(pwd.findViewById(R.id.tvSubmit));
        assertEquals("登录成功", ShadowToast.getTextOfLatestToast());
        assertEquals("辣妹子", UserSession.getNickName());
        assertEquals(10003, meOnServer());
        assertTrue(pwd.isFinishing());
    }

    @Test
    public void weChatAndQqLoginThroughTheSignInSdk() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        tap(login.findViewById(R.id.ivLoginWechat));
        assertTrue(login.isFinishing());
        JsonObject wx = storedUser("wxUnionId", "weixin-unionid");
        assertEquals("weixin-user", wx.get("nickName").getAsString());
        assertEquals("http://avatar.thirdparty.example/weixin/head/0", wx.get("headImage").getAsString());
        assertEquals(wx.get("userId").getAsLong(), UserSession.getUserId());
        assertEquals(UserSession.getUserId(), meOnServer());

        UserSession.logout();
        LoginPwdActivity pwd = Robolectric.buildActivity(LoginPwdActivity.class).setup().get();
        tap(pwd.findViewById(R.id.ivLoginQQ));
        assertEquals("登录成功", ShadowToast.getTextOfLatestToast());
        JsonObject qq = storedUser("qqUnionId", "qq-unionid");
        assertTrue(qq.get("headImage").getAsString().endsWith("&s=0"));
        assertEquals("qq-user", UserSession.getNickName());
        assertTrue(pwd.isFinishing());
    }

    @Test
    public void agreementsOpenInTheWebView() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        tap(login.findViewById(R.id.btn_user_agreement));
        SimpleWebViewActivity web = next(login, SimpleWebViewActivity.class);
        assertEquals("https://www.company.example/services.html?isApp=true", loadedUrl(web));

        tap(login.findViewById(R.id.btn_privacy_policy));
        web = next(login, SimpleWebViewActivity.class);
        assertEquals("https://www.company.example/secret.html?isApp=true", loadedUrl(web));
        assertEquals("隐私协议", web.getIntent().getStringExtra("INTENT_WEB_TITLE"));
    }

    @Test
    public void forgottenPasswordIsResetBySmsAndTheNewOneLogsIn() {
        LoginPwdActivity pwd = Robolectric.buildActivity(LoginPwdActivity.class).setup().get();
        tap(pwd.findViewById(R.id.tvForgetPwd));
        VerifyMobileActivity verify = next(pwd, VerifyMobileActivity.class);
        assertEquals("找回密码", verify.titleCenter.getText().toString());
        // Logged out, password recovery asks for the number at once, with no offer to bind one.
        assertNull(ShadowDialog.getLatestDialog());

        verify.etMobile.setText("13800000002");
        tap(verify.btnGetCode);
        assertEquals("验证码已发送", ShadowToast.getTextOfLatestToast());
        verify.etCode.setText(sms("13800000002"));
        tap(verify.tvSubmit);
        EditPwdActivity edit = next(verify, EditPwdActivity.class);
        assertEquals("设置新密码", edit.tvTitle.getText().toString());
        assertEquals(View.GONE, edit.oldPwdLL.getVisibility());

        edit.mEtPwd.setText("abc12345");
        edit.mEtPwdConfirm.setText("abc12345");
        tap(edit.tvSubmit);
        assertEquals("设置成功", ShadowToast.getTextOfLatestToast());
        assertTrue(edit.isFinishing());
        assertEquals("abc12345", storedUser("userId", 10003).get("password").getAsString());

        LoginPwdActivity again = Robolectric.buildActivity(LoginPwdActivity.class).setup().get();
        again.editPhone.setText("13800000002");
        again.editPwd.setText("abc12345");
        tap(again.findViewById(R.id.tvSubmit));
        assertEquals("登录成功", ShadowToast.getTextOfLatestToast());
        assertEquals(10003, UserSession.getUserId());
    }

    @Test
    public void passwordIsChangedFromAccountSecurity() {
        loginAs(10001);
        AccountSecurityActivity security = Robolectric.buildActivity(AccountSecurityActivity.class).setup().get();
        settle();
        assertEquals("修改密码", security.tvPwd.getText().toString());
        tap(security.findViewById(R.id.pwdRL));
        EditPwdActivity edit = next(security, EditPwdActivity.class);
        assertEquals(View.VISIBLE, edit.oldPwdLL.getVisibility());

        edit.mEtPwdOld.setText("999999");
        edit.mEtPwd.setText("newpass1");
        edit.mEtPwdConfirm.setText("newpass1");
        tap(edit.tvSubmit);
        assertEquals("原密码错误", ShadowToast.getTextOfLatestToast());

        edit.mEtPwdOld.setText("123456");
        tap(edit.tvSubmit);
        assertEquals("修改成功", ShadowToast.getTextOfLatestToast());
        assertTrue(edit.isFinishing());
        assertEquals("newpass1", storedUser("userId", 10001).get("password").getAsString());
    }

    @Test
    public void phoneIsChangedAfterVerifyingTheOldOne() {
        loginAs(10001);
        AccountSecurityActivity security = Robolectric.buildActivity(AccountSecurityActivity.class).setup().get();
        settle();
        assertEquals("13800000000", security.tvPhoneNum.getText().toString());
        tap(security.findViewById(R.id.bindPhoneRL));
        VerifyMobileActivity verify = next(security, VerifyMobileActivity.class);
        assertEquals("13800000000", verify.etMobile.getText().toString());
        assertFalse(verify.etMobile.isEnabled());

        tap(verify.btnGetCode);
        verify.etCode.setText(sms("13800000000"));
        tap(verify.tvSubmit);
        BindPhoneActivity bind = next(verify, BindPhoneActivity.class);
        assertTrue(verify.isFinishing());

        bind.mEtMobile.setText("13900000009");
        tap(bind.mBtnGetCode);
        assertEquals("验证码已发送", ShadowToast.getTextOfLatestToast());
        bind.mEtCode.setText(sms("13900000009"));
        tap(bind.tvSubmit);
        assertEquals("13900000009", storedUser("userId", 10001).get("mobile").getAsString());
        assertEquals("13900000009", UserSession.getMobile());
        // The dialog offers to set a password for the new number.
        dialogButton(DialogInterface.BUTTON_POSITIVE);
        Intent setPwd = shadowOf(bind).getNextStartedActivity();
        assertEquals(EditPwdActivity.class.getName(), setPwd.getComponent().getClassName());
        assertEquals(0, setPwd.getIntExtra("INTENT_TYPE", -1));
    }

    @Test
    public void weChatAndQqAreBoundToTheAccount() {
        loginAs(10003);
        AccountSecurityActivity security = Robolectric.buildActivity(AccountSecurityActivity.class).setup().get();
        settle();
        assertEquals("绑定", security.tvWechatBind.getText().toString());

        tap(security.findViewById(R.id.bindWechatRL));
        assertEquals("绑定成功", ShadowToast.getTextOfLatestToast());
        assertEquals("已绑定", security.tvWechatBind.getText().toString());
        assertEquals("weixin-unionid", storedUser("userId", 10003).get("wxUnionId").getAsString());

        tap(security.findViewById(R.id.bindQQRL));
        assertEquals("已绑定", security.tvQQBind.getText().toString());
        assertEquals("qq-unionid", storedUser("userId", 10003).get("qqUnionId").getAsString());
        assertTrue(UserSession.getCurrentUser().isBindQq());
    }

    @Test
    public void cancellingTheAccountLogsOut() {
        loginAs(10002);
        AccountSecurityActivity security = Robolectric.buildActivity(AccountSecurityActivity.class).setup().get();
        settle();
        tap(security.findViewById(R.id.cancellationRL));
        VerifyMobileActivity verify = next(security, VerifyMobileActivity.class);
        assertEquals("注销账号", verify.titleCenter.getText().toString());

        tap(verify.btnGetCode);
        verify.etCode.setText(sms("13800000001"));
        tap(verify.tvSubmit);
        dialogButton(DialogInterface.BUTTON_POSITIVE);   // confirm the warning
        assertNull(storedUser("userId", 10002));
        dialogButton(DialogInterface.BUTTON_POSITIVE);   // "账号已注销"
        assertFalse(UserSession.isLoggedIn());
        assertNull(UserSession.getCurrentUser());
    }

    @Test
    public void realNameIsVerifiedFromAccountSecurity() {
        loginAs(10003);
        ActivityController<AccountSecurityActivity> screen = Robolectric.buildActivity(AccountSecurityActivity.class).setup();
        AccountSecurityActivity security = screen.get();
        settle();
        assertEquals("去认证", security.tvVerifyTips.getText().toString());
        tap(security.findViewById(R.id.verifyRl));
        IDCardVerifyActivity idCard = next(security, IDCardVerifyActivity.class);

        idCard.editRealName.setText("李辣辣");
        idCard.editIDCard.setText("43010219990101123X");
        tap(idCard.tvCommit);
        assertEquals("认证成功", ShadowToast.getTextOfLatestToast());
        assertTrue(idCard.isFinishing());
        JsonObject stored = storedUser("userId", 10003);
        assertEquals(1, stored.get("certedStatus").getAsInt());
        assertEquals("李辣辣", stored.get("realName").getAsString());

        screen.pause().resume();
        assertEquals("已认证", security.tvVerifyTips.getText().toString());

        // On the way to the promotion plan (AccountJumper, phone verified) it goes on to the plan.
        loginAs(10002);
        AccountJumper.mobileVerified = true;
        AccountJumper.jumpToAccountPage(security, AccountJumper.TYPE_PROMOTION);
        idCard = next(security, IDCardVerifyActivity.class);
        idCard.editRealName.setText("王小店");
        idCard.editIDCard.setText("440101198801011234");
        tap(idCard.tvCommit);
        assertEquals(PromotionPlanActivity.class.getName(),
                shadowOf(idCard).getNextStartedActivity().getComponent().getClassName());
        assertEquals(1, storedUser("userId", 10002).get("certedStatus").getAsInt());
    }

    @Test
    public void logoutFromSettingsClearsTokenAndUser() {
        loginAs(10001);
        SettingActivity setting = Robolectric.buildActivity(SettingActivity.class).setup().get();
        tap(setting.findViewById(R.id.tvLogout));
        dialogButton(DialogInterface.BUTTON_POSITIVE);
        assertEquals("退出登录成功", ShadowToast.getTextOfLatestToast());
        assertEquals("", UserSession.getToken());
        assertNull(UserSession.getCurrentUser());
        assertTrue(setting.isFinishing());
    }

    // ------------------------------------------------------------------ rules

    @Test
    public void phoneAndCodeAreCheckedBeforeAnythingIsSent() {
        LoginCodeActivity code = Robolectric.buildActivity(LoginCodeActivity.class).setup().get();
        View submit = code.findViewById(R.id.tvSubmit);
        tap(code.tvGetCode);
        assertEquals("请输入手机号", ShadowToast.getTextOfLatestToast());
        code.editPhone.setText("1380000000");
        tap(code.tvGetCode);
        assertEquals("请输入正确的手机号", ShadowToast.getTextOfLatestToast());
        tap(submit);
        assertEquals("请输入验证码", ShadowToast.getTextOfLatestToast());
        code.editCode.setText("1234");
        tap(submit);
        assertEquals("请输入正确的手机号", ShadowToast.getTextOfLatestToast());
        code.editPhone.setText("13800000000");
        code.editCode.setText("123");
        tap(submit);
        assertEquals("请输入正确的验证码", ShadowToast.getTextOfLatestToast());
        assertFalse(UserSession.isLoggedIn());

        LoginPwdActivity pwd = Robolectric.buildActivity(LoginPwdActivity.class).setup().get();
        pwd.editPhone.setText("13800000000");
        tap(pwd.findViewById(R.id.tvSubmit));
        assertEquals("请输入密码", ShadowToast.getTextOfLatestToast());
        pwd.editPwd.setText("12345");
        tap(pwd.findViewById(R.id.tvSubmit));
        assertEquals("请输入正确的密码", ShadowToast.getTextOfLatestToast());
        assertFalse(UserSession.isLoggedIn());
    }

    @Test
    public void theCodeButtonCountsDownSixtySecondsThenAllowsAResend() {
        LoginCodeActivity code = Robolectric.buildActivity(LoginCodeActivity.class).setup().get();
        code.editPhone.setText("13800000000");
        tap(code.tvGetCode);
        assertFalse(code.tvGetCode.isEnabled());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(30));
        assertEquals("30秒后重发", code.tvGetCode.getText().toString());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(31));
        assertEquals("重新获取", code.tvGetCode.getText().toString());
        assertTrue(code.tvGetCode.isEnabled());
    }

    @Test
    public void newPasswordMustBeLongEnoughAndConfirmed() {
        EditPwdActivity edit = Robolectric.buildActivity(EditPwdActivity.class,
                new Intent().putExtra("INTENT_TYPE", EditPwdActivity.TYPE_CHANGE)).setup().get();
        edit.mEtPwd.setText("newpass1");
        edit.mEtPwdConfirm.setText("newpass1");
        tap(edit.tvSubmit);
        assertEquals("请输入旧密码", ShadowToast.getTextOfLatestToast());
        edit.mEtPwdOld.setText("123456");
        edit.mEtPwd.setText("abc12");
        edit.mEtPwdConfirm.setText("abc12");
        tap(edit.tvSubmit);
        assertEquals("新密码不能少于6位", ShadowToast.getTextOfLatestToast());
        edit.mEtPwd.setText("newpass1");
        edit.mEtPwdConfirm.setText("newpass2");
        assertFalse(edit.tvSubmit.isSelected());
        tap(edit.tvSubmit);
        assertEquals("两次输入的密码不一致", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void loggedOutUsersAreSentToLoginAndAnExpiredTokenLogsOut() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertTrue(UserSession.redirectToLoginIfNeeded(main));
        assertEquals(LoginActivity.class.getName(),
                shadowOf(main).getNextStartedActivity().getComponent().getClassName());

        loginAs(10001);
        assertFalse(UserSession.redirectToLoginIfNeeded(main));
        assertNull(shadowOf(main).getNextStartedActivity());

        // A token the server no longer knows: the next call answers 401 and the app logs out.
        UserSession.saveToken("stale-token");
        Robolectric.buildActivity(AccountSecurityActivity.class).setup();
        settle();
        assertFalse(UserSession.isLoggedIn());
        assertNull(UserSession.getCurrentUser());
        assertEquals(LoginActivity.class.getName(),
                shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    // ------------------------------------------------------------------ helpers

    /** A user's tap: never "too fast" here, then the looper and the stand-in answer. */
    private static void tap(View v) {
        ClickFilterUtils.isFastClick(new View(v.getContext()));
        assertTrue(v.performClick());
        settle();
    }

    private static <T extends Activity> T next(Activity from, Class<T> cls) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertNotNull(cls.getSimpleName() + " was not started", intent);
        assertEquals(cls.getName(), intent.getComponent().getClassName());
        T next = Robolectric.buildActivity(cls, intent).setup().get();
        settle();
        return next;
    }

    private static void dialogButton(int which) {
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        tap(dialog.getButton(which));
    }

    private static String sms(String mobile) {
        return backend.lastSmsCode(mobile);
    }

    /** The user the server sees behind the saved token, 0 for none. */
    private static long meOnServer() {
        com.melrania.eatcurry.bean.BaseObjectBean<com.melrania.eatcurry.bean.UserInfoBean> me =
                HttpClient.getInstance().createService().getCurrentUserInfo().blockingFirst();
        return me.getData() == null ? 0 : me.getData().getUserInfoView().getUserId();
    }

    private static JsonObject storedUser(String field, Object value) {
        synchronized (backend.store()) {
            return backend.store().find("users", field, value);
        }
    }

    private static String loadedUrl(SimpleWebViewActivity web) {
        return web.webView.getUrl();
    }
}

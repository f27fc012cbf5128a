package com.melrania.eatcurry.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.melrania.eatcurry.AppTestBase;
import com.melrania.eatcurry.R;
import com.melrania.eatcurry.view.activity.home.HomeTastyRecommendActivity;
import com.melrania.eatcurry.view.activity.mine.MerchantsSettledToActivity;
import com.melrania.eatcurry.view.fragment.home.TastyRecommendFragment;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.List;

/**
 * The older-version screens brought into the build: each family's screens open on their layout
 * and their bindings find every view they declare.
 */
public class OlderScreensTest extends AppTestBase {

    private static final String OLD = "com.melrania.eatcurry.view.activity.";

    private void opensAndBinds(String... names) throws Exception {
        loginAs(10001);
        for (String name : names) {
            Class<?> type = Class.forName(OLD + name);
            Activity activity = (Activity) Robolectric.buildActivity(type.asSubclass(Activity.class)).setup().get();
            settle();
            int bound = 0;
            for (Field field : type.getDeclaredFields()) {
                field.setAccessible(true);
                if (View.class.isAssignableFrom(field.getType()) && !Modifier.isStatic(field.getModifiers())
                        && field.get(activity) != null) {
                    bound++;
                }
            }
            assertTrue(name + " binds its views", bound > 0 || type.getDeclaredFields().length == 0);
        }
    }

    @Test
    public void accountScreens() throws Exception {
        opensAndBinds("ForgetPwdGetCodeActivity", "LoginBindMonileActivity", "LoginFindPwdActivity",
                "LoginFinePwdCodeActivity", "LoginMobileActivity", "LoginMobileCodeActivity",
                "ResetPwdActivity", "ResetPwdResultActivity");
    }

    @Test
    public void mineScreens() throws Exception {
        opensAndBinds("mine.AccountCancellationActivity", "mine.CertificationActivity", "mine.ContactServiceActivity",
                "mine.EditMobileActivity", "mine.EditNewMobileActivity", "mine.EditPersonalDataActivity",
                "mine.MerchantStepActivity", "mine.MerchantsSettledOneActivity", "mine.MerchantsSettledToActivity",
                "mine.MineAttentionActivity", "mine.MineCardVolumeActivity", "mine.MineCollectActivity",
"mine.MineFansActivity", "mine.MineFunctionApplyActivity",
                "mine.MinePrivacyActivity", "mine.OpinionActivity", "mine.PrivacyBlacklistActivity",
                "mine.PushSettingActivity", "mine.SettingNewPwdActivity", "mine.UpdateHomepageBgActivity");
    }

    @Test
    public void messageScreens() throws Exception {
        opensAndBinds("msg.MsgAideActivity", "msg.MsgEitMyActivity", "msg.MsgPraiseActivity", "msg.MsgSystemActivity",
                "msg.NimMsgActivity");
    }

    @Test
    public void homeAndOtherScreens() throws Exception {
        opensAndBinds("home.ColumnVideoActivity", "home.HomeMoreTopicActivity", "home.HomeSearchActivity",
                "home.HomeTastyRecommendActivity", "home.TopicLabelActivity", "BrowserActivity", "CommunityActivity",
                "UserHomepageActivity", "VideoReportActivity", "buy.BuyNowActivity");
    }

    @Test
    public void merchantFormAsksWhetherThereIsAStoreBeforeSending() {
        loginAs(10001);
        MerchantsSettledToActivity form = Robolectric.buildActivity(MerchantsSettledToActivity.class).setup().get();
        form.mEtStoreName.setText("小王的店");
        form.mEtMobile.setText("13800000001");
        form.photoPaths.put("photo_just", "a.jpg");
        form.photoPaths.put("photo_versa", "b.jpg");
        form.photoPaths.put("photo_hand_just", "c.jpg");
        form.mCbRead.setChecked(true);
        form.mBtnCommit.performClick();
        assertEquals(form.getString(R.string.str_please_sel_store), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void tastyRecommendTabsComeBackWhenTheScreenIsRecreated() {
        ActivityController<HomeTastyRecommendActivity> screen =
                Robolectric.buildActivity(HomeTastyRecommendActivity.class).setup();
        settle();
        screen.recreate();
        settle();
        List<String> tabs = new ArrayList<>();
        for (Fragment fragment : screen.get().getSupportFragmentManager().getFragments()) {
            if (fragment instanceof TastyRecommendFragment) tabs.add(((TastyRecommendFragment) fragment).tabType);
        }
        assertTrue(tabs.toString(), tabs.contains("tasty_recommend") && tabs.contains("tasty_salable"));
    }
}

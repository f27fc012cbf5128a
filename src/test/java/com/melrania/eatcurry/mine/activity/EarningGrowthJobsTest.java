package com.melrania.eatcurry.mine.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.JsonObject;
import com.luck.picture.lib.config.PictureSelectionConfig;
import com.luck.picture.lib.entity.LocalMedia;
import com.melrania.eatcurry.AppTestBase;
import com.melrania.eatcurry.MainActivity;
import com.melrania.eatcurry.R;
import com.melrania.eatcurry.bean.earning.EarningListBean;
import com.melrania.eatcurry.bean.earning.EarningStaticsItemBean;
import com.melrania.eatcurry.community.activity.FoodieActivity;
import com.melrania.eatcurry.mine.activity.earning.BankCardActivity;
import com.melrania.eatcurry.mine.activity.earning.BankCardSupportActivity;
import com.melrania.eatcurry.mine.activity.earning.BindBankCardActivity;
import com.melrania.eatcurry.mine.activity.earning.EarningDetailActivity;
import com.melrania.eatcurry.mine.activity.earning.EarningListActivity;
import com.melrania.eatcurry.mine.activity.earning.VerifyBankMobileActivity;
import com.melrania.eatcurry.mine.activity.earning.WithDrawActivity;
import com.melrania.eatcurry.mine.activity.earning.WithDrawRecordActivity;
import com.melrania.eatcurry.mine.activity.earning.WithDrawResultActivity;
import com.melrania.eatcurry.mine.activity.earning.WorkEarningActivity;
import com.melrania.eatcurry.mine.activity.functionapply.BusinessJoin2Activity;
import com.melrania.eatcurry.mine.activity.functionapply.BusinessJoinActivity;
import com.melrania.eatcurry.mine.activity.functionapply.BusinessJoinResultActivity;
import com.melrania.eatcurry.mine.activity.functionapply.FunctionApplyActivity;
import com.melrania.eatcurry.mine.activity.functionapply.JoinJumpActivity;
import com.melrania.eatcurry.mine.activity.functionapply.PromotionPlanActivity;
import com.melrania.eatcurry.mine.activity.functionapply.StarJoinActivity;
import com.melrania.eatcurry.mine.activity.functionapply.StarJoinResultActivity;
import com.melrania.eatcurry.mine.activity.growthsystem.GrowthSystemActivity;
import com.melrania.eatcurry.mine.activity.growthsystem.GrowthValueDetailActivity;
import com.melrania.eatcurry.mine.fragment.MineFragment;
import com.melrania.eatcurry.mine.fragment.earning.EarningDetailFragment;
import com.melrania.eatcurry.mine.fragment.earning.EarningListFragment;
import com.melrania.eatcurry.view.H5.ShareH5Activity;
import com.melrania.eatcurry.view.H5.SimpleWebViewActivity;
import com.melrania.eatcurry.work.activity.ReleaseBottomActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.nio.file.Files;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.concurrent.TimeUnit;

import app.oss.OssUploader;
import app.util.AccountJumper;
import razerdp.basepopup.BasePopupWindow;

/**
 * Earnings, bank card and withdraw; growth; function apply: all from the Mine tab.
 */
public class EarningGrowthJobsTest extends AppTestBase {

    private MainActivity main;

    /** A fresh stand-in for each test, so each starts from the seeded wallet and users. */
    @Override
    public void pointAppAtBackend() {
        if (backend != null) {
            backend.stop();
            backend = null;
        }
        super.pointAppAtBackend();
        BindBankCardActivity.cardBinUrl = backend.cardBinUrl();
        AccountJumper.mobileVerified = false;
    }

    private MineFragment openMine(long userId) {
        loginAs(userId);
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.mRbMine.performClick();
        settle();
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof MineFragment) {
                return (MineFragment) f;
            }
        }
        throw new AssertionError("no Mine tab");
    }

    /** Taps a view of the Mine tab and opens the screen it started. */
    private <T extends Activity> T fromMine(long userId, int viewId, Class<T> screen) {
        openMine(userId).getView().findViewById(viewId).performClick();
        return next(main, screen);
    }

    private static <T extends Activity> T tap(Activity from, int viewId, Class<T> screen) {
        from.findViewById(viewId).performClick();
        settle();
        return next(from, screen);
    }

    private static <T extends Activity> T next(Activity from, Class<T> screen) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        T opened = Robolectric.buildActivity(screen, intent).setup().get();
        // A frame, so pagers lay out their pages.
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        settle();
        return opened;
    }

    private static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    private static View row(RecyclerView list, int position) {
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        return list.getLayoutManager().findViewByPosition(position);
    }

    private static List<?> rows(RecyclerView list) {
        return ((BaseQuickAdapter<?, ?>) list.getAdapter()).getData();
    }

    /** The popup shown last. */
    private static BasePopupWindow popup() {
        Object root = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        return ReflectionHelpers.getField(root, "this$0");
    }

    private static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    private static JsonObject stored(String table, String field, Object value) {
        return backend.store().find(table, field, value);
    }

    /** Orders of user 10001 made now: T900001 and T900002 on work 20001, T900003 on work 20002. */
    private static void ordersMadeToday() {
        String now = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
        synchronized (backend.store()) {
            for (String no : new String[]{"T900001", "T900002", "T900003"}) {
                stored("orders", "orderNo", no).addProperty("cts", now);
            }
            stored("orders", "orderNo", "T900003").addProperty("priceRaward", 9.0);
        }
    }

    // ------------------------------------------------------------------ earnings

    @Test
    public void earningsOverviewByTimeRangeAndSort() {
        ordersMadeToday();
        EarningDetailActivity earnings = fromMine(10001, R.id.amountLL, EarningDetailActivity.class);
        assertEquals("520.50", earnings.tvCanWithDrawAmount.getText().toString());
        assertEquals("820.50", earnings.tvCurrentEarningAmount.getText().toString());
        assertEquals("88.00", earnings.tvFrozenAmount.getText().toString());
        assertEquals("3", earnings.tvPayNum.getText().toString());
        assertEquals("¥89.60", earnings.tvPrice.getText().toString());
        assertEquals("¥15.00", earnings.tvEarning.getText().toString());
        RecyclerView today = detailTab(earnings, 0);
        assertEquals(20002L, ((EarningStaticsItemBean) rows(today).get(0)).getWorksId());
        assertEquals("+¥9.00", text(row(today, 0), R.id.tvPrice));

        earnings.tvFilter.performClick();
        ShadowLooper.idleMainLooper(200, TimeUnit.MILLISECONDS);
        popup().findViewById(R.id.tvPayCount).performClick();
        settle();
        assertEquals(20001L, ((EarningStaticsItemBean) rows(today).get(0)).getWorksId());
        assertEquals("成交2单", text(row(today, 0), R.id.tvTotal));
        assertTrue(earnings.tvFilter.isSelected());

        earnings.viewpager.setCurrentItem(2);
        settle();
        assertEquals("上月", earnings.tvTime.getText().toString());
        assertEquals("0", earnings.tvPayNum.getText().toString());
        assertEquals("综合排序", earnings.tvFilter.getText().toString());
        assertEquals(0, rows(detailTab(earnings, 2)).size());
    }

    private static RecyclerView detailTab(EarningDetailActivity earnings, int index) {
        for (Fragment f : earnings.getSupportFragmentManager().getFragments()) {
            if (f instanceof EarningDetailFragment && f.getArguments().getInt("INTENT_INDEX") == index) {
                return ((EarningDetailFragment) f).recyclerView;
            }
        }
        throw new AssertionError("no tab " + index);
    }

    @Test
    public void earningRecordsByStatus() {
        EarningDetailActivity earnings = fromMine(10001, R.id.amountLL, EarningDetailActivity.class);
        EarningListActivity records = tap(earnings, R.id.tvDetail, EarningListActivity.class);
        assertEquals("收益明细", text(records, R.id.title_center));
        assertEquals(4, rows(recordTab(records, 0)).size());
        RecyclerView frozen = recordTab(records, 2);
        assertEquals(1, rows(frozen).size());
        assertEquals("订单号：T900002", text(row(frozen, 0), R.id.tvOrderNo));
        assertEquals("冻结中", text(row(frozen, 0), R.id.tvStatus));
        assertEquals(View.GONE, row(frozen, 0).findViewById(R.id.tvError).getVisibility());
        assertEquals("已失效", text(row(recordTab(records, 3), 0), R.id.tvStatus));
        List<String> withdrawable = new ArrayList<>();
        for (Object o : rows(recordTab(records, 1))) {
            withdrawable.add(((EarningListBean) o).getOrderNo());
        }
        assertEquals(List.of("T900001", "T900003"), withdrawable);
        assertEquals(0, rows(recordTab(records, -1)).size());
    }

    /** Shows the tab of this status (全部 0, 冻结中 2, 可提现 1, 已失效 3, 异常 -1) and returns its list. */
    private static RecyclerView recordTab(EarningListActivity records, int status) {
        records.viewPager.setCurrentItem(List.of(0, 2, 1, 3, -1).indexOf(status));
        settle();
        for (Fragment f : records.getSupportFragmentManager().getFragments()) {
            if (f instanceof EarningListFragment && f.getArguments().getInt(EarningListActivity.STATUS) == status) {
                return ((EarningListFragment) f).recyclerView;
            }
        }
        throw new AssertionError("no tab " + status);
    }

    @Test
    public void oneWorksEarnings() {
        ordersMadeToday();
        EarningDetailActivity earnings = fromMine(10001, R.id.amountLL, EarningDetailActivity.class);
        row(detailTab(earnings, 0), 1).performClick();
        settle();
        WorkEarningActivity work = next(earnings, WorkEarningActivity.class);
        assertTrue(work.tvWorkTitle.getText().toString().contains("红烧肉的家常做法"));
        assertEquals("2", work.tvPayNumToday.getText().toString());
        assertEquals("¥59.70", work.tvPriceToday.getText().toString());
        assertEquals("¥6.00", work.tvEarningMonth.getText().toString());
        assertEquals("0", work.tvPayNumLastMonth.getText().toString());
        EarningListActivity records = tap(work, R.id.tvDetail, EarningListActivity.class);
        assertEquals("作品收益明细", text(records, R.id.title_center));
        assertEquals(2, rows(recordTab(records, 0)).size());
    }

    // ------------------------------------------------------------------ bank card and withdraw

    private BankCardActivity bankCards() {
        EarningDetailActivity earnings = fromMine(10001, R.id.amountLL, EarningDetailActivity.class);
        return tap(earnings, R.id.tvBankCard, BankCardActivity.class);
    }

    private static void noCard() {
        synchronized (backend.store()) {
            stored("wallets", "userId", 10001).addProperty("bankCard", "");
            stored("wallets", "userId", 10001).addProperty("bankName", "");
        }
    }

    private static String card() {
        synchronized (backend.store()) {
            JsonObject wallet = stored("wallets", "userId", 10001);
            return wallet.get("bankCard").getAsString() + " " + wallet.get("bankName").getAsString();
        }
    }

    private static BindBankCardActivity submitCard(BindBankCardActivity bind, String cardNo) {
        bind.editNo.setText(cardNo);
        bind.editMobile.setText("13800000000");
        bind.tvSubmit.performClick();
        settle();
        return bind;
    }

    @Test
    public void bindABankCard() {
        noCard();
        BankCardActivity cards = bankCards();
        row(cards.recyclerView, 0).findViewById(R.id.flAddBankCard).performClick();
        settle();
        BindBankCardActivity bind = next(cards, BindBankCardActivity.class);
        assertEquals("您好，张**", bind.tvNickName.getText().toString());
        BankCardSupportActivity banks = tap(bind, R.id.ivCardNo, BankCardSupportActivity.class);
        assertEquals("中国工商银行", text(row(banks.recyclerView, 0), R.id.tvTitle));

        submitCard(bind, "6217001234567890123");
        VerifyBankMobileActivity verify = next(bind, VerifyBankMobileActivity.class);
        assertEquals("验证码已发送至138****0000", verify.tvTips.getText().toString());
        verify.etCode.setText(backend.lastSmsCode("13800000000"));
        verify.tvSubmit.performClick();
        settle();
        assertEquals("银行卡添加成功", toast());
        assertEquals("6217001234567890123 CCB", card());
        assertTrue(verify.isFinishing());
        assertEquals("0123", text(row(cards.recyclerView, 0), R.id.tvCardNo));
    }

    @Test
    public void badCardNumbersAndCodesAreRefused() {
        noCard();
        BankCardActivity cards = bankCards();
        synchronized (backend.store()) {
            stored("users", "userId", 10001).addProperty("idNo", "110101199001011111");
        }
        row(cards.recyclerView, 0).findViewById(R.id.flAddBankCard).performClick();
        settle();
        BindBankCardActivity bind = next(cards, BindBankCardActivity.class);
        submitCard(bind, "622202123456789");
        assertEquals("填写信息格式有误", toast());
        submitCard(bind, "4392251234567890");
        assertEquals("卡类型有误", dialogTitle());
        submitCard(bind, "6230981234567890");
        assertEquals("卡类型有误", dialogTitle());
        submitCard(bind, "9999991234567890");
        assertEquals("服务繁忙", dialogTitle());
        submitCard(bind, "6217001234567890123");
        assertEquals("信息有误", dialogTitle());
        assertNull(shadowOf(bind).getNextStartedActivity());

        synchronized (backend.store()) {
            stored("users", "userId", 10001).addProperty("idNo", "110101199505201234");
        }
        submitCard(bind, "6217001234567890123");
        VerifyBankMobileActivity verify = next(bind, VerifyBankMobileActivity.class);
        verify.etCode.setText("12");
        verify.tvSubmit.performClick();
        settle();
        assertEquals("请输入正确的验证码", toast());
        verify.etCode.setText("000000".equals(backend.lastSmsCode("13800000000")) ? "111111" : "000000");
        verify.tvSubmit.performClick();
        settle();
        assertEquals("验证码错误或已过期", toast());
        assertEquals(" ", card());
    }

    /** The title of the bind-failed dialog shown last, closed by its button. */
    private static String dialogTitle() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        String title = ((TextView) dialog.findViewById(R.id.tvTitle)).getText().toString();
        dialog.findViewById(R.id.tvSure).performClick();
        settle();
        return title;
    }

    @Test
    public void unbindABankCard() {
        BankCardActivity cards = bankCards();
        assertEquals("3445", text(row(cards.recyclerView, 0), R.id.tvCardNo));
        row(cards.recyclerView, 0).findViewById(R.id.flBank).performClick();
        settle();
        popup().findViewById(R.id.tvSure).performClick();
        settle();
        VerifyMobileActivity verify = next(cards, VerifyMobileActivity.class);
        assertEquals("13800000000", verify.etMobile.getText().toString());
        verify.btnGetCode.performClick();
        settle();
        verify.etCode.setText(backend.lastSmsCode("13800000000"));
        verify.tvSubmit.performClick();
        settle();
        assertEquals("解绑成功", toast());
        assertEquals(" ", card());
        assertTrue(verify.isFinishing());
        assertEquals(View.VISIBLE, row(cards.recyclerView, 0).findViewById(R.id.flAddBankCard).getVisibility());
    }

    @Test
    public void withdrawAndSeeTheRecords() {
        EarningDetailActivity earnings = fromMine(10001, R.id.amountLL, EarningDetailActivity.class);
        WithDrawActivity withdraw = tap(earnings, R.id.tvWithDraw, WithDrawActivity.class);
        assertEquals("¥ 520.50", withdraw.tvCanWithDrawAmount.getText().toString());
        assertEquals("中国工商银行", withdraw.tvBankName.getText().toString());
        assertEquals("(3445)", withdraw.tvCardNo.getText().toString());
        withdraw.findViewById(R.id.flAllWithDraw).performClick();
        settle();
        assertEquals("520.50", withdraw.editWithDraw.getText().toString());
        withdraw.editWithDraw.setText("100");
        assertTrue(withdraw.tvSubmit.isSelected());
        withdraw.tvSubmit.performClick();
        settle();
        int withdrawals;
        synchronized (backend.store()) {
            withdrawals = backend.store().rows("withdrawals").size();
        }
        if (Calendar.getInstance().get(Calendar.DAY_OF_MONTH) >= 25) {
            next(withdraw, WithDrawResultActivity.class);
            assertEquals(3, withdrawals);
            assertEquals("420.50", earnings.tvCanWithDrawAmount.getText().toString());
        } else {
            assertEquals("每月25~31号方可提现", toast());
            assertEquals(2, withdrawals);
        }

        WithDrawRecordActivity history = tap(earnings, R.id.tvWithDrawRecord, WithDrawRecordActivity.class);
        int last = rows(history.recyclerView).size() - 1;
        assertEquals("佣金提现-成功", text(row(history.recyclerView, last - 1), R.id.tvTitle));
        assertEquals("失败", text(row(history.recyclerView, last), R.id.tvStatus));
        assertTrue(text(row(history.recyclerView, last), R.id.tvDesc).contains("银行卡信息有误"));
    }

    @Test
    public void withdrawRefusesEmptyAndSmallAmounts() {
        WithDrawActivity withdraw = tap(fromMine(10001, R.id.amountLL, EarningDetailActivity.class), R.id.tvWithDraw, WithDrawActivity.class);
        withdraw.tvSubmit.performClick();
        assertEquals("请输入提现金额", toast());
        withdraw.editWithDraw.setText("9.99");
        assertFalse(withdraw.tvSubmit.isSelected());
        settle();
        withdraw.tvSubmit.performClick();
        assertEquals("提现最低10元", toast());
        synchronized (backend.store()) {
            assertEquals(2, backend.store().rows("withdrawals").size());
        }

        synchronized (backend.store()) {
            stored("wallets", "userId", 10001).addProperty("bankCard", "");
        }
        EarningDetailActivity earnings = fromMine(10001, R.id.amountLL, EarningDetailActivity.class);
        tap(earnings, R.id.tvWithDraw, BankCardActivity.class);
    }

    // ------------------------------------------------------------------ growth

    private static String startedUrl(Activity from, int viewId) {
        from.findViewById(viewId).performClick();
        settle();
        Intent web = shadowOf(from).getNextStartedActivity();
        assertEquals(SimpleWebViewActivity.class.getName(), web.getComponent().getClassName());
        return web.getStringExtra("INTENT_WEB_URL");
    }

    private static RecyclerView growthTasks(GrowthSystemActivity growth, int buttonId) {
        growth.findViewById(buttonId).performClick();
        settle();
        return popup().findViewById(R.id.taskRecycler);
    }

    @Test
    public void levelRightsGrowthTasksAndHistory() {
        GrowthSystemActivity growth = fromMine(10001, R.id.ivLevel, GrowthSystemActivity.class);
        assertEquals("12000", growth.tvProgressGrowthValue.getText().toString());
        assertEquals("距离下一等级还需 18001 成长值", growth.tvNextLevel.getText().toString());
        assertEquals("当前等级享受3项权益", growth.tvRightSum.getText().toString());
        assertEquals(3, growth.levelRightRecycler.getAdapter().getItemCount());
        ShadowLooper.idleMainLooper(300, TimeUnit.MILLISECONDS);
        assertEquals(43, growth.progressBar.getProgress());
        assertEquals(backend.h5BaseUrl() + "system", startedUrl(growth, R.id.ivRight));
        assertEquals(backend.h5BaseUrl() + "interests", startedUrl(growth, R.id.rlToMoreRight));

        RecyclerView tasks = growthTasks(growth, R.id.tvToTask);
        assertEquals("每日签到", text(row(tasks, 0), R.id.tvTaskTitle));
        row(tasks, 0).performClick();
        settle();
        popup().findViewById(R.id.ivSignInButton).performClick();
        settle();
        assertEquals("已完成", text(row(tasks, 0), R.id.tvTodo));
        assertEquals("12005", growth.tvProgressGrowthValue.getText().toString());
        row(tasks, 1).performClick();
        assertEquals(FoodieActivity.class.getName(), shadowOf(growth).getNextStartedActivity().getComponent().getClassName());
        settle();
        row(growthTasks(growth, R.id.tvToTask), 2).performClick();
        assertEquals(ReleaseBottomActivity.class.getName(), shadowOf(growth).getNextStartedActivity().getComponent().getClassName());

        GrowthValueDetailActivity history = tap(growth, R.id.ivGrowthDetail, GrowthValueDetailActivity.class);
        assertEquals(3, rows(history.recyclerView).size());
        assertEquals("每日签到 +5", text(row(history.recyclerView, 0), R.id.tvTitle));
        assertEquals("+5", text(row(history.recyclerView, 0), R.id.tvValue));
    }

    @Test
    public void levelZeroHasNoRightsAndDoneTasksIgnoreTaps() {
        synchronized (backend.store()) {
            JsonObject signed = new JsonObject();
            signed.addProperty("userId", 10004);
            signed.addProperty("task", "sign");
            signed.addProperty("cts", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()));
            backend.store().rows("growthLogs").add(signed);
        }
        GrowthSystemActivity growth = fromMine(10004, R.id.ivLevel, GrowthSystemActivity.class);
        assertEquals("当前等级暂无权益", growth.tvRightSum.getText().toString());
        assertEquals(View.GONE, growth.levelRightRecycler.getVisibility());
        RecyclerView tasks = growthTasks(growth, R.id.tvLevel0_MoreValue);
        assertEquals("已完成", text(row(tasks, 0), R.id.tvTodo));
        BasePopupWindow taskPopup = popup();
        row(tasks, 0).performClick();
        settle();
        assertTrue(popup() == taskPopup && taskPopup.isShowing());
    }

    // ------------------------------------------------------------------ function apply

    /** Taps the Mine tab's banner page (0: function centre; 1: promotion, or business for a business user). */
    private <T extends Activity> T banner(long userId, int page, Class<T> screen) {
        MineFragment mine = openMine(userId);
        mine.banner.getViewPager2().setCurrentItem(page + 1, false);
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        RecyclerView pages = (RecyclerView) mine.banner.getViewPager2().getChildAt(0);
        pages.findViewHolderForAdapterPosition(page + 1).itemView.performClick();
        return next(main, screen);
    }

    private static VerifyMobileActivity verifyMobile(Activity from, String mobile, int mode) {
        VerifyMobileActivity verify = next(from, VerifyMobileActivity.class);
        assertEquals(mode, verify.getIntent().getIntExtra("INTENT_VERIFY_MOBILE", -1));
        verify.btnGetCode.performClick();
        settle();
        verify.etCode.setText(backend.lastSmsCode(mobile));
        verify.tvSubmit.performClick();
        settle();
        return verify;
    }

    private static String messageDialog() {
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        String message = shadowOf(dialog).getMessage().toString().trim();
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        settle();
        return message;
    }

    @Test
    public void functionCentreOpensEachJoinPage() {
        FunctionApplyActivity centre = banner(10003, 0, FunctionApplyActivity.class);
        JoinJumpActivity star = tap(centre, R.id.ivStarJoin, JoinJumpActivity.class);
        assertEquals("达人认证", text(star, R.id.title_center));
        assertEquals(backend.h5BaseUrl() + "certification", star.webView.getUrl());
        JoinJumpActivity business = tap(centre, R.id.ivBusinessJoin, JoinJumpActivity.class);
        assertEquals("商家入驻", text(business, R.id.title_center));
        assertEquals(backend.h5BaseUrl() + "business", business.webView.getUrl());
        JoinJumpActivity mcn = tap(centre, R.id.ivMCNJoin, JoinJumpActivity.class);
        assertEquals(backend.h5BaseUrl() + "mcn", mcn.webView.getUrl());
        assertEquals(View.GONE, mcn.tvCommit.getVisibility());
        star.tvCommit.performClick();
        settle();
        VerifyMobileActivity verify = next(star, VerifyMobileActivity.class);
        assertEquals(VerifyMobileActivity.VERIFY_MODE_1, verify.getIntent().getIntExtra("INTENT_VERIFY_MOBILE", -1));
        assertTrue(star.isFinishing());
    }

    @Test
    public void applyStatesShowResultsOrTips() {
        FunctionApplyActivity centre = banner(10002, 0, FunctionApplyActivity.class);
        centre.findViewById(R.id.ivStarJoin).performClick();
        settle();
        assertEquals("您已完成商家入驻\n无法再申请达人认证", messageDialog());
        BusinessJoinResultActivity business = tap(centre, R.id.ivBusinessJoin, BusinessJoinResultActivity.class);
        assertEquals(View.VISIBLE, business.resultScrollView.getVisibility());
        assertEquals("小王美食店", business.tvCompanyName.getText().toString());
        assertEquals("13800000001", business.tvMobile.getText().toString());

        centre = banner(10001, 0, FunctionApplyActivity.class);
        StarJoinResultActivity star = tap(centre, R.id.ivStarJoin, StarJoinResultActivity.class);
        assertEquals(View.VISIBLE, star.resultScrollView.getVisibility());
        assertEquals(View.GONE, star.llResultIng.getVisibility());
        centre.findViewById(R.id.ivBusinessJoin).performClick();
        settle();
        assertEquals("您已完成达人认证\n无法再申请商家入驻", messageDialog());
    }

    @Test
    public void applyAsAStarCreator() {
        synchronized (backend.store()) {
            stored("users", "userId", 10003).addProperty("certedStatus", 1);
            stored("works", "worksId", 20005).addProperty("isTop", 1);
            JsonObject fan = new JsonObject();
            fan.addProperty("a", 10004);
            fan.addProperty("b", 10003);
            backend.store().rows("follows").add(fan);
        }
        JoinJumpActivity join = tap(banner(10003, 0, FunctionApplyActivity.class), R.id.ivStarJoin, JoinJumpActivity.class);
        join.tvCommit.performClick();
        settle();
        StarJoinActivity apply = next(verifyMobile(join, "13800000002", 1), StarJoinActivity.class);
        assertEquals("13800000002", apply.tvPhoneNum.getText().toString());
        assertEquals(View.GONE, apply.toIdCardVerify.getVisibility());
        apply.tvCommit.performClick();
        assertEquals("请先同意《吃咖达人入驻协议》", toast());
        settle();
        apply.tvProtocal.performClick();
        assertTrue(apply.tvCommit.isSelected());
        settle();
        apply.tvCommit.performClick();
        settle();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        settle();
        assertEquals("提交成功", toast());
        StarJoinResultActivity result = next(apply, StarJoinResultActivity.class);
        assertEquals(View.VISIBLE, result.llResultIng.getVisibility());
        synchronized (backend.store()) {
            assertEquals(2, stored("users", "userId", 10003).get("talentStatus").getAsInt());
        }
    }

    private static void pick(Activity screen, int viewId, String name) throws Exception {
        settle();
        screen.findViewById(viewId).performClick();
        settle();
        assertEquals("com.luck.picture.lib.PictureSelectorActivity", shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
        File f = new File(RuntimeEnvironment.getApplication().getCacheDir(), name);
        Files.write(f.toPath(), ("picture " + name).getBytes());
        LocalMedia media = new LocalMedia();
        media.setPath(f.getPath());
        media.setRealPath(f.getPath());
        media.setFileName(name);
        media.setMimeType("image/jpeg");
        PictureSelectionConfig.listener.onResult(Collections.singletonList(media));
    }

    @Test
    public void applyAsABusinessInTwoSteps() throws Exception {
        JoinJumpActivity join = tap(banner(10004, 0, FunctionApplyActivity.class), R.id.ivBusinessJoin, JoinJumpActivity.class);
        join.tvCommit.performClick();
        settle();
        BusinessJoinActivity step1 = next(verifyMobile(join, "13800000003", 2), BusinessJoinActivity.class);
        step1.tvCommit.performClick();
        assertEquals(View.VISIBLE, step1.tvErrorName.getVisibility());
        assertEquals("请上传企业营业执照", step1.tvErrorCredit.getText().toString());
        step1.editBusinessName.setText("新手小厨房");
        step1.editBusinessCode.setText("91110000MA0000000X");
        pick(step1, R.id.ivUpdatePhoto, "licence.jpg");
        assertTrue(step1.tvCommit.isSelected());
        step1.tvCommit.performClick();
        settle();
        settle();
        BusinessJoin2Activity step2 = next(step1, BusinessJoin2Activity.class);
        String licence;
        synchronized (backend.store()) {
            JsonObject enterprise = stored("enterprises", "userId", 10004);
            assertEquals(enterprise.get("enterpriseId").getAsString(), step2.getIntent().getStringExtra("INTENT_SKIP_DATA"));
            assertEquals("新手小厨房", enterprise.get("name").getAsString());
            licence = enterprise.get("licensePicture").getAsString();
        }
        assertEquals("picture licence.jpg", new String(backend.ossObject(licence)));

        step2.editOperatorName.setText("李新手");
        step2.editMobile.setText("13800000003");
        step2.tvGetCode.performClick();
        settle();
        step2.editVerifyCode.setText(backend.lastSmsCode("13800000003"));
        pick(step2, R.id.frontIdCard, "front.jpg");
        pick(step2, R.id.backIdCard, "back.jpg");
        pick(step2, R.id.ivUpdatePhoto, "hand.jpg");
        step2.tvProtocal.performClick();
        assertTrue(step2.tvCommit.isSelected());
        settle();
        step2.tvCommit.performClick();
        settle();
        settle();
        assertEquals("提交成功", toast());
        BusinessJoinResultActivity result = next(step2, BusinessJoinResultActivity.class);
        assertEquals(View.VISIBLE, result.llResultIng.getVisibility());
        synchronized (backend.store()) {
            JsonObject enterprise = stored("enterprises", "userId", 10004);
            assertEquals("李新手", enterprise.get("devName").getAsString());
            assertEquals("picture back.jpg", new String(backend.ossObject(enterprise.get("idcardBackPicture").getAsString())));
        }
    }

    @Test
    public void joinThePromotionPlan() {
        ShareH5Activity promotion = banner(10001, 1, ShareH5Activity.class);
        assertEquals(backend.h5BaseUrl() + "promotion?isApp=true", promotion.webView.getUrl());
        promotion.new ShareH5JsBridge().extensionStatus(0);
        settle();
        PromotionPlanActivity plan = next(verifyMobile(promotion, "13800000000", 6), PromotionPlanActivity.class);
        assertEquals(backend.h5BaseUrl() + "planRules", plan.webView.getUrl());
        plan.tvCommit.performClick();
        assertEquals("请先同意《推广计划协议》", toast());
        settle();
        plan.tvProtocal.performClick();
        settle();
        plan.tvCommit.performClick();
        settle();
        synchronized (backend.store()) {
            assertEquals(1, stored("users", "userId", 10001).get("isExpand").getAsInt());
        }
        Dialog done = ShadowDialog.getLatestDialog();
        assertTrue(done.isShowing());
    }
}


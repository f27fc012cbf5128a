package com.melrania.eatcurry.shop;

import static com.melrania.eatcurry.community.CommunityJobsTest.click;
import static com.melrania.eatcurry.community.CommunityJobsTest.next;
import static com.melrania.eatcurry.community.CommunityJobsTest.nextScreen;
import static com.melrania.eatcurry.community.CommunityJobsTest.page;
import static com.melrania.eatcurry.community.CommunityJobsTest.popup;
import static com.melrania.eatcurry.community.CommunityJobsTest.row;
import static com.melrania.eatcurry.community.CommunityJobsTest.rows;
import static com.melrania.eatcurry.community.CommunityJobsTest.shown;
import static com.melrania.eatcurry.community.CommunityJobsTest.tab;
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
import android.view.inputmethod.EditorInfo;
import android.webkit.WebView;
import android.widget.TextView;

import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import com.melrania.eatcurry.AppTestBase;
import com.melrania.eatcurry.MainActivity;
import com.melrania.eatcurry.R;
import com.melrania.eatcurry.mine.activity.SettingActivity;
import com.melrania.eatcurry.mine.login.LoginActivity;
import com.melrania.eatcurry.shop.activity.GoodCollectionActivity;
import com.melrania.eatcurry.shop.activity.GoodDetailActivity;
import com.melrania.eatcurry.shop.activity.GoodPreviewActivity;
import com.melrania.eatcurry.shop.activity.GoodReleaseActivity;
import com.melrania.eatcurry.shop.activity.MyShowCaseActivity;
import com.melrania.eatcurry.shop.activity.MyShowCaseSearchActivity;
import com.melrania.eatcurry.shop.activity.ShopCategoryActivity;
import com.melrania.eatcurry.shop.activity.ShopDynamicActivity;
import com.melrania.eatcurry.shop.activity.UserShowCaseActivity;
import com.melrania.eatcurry.shop.fragment.DynamicListFragment;
import com.melrania.eatcurry.shop.fragment.ShopCategoryFragment;
import com.melrania.eatcurry.shop.fragment.ShopFragment;

import butterknife.internal.DebouncingOnClickListener;

import java.io.InputStream;
import java.net.URL;
import java.time.Duration;
import java.util.Scanner;

/**
 * Shop jobs from the Shop tab, Settings and the showcases. The stand-in keeps its data for the
 * whole class, so each test changes records no other test reads.
 */
public class ShopJobsTest extends AppTestBase {

    @Before
    public void freshScreens() {
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(60000, 0));
        ReflectionHelpers.setStaticField(DebouncingOnClickListener.class, "enabled", true);
    }

    private ShopFragment shopTab() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        click(main.mRbMsg);
        return tab(main, ShopFragment.class);
    }

    private static <T extends Activity> T open(Class<T> screen) {
        T activity = Robolectric.buildActivity(screen).setup().get();
        settle();
        return activity;
    }

    private static String title(Activity screen) {
        return ((TextView) screen.findViewById(R.id.title_center)).getText().toString();
    }

    private static void confirm() {
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        settle();
    }

    private static JsonObject spu(String spuId) {
        synchronized (backend.store()) {
            return backend.store().find("spus", "spuId", spuId);
        }
    }

    private static boolean favours(long userId, String spuId) {
        synchronized (backend.store()) {
            return backend.store().has("spuFavs", userId, spuId);
        }
    }

    private GoodDetailActivity openGood(String title) {
        ShopFragment shop = shopTab();
        click(row(shop.recyclerView, title));
        return next(shop.getActivity(), GoodDetailActivity.class);
    }

    // ------------------------------------------------------------------ jobs

    @Test
    public void shopTabShowsBannerCategoriesTopListSellersAndNewGoods() {
        ShopFragment shop = shopTab();
        View header = shop.getView();
        assertEquals(2, rows(header.findViewById(R.id.taskRecycler)).size());
        assertEquals("食材调料|厨房用具|烘焙工具|", shown(header.findViewById(R.id.categoryRecycler)));
        assertEquals("美食家小王", ((TextView) header.findViewById(R.id.tvGoodsTitle1)).getText().toString());
        assertEquals("好吃不贵", ((TextView) header.findViewById(R.id.tvGoodsDesc1)).getText().toString());
        assertTrue(((TextView) header.findViewById(R.id.tvGoodsNum1)).getText().toString().startsWith("累计销售"));
        assertNotNull(row(header.findViewById(R.id.dynamicRecycler), "手工辣椒酱 3瓶装"));
        // The top pick heads the goods list, then the page of top goods.
        assertEquals(3, rows(shop.recyclerView).size());
        assertNotNull(row(shop.recyclerView, "不粘炒锅 28cm"));
    }

    @Test
    public void categoryGoodsSortByPriceBothWaysAndShare() throws Exception {
        ShopFragment shop = shopTab();
        click(row(shop.getView().findViewById(R.id.categoryRecycler), "食材调料"));
        ShopCategoryActivity category = next(shop.getActivity(), ShopCategoryActivity.class);
        ShopCategoryFragment goods = page(category.viewPager, 0);
        // The category's top pick heads its goods.
        assertEquals(3, rows(goods.recyclerView).size());
        assertTrue(shown(goods.recyclerView).startsWith("  正宗日式咖喱块 200g|¥19.9|已售1520|  正宗日式咖喱块 200g|"));
        click(category.tvFilterPrice);
        assertTrue(category.tvFilterPrice.isSelected());
        // A new sort starts again from the top pick, at the head of page one.
        assertEquals(3, rows(goods.recyclerView).size());
        assertEquals("  正宗日式咖喱块 200g|¥19.9|已售1520|  手工辣椒酱 3瓶装|¥29.9|已售430|", shown(goods.recyclerView));
        Thread.sleep(2000); // the sort buttons take one tap in 2 s
        click(category.tvFilterPrice);
        assertEquals("  正宗日式咖喱块 200g|¥19.9|已售1520|  正宗日式咖喱块 200g|¥19.9|已售1520|", shown(goods.recyclerView));
        click(category.findViewById(R.id.img_right));
        assertEquals(backend.h5BaseUrl() + "goods/1", ReflectionHelpers.getField(popup(), "shareUrl"));
    }

    @Test
    public void goodsDynamicsNewAndOfFollowedUsers() {
        loginAs(10004);
        ShopFragment shop = shopTab();
        click(shop.getView().findViewById(R.id.tvDynamicMore));
        ShopDynamicActivity dynamics = next(shop.getActivity(), ShopDynamicActivity.class);
        DynamicListFragment news = page(dynamics.viewPager, 0);
        assertNotNull(row(news.recyclerView, "咖喱小厨"));
        assertNotNull(row(news.recyclerView, "美食家小王"));
        dynamics.viewPager.setCurrentItem(1);
        settle();
        DynamicListFragment followed = page(dynamics.viewPager, 1);
        assertEquals(1, rows(followed.recyclerView).size());
        assertTrue(shown(followed.recyclerView).startsWith("美食家小王|"));
    }

    @Test
    public void goodsDetailShowsInfoRelatedWorksFavouriteAndShare() {
        loginAs(10003);
        GoodDetailActivity good = openGood("正宗日式咖喱块 200g");
        String header = shown(good.recyclerView);
        assertTrue(header, header.contains("¥ 19.9|") && header.contains("29.9|") && header.contains("已售 1520|")
                && header.contains("「满19元减5元」|"));
        assertEquals(View.VISIBLE, good.findViewById(R.id.relatedLL).getVisibility());
        assertEquals(2, rows(good.recyclerView).size());

        assertEquals("已收藏", good.tvCollection.getText().toString());
        click(good.findViewById(R.id.flCollection));
        assertEquals("收藏", good.tvCollection.getText().toString());
        assertFalse(favours(10003, "50001"));
        click(good.findViewById(R.id.flCollection));
        assertEquals("已收藏", good.tvCollection.getText().toString());
        assertTrue(favours(10003, "50001"));

        click(good.findViewById(R.id.ivShare));
        assertEquals(backend.h5BaseUrl() + "goodsDetail/600000000001/50001", ReflectionHelpers.getField(popup(), "shareUrl"));
    }

    @Test
    public void buyGoesThroughTaobaoAuthorisationToTheTradePage() throws Exception {
        loginAs(10003);
        GoodDetailActivity good = openGood("不粘炒锅 28cm");
        click(good.findViewById(R.id.tvOpenTaobao));
        WebView web = good.webView;
        String auth = shadowOf(web).getLastLoadedUrl();
        assertEquals(backend.ossEndpoint() + "/tb/auth?userId=10003", auth);
        assertEquals(View.VISIBLE, good.container.getVisibility());

        // The user authorises on the Taobao page: the page's link loads in the WebView.
        String page;
        try (InputStream in = new URL(auth).openStream()) {
            page = new Scanner(in, "UTF-8").useDelimiter("\\A").next();
        }
        String callback = page.replaceAll("(?s).*href='([^']+)'.*", "$1");
        assertFalse(shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, callback));
        new URL(callback).openStream().close();
        assertEquals("授权成功", ShadowToast.getTextOfLatestToast());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        settle();
        assertEquals(View.GONE, good.container.getVisibility());
        Intent trade = shadowOf(good).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, trade.getAction());
        assertEquals("https://detail.tmall.example/item.htm?id=600000000002&relationId=rel10003&spuId=50002", trade.getDataString());
        synchronized (backend.store()) {
            assertNotNull(backend.store().first("clicks", c -> c.get("userId").getAsLong() == 10003));
        }

        // Once authorised, buying again goes straight to the trade page.
        click(good.findViewById(R.id.tvOpenTaobao));
        assertEquals(trade.getDataString(), shadowOf(good).getNextStartedActivity().getDataString());
    }

    @Test
    public void favouriteGoodsListAndRemoval() {
        loginAs(10001);
        SettingActivity settings = open(SettingActivity.class);
        click(settings.findViewById(R.id.tvCollection));
        GoodCollectionActivity favourites = next(settings, GoodCollectionActivity.class);
        assertEquals(1, rows(favourites.recyclerView).size());
        View item = row(favourites.recyclerView, "不粘炒锅 28cm");
        click(item.findViewById(R.id.ll_del));
        assertFalse(favours(10001, "50002"));
        assertEquals("暂无收藏|", shown(favourites.recyclerView));
    }

    @Test
    public void aUsersShowcaseSortsByPriceUpAndDown() {
        loginAs(10004);
        ShopFragment shop = shopTab();
        click(shop.getView().findViewById(R.id.tvDynamicMore));
        ShopDynamicActivity dynamics = next(shop.getActivity(), ShopDynamicActivity.class);
        DynamicListFragment news = page(dynamics.viewPager, 0);
        click(row(news.recyclerView, "美食家小王"));
        UserShowCaseActivity showcase = next(dynamics, UserShowCaseActivity.class);
        assertEquals("美食家小王的橱窗", title(showcase));
        assertEquals(2, rows(showcase.recyclerView).size());
        click(showcase.findViewById(R.id.priceFLFilter));
        assertTrue(shown(showcase.recyclerView).matches(".*¥19.9.*¥129.*"));
        click(showcase.findViewById(R.id.priceFLFilter));
        assertTrue(shown(showcase.recyclerView).matches(".*¥129.*¥19.9.*"));
    }

    @Test
    public void myShowcaseFilterDeleteTakeOffShelfAndUpdateBackOn() {
        loginAs(10001);
        MyShowCaseActivity mine = open(MyShowCaseActivity.class);
        assertEquals(2, rows(mine.recyclerView).size());
        click(mine.findViewById(R.id.statusFLFilter));
        click(popup().getContentView().findViewById(R.id.tvFailedStatus));
        assertTrue(mine.tvStatusFilter.isSelected());
        View failed = row(mine.recyclerView, "烘焙模具套装");
        assertEquals(1, rows(mine.recyclerView).size());
        assertTrue(shown(failed).contains("商品图片不清晰|"));
        click(failed.findViewById(R.id.tvOperaRight));
        confirm();
        assertNull(spu("50005"));
        assertEquals("您的橱窗暂无商品|", shown(mine.recyclerView));

        click(mine.findViewById(R.id.statusFLFilter));
        click(popup().getContentView().findViewById(R.id.tvAllStatus));
        View onShelf = row(mine.recyclerView, "手工辣椒酱 3瓶装");
        assertEquals("下架", ((TextView) onShelf.findViewById(R.id.tvOperaLeft)).getText().toString());
        click(onShelf.findViewById(R.id.tvOperaLeft));
        confirm();
        assertEquals("操作成功", ShadowToast.getTextOfLatestToast());
        assertEquals(4, spu("50004").get("status").getAsInt());
        View offShelf = row(mine.recyclerView, "手工辣椒酱 3瓶装");
        assertEquals("更新商品", ((TextView) offShelf.findViewById(R.id.tvOperaLeft)).getText().toString());

        click(offShelf.findViewById(R.id.tvOperaLeft));
        GoodReleaseActivity update = next(mine, GoodReleaseActivity.class);
        assertEquals("更新商品", title(update));
        assertEquals("https://item.taobao.example/item.htm?id=600000000004", update.editText.getText().toString());
        click(update.tvSubmit);
        GoodPreviewActivity preview = next(update, GoodPreviewActivity.class);
        click(preview.findViewById(R.id.tvSubmit));
        assertEquals("更新成功", ShadowToast.getTextOfLatestToast());
        assertTrue(preview.isFinishing());
        assertEquals(1, spu("50004").get("status").getAsInt());
        assertEquals("下架", ((TextView) row(mine.recyclerView, "手工辣椒酱 3瓶装").findViewById(R.id.tvOperaLeft)).getText().toString());
    }

    @Test
    public void myShowcaseSearch() {
        loginAs(10001);
        MyShowCaseActivity mine = open(MyShowCaseActivity.class);
        click(mine.findViewById(R.id.img_right));
        MyShowCaseSearchActivity search = next(mine, MyShowCaseSearchActivity.class);
        search.editSearch.setText("辣椒");
        search.editSearch.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        settle();
        assertEquals(1, rows(search.recyclerView).size());
        assertNotNull(row(search.recyclerView, "手工辣椒酱 3瓶装"));
    }

    @Test
    public void addGoodsByALinkThroughItsPreview() {
        loginAs(10003);
        MyShowCaseActivity mine = open(MyShowCaseActivity.class);
        click(mine.findViewById(R.id.tvSubmit));
        GoodReleaseActivity release = next(mine, GoodReleaseActivity.class);
        assertEquals("添加商品", title(release));
        release.editText.setText("https://item.taobao.example/item.htm?id=600000000009");
        click(release.tvSubmit);
        GoodPreviewActivity preview = next(release, GoodPreviewActivity.class);
        assertEquals("¥ 299", preview.tvPrice.getText().toString());
        assertEquals("已售 5200", preview.tvSaledCount.getText().toString());
        assertEquals("「满299元减30元」", preview.tvCoupon.getText().toString());
        click(preview.findViewById(R.id.tvSubmit));
        assertEquals("添加成功", ShadowToast.getTextOfLatestToast());
        JsonObject added;
        synchronized (backend.store()) {
            added = backend.store().first("spus", s -> s.get("userId").getAsLong() == 10003);
        }
        assertEquals("空气炸锅 4L 家用", added.get("title").getAsString());
        assertEquals(1, added.get("status").getAsInt());
        assertNotNull(row(mine.recyclerView, "空气炸锅 4L 家用"));
    }

    // ------------------------------------------------------------------ rules

    @Test
    public void categorySortsBySalesAndByUpdateTime() {
        ShopFragment shop = shopTab();
        click(row(shop.getView().findViewById(R.id.categoryRecycler), "食材调料"));
        ShopCategoryActivity category = next(shop.getActivity(), ShopCategoryActivity.class);
        ShopCategoryFragment goods = page(category.viewPager, 0);
        click(category.tvFilterUpdateTime);
        assertTrue(category.tvFilterUpdateTime.isSelected() && !category.tvFilterDefault.isSelected());
        assertTrue(shown(goods.recyclerView).matches("  正宗日式咖喱块.*  手工辣椒酱.*"));
        click(category.tvFilterSaleCount);
        assertTrue(shown(goods.recyclerView).matches("  正宗日式咖喱块.*  正宗日式咖喱块.*"));
    }

    @Test
    public void linkRulesEmptyAndAlreadyInTheShowcase() {
        loginAs(10002);
        GoodReleaseActivity release = open(GoodReleaseActivity.class);
        click(release.tvSubmit);
        assertEquals("商品链接不能为空", ShadowToast.getTextOfLatestToast());
        assertNull(nextScreen(release));
        release.editText.setText("https://detail.tmall.example/item.htm?id=600000000002");
        click(release.tvSubmit);
        GoodPreviewActivity preview = next(release, GoodPreviewActivity.class);
        click(preview.findViewById(R.id.tvSubmit));
        assertEquals("该商品已在你的橱窗中", ShadowToast.getTextOfLatestToast());
        assertFalse(preview.isFinishing());
    }

    @Test
    public void loggedOutUsersAreSentToLogInForFollowedDynamicsAndBuying() {
        ShopFragment shop = shopTab();
        click(shop.getView().findViewById(R.id.tvDynamicMore));
        ShopDynamicActivity dynamics = next(shop.getActivity(), ShopDynamicActivity.class);
        dynamics.viewPager.setCurrentItem(1);
        settle();
        DynamicListFragment followed = page(dynamics.viewPager, 1);
        assertEquals(View.VISIBLE, followed.loginLayout.getVisibility());
        assertEquals(View.GONE, followed.refreshLayout.getVisibility());
        click(followed.getView().findViewById(R.id.frameLogin));
        assertEquals(LoginActivity.class.getName(), nextScreen(dynamics));

        GoodDetailActivity good = openGood("正宗日式咖喱块 200g");
        click(good.findViewById(R.id.tvOpenTaobao));
        assertEquals(LoginActivity.class.getName(), nextScreen(good));
    }
}

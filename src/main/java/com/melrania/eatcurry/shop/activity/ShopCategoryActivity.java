/*
 * Shows goods split by category: each entry of spuTypes gets one ShopCategoryFragment in a
 * ViewPager, with a MagicIndicator tab strip above it and a shared sort bar. Categories come from
 * the launching Intent or, when it passes none, from the server through "mallSpuThird/spuType" in
 * onData; either way initPager builds the pages and selects the starting tab. Sort bar clicks are
 * applied to the current fragment and mirrored by updateSortState, and switching pages restores
 * the bar from that fragment's own filter parameters. handleIntent must set spuTypes before
 * initData, which reads its size.
 */
package com.melrania.eatcurry.shop.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import androidx.core.content.ContextCompat;

import com.melrania.eatcurry.R;
import com.melrania.eatcurry.bean.BaseObjectBean;
import com.melrania.eatcurry.bean.BaseTitleBean;
import com.melrania.eatcurry.bean.shop.ShopCategoryBean;
import com.melrania.eatcurry.shop.fragment.ShopCategoryFragment;
import com.melrania.eatcurry.view.magicindicator.SearchTabTransitionPagerTitleView;
import com.melrania.eatcurry.view.popup.ShareH5Popup;
import com.melrania.eatcurry.view.widget.textview.DrawableTextView;

import app.ui.base.PresenterActivity;
import app.api.ApiRequestPresenter;
import app.api.ApiCallback;
import app.api2.ApiPaths;
import app.ui.pager.FragmentTabAdapter;
import app.ui.dialog.LoadingDialogManager;
import app.util.ClickFilterUtils;
import app.util.DensityUtils2;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.UIUtil;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;

public class ShopCategoryActivity extends PresenterActivity<ApiRequestPresenter> implements ApiCallback {

    /**
     * One fragment per entry of spuTypes, in the same order; the navigator counts tabs from this
     * list but reads titles from spuTypes, so both must keep the same length.
     */
    private List<Fragment> fragments = new ArrayList<>();

    /**
     * Not null after handleIntent; refilled in place from the server reply when the Intent
     * supplies none.
     */
    private List<ShopCategoryBean.SpuTypeBean> spuTypes;

    // 外部跳转过来,指定到的分类的索引
    private int initialIndex;

    @BindView(R.id.indicator)
    public MagicIndicator indicator;
    @BindView(R.id.viewPager)
    public ViewPager viewPager;
    @BindView(R.id.tvFilterDefault)
    public TextView tvFilterDefault;
    @BindView(R.id.tvFilterSaleCount)
    public TextView tvFilterSaleCount;
    @BindView(R.id.tvFilterUpdateTime)
    public TextView tvFilterUpdateTime;
    @BindView(R.id.tvFilterPrice)
    public DrawableTextView tvFilterPrice;

    /**
     * Builds the tab strip: a fixed-width rounded yellow line under the selected tab, and one text
     * title per page that moves the pager when tapped.
     */
    private CommonNavigator createNavigator() {
        CommonNavigator navigator = new CommonNavigator(activity);
        navigator.setAdapter(new CommonNavigatorAdapter() {

            @Override
            public int getCount() {
                return fragments.size();
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                indicator.setMode(LinePagerIndicator.MODE_EXACTLY);
                indicator.setLineWidth(UIUtil.dip2px(context, 23));
                indicator.setLineHeight(UIUtil.dip2px(context, 2.5));
                indicator.setRoundRadius(UIUtil.dip2px(context, 2));
                indicator.setStartInterpolator(new AccelerateInterpolator(2));
                indicator.setEndInterpolator(new DecelerateInterpolator(2));
                indicator.setColors(ContextCompat.getColor(activity, R.color.yellow_fdc300));
                return indicator;
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                // With three tabs, the left and right paddings are 15/12, 12/12 and 12/15 dp; a
                // single tab gets 15 dp on both sides, being first and last at once.
                SearchTabTransitionPagerTitleView pagerTitleView = new SearchTabTransitionPagerTitleView(context);
                pagerTitleView.setNormalColor(getResources().getColor(R.color.gray_A6A6A6));
                pagerTitleView.setSelectedColor(getResources().getColor(R.color.black_101010));
                // 首尾标签的外侧留白更宽
                pagerTitleView.setPadding(DensityUtils2.dp2px(activity, index == 0 ? 15 : 12), 0,
                        DensityUtils2.dp2px(activity, index == fragments.size() - 1 ? 15 : 12), 0);
                pagerTitleView.setText(spuTypes.get(index).getDictLabel());
                pagerTitleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
                pagerTitleView.setOnClickListener((v) -> {
                    switchToTab(index, v);
                });
                return pagerTitleView;
            }
        });
        return navigator;
    }

    /**
     * A tap on the current tab is ignored; otherwise the pager moves and its page change listener
     * then updates the sort bar.
     */
    private void switchToTab(int index, View v) {
        if (viewPager.getCurrentItem() != index) {
            viewPager.setCurrentItem(index);
        }
    }

    /**
     * Rebuilds fragments from spuTypes, passing each category's dictValue to its fragment as
     * "INTENT_NAME", then attaches the adapter, the page listener and the indicator, and selects
     * the starting page last.
     */
    private void initPager() {
        fragments.clear();
        for (int i = 0; i < spuTypes.size(); i++) {
            Fragment fragment = new ShopCategoryFragment();
            Bundle bundle = new Bundle();
            bundle.putString("INTENT_NAME", spuTypes.get(i).getDictValue());
            fragment.setArguments(bundle);
            fragments.add(fragment);
        }

        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTabAdapter adapter = new FragmentTabAdapter(fragmentManager, fragments);
        viewPager.setAdapter(adapter);
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
                // 切换分类时按该页的排序条件同步筛选栏
                ShopCategoryFragment fragment = (ShopCategoryFragment) fragments.get(position);
                HashMap params = fragment.getFilterParams();
                if (params != null) {
                    String order = (String) params.get("order");
                    // An order of "desc" or none gives asc true and "asc" gives false; for a price
                    // sort, updateSortState then shows the down or the up arrow. A null params map
                    // leaves the bar as it was.
                    boolean asc = TextUtils.isEmpty(order) || TextUtils.equals("desc", order);
                    updateSortState((String) params.get("sort"), asc);
                }
            }
        });

        indicator.setNavigator(createNavigator());
        ViewPagerHelper.bind(indicator, viewPager);
        // The starting tab is applied only when it exists: with three categories, an initialIndex
        // of 5 leaves the pager on page 0.
        if (fragments.size() > initialIndex) {
            viewPager.setCurrentItem(initialIndex);
        }
    }

    private String skipData;

    @Override
    public void handleIntent(Intent intent) {
        // INTENT_INDEX picks the starting tab directly; INTENT_SKIP_DATA holds a category
        // dictValue that onData matches to choose the tab when categories come from the server,
        // and if nothing matches the INTENT_INDEX value stays in force.
        initialIndex = intent.getIntExtra("INTENT_INDEX", 0);
        skipData = intent.getStringExtra("INTENT_SKIP_DATA");
        spuTypes = (List<ShopCategoryBean.SpuTypeBean>) intent.getSerializableExtra("INTENT_LIST");
        if (spuTypes == null) {
            spuTypes = new ArrayList<>();
        }
    }

    @Override
    public BaseTitleBean getTitleBean() {
        // The right image is the share icon, whose click (img_right) opens the share popup in
        // onClick.
        titleBean.setTitle("商品分类");
        titleBean.setRightImg(R.mipmap.icon_share);
        return titleBean;
    }

    @Override
    public void initData() {
        presenter = new ApiRequestPresenter();
        presenter.attachView(this);
        // The default sort is marked selected before any page exists.
        tvFilterDefault.setSelected(true);

        // 分类已通过 Intent 传入时直接初始化,否则向服务端请求
        if (spuTypes.size() > 0) {
            initPager();
        } else {
            presenter.loadSpuTypes();
        }
    }

    @OnClick({R.id.tvFilterDefault, R.id.tvFilterSaleCount, R.id.tvFilterUpdateTime, R.id.tvFilterPrice, R.id.img_right})
    public void onClick(View view) {
        if (ClickFilterUtils.isFastClickWithin(view, 2000)) {
            return;
        }

        // With no pages built yet, every button, share included, does nothing.
        if (fragments.isEmpty()) {
            return;
        }

        // Sort buttons act only on the current page's fragment; other pages keep their own sort,
        // which onPageSelected brings back to the bar.
        ShopCategoryFragment fragment = (ShopCategoryFragment) fragments.get(viewPager.getCurrentItem());
        switch (view.getId()) {
            case R.id.img_right:
                if (spuTypes.size() > 0 && spuTypes.size() > viewPager.getCurrentItem()) {
                    ShareH5Popup popup = new ShareH5Popup(activity);
                    popup.setShareTitle("商品分类");
                    popup.setShareDescription("商品分类");
                    // The share link is h5BaseUrl plus "goods/" plus the current category's
                    // dictValue.
                    popup.setShareUrl(ApiPaths.h5BaseUrl + "goods/" + spuTypes.get(viewPager.getCurrentItem()).getDictValue());
                    popup.setShareThumbUrl("");
                    popup.showPopupWindow();
                }
                break;
            case R.id.tvFilterDefault:
                // Each sort button sends a field and direction to the fragment and mirrors the
                // same pair in the bar: default sends an empty field, sales count sends
                // "mst.volume" with true, and update time sends "mst.cts" with false.
                fragment.sortGoods("", false);
                updateSortState("", false);
                break;
            case R.id.tvFilterSaleCount:
                fragment.sortGoods("mst.volume", true);
                updateSortState("mst.volume", true);
                break;
            case R.id.tvFilterUpdateTime:
                fragment.sortGoods("mst.cts", false);
                updateSortState("mst.cts", false);
                break;
            case R.id.tvFilterPrice:
                // A repeated tap on price flips the direction, using the arrow image as state: the
                // first tap sends true and shows the down arrow, the next reads the down arrow and
                // sends false with the up arrow, and the third sends true again.
                if (tvFilterPrice.isSelected()) {
                    boolean asc = !(tvFilterPrice.getRightImageId() == R.mipmap.icon_arrow_down_yellow);
                    fragment.sortGoods("zkFinalPrice", asc);
                    updateSortState("zkFinalPrice", asc);
                } else {
                    fragment.sortGoods("zkFinalPrice", true);
                    updateSortState("zkFinalPrice", true);
                }
                break;
        }
    }

    /**
     * Selects exactly one filter view for the sort field and resets the price arrow to gray unless
     * price is the field; a field matching none of the four leaves the bar unchanged.
     */
    public void updateSortState(String sort, boolean asc) {
        if (TextUtils.isEmpty(sort)) {
            tvFilterDefault.setSelected(true);
            tvFilterSaleCount.setSelected(false);
            tvFilterUpdateTime.setSelected(false);
            tvFilterPrice.setSelected(false);
            tvFilterPrice.setRightImage(R.mipmap.icon_arrow_normal_gray);
        } else if (TextUtils.equals(sort, "mst.volume")) {
            tvFilterDefault.setSelected(false);
            tvFilterSaleCount.setSelected(true);
            tvFilterUpdateTime.setSelected(false);
            tvFilterPrice.setSelected(false);
            tvFilterPrice.setRightImage(R.mipmap.icon_arrow_normal_gray);
        } else if (TextUtils.equals(sort, "mst.cts")) {
            tvFilterDefault.setSelected(false);
            tvFilterSaleCount.setSelected(false);
            tvFilterUpdateTime.setSelected(true);
            tvFilterPrice.setSelected(false);
            tvFilterPrice.setRightImage(R.mipmap.icon_arrow_normal_gray);
        } else if (TextUtils.equals(sort, "zkFinalPrice")) {
            tvFilterDefault.setSelected(false);
            tvFilterSaleCount.setSelected(false);
            tvFilterUpdateTime.setSelected(false);
            tvFilterPrice.setSelected(true);
            tvFilterPrice.setRightImage(asc ? R.mipmap.icon_arrow_down_yellow : R.mipmap.icon_arrow_up_yellow);
        }
    }

    @Override
    public void onRetry() {

    }

    @Override
    public void showError(String message, Throwable e) {

    }

    @Override
    public void dismissLoading() {
        LoadingDialogManager.dismissLoadingDelayed();
    }

    @Override
    public void showLoading() {
        LoadingDialogManager.showLoading(this);
    }

    @Override
    public void onData(String cmd, BaseObjectBean entity, Object extras) {
        switch (cmd) {
            case "mallSpuThird/spuType": {
                if (checkSuccess(entity)) {
                    ShopCategoryBean bean = (ShopCategoryBean) entity.getData();
                    // The reply's categories replace spuTypes in place, and the first whose
                    // dictValue equals skipData becomes the starting tab; a reply without
                    // categories builds no pages.
                    if (bean.getSpuType() != null) {
                        List<ShopCategoryBean.SpuTypeBean> beanList = bean.getSpuType();
                        spuTypes.clear();
                        spuTypes.addAll(beanList);
                        for (int i = 0; i < spuTypes.size(); i++) {
                            if (TextUtils.equals(spuTypes.get(i).getDictValue(), skipData)) {
                                initialIndex = i;
                                break;
                            }
                        }
                        initPager();
                    }
                }
            }
            break;
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_shop_category;
    }
}

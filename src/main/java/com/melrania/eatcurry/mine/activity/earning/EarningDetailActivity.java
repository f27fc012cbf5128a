/*
 * Shows a user's earnings screen: wallet balances fetched through the presenter, and three pages
 * of earning details whose totals arrive over the event bus. initData registers for events,
 * attaches the presenter and builds the pager before it requests the wallet. The wallet reply
 * fills the balance views and is kept in userWallet for the withdraw button. Per-page totals are
 * cached by page index in statisticsByIndex and are shown only for the page on screen. Each page
 * keeps its own filter label, which is restored on page change and applied only to that page's
 * fragment.
 */
package com.melrania.eatcurry.mine.activity.earning;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.android.material.appbar.AppBarLayout;
import com.melrania.eatcurry.R;
import com.melrania.eatcurry.bean.BaseObjectBean;
import com.melrania.eatcurry.bean.BaseTitleBean;
import com.melrania.eatcurry.bean.earning.EarningStaticsBean;
import com.melrania.eatcurry.bean.earning.WalletBean;
import com.melrania.eatcurry.mine.fragment.earning.EarningDetailFragment;
import com.melrania.eatcurry.view.magicindicator.EarningDetailTabView;
import com.melrania.eatcurry.view.popup.EarningFilterPop;
import com.melrania.eatcurry.view.widget.textview.DrawableTextView;
import com.melrania.eatcurry.view.widget.textview.MediumTextView;
import com.kongzue.dialog.v3.CustomDialog;
import com.lihang.ShadowLayout;

import app.ui.pager.FragmentTabAdapter;
import app.ui.base.PresenterActivity;
import app.api.ApiRequestPresenter;
import app.api.ApiCallback;
import app.util.ClickFilterUtils;
import app.util.DensityUtils2;
import app.util.EventBusUtils;
import app.util.PriceFormatter;
import app.ui.dialog.LoadingDialogManager;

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

import org.greenrobot.eventbus.Subscribe;

import razerdp.basepopup.BasePopupWindow;

/**
 * Serves as both the presenter's callback and the filter popup's listener, so wallet replies and
 * filter picks both land on this activity.
 */
public class EarningDetailActivity extends PresenterActivity<ApiRequestPresenter> implements ApiCallback, EarningFilterPop.FilterListener {

  @BindView(R.id.coordinator_layout)
  public CoordinatorLayout coordinator_layout;
  @BindView(R.id.viewpager)
  public ViewPager viewpager;
  @BindView(R.id.magic_indicator)
  public MagicIndicator mMagicIndicator;
  @BindView(R.id.floatLayout)
  public ConstraintLayout floatLayout;
  @BindView(R.id.appBar)
  public AppBarLayout appBar;
  @BindView(R.id.tabCardView)
  public ShadowLayout tabCardView;

  @BindView(R.id.tvCanWithDrawAmount)//可用提现余额
  public MediumTextView tvCanWithDrawAmount;
  @BindView(R.id.tvCurrentEarningAmount)//当前收益余额
  public MediumTextView tvCurrentEarningAmount;
  @BindView(R.id.tvFrozenAmount)//申请提现中金额；
  public MediumTextView tvFrozenAmount;
  @BindView(R.id.tvGetEarning)
  public TextView tvGetEarning;
  @BindView(R.id.tvFilter)
  public DrawableTextView tvFilter;
  @BindView(R.id.tvTime)
  public TextView tvTime;
  @BindView(R.id.tvPayNum)
  public MediumTextView tvPayNum;
  @BindView(R.id.tvPrice)
  public MediumTextView tvPrice;
  @BindView(R.id.tvEarning)
  public MediumTextView tvEarning;

  /**
   * Holds the three page fragments in tab order. A position here matches the pager position, the
   * index into timeLabels and filterLabels, and the INTENT_INDEX each fragment is given.
   */
  private List<Fragment> fragments = new ArrayList<>();
  private String[] timeLabels = new String[]{"今日", "本月", "上月"};
  /**
   * Current filter label for each page; all three start as the default sort label. A page counts
   * as filtered when its label differs from that default, which sets tvFilter's selected state.
   */
  private String[] filterLabels = new String[]{"综合排序", "综合排序", "综合排序"};
  /**
   * Latest totals per page index, filled from the event bus even for pages not on screen, so
   * onPageSelected can show them straight away.
   */
  private HashMap<Integer, EarningStaticsBean.StatisticsWorksViewBean> statisticsByIndex = new HashMap<>();
  private int scrollRange;
  /**
   * Last wallet received. It is null until the first successful reply, and while it is null
   * tvWithDraw does nothing.
   */
  private WalletBean.UserWalletViewBean userWallet;//用户钱包账号信息

  @Override
  public int getLayoutId() {
    return R.layout.activity_earning_detail;
  }

  @Override
  public BaseTitleBean getTitleBean() {
    titleBean.setTitle("收益");
    titleBean.setShowDivider(false);
    return titleBean;
  }

  /**
   * Builds the tab strip: one title per fragment, labelled from timeLabels, with a fixed 28 dp
   * line indicator. Tapping a title moves the pager, and ViewPagerHelper.bind in initViewPager
   * keeps the strip in step with swipes.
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
        indicator.setLineWidth(UIUtil.dip2px(context, 28));
        indicator.setLineHeight(UIUtil.dip2px(context, 4));
        indicator.setYOffset(UIUtil.dip2px(context, 5));
        indicator.setStartInterpolator(new AccelerateInterpolator(2));
        indicator.setEndInterpolator(new DecelerateInterpolator(2));
        indicator.setColors(ContextCompat.getColor(activity, R.color.yellow_f5df4d));
        return indicator;
      }

      @Override
      public IPagerTitleView getTitleView(Context context, int index) {
        EarningDetailTabView view = new EarningDetailTabView(context);
        view.setNormalColor(getResources().getColor(R.color.black_101010));
        view.setSelectedColor(getResources().getColor(R.color.black_101010));
        view.setPadding(DensityUtils2.dp2px(activity, 15f), DensityUtils2.dp2px(activity, 5f), DensityUtils2.dp2px(activity, 17f), DensityUtils2.dp2px(activity, 5f));
        view.setText(timeLabels[index]);
        view.setOnClickListener(v -> selectPage(index, v));
        return view;
      }

      private void selectPage(int index, View v) {
        // Skips setCurrentItem when the tapped tab is already current, so no redundant page change
        // starts.
        if (viewpager.getCurrentItem() != index) {
          viewpager.setCurrentItem(index);
        }
      }
    });
    return navigator;
  }

  private void setFilterArrowUp() {
    tvFilter.setRightImage(R.drawable.selector_arrow_up);
  }

  /**
   * Opens the filter popup anchored to tvFilter. It passes tvFilter's current text and this
   * activity, which receives picks through onFilterSelected.
   */
  private void showFilterPopup() {
    BasePopupWindow filterPop = new EarningFilterPop(activity, tvFilter.getText().toString(), this);
    filterPop.showPopupWindow(tvFilter);
    filterPop.setAlignBackground(true);
    filterPop.setAlignBackgroundGravity(Gravity.TOP);
    filterPop.setOnPopupWindowShowListener(() -> setFilterArrowUp());
  }

  @Override
  public void initData() {
    tabCardView.setLayoutBackground(ContextCompat.getColor(activity, R.color.gray_F8F8F8));

    // Registers for the refresh strings and the per-page totals handled by the two onEvent
    // methods.
    EventBusUtils.register(this);
    presenter = new ApiRequestPresenter();
    presenter.attachView(this);

    initViewPager();
    // setFlags replaces all paint flags with just the underline flag, which is why anti-aliasing
    // is switched back on by the next line.
    tvGetEarning.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
    tvGetEarning.getPaint().setAntiAlias(true);

    //初始化钱包账户信息
    presenter.fetchUserWallet();//用户钱包
  }

  /**
   * Creates one EarningDetailFragment per time range and gives each its range code and its page
   * index. onEvent compares a bean's index with the current pager position to decide whether to
   * show it.
   */
  private void initViewPager() {
    Fragment fragment = new EarningDetailFragment();
    Bundle bundle = new Bundle();
    bundle.putString("INTENT_TYPE", "d");
    bundle.putInt("INTENT_INDEX", 0);
    fragment.setArguments(bundle);

    Fragment fragment1 = new EarningDetailFragment();
    Bundle bundle1 = new Bundle();
    bundle1.putString("INTENT_TYPE", "m");
    bundle1.putInt("INTENT_INDEX", 1);
    fragment1.setArguments(bundle1);

    Fragment fragment2 = new EarningDetailFragment();
    Bundle bundle2 = new Bundle();
    bundle2.putString("INTENT_TYPE", "tm");
    bundle2.putInt("INTENT_INDEX", 2);
    fragment2.setArguments(bundle2);

    // Clearing first keeps the list at exactly three entries if this runs again.
    fragments.clear();
    fragments.add(fragment);
    fragments.add(fragment1);
    fragments.add(fragment2);

    FragmentTabAdapter adapter = new FragmentTabAdapter(getSupportFragmentManager(), fragments);

    // A limit of 3 with three pages keeps every fragment alive, so a page's filter and loaded data
    // survive switching away.
    viewpager.setOffscreenPageLimit(3);
    viewpager.setAdapter(adapter);
    mMagicIndicator.setNavigator(createNavigator());
    ViewPagerHelper.bind(mMagicIndicator, viewpager);
    // On each page change this restores that page's time label, cached totals and filter label. If
    // no totals have arrived for the page yet, the previous page's figures stay on screen.
    viewpager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
      @Override
      public void onPageSelected(int position) {
        super.onPageSelected(position);
        tvTime.setText(timeLabels[position]);
        EarningStaticsBean.StatisticsWorksViewBean totalBean = statisticsByIndex.get(position);
        if (totalBean != null) {
          tvPayNum.setText(String.valueOf(totalBean.getTotalNum()));
          tvPrice.setText("¥" + PriceFormatter.formatPrice(totalBean.getTotalPrice()));
          tvEarning.setText("¥" + PriceFormatter.formatPrice(totalBean.getTotalRaward()));
        }
        tvFilter.setText(filterLabels[position]);
        tvFilter.setSelected(!TextUtils.equals(filterLabels[position], "综合排序"));
      }
    });
  }

  /**
   * A failed request only hides the loading dialog; the views keep whatever values they already
   * had.
   */
  @Override
  public void showError(String error, Throwable e) {
    dismissLoading();
  }

  @Override
  public void dismissLoading() {
    LoadingDialogManager.dismissLoadingDelayed();
  }

  @Override
  public void showLoading() {
    LoadingDialogManager.showLoading(this);
  }

  /**
   * Dispatches presenter replies by request path. Only the wallet lookup is handled; any other
   * path is ignored.
   */
  @Override
  public void onData(String uri, BaseObjectBean data, Object entity) {
    switch (uri) {
      case "userWallet/findUserWallet":
        // An unsuccessful reply, or one without wallet data, leaves userWallet and the views
        // unchanged.
        if (checkSuccess(data)) {
          WalletBean bean = (WalletBean) data.getData();
          if (bean != null && bean.getUserWalletView() != null) {
            userWallet = bean.getUserWalletView();
            showWallet(userWallet);
          }
        }
        break;
    }
  }

  /**
   * The current-earning figure is withdrawable plus finished plus applied; frozen is shown on its
   * own. For example, 10 + 5 + 0 shows 15 and hides the how-to-earn link, while three zeros show
   * the link. INVISIBLE keeps the link's space in the layout.
   */
  private void showWallet(WalletBean.UserWalletViewBean userWallet) {
    tvCanWithDrawAmount.setText(PriceFormatter.formatPrice(userWallet.getWithdrawAmount()));
    if (userWallet.getWithdrawAmount() + userWallet.getFinishAmount() + userWallet.getApplyAmount() == 0) {
      tvGetEarning.setVisibility(View.VISIBLE);
    } else {
      tvGetEarning.setVisibility(View.INVISIBLE);
    }
    tvCurrentEarningAmount.setText(PriceFormatter.formatPrice(userWallet.getWithdrawAmount() + userWallet.getFinishAmount() + userWallet.getApplyAmount()));
    tvFrozenAmount.setText(PriceFormatter.formatPrice(userWallet.getFrozenAmount()));
  }

  @Override
  public void handleIntent(Intent intent) {

  }

  @Override
  public void onRetry() {

  }

  @Override
  public void onPopupShow() {
    tvFilter.setRightImage(R.drawable.selector_arrow_down);
  }

  /**
   * Applies a filter pick to the page on screen only. It stores the label for that page so the
   * label returns on page change, marks tvFilter selected unless the label is the default, and
   * passes the keyword to that page's fragment.
   */
  @Override
  public void onFilterSelected(String keyword, String key) {
    int index = viewpager.getCurrentItem();
    filterLabels[index] = key;
    tvFilter.setText(key);
    tvFilter.setSelected(!TextUtils.equals(key, "综合排序"));
    ((EarningDetailFragment) fragments.get(index)).search(keyword);
  }

  /**
   * Every bound click first passes the fast-click guard, then branches by view id.
   */
  @OnClick({R.id.tvWithDrawRecord, R.id.tvWithDraw, R.id.ivWenHao, R.id.tvDetail, R.id.tvFilter, R.id.tvGetEarning, R.id.tvBankCard})
  public void onClick(View view) {
    if (ClickFilterUtils.isFastClick(view)) {
      return;
    }
    switch (view.getId()) {
      case R.id.tvWithDrawRecord: //提现记录
        navigateTo(WithDrawRecordActivity.class);
        break;
      // Withdrawing needs a bank card: with no card on file the user is sent to add one. Before
      // the wallet has loaded, the tap does nothing.
      case R.id.tvWithDraw:
        if (userWallet != null) {
          if (TextUtils.isEmpty(userWallet.getBankCard())) {
            navigateTo(BankCardActivity.class);
          } else {
            navigateTo(WithDrawActivity.class);
          }
        }
        break;
      case R.id.tvBankCard:
        navigateTo(BankCardActivity.class);
        break;
      case R.id.tvFilter:
        // Collapses the app bar without animation, then waits 100 ms before showing the popup, so
        // it opens against tvFilter in its collapsed position.
        appBar.setExpanded(false, false);
        appBar.postDelayed(() -> showFilterPopup(), 100);
        break;
      case R.id.tvGetEarning:
        // Both instruction dialogs use the same layout. This one sets its own title and text and
        // is 270 dp wide, while the ivWenHao dialog keeps the layout's text at 315 dp.
        View view2 = LayoutInflater.from(activity).inflate(R.layout.dialog_earning_instruction_layout, null, false);
        MediumTextView tvTitle2 = view2.findViewById(R.id.tvTitle);
        AppCompatTextView tvContent2 = view2.findViewById(R.id.tvContent);
        tvTitle2.setText("如何获得收益");
        tvContent2.setText(R.string.str_earning_get_instruction);
        showInstructionDialog(view2, 270);
        break;
      case R.id.ivWenHao:
        View view1 = LayoutInflater.from(activity).inflate(R.layout.dialog_earning_instruction_layout, null, false);
        showInstructionDialog(view1, 315);
        break;
      case R.id.tvDetail: //明细
        startIntent(new Intent(activity, EarningListActivity.class)
                .putExtra("WORK_EARNING", false));
        break;
    }
  }

  /**
   * Shows a non-cancelable dialog of the given width in dp. It closes only through its tvSure
   * button, which has its own fast-click guard.
   */
  private void showInstructionDialog(View view1, int width) {
    CustomDialog.show(this, view1, new CustomDialog.OnBindView() {
      @Override
      public void onBind(CustomDialog dialog, View v) {
        v.findViewById(R.id.tvSure).setOnClickListener(v12 -> {
          if (ClickFilterUtils.isFastClick(v12)) {
            return;
          }
          dialog.doDismiss();
        });
      }
    }).setCustomLayoutParams(new RelativeLayout.LayoutParams(DensityUtils2.dp2px(this, width), RelativeLayout.LayoutParams.WRAP_CONTENT)).setCancelable(false);
  }

  // Gives the floating bar a white background once the app bar has scrolled past scrollRange.
  public AppBarLayout.OnOffsetChangedListener offsetListener = new AppBarLayout.OnOffsetChangedListener() {
    @Override
    public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
      // verticalOffset is 0 when the bar is fully expanded and grows more negative as it
      // collapses, so this test holds once the bar has moved at least scrollRange pixels up.
      if (verticalOffset <= -scrollRange) {
        floatLayout.setBackgroundColor(Color.WHITE);
      } else {
        floatLayout.setBackgroundColor(Color.TRANSPARENT);
      }
    }
  };

  /**
   * Any of these three strings triggers a fresh wallet fetch, which refreshes the balances and
   * userWallet's bank card whenever one of them is posted.
   */
  @Subscribe
  public void onEvent(String event) {
    if (TextUtils.equals(event, "EVENT_REFRESH_BANK_CARD_LIST") ||
            TextUtils.equals(event, "EVENT_CLEAR_BANK_CARD_LIST")
            || TextUtils.equals(event, "EVENT_REFRESH_WALLET")) {
      presenter.fetchUserWallet();
    }
  }

  /**
   * Caches totals under the bean's index but writes them to the views only when that page is
   * current. For example, totals for index 2 that arrive while page 0 shows are held until
   * onPageSelected(2). The null check on viewpager drops events after unbind has cleared the bound
   * fields.
   */
  @Subscribe
  public void onEvent(EarningStaticsBean.StatisticsWorksViewBean totalBean) {
    if (totalBean == null || viewpager == null) {
      return;
    }
    int index = totalBean.getIndex();
    statisticsByIndex.put(index, totalBean);
    if (index != viewpager.getCurrentItem()) {
      return;
    }
    tvPayNum.setText(String.valueOf(totalBean.getTotalNum()));
    tvPrice.setText("¥" + PriceFormatter.formatPrice(totalBean.getTotalPrice()));
    tvEarning.setText("¥" + PriceFormatter.formatPrice(totalBean.getTotalRaward()));
  }
}

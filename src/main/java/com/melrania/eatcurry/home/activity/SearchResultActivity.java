/*
 * Search screen with two modes that share one keyword: normalLayout shows stored history tags and
 * a hot-search grid, and resultLayout shows five result tabs in a ViewPager driven by a
 * MagicIndicator. Picking a keyword by keyboard action, history tag or hot item stores it in
 * keyword and calls switchSearchMode(false), which saves it to history and rebuilds the five
 * fragments with it as an argument. Emptying the field, the clear icon, tv_right and Back all lead
 * back to normalLayout, and Back leaves the screen only when no results are shown. SearchTabEvents
 * from EventBus select a result tab, and onResume calls onRefreshComplete on the visible tab's
 * fragment.
 */
package com.melrania.eatcurry.home.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.view.inputmethod.EditorInfo;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.melrania.eatcurry.R;
import com.melrania.eatcurry.bean.BaseObjectBean;
import com.melrania.eatcurry.bean.BaseTitleBean;
import com.melrania.eatcurry.bean.HotSearchBean;
import com.melrania.eatcurry.bean.PageInfo;
import com.melrania.eatcurry.bean.event.SearchTabEvent;
import com.melrania.eatcurry.home.adapter.HotSearchAdapter;
import com.melrania.eatcurry.home.fragment.SearchAllFragment;
import com.melrania.eatcurry.home.fragment.SearchGoodFragment;
import com.melrania.eatcurry.home.fragment.SearchTopicFragment;
import com.melrania.eatcurry.home.fragment.SearchUserFragment;
import com.melrania.eatcurry.home.fragment.SearchWorkFragment;
import com.melrania.eatcurry.view.magicindicator.SearchTabTransitionPagerTitleView;
import com.lihang.ShadowLayout;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import app.util.ToastUtils;
import razerdp.util.KeyboardUtils;
import app.config2.AppManager;
import app.ui.base.BaseFragment;
import app.ui.base.PresenterFragment;
import app.api.ApiCallback;
import app.api.ApiRequestPresenter;
import app.ui.pager.FragmentTabAdapter;
import app.util.ClickFilterUtils;
import app.util.SearchHistoryUtils;
import app.util.DensityUtils2;
import app.util.EditTextUtils;
import app.util.EventBusUtils;

import java.util.ArrayList;
import java.util.Collections;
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

public class SearchResultActivity extends PresenterFragment<ApiRequestPresenter> implements ApiCallback {
    private ArrayList<String> historyList = new ArrayList<>();
    private ArrayList<HotSearchBean> hotSearchList = new ArrayList<>();
    private HotSearchAdapter hotSearchAdapter;
    /**
     * Current search term. It must be set before switchSearchMode(false), which writes it into the
     * field, the history and the fragments' arguments.
     */
    private String keyword;
    @BindView(R.id.tabCardView)
    public ShadowLayout tabCardView;
    @BindView(R.id.editSearch)
    public AppCompatEditText editSearch;
    @BindView(R.id.llNoHistoryView)
    public LinearLayout llNoHistoryView;
    @BindView(R.id.ivClearHistory)
    public ImageView ivClearHistory;
    @BindView(R.id.flowLayout)
    public TagFlowLayout flowLayout;
    @BindView(R.id.ivEditClear)
    public ImageView ivEditClear;
    @BindView(R.id.recyclerView)
    public RecyclerView recyclerView;
    @BindView(R.id.magic_indicator)
    public MagicIndicator indicator;
    @BindView(R.id.viewPager)
    public ViewPager viewPager;
    @BindView(R.id.normalLayout)
    public LinearLayout normalLayout;
    @BindView(R.id.resultLayout)
    public LinearLayout resultLayout;
    private CommonNavigator navigator;
    /**
     * Titles are looked up by tab index, so their order must match the order setupViewPager adds
     * fragments, and fragments must never hold more entries than there are titles.
     */
    private String[] tabTitles = new String[]{"综合", "用户", "话题", "内容", "商品"};
    /**
     * Empty until the first search; getCount and onResume both depend on that.
     */
    private ArrayList<Fragment> fragments = new ArrayList<>();
    private SearchAllFragment allFragment;
    private SearchUserFragment userFragment;
    private SearchTopicFragment topicFragment;
    private SearchWorkFragment workFragment;
    private SearchGoodFragment goodFragment;

    /**
     * Builds the navigator once and reuses it for later searches. Its adapter reads
     * fragments.size() whenever asked, so the tab count follows the current fragment list.
     */
    private CommonNavigator createNavigator() {
        if (navigator == null) {
            navigator = new CommonNavigator(activity);
            navigator.setAdapter(new CommonNavigatorAdapter() {
                @Override
                public int getCount() {
                    return fragments.size();
                }

                @Override
                public IPagerIndicator getIndicator(Context context) {
                    LinePagerIndicator indicator = new LinePagerIndicator(context);
                    // MODE_EXACTLY draws a fixed 23 dp line under each title, 2.5 dp high with 2
                    // dp rounded ends, rather than sizing it to the title. The two interpolators
                    // move the line's start and end at different speeds during a swipe.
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
                public IPagerTitleView getTitleView(Context context, int index) {
                    SearchTabTransitionPagerTitleView simplePagerTitleView = new SearchTabTransitionPagerTitleView(context);
                    simplePagerTitleView.setNormalColor(getResources().getColor(R.color.gray_A6A6A6));
                    simplePagerTitleView.setSelectedColor(getResources().getColor(R.color.black_101010));
                    simplePagerTitleView.setPadding(DensityUtils2.dp2px(activity, 15), 0, DensityUtils2.dp2px(activity, 15), 0);
                    simplePagerTitleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
                    simplePagerTitleView.setText(tabTitles[index]);
                    // index is captured for each title, so a tap selects the matching page.
                    simplePagerTitleView.setOnClickListener(view -> selectTab(index, view));
                    return simplePagerTitleView;
                }

                private void selectTab(int index, View view) {
                    // Skips setCurrentItem when that tab is already showing.
                    if (viewPager.getCurrentItem() != index) {
                        viewPager.setCurrentItem(index);
                    }
                }
            });
        }
        return navigator;
    }

    private void bindSearchListeners() {
        EditTextUtils.addAfterTextChangedListener(editSearch, s -> onKeywordChanged(s));
        editSearch.setOnEditorActionListener((v, actionId, event) -> searchFromEditor(v, actionId, event));
    }

    private void loadHistory() {
        historyList = SearchHistoryUtils.getSearchHistory();
        // Reverses in place; tag positions refer to this reversed list.
        Collections.reverse(historyList);
        setHistoryVisible(!historyList.isEmpty());
        flowLayout.setAdapter(new TagAdapter<String>(historyList) {
            @Override
            public View getView(FlowLayout parent, int position, String tag) {
                TextView tv = (TextView) LayoutInflater
                        .from(activity)
                        .inflate(R.layout.item_search_history, flowLayout, false);
                tv.setText(tag);
                return tv;
            }
        });
        flowLayout.setOnTagClickListener((view, position, parent) -> onHistoryTagClick(view, position, parent));
    }

    private void initRecyclerView() {
        recyclerView.setLayoutManager(new GridLayoutManager(activity, 2));
        hotSearchAdapter = new HotSearchAdapter(hotSearchList);
        hotSearchAdapter.bindToRecyclerView(recyclerView);
        hotSearchAdapter.setOnItemClickListener((adapter, view, position) -> onHotItemClick(adapter, view, position));
    }

    private void initViews() {
        // Runs once: the listener removes itself after the first layout pass and opens the
        // keyboard 300 ms later.
        tabCardView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                KeyboardUtils.open(editSearch, 300L);
                tabCardView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
            }
        });

        loadHistory();
        initRecyclerView();
        // The presenter must already be attached, which initData does first; the reply is handled
        // in onData.
        presenter.fetchSearchPage(pageNo, pageSize);
    }

    /**
     * Runs after every text change, including those made by setText in switchSearchMode. Only an
     * empty field switches back to history; typing never starts a search by itself and only shows
     * the clear icon.
     */
    private void onKeywordChanged(Editable editable) {
        if (editable.length() == 0) {
            loadHistory();
            normalLayout.setVisibility(View.VISIBLE);
            resultLayout.setVisibility(View.GONE);
        }
        ivEditClear.setVisibility(editable.length() > 0 ? View.VISIBLE : View.GONE);
    }

    private boolean searchFromEditor(TextView v, int actionId, KeyEvent event) {
        // Only ACTION_DOWN of a hardware Enter press continues, so one press runs one search; IME
        // buttons pass a null event and go straight through.
        if (event != null && event.getAction() != KeyEvent.ACTION_DOWN) {
            return true;
        }
        if (actionId == EditorInfo.IME_ACTION_SEARCH
                || actionId == EditorInfo.IME_ACTION_GO
                || actionId == EditorInfo.IME_ACTION_SEND
                || actionId == EditorInfo.IME_ACTION_NEXT
                || actionId == EditorInfo.IME_ACTION_UNSPECIFIED
                || actionId == EditorInfo.IME_ACTION_DONE) {
            // Blank or whitespace-only input shows a toast and leaves keyword and the current mode
            // unchanged.
            String keywordTemp = editSearch.getText().toString().trim();
            if (TextUtils.isEmpty(keywordTemp)) {
                ToastUtils.show("请输入搜索内容");
                return true;
            }
            keyword = keywordTemp;
            switchSearchMode(false);
        }
        return true;
    }

    private boolean onHistoryTagClick(View view, int position, FlowLayout parent) {
        if (ClickFilterUtils.isFastClick(view)) {
            return true;
        }
        // Positions refer to the reversed historyList the tag adapter was built from.
        keyword = historyList.get(position);
        switchSearchMode(false);
        return true;
    }

    private void onHotItemClick(BaseQuickAdapter adapter, View view, int position) {
        if (ClickFilterUtils.isFastClick(view)) {
            return;
        }
        // Reads from hotSearchList, the list the adapter was created with.
        HotSearchBean bean = hotSearchList.get(position);
        keyword = bean.getContent();
        switchSearchMode(false);
    }

    private void setHistoryVisible(boolean visible) {
        if (visible) {
            ivClearHistory.setVisibility(View.VISIBLE);
            flowLayout.setVisibility(View.VISIBLE);
            llNoHistoryView.setVisibility(View.GONE);
        } else {
            ivClearHistory.setVisibility(View.GONE);
            flowLayout.setVisibility(View.GONE);
            llNoHistoryView.setVisibility(View.VISIBLE);
        }
    }

    private void setupViewPager() {
        // Cleared first so each search replaces the five tabs instead of adding five more.
        fragments.clear();
        // One Bundle is shared by all five fragments, so each receives the same keyword under
        // INTENT_SKIP_DATA.
        Bundle bundle = new Bundle();
        bundle.putString("INTENT_SKIP_DATA", keyword);
        allFragment = new SearchAllFragment();
        allFragment.setArguments(bundle);
        userFragment = new SearchUserFragment();
        userFragment.setArguments(bundle);
        topicFragment = new SearchTopicFragment();
        topicFragment.setArguments(bundle);
        workFragment = new SearchWorkFragment();
        workFragment.setArguments(bundle);
        goodFragment = new SearchGoodFragment();
        goodFragment.setArguments(bundle);

        fragments.add(allFragment);
        fragments.add(userFragment);
        fragments.add(topicFragment);
        fragments.add(workFragment);
        fragments.add(goodFragment);
        FragmentTabAdapter adapter = new FragmentTabAdapter(getSupportFragmentManager(), fragments);
        // A limit of 5 is at least the four pages beside any page, so every tab stays alive once
        // created and switching tabs does not rebuild it.
        viewPager.setOffscreenPageLimit(5);
        viewPager.setAdapter(adapter);

        // Must be read before createNavigator sets navigator. ViewPagerHelper.bind adds a
        // page-change listener to viewPager, so binding only on the first search avoids stacking
        // one more listener per search.
        boolean firstBind = navigator == null;
        indicator.setNavigator(createNavigator());
        if (firstBind) {
            ViewPagerHelper.bind(indicator, viewPager);
        }
        // Puts the indicator on the first tab, matching the new adapter's starting page.
        indicator.onPageSelected(0);
    }

    /**
     * true returns to history: the field is emptied, history is reloaded and the keyboard opens.
     * false shows results for keyword: the field shows it, the keyboard closes, it is saved to
     * history and the tabs are rebuilt. Either way exactly one of normalLayout and resultLayout
     * ends up visible.
     */
    private void switchSearchMode(boolean showHistory) {
        if (showHistory) {
            // setText here also fires onKeywordChanged with an empty field, which already reloads
            // history and swaps the layouts; the lines below repeat that and also open the
            // keyboard.
            editSearch.setText("");
            editSearch.clearFocus();
            loadHistory();
            KeyboardUtils.open(editSearch);
        } else {
            // With non-empty text, onKeywordChanged only updates the clear icon, so this setText
            // does not send the screen back to history.
            editSearch.setText(keyword);
            editSearch.clearFocus();
            KeyboardUtils.close(editSearch);
            // Saved before setupViewPager, so the list includes it when the user returns to
            // history mode.
            SearchHistoryUtils.saveSearchHistory(keyword);
            setupViewPager();
        }
        normalLayout.setVisibility(showHistory ? View.VISIBLE : View.GONE);
        resultLayout.setVisibility(showHistory ? View.GONE : View.VISIBLE);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_search_result;
    }

    @Override
    public BaseTitleBean getTitleBean() {
        titleBean.setShow(false);
        return titleBean;
    }

    @Override
    public void onData(String cmd, BaseObjectBean baseObjectBean, Object extra) {
        switch (cmd) {
            case "appTopSearch/page":
                if (checkSuccess(baseObjectBean)) {
                    PageInfo pageInfo = (PageInfo) baseObjectBean.getData();
                    if (pageInfo != null && pageInfo.getPageInfo() != null) {
                        List<HotSearchBean> datas = pageInfo.getPageInfo().getList();
                        hotSearchAdapter.replaceData(datas);
                    }
                }
                break;
        }
    }

    @Override
    public void initData() {
        // Registered first so SearchTabEvents reach onEvent from the start.
        EventBusUtils.register(this);
        // The presenter is attached before initViews, which issues the hot-search request.
        presenter = new ApiRequestPresenter();
        presenter.attachView(this);
        addStatusBarPadding(tabCardView);
        bindSearchListeners();
        initViews();
    }

    @Override
    public void onBackPressed() {
        // While results are visible, Back returns to history mode instead of leaving; only from
        // history mode does the base handling run.
        if (resultLayout.getVisibility() == View.VISIBLE) {
            switchSearchMode(true);
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void handleIntent(Intent bundle) {

    }

    @Override
    public void onRetry() {

    }

    @Override
    public void showError(String msg, Throwable e) {

    }

    @Override
    public void dismissLoading() {

    }

    @Override
    public void showLoading() {

    }

    @OnClick({R.id.tv_right,
            R.id.ivClearHistory,
            R.id.ivEditClear,
            R.id.rootView})
    public void onClick(View view) {
        if (ClickFilterUtils.isFastClick(view)) {
            return;
        }
        switch (view.getId()) {
            case R.id.tv_right:
                // Routed through onBackPressed, so this button first leaves results and closes the
                // screen only from history mode.
                onBackPressed();
                break;
            case R.id.ivClearHistory:
                // Clears stored history and hides the tags; historyList keeps its old entries,
                // hidden, until the next loadHistory.
                SearchHistoryUtils.clearSearchHistory();
                setHistoryVisible(false);
                break;
            case R.id.ivEditClear:
                // The empty text already switches to history through onKeywordChanged;
                // switchSearchMode(true) also reopens the keyboard.
                editSearch.setText("");
                switchSearchMode(true);
                break;
            case R.id.rootView:
                editSearch.clearFocus();
                KeyboardUtils.close(editSearch);
                break;
        }
    }

    /**
     * EventBus subscriber that moves to the tab index carried by the event. viewPager is
     * null-checked in case its binding has been cleared, and ViewPager clamps an index past either
     * end to the first or last page.
     */
    @Subscribe
    public void onEvent(SearchTabEvent searchTabEvent) {
        if (viewPager != null && viewPager.getCurrentItem() != searchTabEvent.getTabPosition()) {
            viewPager.setCurrentItem(searchTabEvent.getTabPosition());
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (viewPager != null) {
            // Acts only when this screen is on top and a search has built the fragments; before
            // the first search the list is empty.
            boolean ret = AppManager.getInstance().isActivityTop(this, getClass());
            if (!ret || fragments.isEmpty()) {
                return;
            }
            // Calls onRefreshComplete on the fragment for the current page; the cast requires
            // every entry in fragments to be a BaseFragment.
            BaseFragment fragment = (BaseFragment) fragments.get(viewPager.getCurrentItem());
            fragment.onRefreshComplete();
        }
    }
}

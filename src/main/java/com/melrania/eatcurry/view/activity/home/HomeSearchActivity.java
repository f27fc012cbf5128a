/*
 * Runs the search entry screen: a search box, a tag flow of past searches and an empty state. At
 * start the presenter loads the search history. Its response fills historyList with up to ten
 * entries and shows a button that appends the rest. Submitting from the keyboard or tapping a tag
 * trims the text, moves it to the front of historyList, refreshes the tags and opens
 * SearchResultActivity. A SearchEventBean on EventBus makes the same move to the front without
 * navigating, and this activity is registered for such events from onCreate to onDestroy. Clearing
 * history is sent through the presenter, and the local list is cleared only when that response
 * succeeds.
 */
package com.melrania.eatcurry.view.activity.home;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.gyf.immersionbar.ImmersionBar;
import com.melrania.eatcurry.R;
import app.util.ActivityUtils;
import app.ui.base.PresenterActivity;
import com.melrania.eatcurry.bean.BaseObjectBean;
import com.melrania.eatcurry.bean.BaseTitleBean;
import com.melrania.eatcurry.bean.event.SearchEventBean;
import app.ui.base.BaseView;
import app.common.core.presenter.UserPresenter;
import app.util.ClickFilterUtils;
import app.util.EventBusUtils;
import com.melrania.eatcurry.home.activity.SearchResultActivity;
import com.melrania.eatcurry.view.widget.HoverNestedScrollView;
import app.ui.dialog.LoadingDialogManager;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;

public class HomeSearchActivity extends PresenterActivity<UserPresenter> implements BaseView.DataCallback {

    public static final String[] LABELS = {"猜你想搜", "热门话题", "hot美食榜","更多"};

    @BindView(R.id.et_search)
    public EditText mEtSearch;
    @BindView(R.id.cp_clear_all)
    public ImageView mCpClearAll;
    @BindView(R.id.btn_all_history_search)
    public TextView mBtnAllHistorySearch;
    @BindView(R.id.rl_search_history)
    public RelativeLayout mLlSearchHistory;
    @BindView(R.id.emptyView)
    public LinearLayout emptyView;
    @BindView(R.id.rl_content)
    public RelativeLayout mRlContent;
    @BindView(R.id.never_scroll)
    public HoverNestedScrollView mNeverScroll;
    @BindView(R.id.srl_refresh)
    public SmartRefreshLayout mSrlRefresh;
    @BindView(R.id.tab_rl)
    public RelativeLayout mTabRl;
    @BindView(R.id.ivClearHistory)
    public ImageView ivClearHistory;
    @BindView(R.id.flowLayout)
    public TagFlowLayout flowLayout;
    @BindView(R.id.tvNoDataSmall)
    public TextView tvNoDataSmall;
    @BindView(R.id.ivNoData)
    public ImageView ivNoData;
    @BindView(R.id.tvNoData)
    public TextView tvNoData;


    /**
     * History shown as tags, newest first. Every change to it is followed by
     * flowLayout.onChanged() so the tags are redrawn.
     */
    public List<String> historyList = new ArrayList<>();
    /**
     * The full history from the server, which can hold more than the ten entries shown. It stays
     * null until a successful history response arrives.
     */
    public List<String> searchResults;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Paired with the unregister call in onDestroy.
        EventBusUtils.register(this);
        // Asks for the soft keyboard to be shown whenever this window gets focus.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
    }

    @Override
    public void initListener() {
        super.initListener();

        mEtSearch.setOnEditorActionListener((v, actionId, event) -> {
            // Fires on the keyboard's search action or on an Enter key event. event is null for
            // plain editor actions, so it is checked before use. The handler always returns true,
            // which also consumes actions that the fast-click filter drops.
            if (!ClickFilterUtils.isFastClick(v) && (actionId == EditorInfo.IME_ACTION_SEARCH || (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER)))  {
                doSearch();
            }
            return true;
        });
        mEtSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Whitespace-only text still shows the clear button, although doSearch trims it
                // and treats it as empty.
                if (TextUtils.isEmpty(s.toString())){
                    mCpClearAll.setVisibility(View.GONE);

                }
                else {
                    mCpClearAll.setVisibility(View.VISIBLE);
                }

            }
        });

    }
    @Override
    public void initData(){
        // The presenter is attached before loadSearchHistory, so the response comes back through
        // onRequestSuccess.
        presenter = new UserPresenter();
        presenter.attachView(this);
        presenter.loadSearchHistory();

        ivNoData.setImageResource(R.mipmap.bear_eat);
        tvNoData.setText("您暂时还没有搜索记录");
        tvNoDataSmall.setText("   去发现更多美味的食物吧！");
        tvNoDataSmall.setVisibility(View.VISIBLE);

        ViewGroup.LayoutParams layoutParams = mTabRl.getLayoutParams();
        // The bar grows by the status bar height. emptyView's top margin is then set to the new
        // height so it starts below the bar.
        layoutParams.height += ImmersionBar.getStatusBarHeight(this);
        mTabRl.setLayoutParams(layoutParams);
        RelativeLayout.LayoutParams params =
                (RelativeLayout.LayoutParams) emptyView.getLayoutParams();
        params.setMargins(0, layoutParams.height,0 , 0);

        ActivityUtils.showSoftInput(this, mEtSearch);
        // The adapter is built on historyList itself. Each tag is a TextView inflated from the
        // history item layout.
        flowLayout.setAdapter(new TagAdapter<String>(historyList) {
            @Override
            public View getView(FlowLayout parent, int position, String label) {
                TextView tv = (TextView) LayoutInflater.from(activity).inflate(R.layout.item_search_history_textview, flowLayout, false);
                tv.setText(label);
                return tv;
            }
        });
        // 标签Item的点击事件
        flowLayout.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {

            @Override
            public boolean onTagClick(View view, int position, FlowLayout parent) {
                // A fast repeat tap is consumed without searching.
                if (ClickFilterUtils.isFastClick(view)){
                    return true;
                }
                // Checks the position against the current list size before reading it.
                if (getHistoryList(HomeSearchActivity.this).size() > position)
                {
                    mEtSearch.setText((CharSequence) getHistoryList(HomeSearchActivity.this).get(position));
                    performSearch(HomeSearchActivity.this);
                }
                return true;
            }
        });
    }

    public static List getHistoryList(HomeSearchActivity activity) {
        return activity.historyList;
    }

    public static void performSearch(HomeSearchActivity activity) {
        activity.doSearch();
    }

    /**
     * 搜索
     */
    private void doSearch() {

        // Trimmed text is what gets stored and sent. If nothing is left after trimming, a toast
        // appears and the history is unchanged.
        String content = mEtSearch.getText().toString().trim();
        if (TextUtils.isEmpty(content)) {
            Toast.makeText(this, R.string.str_please_input_search_content, Toast.LENGTH_SHORT).show();
            return;
        }

        //本地删除重复数据
        Iterator<String> iterator = historyList.iterator();
        while (iterator.hasNext()) {
            String str = iterator.next();
            if (TextUtils.equals(str, content)) {
                iterator.remove();
                break;
            }
        }
        historyList.add(0, content);
        flowLayout.onChanged();

        emptyView.setVisibility(View.GONE);
        mLlSearchHistory.setVisibility(View.VISIBLE);
        ivClearHistory.setVisibility(View.VISIBLE);

        // Hides the keyboard before leaving for the results screen.
        ActivityUtils.hideSoftInput(this, mEtSearch);


        Bundle bundle = new Bundle();
        bundle.putString("search_content", content);
        // SearchResultActivity receives the trimmed text under the key "search_content".
        navigateWithBundle(SearchResultActivity.class, bundle);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Moves the cursor to the end of any existing text when the screen returns.
        mEtSearch.setSelection(mEtSearch.getText().toString().length());
    }

    @Override
    public void showLoading() {
        LoadingDialogManager.showLoading(this);
    }

    @Override
    public void dismissLoading() {
        LoadingDialogManager.dismissLoadingDelayed();

    }

    @Override
    public void onRequestSuccess(String interfaceName, BaseObjectBean object) {
        switch (interfaceName){
            case "search_user/history":
                if (isSuccess(object)){
                    // The data is cast without a check. It must be a list of strings.
                    searchResults = (List<String>) object.getData();
                    if (searchResults.size() > 0) {
                        mLlSearchHistory.setVisibility(View.VISIBLE);
                        emptyView.setVisibility(View.GONE);

                        // Only indexes 0 to 9 are added. For example, 13 results show 10 tags and
                        // the "all history" button.
                        for (int i =0; i < searchResults.size(); i++ ){
                            if (i < 10){
                                historyList.add(searchResults.get(i));
                            }
                        }
                        if (searchResults.size() > 10){
                            mBtnAllHistorySearch.setVisibility(View.VISIBLE);
                        }
                        flowLayout.onChanged();
                    }
                    else{
                        mLlSearchHistory.setVisibility(View.GONE);
                        emptyView.setVisibility(View.VISIBLE);
                    }
                }
                break;
            // The local list and tags are cleared when this response reports success.
            case "search_user/deleteAllHistory":
                if (isSuccess(object)){
                    ivClearHistory.setVisibility(View.GONE);
                    mBtnAllHistorySearch.setVisibility(View.GONE);
                    historyList.clear();

                    flowLayout.onChanged();
                    mLlSearchHistory.setVisibility(View.GONE);
                    emptyView.setVisibility(View.VISIBLE);
                }
                break;
        }

    }


    @OnClick({R.id.tv_cancel, R.id.cp_clear_all, R.id.btn_all_history_search, R.id.ivClearHistory})
    public void onViewClicked(View view) {
        if (ClickFilterUtils.isFastClick(view)){
            return;
        }
        switch (view.getId()) {
            case R.id.tv_cancel:


                closeActivity();
                break;
            case R.id.cp_clear_all:
                mEtSearch.setText("");
                break;
            case R.id.ivClearHistory:
                // Nothing changes locally here. The deleteAllHistory success branch clears the
                // list.
                presenter.deleteAllSearchHistory(); //清除所有记录
                break;
            case R.id.btn_all_history_search:

                // Valid because the button is shown only when there are more than ten results.
                // With 13 results it appends indexes 10 to 12 in server order.
                historyList.addAll(searchResults.subList(10 , searchResults.size()));
                flowLayout.onChanged();
                mBtnAllHistorySearch.setVisibility(View.GONE);
                break;
        }
    }

    @Override
    public void showError(String msg, Throwable e) {
        // Shows e.getMessage(), so e must not be null.
        Toast.makeText(this, e.getMessage(), Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops event delivery, matching the register call in onCreate.
        EventBusUtils.unregister(this);

    }
    @Subscribe
    public void onSearchEvent(SearchEventBean bean){
        // Same move to the front as doSearch, without the keyboard or navigation. For example, an
        // event carrying x turns [y, x] into [x, y].
        Iterator<String> iterator = historyList.iterator();
        while (iterator.hasNext()) {
            String str = iterator.next();
            if (TextUtils.equals(str, bean.getSearchContent())) {
                iterator.remove();
                break;
            }
        }
        historyList.add(0, bean.getSearchContent());
        flowLayout.onChanged();

        emptyView.setVisibility(View.GONE);
        mLlSearchHistory.setVisibility(View.VISIBLE);
        ivClearHistory.setVisibility(View.VISIBLE);

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_home_search;
    }

    @Override
    public BaseTitleBean getTitleBean() {
        // The page lays out its own title bar.
        titleBean.setShow(false);
        return titleBean;
    }

    @Override
    public void handleIntent(Intent intent) {
    }

    @Override
    public void onRetry() {
    }
}

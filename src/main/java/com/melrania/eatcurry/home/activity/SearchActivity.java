/*
 * Search entry screen: it shows stored search history as tappable tags and a two-column grid of
 * hot searches fetched from the server, and hands a chosen keyword to SearchResultActivity. A
 * keyboard search action, a history tag or a hot item each saves the keyword with
 * SearchHistoryUtils and passes it in a Bundle under INTENT_SEARCH. initData attaches the
 * presenter, opens the keyboard after the first layout and requests the hot list, whose reply
 * arrives in onData. onResume rereads history, so tags saved before leaving appear on return.
 */
package com.melrania.eatcurry.home.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.inputmethod.EditorInfo;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.melrania.eatcurry.R;
import com.melrania.eatcurry.bean.BaseObjectBean;
import com.melrania.eatcurry.bean.BaseTitleBean;
import com.melrania.eatcurry.bean.HotSearchBean;
import com.melrania.eatcurry.bean.PageInfo;
import com.melrania.eatcurry.home.adapter.HotSearchAdapter;
import com.lihang.ShadowLayout;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import app.util.ToastUtils;
import razerdp.util.KeyboardUtils;
import app.ui.base.PresenterFragment;
import app.api.ApiCallback;
import app.api.ApiRequestPresenter;
import app.util.ClickFilterUtils;
import app.util.SearchHistoryUtils;
import app.util.EditTextUtils;
import app.ui.dialog.LoadingDialogManager;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class SearchActivity extends PresenterFragment<ApiRequestPresenter> implements ApiCallback {

    /**
     * Tag texts in display order. loadHistory replaces this list and onHistoryTagClick indexes it
     * by tag position, so both must see the same list.
     */
    private ArrayList<String> historyList = new ArrayList<>();
    /**
     * Backing list handed to HotSearchAdapter; onHotItemClick reads the tapped item from it by
     * position.
     */
    private ArrayList<HotSearchBean> hotSearchList = new ArrayList<>();
    private HotSearchAdapter hotSearchAdapter;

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

    @Override
    public int getLayoutId() {
        return R.layout.activity_search;
    }

    @Override
    public BaseTitleBean getTitleBean() {
        // Returns the inherited titleBean with its bar hidden.
        titleBean.setShow(false);
        return titleBean;
    }

    @Override
    public void onData(String cmd, BaseObjectBean baseObjectBean, Object extra) {
        // Only the hot-search page reply is handled; replies for any other command are ignored.
        switch (cmd) {
            case "appTopSearch/page":
                if (checkSuccess(baseObjectBean)) {
                    PageInfo pageInfo = (PageInfo) baseObjectBean.getData();
                    // A failed reply, a null page or a null inner page leaves the grid as it is.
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
        // The presenter must be attached before fetchSearchPage below, because its replies come
        // back to this object through onData.
        presenter = new ApiRequestPresenter();
        presenter.attachView(this);

        addStatusBarPadding(tabCardView);

        // Global layout fires on every layout pass. The listener removes itself after the first
        // pass, so the keyboard opens once, 300 ms after the header is first laid out.
        tabCardView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                KeyboardUtils.open(editSearch, 300L);
                tabCardView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
            }
        });

        editSearch.setOnEditorActionListener((v, actionId, event) -> searchFromEditor(v, actionId, event));
        // Keeps the clear icon in step with the text, including when ivEditClear empties the
        // field.
        EditTextUtils.addAfterTextChangedListener(editSearch, s -> updateClearIcon(s));

        initRecyclerView();
        // Requests the hot-search list with the inherited pageNo and pageSize; the result is
        // handled in onData.
        presenter.fetchSearchPage(pageNo, pageSize);
    }

    @Override
    public void onResume() {
        super.onResume();
        // History is reread on every resume, so a keyword saved just before the results screen
        // opened is shown when the user comes back.
        loadHistory();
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
        LoadingDialogManager.dismissLoadingDelayed();
    }

    @Override
    public void showLoading() {
        LoadingDialogManager.showLoading(this);
    }

    private void loadHistory() {
        historyList = SearchHistoryUtils.getSearchHistory();
        // Reverses the list in place before display; tag positions below refer to this reversed
        // order.
        Collections.reverse(historyList);
        setHistoryVisible(!historyList.isEmpty());
        flowLayout.setAdapter(new TagAdapter<String>(historyList) {
            @Override
            public View getView(FlowLayout parent, int position, String tag) {
                // Inflated with attachToRoot false so that TagFlowLayout adds the returned view
                // itself.
                TextView tv = (TextView) LayoutInflater.from(activity).inflate(R.layout.item_search_history, flowLayout, false);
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

    /**
     * Always returns true, so every editor action is consumed and the keyboard's default handling,
     * such as moving focus on NEXT, does not run.
     */
    private boolean searchFromEditor(TextView v, int actionId, KeyEvent event) {
        // A hardware Enter key delivers both a down and an up event. Ignoring everything but
        // ACTION_DOWN runs one search per press. IME buttons pass a null event and go straight
        // through.
        if (event != null && event.getAction() != KeyEvent.ACTION_DOWN) {
            return true;
        }
        if (actionId == EditorInfo.IME_ACTION_SEARCH
                || actionId == EditorInfo.IME_ACTION_GO
                || actionId == EditorInfo.IME_ACTION_SEND
                || actionId == EditorInfo.IME_ACTION_NEXT
                || actionId == EditorInfo.IME_ACTION_UNSPECIFIED
                || actionId == EditorInfo.IME_ACTION_DONE) {
            // Whitespace-only input trims to empty, so it shows a toast and stays on this screen
            // instead of searching.
            String keyword = editSearch.getText().toString().trim();
            if (TextUtils.isEmpty(keyword)) {
                ToastUtils.show("请输入搜索内容");
                return true;
            }

            // Saved before navigating so onResume lists it in history when the user returns.
            SearchHistoryUtils.saveSearchHistory(keyword);
            Bundle bundle = new Bundle();
            bundle.putString("INTENT_SEARCH", keyword);
            navigateWithBundle(SearchResultActivity.class, bundle);
        }
        return true;
    }

    private void updateClearIcon(Editable s) {
        ivEditClear.setVisibility(s.length() > 0 ? View.VISIBLE : View.GONE);
    }

    /**
     * position indexes historyList directly, which matches because the tag adapter was built from
     * that same reversed list. Returning true marks the tag click as handled.
     */
    private boolean onHistoryTagClick(View view, int position, FlowLayout parent) {
        String keyword = historyList.get(position);
        SearchHistoryUtils.saveSearchHistory(keyword);
        Bundle bundle = new Bundle();
        bundle.putString("INTENT_SEARCH", keyword);
        navigateWithBundle(SearchResultActivity.class, bundle);
        return true;
    }

    private void onHotItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Rapid repeat taps are dropped, so one tap opens one result screen.
        if (ClickFilterUtils.isFastClick(view)) {
            return;
        }
        HotSearchBean bean = hotSearchList.get(position);
        String keyword = bean.getContent();
        SearchHistoryUtils.saveSearchHistory(keyword);
        Bundle bundle = new Bundle();
        bundle.putString("INTENT_SEARCH", keyword);
        navigateWithBundle(SearchResultActivity.class, bundle);
    }

    /**
     * Exactly one of the tag area and the empty-history view is visible; the clear icon shows only
     * while tags are shown.
     */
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

    @OnClick({R.id.tv_right,
            R.id.ivClearHistory,
            R.id.ivEditClear,
            R.id.rootView})
    public void onClick(View view) {
        // Repeated fast taps on any of the four views are ignored.
        if (ClickFilterUtils.isFastClick(view)) {
            return;
        }
        switch (view.getId()) {
            case R.id.tv_right:
                closeActivity();
                break;
            // Clears the stored history and hides the tags. historyList keeps its old entries,
            // hidden, until the next loadHistory rebuilds it.
            case R.id.ivClearHistory:
                SearchHistoryUtils.clearSearchHistory();
                setHistoryVisible(false);
                break;
            case R.id.ivEditClear:
                // Emptying the text fires the after-text listener, which hides this icon.
                editSearch.setText("");
                break;
            case R.id.rootView:
                // A tap on the background drops focus from the field and hides the keyboard.
                editSearch.clearFocus();
                KeyboardUtils.close(editSearch);
                break;
        }
    }
}

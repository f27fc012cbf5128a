/*
 * Shows a two-pane recipe category picker. parentRecycler holds a vertical list of top-level
 * categories, and childRecycler holds a three-column grid of the selected category's
 * sub-categories. initData creates and attaches the presenter, builds both lists, then requests
 * the category tree. onData fills categoryList from the cmsClass/findClassList response, selects
 * the first entry and shows its children. Tapping a parent moves the selected flag and swaps the
 * grid contents; tapping a child opens CookMenuActivity with the grid's list, the tapped position
 * and className, which together with categoryList is the state these steps share.
 */
package com.melrania.eatcurry.channels;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.melrania.eatcurry.R;
import com.melrania.eatcurry.bean.BaseObjectBean;
import com.melrania.eatcurry.bean.BaseTitleBean;
import com.melrania.eatcurry.bean.channels.TodayEatAllCategoryBean;
import com.melrania.eatcurry.bean.channels.TodayEatCategoryBean;
import com.melrania.eatcurry.channels.adapter.TodayEatCategoryChildAdapter;
import com.melrania.eatcurry.channels.adapter.TodayEatCategoryParentAdapter;
import com.melrania.eatcurry.view.widget.refresh.TryCatchLinearlayoutManager;

import app.api.ApiCallback;
import app.api.ApiRequestPresenter;
import app.ui.base.PresenterFragment;
import app.ui.decoration.SpacingDecoration;
import app.util.ClickFilterUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class TodayEatCategoryActivity extends PresenterFragment<ApiRequestPresenter> implements ApiCallback {

    @BindView(R.id.parentRecycler)
    public RecyclerView parentRecycler;
    @BindView(R.id.childRecycler)
    public RecyclerView childRecycler;
    /**
     * Name of the selected parent category, set on load and on each parent tap and sent as the
     * title to CookMenuActivity.
     */
    private String className;
    /**
     * Backing list for parentAdapter; selection rewrites the selected flags on these same beans,
     * so after a parent tap exactly one entry is marked.
     */
    private ArrayList<TodayEatCategoryBean> categoryList = new ArrayList<>();
    private TodayEatCategoryParentAdapter parentAdapter;
    private TodayEatCategoryChildAdapter childAdapter;

    /**
     * Both adapters are created here and onData uses them, so this runs in initData before
     * loadAllClasses is issued.
     */
    private void setupViews() {

        parentRecycler.setLayoutManager(new TryCatchLinearlayoutManager(activity, LinearLayoutManager.VERTICAL, false));
        parentAdapter = new TodayEatCategoryParentAdapter();
        parentAdapter.bindToRecyclerView(parentRecycler);
        parentAdapter.setOnItemClickListener((adapter, view, position) -> onParentItemClick(adapter, view, position));

        // Three columns, matching the span count 3 handed to SpacingDecoration.
        childRecycler.setLayoutManager(new GridLayoutManager(activity, 3));
        childRecycler.addItemDecoration(new SpacingDecoration(3, 16.0F));
        childAdapter = new TodayEatCategoryChildAdapter();
        childAdapter.bindToRecyclerView(childRecycler);
        childAdapter.setOnItemClickListener((adapter, view, position) -> onChildItemClick(adapter, view, position));
    }

    /**
     * Clears every flag before marking the tapped entry, then rebinds the whole list so the
     * previously highlighted row is redrawn unselected as well.
     */
    private void onParentItemClick(BaseQuickAdapter adapter, View view, int position) {
        for (TodayEatCategoryBean bean : categoryList) {
            bean.setSelected(false);
        }
        className = categoryList.get(position).getClassName();
        categoryList.get(position).setSelected(true);
        parentAdapter.replaceData(categoryList);

        // When the category has no child list, the grid is emptied.
        if (categoryList.get(position).getNextCmsClassView() != null) {
            childAdapter.replaceData(categoryList.get(position).getNextCmsClassView());
        } else {
            childAdapter.replaceData(new ArrayList<>());
        }
    }

    private void onChildItemClick(BaseQuickAdapter adapter, View view, int position) {

        // The fast-click filter keeps a double tap from opening the menu screen twice.
        if (ClickFilterUtils.isFastClick(view)){
            return;
        }
        // The whole grid list goes along with the tapped index, so the next screen receives every
        // sibling sub-category; the cast to Serializable is what lets the list fit putExtra.
        List<TodayEatCategoryBean> data = childAdapter.getData();
        startIntent(new Intent(activity, CookMenuActivity.class).putExtra("INTENT_TITLE", className)
                .putExtra("INTENT_SKIP_DATA", (Serializable) data).putExtra("INTENT_POSITION", position));
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_today_eat_category;
    }

    @Override
    public void handleIntent(Intent data) {

    }

    @Override
    public BaseTitleBean getTitleBean() {
        titleBean.setTitle("菜谱分类");
        titleBean.setShowDivider(false);
        titleBean.setShowNetError(true);
        return titleBean;
    }

    @Override
    public void initData() {
        // The presenter is attached before any request is made, so the result of loadAllClasses
        // comes back to onData.
        presenter = new ApiRequestPresenter();
        presenter.attachView(this);
        setupViews();
        presenter.loadAllClasses();
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void dismissLoading() {

    }

    @Override
    public void onRetry() {

    }

    @Override
    public void showError(String url, Throwable e) {

    }

    /**
     * Only the category-list url is handled and any other url falls through the switch. An
     * unsuccessful response, or a list that is null or empty after nulls are removed, leaves both
     * lists as they were.
     */
    @Override
    public void onData(String url, BaseObjectBean data, Object tag) {

        switch (url) {
            case "cmsClass/findClassList":
                if (isSuccess(data)) {
                    TodayEatAllCategoryBean todayEatCategoryBeans = (TodayEatAllCategoryBean) data.getData();
                    List<TodayEatCategoryBean> cmsClasslViewList = todayEatCategoryBeans.getCmsClasslViewList();
                    // Null entries are dropped, since the parent list binds and clears every entry.
                    if (cmsClasslViewList != null) {
                        cmsClasslViewList.removeAll(Collections.singleton(null));
                    }
                    if (cmsClasslViewList == null || cmsClasslViewList.isEmpty()) {
                        return;
                    }
                    // Preselects the first category so that the grid starts with its children.
                    if (cmsClasslViewList.get(0) != null) {
                        cmsClasslViewList.get(0).setSelected(true);
                    }
                    categoryList.clear();
                    categoryList.addAll(cmsClasslViewList);
                    className = categoryList.get(0).getClassName();
                    parentAdapter.replaceData(categoryList);

                    // If the first category has no children, the grid keeps whatever it already
                    // held.
                    if (cmsClasslViewList.get(0) == null || cmsClasslViewList.get(0).getNextCmsClassView() == null) {
                        return;
                    }
                    childAdapter.replaceData(cmsClasslViewList.get(0).getNextCmsClassView());
                }
                break;
        }
    }
}

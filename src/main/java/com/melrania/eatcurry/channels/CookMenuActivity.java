/*
 * Shows a horizontal strip of recipe categories above a pager that has one CookWorkFragment per
 * category, keeping the highlighted category and the visible page in step. handleIntent reads the
 * title, the category list and the start position; initData then builds the strip and the pages
 * from that list and jumps to the start page, so handleIntent must run first. Clicking a category
 * makes it the only selected one and switches pages without animation. On resume, the current
 * page's onRefreshComplete is called.
 */
package com.melrania.eatcurry.channels;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.melrania.eatcurry.R;
import com.melrania.eatcurry.bean.BaseObjectBean;
import com.melrania.eatcurry.bean.BaseTitleBean;
import com.melrania.eatcurry.bean.channels.TodayEatCategoryBean;
import com.melrania.eatcurry.channels.adapter.CookMenuCategoryAdapter;
import com.melrania.eatcurry.channels.fragment.CookWorkFragment;
import com.melrania.eatcurry.view.widget.NoScrollViewPager;
import com.melrania.eatcurry.view.widget.refresh.TryCatchLinearlayoutManager;

import app.ui.pager.FragmentTabAdapter;
import app.config2.AppManager;
import app.ui.base.BaseFragment;
import app.ui.base.PresenterFragment;
import app.api.ApiCallback;
import app.api.ApiRequestPresenter;
import app.util.DensityUtils2;
import app.ui.decoration.LinearSpacingDecoration;

import java.util.ArrayList;
import java.util.List;

public class CookMenuActivity extends PresenterFragment<ApiRequestPresenter> implements ApiCallback {
    @BindView(R.id.categoryRecycler) public RecyclerView      categoryRecycler;
    @BindView(R.id.viewPager) public NoScrollViewPager        viewPager;
    @BindView(R.id.title_center) public TextView              title_center;
    private CookMenuCategoryAdapter                    categoryAdapter;
    /**
     * Replaced in handleIntent by the list from the intent; these same bean objects get their
     * selection flags changed and are handed to the adapter.
     */
    private List<TodayEatCategoryBean>                 categories = new ArrayList<>();
    /**
     * One fragment per category at the same index, so a page index and a category index are
     * interchangeable.
     */
    private List<Fragment>                             fragments  = new ArrayList<>();
    private String                                     title;
    /**
     * Start index, used both for the highlighted category and the first page; 0 when the intent
     * has none.
     */
    private int                                        position;

    @Override
    public int getLayoutId() {
        return R.layout.activity_cook_menu;
    }

    @Override
    public BaseTitleBean getTitleBean() {
        titleBean.setTitle("菜谱分类");
        titleBean.setShowDivider(false);
        titleBean.setBackgroundColor(R.color.gray_FAFAFA);
        return titleBean;
    }

    @Override
    public void initData() {
        presenter = new ApiRequestPresenter();
        presenter.attachView(this);
        // A non-empty title from the intent replaces the text shown in the title view; an empty or
        // missing one leaves it as it is.
        if (!TextUtils.isEmpty(title)) {
            title_center.setText(title);
        }
        setupCategoryRecycler();
        initViewPager();
        // Called after initViewPager so the adapter already exists; false skips the page
        // animation.
        viewPager.setCurrentItem(position, false);
    }

    @Override
    public void handleIntent(Intent intent) {
        title = intent.getStringExtra("INTENT_TITLE");
        categories = (List<TodayEatCategoryBean>) intent.getSerializableExtra("INTENT_SKIP_DATA");
        position = intent.getIntExtra("INTENT_POSITION", 0);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Skips the refresh if the pager is not yet bound, if this screen is not on top, or if
        // there are no pages, where get would throw.
        if (viewPager != null && AppManager.getInstance().isActivityTop(this, getClass()) && !fragments.isEmpty()) {
            ((BaseFragment) fragments.get(viewPager.getCurrentItem())).onRefreshComplete();
        }
    }

    /**
     * 分类
     */
    private void setupCategoryRecycler() {
        // Clears any selection flags the beans brought in through the intent, then marks only the
        // start item, so exactly one item is highlighted.
        for (TodayEatCategoryBean bean : categories) {
            bean.setSelected(false);
        }
        // position must lie inside categories, or get throws IndexOutOfBoundsException.
        categories.get(position).setSelected(true);
        // With no animator, the full replaceData on each click redraws items without change
        // animations.
        categoryRecycler.setItemAnimator(null);
        categoryRecycler.setLayoutManager(new TryCatchLinearlayoutManager(activity, RecyclerView.HORIZONTAL, false));
        categoryRecycler.addItemDecoration(new LinearSpacingDecoration(12, 6, 12));
        categoryAdapter = new CookMenuCategoryAdapter();
        categoryAdapter.bindToRecyclerView(categoryRecycler);
        categoryAdapter.replaceData(categories);
        // The lambda's position is the clicked item index, which hides the field of the same name.
        categoryAdapter.setOnItemClickListener((adapter, view, position) -> onCategoryClicked(adapter, view, position));
        // Scrolling has to wait until the strip is laid out. The listener scrolls the start
        // category to 100dp from the leading edge, then removes itself so later layouts don't
        // scroll back.
        categoryRecycler.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                TryCatchLinearlayoutManager layoutManager = (TryCatchLinearlayoutManager) categoryRecycler.getLayoutManager();
                layoutManager.scrollToPositionWithOffset(position, DensityUtils2.dp2px(activity, 100.0F));
                categoryRecycler.getViewTreeObserver().removeOnGlobalLayoutListener(this);
            }
        });
    }

    /**
     * 分类点击
     */
    private void onCategoryClicked(BaseQuickAdapter adapter, View view, int position) {
        for (TodayEatCategoryBean bean : categories) {
            bean.setSelected(false);
        }
        categories.get(position).setSelected(true);
        // Replacing the data with the same list rebinds every item, so the old highlight
        // disappears.
        categoryAdapter.replaceData(categories);
        // The page index equals the category index; the check avoids setting the page that is
        // already shown.
        if (viewPager.getCurrentItem() != position) {
            viewPager.setCurrentItem(position, false);
        }
    }

    private void initViewPager() {
        // Cleared first so a second call does not append a duplicate set of pages.
        fragments.clear();
        for (int i = 0; i < categories.size(); i++) {
            CookWorkFragment fragment = new CookWorkFragment();
            Bundle bundle = new Bundle();
            // Each page receives its category's class id and parent id as arguments.
            bundle.putLong("classId", categories.get(i).getClassId());
            bundle.putLong("parentId", categories.get(i).getParentId());
            fragment.setArguments(bundle);
            fragments.add(fragment);
        }
        FragmentTabAdapter adapter = new FragmentTabAdapter(getSupportFragmentManager(), fragments);
        // Keeps two pages on each side of the current one alive, so nearby categories are not
        // rebuilt when switching.
        viewPager.setOffscreenPageLimit(2);
        viewPager.setAdapter(adapter);
    }

    @Override
    public void onRetry() {

    }

    @Override
    public void showError(String tag, Throwable e) {

    }

    @Override
    public void dismissLoading() {

    }

    @Override
    public void showLoading() {

    }

    @Override
    public void onData(String tag, BaseObjectBean data, Object extr) {

    }
}

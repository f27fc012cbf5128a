/*
 * Shows two pages of the same list class, built with arguments 0 and 1, in a ViewPager with a
 * RadioGroup acting as the tab bar. Swiping to a page checks the matching radio button. Checking a
 * button moves the pager. Choosing the first button requires the login flag in SpUtils, and
 * without it the login screen opens instead.
 */
package com.melrania.eatcurry.view.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.melrania.eatcurry.R;
import com.melrania.eatcurry.bean.BaseObjectBean;
import com.melrania.eatcurry.view.activity.LoginCodeActivity;
import com.melrania.eatcurry.view.activity.home.HomeSearchActivity;
import com.melrania.eatcurry.view.fragment.recommend.RecommendAttentionFragment;

import java.util.ArrayList;
import java.util.List;

import app.common.core.adapter.FragmentListAdapter;
import app.ui.base.PresenterBaseFragment;
import app.ui.base.BaseView;
import app.common.core.presenter.UserPresenter;
import app.util.SpUtils;

public class RecommendFragment extends PresenterBaseFragment<UserPresenter> implements BaseView.DataCallback {

    @BindView(R.id.view_pager)
    public ViewPager mViewPager;
    @BindView(R.id.rb_one)
    public RadioButton mRbOne;
    @BindView(R.id.rb_to)
    public RadioButton mRbTo;
    @BindView(R.id.rg_home)
    public RadioGroup mRgHome;
    @BindView(R.id.ib_search)
    public ImageButton mIbSearch;
    @BindView(R.id.rl_tab)
    public RelativeLayout mRlTab;

    public Unbinder unbinder;
    public FragmentListAdapter pagerAdapter;
    /**
     * Both pages are the same class. The constructor argument, 0 or 1, equals the page index each
     * one is placed at.
     */
    public RecommendAttentionFragment recommendFragment, followingFragment;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_recommend, container, false);
        unbinder = ButterKnife.bind(this, root);
        return root;
    }

    @Override
    public void onViewCreated(View view) {
        super.onViewCreated(view);

        List<Fragment> fragmentList = new ArrayList<>();
        recommendFragment = new RecommendAttentionFragment(0);
        followingFragment = new RecommendAttentionFragment(1);
        fragmentList.add(recommendFragment);
        fragmentList.add(followingFragment);
        pagerAdapter = new FragmentListAdapter(getChildFragmentManager(), fragmentList);
        // No offscreen limit is set, so the ViewPager's default applies.
        mViewPager.setAdapter(pagerAdapter);
    }

    @Override
    public void onActivityCreated(View view) {
        super.onActivityCreated(view);

        // Registered in onActivityCreated, after onViewCreated has set the adapter that these
        // pages come from.
        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int i) {
                // The tab bar is made visible again on every page selection.
                mRlTab.setVisibility(View.VISIBLE);

                // Keeps the radio group in step with the page. A change of checked button also
                // fires the group listener below. For example, swiping to page 0 while logged out
                // checks rbOne, and the listener then opens the login screen.
                if (i == 0) {
                    mRbOne.setChecked(true);
                } else {
                    mRbTo.setChecked(true);
                }
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });

        mRgHome.setOnCheckedChangeListener((group, checkId) -> {
            if (checkId == R.id.rb_one) {
                // Reads the stored flag as an Object and casts it to boolean. The default is false
                // when the key has never been written.
                boolean isLogin = (boolean) SpUtils.get("is_login", false);
                if (!isLogin) {
                    startActivity(LoginCodeActivity.class);
                    // When not logged in, rbTo is checked again unless the pager is already on
                    // page 0, so the radio selection goes back to the page that is still shown.
                    if (mViewPager.getCurrentItem() != 0) {
                        mRbTo.setChecked(true);
                    }
                } else {
                    // Only a logged-in user can switch to page 0 from the radio group.
                    selectRecommendTab();
                }
            } else {
                // Any id other than rb_one, which here means rb_to, goes to page 1 with no login
                // check.
                selectFollowingTab();
            }
        });
    }

    private void selectRecommendTab() {
        mViewPager.setCurrentItem(0);

        // Marks the first page as not loaded each time its tab is chosen.
        recommendFragment.setLoaded(false);
    }

    private void selectFollowingTab() {
        mViewPager.setCurrentItem(1);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @Override
    public void onLoadStart() {

    }

    @Override
    public void onLoadFinish() {

    }

    @Override
    public void onError(Throwable t) {

    }

    @Override
    public void onLoadSuccess(String api, BaseObjectBean baseObjectBean) {

    }

    @OnClick(R.id.ib_search)
    public void onViewClicked() {
        // Reached only through the debounced listener set up by the view binding.
        startActivity(HomeSearchActivity.class);
    }
}

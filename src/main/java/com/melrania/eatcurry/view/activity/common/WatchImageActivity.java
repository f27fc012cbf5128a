/*
 * Displays a swipeable list of images passed in the launching intent, starting at a given index.
 * onCreate copies the "INTENT_WATCHIMAGE" list and the "INTENT_WATCHIMAGE_POS" index into fields
 * before setting the layout. initData then sets up the title bar, the "n/total" page counter and
 * the pager adapter. A page listener keeps the counter in step with swipes.
 */
package com.melrania.eatcurry.view.activity.common;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.gyf.immersionbar.ImmersionBar;
import com.melrania.eatcurry.R;
import com.melrania.eatcurry.view.widget.ViewPagerFixed;

import androidx.annotation.Nullable;

import java.util.ArrayList;

import k.o.a.e.g0.WatchImagePagerAdapter;
import app.ui.base.PresenterActivity;
import app.common.core.presenter.UserPresenter;
import app.util.ClickFilterUtils;

/**
 * 浏览大图
 */
public class WatchImageActivity extends PresenterActivity<UserPresenter> {

    @BindView(R.id.viewpager)
    public ViewPagerFixed viewpager;
    @BindView(R.id.tvPageNo)
    public TextView tvPageNo;
    @BindView(R.id.tab_rl)
    public RelativeLayout tab_rl;

    public ArrayList<String> imageList = new ArrayList<>();    // 图片列表
    public int position = 0;  // 默认第几张

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Intent intent = getIntent();
        ArrayList<String> listStr = intent.getStringArrayListExtra("INTENT_WATCHIMAGE");
        position = intent.getIntExtra("INTENT_WATCHIMAGE_POS", 0);
        // A missing list leaves imageList empty, and initData treats that like a single image by
        // hiding the counter.
        if(listStr != null){
            imageList.addAll(listStr);
        }
        setContentView(R.layout.activity_watch_image);
    }

    @Override
    public void initData() {
        initTitleBar(tab_rl, new TextView(context), "");
        if(imageList.isEmpty()) { // 为空
            tvPageNo.setVisibility(View.GONE);
        } else  if(imageList.size() < 2){  // 只有一张
            tvPageNo.setVisibility(View.GONE);
        } else {// 大于1张
            tvPageNo.setVisibility(View.VISIBLE);
        }
        // Addition runs before concatenation, so position 2 of 5 images gives "3/5"; the text is
        // set even when the counter is hidden.
        tvPageNo.setText(position + 1 + "/" + imageList.size());
        initAdapter();
    }

    @OnClick({R.id.back_img})
    public void onClick(View view) {
        if (ClickFilterUtils.isFastClick(view)) return;
        switch (view.getId()) {
            case R.id.back_img:
                goBack();
                break;
        }
    }

    private void initAdapter() {
        WatchImagePagerAdapter pagerAdapter = new WatchImagePagerAdapter(imageList,this);
        viewpager.setAdapter(pagerAdapter);
        // Keeps up to four pages on each side of the current one alive, so nearby images are not
        // rebuilt on short swipes.
        viewpager.setOffscreenPageLimit(4);
        viewpager.setCurrentItem(position);
        viewpager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
                tvPageNo.setText(position + 1 + "/" + imageList.size());
            }
        });
    }


    @Override
    public void onRefreshDone() {

    }

    @Override
    public void onError(Throwable e) {

    }

    @Override
    public void showLoading() {

    }
    // 沉浸状态栏
    @Override
    public void onStart() {
        super.onStart();
        // Runs on every start, resetting the status bar settings and choosing light status bar
        // text for this screen.
        ImmersionBar.with(this)
               .reset()
                .statusBarDarkFont(false)
                .init();
    }
}

/*
 * Lets the user choose the base URL for API requests and for H5 pages from two fixed lists, each
 * shown in its own vertical RecyclerView. initData fills both lists and sets up both views, so it
 * relies on recyclerView and recyclerViewH5 having been bound first. Tapping an API entry writes
 * ApiPaths.apiBaseUrl, resets the HttpClient instance, shows a notification and closes the screen.
 * Tapping an H5 entry only writes ApiPaths.h5BaseUrl and keeps the screen open. The title bar's
 * right action opens CrashLogActivity.
 */
package com.melrania.eatcurry.common.activity;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.melrania.eatcurry.R;
import com.melrania.eatcurry.bean.BaseTitleBean;
import com.melrania.eatcurry.common.adapter.ChangeApiAdapter;
import com.melrania.eatcurry.sdk.cockroach.CrashLogActivity;
import com.melrania.eatcurry.view.widget.refresh.TryCatchLinearlayoutManager;
import com.kongzue.dialog.v3.Notification;

import app.api.HttpClient;
import app.api2.ApiPaths;
import app.ui.base.BaseTitleActivity;
import app.ui.decoration.LinearSpacingDecoration2;
import app.util.ClickFilterUtils;

import java.util.ArrayList;

public class ChangeApiActivity extends BaseTitleActivity {
    @BindView(R.id.recyclerView)
    public RecyclerView recyclerView;
    @BindView(R.id.recyclerViewH5)
    public RecyclerView recyclerViewH5;

    /**
     * Both lists are filled only in initData, and each click position indexes straight into the
     * matching list, so each adapter must show the same entries in the same order as its list.
     */
    private ArrayList<String> apiUrls = new ArrayList<>(), h5Urls = new ArrayList<>();

    @Override
    public void handleIntent(Intent intent) {

    }

    @Override
    public BaseTitleBean getTitleBean() {
        // titleBean comes from BaseTitleActivity; the right title becomes the tv_right action that
        // onClick sends to the crash log screen.
        titleBean.setTitle("API切换");
        titleBean.setRightTitle("Crash Log");
        return titleBean;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_change_api;
    }

    @Override
    public void initData() {
        // List order is row order: tapping the first row of the API list passes position 0, which
        // picks the first URL added here.
        apiUrls.add("https://api.company.example/api/");
        apiUrls.add("http://test-api.company.example/api/");
        apiUrls.add("http://dev1.tunnel.example/api/");

        h5Urls.add("http://page.company.example/app_h5/index.html#/");
        h5Urls.add("http://page.company.example/test_app_h5/index.html#/");
        h5Urls.add("http://dev2.tunnel.example/#/");

        recyclerView.setLayoutManager(new TryCatchLinearlayoutManager(activity, RecyclerView.VERTICAL, false));
        recyclerView.addItemDecoration(new LinearSpacingDecoration2(10, true, 0, 0));
        // The boolean is the only difference between the two adapters, true for the API list and
        // false for the H5 list.
        BaseQuickAdapter adapter = new ChangeApiAdapter(apiUrls, true);
        adapter.bindToRecyclerView(recyclerView);
        adapter.setOnItemClickListener((quickAdapter, view1, i) -> onApiSelected(quickAdapter, view1, i));

        recyclerViewH5.setLayoutManager(new TryCatchLinearlayoutManager(activity, RecyclerView.VERTICAL, false));
        recyclerViewH5.addItemDecoration(new LinearSpacingDecoration2(10, true, 0, 0));
        BaseQuickAdapter adapter1 = new ChangeApiAdapter(h5Urls, false);
        adapter1.bindToRecyclerView(recyclerViewH5);
        adapter1.setOnItemClickListener((quickAdapter, view1, i) -> onH5Selected(quickAdapter, view1, i));
    }

    @OnClick({R.id.tv_right})
    public void onClick(View view) {
        // Repeated fast taps return here, so the crash log screen is not opened twice.
        if (ClickFilterUtils.isFastClick(view)) {
            return;
        }
        if (view.getId() == R.id.tv_right) {
            navigateTo(CrashLogActivity.class);
        }
    }

    private void onApiSelected(BaseQuickAdapter quickAdapter, View view1, int position) {
        if (ClickFilterUtils.isFastClick(view1)) {
            return;
        }
        // ApiPaths.apiBaseUrl is read through the class, so the new value holds for the whole
        // process, not just this screen.
        ApiPaths.apiBaseUrl = apiUrls.get(position);
        // rebuild the client so the new base URL is used right away
        HttpClient.resetInstance();
        Notification.show(activity, "提示", "修改成功，立即生效 请注意Token是否过期", R.mipmap.ic_launcher, Notification.DURATION_TIME.SHORT);
        // The screen closes only after an API change; an H5 change leaves it open.
        closeActivity();
    }

    private void onH5Selected(BaseQuickAdapter quickAdapter, View view1, int position) {
        if (ClickFilterUtils.isFastClick(view1)) {
            return;
        }
        // Unlike onApiSelected, no client is reset and the screen stays open, so another H5 entry
        // can be picked straight away.
        ApiPaths.h5BaseUrl = h5Urls.get(position);
        Notification.show(activity, "提示", "新的H5页面将会使用该地址", R.mipmap.ic_launcher, Notification.DURATION_TIME.SHORT);
    }

    @Override
    public void onRetry() {

    }
}

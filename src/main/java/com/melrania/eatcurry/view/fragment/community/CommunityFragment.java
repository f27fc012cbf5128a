/*
 * Shows a community screen: a pull-to-refresh list of channels whose header holds an image banner
 * and a vertical list of topics. While no successful "community/community" result has arrived,
 * each resume builds a presenter and requests the data, and every pull-to-refresh requests it
 * again. Results come back through onDataResult, which fills the banner and replaces both lists'
 * contents, while hideLoading closes the refresh spinner. Tapping a topic or a channel opens the
 * topic detail screen with a flag saying which kind was tapped, and the search icon opens search.
 */
package com.melrania.eatcurry.view.fragment.community;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.melrania.eatcurry.R;
import com.melrania.eatcurry.adapter.community.CommunityChannelAdapter;
import com.melrania.eatcurry.adapter.community.CommunityTopicAdapter;
import com.melrania.eatcurry.bean.BaseObjectBean;
import com.melrania.eatcurry.bean.home.community.CommunityBean;
import com.melrania.eatcurry.view.activity.TopicDetailActivity;
import com.melrania.eatcurry.view.activity.home.HomeSearchActivity;
import com.melrania.eatcurry.view.widget.refresh.TryCatchLinearlayoutManager;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.youth.banner.Banner;
import com.youth.banner.indicator.CircleIndicator;
import com.youth.banner.listener.OnBannerListener;

import java.util.ArrayList;

import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import mobile.app.core.adapter.BannerImageAdapter2;
import app.ui.base.PresenterBaseFragment;
import app.ui.base.BaseView;
import app.common.core.presenter.UserPresenter;
import app.util.ClickFilterUtils;
import mobile.app.core.util.BannerNavigator;
import app.util.DensityUtils2;

public class CommunityFragment extends PresenterBaseFragment<UserPresenter> implements BaseView.DataCallback {

    public Unbinder unbinder;
    /**
     * Set only after a successful community response; while it is false, every onResume replaces
     * the presenter and requests again.
     */
    public boolean dataLoaded = false;
    public CommunityChannelAdapter channelAdapter;
    public CommunityTopicAdapter topicAdapter;
    /**
     * Handed to channelAdapter as its data, and the channel click handler reads items from it by
     * position.
     */
    public ArrayList<CommunityBean.ChannelListBean> channelList = new ArrayList<>();
    public ArrayList<CommunityBean.TopicListBean> topicList = new ArrayList<>();

    @BindView(R.id.tab_rl)
    public RelativeLayout mTabRl;
    @BindView(R.id.refreshLayout)
    public SmartRefreshLayout refreshLayout;
    @BindView(R.id.recyclerView)
    public RecyclerView recyclerView;

    /**
     * Header views, assigned only in createHeaderView, so they stay null until initAdapter has
     * run.
     */
    public FrameLayout bannerContainer;
    public FrameLayout indicatorContainer;
    public Banner banner;
    public CircleIndicator indicator;
    public RecyclerView topicRecycler;

    @Override
    public void initView(View view) {
        super.initView(view);
        TextView titleTv = new TextView(activity);
        initTitleBar(mTabRl, titleTv, "");
        initAdapter();
    }

    @Override
    public void initListener(View view) {
        super.initListener(view);
        // A pull re-sends the same request as the first load; the spinner it starts is closed in
        // hideLoading.
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout layout) {
                presenter.loadCommunity();
            }
        });
    }

    @Override
    public void showLoading() {
    }

    @Override
    public void hideLoading() {
        // The bound view is cleared by unbind in onDestroyView, so a callback that arrives after
        // that must not touch it.
        if (refreshLayout != null) {
            refreshLayout.finishRefresh();
        }
    }

    @Override
    public void onError(Throwable throwable) {

    }

    @Override
    public void onResume() {
        super.onResume();
        // Once data has loaded, returning to the screen does not reload it; only pull-to-refresh
        // does.
        if (!dataLoaded) {
            presenter = new UserPresenter();
            presenter.attachView(CommunityFragment.this);
            presenter.loadCommunity();
        }
    }

    private View createHeaderView() {
        // Inflated without a parent because channelAdapter takes it as its header view.
        View bannerLayout = LayoutInflater.from(activity).inflate(R.layout.header_community_layout, null, false);

        bannerContainer = bannerLayout.findViewById(R.id.bannerFL);
        indicatorContainer = bannerLayout.findViewById(R.id.indicatorFL);
        banner = bannerLayout.findViewById(R.id.banner);
        indicator = bannerLayout.findViewById(R.id.indicator);

        // The topic list lives inside the header and is backed by topicList.
        topicRecycler = bannerLayout.findViewById(R.id.topicRecycler);
        topicRecycler.setLayoutManager(new LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false));
        topicAdapter = new CommunityTopicAdapter(topicList);
        topicAdapter.bindToRecyclerView(topicRecycler);
        topicAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                if (ClickFilterUtils.isFastClick(view)) {
                    return;
                }
                // ISCHANNEL 0 marks a topic, and TOPICID carries that topic's id from topicList at
                // the tapped position.
                Intent intent = new Intent(activity, TopicDetailActivity.class).putExtra("ISCHANNEL", 0)
                        .putExtra("TOPICID", topicList.get(position).getId());
                startActivity(intent);
            }
        });
        return bannerLayout;
    }

    private void initAdapter() {
        recyclerView.setLayoutManager(new TryCatchLinearlayoutManager(activity, LinearLayoutManager.VERTICAL, false));
        channelAdapter = new CommunityChannelAdapter(channelList);
        // The header, with the banner and topics, sits in the list ahead of every channel row.
        channelAdapter.addHeaderView(createHeaderView());
        channelAdapter.bindToRecyclerView(recyclerView);
        channelAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                if (ClickFilterUtils.isFastClick(view)) {
                    return;
                }
                // ISCHANNEL 1 marks a channel; its id still travels under the TOPICID key.
                Intent intent = new Intent(activity, TopicDetailActivity.class).putExtra("ISCHANNEL", 1)
                        .putExtra("TOPICID", channelList.get(position).getId());
                startActivity(intent);
            }
        });
    }

    @OnClick({R.id.ivSearch})
    public void onClick(View v) {
        // Repeated fast taps are dropped before navigating.
        if (ClickFilterUtils.isFastClick(v)) {
            return;
        }
        switch (v.getId()) {
            case R.id.ivSearch:
                openActivity(HomeSearchActivity.class);
                break;
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View mContentView = inflater.inflate(R.layout.fragment_community_layout, container, false);
        // Kept so onDestroyView can clear these bindings.
        unbinder = ButterKnife.bind(this, mContentView);
        return mContentView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Reset to null so unbind runs at most once, since a second unbind throws.
        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }
    }

    @Override
    public void onDataResult(String method, BaseObjectBean baseObjectBean) {
        // Only the "community/community" key is handled, and a failed result changes nothing, so
        // dataLoaded stays false and the next resume retries.
        switch (method) {
            case "community/community":
                if (isSuccess(baseObjectBean)) {
                    dataLoaded = true;
                    // The cast assumes this key always carries a CommunityBean.
                    CommunityBean communityBean = (CommunityBean) baseObjectBean.getData();
                    // A null or empty banner list hides the whole banner block.
                    if (communityBean.getBannerList() != null && !communityBean.getBannerList().isEmpty()) {
                        showBanner(communityBean);
                    } else {
                        bannerContainer.setVisibility(View.GONE);
                    }
                    // A null list leaves the adapter's current items in place instead of clearing
                    // them.
                    if (communityBean.getTopicList() != null) {
                        topicAdapter.replaceData(communityBean.getTopicList());
                    }
                    if (communityBean.getChannelList() != null) {
                        channelAdapter.replaceData(communityBean.getChannelList());
                    }
                }
                break;
        }
    }

    private void showBanner(CommunityBean communityBean) {
        bannerContainer.setVisibility(View.VISIBLE);
        // Dots appear only with two or more banners; with a single banner the indicator row is
        // hidden.
        if (communityBean.getBannerList() != null && communityBean.getBannerList().size() > 1) {
            indicatorContainer.setVisibility(View.VISIBLE);
        } else {
            indicatorContainer.setVisibility(View.GONE);
        }
        // Slides advance every 3000 ms. The false flag keeps the indicator in its own header
        // container instead of adding it to the banner. Dots are 5 dp square with a 50 dp corner
        // radius, larger than half their size, so they draw as circles; the banner corners round
        // by 7.5 dp.
        banner.setAdapter(new BannerImageAdapter2(communityBean.getBannerList())).setLoopTime(3000).setIndicator(indicator, false)
                .setIndicatorHeight(DensityUtils2.dp2px(activity, 5))
                .setIndicatorWidth(DensityUtils2.dp2px(activity, 5), DensityUtils2.dp2px(activity, 5))
                .setIndicatorSelectedColor(ContextCompat.getColor(activity, R.color.white))
                .setIndicatorNormalColor(ContextCompat.getColor(activity, R.color.gray_8b8b8d))
                .setIndicatorRadius(DensityUtils2.dp2px(activity, 50))
                .setIndicatorSpace(DensityUtils2.dp2px(5))
                .setBannerRound(DensityUtils2.dp2px(activity, 7.5f)).setOnBannerListener(new OnBannerListener<CommunityBean.BannerListBean>() {
            @Override
            public void OnBannerClick(CommunityBean.BannerListBean data, int position) {
                // Fast repeat taps are ignored; BannerNavigator picks the destination from the
                // tapped banner item.
                if (ClickFilterUtils.isFastClick(banner)) {
                    return;
                }
                BannerNavigator.navigate(getActivity(), data);
            }
        }).start();
    }

}

/*
 * Shows the detail page for either a channel or a topic, chosen by the ISCHANNEL extra, with a
 * collapsing header, a two-tab list of works and a release button. onCreate reads the id and mode.
 * initData then sets up the app bar behaviour and the pager of two TopicWorksFragment tabs, and
 * asks UserPresenter for channel or topic info. The reply arrives in onSuccess, which fills the
 * header, stores channelInfo or topicInfo and, for channels, refreshes the talent row. The release
 * button checks login and runtime permissions, then opens a ReleaseDialog built from whichever
 * info object was stored.
 */
package com.melrania.eatcurry.view.activity;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.android.material.appbar.AppBarLayout;
import com.melrania.eatcurry.R;
import com.melrania.eatcurry.adapter.community.CommunityStarAdapter;
import com.melrania.eatcurry.bean.BaseObjectBean;
import com.melrania.eatcurry.bean.event.ReleaseIntentBean;
import com.melrania.eatcurry.bean.home.community.ChannelInfoBean;
import com.melrania.eatcurry.bean.home.community.TopicInfoBean;
import com.melrania.eatcurry.view.fragment.community.TopicWorksFragment;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.uber.autodispose.AutoDispose;

import java.util.ArrayList;
import java.util.List;

import core.app.common.adapter.FragmentListAdapter2;
import app.ui.base.PresenterActivity;
import app.ui.base.BaseView;
import app.common.core.presenter.UserPresenter;
import app.util.ClickFilterUtils;
import app.util.SpUtils;
import app.util.DensityUtils2;
import core.app.common.widget.dialog.ReleaseDialog;
import core.app.common.widget.indicator.ColorTitleView;

import io.reactivex.CompletableObserver;
import io.reactivex.CompletableSource;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.UIUtil;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;

/**
 * Receives presenter replies through BaseView.DataCallback, where onSuccess is keyed by the
 * request path string.
 */
public class TopicDetailActivity extends PresenterActivity<UserPresenter> implements BaseView.DataCallback {
    @BindView(R.id.starLL)
    public LinearLayout starLL;
    @BindView(R.id.floatTv)
    public TextView floatTv;
    @BindView(R.id.topLayout)
    public FrameLayout topLayout;
    @BindView(R.id.appBar)
    public AppBarLayout appBar;
    @BindView(R.id.viewpager)
    public ViewPager viewpager;
    @BindView(R.id.magic_indicator)
    public MagicIndicator mMagicIndicator;
    @BindView(R.id.ivTopicBg)
    public ImageView ivTopicBg;
    @BindView(R.id.tvTopicName)
    public TextView tvTopicName;
    @BindView(R.id.tvTopicDesc)
    public TextView tvTopicDesc;
    @BindView(R.id.tvTopicWorksNum)
    public TextView tvTopicWorksNum;
    @BindView(R.id.tvTopicJoinNum)
    public TextView tvTopicJoinNum;
    @BindView(R.id.starRecycler)
    public RecyclerView starRecycler;
    @BindView(R.id.ivBack)
    public ImageView ivBack;
    @BindView(R.id.ivRelease)
    public ImageView ivRelease;

    /**
     * Created only in channel mode by setupStarList and null for topics; only the channel reply in
     * onSuccess uses it.
     */
    public CommunityStarAdapter starAdapter;
    /**
     * Holds the two tabs in fixed order; createNavigator takes its tab count from this list and
     * reads tabTitles by the same index.
     */
    public List<Fragment> fragments = new ArrayList<>();
    /**
     * Comes from the TOPICID extra and is 0 when absent; it is used for both channel and topic
     * requests and is passed to each tab fragment.
     */
    public long topicId;
    public int channelType;    //1：频道，其他：话题

    /**
     * Both info fields stay null until the matching reply reaches onSuccess; until then
     * onReleaseClick leaves the bean fields unset.
     */
    public ChannelInfoBean channelInfo;
    public TopicInfoBean topicInfo;

    /**
     * Index 0 labels the first fragment in fragments and index 1 the second.
     */
    public String[] tabTitles = new String[]{"热门", "最新"};
    /**
     * Backs starAdapter; onSuccess refills it in place, so the adapter and the item click listener
     * index the same list.
     */
    public ArrayList<ChannelInfoBean.TalentListBean> talentList = new ArrayList<>();
    /**
     * Holds the latest permission-request subscription so that a repeat request or onDestroy can
     * dispose it.
     */
    private Disposable permissionDisposable;


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        topicId = intent.getLongExtra("TOPICID", 0);
        channelType = intent.getIntExtra("ISCHANNEL", 0);
        setContentView(R.layout.activity_topic_detail);
        // Moves the back button below the status bar; ivBack must already be bound when
        // setContentView returns, and its parent must be a LinearLayout or the cast fails.
        LinearLayout.LayoutParams rlp = (LinearLayout.LayoutParams) ivBack.getLayoutParams();
        rlp.topMargin = DensityUtils2.getStatusBarHeight(mContext);
        ivBack.setLayoutParams(rlp);
    }

    @Override
    public void initData() {
        // Views and starAdapter are set up before the request, so onSuccess always finds them in
        // place.
        setupAppBar();
        setupViewPager();
        mPresenter = new UserPresenter();
        mPresenter.attachView(this);
        // Only the channel reply carries a description and a talent list, so topics hide the
        // description line.
        if (channelType == 1) {
            mPresenter.getChannelInfo(topicId);
        } else {
            tvTopicDesc.setVisibility(View.GONE);
            mPresenter.getTopicInfo(topicId);
        }
        // This single id gets the same topic and prize icons that onSuccess gives an awarded
        // topic, set before any reply arrives.
        if (topicId == 56) {
            Drawable nav_up = getResources().getDrawable(R.mipmap.icon_prize);//右侧图片
            Drawable nav_up2 = getResources().getDrawable(R.mipmap.icon_topic_white);//左侧图片
            tvTopicName.setCompoundDrawablesWithIntrinsicBounds(nav_up2, null, nav_up, null);//左，上，右，下。
        }
    }

    private void setupAppBar() {
        // The collapsed header keeps 43dp plus the status bar on screen, so the back button and
        // float title remain visible.
        int topHeight = DensityUtils2.dp2px(mContext, 43F) + DensityUtils2.getStatusBarHeight(mContext);
        topLayout.setMinimumHeight(topHeight);
        // This is the scroll distance after which the header counts as collapsed; the channel
        // header is taller because it also holds the talent row. Example at density 3 with a 72px
        // status bar: topic limit = 630 - 72 = 558px.
        int offsetLimit = 0;
        if (channelType == 1) {
            offsetLimit = DensityUtils2.dp2px(mContext, 390F) - DensityUtils2.getStatusBarHeight(mContext);
            setupStarList();
        } else {
            offsetLimit = DensityUtils2.dp2px(mContext, 210F) - DensityUtils2.getStatusBarHeight(mContext);
            starLL.setVisibility(View.GONE);
        }
        final int finalOffsetLimit = offsetLimit ;

        appBar.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                // verticalOffset is 0 when fully expanded and goes negative as the bar scrolls up.
                // With a limit of 558, an offset of -558 or lower shows the float title and the
                // dark back icon; any higher offset restores the white icon.
                if (verticalOffset <= -finalOffsetLimit) {
                    floatTv.setVisibility(View.VISIBLE);
                    ivBack.setImageResource(R.mipmap.img_black_back);
                } else {
                    floatTv.setVisibility(View.GONE);
                    ivBack.setImageResource(R.mipmap.icon_back_white);
                }
            }
        });
    }

    private void setupStarList() {
        starRecycler.setLayoutManager(new LinearLayoutManager(mContext, RecyclerView.HORIZONTAL, false));
        starAdapter = new CommunityStarAdapter(talentList);
        starAdapter.bindToRecyclerView(starRecycler);
        starAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Fast repeat taps are dropped; position indexes talentList, which is the
                // adapter's own data list.
                if (ClickFilterUtils.isFastClick(view)) {
                    return;
                }
                UserHomepageActivity.start(mContext, talentList.get(position).getId());
            }
        });
    }

    private void setupViewPager() {
        // Both tabs share the id and differ only in the list URL, which is chosen by channel or
        // topic mode.
        Bundle bundle0 = new Bundle();
        bundle0.putLong("TOPICID", topicId);
        bundle0.putString("URL", channelType == 1 ? "works/channelWorksList" : "works/topicWorksList");
        Fragment fragment0 = new TopicWorksFragment();
        fragment0.setArguments(bundle0);

        Bundle bundle1 = new Bundle();
        bundle1.putLong("TOPICID", topicId);
        bundle1.putString("URL", channelType == 1 ? "works/channelNewWorksList" : "works/topicNewWorksList");
        Fragment fragment1 = new TopicWorksFragment();
        fragment1.setArguments(bundle1);
        fragments.add(fragment0);
        fragments.add(fragment1);

        FragmentListAdapter2 adapter = new FragmentListAdapter2(getSupportFragmentManager(), fragments);
        // A limit of 2 covers both pages, so neither tab fragment is torn down when switching.
        viewpager.setOffscreenPageLimit(2);
        viewpager.setAdapter(adapter);
        // The navigator is attached after the pager adapter, then bound so the tabs follow paging
        // and selection.
        mMagicIndicator.setNavigator(createNavigator());
        ViewPagerHelper.bind(mMagicIndicator, viewpager);
    }

    private CommonNavigator createNavigator() {
        CommonNavigator commonNavigator = new CommonNavigator(mContext);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                // Tab count follows fragments, so tabTitles must hold at least as many entries or
                // getTitleView reads past its end.
                return fragments.size();
            }

            //初始化tabItem
            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                ColorTitleView colorTransitionPagerTitleView = new ColorTitleView(context);
                // Normal and selected colours are identical, so the selected tab is marked only by
                // the underline.
                colorTransitionPagerTitleView.setNormalColor(getResources().getColor(R.color.black_101010));
                colorTransitionPagerTitleView.setSelectedColor(getResources().getColor(R.color.black_101010));
                colorTransitionPagerTitleView.setTextSize(18);
                colorTransitionPagerTitleView.setText(tabTitles[index]);
                colorTransitionPagerTitleView.setPadding(UIUtil.dip2px(context, 40), 0, UIUtil.dip2px(context, 40), 0);
                colorTransitionPagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Tapping a title selects the page with the same index.
                        viewpager.setCurrentItem(index);
                    }
                });
                return colorTransitionPagerTitleView;
            }

            //下划线位置
            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                // The line has a fixed 33dp width instead of matching the title; its start edge
                // accelerates and its end edge decelerates while moving between tabs.
                indicator.setMode(LinePagerIndicator.MODE_EXACTLY);
                indicator.setLineWidth(UIUtil.dip2px(context, 33));
                indicator.setLineHeight(UIUtil.dip2px(context, 2d));
                indicator.setRoundRadius(UIUtil.dip2px(context, 3));
                indicator.setYOffset(UIUtil.dip2px(context, 6)); //调节yes的 坐标轴位置来调节线的位置
                indicator.setStartInterpolator(new AccelerateInterpolator(2));
                indicator.setEndInterpolator(new DecelerateInterpolator(2));
                indicator.setColors(Color.parseColor("#FDC300"));//下划颜色
                return indicator;
            }
        });
        return commonNavigator;
    }


    @OnClick({R.id.ivBack, R.id.ivRelease})
    public void onClick(View view) {
        // The binding already debounces clicks, and this check also drops fast repeats on either
        // button.
        if (ClickFilterUtils.isFastClick(view)) {
            return;
        }
        switch (view.getId()) {
            case R.id.ivBack:
                goBack();
                break;
            case R.id.ivRelease:
                onReleaseClick();
                break;
        }
    }

    /**
     * 点击发布
     */
    private void onReleaseClick() {
        // The login flag is read from preferences and is false when never set; logged-out users go
        // to the login screen and are never asked for permissions.
        boolean isLogin = (boolean) SpUtils.get("is_login", false);
        if (!isLogin) {
            startActivity(LoginVideoActivity.class);
            return;
        }
        // RxPermissions emits one Boolean for the whole request, and it is true only if all four
        // permissions are granted.
        new RxPermissions(this).request(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE)
                .as(AutoDispose.autoDisposable(new CompletableSource() {
                    @Override
                    public void subscribe(CompletableObserver observer) {
                    }
                }))
                .subscribe(new Observer<Boolean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // Any earlier request still held is disposed, so only the newest
                        // subscription is tracked.
                        if (permissionDisposable != null) {
                            permissionDisposable.dispose();
                        }
                        permissionDisposable = d;
                    }

                    @Override
                    public void onNext(Boolean bool) {
                        if (bool) {
                            ReleaseIntentBean bean = new ReleaseIntentBean();
                            // Channel mode marks the bean as not a topic. The id, name and picture
                            // come from whichever info onSuccess stored, and if that reply has not
                            // arrived the dialog still opens with these fields unset.
                            if (channelType == 1) {
                                if (channelInfo != null) {
                                    bean.setTopicId(channelInfo.getId());
                                    bean.setTopic(false);
                                    bean.setTopicName(channelInfo.getName());
                                    bean.setPicture(channelInfo.getPicture());
                                }
                            } else {
                                if (topicInfo != null) {
                                    bean.setTopicId(topicInfo.getId());
                                    bean.setTopic(true);
                                    bean.setTopicName(topicInfo.getName());
                                    bean.setPicture(topicInfo.getPicture());
                                }
                            }
                            new ReleaseDialog(mContext, bean).show();
                        } else {
                            // Shown when any of the four permissions is refused.
                            Toast.makeText(mContext, "请您开启相机权限和存储访问权限", Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    @Override
    public void onSuccess(String method, BaseObjectBean response) {
        // Returns early when isSuccessful rejects the response, leaving the header untouched and
        // the release button unchanged.
        if (!isSuccessful(response)) {
            return;
        }
        // initData requests only the path that matches this screen's mode, so for a given screen
        // only one branch ever runs.
        switch (method) {
            case "topic/topicInfo":
                topicInfo = (TopicInfoBean) response.getData();
                tvTopicName.setText(topicInfo.getName());
                tvTopicDesc.setText(topicInfo.getName());
                tvTopicWorksNum.setText("共" + topicInfo.getWorksNum() + "篇内容");
                tvTopicJoinNum.setText(topicInfo.getJoinNum() + "人次已参与");
                com.bumptech.glide.Glide.with(mContext).load(topicInfo.getPicture()).into(ivTopicBg);
                // For an awarded topic, the topic icon goes left of the name and the prize icon
                // goes right.
                if (topicInfo.isHasAward()) {
                    Drawable nav_up = getResources().getDrawable(R.mipmap.icon_prize);//右侧图片
                    Drawable nav_up2 = getResources().getDrawable(R.mipmap.icon_topic_white);//左侧图片
                    tvTopicName.setCompoundDrawablesWithIntrinsicBounds(nav_up2, null, nav_up, null);//左，上，右，下。
                }
                // The release button is made visible only once topicInfo has been stored.
                ivRelease.setVisibility(View.VISIBLE);
                break;
            case "channel/info":
                channelInfo = (ChannelInfoBean) response.getData();
                tvTopicName.setText(channelInfo.getName());
                tvTopicDesc.setText(channelInfo.getDescription());
                tvTopicWorksNum.setText("共" + channelInfo.getWorksNum() + "篇内容");
                tvTopicJoinNum.setText(channelInfo.getJoinNum() + "人次已参与");
                com.bumptech.glide.Glide.with(mContext).load(channelInfo.getPicture()).into(ivTopicBg);
                // starAdapter is non-null here because channel/info is only requested in channel
                // mode, where setupStarList ran. The list is refilled in place so the adapter
                // keeps its reference, and a null talent list leaves the current row as it was.
                if (channelInfo.getTalentList() != null) {
                    talentList.clear();
                    talentList.addAll(channelInfo.getTalentList());
                    starAdapter.replaceData(talentList);
                }
                ivRelease.setVisibility(View.VISIBLE);
                break;
        }
    }

    @Override
    public void onDestroy() {
        // Disposed before super, so a pending permission result cannot reach onNext after
        // destruction.
        if (permissionDisposable != null) {
            permissionDisposable.dispose();
            permissionDisposable = null;
        }
        super.onDestroy();
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void onError(Throwable e) {

    }

    @Override
    public void hideLoading() {

    }
}

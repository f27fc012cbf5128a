/*
 * Shows a banner carousel and up to four channel sections, each filled by its own network request.
 * A refresh requests banners and the channel list; it is started by pull-down, by onFirstLoad's
 * autoRefresh, or by onResume while firstLoad is set. The channel list response fills channelList
 * and requests works for the first four channels. Each works response is routed by its tag,
 * matched against the channel ids at indexes 0 to 3, to a grid, a horizontal row, a praise grid,
 * or a bottom feature image plus grid. Taps open work detail or video screens, and posted
 * WorksListBean events replace matching items.
 */
package com.melrania.eatcurry.home.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import androidx.core.app.ActivityOptionsCompat;
import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.melrania.eatcurry.R;
import com.melrania.eatcurry.bean.BannerBean;
import com.melrania.eatcurry.bean.BaseObjectBean;
import com.melrania.eatcurry.bean.ChannelBean;
import com.melrania.eatcurry.bean.PageInfo;
import com.melrania.eatcurry.bean.WorksListBean;
import com.melrania.eatcurry.bean.event.TabChangeEvent;
import com.melrania.eatcurry.channels.TodayEatActivity;
import com.melrania.eatcurry.community.activity.ChannelDetailActivity;
import com.melrania.eatcurry.home.adapter.HomeChannelAdapter;
import com.melrania.eatcurry.home.adapter.HomeChannelPraiseAdapter;
import com.melrania.eatcurry.view.widget.refresh.TryCatchLinearlayoutManager;
import com.melrania.eatcurry.view.widget.refresh.UserCenterShowCaseFooter;
import com.melrania.eatcurry.work.activity.VideoListActivity;
import com.melrania.eatcurry.work.activity.WorkDetailActivity;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.youth.banner.Banner;
import com.youth.banner.indicator.CircleIndicator;
import com.youth.banner.listener.OnBannerListener;

import app.ui.adapter.ViewsBannerAdapter;
import app.ui.base.PresenterBaseFragment;
import app.api.ApiCallback;
import app.api.ApiRequestPresenter;
import app.ui.decoration.LinearSpacingDecoration;
import app.util.ImageLoader;
import app.util.DimensionUtils;
import app.util.BannerJumpUtils;
import app.util.ClickFilterUtils;
import app.util.StringUtils;
import app.util.DensityUtils2;
import app.util.EventBusUtils;

import com.scwang.smart.refresh.layout.api.RefreshLayout;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;

public class HomeChannelFragment extends PresenterBaseFragment<ApiRequestPresenter> implements ApiCallback {

    @BindView(R.id.refreshLayout)
    public SmartRefreshLayout refreshLayout;
    @BindView(R.id.scrollView)
    public NestedScrollView scrollView;
    @BindView(R.id.bannerFL)
    public FrameLayout bannerFl;
    @BindView(R.id.banner)
    public Banner<BannerBean.AppBannerViewsBean, ViewsBannerAdapter> banner;
    @BindView(R.id.indicatorFL)
    public FrameLayout indicatorFL;
    @BindView(R.id.indicator)
    public CircleIndicator indicator;
    @BindView(R.id.channelRecycler1)
    public RecyclerView channelRecycler1;
    @BindView(R.id.channelRecycler2)
    public RecyclerView channelRecycler2;
    @BindView(R.id.channelRecycler3)
    public RecyclerView channelRecycler3;
    @BindView(R.id.channelRecycler4)
    public RecyclerView channelRecycler4;
    @BindView(R.id.ivBottomItem)
    public ImageView ivBottomItem;
    @BindView(R.id.ivBottomPraise)
    public ImageView ivBottomPraise;
    @BindView(R.id.tvBottomPraise)
    public TextView tvBottomPraise;
    @BindView(R.id.tvBottomTitle)
    public TextView tvBottomTitle;
    @BindView(R.id.tvChannelTitle1)
    public TextView tvChannelTitle1;
    @BindView(R.id.tvChannelDesc1)
    public TextView tvChannelDesc1;
    @BindView(R.id.tvChannelTitle2)
    public TextView tvChannelTitle2;
    @BindView(R.id.tvChannelDesc2)
    public TextView tvChannelDesc2;
    @BindView(R.id.tvChannelTitle3)
    public TextView tvChannelTitle3;
    @BindView(R.id.tvChannelDesc3)
    public TextView tvChannelDesc3;
    @BindView(R.id.tvChannelTitle4)
    public TextView tvChannelTitle4;
    @BindView(R.id.tvChannelDesc4)
    public TextView tvChannelDesc4;

    /**
     * One adapter per channel section, in section order; the third section uses the praise adapter
     * instead of HomeChannelAdapter.
     */
    private HomeChannelAdapter channelAdapter1;
    private HomeChannelAdapter channelAdapter2;
    private HomeChannelPraiseAdapter praiseAdapter;
    private HomeChannelAdapter channelAdapter4;

    /**
     * Channels from the last successful channel list response, in server order. Index i feeds
     * section i, both for the title and description in bindChannels and for routing works
     * responses in onData. The list is cleared and refilled only when that response carries a
     * non-null list.
     */
    private ArrayList<ChannelBean.CmsChannelViewListBean> channelList = new ArrayList<>();
    /**
     * Filled in setupViews in section order, so index i lines up with channelList index i; each
     * holds four views, which is why bindChannels stops at index 3.
     */
    private LinkedList<TextView> titleViews = new LinkedList<>();
    private LinkedList<TextView> descViews = new LinkedList<>();

    /**
     * First work of the fourth channel's latest response, shown in the large bottom image; null
     * until that response arrives, so a tap on the bottom image before then does nothing.
     */
    private WorksListBean bottomWork;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_home_channel;

    }

    @Override
    public boolean usesNetworkErrorLayout() {
        return true;
    }

    @Override
    public void readArguments(Bundle bundle) {

    }

    @Override
    public void initViews() {
        // Registers with EventBus so onEvent receives posted WorksListBean objects, and creates
        // the presenter whose responses come back through onData.
        EventBusUtils.register(this);
        presenter = new ApiRequestPresenter();
        presenter.attachView(this);
        setupViews();
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void dismissLoading() {

    }

    @Override
    public void showError(String msg, Throwable e) {

    }

    private void setupViews() {
        // Order matters: bindChannels reads these lists by index, so title and description i must
        // belong to section i.
        titleViews.add(tvChannelTitle1);
        titleViews.add(tvChannelTitle2);
        titleViews.add(tvChannelTitle3);
        titleViews.add(tvChannelTitle4);
        descViews.add(tvChannelDesc1);
        descViews.add(tvChannelDesc2);
        descViews.add(tvChannelDesc3);
        descViews.add(tvChannelDesc4);
        refreshLayout.setRefreshFooter(new UserCenterShowCaseFooter(activity,"上滑查看更多","释放查看更多"));
        // Pull-up fetches no page: it finishes at once with no delay and posts a TabChangeEvent
        // instead.
        refreshLayout.setOnLoadMoreListener(refreshLayout -> {
            refreshLayout.finishLoadMore(0);
            EventBusUtils.post(new TabChangeEvent(0,2));
        });
        // Pull-down runs loadHomeData, which ignores the layout argument it is given.
        refreshLayout.setOnRefreshListener(this::loadHomeData);
        //设置banner图高宽比
        banner.getLayoutParams().height = DimensionUtils.calcWidth(345,145,30);
        ivBottomItem.getLayoutParams().height = DimensionUtils.calcWidth(345,195,30);

        channelRecycler1.setLayoutManager(new GridLayoutManager(activity,2));
        channelAdapter1 = new HomeChannelAdapter(R.layout.item_home_channel_1,168,126,38);
        channelAdapter1.bindToRecyclerView(channelRecycler1);

        // Only the second section scrolls horizontally, with a spacing decoration between items;
        // the other three are two-column grids.
        channelRecycler2.setLayoutManager(new TryCatchLinearlayoutManager(activity, LinearLayoutManager.HORIZONTAL, false));
        channelRecycler2.addItemDecoration(new LinearSpacingDecoration(11, 0, 11));
        channelAdapter2 = new HomeChannelAdapter(R.layout.item_home_channel_2,0,0,0);
        channelAdapter2.bindToRecyclerView(channelRecycler2);

        channelRecycler3.setLayoutManager(new GridLayoutManager(activity,2));
        praiseAdapter = new HomeChannelPraiseAdapter(168,225,38);
        praiseAdapter.bindToRecyclerView(channelRecycler3);

        channelRecycler4.setLayoutManager(new GridLayoutManager(activity,2));
        channelAdapter4 = new HomeChannelAdapter(R.layout.item_home_channel_4,168,126,38);
        channelAdapter4.bindToRecyclerView(channelRecycler4);

        // One listener is shared by all four adapters; onItemClick casts every tapped item to
        // WorksListBean, so each adapter must hold that type.
        BaseQuickAdapter.OnItemClickListener listener = this::onItemClick;
        channelAdapter1.setOnItemClickListener(listener);
        channelAdapter2.setOnItemClickListener(listener);
        praiseAdapter.setOnItemClickListener(listener);
        channelAdapter4.setOnItemClickListener(listener);
    }

    /**
     * Sets the title and description of each of the first four channels and requests page 1 with 5
     * works for it; the works arrive later in onData. With six channels, indexes 4 and 5 are
     * skipped. With two channels, sections 3 and 4 keep whatever text they had before.
     */
    private void bindChannels() {
        for (int i = 0; i < channelList.size(); i++) {
            if (i >= 4) {
                continue;
            }
            titleViews.get(i).setText(StringUtils.nullToEmpty(channelList.get(i).getCnName()));
            descViews.get(i).setText(StringUtils.nullToEmpty(channelList.get(i).getDescription()));
            presenter.loadChannelWorks(false,channelList.get(i).getChannelId(), 1, 5);
        }
    }

    /**
     * Fires the banner and channel list requests independently; neither waits for the other, and
     * their results reach onData in either order.
     */
    private void loadHomeData(RefreshLayout refreshLayout) {
        presenter.fetchBanners(2,1,100);
        presenter.loadChannelList();
    }

    private void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        if (ClickFilterUtils.isFastClick(view)){
            return;
        }
        // If the item layout has a praise icon, its scale is set back to 1.0 before the screen is
        // left.
        ImageView ivPraise = view.findViewById(R.id.ivPraise);
        if (ivPraise!=null){
            ivPraise.setScaleX(1.0f);
            ivPraise.setScaleY(1.0f);
        }
        WorksListBean data = (WorksListBean) adapter.getData().get(position);
        // worksType 1 opens the detail screen; any other type needs a video view with a non-empty
        // file, otherwise the tap does nothing.
        if (data.getWorksType() == 1) {
            // The item's ivItem image is the shared element for the screen transition.
            openWorkDetail(view.findViewById(R.id.ivItem),position, data);
        } else {
            if (data.getCmsWorksVideoView() != null && !TextUtils.isEmpty(data.getCmsWorksVideoView().getFile())) {
                // The video screen takes a list, so the single work is wrapped in a one-item list.
                ArrayList<WorksListBean> t = new ArrayList<>();
                t.add(data);
                openVideoList(view.findViewById(R.id.ivItem),position, t);
            }
        }
    }

    /**
     * The fast-click check is keyed on the banner view rather than the tapped page;
     * BannerJumpUtils then picks the destination from the banner data.
     */
    private void onBannerClick(BannerBean.AppBannerViewsBean data, int position) {
        if (ClickFilterUtils.isFastClick(banner)){
            return;
        }
        BannerJumpUtils.jumpByBanner(activity,data);
    }

    /**
     * A null or empty banner list hides the whole banner frame; otherwise a new adapter is built
     * from the list and the banner is started. The indicator frame shows only with two or more
     * banners, so a single banner is shown with its indicator frame hidden.
     */
    private void showBanner(BannerBean data) {
        if (data.getAppBannerViews() != null && data.getAppBannerViews().size() > 0) {
            // Indicator size, spacing and radius and the corner rounding are given in dp and
            // converted to pixels; the loop time passed is 3000.
            banner.setAdapter(new ViewsBannerAdapter(data.getAppBannerViews()))
                    .setLoopTime(3000)
                    .setIndicator(indicator, false)
                    .setIndicatorHeight(DensityUtils2.dp2px(activity, 5))
                    .setIndicatorWidth(DensityUtils2.dp2px(activity, 5), DensityUtils2.dp2px(activity, 5))
                    .setIndicatorSelectedColor(ContextCompat.getColor(activity,R.color.white))
                    .setIndicatorNormalColor(ContextCompat.getColor(activity,R.color.gray_8b8b8d))
                    .setIndicatorRadius(DensityUtils2.dp2px(activity, 50))
                    .setIndicatorSpace(DensityUtils2.dp2px(activity, 5))
                    .setBannerRound(DensityUtils2.dp2px(activity, 10))
                    .setOnBannerListener((OnBannerListener<BannerBean.AppBannerViewsBean>) (data1, position) -> onBannerClick(data1, position))
                    .start();
            if (data.getAppBannerViews() != null && data.getAppBannerViews().size() > 1) {
                indicatorFL.setVisibility(View.VISIBLE);
            } else {
                indicatorFL.setVisibility(View.GONE);
            }
            bannerFl.setVisibility(View.VISIBLE);
        } else {
            bannerFl.setVisibility(View.GONE);
        }
    }

    /**
     * Gives the tapped view a transition name built from the position. For example, position 2
     * gives "channel_work_2". The same string is passed as INTENT_TITLE along with the work's id,
     * picture, width and height. The detail screen is then started with a shared element animation
     * from that view.
     */
    private void openWorkDetail(View view, int position, WorksListBean data) {
        String transitionName = "channel_work_" + position;
        view.setTransitionName(transitionName);
        ActivityOptionsCompat options = ActivityOptionsCompat.makeSceneTransitionAnimation(activity, view, transitionName);
        Intent intent = new Intent(activity, WorkDetailActivity.class);
        Bundle bundle = new Bundle();
        bundle.putLong("INTENT_ID", data.getWorksId());
        bundle.putString("INTENT_TITLE", transitionName);
        bundle.putString("INTENT_WATCHIMAGE", data.getPicture());
        bundle.putBoolean("AVATOR_FINISH", false);
        bundle.putInt("INTENT_POSITION", position);
        bundle.putInt("INTENT_WATCHIMAGE_POS", 1);
        bundle.putInt("INTENT_HEIGHT", data.getHeight());
        bundle.putInt("INTENT_WIDTH", data.getWidth());
        intent.putExtras(bundle);
        ContextCompat.startActivity(activity, intent, options.toBundle());
    }

    /**
     * Uses the same transition setup as openWorkDetail, but sends the serialized work list under
     * VIDEO_DATA and no work id.
     */
    private void openVideoList(View view, int position, ArrayList<WorksListBean> data) {
        String transitionName = "channel_work_" + position;
        view.setTransitionName(transitionName);
        ActivityOptionsCompat options = ActivityOptionsCompat.makeSceneTransitionAnimation(activity, view, transitionName);
        Intent intent = new Intent(activity, VideoListActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("INTENT_TITLE", transitionName);
        bundle.putSerializable("VIDEO_DATA", data);
        intent.putExtras(bundle);
        ContextCompat.startActivity(activity, intent, options.toBundle());
    }

    @Override
    public void onFirstLoad() {
        // Scrolls to the top and triggers the refresh listener, which runs loadHomeData.
        scrollView.scrollTo(0,0);
        refreshLayout.autoRefresh();
    }

    @Override
    public void onDataReady() {
        // Animates the scroll view back to the top whenever this is called.
        scrollView.smoothScrollTo(0, 0);
    }

    /**
     * Dispatches on the request path in method. Responses that fail checkSuccess are dropped, and
     * only works responses change the refresh and network error state.
     */
    @Override
    public void onData(String method, BaseObjectBean data, Object tag) {
        switch (method) {
            case "appBanner/findBannerByPosition":
                if (checkSuccess(data)) {
                    showBanner((BannerBean) data.getData());
                }
                break;
            case "cmsChannel/findChannelList":
                if (checkSuccess(data)) {
                    ChannelBean channelBean = (ChannelBean) data.getData();
                    // A missing list keeps the previous channels, and the sections keep what they
                    // show.
                    if (channelBean.getCmsChannelViewList() != null) {
                        List<ChannelBean.CmsChannelViewListBean> cmsChannelViewList = channelBean.getCmsChannelViewList();
                        channelList.clear();
                        channelList.addAll(cmsChannelViewList);
                        bindChannels();
                    }
                }
                break;
            case "cmsChannel/findWorksByChannelHot":
            // Both works paths share one handler; tag carries the channel id, which selects the
            // section.
            case "cmsWorks/pageWorks":
                if (checkSuccess(data)) {
                    PageInfo pageInfo = (PageInfo) data.getData();
                    if (pageInfo!=null && pageInfo.getPageInfo()!=null){
                        // Any successful works response with page info clears firstLoad, so later
                        // onResume calls stop repeating the requests.
                        firstLoad = false;
                        PageInfo.PageInfoBean pageInfoBean = pageInfo.getPageInfo();
                        if (pageInfoBean.getList()!=null){
                            List<WorksListBean> dataList = pageInfoBean.getList();
                            // Caps the list at four items for sections 1, 3 and 4; with the page
                            // size of 5 used in bindChannels, a full page of 5 becomes the first
                            // 4.
                            if (pageInfo.getPageInfo().getList().size() > 4){
                                dataList = pageInfo.getPageInfo().getList().subList(0,4);
                            }
                            // Unboxes the tag as a Long and compares it with the channel ids at
                            // indexes 0, 1, 2 and 3 in that order; the first match wins.
                            long channelId = (Long)tag;
                            if (channelId == channelList.get(0).getChannelId()){//今天吃什么
                                channelAdapter1.replaceData(dataList);
                            }else if (channelId == channelList.get(1).getChannelId()){
                                // The horizontal row takes the uncapped list, up to the 5
                                // requested.
                                channelAdapter2.replaceData(pageInfo.getPageInfo().getList());
                            }else if (channelId == channelList.get(2).getChannelId()){
                                praiseAdapter.replaceData(dataList);
                            }else if (channelId == channelList.get(3).getChannelId()){
                                if (dataList.size()>0){
                                    // The first work becomes the bottom feature; its picture,
                                    // favorite state, favorite count and name fill the bottom
                                    // views.
                                    bottomWork = dataList.get(0);
                                    // Loads the picture with a white placeholder and passes a
                                    // query string to the loader along with it.
                                    ImageLoader.create(activity).loadImageWithPlaceholder(
                                            bottomWork.getPicture(),
                                            ivBottomItem,
                                            R.color.white,
                                            "?x-oss-process=image/resize,p_80");
                                    ivBottomPraise.setSelected(bottomWork.isFavoriteWorks());
                                    tvBottomPraise.setText(String.valueOf(bottomWork.getFavNum()));
                                    tvBottomTitle.setText(StringUtils.nullToEmpty(bottomWork.getCnName()));
                                    List<WorksListBean> allDatas = null;
                                    // With three or four items, subList(1, size) gives every item
                                    // after the first to the grid. With two items,
                                    // item 1 is copied into a new list. With one item the grid is
                                    // left as it was.
                                    if (dataList.size()>2){
                                        allDatas = dataList.subList(1,dataList.size());
                                    }else if (dataList.size() == 2){
                                        allDatas = new ArrayList<>();
                                        allDatas.add(dataList.get(1));
                                    }
                                    if (allDatas!=null){
                                        channelAdapter4.replaceData(allDatas);
                                    }
                                }
                            }
                        }
                    }
                    // A successful works response hides the network error layout and turns refresh
                    // back on.
                    hideNetworkError();
                    setRefreshEnabled(refreshLayout,true);
                } else {
                    // A failed works response turns refresh off through setRefreshEnabled.
                    setRefreshEnabled(refreshLayout,false);
                }
                break;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // While firstLoad is still set, each resume repeats the same banner and channel requests
        // as loadHomeData; firstLoad stays set until a works response succeeds.
        if (firstLoad){
            presenter.fetchBanners(2,1,100);
            presenter.loadChannelList();
        }
    }

    /**
     * Bound only to the bottom image. It opens bottomWork the same way onItemClick opens a grid
     * item, with position 0 in the transition name.
     */
    @OnClick(R.id.ivBottomItem)
    public void onViewClicked(View view) {
        if (ClickFilterUtils.isFastClick(view)){
            return;
        }
        switch (view.getId()) {
            case R.id.ivBottomItem:
                if (bottomWork != null) {
                    if (bottomWork.getWorksType() == 1) {
                        openWorkDetail(view,0, bottomWork);
                    } else {
                        if (bottomWork.getCmsWorksVideoView() != null && !TextUtils.isEmpty(bottomWork.getCmsWorksVideoView().getFile())) {
                            ArrayList<WorksListBean> t = new ArrayList<>();
                            t.add(bottomWork);
                            openVideoList(view,0, t);
                        }
                    }
                }
                break;
        }
    }

    /**
     * Each channel header carries its section index as a string tag. Tag "0" opens
     * TodayEatActivity and any other index opens ChannelDetailActivity, both with the channel id
     * under INTENT_SKIP_DATA.
     */
    @OnClick({R.id.rlChannel1, R.id.rlChannel2, R.id.rlChannel3, R.id.rlChannel4})
    public void onClick(View view) {
        if (ClickFilterUtils.isFastClick(view)){
            return;
        }
        // The tag must be a numeric string, or parseInt throws NumberFormatException.
        int position = Integer.parseInt((String) view.getTag());
        // Headers past the loaded channels are ignored; for example, with two channels a tap on
        // tag "3" does nothing.
        if (position < channelList.size()) {
            if (position==0){
                Intent intent = new Intent(activity, TodayEatActivity.class);
                intent.putExtra("INTENT_SKIP_DATA",channelList.get(position).getChannelId());
                activity.startActivity(intent);
            }else {
                Intent intent = new Intent(activity, ChannelDetailActivity.class);
                intent.putExtra("INTENT_SKIP_DATA",channelList.get(position).getChannelId());
                activity.startActivity(intent);
            }
        }
    }

    /**
     * Replaces, in each adapter, the first item whose worksId matches the posted work. Adapters
     * not yet created are skipped, and lists with no match are left unchanged.
     */
    @Subscribe
    public void onEvent(WorksListBean t){
        if (praiseAdapter!=null){
            List<WorksListBean> datas = praiseAdapter.getData();
            for (int i = 0; i < datas.size(); i++) {
               WorksListBean d = datas.get(i);
                if (t.getWorksId() == d.getWorksId()){
                    d = t;
                    // The praise list is changed in place and its row refreshed with the "refresh"
                    // payload, while the other adapters are updated through setData.
                    datas.set(i,d);
                    praiseAdapter.refreshNotifyItemChanged(i,"refresh");
                    break;
                }
            }
        }
        if (channelAdapter1!=null){
            List<WorksListBean> datas = channelAdapter1.getData();
            for (int i = 0; i < datas.size(); i++) {
                WorksListBean d = datas.get(i);
                if (t.getWorksId() == d.getWorksId()){
                    d = t;
                    channelAdapter1.setData(i,d);
                    break;
                }
            }
        }
        if (channelAdapter2!=null){
            List<WorksListBean> datas = channelAdapter2.getData();
            for (int i = 0; i < datas.size(); i++) {
                WorksListBean d = datas.get(i);
                if (t.getWorksId() == d.getWorksId()){
                    d = t;
                    channelAdapter2.setData(i,d);
                    break;
                }
            }
        }
        // Only the fourth section's grid is searched; bottomWork and the bottom views keep their
        // old values.
        if (channelAdapter4!=null){
            List<WorksListBean> datas = channelAdapter4.getData();
            for (int i = 0; i < datas.size(); i++) {
                WorksListBean d = datas.get(i);
                if (t.getWorksId() == d.getWorksId()){
                    d = t;
                    channelAdapter4.setData(i,d);
                    break;
                }
            }
        }
    }
}

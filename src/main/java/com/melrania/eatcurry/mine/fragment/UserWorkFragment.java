/*
 * Shows a two-column staggered grid of one user's works, either the works they published or the
 * works they liked, paged through ApiRequestPresenter, with a local draft from LitePal shown first
 * when there is one. readArguments sets praiseMode and userId before initViews builds the list,
 * and onResume starts the first load for as long as firstLoad stays true. Refresh and load-more
 * change page before each request, and onData then replaces or appends rows, adds the draft on
 * page 1 and removes a deleted work. EventBus events reload the list, swap one changed work, or
 * sync the draft row. The code reads worksList as the adapter's rows.
 */
package com.melrania.eatcurry.mine.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityOptionsCompat;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import butterknife.BindView;

import app.api.ApiCallback;
import app.api.ApiRequestPresenter;
import app.ui.base.PresenterBaseFragment;
import app.util.ClickFilterUtils;
import app.util.DensityUtils2;
import app.util.EventBusUtils;
import app.util.UserSession;
import app.ui.decoration.SpaceItemDecoration;
import app.ui.dialog.LoadingDialogManager;
import app.ui.stackcard.switchmap.EmptyViewHelper;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.melrania.eatcurry.R;
import com.melrania.eatcurry.bean.BaseObjectBean;
import com.melrania.eatcurry.bean.PageInfo;
import com.melrania.eatcurry.bean.WorksListBean;
import com.melrania.eatcurry.bean.event.TabChangeEvent;
import com.melrania.eatcurry.bean.event.WorkShowClickEvent;
import com.melrania.eatcurry.bean.shop.MallSpuThirdViewBean;
import com.melrania.eatcurry.bean.work.LocalMediaCustom;
import com.melrania.eatcurry.mine.adapter.UserWorksAdapter;
import com.melrania.eatcurry.system.database.WorkDraftBean;
import com.melrania.eatcurry.view.popup.WorkDeletePopup;
import com.melrania.eatcurry.work.activity.LinkGoodsActivity;
import com.melrania.eatcurry.work.activity.VideoListActivity;
import com.melrania.eatcurry.work.activity.WorkDetailActivity;
import com.melrania.eatcurry.work.activity.WorkReleaseActivity;
import com.luck.picture.lib.tools.SPUtils;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.litepal.LitePal;

public class UserWorkFragment extends PresenterBaseFragment<ApiRequestPresenter> implements ApiCallback {

    @BindView(R.id.refreshLayout)
    public SmartRefreshLayout refreshLayout;
    @BindView(R.id.worksRecycler)
    public RecyclerView worksRecycler;
    @BindView(R.id.tvContentCount)
    public TextView tvContentCount;

    private UserWorksAdapter adapter;
    private ArrayList<WorksListBean> worksList;
    /**
     * Row built from the local draft by loadDraft, or null when no draft is stored. Its cnNameCopy
     * is set to a non-empty value, which is how other code tells the draft row apart, and it is
     * kept at index 0.
     */
    private WorksListBean draftWorks;

    /**
     * Taken from the last page reply and handed to the video list screen along with the paging
     * state.
     */
    private boolean hasNextPage;
    private int deletePosition;
    /**
     * The server work whose delete is in flight; the delete reply matches rows by this work's id.
     */
    private WorksListBean deleteWorks;
    /**
     * True from onLoadMore until the reply or an error, so that showError only rolls back page for
     * a failed load-more.
     */
    private boolean loadingMore;
    // 是否时喜欢的视频点赞模式: 0-用户作品 1-我喜欢的
    private int praiseMode;
    // 拉取视频是身份ID -1-当前登录用户
    private long userId;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_user_work;
    }

    @Override
    public boolean usesNetworkErrorLayout() {
        return true;
    }

    /**
     * hasNextPage starts as true so the first load is treated as pageable.
     */
    public UserWorkFragment() {
        worksList = new ArrayList<>();
        hasNextPage = true;
        deletePosition = 0;
    }

    @Override
    public void initViews() {
        EventBusUtils.register(this);
        presenter = new ApiRequestPresenter();
        presenter.attachView(this);
        // Only the published-works mode shows a draft row; the liked mode never reads the draft
        // tables.
        if (praiseMode == 0) {
            loadDraft();
        }
        initRecycler();
    }

    /**
     * Reads the first stored draft and the first stored media. It turns them into a row typed 2
     * for a video draft or 1 for an image draft, with the logged-in user's avatar and name. The
     * cover uses the compressed path when there is one, else the real path, and stays unset when
     * no media is stored. It only sets draftWorks; callers put it into the list.
     */
    private void loadDraft() {
        WorkDraftBean draft = LitePal.findFirst(WorkDraftBean.class);
        if (draft != null) {
            LocalMediaCustom media = LitePal.findFirst(LocalMediaCustom.class);
            draftWorks = new WorksListBean();
            draftWorks.setWorksType(draft.isVideo() ? 2 : 1);
            draftWorks.setHeadImage(UserSession.getHeadImage());
            draftWorks.setNickName(UserSession.getNickName());
            draftWorks.setFavNum(0);
            draftWorks.setFavoriteWorks(false);
            draftWorks.setCnName(draft.getTitle());
            // This non-empty marker is what openWorkItem, showDeleteDialog, onData and the
            // draft-cache event check to find the draft row.
            draftWorks.setCnNameCopy("draft");
            draftWorks.setDescription(draft.getContent());
            if (media != null) {
                if (!TextUtils.isEmpty(media.getCompressPath())) {
                    draftWorks.setPicture(media.getCompressPath());
                } else {
                    draftWorks.setPicture(media.getRealPath());
                }
            }
        } else {
            draftWorks = null;
        }
    }

    private void initRecycler() {
        refreshLayout.setDragRate(0.4f);
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {

            @Override
            public void onRefresh(@NonNull RefreshLayout layout) {
                // A page-1 reply replaces all rows in onData, so a refresh drops appended pages.
                page = 1;
                if (praiseMode == 1) {
                    presenter.loadLikedWorks(userId, page, pageSize);
                } else {
                    presenter.loadWorksList(userId, page, pageSize);
                    refreshLayout.setEnableLoadMore(true);
                }
            }

            @Override
            public void onLoadMore(@NonNull RefreshLayout layout) {
                // page is raised before the request and lowered again on failure, for example 3
                // becomes 4, and an error brings it back to 3.
                page++;
                loadingMore = true;
                if (praiseMode == 1) {
                    presenter.loadLikedWorks(userId, page, pageSize);
                } else {
                    presenter.loadWorksList(userId, page, pageSize);
                    refreshLayout.setEnableLoadMore(true);
                }
            }
        });

        // 内容列表
        StaggeredGridLayoutManager layoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        worksRecycler.setLayoutManager(layoutManager);
        worksRecycler.setItemAnimator(null);
        // 内容间距
        SpaceItemDecoration decoration = new SpaceItemDecoration(DensityUtils2.dp2px(activity, 5.0f));
        decoration.setIncludeEdge(true);
        decoration.setIncludeTop(true);
        worksRecycler.addItemDecoration(decoration);

        // 列表数据
        adapter = new UserWorksAdapter(worksList, userId == -1 && praiseMode != 1, 35);
        adapter.bindToRecyclerView(worksRecycler);
        // Taps on a row or on any child view both go to openWorkItem, and long presses on either
        // go to showDeleteDialog.
        adapter.setOnItemClickListener(this::onItemClick);
        adapter.setOnItemChildClickListener(this::onItemChildClick);
        adapter.setOnItemLongClickListener(this::onItemLongClick);
        adapter.setOnItemChildLongClickListener(this::onItemChildLongClick);
    }

    private void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        openWorkItem(view, position);
    }

    private void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        openWorkItem(view, position);
    }

    private boolean onItemLongClick(BaseQuickAdapter adapter, View view, int position) {
        showDeleteDialog(view, position);
        // Returning true consumes the long press, so no plain click follows it.
        return true;
    }

    private boolean onItemChildLongClick(BaseQuickAdapter adapter, View view, int position) {
        showDeleteDialog(view, position);
        return true;
    }

    /**
     * A non-empty cnNameCopy at row 0 marks the draft, which reopens the release screen. Image
     * works open the detail screen. A video work opens the video pager only when it has a file;
     * otherwise the tap does nothing.
     */
    private void openWorkItem(View view, int position) {
        if (ClickFilterUtils.isFastClick(view))
            return;

        WorksListBean work = worksList.get(position);
        if (!TextUtils.isEmpty(work.getCnNameCopy()) && position == 0) {
            // 草稿箱作品
            WorkReleaseActivity.startNew(activity);
            return;
        }

        // 作品列表所属的用户ID
        long myId = userId == -1 ? UserSession.getUserId() : userId;
        if (work.getWorksType() == 1) {
            // 图片作品
            openWorkDetail(view, position, work, myId == work.getUserId());

        } else {
            // 视频作品
            if (work.getCmsWorksVideoView() != null && !TextUtils.isEmpty(work.getCmsWorksVideoView().getFile())) {
                // 过滤掉图片
                ArrayList<WorksListBean> videoList = new ArrayList<>();
                // 主动点击视频所在列表中的位置
                int clickIndex = 0;
                // Builds the pager list from every non-image row in order and records where the
                // tapped work lands. For example, rows [image, video A, image, video B] with B
                // tapped give [A, B] and clickIndex 1.
                for (WorksListBean w : worksList) {
                    if (w.getWorksType() == 1)
                        continue;

                    if (w.getWorksId() == work.getWorksId())
                        clickIndex = videoList.size();

                    videoList.add(w);
                }

                openVideoList(view, position, videoList, clickIndex, myId == work.getUserId());
            }
        }
    }

    private void showDeleteDialog(View view, int position) {
        if (ClickFilterUtils.isFastClick(view))
            return;

        // 不是自己不能删除,喜欢作品也不能删除
        if (userId != -1 || praiseMode == 1)
            return;

        // The delete reply arrives later in onData and carries no position; it removes the row
        // of deleteWorks, found by its works id.
        deletePosition = position;
        // The popup callbacks capture this work, so later list changes do not change which work
        // they act on.
        WorksListBean work = worksList.get(position);
        WorkDeletePopup popup = new WorkDeletePopup(activity, new WorkDeletePopup.OnWorkDeleteListener() {
            @Override
            public void onDelete() {
                // A server work is deleted by request and removed when the reply comes. The draft
                // row is removed at once at index 0, and its draft, media and linked-goods tables
                // are cleared.
                if (TextUtils.isEmpty(work.getCnNameCopy())) {
                    deleteWorks = work;
                    presenter.deleteWorks(work.getWorksId(), work.getChannelId());

                } else {
                    adapter.remove(0);
                    draftWorks = null;
                    LitePal.deleteAll(WorkDraftBean.class);
                    LitePal.deleteAll(LocalMediaCustom.class);
                    LitePal.deleteAll(MallSpuThirdViewBean.class);
                }
            }

            @Override
            public void onUpdate() {
                // Opens the goods-link screen for this work's id.
                Intent intent = new Intent(activity, LinkGoodsActivity.class);
                intent.putExtra("INTENT_ID", work.getWorksId());
                activity.startActivity(intent);
            }
        }, TextUtils.isEmpty(work.getCnNameCopy()));
        popup.showPopupWindow();
    }

    private void openWorkDetail(View view, int position, WorksListBean item, boolean myself) {
        // The same key is set as the cover's transition name and sent as INTENT_TITLE, so the
        // detail screen can match the shared element. It needs an iv_cover view inside the tapped
        // view.
        String imgKey = "user_work_" + position;
        ImageView image = view.findViewById(R.id.iv_cover);
        image.setTransitionName(imgKey);
        ActivityOptionsCompat options = ActivityOptionsCompat.makeSceneTransitionAnimation(activity, image, imgKey);

        Intent intent = new Intent(activity, WorkDetailActivity.class);
        Bundle bundle = new Bundle();
        bundle.putLong("INTENT_ID", item.getWorksId());
        bundle.putString("INTENT_TITLE", imgKey);
        bundle.putString("INTENT_WATCHIMAGE", item.getPicture());
        bundle.putBoolean("AVATOR_FINISH", myself);
        bundle.putInt("INTENT_POSITION", position);
        bundle.putInt("INTENT_WATCHIMAGE_POS", 1);
        bundle.putInt("INTENT_HEIGHT", item.getHeight());
        bundle.putInt("INTENT_WIDTH", item.getWidth());
        intent.putExtras(bundle);
        ContextCompat.startActivity(activity, intent, options.toBundle());
    }

    private void openVideoList(View view, int position, ArrayList<WorksListBean> workList, int listIndex, boolean myself) {
        String imgKey = "user_work_" + position;
        ImageView image = view.findViewById(R.id.iv_cover);
        image.setTransitionName(imgKey);

        // 传递的信息
        WorkShowClickEvent clickEvent = new WorkShowClickEvent(false, myself, 0L);
        clickEvent.setIndex(listIndex);
        clickEvent.setShowTime(true);
        // Carries page, pageSize, praiseMode, userId and hasNextPage so the video screen can keep
        // paging the same list.
        clickEvent.setPresenterInfo(new WorkShowClickEvent.DataPresenterInfo(page, pageSize, praiseMode, userId, hasNextPage));

        ActivityOptionsCompat options = ActivityOptionsCompat.makeSceneTransitionAnimation(activity, image, imgKey);
        Intent intent = new Intent(activity, VideoListActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("INTENT_TITLE", imgKey);
        // The filtered video list and listIndex go together, so the pager opens on the tapped
        // video.
        bundle.putSerializable("VIDEO_DATA", workList);
        bundle.putSerializable("CLICK_EVENT", clickEvent);
        intent.putExtras(bundle);
        ContextCompat.startActivity(activity, intent, options.toBundle());
    }

    @Override
    public void showError(String url, Throwable e) {
        dismissLoading();
        // url is the error message, not the request path, so only a pending load-more rolls back.
        if (loadingMore && page > 1) {
            page--;
        }
        loadingMore = false;
        // The pull-to-refresh state goes to false on error and back to true after a successful
        // list reply.
        setRefreshEnabled(refreshLayout, false);
    }

    @Override
    public void dismissLoading() {
        LoadingDialogManager.dismissLoadingDelayed();
    }

    @Override
    public void showLoading() {
        LoadingDialogManager.showLoading((AppCompatActivity) activity);
    }

    /**
     * All four list endpoints share one path whatever mode made the request. A successful reply
     * clears firstLoad, which stops onResume from loading again.
     */
    @Override
    public void onData(String url, BaseObjectBean dataBean, Object param) {
        switch (url) {

            case "cmsWorks/findByUserLike":
            case "cmsWorks/findByUser":
            case "cmsWorks/findByMe":
            case "cmsWorks/findByMeLike":
                loadingMore = false;
                if (checkSuccess(dataBean)) {
                    firstLoad = false;
                    PageInfo pageInfo = (PageInfo) dataBean.getData();
                    if (pageInfo != null && pageInfo.getPageInfo() != null) {
                        PageInfo.PageInfoBean infoBean = pageInfo.getPageInfo();
                        hasNextPage = infoBean.isHasNextPage();
                        if (!hasNextPage) {
                            refreshLayout.finishLoadMoreWithNoMoreData();
                        }
                        List<WorksListBean> rows = infoBean.getList();
                        if (page == 1) {
                            // 第一页数据要加入草稿箱的作品
                            if (draftWorks != null) {
                                // The draft goes into the reply's own list before it replaces the
                                // rows, so it always leads page 1.
                                rows.add(0, draftWorks);
                            }
                            adapter.replaceData(rows);
                        } else {
                            // Later pages are appended as they come, and the draft is not added
                            // again.
                            adapter.addData(rows);
                        }
                        if (praiseMode == 1) {
                            EmptyViewHelper.setEmptyView(activity, R.mipmap.icon_nodata_content, "还没有喜欢的作品", true, adapter);
                        } else {
                            if (userId == -1) {
                                // 保存到sp 已发布的作品
                                SPUtils.getInstance().put("SP_HAS_WORKS", infoBean.getTotal() <= 0 ? false : true);
                                EventBusUtils.post("EVENT_MINE_WORK_TO_RELEASE");
                            } else {
                                EmptyViewHelper.setEmptyView(activity, R.mipmap.icon_nodata_works, "TA还没有发布过任何作品", true, adapter);
                            }

                            // When even the first page leaves the list empty, load-more is
                            // switched off for the works mode.
                            if (worksList.isEmpty()) {
                                refreshLayout.setEnableLoadMore(false);
                            }
                        }
                    }
                    hideNetworkError();
                    setRefreshEnabled(refreshLayout, true);

                } else {
                    // A failed reply undoes the page raise, but never below page 1.
                    if (page > 1) {
                        page--;
                    }
                    setRefreshEnabled(refreshLayout, false);
                }
                break;

            case "cmsWorks/delete":
                if (checkSuccess(dataBean)) {
                    // The delete event is posted before the local row is removed.
                    EventBusUtils.post("EVENT_REFRESH_WORK_DELETE");

                    if (deleteWorks != null) {
                        for (int i = 0; i < worksList.size(); i++) {
                            WorksListBean w = worksList.get(i);
                            // Rows with a non-empty cnNameCopy are skipped, so only a server work
                            // with the same id is removed; only the first match goes.
                            if (TextUtils.isEmpty(w.getCnNameCopy()) && w.getWorksId() == deleteWorks.getWorksId()) {
                                adapter.remove(i);
                                break;
                            }
                        }
                    }
                }
                break;
        }
    }

    /**
     * Negative counts show as 0, for example -2 shows as the label followed by 0. The label
     * depends on praiseMode, and nothing happens while the view is unbound.
     */
    public void updateCount(int count) {
        String content;
        if (count < 0)
            count = 0;

        if (praiseMode == 1) {
            content = "喜欢 · " + count;
        } else {
            content = "作品 · " + count;
        }

        if (tvContentCount != null) {
            tvContentCount.setText(content);
        }
    }

    @Override
    public void readArguments(Bundle bundle) {
        // A missing userId gives -1, which every other method reads as the logged-in user.
        praiseMode = bundle.getInt("isPraiseWorks", 0);
        userId = bundle.getLong("INTENT_USER_ID", -1);
    }

    @Subscribe
    public void onEvent(TabChangeEvent event) {
        // Acts only after a successful first load, and only for the own-works list on tab 3, child
        // tab 0, where it reloads from page 1.
        if (!firstLoad && event.getTab() == 3) {
            // 刷新自己的作品列表
            int subIndex = event.getChildTab();
            if (subIndex == 0) {
                if (userId == -1 && praiseMode != 1) {
                    page = 1;
                    presenter.loadWorksList(userId, page, pageSize);
                }
            }
        }
    }

    @Subscribe
    public void onNotifyAdapter(WorksListBean works) {
        // 本地刷新列表中对应的作品
        for (int i = 0; i < worksList.size(); i++) {
            WorksListBean w = worksList.get(i);
            // Replaces the first row with the same work id and redraws it; when no row matches,
            // nothing changes.
            if (w.getWorksId() == works.getWorksId()) {
                worksList.set(i, works);
                adapter.refreshNotifyItemChanged(i);
                break;
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        // firstLoad is cleared only by a successful list reply, so each resume retries until one
        // arrives.
        if (firstLoad) {
            if (praiseMode == 1) {
                presenter.loadLikedWorks(userId, page, pageSize);
            } else {
                presenter.loadWorksList(userId, page, pageSize);
                refreshLayout.setEnableLoadMore(true);
            }
        }
    }

    @Subscribe
    public void onEvent(String event) {
        if (TextUtils.equals(event, "EVENTBUS_LOGIN_SUCCESS")) {
            // After login the list is cleared and firstLoad and page are reset, so the next resume
            // loads page 1 again.
            firstLoad = true;
            page = 1;
            if (adapter != null)
                adapter.replaceData(new ArrayList<>());

        } else if (TextUtils.equals(event, "EVENT_DRAFT_CACHE")) {
            // 草稿箱的变化,及时更新作品列表中草稿箱的显示
            if (praiseMode == 0) {
                // Keeps row 0 in step with the stored draft. It overwrites an existing draft row,
                // inserts one at the top, or removes the draft row when the draft is gone.
                loadDraft();
                if (draftWorks != null) {
                    if (worksList.size() > 0 && !TextUtils.isEmpty(worksList.get(0).getCnNameCopy())) {
                        adapter.setData(0, draftWorks);
                    } else {
                        adapter.addData(0, draftWorks);
                    }
                } else {
                    if (worksList.size() > 0 && !TextUtils.isEmpty(worksList.get(0).getCnNameCopy())) {
                        adapter.remove(0);
                    }
                }
            }
        }
    }
}

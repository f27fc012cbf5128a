/*
 * Shows a paged list of fans fetched with getFriendList for the uid in the "friend_uid" extra,
 * with pull-to-refresh, load-more, opening a profile, and follow or unfollow from each row.
 * pageIndex is shared across these paths. Refresh resets it to 1, load-more raises it before
 * requesting, and a failure lowers it again so the next load-more asks for the same page.
 * onRequestSuccess replaces the rows on page 1 and appends them on later pages. A follow tap
 * records the row in clickedPosition, and a successful "user/follow" response changes that row's
 * followType from 2 or 5 to 4, or from 1 or 4 to 5.
 */
package com.melrania.eatcurry.view.activity.mine;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.melrania.eatcurry.R;
import com.melrania.eatcurry.adapter.mine.MineFansAdapter;
import com.melrania.eatcurry.bean.BaseObjectBean;
import com.melrania.eatcurry.bean.BaseTitleBean;
import com.melrania.eatcurry.bean.mine.MineAttentionBean;
import com.melrania.eatcurry.bean.mine.MineAttentionListBean;
import com.melrania.eatcurry.view.activity.UserHomepageActivity;
import com.melrania.eatcurry.view.widget.refresh.TryCatchLinearlayoutManager;
import com.kongzue.dialog.v3.MessageDialog;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;

import java.util.ArrayList;
import java.util.List;

import app.ui.base.PresenterActivity;
import app.ui.base.BaseView;
import app.ui.decoration.DividerHelper;
import app.common.core.presenter.UserPresenter;
import app.ui.stackcard.switchmap.EmptyViewHelper;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

/**
 * 粉丝界面
 */
public class MineFansActivity extends PresenterActivity<UserPresenter> implements BaseView.DataCallback {
    @BindView(R.id.back_img)
    public ImageView mBackImg;
    @BindView(R.id.title_center)
    public TextView mTitleCenter;
    @BindView(R.id.tab_rl)
    public RelativeLayout mTabRl;
    @BindView(R.id.rv_mine_concern)
    public RecyclerView mRvMineConcern;
    @BindView(R.id.srl_mine_concern)
    public SmartRefreshLayout mSrlMineConcern;
    @BindView(R.id.v_common_line)
    public View mVCommonLine;
    /**
     * The same list instance is handed to the adapter in initData; page 1 results clear it and
     * refill it.
     */
    public List<MineAttentionBean> attentionList = new ArrayList<>();
    /**
     * One-based page number of the last page requested.
     */
    public int pageIndex = 1;
    public int pageSize = 10;
    /**
     * Passed unchanged with every list request.
     */
    public int sortType = 1;
    public long friendUid = 0;
    public MineFansAdapter adapter;

    @Override
    public void initListener() {
        super.initListener();
        // 下拉刷新
        mSrlMineConcern.setOnRefreshListener((OnRefreshListener) refreshLayout -> {
            // Clears the rows and redraws before requesting, so old rows are not shown while page
            // 1 loads.
            attentionList.clear();
            adapter.notifyDataSetChanged();
            pageIndex = 1;
            presenter.getFriendList(pageIndex, pageSize, sortType, friendUid);
        });
        // 上拉加载更多
        mSrlMineConcern.setOnLoadMoreListener((OnLoadMoreListener) refreshLayout -> {
            // Raised before the request. showError or a failed response lowers it again, so if
            // page 3 fails, pageIndex returns to 2 and the next load-more asks for 3 again.
            pageIndex = pageIndex +1;
            presenter.getFriendList(pageIndex, pageSize, sortType, friendUid);
        });
        // The adapter must already exist here, so it has to be created in initData before this
        // listener is attached.
        adapter.setOnItemChildClickListener((adapter, view, position) -> {
            // Ignores taps whose position is no longer inside the current list, for example after
            // a refresh has cleared it.
            if (attentionList != null && attentionList.size() > position) {
                switch (view.getId()) {
                    case R.id.tv_attention://关注/取关（取关需要弹窗确认）
                        // Recorded so the "user/follow" response knows which row to update.
                        clickedPosition = position;
                        int goalType = attentionList.get(position).getFollowType();
                        switch (goalType) {
                            case 2:
                            case 5:
                                //直接关注
                                if (attentionList != null) {
                                    // Types 2 and 5 send follow with 1 straight away, with no
                                    // confirmation.
                                    presenter.follow(attentionList.get(position).getId(), 1);
                                }
                                return;
                            case 4:
                            case 1:
                                //取关，弹窗
                                MessageDialog.show(MineFansActivity.this, R.string.str_empty, R.string.str_cancel_follow, R.string.str_confirm, R.string.str_cancel)
                                        .setOkButton((baseDialog, v) -> {
                                                    if (attentionList != null) {
                                                        goalFollowType = attentionList.get(position).getFollowType();
                                                        presenter.follow(attentionList.get(position).getId(), 0);
                                                    }
                                                    return false;
                                                }
                                        );

                            // The dialog case falls through to here, so it also returns without
                            // reaching the profile branch; any other type does nothing.
                            default:
                                return;
                        }
                    case R.id.iv_head:
                    case R.id.tv_name:
                        //跳转用户资料界面
                        UserHomepageActivity.start(MineFansActivity.this,Long.valueOf(attentionList.get(position).getId()));
                        break;
                }
            }

        });
    }
    /**
     * A value of -1 means no follow tap has been made yet; in that case a follow response updates
     * no row.
     */
    public int clickedPosition = -1;

    @Override
    public void initData() {
        // Defaults to 0 when the extra is missing, and that 0 is then sent with every list
        // request.
        friendUid = getIntent().getLongExtra("friend_uid", 0);
        presenter = new UserPresenter();
        presenter.attachView(this);
        presenter.getFriendList(pageIndex, pageSize, sortType, friendUid);
        addStatusBarPaddingWithTitle(mTabRl, mTitleCenter, getString(R.string.str_fans));
        adapter = new MineFansAdapter(R.layout.item_mine_concern, attentionList);
        mRvMineConcern.setLayoutManager(new TryCatchLinearlayoutManager(this, RecyclerView.VERTICAL, false));
        mRvMineConcern.setAdapter(adapter);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void dismissLoading() {

    }

    @Override
    public void showError(String msg, Throwable e) {
        // Only a failed load-more past page 1 is rolled back; a failed refresh keeps pageIndex at
        // 1.
        if (mSrlMineConcern.getState() == RefreshState.Loading && pageIndex > 1) {
            pageIndex = pageIndex - 1;
        }
        finishRefreshing();
        Toast.makeText(this, e.getMessage(), Toast.LENGTH_SHORT).show();
    }

    @OnClick(R.id.back_img)
    public void onViewClicked() {
        closeActivity();
    }

    @Override
    public void onRequestSuccess(String interfaceFlag, BaseObjectBean responseBean) {
        switch (interfaceFlag) {
            case "user/friendList":
                // Called before the success check, so the refresh and load-more indicators stop on
                // both outcomes.
                finishRefreshing();
                if (isSuccess(responseBean)) {
                    MineAttentionListBean data = (MineAttentionListBean) responseBean.getData();
                    if (data != null) {
                        // With no next page, the layout stops offering load-more.
                        if (!data.isHasNextPage()) {
                            mSrlMineConcern.finishLoadMoreWithNoMoreData();
                        }
                        // A total of 0 shows the empty view. Otherwise a divider is added, and
                        // checking the decoration count keeps later pages from stacking extra
                        // dividers.
                        if (data.getTotalSize() == 0) {
                            EmptyViewHelper.setEmptyView(activity, R.mipmap.bear_sleep, "   暂无粉丝", false, adapter);
                        } else {
                            if (mRvMineConcern.getItemDecorationCount() == 0) {
                                mRvMineConcern.addItemDecoration(DividerHelper.createDivider(MineFansActivity.this, R.color.color_F0F0F0, 1.0F));
                            }
                        }
                        List<MineAttentionBean> content = data.getContent();
                        if (content != null && content.size() > 0) {
                            // Page 1 replaces all rows, which also covers a refresh; later pages
                            // are appended through the adapter. Empty content leaves the rows as
                            // they are.
                            if (pageIndex == 1) {
                                attentionList.clear();
                                attentionList.addAll(content);
                                adapter.replaceData(attentionList);
                            } else {
                                adapter.addData(content);
                            }
                        }
                    }
                } else if (pageIndex > 1) {
                    pageIndex = pageIndex - 1;
                }
                break;
            case "user/follow":
                if (isSuccess(responseBean)) {
                    //根据当前点击位置更新对应的关注状态
                    if (clickedPosition != -1) {
                        // Changes 5 or 2 to 4, and 1 or 4 to 5; any other value stays as it is.
                        // The whole list is then redrawn.
                        int followType = attentionList.get(clickedPosition).getFollowType();
                        switch (followType) {
                            case 5:
                            case 2:
                                attentionList.get(clickedPosition).setFollowType(4);
                                break;
                            case 1:
                            case 4:
                                attentionList.get(clickedPosition).setFollowType(5);
                                break;
                        }
                        adapter.notifyDataSetChanged();
                    }
                }
                break;
        }
    }
    /**
     * Set from the row's followType just before an unfollow request.
     */
    public int goalFollowType;

    /**
     * Ends both the refresh state and the load-more state, whichever one started the request.
     */
    private void finishRefreshing() {
        mSrlMineConcern.finishRefresh();
        mSrlMineConcern.finishLoadMore();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_mine_concern;
    }

    @Override
    public BaseTitleBean getTitleBean() {
        // The page lays out its own title bar.
        titleBean.setShow(false);
        return titleBean;
    }

    /**
     * Intent handling and retry do nothing here; initData reads the extra instead.
     */
    @Override
    public void handleIntent(Intent intent) {
    }

    @Override
    public void onRetry() {
    }
}

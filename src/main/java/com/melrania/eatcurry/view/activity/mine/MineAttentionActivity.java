/*
 * Shows a paged list of the users linked to friendUid, which comes from the intent extra
 * "friend_uid", with a follow button on each row. initData attaches the presenter, asks for page 1
 * and builds the adapter. Pull-to-refresh and load-more send further getFriendList requests, and
 * the replies come back through onRequestSuccess or showError, matched by request tag. The page
 * counter is shared by every path: load-more raises it before asking, and a failed request lowers
 * it again. Follow and unfollow go through presenter.follow, and the reply rewrites the followType
 * of the row saved in clickedPosition.
 */
package com.melrania.eatcurry.view.activity.mine;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.melrania.eatcurry.R;
import com.melrania.eatcurry.adapter.mine.MineAttentionAdapter;
import com.melrania.eatcurry.bean.BaseObjectBean;
import com.melrania.eatcurry.bean.BaseTitleBean;
import com.melrania.eatcurry.bean.mine.MineAttentionBean;
import com.melrania.eatcurry.bean.mine.MineAttentionListBean;
import com.melrania.eatcurry.view.activity.UserHomepageActivity;
import com.melrania.eatcurry.view.widget.refresh.TryCatchLinearlayoutManager;
import com.kongzue.dialog.interfaces.OnDialogButtonClickListener;
import com.kongzue.dialog.util.BaseDialog;
import com.kongzue.dialog.v3.MessageDialog;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

import app.ui.base.PresenterActivity;
import app.ui.base.BaseView;
import app.ui.decoration.DividerHelper;
import app.common.core.presenter.UserPresenter;
import app.util.ClickFilterUtils;
import app.ui.stackcard.switchmap.EmptyViewHelper;

/**
 * Implements DataCallback so the presenter attached in initData can hand request results back to
 * this activity.
 */
public class MineAttentionActivity extends PresenterActivity<UserPresenter> implements BaseView.DataCallback {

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
     * Rows shown on screen, handed to the adapter when it is built; a page 1 reply refills it and
     * later pages are appended through the adapter.
     */
    public List<MineAttentionBean> attentionList = new ArrayList<>();
    public MineAttentionAdapter adapter;

    /**
     * Page last asked for, starting at 1; each request asks for pageSize rows.
     */
    public int page = 1;
    public int pageSize = 10;
    // 列表类型
    public int listType = 2;
    // 好友UID
    public long friendUid = 0L;
    /**
     * followType of the row just before a confirmed unfollow, with previousFollowBean holding that
     * row; following the same row object again restores this value instead of the default mapping.
     */
    public int previousFollowType;
    private MineAttentionBean previousFollowBean;
    /**
     * Row index of the last follow-button tap, -1 until one is tapped; the follow reply updates
     * only this row.
     */
    public int clickedPosition = -1;

    /**
     * Uses adapter, which initData creates, so initData must have run before this or
     * setOnItemChildClickListener is called on a null adapter.
     */
    @Override
    public void initListener() {
        super.initListener();
        mSrlMineConcern.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Clearing before the reply arrives leaves the list empty while page 1 loads; the
                // page 1 reply then fills it again.
                attentionList.clear();
                adapter.notifyDataSetChanged();
                page = 1;
                presenter.getFriendList(page, pageSize, listType, friendUid);
            }
        });

        mSrlMineConcern.setOnLoadMoreListener(new OnLoadMoreListener() {

            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // The page is raised before asking; showError or a failed reply lowers it again,
                // so the next load-more asks for the same page.
                page++;
                presenter.getFriendList(page, pageSize, listType, friendUid);
            }
        });

        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {

            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Bails out when the list is null or has no row at the position.
                if (attentionList == null || attentionList.size() <= position) {
                    return;
                }
                // A tap that ClickFilterUtils reports as coming too soon after the previous one is
                // dropped.
                if (ClickFilterUtils.isFastClick(view)) {
                    return;
                }

                switch (view.getId()) {
                    // 进入个人主页
                    case R.id.iv_head:
                    case R.id.tv_name:
                        UserHomepageActivity.start(MineAttentionActivity.this, attentionList.get(position).getId());
                        break;
                    case R.id.tv_attention:
                        // Saved before any request so the follow reply knows which row to update.
                        clickedPosition = position;
                        int followType = attentionList.get(position).getFollowType();
                        // Types 1 and 4 ask for confirmation before unfollowing, types 5 and 2
                        // follow at once, and any other type does nothing.
                        if (followType == 1 || followType == 4) {
                            // 已关注 - 点击 - 弹窗
                            MessageDialog.show(MineAttentionActivity.this, R.string.str_empty, R.string.str_cancel_follow, R.string.str_confirm, R.string.str_cancel)
                                    .setOkButton(new OnDialogButtonClickListener() {
                                        @Override
                                        public boolean onClick(BaseDialog baseDialog, View v) {
                                            if (attentionList != null) {
                                                // Kept for the follow reply: if this same row is
                                                // followed again later, its type goes back to this
                                                // value.
                                                previousFollowType = attentionList.get(position).getFollowType();
                                                previousFollowBean = attentionList.get(position);
                                                // The second argument is 0 on this confirmed path
                                                // and 1 on the immediate path below.
                                                presenter.follow(attentionList.get(position).getId(), 0);
                                            }
                                            return false;
                                        }
                                    });

                        } else if (followType == 5 || followType == 2) {
                            // 未关注 - 点击 - 接口
                            if (attentionList != null) {
                                presenter.follow(attentionList.get(position).getId(), 1);
                            }
                        }
                        break;
                    default:
                        break;
                }
            }
        });
    }

    @Override
    public void initData() {
        // With no extra the uid stays 0.
        friendUid = getIntent().getLongExtra("friend_uid", 0L);
        presenter = new UserPresenter();
        // The presenter is attached before the first request is sent.
        presenter.attachView(this);
        presenter.getFriendList(page, pageSize, listType, friendUid);
        super.addStatusBarPaddingWithTitle(mTabRl, mTitleCenter, getString(R.string.str_attention));
        adapter = new MineAttentionAdapter(R.layout.item_mine_concern, attentionList);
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
        // Stops the refresh and load-more indicators on failure as well as on success. A failed
        // load-more gives its page back, so the next one asks for it again.
        if (mSrlMineConcern != null && mSrlMineConcern.isLoading() && page > 1) {
            page--;
        }
        finishRefresh();
        Toast.makeText(this, e.getMessage(), Toast.LENGTH_SHORT).show();
    }

    @OnClick(R.id.back_img)
    public void onViewClicked() {
        closeActivity();
    }

    @Override
    public void onRequestSuccess(String tag, BaseObjectBean bean) {
        switch (tag) {
            // 获取关注
            case "user/friendList":
                // The indicators stop first, whatever the reply holds.
                finishRefresh();
                if (isSuccess(bean)) {
                    MineAttentionListBean mineAttentionListBean = (MineAttentionListBean) bean.getData();
                    if (mineAttentionListBean != null) {
                        // 没有下一页
                        if (!mineAttentionListBean.isHasNextPage()) {
                            // Tells the refresh layout that no further pages exist, so load-more
                            // stops asking.
                            mSrlMineConcern.finishLoadMoreWithNoMoreData();
                        }
                        // A total of 0 puts the empty view on the adapter. Otherwise a divider is
                        // added, and the count check keeps later pages from adding a second one.
                        if (mineAttentionListBean.getTotalSize() == 0) {
                            EmptyViewHelper.setEmptyView(activity, R.mipmap.bear_sleep, "   暂无关注", false, adapter);
                        } else {
                            if (mRvMineConcern.getItemDecorationCount() == 0) {
                                mRvMineConcern.addItemDecoration(DividerHelper.createDivider(this, R.color.color_F0F0F0, 1.0F));
                            }
                        }

                        List<MineAttentionBean> content = mineAttentionListBean.getContent();
                        // An empty or null content list changes nothing, so a page with no rows
                        // leaves the current rows as they are.
                        if (content != null && content.size() > 0) {
                            // Page 1 replaces the rows, so a first load or refresh keeps no
                            // earlier rows, and later pages append. Example: with pageSize 10,
                            // page 2 adds up to 10 more rows after the first 10.
                            if (page == 1) {
                                attentionList.clear();
                                attentionList.addAll(content);
                                adapter.replaceData(attentionList);
                            } else {
                                adapter.addData(content);
                            }
                        }
                    }
                } else if (page > 1) {
                    page--;
                }
                break;
            // 关注 取消关注
            case "user/follow":
                if (isSuccess(bean)) {
                    // -1 means no follow button was tapped, so there is no row to update.
                    if (clickedPosition != -1) {
                        // Type 1 or 4 becomes 5. Type 5 or 2 takes previousFollowType when this row
                        // is the one unfollowed earlier, else 2 becomes 1 and 5 becomes 4.
                        int followType = attentionList.get(clickedPosition).getFollowType();
                        if (followType == 1 || followType == 4) {
                            // 已关注 - 更改后状态为未关注
                            attentionList.get(clickedPosition).setFollowType(5);
                        } else if (followType == 5 || followType == 2) {
                            // 未关注 - 恢复之前的关注状态
                            if (attentionList.get(clickedPosition) == previousFollowBean) {
                                attentionList.get(clickedPosition).setFollowType(previousFollowType);
                            } else {
                                attentionList.get(clickedPosition).setFollowType(followType == 2 ? 1 : 4);
                            }
                        }
                        // Redraws every row so the changed button state shows.
                        adapter.notifyDataSetChanged();
                    }
                }
                break;
            default:
                break;
        }
    }

    /**
     * 关闭刷新加载
     */
    private void finishRefresh() {
        // Called from both showError and the friend list reply, so each request ends both the
        // refresh and load-more indicators however it finishes.
        if (mSrlMineConcern != null) {
            mSrlMineConcern.finishRefresh();
            mSrlMineConcern.finishLoadMore();
        }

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

    @Override
    public void handleIntent(Intent intent) {
    }

    @Override
    public void onRetry() {
    }
}

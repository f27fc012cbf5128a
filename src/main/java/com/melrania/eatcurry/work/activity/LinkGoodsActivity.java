/*
 * Lets the user pick up to three goods to link to a work, from a paged list that can be searched
 * by keyword. handleIntent reads any goods already chosen and a work id. initData may fetch the
 * goods already bound to that work, then loads page one: the user's own goods when the identity
 * type is above 1, the general search otherwise. onData marks each loaded row whose spuId is in
 * selectedGoods. selectedGoods and selectedCount are the selection state shared by row taps, the
 * removal popup and the server reply. The right-hand button either binds the selection on the
 * server or returns it to the release page.
 */
package com.melrania.eatcurry.work.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.melrania.eatcurry.R;
import com.melrania.eatcurry.bean.BaseObjectBean;
import com.melrania.eatcurry.bean.BaseTitleBean;
import com.melrania.eatcurry.bean.PageInfo;
import com.melrania.eatcurry.bean.shop.MallSpuThirdViewBean;
import com.melrania.eatcurry.bean.shop.WorkLinkGoodBean;
import com.melrania.eatcurry.shop.activity.GoodReleaseActivity;
import com.melrania.eatcurry.view.popup.LinkGoodPopup;
import com.melrania.eatcurry.view.widget.edittext.MediumEditText;
import com.melrania.eatcurry.view.widget.refresh.TryCatchLinearlayoutManager;
import com.melrania.eatcurry.view.widget.textview.MediumTextView;
import com.melrania.eatcurry.work.adapter.LinkGoodsAdapter;
import com.lihang.ShadowLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import app.ui.base.PresenterActivity;
import app.api.ApiRequestPresenter;
import app.api.ApiCallback;
import app.ui.decoration.LinearSpacingDecoration2;
import app.ui.dialog.LoadingDialogManager;
import app.ui.stackcard.switchmap.EmptyViewHelper;
import app.util.ClickFilterUtils;
import app.util.UserSession;
import app.util.ToastUtils;
import com.scwang.smart.refresh.layout.api.RefreshLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * 功能：关联商品
 */
public class LinkGoodsActivity extends PresenterActivity<ApiRequestPresenter> implements ApiCallback {

    @BindView(R.id.tabCardView)
    public ShadowLayout tabCardView;//头部
    @BindView(R.id.tv_right)
    public MediumTextView tvRight;
    @BindView(R.id.editText)
    public MediumEditText editText;//编辑框
    @BindView(R.id.refreshLayout)
    public SmartRefreshLayout refreshLayout;
    @BindView(R.id.recyclerView)
    public RecyclerView recyclerView;
    @BindView(R.id.tvSelectCount)
    public TextView tvSelectCount;//已选数目
    private LinkGoodsAdapter goodsAdapter;
    private String keyword;
    /**
     * Row taps refuse a spuId already present and stop adding at three entries; the same list
     * object is handed to the removal popup and sent on confirm.
     */
    private ArrayList<MallSpuThirdViewBean> selectedGoods = new ArrayList<>();//已选商品
    /**
     * Badge count kept in step with selectedGoods by hand rather than read from its size, so each
     * add or remove must also change it.
     */
    private int selectedCount = 0;

    /**
     * Stays -1 when the intent has no id; then confirming returns the goods to the release page
     * instead of calling the server.
     */
    private long intentId;//作品id

    @Override
    public int getLayoutId() {
        return R.layout.activity_link_goods;
    }

    @Override
    public void handleIntent(Intent intent) {
        // The cast assumes the extra is an ArrayList of these beans; a missing extra gives null,
        // which is replaced below with an empty list so later loops can iterate it.
        selectedGoods = (ArrayList<MallSpuThirdViewBean>) intent.getSerializableExtra("INTENT_LIST");
        intentId = intent.getLongExtra("INTENT_ID", -1);
        if (selectedGoods == null) {
            selectedGoods = new ArrayList<>();
        }
    }

    @Override
    public BaseTitleBean getTitleBean() {
        titleBean.setShow(false);
        return titleBean;
    }

    @Override
    public void showError(String errorMsg, Throwable error) {
        // A failed request closes the loading dialog and passes false to the base-class helper, as
        // onData does when a page reply is not a success.
        dismissLoading();
        setRefreshAndLoadEnabled(refreshLayout, false);
    }

    @Override
    public void onData(String key, BaseObjectBean obj, Object data) {
        // Dispatches on the request path the presenter reports: both page requests feed the list,
        // findSpuByWorks replaces the selection, and updateWorksSpu closes the screen after a
        // successful bind.
        switch (key) {
            case "mallSpuThird/pageByAll":
            case "mallSpuThird/pageByMe":
                if (checkSuccess(obj)) {
                    PageInfo pageInfo1 = (PageInfo) obj.getData();
                    if (pageInfo1 != null && pageInfo1.getPageInfo() != null) {
                        PageInfo.PageInfoBean pageInfoBean = pageInfo1.getPageInfo();
                        // On the last page, load-more is put into its no-more-data state, so later
                        // pulls stop reaching loadNextPage.
                        if (!pageInfoBean.isHasNextPage()) {
                            refreshLayout.finishLoadMoreWithNoMoreData();
                        }
                        List<MallSpuThirdViewBean> spuThirdViewList = pageInfoBean.getList();
                        // Rows already in the selection are marked before they reach the adapter,
                        // matched by spuId; a page of 10 rows against 3 selected goods takes at
                        // most 30 comparisons.
                        for (MallSpuThirdViewBean thirdViewBean : spuThirdViewList) {
                            for (MallSpuThirdViewBean selectedGood : selectedGoods) {
                                if (TextUtils.equals(thirdViewBean.getSpuId(), selectedGood.getSpuId())) {
                                    thirdViewBean.setSelected(true);
                                    break;
                                }
                            }
                        }
                        // pageNo is 1 on the first load and after each search, so those replies
                        // replace the list while load-more pages are appended.
                        if (pageNo == 1) {
                            goodsAdapter.replaceData(spuThirdViewList);
                        } else {
                            goodsAdapter.addData(spuThirdViewList);
                        }
                        // The empty view's button leads to the goods release screen through
                        // openGoodRelease.
                        EmptyViewHelper.setEmptyView(activity, R.mipmap.icon_nodata_good, "您还没有添加任何商品", "立即添加", goodsAdapter, view -> openGoodRelease(view));
                        addItemDecorationOnce(goodsAdapter.getData(), recyclerView, new LinearSpacingDecoration2(15, false, 0, 0));
                    }
                    setRefreshAndLoadEnabled(refreshLayout, true);
                } else {
                    setRefreshAndLoadEnabled(refreshLayout, false);
                }
                break;
            // The server's list of goods bound to the work replaces the local selection and count,
            // then marks matching rows already loaded; an empty or missing reply leaves the
            // selection unchanged.
            case "cmsWorks/findSpuByWorks":
                if (checkSuccess(obj)) {
                    WorkLinkGoodBean workLinkGoodBean = (WorkLinkGoodBean) obj.getData();
                    if (workLinkGoodBean != null && workLinkGoodBean.getSpuByWorksViews() != null && workLinkGoodBean.getSpuByWorksViews().size() > 0) {
                        ArrayList<MallSpuThirdViewBean> spuByWorksViews = workLinkGoodBean.getSpuByWorksViews();
                        selectedGoods.clear();
                        selectedGoods.addAll(spuByWorksViews);
                        selectedCount = selectedGoods.size();
                        updateSelectCount();
                        for (MallSpuThirdViewBean row : goodsAdapter.getData()) {
                            for (MallSpuThirdViewBean selectedGood : selectedGoods) {
                                if (TextUtils.equals(row.getSpuId(), selectedGood.getSpuId())) {
                                    row.setSelected(true);
                                    break;
                                }
                            }
                        }
                        // Whole-list refresh, since any number of rows may have changed.
                        goodsAdapter.notifyDataSetChanged();
                    }
                }
                break;
            case "cmsWorks/updateWorksSpu":
                if (checkSuccess(obj)) {
                    ToastUtils.show("更新商品成功!");
                    // Closes only on success; a failed bind leaves the screen open with the
                    // selection intact.
                    closeActivity();
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void initData() {
        // The presenter is created and attached before any request is made.
        presenter = new ApiRequestPresenter();
        presenter.attachView(this);
        addStatusBarPadding(tabCardView);
        setupViews();
        // Starts the badge from the goods passed in; for example, two incoming goods show 2 and
        // none hides it.
        selectedCount = selectedGoods.size();//已选中的设置初始值
        updateSelectCount();
        // Fetches the work's bound goods only when editing an existing work with nothing passed
        // in, so an incoming list takes priority over the server's.
        if (intentId != -1 && selectedGoods.isEmpty()) {
            presenter.fetchSpuByWorks(intentId, true);
        }
        // Identity type above 1 lists the user's own goods, otherwise the general search runs; the
        // search action and loadNextPage use the same split, and onData handles both keys alike.
        if (UserSession.getIdentifyType() > 1) {
            presenter.loadMySpuList(false, 1, pageNo, pageSize, keyword);
        } else {
            presenter.searchSpuList(false, 1, pageNo, pageSize, keyword);
        }
        editText.setOnEditorActionListener((v, actionId, event) -> {
            // A hardware Enter's key up is consumed without a second search.
            if (event != null && event.getAction() != KeyEvent.ACTION_DOWN) {
                return true;
            }
            //点击搜索
            if (actionId == EditorInfo.IME_ACTION_SEARCH        //搜索
                    || actionId == EditorInfo.IME_ACTION_DONE   //完成
                    || actionId == EditorInfo.IME_ACTION_GO     //去
                    || actionId == EditorInfo.IME_ACTION_NEXT
                    || actionId == EditorInfo.IME_ACTION_UNSPECIFIED
                    || actionId == EditorInfo.IME_ACTION_SEND) {
                // The trimmed text becomes the shared keyword, which loadNextPage reuses so later
                // pages stay within this search.
                keyword = editText.getText().toString().trim();
                synchronized (LinkGoodsActivity.class) {
                    // Resetting pageNo to 1 makes the reply replace the list rather than append to
                    // it.
                    pageNo = 1;
                    showLoading();
                    if (UserSession.getIdentifyType() > 1) {
                        presenter.loadMySpuList(false, 1, pageNo, pageSize, keyword);
                    } else {
                        presenter.searchSpuList(false, 1, pageNo, pageSize, keyword);
                    }
                }
            }
            // Returning true marks every action as handled, including ids not in the list above.
            return true;
        });
    }


    /**
     * Wires the list. Refresh is disabled, so only load-more fetches pages, and item animations
     * are off, so selected-mark updates redraw without animating. Tapping a row's select button
     * adds the good, subject to the duplicate check and the three-item limit.
     */
    private void setupViews() {
        refreshLayout.setEnableRefresh(false);
        refreshLayout.setOnLoadMoreListener(refreshLayout1 -> loadNextPage(refreshLayout1));
        this.recyclerView.setItemAnimator(null);
        this.recyclerView.setLayoutManager(new TryCatchLinearlayoutManager(activity, LinearLayoutManager.VERTICAL, false));
        goodsAdapter = new LinkGoodsAdapter();
        goodsAdapter.bindToRecyclerView(this.recyclerView);
        goodsAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            if (ClickFilterUtils.isFastClick(view)) {
                return;
            }
            switch (view.getId()) {
                case R.id.tvSelect:
                    List<MallSpuThirdViewBean> data = goodsAdapter.getData();
                    MallSpuThirdViewBean thirdViewBean = data.get(position);
                    boolean repeat = false;
                    // Duplicate check uses spuId rather than object identity, since selected beans
                    // may come from the intent or the server rather than from these rows.
                    for (MallSpuThirdViewBean bean : selectedGoods) {
                        if (TextUtils.equals(thirdViewBean.getSpuId(), bean.getSpuId())) {
                            repeat = true;
                            break;
                        }
                    }
                    if (repeat) {
                        ToastUtils.show("你已选中该商品");
                    } else {
                        // The limit is checked on the list size, so with three goods chosen a
                        // fourth tap only shows a toast.
                        if (selectedGoods.size() >= 3) {
                            ToastUtils.show("最多只能关联3个商品");
                        } else {
                            selectedGoods.add(thirdViewBean);
                            // The counter is raised together with the list so the badge matches.
                            selectedCount++;
                            updateSelectCount();
                            data.get(position).setSelected(true);
                            goodsAdapter.refreshNotifyItemChanged(position);
                        }
                    }
                    break;
                default:
                    break;
            }

        });
    }

    private void loadNextPage(RefreshLayout refreshLayout) {
        // Advancing the shared pageNo first makes onData append the reply; the current keyword
        // keeps paging within the same search.
        pageNo++;
        if (UserSession.getIdentifyType() > 1) {
            presenter.loadMySpuList(false, 1, pageNo, pageSize, keyword);
        } else {
            presenter.searchSpuList(false, 1, pageNo, pageSize, keyword);
        }
    }

    @Override
    public void onRetry() {
    }

    @Override
    public void dismissLoading() {
        // Closes the loading dialog after a delay, through the shared manager.
        LoadingDialogManager.dismissLoadingDelayed();
    }

    @Override
    public void showLoading() {
        LoadingDialogManager.showLoading(this);
    }

    @OnClick({R.id.back_img, R.id.tvSelectGood, R.id.tv_right})
    public void onClick(View view) {
        // Fast repeat clicks are dropped. Back closes, the select-good button opens a popup of the
        // chosen goods whose removal callback is onGoodUnselected, and the right-hand button
        // confirms.
        if (ClickFilterUtils.isFastClick(view)) {
            return;
        }
        switch (view.getId()) {
            case R.id.back_img:
                closeActivity();
                break;
            case R.id.tvSelectGood:
                new LinkGoodPopup(activity, selectedGoods, (position, item, data) -> onGoodUnselected(position, item, data))
                        .showPopupWindow();
                break;
            case R.id.tv_right:
                // 1.有作品id则直接绑定商品
                if (intentId != -1) {
                    // The reply arrives in onData as cmsWorks/updateWorksSpu, which closes the
                    // screen on success.
                    presenter.bindSpuToWorks(selectedGoods, intentId);
                } else {
                    // 2.否则带上已选商品打开发布页面
                    Bundle bundle = new Bundle();
                    // Same key that handleIntent reads the incoming selection from.
                    bundle.putSerializable("INTENT_LIST", selectedGoods);
                    returnResult(WorkReleaseActivity.class, bundle);
                    closeActivity();
                }
                break;
            default:
                break;
        }
    }

    /**
     * Popup callback. The second argument is the removed item and the third is its spuId. The item
     * is removed from the list by equals() and the counter is lowered; the row mark changes only
     * when a loaded row has that spuId.
     */
    private void onGoodUnselected(int pos, Object selectedGoods, Object object) {
        // The parameter named selectedGoods shadows the field, hence the this. prefix.
        this.selectedGoods.remove(selectedGoods);
        String spuId = (String) object;
        List<MallSpuThirdViewBean> data = goodsAdapter.getData();
        // Stops at the first row with that spuId.
        for (int i = 0; i < data.size(); i++) {
            MallSpuThirdViewBean bean = data.get(i);
            if (TextUtils.equals(spuId, bean.getSpuId())) {
                data.get(i).setSelected(false);
                goodsAdapter.refreshNotifyItemChanged(i);
                break;
            }
        }
        // When this reaches 0, updateSelectCount hides the badge.
        selectedCount--;
        updateSelectCount();
    }

    /**
     * 打开商品发布，添加商品
     */
    private void openGoodRelease(View view) {
        navigateTo(GoodReleaseActivity.class);
    }

    /**
     * 更新关联商品的个数
     */
    private void updateSelectCount() {
        // Zero or less hides the badge; otherwise the number is shown, e.g. 3 shows "3".
        if (selectedCount <= 0) {
            this.tvSelectCount.setVisibility(View.GONE);
        } else {
            this.tvSelectCount.setText(String.valueOf(selectedCount));
            this.tvSelectCount.setVisibility(View.VISIBLE);
        }
    }
}

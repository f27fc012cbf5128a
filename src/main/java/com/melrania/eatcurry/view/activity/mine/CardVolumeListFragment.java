/*
 * Shows a voucher list in a RecyclerView wrapped in a SmartRefreshLayout. onCreateView inflates
 * the layout and binds views through ButterKnife, keeping the Unbinder that onDestroyView uses.
 * initViews fills cardVolumeList with 11 default-constructed beans and attaches a
 * CardVolumeListAdapter with a linear layout manager and a divider. setListType only stores a type
 * string in listType. Both the request callback and the loading hooks have empty bodies.
 */
package com.melrania.eatcurry.view.activity.mine;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.melrania.eatcurry.R;
import com.melrania.eatcurry.adapter.mine.CardVolumeListAdapter;
import com.melrania.eatcurry.bean.BaseObjectBean;
import com.melrania.eatcurry.bean.mine.CardVolumeListBean;
import com.melrania.eatcurry.view.widget.refresh.TryCatchLinearlayoutManager;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.List;

import app.ui.base.PresenterBaseFragment;
import app.ui.decoration.DividerHelper;
import app.ui.base.BaseView;
import app.common.core.presenter.UserPresenter;

/**
 * 代金券列表
 */

public class CardVolumeListFragment extends PresenterBaseFragment<UserPresenter> implements BaseView.DataCallback {

    @BindView(R.id.recycler)
    public RecyclerView mRecycler;
    @BindView(R.id.smart_refresh)
    public SmartRefreshLayout mSmartRefresh;

    /**
     * Set in onCreateView and used in onDestroyView, so the views must have been created before
     * the view is destroyed.
     */
    public Unbinder unbinder;

    public String listType;

    /**
     * The adapter is given this same list instance.
     */
    public List<CardVolumeListBean> cardVolumeList = new ArrayList<>();

    @Override
    public void showLoading() {
    }

    @Override
    public void dismissLoading() {

    }

    @Override
    public void showError(String msg, Throwable throwable) {

    }

    @Override
    public void initViews() {

        // Adds 11 beans built with the no-argument constructor, so every item is drawn from
        // default field values.
        for (int j = 0; j < 11; j++) {
            CardVolumeListBean cardVolumeListBean = new CardVolumeListBean();
            cardVolumeList.add(cardVolumeListBean);
        }
        CardVolumeListAdapter cardVolumeListAdapter = new CardVolumeListAdapter(
                R.layout.item_card_volume, cardVolumeList);
        // The layout manager is built with the activity field supplied by the base fragment.
        mRecycler.setLayoutManager(new TryCatchLinearlayoutManager(activity));
        // The divider uses the color_F0F0F0 color resource and a size of 10.0F passed to
        // DividerHelper.
        mRecycler.addItemDecoration(DividerHelper.createDivider(activity, R.color.color_F0F0F0, 10.0F));
        mRecycler.setAdapter(cardVolumeListAdapter);

    }

    public void setListType(String listType){
        this.listType = listType;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflates the same layout that getLayoutId returns, and binds the fields to this view.
        View view = inflater.inflate(R.layout.layout_refresh_recyclerview, container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound view fields once the view is gone.
        unbinder.unbind();
    }

    @Override
    public void onRequestSuccess(String apiPath, BaseObjectBean baseObjectBean) {

    }

    @Override
    public int getLayoutId() {
        return R.layout.layout_refresh_recyclerview;
    }

    @Override
    public void readArguments(Bundle bundle) {
    }

    @Override
    public boolean usesNetworkErrorLayout() {
        return false;
    }
}

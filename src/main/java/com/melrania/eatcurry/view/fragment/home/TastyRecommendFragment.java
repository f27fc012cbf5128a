/*
 * Shows one home-screen tab as a vertical list of goods with a one-pixel divider, filled from the
 * "goods/topGoods" response only when the tab key is "tasty_salable". initViews creates and
 * attaches a UserPresenter, asks for page 1 with 10 items, then builds the adapter over the shared
 * contents list. The presenter answers through onRequestSuccess, which refills contents and hands
 * it back to the adapter. Tapping a row opens the purchase screen with that row's id, while the
 * pay-now button inside a row only shows a toast. ButterKnife binds the views in onCreateView and
 * releases them in onDestroyView.
 */
package com.melrania.eatcurry.view.fragment.home;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.melrania.eatcurry.R;
import com.melrania.eatcurry.adapter.home.TastyRecommendAdapter;
import com.melrania.eatcurry.bean.BaseObjectBean;
import com.melrania.eatcurry.bean.home.TastyRecommendBean;
import com.melrania.eatcurry.view.activity.buy.BuyNowActivity;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.List;

import app.ui.base.PresenterBaseFragment;
import app.ui.base.BaseView;
import app.ui.decoration.DividerHelper;
import app.common.core.presenter.UserPresenter;

public class TastyRecommendFragment extends PresenterBaseFragment<UserPresenter> implements BaseView.DataCallback {

    @BindView(R.id.recycler)
    public RecyclerView mRecycler;
    @BindView(R.id.srl_layout)
    public SmartRefreshLayout mSrlLayout;
    /**
     * Returned by ButterKnife.bind in onCreateView and kept so onDestroyView can clear the bound
     * view fields.
     */
    public Unbinder unbinder;
    public TastyRecommendAdapter adapter;
    public String tabType;
    /**
     * The same list object is given to the adapter, so a position in the click listeners indexes
     * straight into it.
     */
    public List<TastyRecommendBean.ContentBean> contents = new ArrayList<>();

    /**
     * Only read here, at its starting value 1, so each request asks for the first pageSize items.
     */
    public int page = 1;
    public int pageSize = 10;

    public TastyRecommendFragment() {
    }

    public TastyRecommendFragment(String cate) {
        this.tabType = cate;
        // Kept in the arguments too, so a fragment the system recreates shows the same tab.
        Bundle bundle = new Bundle();
        bundle.putString("tabType", cate);
        setArguments(bundle);
    }

    @Override
    public void initViews() {
        presenter = new UserPresenter();
        presenter.attachView(this);
        // tabType must be non-null here, since a switch on a null String throws
        // NullPointerException; "tasty_recommend" and any unknown key send no request and leave
        // the list empty.
        switch (tabType) {
            case "tasty_recommend":
                break;
            case "tasty_salable":
                presenter.getTopGoods(page, pageSize);
                break;
        }
        adapter = new TastyRecommendAdapter(R.layout.item_home_tasty_recommend, contents);
        mRecycler.setLayoutManager(new LinearLayoutManager(activity));
        mRecycler.addItemDecoration(DividerHelper.createDivider(activity, R.color.color_F0F0F0, 1.0F));
        mRecycler.setAdapter(adapter);

    }

    @Override
    public void initListeners() {
        super.initListeners();
        adapter.setOnItemChildClickListener((adapter, view1, position) -> {
            switch (view1.getId()) {
                case R.id.btn_pay_now:
                    Toast.makeText(activity, R.string.str_pay_now, Toast.LENGTH_SHORT).show();
                    break;
            }
        });
        // position indexes contents, the adapter's own list; the first argument to start2 is an
        // empty string.
        adapter.setOnItemClickListener((adapter, view1, position) -> BuyNowActivity.start2(activity, "", contents.get(position).getId()));
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_home_tab, container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulls the bound view fields; the binding throws IllegalStateException if it is unbound a
        // second time.
        unbinder.unbind();
    }


    @Override
    public void showError(String msg, Throwable error) {
        // The toast shows the throwable's message rather than msg, so error must be non-null.
        Toast.makeText(activity, error.getMessage(), Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onRequestSuccess(String url, BaseObjectBean te) {
        switch (url) {
            case "goods/topGoods":
                if (isSuccess(te)) {
                    List<TastyRecommendBean.ContentBean> content = ((TastyRecommendBean) te.getData()).getContent();
                    // Page 1 replaces the rows shown, as a recreated view asks for it again; a later
                    // page would be appended.
                    if (page == 1) contents.clear();
                    contents.addAll(content);
                    // Passes the same list object the adapter was built with, so the adapter
                    // redraws its rows from it.
                    adapter.setNewData(contents);
                }
        }
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void dismissLoading() {

    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_home_tab;
    }

    @Override
    public void readArguments(Bundle bundle) {
        // Restores the key that the one-argument constructor stored under "tabType".
        tabType = bundle.getString("tabType");
    }

    @Override
    public boolean usesNetworkErrorLayout() {
        return false;
    }
}

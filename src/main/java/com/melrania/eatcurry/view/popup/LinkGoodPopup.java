/*
 * Shows the chosen goods in a three-column grid inside a bottom sheet with a count badge. The
 * constructor copies the given list, binds views and sets up the adapter. Tapping an item's delete
 * icon removes it from the grid, lowers the count and reports the item to the caller's
 * ResultCallback, while tvSure only dismisses.
 */
package com.melrania.eatcurry.view.popup;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.animation.Animation;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.melrania.eatcurry.R;
import com.melrania.eatcurry.bean.shop.MallSpuThirdViewBean;
import com.melrania.eatcurry.work.adapter.LinkGoodsPopAdapter;

import app.callback.ResultCallback;
import app.util.ButterKnifeUtil;
import app.util.ClickFilterUtils;

import java.util.ArrayList;

import razerdp.util.animation.AnimationHelper;
import razerdp.util.animation.Direction;
import razerdp.util.animation.TranslationConfig;

import razerdp.basepopup.BasePopupWindow;

/**
 * 商品列表
 */
public class LinkGoodPopup extends BasePopupWindow {
    /**
     * The popup's own copy of the caller's list and the list the adapter is built over; the
     * caller's list object is never handed to the adapter.
     */
    private ArrayList<MallSpuThirdViewBean> selectedGoods = new ArrayList<>();
    private ResultCallback selectListener;
    /**
     * Badge value, tracked apart from the list size: it starts at the initial size and drops by
     * one per delete.
     */
    private int selectedCount;
    @BindView(R.id.recyclerView)
    public RecyclerView recyclerView;
    @BindView(R.id.tvSelectCount)
    public TextView tvSelectCount;

    public LinkGoodPopup(Context context, ArrayList<MallSpuThirdViewBean> good, ResultCallback listener) {
        super(context);
        this.selectedGoods.clear();
        // good must be non-null, since addAll with null throws NullPointerException.
        this.selectedGoods.addAll(good);
        selectedCount = this.selectedGoods.size();
        this.selectListener = listener;
        setPopupGravity(Gravity.BOTTOM);
        // Binding comes before initRecyclerView, which uses recyclerView and tvSelectCount.
        ButterKnifeUtil.bindView(this,getContentView());
        initRecyclerView();
    }

    private void initRecyclerView(){
        updateCount();
        recyclerView.setLayoutManager(new GridLayoutManager(getContext(),3));
        LinkGoodsPopAdapter adapter = new LinkGoodsPopAdapter(selectedGoods);
        adapter.bindToRecyclerView(recyclerView);
        adapter.setOnItemChildClickListener((baseAdapter, view, position) -> {
            if (ClickFilterUtils.isFastClick(view)) {
                return;
            }
            switch (view.getId()) {
                case R.id.ivDelete: {
                    // Deletion happens only when a listener exists; with a null listener the tap
                    // does nothing.
                    if(selectListener != null){
                        // The item is read before adapter.remove(position) so the callback gets
                        // the tapped item, along with its position and spu id.
                        MallSpuThirdViewBean sku = selectedGoods.get(position);
                        adapter.remove(position);
                        selectedCount--;
                        updateCount();
                        selectListener.onResult(position,sku,sku.getSpuId());
                    }
                    break;
                }
            }
        });
    }

    private void updateCount(){
        // A count of zero or less hides the badge; otherwise it shows the number, so 3 goods show
        // "3", one delete shows "2", and deleting all three hides it.
        if(selectedCount <= 0) tvSelectCount.setVisibility(View.GONE);
        else {
            tvSelectCount.setText(String.valueOf(selectedCount));
            tvSelectCount.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public View onCreateContentView() {
        return createPopupById(R.layout.pop_link_good_selected);
    }

    @Override
    public Animation onCreateDismissAnimation() {
        TranslationConfig mAnimationConfig = new TranslationConfig();
        mAnimationConfig.duration(300L);
        mAnimationConfig.to(Direction.BOTTOM);
        return AnimationHelper.asAnimation().withTranslation(mAnimationConfig).toDismiss();
    }

    @Override
    public Animation onCreateShowAnimation() {
        TranslationConfig mAnimationConfig = new TranslationConfig();
        mAnimationConfig.duration(300L);
        mAnimationConfig.from(Direction.BOTTOM);
        return AnimationHelper.asAnimation().withTranslation(mAnimationConfig).toShow();
    }

    @OnClick({R.id.tvSure})
    public void onClick(View view) {
        if (ClickFilterUtils.isFastClick(view)) {
            return;
        }
        switch (view.getId()){
            case R.id.tvSure: {
                dismiss();
                break;
            }
        }
    }

}

/*
 * Shows a bottom sheet listing the goods linked to a work. The list comes from the caller, or,
 * when that list is null, from a network request keyed by the work's id. Once the goods are known,
 * setupList fills a count label and a RecyclerView whose item taps close the popup and open
 * GoodDetailActivity for the chosen good. The close icon only dismisses, and showing and
 * dismissing slide vertically over 300 ms.
 */
package com.melrania.eatcurry.view.popup;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.animation.Animation;
import android.view.Gravity;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.melrania.eatcurry.R;
import com.melrania.eatcurry.bean.BaseObjectBean;
import com.melrania.eatcurry.bean.WorksListBean;
import com.melrania.eatcurry.bean.shop.MallSpuThirdViewBean;
import com.melrania.eatcurry.bean.shop.WorkLinkGoodBean;
import com.melrania.eatcurry.shop.activity.GoodDetailActivity;
import com.melrania.eatcurry.view.widget.refresh.TryCatchLinearlayoutManager;
import com.melrania.eatcurry.view.widget.textview.MediumTextView;
import com.melrania.eatcurry.work.adapter.VideoShowCaseAdapter;

import app.util.ToastUtils;
import app.api.HttpClient;
import app.util.ClickFilterUtils;
import app.util.ButterKnifeUtil;
import app.util.DensityUtils2;
import app.ui.decoration.ListSpaceDecoration;

import io.reactivex.observers.DefaultObserver;
import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.ArrayList;

import razerdp.util.animation.AnimationHelper;
import razerdp.util.animation.Direction;
import razerdp.util.animation.TranslationConfig;

import razerdp.basepopup.BasePopupWindow;

public class VideoLinkShowCasePop extends BasePopupWindow {
    @BindView(R.id.tvTotal)
    public MediumTextView tvTotal;
    @BindView(R.id.recyclerView)
    public RecyclerView recyclerView;
    /**
     * Stays null until loadGoods succeeds when no list was passed; item clicks index into it by
     * adapter position.
     */
    private ArrayList<MallSpuThirdViewBean> goods;
    /**
     * Must be non-null, because its id drives both the request and the detail screen extras.
     */
    private WorksListBean works;

    public VideoLinkShowCasePop(Context context, ArrayList<MallSpuThirdViewBean> goods, WorksListBean works) {
        super(context);
        this.goods = goods;
        this.works = works;
        // 80 == Gravity.BOTTOM
        this.setPopupGravity(Gravity.BOTTOM);
        // Height is four fifths of screen width, not height. Multiplication comes first, so a 1080
        // px wide screen gives 4320 / 5 = 864 px.
        this.setHeight(DensityUtils2.getScreenWidth(context) * 4 / 5);
        // Binding has to happen before setupList, which writes to tvTotal and recyclerView.
        ButterKnifeUtil.bindView(this, this.getContentView());
        // Without a preloaded list the goods are fetched for the work
        if (goods != null) {
            this.setupList();
        } else {
            this.loadGoods();
        }

    }

    private void setupList() {
        // The label embeds goods.size(), so a list of three goods puts 3 into the text.
        this.tvTotal.setText("共" + this.goods.size() + "件商品");
        this.recyclerView.setLayoutManager(new TryCatchLinearlayoutManager(this.getContext(), 1, false));
        this.recyclerView.addItemDecoration(new ListSpaceDecoration(1, 45.0F, false));
        VideoShowCaseAdapter adapter = new VideoShowCaseAdapter(this.goods);
        // The adapter gets this.goods itself, so an adapter position lines up with
        // goods.get(position) in onItemClick.
        adapter.bindToRecyclerView(this.recyclerView);
        adapter.setOnItemClickListener((adapter1, view, position) -> {
            this.onItemClick(adapter1, view, position);
        });
    }

    private void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        if (ClickFilterUtils.isFastClick(view)) {
            return;
        }

        // Dismiss comes before startActivity, so the sheet is already closing when the detail
        // screen opens.
        this.dismiss();
        // Passes the work id plus the clicked good's source id and SPU id under three string keys.
        this.getContext().startActivity((new Intent(this.getContext(), GoodDetailActivity.class)).putExtra("INTENT_ID", this.works.getWorksId()).putExtra("INTENT_SOURCEID", this.goods.get(position).getSourceId()).putExtra("INTENT_SPUID", this.goods.get(position).getSpuId()));
    }

    private void loadGoods() {
        // The request runs on the IO scheduler and the callbacks are delivered on the main thread,
        // so they may touch views directly.
        HttpClient.getInstance().createService().getWorkLinkedGoodsAsync(this.works.getWorksId()).subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new DefaultObserver<BaseObjectBean>() {
            @Override
            public void onNext(@NonNull BaseObjectBean baseObjectBean) {
                // Code 0 is taken as success. Any other code shows the server message as a toast
                // and leaves the sheet without a list.
                if (baseObjectBean.getCode() == 0) {
                    WorkLinkGoodBean bean = (WorkLinkGoodBean) baseObjectBean.getData();
                    // An absent or empty result does nothing: no list and no toast.
                    if (bean != null && bean.getSpuByWorksViews() != null && bean.getSpuByWorksViews().size() > 0) {
                        ArrayList<MallSpuThirdViewBean> list = bean.getSpuByWorksViews();
                        // The results are copied into a fresh list before setupList reads goods.
                        VideoLinkShowCasePop.this.goods = new ArrayList<>();
                        VideoLinkShowCasePop.this.goods.addAll(list);
                        VideoLinkShowCasePop.this.setupList();
                    }
                } else {
                    ToastUtils.show(baseObjectBean.getMessage());
                }

            }

            @Override
            public void onError(@NonNull Throwable e) {
                // Any failure surfaces only as a toast of the exception message.
                ToastUtils.show(e.getMessage());
            }

            @Override
            public void onComplete() {
            }
        });
    }

    @Override
    public View onCreateContentView() {
        return this.createPopupById(R.layout.pop_video_link_showcase_layout);
    }

    @Override
    public Animation onCreateDismissAnimation() {
        TranslationConfig config = new TranslationConfig();
        config.duration(300L);
        config.to(Direction.BOTTOM);
        return AnimationHelper.asAnimation().withTranslation(config).toDismiss();
    }

    @OnClick({R.id.ivClose})
    public void onClick(View view) {
        if (ClickFilterUtils.isFastClick(view)) {
            return;
        }

        switch (view.getId()) {
            case R.id.ivClose:
                this.dismiss();
        }

    }

    @Override
    public Animation onCreateShowAnimation() {
        TranslationConfig config = new TranslationConfig();
        config.duration(300L);
        config.from(Direction.BOTTOM);
        return AnimationHelper.asAnimation().withTranslation(config).toShow();
    }
}

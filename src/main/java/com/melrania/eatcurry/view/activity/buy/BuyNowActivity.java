/*
 * Shows a goods detail page with an image banner, the styled name and description, the price, a
 * collect toggle, and a two-column grid of store recommendations. When a URL is passed, it also
 * plays a muted, looping video. initData attaches a UserPresenter and fires the detail and
 * recommendation requests. Results return through onRequestSuccess, keyed by request path, which
 * fills goodsDesc, the banner, the text views and recommendList. Bound clicks reach onViewClicked,
 * where a collect request flips the icon locally once it succeeds, and the lifecycle callbacks
 * pause, resume and release the video. Static helpers build the launch intent, and a further
 * helper checks overlay permission for each API level.
 */
package com.melrania.eatcurry.view.activity.buy;

import android.app.Activity;
import android.app.AppOpsManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ClickableSpan;
import android.text.style.StyleSpan;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import xyz.doikki.videoplayer.player.AndroidMediaPlayerFactory;
import com.melrania.eatcurry.R;
import com.melrania.eatcurry.adapter.buy.BuyNowStoreRecommendAdapter;
import com.melrania.eatcurry.bean.BaseObjectBean;
import com.melrania.eatcurry.bean.BaseTitleBean;
import com.melrania.eatcurry.bean.BuyGoodsDescBean;
import com.melrania.eatcurry.bean.ShopRecommendBean;
import com.melrania.eatcurry.view.widget.RoundAngleVideoView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.youth.banner.Banner;
import com.youth.banner.indicator.CircleIndicator;
import com.youth.banner.listener.OnPageChangeListener;
import com.youth.banner.transformer.DepthPageTransformer;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import app.ui.adapter.ImageBannerAdapter;
import app.ui.base.PresenterActivity;
import app.ui.base.BaseView;
import app.common.core.presenter.UserPresenter;
import app.ui.dialog.LoadingDialogManager;
import app.util.DensityUtils2;
import app.common.core.util.PlayerUtils;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;

/**
 * 立即购买
 */
public class BuyNowActivity extends PresenterActivity<UserPresenter> implements BaseView.DataCallback {
    /**
     * Intent extra keys that start and start2 write and initData reads.
     */
    public static final String EXTRA_GOODS_ID = "goods_id";
    public static final String EXTRA_VIDEO_URL = "video_url";
    @BindView(R.id.btn_jmp)
    public TextView mBtnJmp;
    @BindView(R.id.banner)
    public Banner mBanner;
    @BindView(R.id.tv_indicator)
    public TextView mTvIndicator;
    @BindView(R.id.tv_money_tag)
    public TextView mTvMoneyTag;
    @BindView(R.id.tv_price)
    public TextView mTvPrice;
    @BindView(R.id.tv_content)
    public TextView mTvContent;
    @BindView(R.id.tv_store_recommend)
    public TextView mTvStoreRecommend;
    @BindView(R.id.ll_banner)
    public LinearLayout mLlBanner;
    @BindView(R.id.ib_back)
    public ImageButton mIbBack;
    @BindView(R.id.ib_collection)
    public ImageButton mIbCollection;
    @BindView(R.id.tab_rl_top)
    public RelativeLayout mTabRlTop;
    @BindView(R.id.recycler_store_recommend)
    public RecyclerView mRecyclerStoreRecommend;
    @BindView(R.id.srl_more)
    public SmartRefreshLayout mSrlMore;
    @BindView(R.id.player)
    public RoundAngleVideoView mVideoView;
    @BindView(R.id.ib_close_player)
    public ImageButton mIbClosePlayer;
    @BindView(R.id.fl_player)
    public FrameLayout mFlPlayer;

    /**
     * Backs the recommendation adapter, and each successful recommendation response is appended to
     * it.
     */
    public List<ShopRecommendBean> recommendList = new ArrayList<>();
    public int pageNum = 1;
    public int pageSize = 10;
    /**
     * Stays null until a detail response carries a picture list, and the page indicator reads its
     * size.
     */
    public ArrayList<String> bannerImages;
    public long goodsId;
    /**
     * Stays null until the detail request succeeds, and the collect click does nothing while it is
     * null.
     */
    public BuyGoodsDescBean goodsDesc;
    public BuyNowStoreRecommendAdapter recommendAdapter;

    @Override
    public void initListener() {
        super.initListener();
        mBanner.addOnPageChangeListener(new OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                if (mTvIndicator != null) {
                    // Position is zero-based, so the third of five pictures shows "3/5". This
                    // relies on bannerImages, which bindBanner sets before it gives the banner an
                    // adapter.
                    mTvIndicator.setText(position + 1 + "/" + bannerImages.size());
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        mSrlMore.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Pulling up for more only hides the jump button.
                mBtnJmp.setVisibility(View.GONE);
            }
        });

        // Tapping the video pauses or resumes the player only.
        mVideoView.setOnClickListener(v -> {
            if (mVideoView.isPlaying()) {
                mVideoView.pause();
            } else {
                mVideoView.resume();
            }
        });

        // recommendAdapter is created in initData, so this registration needs initData to have run
        // before initListener.
        recommendAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Opens a new page for the tapped item with an empty video URL, so that page skips
                // the player and loads only the goods data.
                BuyNowActivity.start2(BuyNowActivity.this, "", recommendList.get(position).getId());
            }
        });

    }

    @Override
    public void initData() {
        presenter = new UserPresenter();
        // The presenter is attached before any request so its responses have a view to report back
        // to.
        presenter.attachView(this);
        addStatusBarPaddingWithTitle(mTabRlTop, new TextView(this), "");
        String videoUrl = getIntent().getStringExtra(BuyNowActivity.EXTRA_VIDEO_URL);
        // A missing id falls back to 0, and that value is still sent to both requests.
        goodsId = getIntent().getLongExtra(BuyNowActivity.EXTRA_GOODS_ID, 0);
        // The player frame is shown and playback starts only when a non-empty URL was passed.
        if (!TextUtils.isEmpty(videoUrl)) {
            mFlPlayer.setVisibility(View.VISIBLE);
            playVideo(videoUrl);
        }
        presenter.getGoodsDetail(goodsId);
        presenter.getShopRecommend(goodsId, 20);
        // The adapter wraps recommendList itself, so appends to that list are what the grid shows.
        recommendAdapter = new BuyNowStoreRecommendAdapter(R.layout.item_buy_now_shop, recommendList);
        mRecyclerStoreRecommend.setLayoutManager(new GridLayoutManager(this, 2));
        mRecyclerStoreRecommend.setAdapter(recommendAdapter);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }


    private void playVideo(String videoUrl) {
        if (PlayerUtils.defaultPlayManage() instanceof AndroidMediaPlayerFactory) {
            mVideoView.setUrl(videoUrl);
        } else {
            mVideoView.setUrl(videoUrl);
        }
        // The clip loops and is muted as soon as it starts, so the page shows it as a silent,
        // repeating preview.
        mVideoView.setLooping(true);
        mVideoView.start();
        mVideoView.setMute(true);
    }

    @Override
    public void onDestroy() {
        // The player is released while its field is still set, and the null check skips it once
        // the field has been cleared.
        if (mVideoView != null)
            mVideoView.release();
        super.onDestroy();
    }

    @Override
    public void showError(String msg, Throwable throwable) {
        // The toast text comes from the throwable, and msg is not shown.
        Toast.makeText(this, throwable.getMessage(), Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Pausing here and resuming in onResume keeps the video from playing while the page is
        // hidden.
        if (mVideoView != null) {
            mVideoView.pause();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (mVideoView != null) {
            mVideoView.resume();
        }
    }

    @Override
    public void onRequestSuccess(String from, BaseObjectBean baseObjectBean) {
        // Dispatches on the request path the presenter reports. Unknown paths are ignored, and
        // failed responses leave all state unchanged.
        switch (from) {
            case "goods/goodsDetail":
                if (isSuccess(baseObjectBean)) {
                    // goodsDesc is stored before binding because the collect click checks it.
                    goodsDesc = (BuyGoodsDescBean) baseObjectBean.getData();
                    bindBanner(goodsDesc.getPictureList());
                    bindGoodsDesc(goodsDesc);
                }
                break;
            case "goods/shopRecommend":
                if (isSuccess(baseObjectBean)) {
                    List<ShopRecommendBean> data = (List<ShopRecommendBean>) baseObjectBean.getData();
                    // A null or empty result leaves the current list and the adapter untouched.
                    if (data != null && data.size() > 0) {
                        recommendList.addAll(data);
                        recommendAdapter.setNewData(recommendList);
                    }
                }
                break;
            case "collect/collect":
                if (isSuccess(baseObjectBean)) {
                    // The icon flips only after the server confirms, becoming the inverse of the
                    // state that chose the request value.
                    mIbCollection.setSelected(!mIbCollection.isSelected());
                }
                break;
        }
    }


    private void bindGoodsDesc(BuyGoodsDescBean goodDecs) {
        // For a name "Tea" and a description "Hot", s1 is "【Tea】" (5 characters), the bold span
        // covers 0 to 5, and the 13sp size span covers 5 to 8.
        String s1 = "【" + goodDecs.getName() + "】";
        String description = goodDecs.getDescription();
        SpannableStringBuilder ssb = new SpannableStringBuilder(s1 + description);
        ssb.setSpan(new StyleSpan(Typeface.BOLD), 0, s1.length(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
        ssb.setSpan(new AbsoluteSizeSpan(DensityUtils2.sp2px(this, 13)), s1.length(), s1.length() + description.length(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
        // The clickable span covers only the bracketed name, and a tap shows that name in a toast.
        ssb.setSpan(new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                Toast.makeText(BuyNowActivity.this, goodDecs.getName(), Toast.LENGTH_SHORT).show();
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                // Overrides the link colour and underline so the name keeps the look of normal
                // text.
                ds.setColor(getResources().getColor(R.color.black));
                ds.setUnderlineText(false);
            }
        }, 0, s1.length(), 0);


        // Without LinkMovementMethod the TextView would not route taps to the ClickableSpan.
        mTvContent.setMovementMethod(LinkMovementMethod.getInstance());

        mTvContent.setText(ssb);
        mTvPrice.setText(String.valueOf(goodDecs.getPrice()));

        // The collect icon's selected state starts from the server's value.
        mIbCollection.setSelected(goodDecs.isCollected());
    }


    private void bindBanner(List<String> pictureList) {
        // A null list leaves the banner unbound and bannerImages null.
        if (pictureList != null) {
            bannerImages = new ArrayList<>();
            bannerImages.addAll(pictureList);
            // Sets the starting text before the banner runs, so four pictures read "1/4".
            mTvIndicator.setText("1/" + bannerImages.size());
            // Pages advance every 3000 ms with a depth transition and a circle indicator.
            mBanner.setAdapter(new ImageBannerAdapter(bannerImages))
                    .setLoopTime(3000)
                    .setPageTransformer(new DepthPageTransformer())
                    .setIndicator(new CircleIndicator(this), false)
                    .start();
        }
    }

    @Override
    public void showLoading() {
        LoadingDialogManager.showLoading(this);
    }

    @Override
    public void dismissLoading() {
        LoadingDialogManager.dismissLoadingDelayed();
    }

    @OnClick({R.id.btn_jmp, R.id.ib_back, R.id.ib_close_player, R.id.ib_collection})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_jmp:
                Intent intent = new Intent();
                // Targets a fixed item page URI and an explicit activity class in another app's
                // package.
                intent.setAction("Android.intent.action.VIEW");
                Uri content_url = Uri.parse("https://detail.tmall.com/item.htm?spm=a230r.1.14.174.3eb27dfdlWOT88" +
                        "&id=573809030610&ns=1&abbucket=2");
                intent.setData(content_url);
                intent.setClassName("com.taobao.taobao", "com.taobao.tao.detail.activity.DetailActivity");
                startActivity(intent);
                break;
            case R.id.ib_back:
                closeActivity();
                break;
            case R.id.ib_close_player:
                // The frame is hidden, and the player is paused and then released so it stops
                // holding media resources.
                mFlPlayer.setVisibility(View.GONE);
                if (mVideoView != null) {
                    mVideoView.pause();
                    mVideoView.release();
                }
                break;
            case R.id.ib_collection:
                // Sends 0 when the icon shows collected and 1 otherwise. The icon starts from the
                // detail response and is flipped locally on each successful collect.
                if (goodsDesc == null) {
                    // Without detail data the icon state has not yet come from the server, so no
                    // request is sent.
                    break;
                }
                presenter.collect(goodsId, mIbCollection.isSelected() ? 0 : 1);
                break;

        }
    }

    /**
     * Same intent as start but takes an Activity, and the recommendation click uses it with an
     * empty URL.
     */
    public static void start2(Activity activity, String url, long id) {
        Intent intent = new Intent(activity, BuyNowActivity.class);
        intent.putExtra(EXTRA_VIDEO_URL, url);
        intent.putExtra(EXTRA_GOODS_ID, id);
        activity.startActivity(intent);
    }

    /**
     * Launch helper for any Context, as start2.
     */
    public static void start(Context context, String url, long id) {
        Intent intent = new Intent(context, BuyNowActivity.class);
        intent.putExtra(EXTRA_VIDEO_URL, url);
        intent.putExtra(EXTRA_GOODS_ID, id);
        context.startActivity(intent);
    }


    /**
     * Reports whether the app may draw over other apps, choosing the check by API level.
     */
    public static boolean hasOverlayPermission(Context context) {
        int currentApiVersion = Build.VERSION.SDK_INT;
        if (currentApiVersion < Build.VERSION_CODES.M) {
            // Below M, the service name on Context and checkOp on AppOpsManager are reached by
            // reflection, and any exception returns false.
            try {
                Class clazz = Class.forName("android.content.Context");
                Field opServiceField = clazz.getDeclaredField("APP_OPS_SERVICE");
                opServiceField.setAccessible(true);
                Object opService = opServiceField.get(clazz);
                if (!(opService instanceof String)) {
                    return false;
                }
                String opManagerStr = (String) opService;
                Object appOpsManager = clazz.getMethod("getSystemService", String.class).invoke(context, opManagerStr);
                Class managerClazz = Class.forName("android.app.AppOpsManager");
                Field fieldMode = managerClazz.getDeclaredField("MODE_ALLOWED");
                fieldMode.setAccessible(true);
                int opType = fieldMode.getInt(managerClazz);
                // Passes the op code, the calling uid and the package name, and only a result
                // equal to MODE_ALLOWED counts as granted.
                Integer result = (Integer) managerClazz.getMethod("checkOp", int.class, int.class, String.class).invoke(appOpsManager, 24, android.os.Binder.getCallingUid(), context.getPackageName());
                return result == opType;
            } catch (Exception e) {
                return false;
            }
        } else if (currentApiVersion >= Build.VERSION_CODES.O) {
            AppOpsManager appOpsManager = (AppOpsManager) context.getSystemService(Context.APP_OPS_SERVICE);
            if (appOpsManager == null)
                return false;
            int status = appOpsManager.checkOpNoThrow(AppOpsManager.OPSTR_SYSTEM_ALERT_WINDOW, android.os.Process.myUid(), context.getPackageName());
            return status == AppOpsManager.MODE_ALLOWED || status == AppOpsManager.MODE_IGNORED;
        } else {
            // From M up to O, the settings check is used directly.
            return Settings.canDrawOverlays(context);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_buy_now;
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

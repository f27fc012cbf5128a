/*
 * Base screen for titled pages. onCreate does platform setup, passes the launching Intent to
 * handleIntent, then builds the views from getTitleBean and getLayoutId, binds them and calls
 * initData. When the bean asks for a title, the include_base_titleview layout is filled from it.
 * The bar background comes from the bean's color resource, resolved through
 * ContextCompat.getColor, and a network-error overlay with a retry button leading to onRetry can
 * cover the content. Registration in onCreate pairs with cleanup in onDestroy, each start sets a
 * dark status-bar font and each stop hides the keyboard, with navigation, list and refresh helpers
 * for subclasses.
 */
package app.ui.base;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.LayoutRes;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.gyf.immersionbar.ImmersionBar;
import com.melrania.eatcurry.R;
import com.melrania.eatcurry.bean.BaseTitleBean;
import com.lihang.ShadowLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.umeng.message.PushAgent;

import app.config2.AppManager;
import app.ui.init.AppInitializer;
import app.push.click.PushClickActivity;
import app.util.DensityUtils2;
import app.util.ClickFilterUtils;
import app.util.EventBusUtils;
import app.util.NetworkUtils;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.List;

public abstract class BaseTitleActivity extends PushClickActivity {


    public Activity activity;
    /**
     * 根据标题设置对应的参数信息，具体参数介绍请点击{ BaseTitleBean}
     */
    public BaseTitleBean titleBean = new BaseTitleBean();
    public int pageNo = 1;
    public int pageSize = 20;
    private static String logTag;//日志TAG

    private LinearLayout netErrorView;


    /**
     * Resolves the platform's internal Window styleable array, found by reflection, against this
     * theme, then calls ActivityInfo.isTranslucentOrFloating on the result. Any failure is printed
     * and gives false, so the API 26 checks then treat the window as opaque.
     */
    private boolean isWindowTranslucent() {
        boolean returnValue = false;
        try {
            Class getTheme = Class.forName("com.android.internal.R$styleable");
            Field WindowField = getTheme.getField("Window");
            int[] Window = (int[]) WindowField.get(null);
            TypedArray ta = obtainStyledAttributes(Window);
            Method m = ActivityInfo.class.getMethod("isTranslucentOrFloating", TypedArray.class);
            m.setAccessible(true);
            returnValue = (boolean) m.invoke(null, ta);
            m.setAccessible(false);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return returnValue;
    }

    /**
     * Rewrites the orientation in this activity's ActivityInfo to unspecified via the private
     * mActivityInfo field. It reports false if the field cannot be reached, a result onCreate does
     * not check.
     */
    private boolean unlockScreenOrientation() {
        boolean returnValue = true;
        try {
            Field f = Activity.class.getDeclaredField("mActivityInfo");
            f.setAccessible(true);
            ActivityInfo mActivityInfo = (ActivityInfo) f.get(this);
            mActivityInfo.screenOrientation = ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED;
            f.setAccessible(false);
        } catch (Exception e) {
            returnValue = false;
            e.printStackTrace();
        }
        return returnValue;
    }

    /**
     * 1.解决8.0版本Activity限制设置固定方向
     * 2.解决锁住屏幕方向
     */
    @Override
    public void setRequestedOrientation(int requestedOrientation) {
        // A translucent or floating window on API 26 ignores orientation requests here, including
        // the portrait lock from onCreate. Every other request is passed to the platform.
        if (Build.VERSION.SDK_INT == Build.VERSION_CODES.O && isWindowTranslucent()) {
        } else {
            super.setRequestedOrientation(requestedOrientation);
        }
    }

    public void hideNetError() {
        if (netErrorView != null) {
            netErrorView.setVisibility(View.GONE);
        }
    }

    /**
     * 恢复系统字体缩放比例为1.0f
     */
    private void resetFontScale() {
        // Reads the platform resources through super.getResources. Only when the font scale
        // differs from 1.0 are the resources updated with a setToDefaults configuration, whose
        // font scale is 1.0.
        Resources res = super.getResources();
        if (res.getConfiguration().fontScale != 1.0f) {
            Configuration config = new Configuration();
            config.setToDefaults();
            res.updateConfiguration(config, res.getDisplayMetrics());
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        if (newConfig.fontScale != 1.0f) {//非默认值
            getResources();
        }
        super.onConfigurationChanged(newConfig);
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        activity = this;
        // Must run before super.onCreate so the orientation is already unspecified when the
        // platform's onCreate runs for a translucent window on API 26.
        if (Build.VERSION.SDK_INT == Build.VERSION_CODES.O && isWindowTranslucent()) {
            unlockScreenOrientation();
        }

        Window window = getWindow();
        // Cleared before super.onCreate so the status bar remains visible; the title bar height is
        // later grown by the status-bar height to leave room for it.
        window.clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        super.onCreate(savedInstanceState);
        //友盟统计
        PushAgent.getInstance(this).onAppStart();

        // Routed through the override above, so the lock is skipped for translucent windows on API
        // 26.
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        resetFontScale();//重置字体缩放比例
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        // AppManager.finishActivity in onDestroy is the matching call for this entry.
        AppManager.getInstance().pushActivity(this);
        AppInitializer.init(getApplication());

        // The Intent is handled before the views are built, so values a subclass reads from it can
        // shape getTitleBean and getLayoutId. Exceptions are logged and swallowed, so the page
        // still builds.
        if (getIntent() != null) {
            try {
                handleIntent(getIntent());
            } catch (Exception e) {
                Log.e(logTag, Log.getStackTraceString(e));
            }
        }


        // Binding needs the views from setContentView to exist, and initData runs last so it sees
        // bound views.
        setContentView(buildContentView());
        ButterKnife.bind(this);
        // Being static, logTag ends up with the simple name of the last subclass instance that
        // reached this line.
        logTag = this.getClass().getSimpleName();

        initData();
    }


    /**
     * 组合title布局和自定义内容布局
     */
    public View buildContentView() {
        // A null bean is replaced with a default BaseTitleBean, so the getters below always have
        // an object.
        BaseTitleBean beanTitle = getTitleBean();
        if (beanTitle == null) {
            beanTitle = new BaseTitleBean();
        }
        // With a title, the title layout's root is returned and the content goes into
        // rootContentLayout below the bar. Without one, the content view is returned directly.
        if (beanTitle.getShow()) {
            View view = View.inflate(this, R.layout.include_base_titleview, null);
            RelativeLayout rootLayout = view.findViewById(R.id.rootLayout);
            ShadowLayout showLayout = view.findViewById(R.id.tabCardView);
            FrameLayout rootContentLayout = view.findViewById(R.id.rootContentLayout);
            ImageView imageLeft = view.findViewById(R.id.back_img);
            ImageView imageRight = view.findViewById(R.id.img_right);
            TextView textLeft = view.findViewById(R.id.tv_left);
            TextView textTitle = view.findViewById(R.id.title_center);
            TextView textRight = view.findViewById(R.id.tv_right);

            //左边图片
            if (beanTitle.getLeftImg() != null) {
                imageLeft.setImageResource(beanTitle.getLeftImg());
                imageLeft.setVisibility(View.VISIBLE);
            } else {
                imageLeft.setVisibility(View.GONE);
            }
            //左边文字
            if (!TextUtils.isEmpty(beanTitle.getLeftTitle())) {
                textLeft.setText(beanTitle.getLeftTitle());
                textLeft.setVisibility(View.VISIBLE);
            } else {
                textLeft.setVisibility(View.GONE);
            }
            //标题
            textTitle.setText(beanTitle.getTitle());
            //右边图片
            if (beanTitle.getRightImg() != null) {
                imageRight.setImageResource(beanTitle.getRightImg());
                imageRight.setVisibility(View.VISIBLE);
            } else {
                imageRight.setVisibility(View.GONE);
            }
            //右边文字
            if (!TextUtils.isEmpty(beanTitle.getRightTitle())) {
                textRight.setText(beanTitle.getRightTitle());
                textRight.setVisibility(View.VISIBLE);
            } else {
                textRight.setVisibility(View.GONE);
            }
            //点击事件
            imageLeft.setOnClickListener(this::onBackClick);
            // The back image acts like the back key and the left text finishes the page; the
            // right-side views get no listener in this class.
            textLeft.setOnClickListener(this::onCloseClick);
            //设置标题背景色
            showLayout.setLayoutBackground(androidx.core.content.ContextCompat.getColor(activity,beanTitle.getBackgroundColor()));


            // The content is built through createContentView, so the optional error overlay
            // applies with or without a title.
            View contentView = createContentView(getLayoutId(), beanTitle);
            //标题分割线
            applyTitleBarStyle(view,beanTitle.isShowDivider());
            // MATCH_PARENT in both directions fills the area below the title bar.
            rootContentLayout.addView(contentView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            return rootLayout;
        } else {
            return createContentView(getLayoutId(), beanTitle);
        }
    }

    /**
     * 创建底部布局，包含网络出错显示
     */
    public View createContentView(int layoutId, BaseTitleBean bean) {
        // When the bean asks for it, the content and the error layout share a FrameLayout, and the
        // error layout, added last, covers the content. It is shown only if there is no connection
        // at build time and is hidden later through hideNetError. netErrorView is set only on this
        // path, so hideNetError does nothing for pages built without the overlay.
        if (bean.getShowNetError()) {
            View contentView = View.inflate(this, layoutId, null);
            final FrameLayout rootView = new FrameLayout(activity);
            rootView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            rootView.addView(contentView);
            netErrorView = (LinearLayout) View.inflate(this, R.layout.include_net_work_error_layout, null);
            if (!NetworkUtils.isNetworkConnected(activity)) {
                netErrorView.setVisibility(View.VISIBLE);
            }
            TextView tryAgain = netErrorView.findViewById(R.id.tvTryAgain);
            tryAgain.setOnClickListener(this::onRetryClick);
            // 拦截点击，防止穿透到下层内容
            netErrorView.setOnClickListener(v -> {

            });
            rootView.addView(netErrorView);
            return rootView;
        } else {
            return View.inflate(this, layoutId, null);
        }
    }


    //刷新控件刷新成功或失败
    //是否刷新成功
    public void setRefreshFinished(SmartRefreshLayout srl, boolean success) {
        // True re-enables load-more by clearing the no-more-data state. False finishes loading and
        // flags that there is no more data.
        if (success) {
            srl.resetNoMoreData();
        } else {
            srl.finishLoadMoreWithNoMoreData();
        }
    }

    //刷新控件是否开启刷新和加载更多
    public void setRefreshAndLoadEnabled(SmartRefreshLayout smartRefreshLayout, Boolean isOpen) {
        // Pull-to-refresh and load-more are switched on or off together.
        smartRefreshLayout.setEnableRefresh(isOpen);
        smartRefreshLayout.setEnableLoadMore(isOpen);
    }

    /**
     * 添加状态栏的间距
     */
    public void addStatusBarPadding(ViewGroup viewGroup) {
        // With no title view given, only the height grows.
        addStatusBarPaddingWithTitle(viewGroup, null, "");
    }


    /**
     * 添加状态栏的间距，并设置title
     */
    public void addStatusBarPaddingWithTitle(ViewGroup viewGroup, TextView titleTextView, String title) {
        // Grows the layout-params height by the status-bar height each time it is called; it does
        // not add padding. It needs existing params with a fixed pixel height, for example 120 px
        // plus a 63 px status bar gives 183 px.
        ViewGroup.LayoutParams layoutParams = viewGroup.getLayoutParams();
        layoutParams.height += ImmersionBar.getStatusBarHeight(this);
        viewGroup.setLayoutParams(layoutParams);
        if (titleTextView != null) {
            titleTextView.setText(title);
        }
    }


    /**
     * 添加标题分割线
     */
    public void applyTitleBarStyle(View view, boolean isShow) {
        // With the divider, the bottom shadow shows with a limit of 5 via DensityUtils2.dp2px, the
        // bar is 50 tall and the content frame is pulled up 5, so content begins at 50 − 5 = 45,
        // matching the 45-tall bar without the divider. The absolute height set here resets any
        // status-bar height added earlier, so repeat calls do not accumulate.
        ShadowLayout showLayout = view.findViewById(R.id.tabCardView);
        FrameLayout frameLayout = view.findViewById(R.id.rootContentLayout);
        // showLayout is not null-checked and is expected alongside the frame.
        if (frameLayout != null) {
            if (isShow) {
                showLayout.setShadowHiddenBottom(false);
                showLayout.setShadowLimit(DensityUtils2.dp2px(activity, 5f));
                ((ViewGroup.MarginLayoutParams) frameLayout.getLayoutParams()).topMargin = -DensityUtils2.dp2px(activity, 5f);
                showLayout.getLayoutParams().height = DensityUtils2.dp2px(activity, 50f);
            } else {
                showLayout.setShadowHiddenBottom(true);
                showLayout.setShadowLimit(0);
                ((ViewGroup.MarginLayoutParams) frameLayout.getLayoutParams()).topMargin = 0;
                showLayout.getLayoutParams().height = DensityUtils2.dp2px(activity, 45f);
            }
            addStatusBarPadding(showLayout);
        }
    }


    /**
     * 设置页面布局
     */
    @LayoutRes
    public abstract int getLayoutId();

    /**
     * 初始化页面参数,获取intent中的bundle
     */
    public abstract void handleIntent(Intent intent);

    /**
     * 初始化数据
     */
    public abstract void initData();

    /**
     * 界面Title数据
     */
    public abstract BaseTitleBean getTitleBean();


    /**
     * 点击左键退回
     */
    private void onBackClick(View view) {
        // onBackPressed keeps any back handling overridden in a subclass in effect.
        onBackPressed();
    }

    /**
     * 点击左侧文字关闭页面
     */
    private void onCloseClick(View view) {
        finish();
    }

    /**
     * 点击重试
     */
    private void onRetryClick(View view) {
        // Taps that ClickFilterUtils.isFastClick flags as too quick are ignored, so onRetry is not
        // run twice in a row.
        if (ClickFilterUtils.isFastClick(view)) {
            return;
        }
        onRetry();
    }

    /**
     * 重试
     */
    public abstract void onRetry();

    //无参数跳转
    public void navigateTo(Class<?> cls) {
        navigateWithBundle(cls, null);
    }

    public void navigateWithBundle(Class<?> cls, Bundle bundle) {
        Intent intent = new Intent(this, cls);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        startActivity(intent);
    }

    /**
     * 跳转并且当前页面finish
     */
    public void navigateAndFinish(Class<?> cls) {
        // Starts the target first, then closes this screen.
        navigateTo(cls);
        finish();
    }


    public void navigateWithBundleAndFinish(Class<?> cls, Bundle bundle) {
        navigateWithBundle(cls, bundle);
        finish();
    }

    //requestCode 请求码
    public void navigateForResult(Class<?> cls, Bundle bundle, int requestCode) {
        // The result is delivered to onActivityResult under this requestCode.
        Intent intent = new Intent(this, cls);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        startActivityForResult(intent, requestCode);
    }

    //关闭当前页面
    public void closeActivity() {
        finish();
    }

    //设置返回结果
    //Bundle 返回数据bundle
    public void returnResult(Class<?> cls, Bundle bundle) {
        // Builds a result intent targeting cls with the bundle as extras and marks it RESULT_OK.
        // The page still has to finish for the caller to receive it.
        Intent intent = new Intent(this, cls);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        setResult(RESULT_OK, intent);
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // The title was built from getTitleBean, not from this field.
        if (titleBean != null) {
            titleBean = null;
        }
        // Runs after super.onDestroy and releases what onCreate registered, including the
        // AppManager entry.
        EventBusUtils.unregister(this);
        AppManager.getInstance().finishActivity(this);
    }

    @Override
    public void onStart() {
        // The dark status-bar font is reapplied on every start, after super.onStart.
        super.onStart();
        //状态栏修改
        ImmersionBar.with(this).statusBarDarkFont(true).init();
    }


    @Override
    public void onStop() {
        super.onStop();
        // Closes the soft keyboard whenever the page stops being visible.
        hideKeyboard();
    }

    //隐藏键盘
    public void hideKeyboard() {
        InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        // The decor view's token covers whichever view in this window currently has focus.
        if (inputMethodManager.isActive()) {//隐藏软键盘
            inputMethodManager.hideSoftInputFromWindow(getWindow().getDecorView().getWindowToken(), 0);
        }
    }

    public void addItemDecorationOnce(List<?> itemList,
                                      RecyclerView recyclerView, RecyclerView.ItemDecoration itemDecoration) {
        // Nothing is added for an empty list or when the RecyclerView already has any decoration,
        // so repeated calls after each load add at most one.
        if (!itemList.isEmpty()) {
            if (recyclerView.getItemDecorationCount() == 0) {
                recyclerView.addItemDecoration(itemDecoration);
            }
        }
    }

    public void startIntent(Intent intent) {
        startActivity(intent);
    }

}

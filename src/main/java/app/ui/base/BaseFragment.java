package app.ui.base;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import androidx.annotation.Nullable;

import com.gyf.immersionbar.ImmersionBar;
import com.melrania.eatcurry.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import app.util.ClickFilterUtils;
import app.util.EventBusUtils;
import app.util.NetworkUtils;

import java.util.List;

/**
 * Root view of this fragment consumes every touch, so touches never reach views behind it.
 */
public abstract class BaseFragment extends Fragment implements View.OnTouchListener {
    public Activity activity;

    public int page = 1;
    public int pageSize = 20;
    public boolean firstLoad = true;
    public boolean isLoadMoreEnabled = true;

    public boolean hasNetworkError;
    public LinearLayout networkErrorView;

    /**
     * Returns the layout resource ID of the content view.
     *
     * @return The layout resource ID.
     */
    public abstract int getLayoutId();

    /**
     * Reads the fragment arguments.
     *
     * @param bundle The arguments bundle.
     */
    public abstract void readArguments(Bundle bundle);

    /**
     * Initializes views. Called from onViewCreated.
     */
    public abstract void initViews();

    /**
     * Initializes listeners. Called from onViewCreated after initViews.
     */
    public void initListeners() {
        // By default, do nothing.
    }

    /**
     * Hook for subclasses.
     */
    public void onFirstLoad() {
        // By default, do nothing.
    }


    /**
     * Hook for subclasses.
     */
    public void onDataReady() {
        // By default, do nothing.
    }

    public void onRefreshComplete() {
        // By default, do nothing.
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host context must be an Activity, or this cast throws ClassCastException.
        // createContentView relies on this field, which is set before onCreateView.
        this.activity = (Activity) context;
    }

    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return createContentView(inflater, container);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Binding comes first so that bound fields are already set when initViews runs.
        ButterKnife.bind(this, view);

        Bundle bundle = getArguments();
        // readArguments is not called at all when no arguments were set, so subclass fields need
        // their own defaults.
        if (bundle != null) {
            readArguments(bundle);
        }

        // The order is arguments, then views, then listeners, so that listeners can rely on
        // initialized views.
        initViews();
        initListeners();

        view.setOnTouchListener(this);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Any EventBus subscription held by this fragment ends with its view, not with the
        // fragment itself.
        EventBusUtils.unregister(this);
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // Intercept all touch events to prevent clicking below content.
        return true;
    }

    /**
     * Hides the network error layout, if there is one.
     */
    public void hideNetworkError() {
        // The field stays null when usesNetworkErrorLayout returns false, so this call is then a
        // no-op.
        if (networkErrorView != null) {
            networkErrorView.setVisibility(View.GONE);
        }
    }

    private void onRetryClick(View view) {
        // Repeated rapid taps are dropped, so only the first tap triggers a reload.
        if (ClickFilterUtils.isFastClick(view)) {
            // Intercept fast clicks.
            return;
        }
        resetAndReload();
    }

    public void resetAndReload() {
        // Paging restarts at page 1 with firstLoad set, then onResume is called directly so
        // subclasses that load there fetch again.
        firstLoad = true;
        page = 1;
        onResume();
    }

    public void startIntent(Intent intent) {
        startActivity(intent);
    }

    public void openPage(Class<?> clazz) {
        openPageWithBundle(clazz, null);
    }

    public void openPageWithBundle(Class<?> clazz, Bundle bundle) {
        Intent intent = new Intent(getActivity(), clazz);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        startActivity(intent);
    }

    public void openPageAndFinish(Class<?> clazz) {
        openPage(clazz);
        // The new page is started before the host activity finishes.
        getActivity().finish();
    }

    public void openPageForResult(Class<?> clazz, Bundle bundle, int requestCode) {
        Intent intent = new Intent(activity, clazz);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        startActivityForResult(intent, requestCode);
    }

    public void setResultIntent(Class<?> clazz, Bundle bundle) {
        Intent intent = new Intent(activity, clazz);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        activity.setResult(Activity.RESULT_OK, intent);
    }

    public void setLoadMoreEnabled(SmartRefreshLayout refreshLayout, boolean loadMoreEnabled) {
        isLoadMoreEnabled = loadMoreEnabled;
        if (loadMoreEnabled) {
            refreshLayout.resetNoMoreData();
        } else {
            refreshLayout.finishLoadMoreWithNoMoreData();
        }
    }

    public void addDecorationIfNeeded(List data, RecyclerView recyclerView, RecyclerView.ItemDecoration decoration) {
        // An empty list adds nothing. Any existing decoration, even a different one, blocks
        // adding, so repeated calls never stack decorations.
        if (data.isEmpty()) {
            return;
        }
        if (recyclerView.getItemDecorationCount() == 0) {
            recyclerView.addItemDecoration(decoration);
        }
    }

    public void setRefreshEnabled(SmartRefreshLayout refreshLayout, Boolean enabled) {
        refreshLayout.setEnableRefresh(enabled);
        refreshLayout.setEnableLoadMore(enabled);
    }

    /**
     * Returns the content view.
     */
    public View createContentView(LayoutInflater inflater, @Nullable ViewGroup container) {
        // The content is inflated without a parent and wrapped in a full-size FrameLayout. The
        // error view is the later child, so it draws on top.
        if (usesNetworkErrorLayout()) {
            View contentView = inflater.inflate(getLayoutId(), null, false);

            FrameLayout frameLayout = new FrameLayout(activity);
            ViewGroup.LayoutParams frameLayoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            frameLayout.setLayoutParams(frameLayoutParams);

            frameLayout.addView(contentView);

            networkErrorView = (LinearLayout) inflater.inflate(R.layout.include_net_work_error_layout, null, false);
            boolean isNetworkConnected = NetworkUtils.isNetworkConnected(activity);
            if (!isNetworkConnected) {
                // The error view is shown only if the device is offline when the view is created.
                // Otherwise its layout's own visibility stands.
                networkErrorView.setVisibility(View.VISIBLE);
            }
            TextView tvTryAgain = networkErrorView.findViewById(R.id.tvTryAgain);
            tvTryAgain.setOnClickListener(this::onRetryClick);
            // The empty listener makes the overlay clickable, so taps are absorbed instead of
            // reaching the content beneath.
            networkErrorView.setOnClickListener(view -> {
                // Intercept all-view clicks.
            });
            frameLayout.addView(networkErrorView);

            return frameLayout;
        }
        // Passing the container without attaching lets the container's layout params apply to the
        // root.
        return inflater.inflate(getLayoutId(), container, false);
    }

    /**
     * Returns whether the content view uses a network error layout.
     *
     * @return true if the content view uses a network error layout.
     */
    public abstract boolean usesNetworkErrorLayout();

    /**
     * Increases the header view's height by the status bar height and sets the title.
     *
     * @param abHead    header view
     * @param textView  title view
     * @param toolTitle title
     */
    public void applyTopInset(ViewGroup abHead, TextView textView, String toolTitle) {
        // Grow the header view by the status bar height
        ViewGroup.LayoutParams layoutParams = abHead.getLayoutParams();
        // This adds to the current pixel height. For example, 48 plus a status bar of 72 gives
        // 120. Calling it again adds the status bar height again.
        layoutParams.height += ImmersionBar.getStatusBarHeight(activity);
        abHead.setLayoutParams(layoutParams);

        // Set the title
        if (textView != null) {
            textView.setText(toolTitle);
        }
    }
}

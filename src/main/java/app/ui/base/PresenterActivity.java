package app.ui.base;

import android.os.Bundle;
import android.text.TextUtils;

import androidx.lifecycle.Lifecycle;

import com.melrania.eatcurry.bean.BaseObjectBean;

import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.AutoDisposeConverter;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;
import app.util.ToastUtils;

/**
 * A BaseActivity that uses a presenter.
 *
 * @param <T> The presenter.
 */
public abstract class PresenterActivity<T extends BasePresenter> extends BaseActivity implements BaseView {
    public T presenter;

    public boolean isSuccess(BaseObjectBean obj) {
        // Only code 0 counts as success.
        return obj.getCode() == 0;
    }

    public boolean checkSuccess(BaseObjectBean bean) {
        // On failure, the message is shown only if it is non-empty, and loading is always
        // dismissed. On success, loading is left as is.
        if (bean.getCode() == 0) {
            return true;
        } else if (!TextUtils.isEmpty(bean.getMessage())) {
            ToastUtils.show(bean.getMessage());
        }
        dismissLoading();
        return false;
    }

    /**
     * Hook for setting up listeners. Runs once the page is built, after initData.
     */
    public void initListener() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initListener();
    }

    /**
     * Stops requests and parses when the page is destroyed.
     *
     * @param <T> Generic
     * @return A converter bound to the page's ON_DESTROY event.
     */
    @Override
    public <T> AutoDisposeConverter<T> bindUntilDestroy() {
        return AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this, Lifecycle.Event.ON_DESTROY));
    }

    /**
     * Detaches the View to prevent memory leaks.
     */
    @Override
    public void onDestroy() {
        // The view is detached and the reference cleared before super.onDestroy, so a second call
        // does nothing.
        if (presenter != null) {
            presenter.detachView();
            presenter = null;
        }
        super.onDestroy();
    }
}

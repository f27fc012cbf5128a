package app.ui.base;

import android.text.TextUtils;

import androidx.lifecycle.Lifecycle;

import com.melrania.eatcurry.bean.BaseObjectBean;

import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.AutoDisposeConverter;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;
import app.util.ToastUtils;

/**
 * BaseFragment that uses a presenter.
 *
 * @param <T> The presenter.
 */
public abstract class PresenterBaseFragment<T extends BasePresenter> extends BaseFragment implements BaseView {
    public T presenter;

    public boolean isSuccess(BaseObjectBean obj) {
        return obj.getCode() == 0;
    }

    public boolean checkSuccess(BaseObjectBean bean) {
        // Only code 0 succeeds. On failure, a non-empty message is shown and loading is dismissed,
        // while success leaves loading untouched.
        if (bean.getCode() == 0) {
            return true;
        } else if (!TextUtils.isEmpty(bean.getMessage())) {
            ToastUtils.show(bean.getMessage());
        }
        dismissLoading();
        return false;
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
     * Detaches the view to prevent memory leaks.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The presenter is detached when the view is destroyed but stays referenced, so a
        // recreated view needs attachView again.
        if (presenter != null) {
            presenter.detachView();
        }
        super.onDestroyView();
    }
}

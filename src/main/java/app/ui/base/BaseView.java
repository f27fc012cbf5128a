package app.ui.base;

import com.melrania.eatcurry.bean.BaseObjectBean;
import com.uber.autodispose.AutoDisposeConverter;

/**
 * Base interface for views.
 */
public interface BaseView {
    /**
     * Shows the loading state.
     */
    void showLoading();

    /**
     * Dismisses the loading state.
     */
    void dismissLoading();

    /**
     * Shows an error message.
     *
     * @param msg       The error message.
     * @param throwable Throwable for additional error info.
     */
    void showError(String msg, Throwable throwable);

    /**
     * Stops requests and parses when the view is destroyed.
     *
     * @param <T> Generic
     * @return A converter bound to the view's ON_DESTROY event.
     */
    <T> AutoDisposeConverter<T> bindUntilDestroy();

    /**
     * A view that receives request results by request path.
     */
    interface DataCallback extends BaseView {
        /**
         * Receives a request's response, whatever its code.
         *
         * @param tag  The request path, e.g. "user/sendMessage".
         * @param bean The response.
         */
        void onRequestSuccess(String tag, BaseObjectBean bean);
    }
}

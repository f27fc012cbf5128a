package app.ui.base;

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
}

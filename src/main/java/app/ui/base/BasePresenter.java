package app.ui.base;

/**
 * Base class for presenters.
 *
 * @param <V> The view interface.
 */
public class BasePresenter<V extends BaseView> {
    public V view;

    /**
     * Binds the view.
     *
     * @param view The view.
     */
    public void attachView(V view) {
        // Any previously attached view is replaced.
        this.view = view;
    }

    /**
     * Detaches the view.
     */
    public void detachView() {
        this.view = null;
    }

    /**
     * Returns the view.
     *
     * @return The view.
     */
    public V getView() {
        return view;
    }

    /**
     * Returns whether the view is attached.
     *
     * @return true if the view is attached.
     */
    public boolean isViewAttached() {
        // Callbacks arriving after detachView should check this, because getView then returns
        // null.
        return view != null;
    }
}

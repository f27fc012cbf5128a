/*
 * Wraps another RxJava Consumer of BaseObjectBean and forwards each accepted bean to it unchanged,
 * passing on any exception it throws.
 */
package app.api;

import com.melrania.eatcurry.bean.BaseObjectBean;

import io.reactivex.functions.Consumer;

public class DelegatingConsumer implements Consumer<BaseObjectBean> {
    private Consumer<BaseObjectBean> delegate;

    public DelegatingConsumer(Consumer<BaseObjectBean> delegate) {
        this.delegate = delegate;
    }

    @Override
    public void accept(BaseObjectBean t) throws Exception {
        delegate.accept(t);
    }
}

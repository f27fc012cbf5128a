/*
 * Callback view for API calls: loading and error hooks from BaseView, plus onData delivering
 * tagged result beans.
 */
package app.api;

import com.melrania.eatcurry.bean.BaseObjectBean;

import app.ui.base.BaseView;

public interface ApiCallback extends BaseView {
    @Override
    void showError(String errorMsg, Throwable e);
    @Override
    void dismissLoading();
    @Override
    void showLoading();

    void onData(String tag, BaseObjectBean result, Object data);
}

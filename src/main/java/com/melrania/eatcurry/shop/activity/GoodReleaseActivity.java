/*
 * Lets the user enter a goods link, looks it up through the presenter, and opens
 * GoodPreviewActivity with the result. handleIntent stores an optional prefilled link and spuId.
 * initData creates the presenter, prefills the field and wires editing and keyboard actions. Both
 * the keyboard action and the submit tap trim the text into link and call fetchTbkGoods. The reply
 * arrives in onData, which forwards the looked-up bean together with link and spuId; errors only
 * close the loading dialog.
 */
package com.melrania.eatcurry.shop.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.EditorInfo;

import androidx.appcompat.widget.AppCompatEditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.melrania.eatcurry.R;
import com.melrania.eatcurry.bean.BaseObjectBean;
import com.melrania.eatcurry.bean.BaseTitleBean;
import com.melrania.eatcurry.bean.shop.MallSpuThirdViewBean;
import com.melrania.eatcurry.bean.shop.TbkGoodInfo;
import com.melrania.eatcurry.view.widget.textview.MediumTextView;

import app.util.ToastUtils;
import app.ui.base.PresenterFragment;
import app.api.ApiCallback;
import app.api.ApiRequestPresenter;
import app.util.KeyboardUtils;
import app.util.ClickFilterUtils;
import app.util.EditTextUtils;
import app.ui.dialog.LoadingDialogManager;

/**
 * 添加商品连接的入口
 */
public class GoodReleaseActivity extends PresenterFragment<ApiRequestPresenter> implements ApiCallback {

    @BindView(R.id.editText)
    public AppCompatEditText editText;
    @BindView(R.id.tvSubmit)
    public MediumTextView tvSubmit;

    /**
     * Holds the trimmed text captured just before each fetchTbkGoods call; onData forwards this
     * value later, so it must be set before the request goes out.
     */
    private String link;
    private String skipData;
    private String spuId;

    @Override
    public void handleIntent(Intent intent) {
        // Both extras are null when the screen opens without them, and then no prefill happens in
        // initData.
        skipData = intent.getStringExtra("INTENT_SKIP_DATA");
        spuId = intent.getStringExtra("INTENT_SPUID");
    }

    @Override
    public BaseTitleBean getTitleBean() {
        // The title depends only on whether any extras exist, not on their values; the re-edit
        // path from the showcase passes a source URL and spuId, so it shows the update title.
        if (getIntent() != null && getIntent().getExtras() != null) {
            titleBean.setTitle("更新商品");
        } else {
            titleBean.setTitle("添加商品");
        }
        return titleBean;
    }

    private void updateSubmitState(Editable editable) {
        // Uses the raw length, so text made only of spaces selects the button, although submitting
        // trims it to empty and shows the empty-link toast.
        tvSubmit.setSelected(editable.length() > 0);
    }

    @Override
    public void onRetry() {

    }

    @Override
    public void showError(String url, Throwable throwable) {
        dismissLoading();
    }

    @Override
    public void dismissLoading() {
        LoadingDialogManager.dismissLoadingDelayed();
    }

    @Override
    public void showLoading() {
        LoadingDialogManager.showLoadingCancelable(this, false);
    }

    @Override
    public void onData(String url, BaseObjectBean baseBean, Object params) {
        switch (url) {
            case "mallSpuThird/findTbkGoods":
                // The payload for this URL is cast straight to TbkGoodInfo, and only a non-null
                // inner view bean leads on to the preview screen.
                if (checkSuccess(baseBean)) {
                    TbkGoodInfo good = (TbkGoodInfo) baseBean.getData();
                    MallSpuThirdViewBean bean = good.getMallSpuThirdView();
                    if (bean == null) {
                        ToastUtils.show("商品信息为空");
                    } else {
                        Bundle bundle = new Bundle();
                        bundle.putSerializable("INTENT_BEAN", bean);
                        bundle.putString("INTENT_SKIP_DATA", link);
                        // spuId passes through unchanged from the intent, so it is null when the
                        // screen was opened without that extra.
                        bundle.putString("INTENT_SPUID", spuId);
                        navigateWithBundle(GoodPreviewActivity.class, bundle);
                    }
                }
                break;
            default:
                break;
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_good_release;
    }

    @Override
    public void initData() {
        presenter = new ApiRequestPresenter();
        presenter.attachView(this);

        // Selects submit directly because this setText runs before the text watcher below is
        // attached, so the watcher would not update the button for the prefilled text.
        if (!TextUtils.isEmpty(skipData)) {
            editText.setText(skipData);
            tvSubmit.setSelected(true);
        }

        EditTextUtils.addAfterTextChangedListener(editText, editable -> {
            updateSubmitState(editable);
        });

        editText.setOnEditorActionListener((v, actionId, event) -> {
            // Any of these actions, including unspecified, starts the lookup, so the result does
            // not depend on which action key the keyboard shows.
            if (actionId == EditorInfo.IME_ACTION_SEARCH ||
                    actionId == EditorInfo.IME_ACTION_DONE ||
                    actionId == EditorInfo.IME_ACTION_GO ||
                    actionId == EditorInfo.IME_ACTION_NEXT ||
                    actionId == EditorInfo.IME_ACTION_UNSPECIFIED ||
                    actionId == EditorInfo.IME_ACTION_SEND) {
                link = editText.getText().toString().trim();
                if (!TextUtils.isEmpty(link)) {
                    KeyboardUtils.hideKeyboard(activity, editText);
                    editText.clearFocus();
                    presenter.fetchTbkGoods(link);
                } else {
                    ToastUtils.show("商品链接不能为空");
                }
            }
            // Returning true consumes every editor action, including actions not in the list
            // above.
            return true;
        });
    }

    @OnClick({R.id.tvSubmit, R.id.focusLayout})
    public void onClick(View view) {
        // Taps caught by the click filter are dropped before any branch runs.
        if (ClickFilterUtils.isFastClick(view)) {
            return;
        }

        switch (view.getId()) {
            // Tapping the surrounding layout only dismisses the keyboard and removes focus from
            // the field.
            case R.id.focusLayout:
                KeyboardUtils.hideKeyboard(activity, editText);
                editText.clearFocus();
                break;
            case R.id.tvSubmit:
                KeyboardUtils.hideKeyboard(activity, editText);
                editText.clearFocus();
                // Does the same lookup as the keyboard path, except that the keyboard is hidden
                // even when the link turns out empty.
                link = editText.getText().toString().trim();
                if (!TextUtils.isEmpty(link)) {
                    presenter.fetchTbkGoods(link);
                } else {
                    ToastUtils.show("商品链接不能为空");
                }
                break;
            default:
                break;

        }
    }
}

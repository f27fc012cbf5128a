/*
 * Shows one image, from a URL or a drawable resource id, in a popup that closes when its content
 * view is tapped. Each constructor stores its source, binds mIvImg and then calls loadHead, which
 * picks the source and installs the tap handler.
 */
package com.melrania.eatcurry.view.popup;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;

import com.melrania.eatcurry.R;

import app.util.ButterKnifeUtil;
import app.util.ImageLoader;

import razerdp.basepopup.BasePopupWindow;

public class LookHeadPopup extends BasePopupWindow {
    /**
     * Each constructor sets only one of headUrl and headResId; the other keeps null or 0.
     */
    private String headUrl;
    private int headResId;
    @BindView(R.id.iv_img)
    public ImageView mIvImg;

    public LookHeadPopup(Context context, String url) {
        super(context);
        headUrl = url;
        // Binding must come before loadHead, which loads into mIvImg.
        ButterKnifeUtil.bindView(this,getContentView());
        loadHead();
    }
    public LookHeadPopup(Context context,int resId){
        super(context);
        headResId = resId;
        ButterKnifeUtil.bindView(this,getContentView());
        loadHead();
    }

    /**
     * A non-empty URL wins. Otherwise the resource is used if its id is non-zero. With neither,
     * the image stays empty. A click on the view from getContentView() calls dismiss().
     */
    private void loadHead(){
        if(!TextUtils.isEmpty(headUrl)){
            ImageLoader.create(getContext()).loadImage(headUrl,mIvImg,"");
        }
        else if(headResId != 0) {
            ImageLoader.create(getContext()).loadResourceImage(headResId,mIvImg);
        }
        getContentView().setOnClickListener(this::onPopupClick);
    }
    private void onPopupClick(View view){
        dismiss();
    }

    @Override
    public View onCreateContentView() {
        return createPopupById(R.layout.popup_look_head);
    }

}

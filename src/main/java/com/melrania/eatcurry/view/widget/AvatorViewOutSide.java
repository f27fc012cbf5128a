/*
 * Draws an avatar inside a rounded image with a VIP badge, both taken from an inflated layout
 * along with a guideline whose position sets where the badge sits. bindAvator sets the guideline
 * to 1 - vipPercent, loads the URL through ImageLoader and shows or hides the badge by vipType.
 * When any of the three child views was not found, the layout is replaced by a single full-size
 * center-cropped RoundedImageView and the fields are cleared. From then on, bindAvator only ever
 * rebuilds that plain image and setAvator has no effect.
 */
package com.melrania.eatcurry.view.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;

import com.melrania.eatcurry.R;
import com.makeramen.roundedimageview.RoundedImageView;

import app.util.ImageLoader;

/**
 * 头像和vip外框
 */
public class AvatorViewOutSide extends FrameLayout {

    private ImageView vipImage;
    private RoundedImageView avatarImage;
    private Guideline vipGuideline;//头像下，超出头像的位置百分比

    /**
     * Accepted vipType values; bindAvator treats any unlisted number as VIP_NONE.
     */
    public static final int VIP_NONE=0;//无vip
    public static final int VIP_STAR=1;//星级vip
    public static final int VIP_BUSINESS=2;//商户vip
    public static final int VIP_BUSINESS_PLUS=3;//商户plusvip

    public AvatorViewOutSide(@NonNull Context context) {
        this(context,null);
    }

    public AvatorViewOutSide(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs,0);
    }

    public AvatorViewOutSide(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    private void initView(){
        // The null parent means the layout's root keeps no XML size; addView applies this
        // FrameLayout's default parameters instead.
        View rootView= LayoutInflater.from(getContext()).inflate(R.layout.widget_avator_view_outside_layout,null);
        avatarImage=rootView.findViewById(R.id.ivAvator);
        vipImage=rootView.findViewById(R.id.imgVip);
        vipGuideline=rootView.findViewById(R.id.vertical);
        removeAllViews();
        addView(rootView);
    }

    public void bindAvator(String url, final int vipType, float vipPercent) {
        if (avatarImage!=null&&vipImage!=null&&vipGuideline!=null){
            // For example, vipPercent 0.3 gives a guideline percent of 0.7.
            vipGuideline.setGuidelinePercent(1-vipPercent);
            ImageLoader.create(getContext())
                    .loadAvatar(url,avatarImage,"?x-oss-process=image/resize,p_80");
            switch (vipType){
                // An unknown vipType reaches the VIP_NONE branch and hides the badge.
                default:
                case VIP_NONE:
                    vipImage.setVisibility(View.GONE);
                    break;
                case VIP_STAR:
                    vipImage.setImageResource(R.mipmap.icon_star_vip);
                    vipImage.setVisibility(View.VISIBLE);
                    break;
                // Plain and plus business levels show the same badge.
                case VIP_BUSINESS:
                case VIP_BUSINESS_PLUS:
                    vipImage.setImageResource(R.mipmap.icon_business_vip);
                    vipImage.setVisibility(View.VISIBLE);
                    break;
            }
        }else{
            RoundedImageView v=new RoundedImageView(getContext());
            v.setLayoutParams(new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.MATCH_PARENT));
            v.setScaleType(ImageView.ScaleType.CENTER_CROP);
            ImageLoader.create(getContext()).loadAvatar(url,v,"?x-oss-process=image/resize,p_80");
            removeAllViews();
            addView(v);
            // Clearing the fields sends all later binds back into this branch.
            avatarImage=null;
            vipImage=null;
            vipGuideline=null;
        }

    }

    /**
     * May be null after bindAvator has fallen back to the plain image.
     */
    public RoundedImageView getRoundImageView(){
        return avatarImage;
    }

    /**
     * Shows a resource image and hides the badge; after the fallback, both checks fail and nothing
     * changes.
     */
    public void setAvator(int resId){
        if (avatarImage!=null)
            avatarImage.setImageResource(resId);
        if (vipImage!=null)
            vipImage.setVisibility(View.GONE);
    }


}

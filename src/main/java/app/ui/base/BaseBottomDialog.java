/*
 * Bottom-anchored dialog whose content slides up on show and slides down before it really closes.
 * onCreate, which runs when the dialog is first created or shown, inflates getLayoutId into
 * mContentView. It also makes the window the full screen width, applies getDialogHeight and pins
 * the window to the bottom, then hands the view to initView. dismiss is overridden to start the
 * hide animation, and only the end of that animation calls dismissDialog, which reaches the real
 * Dialog.dismiss through superDismiss. Both animations play on mContentView, so they need onCreate
 * to have run first.
 */
package app.ui.base;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;

/**
 * 底部弹起的dialog(可抽取的dialog对象)
 */

public abstract class BaseBottomDialog extends Dialog {

    public Context context;
    //屏幕宽度
    public int screenWidth;
    //屏幕高度
    public int screenHeight;
    //动画执行时间
    public abstract int getAnimDuration();

    //布局layoutId (只需传入布局layoutId)
    public abstract int getLayoutId();

    //dialog高度
    public abstract int getDialogHeight();

    public abstract void initView(View contentView);

    //显示动画
    public Animation showAnimation;

    //隐藏动画
    public Animation hideAnimation;

    private View mContentView;

    public BaseBottomDialog(Context context) {
        super(context);
        initUI(context);
    }

    public BaseBottomDialog(Context context, int themeResId) {
        super(context, themeResId);
        initUI(context);
    }

    //初始化参数
    private void initUI(Context context) {
        this.context = context;
        // Screen size is read once, at construction; the width later becomes the window width.
        DisplayMetrics displayMetrics = context.getResources().getDisplayMetrics();
        screenHeight = displayMetrics.heightPixels;
        screenWidth = displayMetrics.widthPixels;
    }

    /**
     * 开始显示dialog动画效果
     */
    public void startShowAnimation() {
        // A showAnimation already set by a subclass is used as is. Otherwise a translate is built
        // from one full view height below into place, lasting getAnimDuration.
        if (showAnimation == null) {
            showAnimation = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF,
                    0f, Animation.RELATIVE_TO_SELF, 1f, Animation.RELATIVE_TO_SELF, 0f);
            showAnimation.setDuration(getAnimDuration());
        }
        mContentView.startAnimation(showAnimation);
    }

    /**
     * 开始隐藏dialog动画效果
     */
    public void startHideAnimation() {
        if (hideAnimation == null) {
            // Slides from its place down by one view height. The listener that really dismisses
            // the dialog is attached only when the animation is built here; a reused instance is
            // reset so it can play again.
            hideAnimation = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF,
                    0f, Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, 1f);
            hideAnimation.setDuration(getAnimDuration());
            hideAnimation.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {
                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    //动画结束后隐藏
                    dismissDialog(BaseBottomDialog.this);
                }

                @Override
                public void onAnimationRepeat(Animation animation) {
                }
            });
        } else {
            //隐藏动画已创建过时重置后复用
            hideAnimation.reset();
        }
        mContentView.startAnimation(hideAnimation);
    }

    @Override
    public void dismiss() {
        // Cancelling by touching outside, by the back key or by the menu key all end up here, so
        // every close plays the hide animation first.
        startHideAnimation();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        //请求去掉title
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);
        //把背景设置成透明 （重写这里，不然会有一条窄窄的边）
        getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        // Inflated with a null parent, so the window size comes from the params set below rather
        // than from the root's layout attributes.
        mContentView = LayoutInflater.from(context).inflate(getLayoutId(), null);
        setContentView(mContentView);
        //设置点击外部可取消弹出框
        setCanceledOnTouchOutside(true);
        //设置可以取消（点击外部或者返回键）
        setCancelable(true);
        //设置窗口属性
        Window mWindow = getWindow();
        WindowManager.LayoutParams params = mWindow.getAttributes();
        //设置宽度
        params.width = screenWidth;
        //对于高度设置为0，则使用内容view决定高度
        if (getDialogHeight() > 0) {
            params.height = getDialogHeight();
        }
        params.gravity = Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL;
        mWindow.setAttributes(params);
        initView(mContentView);
    }


    @Override
    public void show() {
        // super.show runs onCreate on the first show, so mContentView exists before the show
        // animation starts.
        super.show();
        //执行显示动画
        startShowAnimation();
    }

    //按下menu键时关闭弹窗
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The menu key starts the animated dismissal, and the event still goes on to super.
        if (keyCode == KeyEvent.KEYCODE_MENU) {
            dismiss();
        }
        return super.onKeyDown(keyCode, event);
    }

    //公有方法关闭dialog
    public static void dismissDialog(BaseBottomDialog baseSheetDialog) {
        // The hide listener uses this to reach the real dismissal, going around the animated
        // override.
        baseSheetDialog.superDismiss();
    }

    //实际隐藏dialog使用
    private void superDismiss() {
        super.dismiss();
    }
}

/*
 * Describes how a screen's title area is set up: visibility, full screen, a network-error layout,
 * a divider, left and right images or texts, a title and a background. The defaults give a shown
 * title with a divider and the back icon on white. SplashActivity hides it through setShow(false).
 */
package com.melrania.eatcurry.bean;

import com.melrania.eatcurry.R;

public class BaseTitleBean {

    //是否显示标题布局
    private boolean isShow = true;
    //设置全屏
    private boolean isFullScreen = false;
    //是否显示网络异常布局
    private boolean isShowNetError = false;
    //是否显示标题分割线
    private boolean isShowDivider = true;
    //标题布局：title
    private Integer leftImg = R.mipmap.icon_back;
    private String title = "";
    private String leftTitle;
    private String rightTitle;
    /**
     * rightImg starts null, so no right image is set until one is given. leftImg may likewise be
     * set to null.
     */
    private Integer rightImg;
    //标题布局背景颜色
    private Integer backgroundColor = R.color.white;

    /**
     * Returns a color resource id, not an ARGB value. Resolve it with ContextCompat.getColor, as
     * SplashActivity does for its indicator color.
     */
    public Integer getBackgroundColor() {
        return backgroundColor;
    }

    public void setBackgroundColor(Integer backgroundColor) {
        this.backgroundColor = backgroundColor;
    }

    /**
     * The boolean getters are named getShow, getFullScreen and getShowNetError, but the divider's
     * getter is isShowDivider.
     */
    public boolean getFullScreen() {
        return isFullScreen;
    }

    public Integer getLeftImg() {
        return leftImg;
    }

    public String getLeftTitle() {
        return leftTitle;
    }

    public Integer getRightImg() {
        return rightImg;
    }

    public String getRightTitle() {
        return rightTitle;
    }

    public boolean getShow() {
        return isShow;
    }

    public boolean getShowNetError() {
        return isShowNetError;
    }

    public String getTitle() {
        return title;
    }

    public boolean isShowDivider() {
        return isShowDivider;
    }

    public void setFullScreen(boolean fullScreen) {
        isFullScreen = fullScreen;
    }

    public void setLeftImg(Integer leftImg) {
        this.leftImg = leftImg;
    }

    public void setLeftTitle(String leftTitle) {
        this.leftTitle = leftTitle;
    }

    public void setRightImg(Integer rightImg) {
        this.rightImg = rightImg;
    }

    public void setRightTitle(String rightTitle) {
        this.rightTitle = rightTitle;
    }

    public void setShow(boolean show) {
        isShow = show;
    }

    public void setShowDivider(boolean showDivider) {
        isShowDivider = showDivider;
    }

    public void setShowNetError(boolean showNetError) {
        isShowNetError = showNetError;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}

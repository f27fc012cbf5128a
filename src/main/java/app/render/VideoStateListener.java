/*
 * Callback contract for passing on playing state, player state, reset and mode changes of a video.
 */
package app.render;

/**
 *
 * 自定义视频监听器状态
 */
public interface VideoStateListener {
    void onStateChanged(boolean isPlaying,int playerState);
    void onReset();
    void onModeChanged(int mode,boolean isPlaying);
}

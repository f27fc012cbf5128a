/*
 * Stand-in for the FFmpeg JNI binding (Jni.FFmpegCmd), a vendor native library that is not
 * served by Maven Central and cannot run here. It lets the project's code run.
 */
package Jni;

/**
 * Holds the callback of the running FFmpeg command. No command runs here, so nothing is ever
 * reported to it; the project only clears it.
 */
public class FFmpegCmd {

    public static OnCmdListener listener;

    private FFmpegCmd() {
    }

    /**
     * Callback of an FFmpeg command.
     */
    public interface OnCmdListener {

        void onFailure();
    }
}

/*
 * Drives a resend-code countdown on a TextView: each tick shows the whole seconds left and
 * disables the view, and finishing restores the retry text and re-enables it.
 */
package app.util;

import android.os.CountDownTimer;
import android.util.TypedValue;
import android.widget.TextView;

public class CountDownTextTimer extends CountDownTimer {
    private TextView textView;

    public CountDownTextTimer(long millisInFuture, long countDownInterval, TextView textView) {
        super(millisInFuture, countDownInterval);

        this.textView = textView;
    }

    public CountDownTextTimer(long millisInFuture, long countDownInterval, TextView textView, int textSize) {
        super(millisInFuture, countDownInterval);

        this.textView = textView;

        // The size is applied in sp units.
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSize);
    }

    @Override
    public void onFinish() {
        textView.setText("重新获取");

        textView.setClickable(true);
        textView.setEnabled(true);
    }

    @Override
    public void onTick(long millisUntilFinished) {
        // Integer division truncates, so 59,900 ms left shows 59秒后重发.
        textView.setText(millisUntilFinished / 1000 + "秒后重发");

        textView.setClickable(false);
        textView.setEnabled(false);
    }
}

/*
 * Gives every StyleSpec subclass shared defaults: a border width of 5, an elevation of 30, zero
 * insets and centered gravity. getMarginX and getMarginY forward to the subclass's getMarginLeft
 * and getMarginTop. The dp and sp helpers convert sizes using the stored context's display
 * metrics, and each concrete style supplies its own sizes and colors through them.
 */
package app.ui.style;

import android.content.Context;
import android.util.TypedValue;
import android.view.Gravity;

import app.notice.core.StyleSpec;

public abstract class BaseStyle implements StyleSpec {

  private Context context;

  public BaseStyle(Context context) {
    this.context = context;
  }

  @Override public int getBorderWidth() {
    return 5;
  }

  @Override public int getElevation() {
    return 30;
  }

  @Override public int getInset() {
    return 0;
  }

  @Override public int getBottomInset() {
    return 0;
  }

  @Override public int getGravity() {
    return Gravity.CENTER;
  }

  @Override public int getMarginX() {
    // Because these forward to the left and top margins, a subclass that overrides only
    // getMarginLeft or getMarginTop changes both the X and Y results.
    return getMarginLeft();
  }

  @Override public int getMarginY() {
    return getMarginTop();
  }

  public int dpToPx(float dp) {
    // The cast truncates the result. For example, 10 dp at density 2.625 gives 26.25, which
    // becomes 26 px.
    return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp,
        context.getResources().getDisplayMetrics());
  }

  public int spToPx(float sp) {
    // sp values also scale with the user's font-size setting, so text size can vary between
    // devices with the same density.
    return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, sp,
        context.getResources().getDisplayMetrics());
  }
}

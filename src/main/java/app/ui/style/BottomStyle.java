/*
 * Places the notice at the bottom center, lifted by a 100 dp bottom inset. It uses 16 sp white
 * text on nearly opaque grey and keeps BaseStyle's border and elevation.
 */
package app.ui.style;

import android.content.Context;
import android.view.Gravity;

public class BottomStyle extends BaseStyle {

  public BottomStyle(Context context) {
    super(context);
  }

  @Override public int getGravity() {
    // The OR combines horizontal centering with bottom alignment, replacing BaseStyle's CENTER.
    return Gravity.CENTER_HORIZONTAL | Gravity.BOTTOM;
  }

  @Override public int getMarginLeft() {
    return dpToPx(10);
  }

  @Override public int getMarginTop() {
    return dpToPx(16);
  }

  @Override public float getTextSize() {
    return spToPx(16);
  }

  @Override public int getTextColor() {
    return 0xFFFFFFFF;
  }

  @Override public int getBottomInset() {
    return dpToPx(100);
  }

  @Override public int getPaddingVertical() {
    return dpToPx(5);
  }

  @Override public int getBackgroundColor() {
    // The 0xEE alpha is 238 out of 255, so a little of the content behind shows through.
    return 0xEE575757;
  }
}

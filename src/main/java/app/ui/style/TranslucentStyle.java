/*
 * Centered notice with 14 sp near-white text on half-transparent black, 16 dp and 24 dp margins,
 * and 8 dp vertical padding. FadedStyle inherits these sizes.
 */
package app.ui.style;

import android.content.Context;

public class TranslucentStyle extends BaseStyle {

  public TranslucentStyle(Context context) {
    super(context);
  }

  @Override public int getMarginLeft() {
    return dpToPx(16);
  }

  @Override public int getMarginTop() {
    return dpToPx(24);
  }

  @Override public float getTextSize() {
    return spToPx(14);
  }

  @Override public int getPaddingVertical() {
    return dpToPx(8);
  }

  @Override public int getTextColor() {
    return 0xEEFFFFFF;
  }

  @Override public int getBackgroundColor() {
    // An alpha of 0x88 is 136 out of 255, so the background is about half transparent.
    return 0x88000000;
  }
}

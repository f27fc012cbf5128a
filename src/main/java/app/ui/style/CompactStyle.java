/*
 * A denser variant of BaseStyle. It uses 12 sp text, 4 dp vertical padding and light grey text on
 * opaque dark grey. Elevation drops to 0, and it keeps the default centered gravity.
 */
package app.ui.style;

import android.content.Context;

public class CompactStyle extends BaseStyle {

  public CompactStyle(Context context) {
    super(context);
  }

  @Override public int getMarginLeft() {
    return dpToPx(14);
  }

  @Override public int getMarginTop() {
    return dpToPx(16);
  }

  @Override public float getTextSize() {
    return spToPx(12);
  }

  @Override public int getPaddingVertical() {
    return dpToPx(4);
  }

  /**
   * Overrides BaseStyle's 30 so the notice casts no shadow.
   */
  @Override public int getElevation() {
    return 0;
  }

  @Override public int getTextColor() {
    return 0xFFE3E3E3;
  }

  @Override public int getBackgroundColor() {
    return 0xFF333333;
  }
}

/*
 * Keeps all of TranslucentStyle's sizes and spacing but swaps the colors: semi-transparent black
 * text on opaque light grey.
 */
package app.ui.style;

import android.content.Context;

public class FadedStyle extends TranslucentStyle {

  public FadedStyle(Context context) {
    super(context);
  }

  @Override public int getTextColor() {
    return 0xBB000000;
  }

  @Override public int getBackgroundColor() {
    return 0xFFEAEAEA;
  }
}

/*
 * Draws an image span so that the image's vertical middle lines up with the middle of the
 * surrounding text's ascent-to-descent range, instead of sitting on the baseline.
 */
package app.ui.text.spans;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.text.style.ImageSpan;

import androidx.annotation.NonNull;

public class ImageCenteredSpan extends ImageSpan
{
  public ImageCenteredSpan(Drawable d)
  {
    super(d);
  }
  public ImageCenteredSpan(Bitmap b)
  {
    super(b);
  }

  /**
   * Image then vertically center.
   */
  @Override
  public void draw(@NonNull Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom, @NonNull Paint paint)
  {
    Drawable b = getDrawable();

    Paint.FontMetricsInt fMetrics = paint.getFontMetricsInt();
    // y is the baseline and ascent is negative. With y=100, ascent=-30 and descent=8 this gives
    // (200+8-30)/2 = 89.
    int textVerticalCenter = (y + y + fMetrics.descent + fMetrics.ascent) / 2;
    int imgVerticalCenter  = (b.getBounds().top + b.getBounds().bottom)/2;
    // For bounds 0..40 the image centre is 20, so the offset is 69 and the drawn centre lands at
    // 89.
    int offsetY = textVerticalCenter - imgVerticalCenter;

    // The save and restore pair keeps the translation from shifting anything drawn after this
    // span.
    canvas.save();
    canvas.translate(x, offsetY);
    b.draw(canvas);
    canvas.restore();
  }
}

/*
 * Replaces a run of text with the same characters drawn at a shifted baseline, reporting only the
 * run's measured width as its size.
 */
package app.ui.text.spans;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.text.style.ReplacementSpan;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class VerticallyCenteredTextSpan extends ReplacementSpan
{
  @Override
  public void draw(@NonNull Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom, @NonNull Paint paint)
  {
    CharSequence s = text.subSequence(start, end);
    Paint.FontMetricsInt fMetrics = paint.getFontMetricsInt();
    int textHeight = fMetrics.descent - fMetrics.ascent;
    // With y=100, ascent=-30 and descent=8, textHeight is 38, the offset is 31 and the text is
    // drawn at baseline 69, which equals (y + textHeight) / 2.
    int offsetToCenterLine =  (y - textHeight)/2;
    int efxY = textHeight + offsetToCenterLine;
    canvas.drawText(s.toString(), x, efxY, paint);
  }

  @Override
  public int getSize(@NonNull Paint paint, CharSequence text, int start, int end, @Nullable Paint.FontMetricsInt fm)
  {
    CharSequence s = text.subSequence(start, end);
    // fm is left unchanged, so this span does not alter the line's ascent or descent.
    return (int) paint.measureText(s.toString());
  }
}

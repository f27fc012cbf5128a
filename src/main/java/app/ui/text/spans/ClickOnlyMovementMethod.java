/*
 * Lets a TextView's links respond to taps while consuming finger-move events before
 * LinkMovementMethod can act on them, unless the shared allowDrag flag is set.
 */
package app.ui.text.spans;

import android.text.NoCopySpan;
import android.text.Spannable;
import android.text.method.LinkMovementMethod;
import android.text.method.MovementMethod;
import android.view.MotionEvent;
import android.widget.TextView;

/**
 * A link movement method that swallows move events unless dragging is allowed.
 */
public class ClickOnlyMovementMethod extends LinkMovementMethod
{
  /**
   * Created on the first getInstance call and then returned to every later caller.
   */
  private static ClickOnlyMovementMethod instance = null;

  /**
   * Static, so setting it changes move handling for every view using this movement method at once.
   */
  public static boolean allowDrag    = false;

  public static MovementMethod getInstance()
  {
    if (instance == null)
      instance = new ClickOnlyMovementMethod();

    return instance;
  }

  private static Object noCopySpan = new NoCopySpan.Concrete();

  @Override
  public boolean onTouchEvent(TextView widget, Spannable buffer, MotionEvent event)
  {
    if (event.getAction() == MotionEvent.ACTION_MOVE)
    {
      // Returning true marks the move as handled, so the superclass never sees it; down and up
      // events still pass through.
      if (!allowDrag)
        return true;
    }

    return super.onTouchEvent(widget, buffer, event);
  }
}

/*
 * Card view with a separate radius for each corner. The built-in uniform radius is set to 0, and
 * onDraw instead clips the canvas to a rounded rectangle built from four XML dimensions before the
 * card draws itself.
 */
package com.melrania.eatcurry.view.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Region;
import android.graphics.drawable.ColorDrawable;
import android.util.AttributeSet;

import androidx.cardview.widget.CardView;

import com.melrania.eatcurry.R;

public class RadiusCardView extends CardView {

  public float topLeftRadius, topRightRadius, bottomRightRadius, bottomLeftRadius;

  public RadiusCardView(Context context) {
    this(context, null);
  }

  /**
   * The view's visible bounds, offset by the current scroll.
   */
  private RectF getRectF() {
    Rect rect = new Rect();
    getDrawingRect(rect);
    return new RectF(rect);
  }

  @Override
  public void onDraw(Canvas canvas) {
    Path path = new Path();
    RectF rectF = getRectF();
    // Each corner takes an x and a y radius; both get the same value, so every corner is circular.
    float[] radius = {
        topLeftRadius,
        topLeftRadius,
        topRightRadius,
        topRightRadius,
        bottomRightRadius,
        bottomRightRadius,
        bottomLeftRadius,
        bottomLeftRadius
    };
    path.addRoundRect(rectF, radius, Path.Direction.CW);
    // Clips before super draws, so what is drawn through that call is cut to the rounded shape.
    canvas.clipPath(path, Region.Op.INTERSECT);
    super.onDraw(canvas);
  }

  public RadiusCardView(Context context, AttributeSet attrs) {
    // The two-argument constructor uses the material card style attribute as its default style.
    this(context, attrs, R.attr.materialCardViewStyle);
  }

  public RadiusCardView(Context context, AttributeSet attrs, int defStyle) {
    super(context, attrs, defStyle);

    // Corner rounding comes from the clip in onDraw instead of CardView's single radius.
    setRadius(0);
    TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.RadiusCardView);
    // Dimensions in pixels, 0 when unset.
    topLeftRadius = typedArray.getDimension(R.styleable.RadiusCardView_topLeftRadius, 0);
    topRightRadius = typedArray.getDimension(R.styleable.RadiusCardView_topRightRadius, 0);
    bottomRightRadius = typedArray.getDimension(R.styleable.RadiusCardView_bottomRightRadius, 0);
    bottomLeftRadius = typedArray.getDimension(R.styleable.RadiusCardView_bottomLeftRadius, 0);
    typedArray.recycle();

    // Replaces the card background with a transparent ColorDrawable.
    setBackground(new ColorDrawable());
  }
}

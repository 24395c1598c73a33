package com.obtarix.android.manager.viewhelpers;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.Transformation;

import androidx.core.content.ContextCompat;

import com.obtarix.android.manager.R;

/**
 * Draws an arc that grows from startAngle to a full circle over a given duration. An Animation
 * sets the angle from the interpolated time and asks for a new layout each step. The arc's bounds
 * come from the drawing rect, shrunk by half the stroke width, and are worked out on a draw pass
 * after each reset. The view stays invisible until then, and prepareForAnimation does the reset.
 */
public class CircleView extends View {
  private static final String TAG = CircleView.class.getSimpleName();

  private static final int STROKE_WIDTH = 10;
  /**
   * In Canvas.drawArc, 0 degrees is at three o'clock and angles grow clockwise, so the default of
   * 90 starts the arc at the bottom.
   */
  private int startAngle = 90;
  private static final int ANGLE_THRU = 360;
  private float angle;
  private RectF rectF;
  private Paint paint;

  public CircleView(Context context) {
    this(context, null);
  }

  public CircleView(Context context, AttributeSet attrs, int defStyle) {
    super(context, attrs, defStyle);
  }

  public CircleView(Context context, AttributeSet attrs) {
    super(context, attrs);

    // Load attributes
    final TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.CircleView, 0, 0);

    int color = ContextCompat.getColor(context, R.color.green_checkout);
    try {
      // Styled attributes are read by index: index 1 gives the color, with green_checkout as the
      // default, and index 0 gives the start angle, with 90 as the default.
      color = a.getColor(1, color);
      startAngle = a.getInt(0, 90);
    } finally {
      a.recycle();
    }

    paint = new Paint();
    paint.setAntiAlias(true);
    paint.setStyle(Paint.Style.STROKE);
    paint.setStrokeWidth(STROKE_WIDTH);
    paint.setColor(color);

    // Field initializers have already run by this point, so the animation field exists and can be
    // cancelled.
    prepareForAnimation();
  }

  /**
   * Clearing rectF makes the next draw work out the bounds again, which is also when the view
   * becomes visible.
   */
  public void prepareForAnimation() {
    animation.cancel();
    rectF = null;
    setAngle(0F);
    setVisibility(INVISIBLE);
  }

  @Override
  protected void onDraw(Canvas canvas) {
    super.onDraw(canvas);
    // A null rect means the bounds are not known yet: this pass clears the canvas and works them
    // out, and the arc is drawn from the next pass on.
    if (rectF == null) {
      canvas.drawColor(0);
      initDrawingRect();
      return;
    }
    canvas.drawArc(rectF, startAngle, getAngle(), false, paint);
  }

  /**
   * The duration is in milliseconds and is set on the one shared animation before each start.
   */
  public void start(int duration) {
    animation.setDuration(duration);
    startAnimation(animation);
  }

  // region --- misc.

  private synchronized void initDrawingRect() {
    if (rectF != null)  // someone was quicker
      return;

    Rect drawingRect = new Rect();
    getDrawingRect(drawingRect);
    // The rect is shrunk by half the stroke width so the stroke stays inside the view: a 100 by
    // 100 rect with a 10 px stroke gives 5 to 95 on each axis.
    rectF = new RectF(drawingRect.left + (float) STROKE_WIDTH /2,
        drawingRect.top + (float) STROKE_WIDTH /2,
        drawingRect.right - (float) STROKE_WIDTH /2,
        drawingRect.bottom - (float) STROKE_WIDTH /2);
    setVisibility(VISIBLE);
  }

  private Animation animation = new Animation() {
    @Override
    protected void applyTransformation(float interpolatedTime, Transformation t) {
      setAngleWithInterpolation(interpolatedTime);
      Log.v(TAG, "angle: " + getAngle());
      // After each angle change this asks for a new layout pass, so the view is drawn again with
      // the new angle.
      requestLayout();
    }
  };

  private synchronized float getAngle() {
    return angle;
  }
  private synchronized void setAngle(float angle) {
    this.angle = angle;
  }
  private synchronized void setAngleWithInterpolation(float interpolatedTime) {
    // Scales 360 by the interpolated time. t=0.5 gives 180; t=0.75 gives 270.
    // For t in [0,1] it never passes 360.
    angle = ANGLE_THRU * interpolatedTime;
  }

  // endregion


}

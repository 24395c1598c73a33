/*
 * Draws a green circular arc that sweeps from 0 to 360 degrees over a given duration, starting at
 * the bottom of the circle. prepareForAnimation cancels any running animation and resets the
 * rectangle, angle and visibility. After that, the draw that finds no rectangle computes an inset
 * one and makes the view visible, and later draws paint the arc at the current angle. start runs
 * an Animation whose callback sets the angle from interpolated time and requests a new layout. The
 * angle is read and written through synchronized accessors because the animation callback and
 * drawing both use it.
 */
package com.obtarix.android.manager.screens.checkout.paymentmodes;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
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

public class SignatureView extends View {
    private static final String TAG = SignatureView.class.getSimpleName();

    private static final int STROKE_WIDTH = 10;
    /**
     * In Canvas angles, 0 is the 3 o'clock position and angles grow clockwise, so 90 starts the
     * arc at the bottom.
     */
    private static final int START_ANGLE_POINT = 90;
    private static final int ANGLE_THRU = 360;
    private Paint paint;
    private RectF rectF;
    private float angle;

    public SignatureView(Context context) {
        this(context, null);
    }

    public SignatureView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SignatureView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        paint = new Paint();
        paint.setAntiAlias(true);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(STROKE_WIDTH);
        paint.setColor(ContextCompat.getColor(context, R.color.green_checkout));
        // Field initializers run before this constructor body, so the animation field is already
        // set when prepareForAnimation cancels it.
        prepareForAnimation();
    }

    public void prepareForAnimation() {
        animation.cancel();
        rectF = null;
        setAngle(0);
        setVisibility(INVISIBLE);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The first draw after a reset only sizes the rectangle; the arc appears from the
        // following draw onward.
        if (rectF == null) {
            canvas.drawColor(Color.TRANSPARENT);
            initDrawingRect();
        } else {
            canvas.drawArc(rectF, START_ANGLE_POINT, getAngle(), false, paint);
        }
    }

    private Animation animation = new Animation() {
        @Override
        protected void applyTransformation(float interpolatedTime, Transformation t) {
            setAngleWithInterpolation(interpolatedTime);
            Log.i(TAG, "angle: " + getAngle());
            requestLayout();
        }
    };

    public void start(int duration) {
        animation.setDuration(duration);
        startAnimation(animation);
    }

    private synchronized void initDrawingRect() {
        // The null check makes the rectangle get computed once per reset.
        if (rectF != null)
            return;

        Rect r = new Rect();
        getDrawingRect(r);
        // The 5-pixel inset is half the 10-pixel stroke, keeping the stroke inside the view
        // bounds.
        rectF = new RectF(r.left + 5, r.top + 5, r.right - 5, r.bottom - 5);
        setVisibility(VISIBLE);
    }

    private synchronized float getAngle() {
        return angle;
    }

    private synchronized void setAngle(float angle) {
        this.angle = angle;
    }

    private synchronized void setAngleWithInterpolation(float interpolatedTime) {
        // Maps time linearly to degrees; for example, interpolatedTime 0.5 gives 360 × 0.5 = 180,
        // a half circle.
        this.angle = ANGLE_THRU * interpolatedTime;
    }
}

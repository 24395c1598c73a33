/*
 * Turns touch events on a view into four-way swipe callbacks. onTouch passes every event to a
 * GestureDetector, whose listener classifies each fling by its larger axis and calls the matching
 * overridable method. The default methods return false, so a swipe nobody handles is reported as
 * not consumed.
 */
package com.obtarix.android.manager.viewhelpers;

import android.content.Context;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

/**
 * Touch listener that recognises swipes in the four directions. Subclasses override the ones they
 * need; each returns whether it handled the swipe.
 */
public class OnSwipeTouchListener implements View.OnTouchListener {
    /**
     * Minimum travel in pixels along the main axis; shorter flings are ignored.
     */
    private static final int SWIPE_THRESHOLD = 100;
    /**
     * Minimum fling speed in pixels per second along the main axis.
     */
    private static final int SWIPE_VELOCITY_THRESHOLD = 100;

    private final GestureDetector gestureDetector;

    public OnSwipeTouchListener(Context context) {
        gestureDetector = new GestureDetector(context, new GestureListener());
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        return gestureDetector.onTouchEvent(event);
    }

    public boolean onSwipeRight() {
        return false;
    }

    public boolean onSwipeLeft() {
        return false;
    }

    public boolean onSwipeTop() {
        return false;
    }

    public boolean onSwipeBottom() {
        return false;
    }

    private final class GestureListener extends GestureDetector.SimpleOnGestureListener {
        @Override
        public boolean onDown(MotionEvent e) {
            // Claiming the down event is what makes the view keep sending the rest of the gesture;
            // without it onFling would never run.
            return true;
        }

        @Override
        public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
            // The start event can be null when the detector did not see the gesture's down event,
            // and then no direction can be worked out.
            if (e1 == null) {
                return false;
            }
            float diffY = e2.getY() - e1.getY();
            float diffX = e2.getX() - e1.getX();
            // Example: a move of dx 150 and dy -40 at 300 px/s in X counts as horizontal, passes
            // both thresholds and calls onSwipeRight; with dx 80 the distance test fails and false
            // is returned.
            if (Math.abs(diffX) > Math.abs(diffY)) {
                if (Math.abs(diffX) > SWIPE_THRESHOLD && Math.abs(velocityX) > SWIPE_VELOCITY_THRESHOLD) {
                    return diffX > 0 ? onSwipeRight() : onSwipeLeft();
                }
            } else if (Math.abs(diffY) > SWIPE_THRESHOLD && Math.abs(velocityY) > SWIPE_VELOCITY_THRESHOLD) {
                return diffY > 0 ? onSwipeBottom() : onSwipeTop();
            }
            return false;
        }
    }
}

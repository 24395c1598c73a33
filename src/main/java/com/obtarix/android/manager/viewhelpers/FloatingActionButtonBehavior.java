/*
 * `CoordinatorLayout` behavior that lifts a floating action button while a Snackbar slides in
 * beneath it and lowers it as the Snackbar leaves.
 */
package com.obtarix.android.manager.viewhelpers;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.snackbar.Snackbar;

public class FloatingActionButtonBehavior extends CoordinatorLayout.Behavior<FloatingActionButton> {
    private static final String TAG = FloatingActionButtonBehavior.class.getSimpleName();

    /**
     * `CoordinatorLayout` needs this (Context, AttributeSet) constructor to create the behavior
     * when it is named in a layout's XML.
     */
    public FloatingActionButtonBehavior(Context context, AttributeSet attrs) {
        super();
    }

    @Override
    public boolean layoutDependsOn(CoordinatorLayout coordinatorLayout, FloatingActionButton child,
                                   View dependency) {
        Log.i(TAG, "dependency: " + dependency.toString());
        // Only Snackbar layouts are tracked, so only they trigger `onDependentViewChanged`.
        return dependency instanceof Snackbar.SnackbarLayout;
    }

    @Override
    public boolean onDependentViewChanged(CoordinatorLayout parent, FloatingActionButton child,
                                          View dependency) {
        // Example with a 48px Snackbar: a translation of 48 (off screen) gives 0, so the button
        // stays put, and a translation of 0 gives -48, so it rises by the Snackbar's full height.
        // `min` with 0 stops the button from ever moving down.
        float translationY = Math.min(0, dependency.getTranslationY() - dependency.getHeight());
        child.setTranslationY(translationY);
        return true;
    }
}

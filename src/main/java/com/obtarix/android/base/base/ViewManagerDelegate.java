/*
 * Base for a view manager. It holds the hosting activity, the content FrameLayout and a
 * LayoutInflater, and forwards activity lifecycle, result and permission callbacks to the current
 * controller. It also implements the router helper operations that attach, show, hide and remove
 * controller views. init must run before any of these, and onActivityPostCreate must supply the
 * inflater before add is used. Subclasses decide which controller and router are current.
 */
package com.obtarix.android.base.base;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import com.obtarix.android.base.flow.Router;
import com.obtarix.android.base.flow.ViewManager;

public abstract class ViewManagerDelegate implements Router.RouterHelper {

    protected static final String TAG = ViewManager.class.getSimpleName();

    private BaseMainActivity baseMainActivity;
    private FrameLayout contentFrame;

    /**
     * Null until onActivityPostCreate runs. add passes it to onCreateView.
     */
    private LayoutInflater layoutInflater;

    //
    //
    // Class methods
    //
    //
    public void init(final BaseMainActivity baseMainActivity, final FrameLayout contentFrame) {
        this.baseMainActivity = baseMainActivity;
        this.contentFrame = contentFrame;
    }

    //
    //
    // ViewManager logic
    //
    //
    public BaseMainActivity getActivity() {
        return baseMainActivity;
    }

    public void onActivityPostCreate(final LayoutInflater layoutInflater, final Bundle savedInstanceState) {
        this.layoutInflater = layoutInflater;
    }

    /**
     * Posts to the activity's UI thread. Android runs the task at once when already on that thread
     * and queues it otherwise. Throws NullPointerException if init has not supplied an activity.
     */
    private void runOnUiThread(final Runnable runnable) {
        BaseMainActivity a = getActivity();
        a.runOnUiThread(runnable);
    }

    /**
     * This forwarder and the four that follow do nothing when no controller is current.
     */
    public void onActivityResumed() {
        BaseController view = getCurrView();
        if (view != null) {
            view.onActivityResumed();
        }
    }

    public void onActivityPaused() {
        BaseController view = getCurrView();
        if (view != null) {
            view.onActivityPaused();
        }
    }

    public void onActivityStopped() {
        BaseController view = getCurrView();
        if (view != null) {
            view.onActivityStopped();
        }
    }

    public void onActivityResult(final int requestCode, final int resultCode, final Intent data) {
        BaseController view = getCurrView();
        if (view != null) {
            view.onActivityResult(requestCode, resultCode, data);
        }
    }

    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        BaseController view = getCurrView();
        if (view != null) {
            view.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }

    //
    //
    // Router helper logic
    //
    //
    @Override
    public void add(final BaseController view) {
        // The view is inflated with contentFrame as parent and added to it before postCreateView
        // and onViewAttached run, so those hooks see a view already in the hierarchy. This all
        // runs on the calling thread, not through runOnUiThread.
        final View v = view.onCreateView(layoutInflater, contentFrame);
        contentFrame.addView(v);
        view.postCreateView();
        view.onViewAttached();
    }

    /**
     * Called to display a view.
     * Calls onViewResume the first time, onViewRestore afterwards,
     * then makes the view visible.
     *
     * @param view view to be shown
     */
    @Override
    public void show(final BaseController view) {
        // Set the debounce timeout for the UI lock.
        BaseMainActivity baseActivity = getActivity();
        // Each show replaces the activity's progress-bar hide timeout with the value of the
        // controller being shown.
        baseActivity.setProgressBarHideTimeout(view.getProgressBarHideDebounceTimeout());

        if (!view.isViewResumeCalled()) {
            view.onViewResume();
        } else {
            view.onViewRestore();
        }
        // Only the visibility change is posted to the UI thread. The resume or restore hook has
        // already run on the calling thread.
        runOnUiThread(() -> view.getView().setVisibility(View.VISIBLE));
    }

    /**
     * Call onViewPause and preDestroyView, then remove the view
     */
    @Override
    public void remove(final BaseController view) {
        view.onViewPause();
        view.preDestroyView();
        // The pause and destroy hooks run synchronously first. Detaching is posted, so the view
        // may still be in contentFrame when remove returns.
        runOnUiThread(() -> contentFrame.removeView(view.getView()));
    }

    /**
     * Call onViewPause and hide the view
     */
    @Override
    public void hide(final BaseController view) {
        view.onViewPause();
        // Unlike remove, the view stays in contentFrame and preDestroyView is not called, so a
        // later show can make it visible again.
        runOnUiThread(() -> view.getView().setVisibility(View.GONE));
    }

    /**
     * May return null, and every forwarder above checks for that.
     */
    protected abstract BaseController getCurrView();

    public abstract Router getCurrRouter();
}

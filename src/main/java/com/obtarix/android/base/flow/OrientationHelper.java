/*
 * Keeps the system bars and action bar in step with whether the current flow controller wants full
 * screen in the device's orientation, and tells observers when the orientation changes. init
 * stores the window and action bar and runs a first check, and onConfig can be called again later.
 * Each onConfig call applies the full-screen state first and then records the orientation. The
 * first orientation recorded is stored silently, so observers only hear about later changes.
 */
package com.obtarix.android.base.flow;

import android.content.res.Configuration;
import android.util.Log;
import android.view.View;
import android.view.Window;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;

import com.obtarix.android.base.base.BaseController;
import com.obtarix.android.base.utils.ActivityHelper;

import java.util.Observable;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class OrientationHelper extends Observable {

  private static final String TAG = OrientationHelper.class.getSimpleName();

  @Inject protected Flow flow;
  @Inject protected ActivityHelper activityHelper;

  /**
   * Stays UNDEFINED until the first onConfig that finds both an activity and a controller; that
   * first reading triggers no transition.
   */
  private int currOrientation = Configuration.ORIENTATION_UNDEFINED;
  private ActionBar actionBar;
  private Window window;

  public void init(Window window, ActionBar actionBar) {
    this.window = window;
    this.actionBar = actionBar;

    onConfig();
  }

  /**
   * Returns early while there is no activity or no current controller, leaving currOrientation
   * untouched.
   */
  public void onConfig() {
    // -1 means there is no activity or no current view
    if (checkFullScreen() == -1) return;

    updateCurrOrientation();
  }

  public boolean isLandscape() {
    return currOrientation == Configuration.ORIENTATION_LANDSCAPE;
  }

  private void updateCurrOrientation() {
    // Reads the activity again, relying on checkFullScreen having just found it non-null.
    Configuration config =  activityHelper.getActivity().getResources().getConfiguration();

    if (currOrientation == config.orientation) return;

    // Example: UNDEFINED to PORTRAIT is stored without notifying; PORTRAIT to LANDSCAPE then runs
    // the screen transition and notifies observers.
    boolean skipTransition = currOrientation == Configuration.ORIENTATION_UNDEFINED;
    currOrientation = config.orientation;
    if (skipTransition) return;

    activityHelper.onScreenTransition();
    // set changed and notify observers
    setChanged();
    // java.util.Observable skips notifying unless setChanged was called first.
    notifyObservers();
  }

  /**
   * Returns the activity's orientation constant after applying the current controller's
   * full-screen choice, or -1 when the activity or the current controller is missing.
   */
  public int checkFullScreen() {
    AppCompatActivity appCompatActivity = activityHelper.getActivity();
    if (appCompatActivity == null) return -1;

    Configuration config = appCompatActivity.getResources().getConfiguration();
    Log.i(TAG, "onConfig: " + config.toString());

    final BaseController currView = flow.getCurrView();

    // no view found yet
    if (currView == null) return -1;

    boolean fullScreen = currView.isFullScreenInOrientation(config.orientation);
    showFullScreen(fullScreen);

    return config.orientation;
  }

  private void showFullScreen(boolean fullScreen) {
    Log.i(TAG, "showFullScreen:: fullScreen: %s" + fullScreen);
    // Until init supplies an action bar, nothing is changed, so the window is only touched once
    // both were stored.
    if (actionBar == null) return;

    int newUiOptions;
    View decorView1 = window.getDecorView();
    if (fullScreen) {
      // Immersive sticky keeps the status bar hidden and lets it reappear only briefly on a swipe.
      newUiOptions = View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
          | View.SYSTEM_UI_FLAG_FULLSCREEN;   // hide status bar
      actionBar.hide();
    } else {
      // sets everything back to normal
      newUiOptions = View.SYSTEM_UI_FLAG_VISIBLE;
      actionBar.show();
    }

    decorView1.setSystemUiVisibility(newUiOptions);
  }
}

package com.obtarix.android.manager.helpers;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.view.MenuInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentManager;

import com.obtarix.android.base.utils.ActivityHelper;
import com.obtarix.android.base.utils.CrashData;
import com.obtarix.android.base.utils.JavaUtils;
import com.obtarix.android.base.utils.ScreenVisibility;

import io.reactivex.disposables.Disposable;

import java.util.List;

import javax.inject.Inject;
import javax.inject.Singleton;

import org.joda.time.LocalDate;
import org.joda.time.LocalTime;

@Singleton
public class ActivityHelperImpl implements ActivityHelper {

  private static final String TAG = ActivityHelperImpl.class.getSimpleName();

  @Inject
  protected CrashData crashData;

  /**
   * Delegate behind every forwarded call; null means no activity is registered.
   */
  private ActivityHelper mainActivity;

  public ActivityHelperImpl() {
  }

  //<editor-fold desc="entry points">
  public void setMainActivity(ActivityHelper mainActivity) {
    // Replaces any earlier delegate; passing null turns every forward back into a no-op or a null
    // return.
    this.mainActivity = mainActivity;
  }


  //</editor-fold>

  // pass-through's

  @Override
  public void add2ActivityDisposables(Disposable d) {
    if (mainActivity != null) {
      mainActivity.add2ActivityDisposables(d);
    }
  }

  @Override
  public void invalidateOptionsMenu() {
    // The null check sits inside the lambda because the delegate can change between posting the
    // runnable and running it.
    runOnUiThread(() -> {
      if (mainActivity != null) mainActivity.invalidateOptionsMenu();
    });
  }

  @Override
  public void runOnUiThread(Runnable onUiThread) {
    // Only exceptions thrown while running inline or while posting are caught and logged; a
    // runnable posted to the delegate fails later, outside this try.
    try {
      if (isOnUiThread()) {
        onUiThread.run();
      } else if (mainActivity != null) {
        mainActivity.runOnUiThread(onUiThread);
      }
    } catch (Exception exc) {
      crashData.e(TAG, "runOnUiThread", exc);
    }
  }

  public void runOnWorkerThread(Runnable onUiThread) {
    // Work started on the main thread gets a new unpooled Thread per call, and exceptions there
    // are not caught or logged.
    if (!isOnUiThread()) {
      onUiThread.run();
    } else {
      // run it on a thread
      new Thread(onUiThread).start();
    }
  }

  private boolean isOnUiThread() {
    // Threads without a Looper give null from myLooper, which never equals the main Looper, so
    // they count as off the main thread.
    return Looper.myLooper() == Looper.getMainLooper();
  }

  @Override
  public Context getActivityContext() {
    // These getters return null whenever no delegate is set, so callers must handle null.
    return mainActivity != null ? mainActivity.getActivityContext() : null;
  }

  @Override
  public AppCompatActivity getActivity() {
    return mainActivity != null ? mainActivity.getActivity() : null;
  }

  @Override
  public MenuInflater getMenuInflater() {
    return mainActivity != null ? mainActivity.getMenuInflater() : null;
  }

  @Override
  public ViewGroup getContentFrame() {
    return mainActivity != null ? mainActivity.getContentFrame() : null;
  }

  @Override
  public FragmentManager getSupportFragmentManager() {
    return mainActivity != null ? mainActivity.getSupportFragmentManager() : null;
  }

  @Override
  public void startActivityWithIntent(ScreenVisibility sv, Intent intent) {
    if (mainActivity != null) mainActivity.startActivityWithIntent(sv, intent);
  }

  @Override
  public void startActivityForResult(Intent intent, int requestCode) {
    if (mainActivity != null) mainActivity.startActivityForResult(intent, requestCode);
  }

  @Override
  public void dial(String phoneNumber, ScreenVisibility sv) {
    if (mainActivity != null) mainActivity.dial(phoneNumber, sv);
  }

  @Override
  public void setRequestedOrientation() {
    if (mainActivity != null) mainActivity.setRequestedOrientation();
  }

  @Override
  public void invalidateBottomNav() {
    if (mainActivity != null) mainActivity.invalidateBottomNav();
  }

  @Override
  public void invalidatePageTitle() {
    runOnUiThread(() -> {
      if (mainActivity != null) mainActivity.invalidatePageTitle();
    });
  }

  @Override
  public void updatePageTitleColor() {
    runOnUiThread(() -> {
      if (mainActivity != null) mainActivity.updatePageTitleColor();
    });
  }

  @Override
  public void onScreenTransition() {
    runOnUiThread(() -> {
      if (mainActivity != null) mainActivity.onScreenTransition();
    });
  }

  @Override
  public void showBackButton() {
    if (mainActivity != null) mainActivity.showBackButton();
  }

  @Override
  public void updatePageTitle(boolean isEditMode) {
    if (mainActivity != null) mainActivity.updatePageTitle(isEditMode);
  }


  //<editor-fold desc="Dialogs">

  @Override
  public void showScreenTintPanel(LocalDate localDate, LocalTime localTime, String dateTimeId, Bundle args) {
    if (mainActivity != null) mainActivity.showScreenTintPanel(localDate, localTime, dateTimeId, args);
  }

  @Override
  public void showEditEvenPanel(Bundle args) {
    if (mainActivity != null) mainActivity.showEditEvenPanel(args);
  }


  //</editor-fold>

  @Override
  public void updateCalendarScrollViewY() {
    if (mainActivity != null) mainActivity.updateCalendarScrollViewY();
  }

  @Override
  public void destroyViews(List<? extends View> vwList) {
    crashData.crumb(TAG, "destroyViews");
    destroyViewsInternal(vwList);
  }


  // detaches every view in the list from its parent and then clears the list
  private boolean destroyViewsInternal(List<? extends View> vwList) {
    // When JavaUtils.isEmpty reports the list empty, nothing is detached or cleared.
    if (JavaUtils.isEmpty(vwList)) return true;

    for (View vw : vwList) {
      // detach each view from its parent
      ViewParent parent = vw.getParent();
      // Views that are already detached have no parent and are skipped.
      if (parent != null) {
        ((ViewGroup) parent).removeView(vw);
      }
    }

    // Clearing drops the list's references to the detached views; the list must be mutable, since
    // an unmodifiable List throws UnsupportedOperationException here.
    vwList.clear();

    return true;
  }

  @Override
  public void updateSoftInputMode() {
    if (mainActivity != null) mainActivity.updateSoftInputMode();
  }
}

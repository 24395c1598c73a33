/*
 * Declares activity-level services that components call without holding the activity themselves.
 * These cover access to the activity, its context, content frame, menu inflater and fragment
 * manager. They also cover UI actions such as updating the page title, opening panels, starting
 * activities and dialing.
 */
package com.obtarix.android.base.utils;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentManager;

import io.reactivex.disposables.Disposable;

import java.util.List;

import org.joda.time.LocalDate;
import org.joda.time.LocalTime;

public interface ActivityHelper {
    void add2ActivityDisposables(Disposable d);

    AppCompatActivity getActivity();

    Context getActivityContext();

    ViewGroup getContentFrame();

    /**
     * ProgressIndicator sends its immediate show and its reset hide through this, while debounced
     * hides reach the UI thread through the UI scheduler instead.
     */
    void runOnUiThread(Runnable runnable);

    void startActivityForResult(Intent intent, int requestCode);

    MenuInflater getMenuInflater();

    FragmentManager getSupportFragmentManager();

    void showScreenTintPanel(LocalDate ld, LocalTime lt, String bookingHash, Bundle alreadySavedBundle);

    void showEditEvenPanel(Bundle bundle);

    void updateCalendarScrollViewY();

    void updatePageTitle(boolean quick);

    void updatePageTitleColor();

    void setRequestedOrientation();

    void invalidateOptionsMenu();

    void showBackButton();

    void invalidatePageTitle();

    void invalidateBottomNav();

    void startActivityWithIntent(ScreenVisibility fromScreen, Intent intent);

    void updateSoftInputMode();

    void onScreenTransition();

    void destroyViews(List<? extends View> views);

    void dial(String phoneNumberFormatted, ScreenVisibility screen);
}

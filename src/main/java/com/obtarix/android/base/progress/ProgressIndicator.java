/*
 * Shows a progress view at once but hides it only after a quiet period, so a quick hide followed
 * by a show does not make it flicker. Each hide call pushes a random id from 10 to 999 into a
 * subject. The pipeline records that id as the latest call, debounces by the current timeout, and
 * lets the id through only if it is still the latest. A show call writes 0 over that record, which
 * cancels any pending hide. Visibility changes run on the UI thread and are reported to the
 * optional callback until exit disposes the subscription.
 */
package com.obtarix.android.base.progress;

import android.util.Log;
import android.view.View;

import com.obtarix.android.base.utils.ActivityHelper;
import com.obtarix.android.base.utils.JavaUtils;

import io.reactivex.Observable;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.subjects.PublishSubject;

import java.util.concurrent.ThreadLocalRandom;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

import javax.inject.Inject;

public class ProgressIndicator {
    private static final String TAG = ProgressIndicator.class.getSimpleName();
    /**
     * Milliseconds of silence after the last hide call before the view is hidden.
     */
    private static final int DEFAULT_PROGRESS_BAR_HIDE_DEBOUNCE_TIMEOUT = 800;
    /**
     * Lower bound for hide ids and the initial record; being above 0, any hide id differs from the
     * 0 written by showProgress.
     */
    private static final int DEFAULT_PROGRESS_BAR_RND_MIN = 10;

    @Inject
    protected ActivityHelper activityHelper;

    private int timeout = DEFAULT_PROGRESS_BAR_HIDE_DEBOUNCE_TIMEOUT;
    private View progressBar;

    private boolean isProgressShowing = false;
    /**
     * Id of the latest show or hide call: 0 after a show, the random id after a hide. It is
     * written on the calling and computation threads and read in the filter and on the UI thread.
     */
    private AtomicInteger idLastCallForShowHide = new AtomicInteger(DEFAULT_PROGRESS_BAR_RND_MIN);
    private PublishSubject<Integer> publishSubject = PublishSubject.create();
    private CompositeDisposable disposables = new CompositeDisposable();

    private ProgressIndicatorCb progressIndicatorCb;

    public interface ProgressIndicatorCb {
        void progressStatus(boolean visible);
    }

    public ProgressIndicator(View progressBar, ProgressIndicatorCb progressIndicatorCb) {
        Log.i(TAG, "ProgressIndicator::");
        this.progressBar = progressBar;
        this.progressIndicatorCb = progressIndicatorCb;
        // Injection must come before any show or hide call, since both use activityHelper.
        JavaUtils.inject(this);
        createValueChangeObserver();
    }

    public void exit() {
        // After this, hide calls reach no subscriber, so a visible bar stays visible.
        disposables = JavaUtils.disposeAll(disposables);
    }

    public void setTimeout(int timeout) {
        Log.i(TAG, "setTimeout::timeout: " + timeout);
        this.timeout = timeout;
    }

    public void resetTimeout() {
        setTimeout(DEFAULT_PROGRESS_BAR_HIDE_DEBOUNCE_TIMEOUT);
        // Hides at once, skipping the debounce.
        activityHelper.runOnUiThread(() -> showProgressInternal(false));
    }

    public boolean isProgressShowing() {
        return isProgressShowing;
    }

    public void showProgress() {
        Log.i(TAG, "showProgress::");
        // Cancels a pending hide even when the bar is already showing.
        idLastCallForShowHide.set(0);
        if (!isProgressShowing) {
            activityHelper.runOnUiThread(() -> showProgressInternal(true));
        }
    }

    public void hideProgress() {
        Log.i(TAG, "hideProgress::");
        publishSubject.onNext(getRandomInt());
    }

    //-------------------------------------------------------------------------
    // private
    //-------------------------------------------------------------------------

    private void createValueChangeObserver() {
        disposables.add(publishSubject
            .subscribeOn(Schedulers.computation())
            .flatMap(
                idLastCallForHide -> {
                    Log.i(TAG, "publishSubject.flatmap::idLastCallForHide: " + String.valueOf(idLastCallForHide));
                    idLastCallForShowHide.set(idLastCallForHide);
                    return Observable.just(idLastCallForHide);
                }
            )
            .debounce(ignored -> Observable.timer(timeout, TimeUnit.MILLISECONDS))
            .filter(idLastCallForHide -> {
                Log.i(TAG, "publishSubject.test::idLastCallForHide: " + String.valueOf(idLastCallForHide));
                int idLastCall4ShowHide = idLastCallForShowHide.get();
                return (idLastCall4ShowHide > 0 && idLastCallForHide == idLastCall4ShowHide);
            })
            .observeOn(JavaUtils.getUiScheduler())
            .subscribe(
                idLastCallForHide -> {
                    Log.i(TAG, "publishSubject.onSubscribe::idLastCallForHide: " + String.valueOf(idLastCallForHide));
                    // Checked again because a show call may arrive while the item waits for the UI
                    // thread.
                    if (idLastCallForShowHide.get() == idLastCallForHide) {
                        showProgressInternal(false);
                    }
                }
            )
        );
    }

    private synchronized void showProgressInternal(boolean visible) {
        Log.i(TAG, "PROGRESS BAR " + (visible ? "VISIBLE" : "GONE"));
        isProgressShowing = visible;
        progressBar.setVisibility(visible ? View.VISIBLE : View.GONE);
        if (progressIndicatorCb != null) {
            progressIndicatorCb.progressStatus(visible);
        }
    }

    private int getRandomInt() {
        // The upper bound is exclusive, so ids fall in 10..999.
        return ThreadLocalRandom.current().nextInt(DEFAULT_PROGRESS_BAR_RND_MIN, DEFAULT_PROGRESS_BAR_RND_MIN * 100);
    }
}

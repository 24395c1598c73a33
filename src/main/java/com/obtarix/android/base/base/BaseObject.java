package com.obtarix.android.base.base;

import android.os.Bundle;

import com.obtarix.android.base.flow.Flow;
import com.obtarix.android.base.flow.OrientationHelper;
import com.obtarix.android.base.flow.Router;
import com.obtarix.android.base.network.RxHelper;
import com.obtarix.android.base.utils.ActivityHelper;
import com.obtarix.android.base.utils.AppHelper;
import com.obtarix.android.base.utils.BaseUtils;
import com.obtarix.android.base.utils.CrashData;
import com.obtarix.android.base.utils.DisplayHelper;
import com.obtarix.android.base.utils.JavaUtils;

import javax.inject.Inject;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

/**
 * Base of controllers and view logics: the injected helpers they share, their disposables and the
 * navigation calls that go through Flow.
 */
public abstract class BaseObject {

    @Inject protected AppHelper appHelper;
    @Inject protected ActivityHelper activityHelper;
    @Inject protected DisplayHelper displayHelper;
    @Inject protected CrashData crashData;
    @Inject protected RxHelper rxHelper;
    @Inject protected BaseUtils baseUtils;
    @Inject protected Flow flow;
    @Inject protected OrientationHelper orientationHelper;

    private CompositeDisposable disposables = new CompositeDisposable();

    /**
     * The log tag: the simple name of the concrete class.
     */
    protected String __ltag() {
        return getClass().getSimpleName();
    }

    public String getTitle() {
        return null;
    }

    protected void add2Disp(final Disposable disposable) {
        getDisposables().add(disposable);
    }

    protected CompositeDisposable getDisposables() {
        if (disposables.isDisposed()) {
            disposables = new CompositeDisposable();
        }
        return disposables;
    }

    /**
     * Disposes what this object subscribed to.
     */
    public void onDestroy() {
        disposables = JavaUtils.disposeAll(disposables);
    }

    protected void goForward(final Class<? extends BaseController> clazz) {
        flow.create().clazz(clazz).goForward();
    }

    public void goForward(final Class<? extends BaseController> clazz, final Bundle bundle) {
        flow.create().clazz(clazz).bundle(bundle).goForward();
    }

    protected void goForward(final Class<? extends BaseController> clazz, final BaseViewLogic viewLogic) {
        flow.create().clazz(clazz).viewLogic(viewLogic).goForward();
    }

    protected void goForward(final Class<? extends BaseController> clazz, final BaseViewLogic viewLogic,
                             final Bundle bundle) {
        flow.create().clazz(clazz).viewLogic(viewLogic).bundle(bundle).goForward();
    }

    protected void goForward(final Class<? extends BaseController> clazz, final BaseViewLogic viewLogic,
                             final Router router) {
        flow.create().clazz(clazz).viewLogic(viewLogic).router(router).goForward();
    }

    protected void goBack() {
        flow.create().goBack();
    }

    protected void goBack(final Bundle bundle) {
        flow.create().bundle(bundle).goBack();
    }

    /**
     * Goes back, asking the screen below to refresh when refreshRequired is true.
     */
    protected void goBack(final boolean refreshRequired) {
        if (refreshRequired) {
            goBackAndRefresh();
        } else {
            goBack();
        }
    }

    protected void goBackAndRefresh() {
        flow.create().setGoBackAndRefresh().goBack();
    }

    /**
     * Lets the view logic load what its screen needs; it opens the screen itself (createView).
     */
    public void createAndLaunch(final BaseViewLogic viewLogic) {
        add2Disp(viewLogic.createView().subscribe(launched -> { }, t -> crashData.e(__ltag(), t)));
    }
}

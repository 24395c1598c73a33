/*
 * Connects helpers that Toothpick supplies separately but that need references to one another. The
 * constructor logs and passes itself to JavaUtils.inject, and doManualInjections then hands the
 * injected fields to each other through setters. The fields must be filled before
 * doManualInjections runs, or the first setter call throws NullPointerException.
 */
package com.obtarix.android.manager.base;

import android.util.Log;

import com.obtarix.android.base.flow.AppRouters;
import com.obtarix.android.base.flow.Flow;
import com.obtarix.android.base.flow.OrientationHelper;
import com.obtarix.android.base.flow.ViewManager;
import com.obtarix.android.base.progress.ProgressIndicator;
import com.obtarix.android.base.utils.ActivityHelper;
import com.obtarix.android.base.utils.AppHelper;
import com.obtarix.android.base.utils.BaseUtils;
import com.obtarix.android.base.utils.JavaUtils;
import com.obtarix.android.manager.database.OrgInfoDb;
import com.obtarix.android.manager.database.UserDb;
import com.obtarix.android.manager.helpers.ActivityHelperImpl;
import com.obtarix.android.manager.helpers.AppHelperImpl;

import javax.inject.Inject;

/**
 * Wires dependencies between injected helpers that are not set up by injection itself.
 * */
public class ManualInjector {
    private static final String TAG = "ManualInjector";

    @Inject protected Flow flow;
    @Inject protected UserDb userDb;
    @Inject protected BaseUtils baseUtils;
    @Inject protected OrgInfoDb orgInfoDb;
    @Inject protected AppHelper appHelper;
    @Inject protected AppRouters appRouters;
    @Inject protected ViewManager viewManager;
    @Inject protected ActivityHelper activityHelper;
    @Inject protected AppUpdateCheck appUpdateCheck;

    @Inject protected OrientationHelper orientationHelper;

    public ManualInjector() {
        Log.i(TAG, "ManualInjector::");

        JavaUtils.inject(this);
    }

    /**
     * The appHelper and activityHelper fields are cast to their Impl classes, so binding any other
     * implementation fails here with ClassCastException. progressIndicator and activity come from
     * the caller rather than the scope.
     */
    public void doManualInjections(ActivityHelper activity, ProgressIndicator progressIndicator) {
        userDb.setOrgInfoDb(orgInfoDb);
        appRouters.setViewManager(viewManager);

        appRouters.setFlow(flow);

        // AppHelper
        AppHelperImpl appHelperImpl = (AppHelperImpl) appHelper;
        // Only the AppHelper receives the caller's progress indicator; its other four setters take
        // injected fields.
        appHelperImpl.setUserDb(userDb);
        appHelperImpl.setBaseUtils(baseUtils);
        appHelperImpl.setOrientationHelper(orientationHelper);
        appHelperImpl.setAppUpdateCheck(appUpdateCheck);
        appHelperImpl.setProgressIndicator(progressIndicator);

        // ActivityHelper
        ActivityHelperImpl activityHelperImpl = (ActivityHelperImpl) activityHelper;
        activityHelperImpl.setMainActivity(activity);
    }
}

/*
 * Fills all twenty injected fields of AppUpdateCheck by looking each one up by its class in the
 * given scope. These fields cover navigation, storage, preferences, network, dialogs, logging and
 * inbox services. AppUpdateCheck only works after this runs, since init and every sign-out path
 * read these fields straight away.
 */
package com.obtarix.android.manager.base;

import android.content.Context;

import com.obtarix.android.base.flow.AppRouters;
import com.obtarix.android.base.flow.Flow;
import com.obtarix.android.base.flow.ViewManager;
import com.obtarix.android.base.logging.LogUploader;
import com.obtarix.android.base.network.NetworkConnection;
import com.obtarix.android.base.network.RxHelper;
import com.obtarix.android.base.network.ServiceGenerator;
import com.obtarix.android.base.utils.ActivityHelper;
import com.obtarix.android.base.utils.AppHelper;
import com.obtarix.android.base.utils.CrashData;
import com.obtarix.android.base.utils.DisplayHelper;
import com.obtarix.android.base.utils.JavaPrefs;
import com.obtarix.android.base.utils.JodaTimeUtils;
import com.obtarix.android.manager.database.OrgInfoDb;
import com.obtarix.android.manager.database.UserDb;
import com.obtarix.android.manager.database.base.DbProvider;
import com.obtarix.android.manager.fcm.FcmHelper;
import com.obtarix.android.manager.helpers.ManagerDialogs;
import com.obtarix.android.manager.network.RequestManager;
import com.obtarix.android.manager.services.InboxService;
import com.obtarix.android.manager.util.AppUtils;

import toothpick.MemberInjector;
import toothpick.Scope;

public final class AppUpdateCheck__MemberInjector implements MemberInjector<AppUpdateCheck> {
  /**
   * Each lookup runs in sequence with no fallback. A binding missing from the scope fails here,
   * before any field is used. Fields assigned earlier in the sequence are then already set on the
   * target.
   */
  @Override public void inject(AppUpdateCheck target, Scope scope) {
    target.flow = scope.getInstance(Flow.class);
    target.userDb = scope.getInstance(UserDb.class);
    // The Context comes from whatever binding the scope holds. init passes it to the network and
    // week helpers, and file paths are built from it.
    target.context = scope.getInstance(Context.class);
    target.prefs = scope.getInstance(JavaPrefs.class);
    target.appUtils = scope.getInstance(AppUtils.class);
    target.rxHelper = scope.getInstance(RxHelper.class);
    target.fcmHelper = scope.getInstance(FcmHelper.class);
    target.orgInfoDb = scope.getInstance(OrgInfoDb.class);
    target.appHelper = scope.getInstance(AppHelper.class);
    target.crashData = scope.getInstance(CrashData.class);
    target.appRouters = scope.getInstance(AppRouters.class);
    target.dbProvider = scope.getInstance(DbProvider.class);
    target.logUploader = scope.getInstance(LogUploader.class);
    target.viewManager = scope.getInstance(ViewManager.class);
    target.inboxService = scope.getInstance(InboxService.class);
    target.displayHelper = scope.getInstance(DisplayHelper.class);
    target.jodaTimeUtils = scope.getInstance(JodaTimeUtils.class);
    target.activityHelper = scope.getInstance(ActivityHelper.class);
    target.managerDialogs = scope.getInstance(ManagerDialogs.class);
    target.requestManager = scope.getInstance(RequestManager.class);
    target.serviceGenerator = scope.getInstance(ServiceGenerator.class);
    // The network connection is assigned here but only started later, when init calls it with the
    // context.
    target.networkConnection = scope.getInstance(NetworkConnection.class);
  }
}

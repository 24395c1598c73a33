/*
 * Fills a CalendarActivity's dependencies from a Toothpick scope. The BaseMainActivity injector
 * runs first for the inherited fields, then each of the activity's own fields gets the instance
 * the scope returns for its type.
 */
package com.obtarix.android.manager.flow;

import com.obtarix.android.base.base.BaseMainActivity;
import com.obtarix.android.base.base.BaseMainActivity__MemberInjector;

import toothpick.MemberInjector;
import toothpick.Scope;

public final class CalendarActivity__MemberInjector implements MemberInjector<CalendarActivity> {
  private MemberInjector<BaseMainActivity> superMemberInjector = new BaseMainActivity__MemberInjector();

  @Override public void inject(CalendarActivity target, Scope scope) {
    // Because the superclass injector runs first, fields declared in BaseMainActivity are set
    // before these, and both steps use the same scope.
    superMemberInjector.inject(target, scope);
    // Fields are assigned directly, so each must stay non-private. If getInstance throws for one
    // type, the fields after it stay unset.
    target.userDb = scope.getInstance(com.obtarix.android.manager.database.UserDb.class);
    target.prefs = scope.getInstance(com.obtarix.android.base.utils.JavaPrefs.class);
    target.appirater = scope.getInstance(com.obtarix.android.manager.base.Appirater.class);
    target.baseUtils = scope.getInstance(com.obtarix.android.base.utils.BaseUtils.class);
    target.fcmHelper = scope.getInstance(com.obtarix.android.manager.fcm.FcmHelper.class);
    target.orgInfoDb = scope.getInstance(com.obtarix.android.manager.database.OrgInfoDb.class);
    target.cloudUpdate = scope.getInstance(com.obtarix.android.manager.cloud.CloudUpdate.class);
    target.logUploader = scope.getInstance(com.obtarix.android.base.logging.LogUploader.class);
    target.inboxService = scope.getInstance(com.obtarix.android.manager.services.InboxService.class);
    target.appLaunchInit = scope.getInstance(com.obtarix.android.manager.base.AppLaunchInit.class);
    target.appUpdateCheck = scope.getInstance(com.obtarix.android.manager.base.AppUpdateCheck.class);
    target.managerDialogs = scope.getInstance(com.obtarix.android.manager.helpers.ManagerDialogs.class);
    target.requestManager = scope.getInstance(com.obtarix.android.manager.network.RequestManager.class);
    target.managerAnalytics = scope.getInstance(com.obtarix.android.manager.analytics.ManagerAnalytics.class);
    target.jodaTimeUtils = scope.getInstance(com.obtarix.android.base.utils.JodaTimeUtils.class);
  }
}

/*
 * Assigns the seven @Inject fields of an AppUtils, each from the instance of its type that the
 * scope provides. The analytics fields mFirebaseAnalytics, mGaInstance and mGaTracker are not set
 * here; AppUtils creates them itself on first use. Direct assignment from this class needs the
 * injected fields to be non-private within the package.
 */
package com.obtarix.android.manager.util;

import toothpick.MemberInjector;
import toothpick.Scope;

public final class AppUtils__MemberInjector implements MemberInjector<AppUtils> {
  @Override public void inject(AppUtils target, Scope scope) {
    target.userDb = (com.obtarix.android.manager.database.UserDb)scope.getInstance(com.obtarix.android.manager.database.UserDb.class);
    target.context = (android.content.Context)scope.getInstance(android.content.Context.class);
    target.appHelper = (com.obtarix.android.base.utils.AppHelper)scope.getInstance(com.obtarix.android.base.utils.AppHelper.class);
    target.crashData = (com.obtarix.android.base.utils.CrashData)scope.getInstance(com.obtarix.android.base.utils.CrashData.class);
    target.apiAnalytics = (com.obtarix.android.base.logging.ApiAnalytics)scope.getInstance(com.obtarix.android.base.logging.ApiAnalytics.class);
    target.jodaTimeUtils = (com.obtarix.android.base.utils.JodaTimeUtils)scope.getInstance(com.obtarix.android.base.utils.JodaTimeUtils.class);
    target.activityHelper = (com.obtarix.android.base.utils.ActivityHelper)scope.getInstance(com.obtarix.android.base.utils.ActivityHelper.class);
  }
}

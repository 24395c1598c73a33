/*
 * Fills each of AppLaunchInit's six injected fields from the given scope.
 */
package com.obtarix.android.manager.base;

import com.obtarix.android.base.utils.AppHelper;
import com.obtarix.android.base.utils.CrashData;
import com.obtarix.android.base.utils.JodaTimeUtils;
import com.obtarix.android.base.utils.TimeUtils;
import com.obtarix.android.manager.database.UserDb;
import com.obtarix.android.manager.fcm.FcmHelper;

import toothpick.MemberInjector;
import toothpick.Scope;

public final class AppLaunchInit__MemberInjector implements MemberInjector<AppLaunchInit> {
  /**
   * Every field is looked up by its class in the scope. A missing binding surfaces here, before
   * onAppCreate can use the field.
   */
  @Override public void inject(AppLaunchInit target, Scope scope) {
    target.appHelper = scope.getInstance(AppHelper.class);
    target.crashData = scope.getInstance(CrashData.class);
    target.fcmHelper = scope.getInstance(FcmHelper.class);
    target.timeUtils = scope.getInstance(TimeUtils.class);
    target.jodaTimeUtils = scope.getInstance(JodaTimeUtils.class);
    target.userDb = scope.getInstance(UserDb.class);
  }
}

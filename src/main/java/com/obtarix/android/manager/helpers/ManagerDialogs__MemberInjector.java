/*
 * Fills nine fields of ManagerDialogs, each by asking the given scope for an instance of the
 * field's class, in the order written. Because these assignments are made from another class in
 * the same package, the target fields must not be private.
 */
package com.obtarix.android.manager.helpers;

import toothpick.MemberInjector;
import toothpick.Scope;

public final class ManagerDialogs__MemberInjector implements MemberInjector<ManagerDialogs> {
  @Override public void inject(ManagerDialogs target, Scope scope) {

    target.prefs = scope.getInstance(com.obtarix.android.base.utils.JavaPrefs.class);
    target.appHelper = scope.getInstance(com.obtarix.android.base.utils.AppHelper.class);
    target.baseUtils = scope.getInstance(com.obtarix.android.base.utils.BaseUtils.class);
    target.crashData = scope.getInstance(com.obtarix.android.base.utils.CrashData.class);
    target.orgInfoDb = scope.getInstance(com.obtarix.android.manager.database.OrgInfoDb.class);
    target.userDb = scope.getInstance(com.obtarix.android.manager.database.UserDb.class);
    target.timeUtils = scope.getInstance(com.obtarix.android.base.utils.TimeUtils.class);
    // The ActivityHelper requested here is the interface type, so whatever the scope binds to
    // ActivityHelper is what the dialogs receive.
    target.activityHelper = scope.getInstance(com.obtarix.android.base.utils.ActivityHelper.class);
    target.checkoutDetailsFactory = scope.getInstance(com.obtarix.android.manager.screens.checkout.helpers.CheckoutDetailsFactory.class);
  }
}

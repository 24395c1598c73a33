/*
 * Fills FcmHelper's five @Inject fields from the scope, which the factory passes as the root
 * scope. This runs only after the constructor returns, so the constructor's read of context
 * depends on its own JavaUtils.inject call, not on this method.
 */
package com.obtarix.android.manager.fcm;

import android.content.Context;

import com.obtarix.android.base.utils.ActivityHelper;
import com.obtarix.android.base.utils.CrashData;
import com.obtarix.android.manager.helpers.ManagerDialogs;
import com.obtarix.android.manager.network.RequestManager;

import toothpick.MemberInjector;
import toothpick.Scope;

public final class FcmHelper__MemberInjector implements MemberInjector<FcmHelper> {
  @Override public void inject(FcmHelper target, Scope scope) {
    target.context = scope.getInstance(Context.class);
    target.crashData = scope.getInstance(CrashData.class);
    target.managerDialogs = scope.getInstance(ManagerDialogs.class);
    target.requestManager = scope.getInstance(RequestManager.class);
    target.activityHelper = scope.getInstance(ActivityHelper.class);
  }
}

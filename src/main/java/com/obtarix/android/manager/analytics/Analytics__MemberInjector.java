/*
 * Copies CrashData, UserDb and BaseUtils into an Analytics's @Inject fields, looking each one up
 * in the Toothpick scope passed in.
 */
package com.obtarix.android.manager.analytics;

import com.obtarix.android.base.utils.BaseUtils;
import com.obtarix.android.base.utils.CrashData;
import com.obtarix.android.manager.database.UserDb;

import toothpick.MemberInjector;
import toothpick.Scope;

public final class Analytics__MemberInjector implements MemberInjector<Analytics> {
  @Override public void inject(Analytics target, Scope scope) {
    target.crashData = scope.getInstance(CrashData.class);
    target.userDb = scope.getInstance(UserDb.class);
    target.baseUtils = scope.getInstance(BaseUtils.class);
  }
}

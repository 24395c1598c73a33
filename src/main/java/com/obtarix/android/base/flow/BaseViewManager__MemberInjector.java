/*
 * Fills BaseViewManager's five @Inject fields by looking up each type in the given scope. It
 * writes the protected fields directly, which works because it is in their package.
 */
package com.obtarix.android.base.flow;

import com.obtarix.android.base.utils.ActivityHelper;
import com.obtarix.android.base.utils.AppHelper;
import com.obtarix.android.base.utils.BaseUtils;
import com.obtarix.android.base.utils.CrashData;

import toothpick.MemberInjector;
import toothpick.Scope;

public final class BaseViewManager__MemberInjector implements MemberInjector<BaseViewManager> {
  @Override public void inject(BaseViewManager target, Scope scope) {
    target.appHelper = scope.getInstance(AppHelper.class);
    target.baseUtils = scope.getInstance(BaseUtils.class);
    target.crashData = scope.getInstance(CrashData.class);
    target.appRouters = scope.getInstance(AppRouters.class);
    target.activityHelper = scope.getInstance(ActivityHelper.class);
  }
}

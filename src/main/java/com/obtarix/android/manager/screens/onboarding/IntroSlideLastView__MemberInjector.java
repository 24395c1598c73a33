/*
 * Sets IntroSlideLastView's four injected helper fields from a Toothpick scope. There is no
 * superclass injector step because the view extends RelativeLayout rather than BaseObject.
 */
package com.obtarix.android.manager.screens.onboarding;

import com.obtarix.android.base.utils.ActivityHelper;
import com.obtarix.android.base.utils.AppHelper;
import com.obtarix.android.base.utils.BaseUtils;
import com.obtarix.android.base.utils.CrashData;

import toothpick.MemberInjector;
import toothpick.Scope;

public final class IntroSlideLastView__MemberInjector implements MemberInjector<IntroSlideLastView> {
  @Override
  public void inject(IntroSlideLastView target, Scope scope) {
    // Each assignment is an independent lookup in the same scope, so their order does not matter.
    target.appHelper = scope.getInstance(AppHelper.class);
    target.baseUtils = scope.getInstance(BaseUtils.class);
    target.crashData = scope.getInstance(CrashData.class);
    target.activityHelper = scope.getInstance(ActivityHelper.class);
  }
}

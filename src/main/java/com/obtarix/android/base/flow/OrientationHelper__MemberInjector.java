/*
 * Fills OrientationHelper's flow and activityHelper fields from a Toothpick scope, which the
 * factory passes as the root scope.
 */
package com.obtarix.android.base.flow;

import com.obtarix.android.base.utils.ActivityHelper;

import toothpick.MemberInjector;
import toothpick.Scope;

public final class OrientationHelper__MemberInjector implements MemberInjector<OrientationHelper> {
  @Override
  public void inject(OrientationHelper target, Scope scope) {
    target.flow = scope.getInstance(Flow.class);
    target.activityHelper = scope.getInstance(ActivityHelper.class);
  }
}

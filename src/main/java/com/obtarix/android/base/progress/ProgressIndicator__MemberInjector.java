/*
 * Fills the activityHelper field of ProgressIndicator with the ActivityHelper instance held by the
 * given Toothpick scope.
 */
package com.obtarix.android.base.progress;

import com.obtarix.android.base.utils.ActivityHelper;

import toothpick.MemberInjector;
import toothpick.Scope;

public final class ProgressIndicator__MemberInjector implements MemberInjector<ProgressIndicator> {
  @Override public void inject(ProgressIndicator target, Scope scope) {
    target.activityHelper = scope.getInstance(ActivityHelper.class);
  }
}

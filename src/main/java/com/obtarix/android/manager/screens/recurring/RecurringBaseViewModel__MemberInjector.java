/*
 * Assigns RecurringBaseViewModel's context, timeUtils and baseUtils by type from the given
 * Toothpick scope. Unlike the ConflictsView injector, it has no parent injector to run first.
 */
package com.obtarix.android.manager.screens.recurring;

import toothpick.MemberInjector;
import toothpick.Scope;

@SuppressWarnings("unchecked")
public final class RecurringBaseViewModel__MemberInjector implements MemberInjector<RecurringBaseViewModel> {
  @Override
  public void inject(RecurringBaseViewModel target, Scope scope) {
    target.context = scope.getInstance(android.content.Context.class);
    target.timeUtils = scope.getInstance(com.obtarix.android.base.utils.TimeUtils.class);
    target.baseUtils = scope.getInstance(com.obtarix.android.base.utils.BaseUtils.class);
  }
}

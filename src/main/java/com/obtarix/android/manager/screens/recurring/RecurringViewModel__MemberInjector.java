/*
 * Toothpick member injector for RecurringViewModel: it first runs the RecurringBaseViewModel
 * injector for the inherited fields, then sets baseUtils and crashData from the scope.
 */
package com.obtarix.android.manager.screens.recurring;

import com.obtarix.android.base.utils.BaseUtils;
import com.obtarix.android.base.utils.CrashData;

import toothpick.MemberInjector;
import toothpick.Scope;

@SuppressWarnings("rawtypes")
public final class RecurringViewModel__MemberInjector implements MemberInjector<RecurringViewModel> {
  private MemberInjector<RecurringBaseViewModel> superMemberInjector = new RecurringBaseViewModel__MemberInjector();

  @Override
  public void inject(RecurringViewModel target, Scope scope) {
    // Base-class fields are injected before this class's own fields.
    this.superMemberInjector.inject(target, scope);
    target.baseUtils = scope.getInstance(BaseUtils.class);
    target.crashData = scope.getInstance(CrashData.class);
  }

}

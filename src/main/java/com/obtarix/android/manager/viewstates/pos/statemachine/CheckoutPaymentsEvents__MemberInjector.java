/*
 * Fills the four injected fields of a CheckoutPaymentsEvents by asking the given scope for each
 * type in turn; the fields are protected, so this class in the same package can set them directly.
 * The factory calls it after the constructor, so the constructor cannot rely on these assignments.
 */
package com.obtarix.android.manager.viewstates.pos.statemachine;

import android.content.Context;

import com.obtarix.android.base.utils.ActivityHelper;
import com.obtarix.android.base.utils.AppHelper;
import com.obtarix.android.base.utils.CrashData;

import toothpick.MemberInjector;
import toothpick.Scope;

public final class CheckoutPaymentsEvents__MemberInjector implements MemberInjector<CheckoutPaymentsEvents> {
  @Override public void inject(CheckoutPaymentsEvents target, Scope scope) {
    target.context = scope.getInstance(Context.class);
    target.appHelper = scope.getInstance(AppHelper.class);
    target.crashData = scope.getInstance(CrashData.class);
    target.activityHelper = scope.getInstance(ActivityHelper.class);
  }
}

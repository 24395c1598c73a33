/*
 * Sets PaymentsHistory's crash logger and Joda time helper from a Toothpick scope; no parent
 * injector runs because the class extends no injected base.
 */
package com.obtarix.android.manager.screens.appointments.payments;

import com.obtarix.android.base.utils.CrashData;
import com.obtarix.android.base.utils.JodaTimeUtils;

import toothpick.MemberInjector;
import toothpick.Scope;

public final class PaymentsHistory__MemberInjector implements MemberInjector<PaymentsHistory> {
  @Override
  public void inject(PaymentsHistory target, Scope scope) {
    target.crashData = scope.getInstance(CrashData.class);
    target.jodaTimeUtils = scope.getInstance(JodaTimeUtils.class);
  }
}

/*
 * Injects a ShowAppointmentViewModel by resolving its AppHelper from the given Toothpick scope.
 */
package com.obtarix.android.manager.viewlogic.appointments.showappointment;

import com.obtarix.android.base.utils.AppHelper;

import toothpick.MemberInjector;
import toothpick.Scope;

public final class ShowAppointmentViewModel__MemberInjector implements MemberInjector<ShowAppointmentViewModel> {
  @Override public void inject(ShowAppointmentViewModel target, Scope scope) {
    target.appHelper = scope.getInstance(AppHelper.class);
  }
}

/*
 * Injects an AppointmentDetailsViewModel from a Toothpick scope. The BaseAppointmentViewModel
 * injector fills the inherited fields first, then the TimeUtils used for the date and time labels
 * is set.
 */
package com.obtarix.android.manager.viewlogic.appointments.showappointment;

import com.obtarix.android.base.utils.TimeUtils;
import com.obtarix.android.manager.screens.appointments.BaseAppointmentViewModel;
import com.obtarix.android.manager.screens.appointments.BaseAppointmentViewModel__MemberInjector;

import toothpick.MemberInjector;
import toothpick.Scope;

public final class AppointmentDetailsViewModel__MemberInjector implements MemberInjector<AppointmentDetailsViewModel> {
  private MemberInjector<BaseAppointmentViewModel> superMemberInjector = new BaseAppointmentViewModel__MemberInjector();

  @Override public void inject(AppointmentDetailsViewModel target, Scope scope) {
    // The parent's fields are injected before the subclass's own field.
    this.superMemberInjector.inject(target, scope);
    target.timeUtils = scope.getInstance(TimeUtils.class);
  }
}

/*
 * Toothpick injector that resolves AppointmentDetailsView's rxHelper and orgInfoDb fields by type
 * from the given scope; no superclass injector is run.
 */
package com.obtarix.android.manager.views.appointments.showappointment;

import toothpick.MemberInjector;
import toothpick.Scope;

public final class AppointmentDetailsView__MemberInjector implements MemberInjector<AppointmentDetailsView> {

  @Override public void inject(AppointmentDetailsView target, Scope scope) {
    target.rxHelper = scope.getInstance(com.obtarix.android.base.network.RxHelper.class);
    target.orgInfoDb = scope.getInstance(com.obtarix.android.manager.database.OrgInfoDb.class);
  }
}

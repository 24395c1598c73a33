/*
 * Fills the dependency fields of a BaseAppointmentViewModel from a Toothpick Scope, looking up
 * each of the nine types by its class and casting the result to the field's type. The target is
 * handed in already built, so these fields hold nothing usable until inject has run with a scope
 * that can provide every one of these types.
 */
package com.obtarix.android.manager.screens.appointments;

import android.content.Context;

import toothpick.MemberInjector;
import toothpick.Scope;

public final class BaseAppointmentViewModel__MemberInjector implements MemberInjector<BaseAppointmentViewModel> {
  /**
   * Assigns the fields one after another and returns nothing; any failure from a lookup stops the
   * remaining assignments.
   */
  @Override public void inject(BaseAppointmentViewModel target, Scope scope) {
    target.userDb = (com.obtarix.android.manager.database.UserDb) scope.getInstance(com.obtarix.android.manager.database.UserDb.class);
    target.context = (Context) scope.getInstance(Context.class);
    target.statesUtil = (com.obtarix.android.manager.util.StatesUtil) scope.getInstance(com.obtarix.android.manager.util.StatesUtil.class);
    target.orgInfoDb = (com.obtarix.android.manager.database.OrgInfoDb) scope.getInstance(com.obtarix.android.manager.database.OrgInfoDb.class);
    target.bookingService = (com.obtarix.android.manager.services.BookingService) scope.getInstance(com.obtarix.android.manager.services.BookingService.class);
    target.baseUtils = (com.obtarix.android.base.utils.BaseUtils) scope.getInstance(com.obtarix.android.base.utils.BaseUtils.class);
    target.appUtils = (com.obtarix.android.manager.util.AppUtils) scope.getInstance(com.obtarix.android.manager.util.AppUtils.class);
    target.jodaTimeUtils = (com.obtarix.android.base.utils.JodaTimeUtils) scope.getInstance(com.obtarix.android.base.utils.JodaTimeUtils.class);
    target.timeUtils = (com.obtarix.android.base.utils.TimeUtils) scope.getInstance(com.obtarix.android.base.utils.TimeUtils.class);
  }
}

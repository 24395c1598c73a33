/*
 * Injects a ShowAppointmentViewLogic from a Toothpick scope. The BaseObject injector fills the
 * inherited fields first, then the user database, booking service, dialogs helper and customer
 * service are resolved and assigned to their fields.
 */
package com.obtarix.android.manager.viewlogic.appointments.showappointment;

import com.obtarix.android.base.base.BaseObject;
import com.obtarix.android.base.base.BaseObject__MemberInjector;
import com.obtarix.android.manager.database.UserDb;
import com.obtarix.android.manager.helpers.ManagerDialogs;
import com.obtarix.android.manager.services.BookingService;
import com.obtarix.android.manager.services.CustomerService;

import toothpick.MemberInjector;
import toothpick.Scope;

public final class ShowAppointmentViewLogic__MemberInjector implements MemberInjector<ShowAppointmentViewLogic> {
  private MemberInjector<BaseObject> superMemberInjector = new BaseObject__MemberInjector();

  @Override public void inject(ShowAppointmentViewLogic target, Scope scope) {
    // The parent's fields must be set before the subclass's own.
    this.superMemberInjector.inject(target, scope);
    target.userDb = scope.getInstance(UserDb.class);
    target.bookingService = scope.getInstance(BookingService.class);
    target.managerDialogs = scope.getInstance(ManagerDialogs.class);
    target.customerService = scope.getInstance(CustomerService.class);
  }
}

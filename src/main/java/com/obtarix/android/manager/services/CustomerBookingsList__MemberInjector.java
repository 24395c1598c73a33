/*
 * Sets the orgInfoDb, customerService and bookingService fields of a CustomerBookingsList from the
 * given Toothpick scope, each looked up by its class.
 */
package com.obtarix.android.manager.services;

import com.obtarix.android.manager.database.OrgInfoDb;

import toothpick.MemberInjector;
import toothpick.Scope;

public final class CustomerBookingsList__MemberInjector implements MemberInjector<CustomerBookingsList> {
  @Override public void inject(CustomerBookingsList target, Scope scope) {
    target.orgInfoDb = scope.getInstance(OrgInfoDb.class);
    target.customerService = scope.getInstance(CustomerService.class);
    target.bookingService = scope.getInstance(BookingService.class);
  }
}

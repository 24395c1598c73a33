/*
 * Toothpick member injector that first fills the fields declared on BaseObject, then
 * requestManager and customerBookingsList from the same scope.
 */
package com.obtarix.android.manager.screens.appointments;

import com.obtarix.android.base.base.BaseObject;
import com.obtarix.android.base.base.BaseObject__MemberInjector;

import toothpick.MemberInjector;
import toothpick.Scope;

// This is a generated class. Do not modify this file or any of your changes will be lost.
@SuppressWarnings({ "unchecked", "javadoc", "unused" })
public final class CustomerAppointmentsView__MemberInjector implements MemberInjector<CustomerAppointmentsView> {
  private MemberInjector<BaseObject> superMemberInjector = new BaseObject__MemberInjector();

  @Override public void inject(CustomerAppointmentsView target, Scope scope) {
    // Base-class fields are injected before this class's own two fields.
    superMemberInjector.inject(target, scope);
    target.requestManager = (com.obtarix.android.manager.network.RequestManager) scope.getInstance(com.obtarix.android.manager.network.RequestManager.class);
    target.customerBookingsList = (com.obtarix.android.manager.services.CustomerBookingsList) scope.getInstance(com.obtarix.android.manager.services.CustomerBookingsList.class);
  }
}

package com.obtarix.android.manager.screens.appointments;

import toothpick.MemberInjector;
import toothpick.Scope;

// This is a generated class. Do not modify this file or any of your changes will be lost.
@SuppressWarnings({ "unchecked", "javadoc", "unused" })
public final class BookingsSublistView__MemberInjector implements MemberInjector<BookingsSublistView> {
  // Sets both injected fields from the scope. Each view gets whichever AppHelper and adapter
  // instances the scope provides.
  @Override public void inject(BookingsSublistView target, Scope scope) {
    target.appHelper = (com.obtarix.android.base.utils.AppHelper) scope.getInstance(com.obtarix.android.base.utils.AppHelper.class);
    target.adapter = (com.obtarix.android.manager.adapters.CustomerAppointmentsAdapter) scope.getInstance(com.obtarix.android.manager.adapters.CustomerAppointmentsAdapter.class);
  }
}

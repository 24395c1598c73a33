/*
 * Sets the comparator's crashData field from a Toothpick Scope by looking up CrashData by its
 * class; compare's catch block logs through that field.
 */
package com.obtarix.android.manager.screens.appointments;

import toothpick.MemberInjector;
import toothpick.Scope;

public final class BookingCreatedTimeComparator__MemberInjector implements MemberInjector<com.obtarix.android.manager.screens.appointments.BookingCreatedTimeComparator> {
  @Override public void inject(com.obtarix.android.manager.screens.appointments.BookingCreatedTimeComparator target, Scope scope) {
    target.crashData = (com.obtarix.android.base.utils.CrashData) scope.getInstance(com.obtarix.android.base.utils.CrashData.class);
  }
}

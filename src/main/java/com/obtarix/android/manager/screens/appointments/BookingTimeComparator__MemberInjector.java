package com.obtarix.android.manager.screens.appointments;

import toothpick.MemberInjector;
import toothpick.Scope;

// This is a generated class. Do not modify this file or any of your changes will be lost.
@SuppressWarnings({ "unchecked", "javadoc", "unused" })
public final class BookingTimeComparator__MemberInjector implements MemberInjector<BookingTimeComparator> {
  // Fills the crash reporting field from the given scope, which must be able to provide a
  // CrashData instance.
  @Override public void inject(BookingTimeComparator target, Scope scope) {
    target.crashData = (com.obtarix.android.base.utils.CrashData) scope.getInstance(com.obtarix.android.base.utils.CrashData.class);
  }
}

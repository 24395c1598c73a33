/*
 * Sets the four injected helper fields of a BookingDetails from a Toothpick Scope, each by asking
 * the scope for an instance of its class; direct assignment works because those fields are
 * protected and this class is in the same package.
 */
package com.obtarix.android.manager.screens.appointments;

import com.obtarix.android.base.utils.CrashData;
import com.obtarix.android.base.utils.JodaTimeUtils;
import com.obtarix.android.base.utils.TimeUtils;
import com.obtarix.android.manager.database.UserDb;

import toothpick.MemberInjector;
import toothpick.Scope;

@SuppressWarnings("ALL")
public final class BookingDetails__MemberInjector implements MemberInjector<BookingDetails> {
  @Override public void inject(BookingDetails target, Scope scope) {
    target.userDb = scope.getInstance(UserDb.class);
    target.jodaTimeUtils = scope.getInstance(JodaTimeUtils.class);
    target.crashData = scope.getInstance(CrashData.class);
    target.timeUtils = scope.getInstance(TimeUtils.class);
  }
}

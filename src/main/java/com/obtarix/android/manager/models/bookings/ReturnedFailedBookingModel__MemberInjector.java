/*
 * Sets a ReturnedFailedBookingModel's crashData from the scope's CrashData instance, so
 * getFirstReasonDesc can report caught exceptions.
 */
package com.obtarix.android.manager.models.bookings;

import com.obtarix.android.base.utils.CrashData;

import toothpick.MemberInjector;
import toothpick.Scope;

public final class ReturnedFailedBookingModel__MemberInjector implements MemberInjector<ReturnedFailedBookingModel> {
  @Override public void inject(ReturnedFailedBookingModel target, Scope scope) {
    target.crashData = scope.getInstance(CrashData.class);
  }

}

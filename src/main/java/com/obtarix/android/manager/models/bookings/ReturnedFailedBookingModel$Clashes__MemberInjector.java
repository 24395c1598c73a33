/*
 * Sets the package-visible jodaTimeUtils field of a Clashes from the scope's JodaTimeUtils
 * instance, which getLocalstartAsLocalDate needs.
 */
package com.obtarix.android.manager.models.bookings;

import com.obtarix.android.base.utils.JodaTimeUtils;

import toothpick.MemberInjector;
import toothpick.Scope;

public final class ReturnedFailedBookingModel$Clashes__MemberInjector implements MemberInjector<ReturnedFailedBookingModel.Clashes> {
  @Override public void inject(ReturnedFailedBookingModel.Clashes target, Scope scope) {
    target.jodaTimeUtils = scope.getInstance(JodaTimeUtils.class);
  }

}

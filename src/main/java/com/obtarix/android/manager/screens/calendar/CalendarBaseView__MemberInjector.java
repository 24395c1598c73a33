/*
 * Fills a CalendarBaseView's dependencies from a Toothpick scope by calling its setters. The
 * BaseObject injector runs first so inherited members are set. Then seven services are resolved
 * from the same scope and handed to their setters.
 */
package com.obtarix.android.manager.screens.calendar;

import com.obtarix.android.base.base.BaseObject__MemberInjector;

import toothpick.MemberInjector;
import toothpick.Scope;

public final class CalendarBaseView__MemberInjector implements MemberInjector<CalendarBaseView> {
  private MemberInjector superMemberInjector = new BaseObject__MemberInjector();

  @Override public void inject(CalendarBaseView target, Scope scope) {
    // Superclass members are injected before this class's own setters, matching the class
    // hierarchy's order.
    this.superMemberInjector.inject(target, scope);
    target.setJodaTimeUtils(scope.getInstance(com.obtarix.android.base.utils.JodaTimeUtils.class));
    target.setUserDb(scope.getInstance(com.obtarix.android.manager.database.UserDb.class));
    target.setOrgInfoDb(scope.getInstance(com.obtarix.android.manager.database.OrgInfoDb.class));
    target.setBookingService(scope.getInstance(com.obtarix.android.manager.services.BookingService.class));
    target.setAvailabilitiesDb(scope.getInstance(com.obtarix.android.manager.services.availabilities.AvailabilitiesDb.class));
    target.setTimeUtils(scope.getInstance(com.obtarix.android.base.utils.TimeUtils.class));
    target.setPrefs(scope.getInstance(com.obtarix.android.base.utils.JavaPrefs.class));
  }
}

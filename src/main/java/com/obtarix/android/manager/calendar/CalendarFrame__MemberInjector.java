/*
 * Injects CalendarFrame through eight setters, one per dependency looked up by type in the given
 * scope. They cover the calendar adapter, time utilities, user and availability data, the booking
 * service and general helpers.
 */
package com.obtarix.android.manager.calendar;

import com.obtarix.android.base.utils.AppHelper;
import com.obtarix.android.base.utils.BaseUtils;
import com.obtarix.android.base.utils.CrashData;
import com.obtarix.android.base.utils.JodaTimeUtils;
import com.obtarix.android.manager.database.UserDb;
import com.obtarix.android.manager.services.BookingService;
import com.obtarix.android.manager.services.availabilities.AvailabilitiesDb;

import toothpick.MemberInjector;
import toothpick.Scope;

public final class CalendarFrame__MemberInjector implements MemberInjector<CalendarFrame> {
  @Override
  public void inject(CalendarFrame target, Scope scope) {
    // The CalendarAdapter comes from a fresh factory call on this lookup unless the scope binds it
    // otherwise, since that factory declares no singleton.
    target.setCalendarAdapter(scope.getInstance(CalendarAdapter.class));
    target.setJodaTimeUtils(scope.getInstance(JodaTimeUtils.class));
    target.setAppHelper(scope.getInstance(AppHelper.class));
    target.setUserDb(scope.getInstance(UserDb.class));
    target.setBookingService(scope.getInstance(BookingService.class));
    target.setAvailabilitiesDb(scope.getInstance(AvailabilitiesDb.class));
    target.setBaseUtils(scope.getInstance(BaseUtils.class));
    target.setCrashData(scope.getInstance(CrashData.class));
  }
}

/*
 * Injects DayEventsView through five setters, each argument fetched from the scope by type: crash
 * data, the booking service, user data, Joda time utilities and an EventsArranger. Unlike DayView
 * and WeekView, no superclass injector is chained here, so only these five setters run.
 */
package com.obtarix.android.manager.calendar.container;

import com.obtarix.android.base.utils.CrashData;
import com.obtarix.android.base.utils.JodaTimeUtils;
import com.obtarix.android.manager.calendar.event.EventsArranger;
import com.obtarix.android.manager.database.UserDb;
import com.obtarix.android.manager.services.BookingService;

import toothpick.MemberInjector;
import toothpick.Scope;

public final class DayEventsView__MemberInjector implements MemberInjector<DayEventsView> {
  @Override
  public void inject(DayEventsView target, Scope scope) {
    target.setCrashData(scope.getInstance(CrashData.class));
    target.setBookingService(scope.getInstance(BookingService.class));
    target.setUserDb(scope.getInstance(UserDb.class));
    target.setJodaTimeUtils(scope.getInstance(JodaTimeUtils.class));
    target.setEventsArranger(scope.getInstance(EventsArranger.class));
  }
}

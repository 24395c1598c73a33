/*
 * Toothpick member injector for EventView that fills nine dependencies by resolving each from the
 * given Scope and passing it to the view's setter: two databases (OrgInfoDb, UserDb), the time,
 * display, app, activity, crash and orientation helpers, and BookingService.
 */
package com.obtarix.android.manager.calendar.event;

import toothpick.MemberInjector;
import toothpick.Scope;

/**
 * Injector for {@link com.obtarix.android.manager.calendar.event.EventView}.
 */
@SuppressWarnings({"UNCHECKED_CAST", "unchecked"})
public final class EventView__MemberInjector implements MemberInjector<com.obtarix.android.manager.calendar.event.EventView> {

  // Injection goes through setters, so the view must already exist and its own code sees these
  // values only after inject returns. A lookup that throws partway leaves later setters, such as
  // setBookingService, uncalled.
  @Override public void inject(com.obtarix.android.manager.calendar.event.EventView target, Scope scope) {
    com.obtarix.android.manager.calendar.event.EventView target$$2 = (com.obtarix.android.manager.calendar.event.EventView) target;
    target$$2.setOrgInfoDb(scope.getInstance(com.obtarix.android.manager.database.OrgInfoDb.class));
    target$$2.setUserDb(scope.getInstance(com.obtarix.android.manager.database.UserDb.class));
    target$$2.setJodaTimeUtils(scope.getInstance(com.obtarix.android.base.utils.JodaTimeUtils.class));
    target$$2.setDisplayHelper(scope.getInstance(com.obtarix.android.base.utils.DisplayHelper.class));
    target$$2.setAppHelper(scope.getInstance(com.obtarix.android.base.utils.AppHelper.class));
    target$$2.setActivityHelper(scope.getInstance(com.obtarix.android.base.utils.ActivityHelper.class));
    target$$2.setCrashData(scope.getInstance(com.obtarix.android.base.utils.CrashData.class));
    target$$2.setOrientationHelper(scope.getInstance(com.obtarix.android.base.flow.OrientationHelper.class));
    target$$2.setBookingService(scope.getInstance(com.obtarix.android.manager.services.BookingService.class));
  }
}

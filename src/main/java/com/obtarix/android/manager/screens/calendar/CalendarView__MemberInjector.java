/*
 * Injects a CalendarView by first running the CalendarBaseView injector for inherited setters,
 * then setting the app utilities and FCM helper from the same scope.
 */
package com.obtarix.android.manager.screens.calendar;

import toothpick.MemberInjector;
import toothpick.Scope;

public final class CalendarView__MemberInjector implements MemberInjector<CalendarView> {
  private MemberInjector superMemberInjector = new CalendarBaseView__MemberInjector();

  @Override public void inject(CalendarView target, Scope scope) {
    this.superMemberInjector.inject(target, scope);
    target.setAppUtils(scope.getInstance(com.obtarix.android.manager.util.AppUtils.class));
    target.setFcmHelper(scope.getInstance(com.obtarix.android.manager.fcm.FcmHelper.class));
  }
}

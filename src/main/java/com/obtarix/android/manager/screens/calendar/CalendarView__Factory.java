/*
 * Creates CalendarView instances for Toothpick: each call builds a view with the no-argument
 * constructor, then fills its dependencies through CalendarView__MemberInjector using the scope
 * returned by getTargetScope.
 */
package com.obtarix.android.manager.screens.calendar;

import toothpick.Factory;
import toothpick.MemberInjector;
import toothpick.Scope;

public final class CalendarView__Factory implements Factory<CalendarView> {
  private MemberInjector<CalendarView> memberInjector = new CalendarView__MemberInjector();

  @Override public CalendarView createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    CalendarView calendarView = new CalendarView();
    memberInjector.inject(calendarView, targetScope);
    return calendarView;
  }

  /**
   * The view is resolved in whatever scope asked for it, not moved to a parent scope.
   */
  @Override public Scope getTargetScope(Scope scope) {
    return scope;
  }

  /**
   * All five annotation flags are false, so Toothpick treats the view as unscoped and does not
   * cache it as a singleton.
   */
  @Override public boolean hasScopeAnnotation() {
    return false;
  }

  @Override public boolean hasSingletonAnnotation() {
    return false;
  }

  @Override public boolean hasProvidesSingletonAnnotation() {
    return false;
  }

  @Override public boolean hasProvidesReleasableAnnotation() {
    return false;
  }

  @Override public boolean hasReleasableAnnotation() {
    return false;
  }
}

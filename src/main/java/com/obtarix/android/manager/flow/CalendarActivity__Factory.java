/*
 * Lets Toothpick build a CalendarActivity: createInstance calls the no-argument constructor, then
 * CalendarActivity__MemberInjector fills its fields from the scope it was given.
 */
package com.obtarix.android.manager.flow;

import toothpick.Factory;
import toothpick.MemberInjector;
import toothpick.Scope;

public final class CalendarActivity__Factory implements Factory<CalendarActivity> {
  private MemberInjector<CalendarActivity> memberInjector = new CalendarActivity__MemberInjector();

  @Override public CalendarActivity createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    CalendarActivity calendarActivity = new CalendarActivity();
    memberInjector.inject(calendarActivity, targetScope);
    return calendarActivity;
  }

  /**
   * With every flag false and the caller's own scope as the target, Toothpick keeps no cached
   * instance and builds a new activity on each request.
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

  @Override public Scope getTargetScope(Scope scope) {
    return scope;
  }
}

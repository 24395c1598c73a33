/*
 * Produces CalendarAdapter objects for Toothpick by calling the no-argument constructor and then
 * running CalendarAdapter__MemberInjector with the scope from getTargetScope, which is the
 * caller's scope itself. The five helper setters have therefore run before the adapter is
 * returned. All five annotation queries return false, declaring no singleton, releasable or scope
 * binding.
 */
package com.obtarix.android.manager.calendar;

import toothpick.Factory;
import toothpick.MemberInjector;
import toothpick.Scope;

public final class CalendarAdapter__Factory implements Factory<CalendarAdapter> {
  private MemberInjector<CalendarAdapter> memberInjector = new CalendarAdapter__MemberInjector();

  @Override
  public CalendarAdapter createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    CalendarAdapter calendarAdapter = new CalendarAdapter();
    memberInjector.inject(calendarAdapter, targetScope);
    return calendarAdapter;
  }

  @Override
  public Scope getTargetScope(Scope scope) {
    return scope;
  }

  @Override
  public boolean hasReleasableAnnotation() {
    return false;
  }

  @Override
  public boolean hasSingletonAnnotation() {
    return false;
  }

  @Override
  public boolean hasProvidesSingletonAnnotation() {
    return false;
  }

  @Override
  public boolean hasProvidesReleasableAnnotation() {
    return false;
  }

  @Override
  public boolean hasScopeAnnotation() {
    return false;
  }
}

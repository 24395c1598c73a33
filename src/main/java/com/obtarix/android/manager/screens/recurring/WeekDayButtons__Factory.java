/*
 * Builds WeekDayButtons objects for Toothpick. createInstance constructs the object and then
 * assigns its three helpers through WeekDayButtons__MemberInjector in the given scope. All
 * annotation queries return false, so the class is treated as neither scoped, singleton nor
 * releasable.
 */
package com.obtarix.android.manager.screens.recurring;

import toothpick.Factory;
import toothpick.MemberInjector;
import toothpick.Scope;

@SuppressWarnings("all")
public final class WeekDayButtons__Factory implements Factory<WeekDayButtons> {

  private MemberInjector<WeekDayButtons> memberInjector = new WeekDayButtons__MemberInjector();

  @Override public WeekDayButtons createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    // The WeekDayButtons constructor already calls JavaUtils.inject itself before this member
    // injection runs.
    WeekDayButtons weekDayButtons = new WeekDayButtons();
    memberInjector.inject(weekDayButtons, targetScope);
    return weekDayButtons;
  }

  @Override public Scope getTargetScope(Scope scope) {
    return scope;
  }

  @Override public boolean hasReleasableAnnotation() {
    return false;
  }

  @Override public boolean hasScopeAnnotation() {
    return false;
  }

  @Override public boolean hasSingletonAnnotation() {
    return false;
  }

  @Override public boolean hasProvidesReleasableAnnotation() {
    return false;
  }

  @Override public boolean hasProvidesSingletonAnnotation() {
    return false;
  }
}

/*
 * Builds OperatingHoursWeekStartViewModel instances for Toothpick. It calls the no-argument
 * constructor, then sets baseUtils from the given scope through the member injector. Every
 * annotation query answers false, so each request creates a new, unscoped instance in the caller's
 * scope.
 */
package com.obtarix.android.manager.screens.settings.operatinghours;

import toothpick.Factory;
import toothpick.MemberInjector;
import toothpick.Scope;

public final class OperatingHoursWeekStartViewModel__Factory implements Factory<com.obtarix.android.manager.screens.settings.operatinghours.OperatingHoursWeekStartViewModel> {

  private MemberInjector<com.obtarix.android.manager.screens.settings.operatinghours.OperatingHoursWeekStartViewModel> memberInjector = new OperatingHoursWeekStartViewModel__MemberInjector();

  @Override
  public com.obtarix.android.manager.screens.settings.operatinghours.OperatingHoursWeekStartViewModel createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    com.obtarix.android.manager.screens.settings.operatinghours.OperatingHoursWeekStartViewModel operatingHoursWeekStartViewModel = new com.obtarix.android.manager.screens.settings.operatinghours.OperatingHoursWeekStartViewModel();
    // The injector's assignment runs after the constructor's own injection call, so the value from
    // this scope is the one kept.
    memberInjector.inject(operatingHoursWeekStartViewModel, targetScope);
    return operatingHoursWeekStartViewModel;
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

  @Override
  public Scope getTargetScope(Scope scope) {
    return scope;
  }
}

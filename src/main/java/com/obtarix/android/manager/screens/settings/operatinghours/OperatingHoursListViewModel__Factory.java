/*
 * Builds OperatingHoursListViewModel instances for the Toothpick injection library. It calls the
 * no-argument constructor, then fills the injected fields from the given scope through the member
 * injector. Every annotation query answers false, so Toothpick treats the type as unscoped and
 * builds a new instance for each request.
 */
package com.obtarix.android.manager.screens.settings.operatinghours;

import toothpick.Factory;
import toothpick.MemberInjector;
import toothpick.Scope;

public final class OperatingHoursListViewModel__Factory implements Factory<com.obtarix.android.manager.screens.settings.operatinghours.OperatingHoursListViewModel> {

  private MemberInjector<com.obtarix.android.manager.screens.settings.operatinghours.OperatingHoursListViewModel> memberInjector = new OperatingHoursListViewModel__MemberInjector();

  @Override
  public com.obtarix.android.manager.screens.settings.operatinghours.OperatingHoursListViewModel createInstance(Scope scope) {
    // getTargetScope returns its argument unchanged, so fields are injected from the caller's
    // scope.
    Scope targetScope = getTargetScope(scope);
    com.obtarix.android.manager.screens.settings.operatinghours.OperatingHoursListViewModel operatingHoursListViewModel = new com.obtarix.android.manager.screens.settings.operatinghours.OperatingHoursListViewModel();
    // Fields are filled only after the constructor returns.
    memberInjector.inject(operatingHoursListViewModel, targetScope);
    return operatingHoursListViewModel;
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

/*
 * Builds OperatingHoursListView controllers for Toothpick. It calls the no-argument constructor,
 * which passes a null bundle, and then injects fields from the given scope. Every annotation query
 * answers false, so each request creates a new, unscoped controller.
 */
package com.obtarix.android.manager.screens.settings.operatinghours;

import toothpick.Factory;
import toothpick.MemberInjector;
import toothpick.Scope;

public final class OperatingHoursListView__Factory implements Factory<com.obtarix.android.manager.screens.settings.operatinghours.OperatingHoursListView> {

  private MemberInjector<com.obtarix.android.manager.screens.settings.operatinghours.OperatingHoursListView> memberInjector = new OperatingHoursListView__MemberInjector();

  @Override
  public com.obtarix.android.manager.screens.settings.operatinghours.OperatingHoursListView createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    com.obtarix.android.manager.screens.settings.operatinghours.OperatingHoursListView operatingHoursListView = new com.obtarix.android.manager.screens.settings.operatinghours.OperatingHoursListView();
    // Runs after the constructor has finished its own injection call.
    memberInjector.inject(operatingHoursListView, targetScope);
    return operatingHoursListView;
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

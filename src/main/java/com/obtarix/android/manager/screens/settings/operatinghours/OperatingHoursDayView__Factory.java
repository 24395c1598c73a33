/*
 * Toothpick factory for OperatingHoursDayView: createInstance calls the no-argument constructor,
 * which passes a null bundle, then runs the member injector against the unchanged scope. All
 * annotation flags are false, so the screen is bound to no particular scope and a new one is built
 * on every call.
 */
package com.obtarix.android.manager.screens.settings.operatinghours;

import toothpick.Factory;
import toothpick.MemberInjector;
import toothpick.Scope;

public final class OperatingHoursDayView__Factory implements Factory<OperatingHoursDayView> {
  private MemberInjector<OperatingHoursDayView> memberInjector = new OperatingHoursDayView__MemberInjector();

  @Override public OperatingHoursDayView createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    OperatingHoursDayView operatingHoursDayView = new OperatingHoursDayView();
    memberInjector.inject(operatingHoursDayView, targetScope);
    return operatingHoursDayView;
  }

  @Override public Scope getTargetScope(Scope scope) {
    return scope;
  }

  @Override public boolean hasScopeAnnotation() {
    return false;
  }

  @Override public boolean hasProvidesSingletonAnnotation() {
    return false;
  }

  @Override public boolean hasProvidesReleasableAnnotation() {
    return false;
  }

  @Override public boolean hasSingletonAnnotation() {
    return false;
  }

  @Override public boolean hasReleasableAnnotation() {
    return false;
  }
}

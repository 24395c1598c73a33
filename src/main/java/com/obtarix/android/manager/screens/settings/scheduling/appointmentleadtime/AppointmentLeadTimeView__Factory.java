/*
 * Creates AppointmentLeadTimeView objects for Toothpick. createInstance calls the no-argument
 * constructor and then lets AppointmentLeadTimeView__MemberInjector resolve the view's
 * dependencies in the scope that getTargetScope returns. Every annotation flag reports false, so
 * the object is tied to no scope and is neither a singleton nor releasable.
 */
package com.obtarix.android.manager.screens.settings.scheduling.appointmentleadtime;

import toothpick.Factory;
import toothpick.MemberInjector;
import toothpick.Scope;

/** Factory for instantiating and injecting fields to com.obtarix.android.manager.screens.settings.scheduling.appointmentleadtime.AppointmentLeadTimeView. */
@SuppressWarnings("rawtypes")
public final class AppointmentLeadTimeView__Factory implements Factory<AppointmentLeadTimeView> {
  private MemberInjector<AppointmentLeadTimeView> memberInjector = new AppointmentLeadTimeView__MemberInjector();

  @Override public AppointmentLeadTimeView createInstance(Scope scope) {
     Scope targetScope = getTargetScope(scope);
    AppointmentLeadTimeView appointmentLeadTimeView = new AppointmentLeadTimeView();
    memberInjector.inject(appointmentLeadTimeView, targetScope);
    return appointmentLeadTimeView;
  }

  @Override public Scope getTargetScope(Scope scope) {
    // The supplied scope is used unchanged, so dependencies come from the caller's scope.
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

  @Override public boolean hasProvidesSingletonAnnotation() {
    return false;
  }

  @Override public boolean hasProvidesReleasableAnnotation() {
    return false;
  }
}

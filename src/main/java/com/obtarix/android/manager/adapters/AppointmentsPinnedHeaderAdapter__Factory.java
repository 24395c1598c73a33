/*
 * Builds AppointmentsPinnedHeaderAdapter instances for the toothpick injector. createInstance
 * calls the no-argument constructor, then fills the @Inject fields through the member injector,
 * using the scope it was asked from. The remaining methods return false or the given scope, so the
 * adapter has no scope, singleton or releasable binding.
 */
package com.obtarix.android.manager.adapters;

import toothpick.Factory;
import toothpick.MemberInjector;
import toothpick.Scope;

public final class AppointmentsPinnedHeaderAdapter__Factory
    implements Factory<AppointmentsPinnedHeaderAdapter> {

  private MemberInjector<AppointmentsPinnedHeaderAdapter> memberInjector =
      new AppointmentsPinnedHeaderAdapter__MemberInjector();

  @Override
  public AppointmentsPinnedHeaderAdapter createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    AppointmentsPinnedHeaderAdapter appointmentsPinnedHeaderAdapter =
        new AppointmentsPinnedHeaderAdapter();
    // Fields are set only after the constructor returns, so appHelper is still null while the
    // constructor runs.
    memberInjector.inject(appointmentsPinnedHeaderAdapter, targetScope);
    return appointmentsPinnedHeaderAdapter;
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
  public Scope getTargetScope(Scope scope) {
    return scope;
  }

  @Override
  public boolean hasScopeAnnotation() {
    return false;
  }

  @Override
  public boolean hasSingletonAnnotation() {
    return false;
  }

  @Override
  public boolean hasReleasableAnnotation() {
    return false;
  }
}

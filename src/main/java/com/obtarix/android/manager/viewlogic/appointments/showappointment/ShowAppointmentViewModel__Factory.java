/*
 * Builds ShowAppointmentViewModel instances for Toothpick. It calls the package-private
 * constructor and then injects the instance's fields in the given scope. All annotation flags
 * return false and the target scope is the passed scope unchanged, so each call creates a new
 * unshared instance.
 */
package com.obtarix.android.manager.viewlogic.appointments.showappointment;

import toothpick.Factory;
import toothpick.MemberInjector;
import toothpick.Scope;

public final class ShowAppointmentViewModel__Factory implements Factory<ShowAppointmentViewModel> {
  private MemberInjector<ShowAppointmentViewModel> memberInjector = new ShowAppointmentViewModel__MemberInjector();

  @Override
  public ShowAppointmentViewModel createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    ShowAppointmentViewModel target = new ShowAppointmentViewModel();
    // Injects after construction, in the scope resolved by getTargetScope.
    memberInjector.inject(target, targetScope);
    return target;
  }

  @Override
  public boolean hasReleasableAnnotation() {
    return false;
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
  public boolean hasProvidesReleasableAnnotation() {
    return false;
  }

  @Override
  public boolean hasProvidesSingletonAnnotation() {
    return false;
  }

  @Override
  public Scope getTargetScope(Scope scope) {
    return scope;
  }
}

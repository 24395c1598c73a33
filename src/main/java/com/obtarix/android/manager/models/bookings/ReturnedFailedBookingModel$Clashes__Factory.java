/*
 * Toothpick factory that builds a Clashes with its no-argument constructor. It then passes the
 * object to ReturnedFailedBookingModel$Clashes__MemberInjector, which fills jodaTimeUtils from the
 * given scope.
 */
package com.obtarix.android.manager.models.bookings;

import toothpick.Factory;
import toothpick.MemberInjector;
import toothpick.Scope;

public final class ReturnedFailedBookingModel$Clashes__Factory implements Factory<ReturnedFailedBookingModel.Clashes> {
  private MemberInjector<ReturnedFailedBookingModel.Clashes> memberInjector = new ReturnedFailedBookingModel$Clashes__MemberInjector();

  @Override public ReturnedFailedBookingModel.Clashes createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    ReturnedFailedBookingModel.Clashes clashes = new ReturnedFailedBookingModel.Clashes();
    memberInjector.inject(clashes, targetScope);
    return clashes;
  }

  @Override public Scope getTargetScope(Scope scope) {
    // The caller's scope is used unchanged, so dependencies resolve from the scope the instance is
    // requested in.
    return scope;
  }

  /**
   * All annotation flags are false, so each createInstance call yields a new, unscoped object.
   */
  @Override public boolean hasSingletonAnnotation() {
    return false;
  }

  @Override public boolean hasProvidesSingletonAnnotation() {
    return false;
  }

  @Override public boolean hasReleasableAnnotation() {
    return false;
  }

  @Override public boolean hasProvidesReleasableAnnotation() {
    return false;
  }

  @Override public boolean hasScopeAnnotation() {
    return false;
  }
}

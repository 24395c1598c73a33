/*
 * Toothpick factory for ReturnedFailedBookingModel: createInstance calls the no-argument
 * constructor, then ReturnedFailedBookingModel__MemberInjector sets crashData from the target
 * scope.
 */
package com.obtarix.android.manager.models.bookings;

import toothpick.Factory;
import toothpick.MemberInjector;
import toothpick.Scope;

public final class ReturnedFailedBookingModel__Factory implements Factory<ReturnedFailedBookingModel> {
  private MemberInjector<ReturnedFailedBookingModel> memberInjector = new ReturnedFailedBookingModel__MemberInjector();

  @Override public ReturnedFailedBookingModel createInstance(Scope scope) {
    // getTargetScope returns its argument, so injection uses the scope the caller passed in.
    Scope targetScope = getTargetScope(scope);
    ReturnedFailedBookingModel returnedFailedBookingModel = new ReturnedFailedBookingModel();
    memberInjector.inject(returnedFailedBookingModel, targetScope);
    return returnedFailedBookingModel;
  }

  @Override public Scope getTargetScope(Scope scope) {
    return scope;
  }

  /**
   * No singleton, releasable or scope annotation is reported, so every request gets a fresh,
   * unscoped model.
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

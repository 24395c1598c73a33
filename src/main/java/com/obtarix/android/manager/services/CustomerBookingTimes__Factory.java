/*
 * Toothpick factory for CustomerBookingTimes. createInstance always constructs a new object with
 * the no-argument constructor and fills its @Inject fields from the scope it is given. Every
 * annotation flag reports false.
 */
package com.obtarix.android.manager.services;

import toothpick.Factory;
import toothpick.MemberInjector;
import toothpick.Scope;

public final class CustomerBookingTimes__Factory implements Factory<CustomerBookingTimes> {
  private MemberInjector<CustomerBookingTimes> memberInjector =
 new CustomerBookingTimes__MemberInjector();

  @SuppressWarnings("unchecked")
  @Override public CustomerBookingTimes createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    CustomerBookingTimes customerBookingTimes = new CustomerBookingTimes();
    // Fills crashData, timeUtils and orgInfoDb before the instance is returned.
    memberInjector.inject(customerBookingTimes, targetScope);
    return customerBookingTimes;
  }

  @Override public Scope getTargetScope(Scope scope) {
    // With no scope annotation, dependencies come from the caller's own scope.
    return scope;
  }

  @Override public boolean hasReleasableAnnotation() {
    return false;
  }

  @Override public boolean hasProvidesSingletonAnnotation() {
    return false;
  }

  @Override public boolean hasProvidesReleasableAnnotation() {
    return false;
  }

  @Override public boolean hasScopeAnnotation() {
    return false;
  }

  @Override public boolean hasSingletonAnnotation() {
    return false;
  }
}

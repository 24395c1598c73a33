/*
 * Toothpick factory for the singleton CustomerBookingsList. createInstance constructs an instance
 * with the no-argument constructor and injects its fields from the root scope. The scope and
 * singleton flags report true.
 */
package com.obtarix.android.manager.services;

import toothpick.Factory;
import toothpick.MemberInjector;
import toothpick.Scope;

public final class CustomerBookingsList__Factory implements Factory<CustomerBookingsList> {
  private MemberInjector<CustomerBookingsList> memberInjector =
 new CustomerBookingsList__MemberInjector();

  @Override public CustomerBookingsList createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    CustomerBookingsList customerBookingsList = new CustomerBookingsList();
    memberInjector.inject(customerBookingsList, targetScope);
    return customerBookingsList;
  }

  /**
   * Using the root scope means dependencies are resolved there, whatever scope the request came
   * from.
   */
  @Override public Scope getTargetScope(Scope scope) {
    // Singleton injection
    return scope.getRootScope();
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
    // Both flags are true, matching the @Singleton annotation on CustomerBookingsList.
    return true;
  }

  @Override public boolean hasSingletonAnnotation() {
    return true;
  }
}

/*
 * Toothpick factory that creates CustomerAppointmentsView through its no-argument constructor and
 * then fills its injected fields from the given scope. Every flag below returns false, so each
 * call builds a new, unscoped instance.
 */
package com.obtarix.android.manager.screens.appointments;

import toothpick.Factory;
import toothpick.MemberInjector;
import toothpick.Scope;

// This is a generated class. Do not modify this file or any of your changes will be lost.
@SuppressWarnings({ "unchecked", "javadoc", "unused" })
public final class CustomerAppointmentsView__Factory implements Factory<CustomerAppointmentsView> {
  private MemberInjector<CustomerAppointmentsView> memberInjector = new CustomerAppointmentsView__MemberInjector();

  @Override public CustomerAppointmentsView createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    CustomerAppointmentsView customerAppointmentsView = new CustomerAppointmentsView();
    // Injection happens after construction, so the injected fields are not set by this step while
    // the constructor runs.
    memberInjector.inject(customerAppointmentsView, targetScope);
    return customerAppointmentsView;
  }

  @Override public Scope getTargetScope(Scope scope) {
    // Keeps the caller's scope unchanged instead of moving to another one.
    return scope;
  }

  @Override public boolean hasReleasableAnnotation() {
    return false;
  }

  @Override public boolean hasScopeAnnotation() {
    return false;
  }

  @Override public boolean hasProvidesReleasableAnnotation() {
    return false;
  }

  @Override public boolean hasProvidesSingletonAnnotation() {
    return false;
  }

  @Override public boolean hasSingletonAnnotation() {
    return false;
  }
}

/*
 * Produces CustomerRemindersView objects for Toothpick. createInstance constructs the view with no
 * arguments and then lets CustomerRemindersView__MemberInjector fill it from the same scope. The
 * false annotation flags mark the class as having no scope, singleton or releasable binding.
 * getTargetScope simply returns its argument.
 */
package com.obtarix.android.manager.screens.settings.communicating.customerreminders;

import toothpick.Factory;
import toothpick.MemberInjector;
import toothpick.Scope;

public final class CustomerRemindersView__Factory implements Factory<CustomerRemindersView> {
  private MemberInjector<CustomerRemindersView> memberInjector = new CustomerRemindersView__MemberInjector();

  @Override public CustomerRemindersView createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    CustomerRemindersView customerRemindersView = new CustomerRemindersView();

    // If injection fails at this point, no half-built view is returned to the caller.
    memberInjector.inject(customerRemindersView, targetScope);
    return customerRemindersView;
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

  @Override public Scope getTargetScope(Scope scope) {
    return scope;
  }
}

/*
 * Makes CustomerNotificationsView objects for Toothpick. It calls the no-arg constructor and then
 * injects the new object from the scope it was asked on, through
 * CustomerNotificationsView__MemberInjector. All five annotation flags are false, so the class is
 * reported as neither scoped nor singleton.
 */
package com.obtarix.android.manager.screens.customer;

import toothpick.Factory;
import toothpick.MemberInjector;
import toothpick.Scope;

public final class CustomerNotificationsView__Factory implements Factory<CustomerNotificationsView> {
  private MemberInjector<CustomerNotificationsView> memberInjector = new CustomerNotificationsView__MemberInjector();

  @Override
  public CustomerNotificationsView createInstance(Scope scope) {
     Scope targetScope = getTargetScope(scope);
    CustomerNotificationsView customerNotificationsView = new CustomerNotificationsView();
    memberInjector.inject(customerNotificationsView, targetScope);
    return customerNotificationsView;
  }

  @Override
  public Scope getTargetScope(Scope scope) {
    // Resolution uses the requesting scope directly, as in the other view factories here except
    // CardDetails__Factory.
    return scope;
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
}

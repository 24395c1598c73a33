/*
 * Makes CustomerNotesView objects for Toothpick. It calls the no-arg constructor, which passes a
 * null bundle to the other constructor, and then injects the new object from the requesting scope.
 * Every annotation flag is false, so the class is reported as neither scoped nor singleton.
 */
package com.obtarix.android.manager.screens.customer;

import toothpick.Factory;
import toothpick.MemberInjector;
import toothpick.Scope;

public final class CustomerNotesView__Factory implements Factory<CustomerNotesView> {
  private MemberInjector<CustomerNotesView> memberInjector = new CustomerNotesView__MemberInjector();

  @Override
  public CustomerNotesView createInstance(Scope scope) {
     Scope targetScope = getTargetScope(scope);
    CustomerNotesView customerNotesView = new CustomerNotesView();
    memberInjector.inject(customerNotesView, targetScope);
    return customerNotesView;
  }

  @Override
  public Scope getTargetScope(Scope scope) {
    // Dependencies come from the scope passed in, not from its root.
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

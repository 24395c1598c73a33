/*
 * Makes CustomerDetailsView objects for Toothpick. It creates a fresh object with the no-arg
 * constructor and injects it from the scope passed in. All five annotation flags are false, so the
 * class is reported as neither scoped nor singleton.
 */
package com.obtarix.android.manager.screens.customer;

import toothpick.Factory;
import toothpick.MemberInjector;
import toothpick.Scope;

public final class CustomerDetailsView__Factory implements Factory<CustomerDetailsView> {
  private MemberInjector<CustomerDetailsView> memberInjector = new CustomerDetailsView__MemberInjector();

  @Override
  public CustomerDetailsView createInstance(Scope scope) {
     Scope targetScope = getTargetScope(scope);
    CustomerDetailsView customerDetailsView = new CustomerDetailsView();
    memberInjector.inject(customerDetailsView, targetScope);
    return customerDetailsView;
  }

  @Override
  public Scope getTargetScope(Scope scope) {
    // Unlike CardDetails__Factory, dependencies resolve from the requesting scope itself and not
    // from the root scope.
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

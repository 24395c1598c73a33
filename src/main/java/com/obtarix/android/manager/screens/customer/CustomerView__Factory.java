/*
 * Toothpick factory that builds a CustomerView through its no-argument constructor and then runs
 * CustomerView__MemberInjector against the same scope it was given, since getTargetScope returns
 * that scope unchanged. All five annotation checks return false, so no scope, singleton or
 * releasable handling applies to these instances.
 */
package com.obtarix.android.manager.screens.customer;

import toothpick.Factory;
import toothpick.MemberInjector;
import toothpick.Scope;

public final class CustomerView__Factory implements Factory<CustomerView> {

  private MemberInjector<CustomerView> memberInjector = new CustomerView__MemberInjector();

  @Override
  public CustomerView createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    CustomerView view = new CustomerView();
    memberInjector.inject(view, targetScope);
    return view;
  }

  @Override
  public Scope getTargetScope(Scope scope) {
    return scope;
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
  public boolean hasProvidesSingletonAnnotation() {
    return false;
  }

  @Override
  public boolean hasProvidesReleasableAnnotation() {
    return false;
  }
}

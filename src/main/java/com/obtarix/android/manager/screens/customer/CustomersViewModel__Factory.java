/*
 * Builds CustomersViewModel instances for Toothpick. createInstance calls the no-argument
 * constructor, then passes the new object to CustomersViewModel__MemberInjector with the scope it
 * was given, since getTargetScope returns its argument unchanged. Every annotation flag reports
 * false, so the factory declares no singleton, releasable or scope binding, and each call returns
 * a new instance.
 */
package com.obtarix.android.manager.screens.customer;

import toothpick.Factory;
import toothpick.MemberInjector;
import toothpick.Scope;

public final class CustomersViewModel__Factory implements Factory<CustomersViewModel> {
  private MemberInjector<CustomersViewModel> memberInjector = new CustomersViewModel__MemberInjector();

  @Override
  public CustomersViewModel createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    CustomersViewModel customersViewModel = new CustomersViewModel();
    memberInjector.inject(customersViewModel, targetScope);
    return customersViewModel;
  }

  @Override
  public Scope getTargetScope(Scope scope) {
    return scope;
  }

  @Override
  public boolean hasProvidesSingletonAnnotation() {
    return false;
  }

  @Override
  public boolean hasProvidesReleasableAnnotation() {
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
  public boolean hasReleasableAnnotation() {
    return false;
  }
}

/*
 * Toothpick factory that creates a CustomersViewModel with its no-argument constructor and injects
 * it through CustomersViewModel__MemberInjector, resolving dependencies from the scope passed in.
 */
package com.obtarix.android.manager.screens.settings.comms.smartmarketing.specificcustomers;

import toothpick.Factory;
import toothpick.MemberInjector;
import toothpick.Scope;

public final class CustomersViewModel__Factory implements Factory<CustomersViewModel> {
  private MemberInjector<CustomersViewModel> memberInjector = new CustomersViewModel__MemberInjector();

  @Override public CustomersViewModel createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    CustomersViewModel customersViewModel = new CustomersViewModel();
    memberInjector.inject(customersViewModel, targetScope);
    return customersViewModel;
  }

  /**
   * Returns the given scope, so the view model shares the requester's bindings instead of a scope
   * chosen by annotation.
   */
  @Override public Scope getTargetScope(Scope scope) {
    return scope;
  }

  /**
   * This flag and those below are all false, telling Toothpick the instance is unscoped and not a
   * singleton.
   */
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

/*
 * Toothpick factory for CustomerService. createInstance calls the no-argument constructor and then
 * fills the @Inject fields through CustomerService__MemberInjector, resolving them from the root
 * scope. The flags report a singleton and a scope annotation, matching the @Singleton on the
 * class.
 */
package com.obtarix.android.manager.services;

import toothpick.Factory;
import toothpick.MemberInjector;
import toothpick.Scope;

/**
 * Factory class to create {@link CustomerService} instances
 * using Dependency Injection through the {@link MemberInjector}.
*/
@SuppressWarnings({
  "unchecked"
})
public final  class CustomerService__Factory implements Factory<CustomerService> {
  private MemberInjector<CustomerService> memberInjector = (MemberInjector) new CustomerService__MemberInjector();

  @Override
   public CustomerService createInstance(Scope scope) {
    // Whichever child scope asks, dependencies are resolved from the root scope.
    Scope targetScope = getTargetScope(scope);
    CustomerService instance = new CustomerService();
    memberInjector.inject(instance, targetScope);
    return instance;
  }

  @Override
   public Scope getTargetScope(Scope scope) {
    return scope.getRootScope();
  }

  @Override
   public boolean hasSingletonAnnotation() {
    return true;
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
   public boolean hasProvidesReleasableAnnotation() {
    return false;
  }

  @Override
   public boolean hasScopeAnnotation() {
    return true;
  }
}

/*
 * Builds CustomerRepository instances for Toothpick. It calls the no-argument constructor, then
 * passes the new object and the scope to CustomerRepository__MemberInjector to set its
 * dependencies. getTargetScope returns the scope it is given. All five annotation queries return
 * false, so the binding is neither a singleton nor releasable, and each lookup yields a fresh
 * repository.
 */
package com.obtarix.android.manager.customers.data;

import toothpick.Factory;
import toothpick.MemberInjector;
import toothpick.Scope;

public final class CustomerRepository__Factory implements Factory<CustomerRepository> {
  private MemberInjector<CustomerRepository> memberInjector = new CustomerRepository__MemberInjector();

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
  public boolean hasReleasableAnnotation() {
    return false;
  }

  @Override 
  public boolean hasProvidesReleasableAnnotation() {
    return false;
  }

  @Override 
  public CustomerRepository createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    // The object must be constructed before injection, because the injector works on an existing
    // instance.
    CustomerRepository customerRepository = new CustomerRepository();
    memberInjector.inject(customerRepository, targetScope);
    return customerRepository;
  }

  @Override 
  public Scope getTargetScope(Scope scope) {
    return scope;
  }
}

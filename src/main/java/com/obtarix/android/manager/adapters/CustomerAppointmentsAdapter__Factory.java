/*
 * Creates CustomerAppointmentsAdapter instances for toothpick. The adapter declares no @Inject
 * fields of its own, so createInstance calls the constructor and then fills only the inherited
 * fields with the SimpleBaseAdapter member injector. Every flag method returns false, and
 * getTargetScope returns the given scope, so instances are unscoped.
 */
package com.obtarix.android.manager.adapters;

import toothpick.Factory;
import toothpick.MemberInjector;
import toothpick.Scope;

public final class CustomerAppointmentsAdapter__Factory
    implements Factory<CustomerAppointmentsAdapter> {

  /**
   * A base-class injector is enough here because this adapter adds no injected fields.
   */
  private MemberInjector<SimpleBaseAdapter> memberInjector =
      new SimpleBaseAdapter__MemberInjector();

  @Override public CustomerAppointmentsAdapter createInstance(Scope scope) {
    Scope targetScope = this.getTargetScope(scope);
    CustomerAppointmentsAdapter customerAppointmentsAdapter =
        new CustomerAppointmentsAdapter();
    this.memberInjector.inject(customerAppointmentsAdapter, targetScope);
    return customerAppointmentsAdapter;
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

  @Override public boolean hasScopeAnnotation() {
    return false;
  }

  @Override public boolean hasSingletonAnnotation() {
    return false;
  }

  @Override public boolean hasReleasableAnnotation() {
    return false;
  }
}

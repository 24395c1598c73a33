/*
 * Builds the single CheckoutPaymentsEvents instance for the Toothpick dependency injection
 * library. createInstance runs the constructor, then the member injector fills its injected fields
 * from the target scope. getTargetScope points at the root scope and the flags report the
 * Singleton and scope annotations, so the instance lives in the root scope and is shared app-wide.
 */
package com.obtarix.android.manager.viewstates.pos.statemachine;

import toothpick.Factory;
import toothpick.MemberInjector;
import toothpick.Scope;

public final class CheckoutPaymentsEvents__Factory implements Factory<CheckoutPaymentsEvents> {
private MemberInjector<CheckoutPaymentsEvents> memberInjector = new CheckoutPaymentsEvents__MemberInjector();

  @Override public CheckoutPaymentsEvents createInstance(Scope scope) {
  Scope targetScope = getTargetScope(scope);
    CheckoutPaymentsEvents checkoutPaymentsEvents = new CheckoutPaymentsEvents();
    memberInjector.inject(checkoutPaymentsEvents, targetScope);
    return checkoutPaymentsEvents;
  }

  @Override public boolean hasProvidesSingletonAnnotation() {
    return false;
  }

  @Override public boolean hasScopeAnnotation() {
    return true;
  }

  @Override public boolean hasProvidesReleasableAnnotation() {
    return false;
  }

  @Override public boolean hasReleasableAnnotation() {
    return false;
  }

  @Override public boolean hasSingletonAnnotation() {
    return true;
  }

  @Override public Scope getTargetScope(Scope scope) {
    return scope.getRootScope();
  }
}

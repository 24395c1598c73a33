/*
 * Makes CardDetails objects for Toothpick. It builds one with the no-arg constructor and then
 * fills its injected fields through CardDetails__MemberInjector. The flags report a scope
 * annotation and a singleton annotation on the class.
 */
package com.obtarix.android.manager.screens.customer;

import toothpick.Factory;
import toothpick.MemberInjector;
import toothpick.Scope;

public final class CardDetails__Factory implements Factory<CardDetails> {
  private MemberInjector<CardDetails> memberInjector = new CardDetails__MemberInjector();

  @Override
  public CardDetails createInstance(Scope scope) {
     Scope targetScope = getTargetScope(scope);
    CardDetails cardDetails = new CardDetails();
    memberInjector.inject(cardDetails, targetScope);
    return cardDetails;
  }

  @Override
  public Scope getTargetScope(Scope scope) {
    // Dependencies resolve from the root scope whatever scope the request came in on, so a child
    // scope's bindings are not seen here.
    return scope.getRootScope();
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
    return true;
  }

  @Override
  public boolean hasSingletonAnnotation() {
    return true;
  }
}

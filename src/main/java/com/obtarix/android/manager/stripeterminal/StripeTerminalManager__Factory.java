/*
 * Builds StripeTerminalManager instances for Toothpick. createInstance first moves to the root
 * scope, then constructs the manager with its no-argument constructor and has
 * StripeTerminalManager__MemberInjector fill its fields from that scope. The flags report a
 * singleton with a scope annotation and no releasable annotations.
 */
package com.obtarix.android.manager.stripeterminal;

import toothpick.Factory;
import toothpick.MemberInjector;
import toothpick.Scope;

@SuppressWarnings("unchecked")
public final class StripeTerminalManager__Factory implements Factory<com.obtarix.android.manager.stripeterminal.StripeTerminalManager>
{
  private MemberInjector memberInjector = new com.obtarix.android.manager.stripeterminal.StripeTerminalManager__MemberInjector();

  @Override public com.obtarix.android.manager.stripeterminal.StripeTerminalManager createInstance(Scope scope) {
    // Because of this step, dependencies are always looked up in the root scope, whichever child
    // scope made the request.
    scope = getTargetScope(scope);
        com.obtarix.android.manager.stripeterminal.StripeTerminalManager stripeterminalmanager = new com.obtarix.android.manager.stripeterminal.StripeTerminalManager();
    memberInjector.inject(stripeterminalmanager, scope);
    return stripeterminalmanager;
  }

  @Override public Scope getTargetScope(Scope scope) {
    return scope.getRootScope();
  }

  @Override public boolean hasReleasableAnnotation() {
    return false;
  }

  @Override public boolean hasSingletonAnnotation() {
    return true;
  }

  @Override public boolean hasProvidesSingletonAnnotation() {
    return false;
  }

  @Override public boolean hasProvidesReleasableAnnotation() {
    return false;
  }

  @Override public boolean hasScopeAnnotation() {
    return true;
  }
}

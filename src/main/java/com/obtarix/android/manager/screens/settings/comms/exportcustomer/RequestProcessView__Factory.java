/*
 * Produces RequestProcessView objects for Toothpick. The view is built with its no-argument
 * constructor, and RequestProcessView__MemberInjector then injects it in the scope that asked for
 * it. Because every annotation flag is false, no instance is kept, and each call creates a new
 * one.
 */
package com.obtarix.android.manager.screens.settings.comms.exportcustomer;

import toothpick.Factory;
import toothpick.MemberInjector;
import toothpick.Scope;

public final class RequestProcessView__Factory implements Factory<com.obtarix.android.manager.screens.settings.comms.exportcustomer.RequestProcessView> {
  private MemberInjector<com.obtarix.android.manager.screens.settings.comms.exportcustomer.RequestProcessView> memberInjector = new com.obtarix.android.manager.screens.settings.comms.exportcustomer.RequestProcessView__MemberInjector();

  @Override public com.obtarix.android.manager.screens.settings.comms.exportcustomer.RequestProcessView createInstance(Scope scope) {
    // The target scope is the caller's own scope, not a parent or root scope.
    Scope targetScope = getTargetScope(scope);
    com.obtarix.android.manager.screens.settings.comms.exportcustomer.RequestProcessView requestProcessView = new com.obtarix.android.manager.screens.settings.comms.exportcustomer.RequestProcessView();
    // The constructor has already finished here, so it cannot use the injected dependencies.
    memberInjector.inject(requestProcessView, targetScope);
    return requestProcessView;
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

  @Override public boolean hasProvidesSingletonAnnotation() {
    return false;
  }

  @Override public boolean hasProvidesReleasableAnnotation() {
    return false;
  }

  @Override public boolean hasReleasableAnnotation() {
    return false;
  }
}

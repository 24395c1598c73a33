/*
 * Creates the ManageWaitListService for Toothpick and injects it in the root scope, whatever scope
 * made the request. The scope and singleton flags let Toothpick keep one instance there and reuse
 * it.
 */
package com.obtarix.android.manager.screens.settings.waitlist;

import toothpick.Factory;
import toothpick.MemberInjector;
import toothpick.Scope;

/** Factory for ManageWaitListService. */
@SuppressWarnings("all")
public final class ManageWaitListService__Factory implements Factory<ManageWaitListService> {
  private MemberInjector<ManageWaitListService> memberInjector = new ManageWaitListService__MemberInjector();

  @Override public ManageWaitListService createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    ManageWaitListService manageWaitListService = new ManageWaitListService();
    memberInjector.inject(manageWaitListService, targetScope);
    return manageWaitListService;
  }

  /**
   * Moves injection to the root scope, so the service's request manager and Rx helper come from
   * the root rather than from a screen's scope.
   */
  @Override public Scope getTargetScope(Scope scope) {
    return scope.getRootScope();
  }

  @Override public boolean hasScopeAnnotation() {
    return true;
  }

  /**
   * Together with hasScopeAnnotation, this makes the class a singleton in its target scope, which
   * is the root scope.
   */
  @Override public boolean hasSingletonAnnotation() {
    return true;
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

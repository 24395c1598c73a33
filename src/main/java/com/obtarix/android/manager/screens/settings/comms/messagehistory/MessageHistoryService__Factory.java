/*
 * Makes MessageHistoryService a single shared instance for Toothpick. The factory constructs the
 * service and injects it through MessageHistoryService__MemberInjector. Because getTargetScope
 * redirects to the root scope and both the scope and singleton flags are true, the one instance
 * lives at the root. The views that ask for the service from child scopes therefore all receive
 * the same object.
 */
package com.obtarix.android.manager.screens.settings.comms.messagehistory;

import toothpick.Factory;
import toothpick.MemberInjector;
import toothpick.Scope;

public final class MessageHistoryService__Factory implements Factory<com.obtarix.android.manager.screens.settings.comms.messagehistory.MessageHistoryService> {
  private MemberInjector<com.obtarix.android.manager.screens.settings.comms.messagehistory.MessageHistoryService> memberInjector = new com.obtarix.android.manager.screens.settings.comms.messagehistory.MessageHistoryService__MemberInjector();

  @Override public com.obtarix.android.manager.screens.settings.comms.messagehistory.MessageHistoryService createInstance(Scope scope) {
    // Resolves to the root scope, not the scope passed in.
    Scope targetScope = getTargetScope(scope);
    com.obtarix.android.manager.screens.settings.comms.messagehistory.MessageHistoryService messageHistoryService = new com.obtarix.android.manager.screens.settings.comms.messagehistory.MessageHistoryService();
    // Injection happens in the root scope, so the service's own dependencies are resolved from the
    // root as well.
    memberInjector.inject(messageHistoryService, targetScope);
    return messageHistoryService;
  }

  @Override public Scope getTargetScope(Scope scope) {
    // Redirecting to the root means a child scope's bindings are never used for this service.
    return scope.getRootScope();
  }

  @Override public boolean hasScopeAnnotation() {
    return true;
  }

  @Override public boolean hasSingletonAnnotation() {
    // Together with the scope flag, this has Toothpick create the service once and reuse it for
    // later requests.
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

/*
 * Creates MessageHistoryAdapter objects for Toothpick. The adapter is built with its no-argument
 * constructor and then injected by MessageHistoryAdapter__MemberInjector in the requesting scope.
 * Because every annotation flag is false, nothing is cached, and every request gets its own
 * adapter.
 */
package com.obtarix.android.manager.screens.settings.comms.messagehistory;

import toothpick.Factory;
import toothpick.MemberInjector;
import toothpick.Scope;

public final class MessageHistoryAdapter__Factory implements Factory<com.obtarix.android.manager.screens.settings.comms.messagehistory.MessageHistoryAdapter> {
  private MemberInjector<com.obtarix.android.manager.screens.settings.comms.messagehistory.MessageHistoryAdapter> memberInjector = new com.obtarix.android.manager.screens.settings.comms.messagehistory.MessageHistoryAdapter__MemberInjector();

  @Override public com.obtarix.android.manager.screens.settings.comms.messagehistory.MessageHistoryAdapter createInstance(Scope scope) {
    // The caller's scope is used as is, so the adapter's time helper comes from that scope.
    Scope targetScope = getTargetScope(scope);
    com.obtarix.android.manager.screens.settings.comms.messagehistory.MessageHistoryAdapter messageHistoryAdapter = new com.obtarix.android.manager.screens.settings.comms.messagehistory.MessageHistoryAdapter();
    // The constructor runs first, so the time helper is not yet set while it executes.
    memberInjector.inject(messageHistoryAdapter, targetScope);
    return messageHistoryAdapter;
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

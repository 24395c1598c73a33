/*
 * Builds MessageHistoryView objects for Toothpick. The view comes from its no-argument
 * constructor, and MessageHistoryView__MemberInjector then fills it from the requesting scope.
 * With every annotation flag false, the view is never cached, so each request makes a new one.
 */
package com.obtarix.android.manager.screens.settings.comms.messagehistory;

import toothpick.Factory;
import toothpick.MemberInjector;
import toothpick.Scope;

public final class MessageHistoryView__Factory implements Factory<com.obtarix.android.manager.screens.settings.comms.messagehistory.MessageHistoryView> {
  private MemberInjector<com.obtarix.android.manager.screens.settings.comms.messagehistory.MessageHistoryView> memberInjector = new com.obtarix.android.manager.screens.settings.comms.messagehistory.MessageHistoryView__MemberInjector();

  @Override public com.obtarix.android.manager.screens.settings.comms.messagehistory.MessageHistoryView createInstance(Scope scope) {
    // The given scope is returned unchanged, so lookups happen where the view was requested.
    Scope targetScope = getTargetScope(scope);
    com.obtarix.android.manager.screens.settings.comms.messagehistory.MessageHistoryView messageHistoryView = new com.obtarix.android.manager.screens.settings.comms.messagehistory.MessageHistoryView();
    // The view's setters run only after the constructor, so the constructor cannot use what they
    // set.
    memberInjector.inject(messageHistoryView, targetScope);
    return messageHistoryView;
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

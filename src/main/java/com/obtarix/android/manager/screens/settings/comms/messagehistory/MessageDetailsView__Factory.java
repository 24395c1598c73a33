/*
 * Builds MessageDetailsView objects for Toothpick. After the no-argument constructor runs,
 * MessageDetailsView__MemberInjector fills the view's dependencies from the scope that asked for
 * it. All annotation flags are false, so Toothpick keeps no instance, and each call returns a new
 * view.
 */
package com.obtarix.android.manager.screens.settings.comms.messagehistory;

import toothpick.Factory;
import toothpick.MemberInjector;
import toothpick.Scope;

public final class MessageDetailsView__Factory implements Factory<com.obtarix.android.manager.screens.settings.comms.messagehistory.MessageDetailsView> {
  private MemberInjector<com.obtarix.android.manager.screens.settings.comms.messagehistory.MessageDetailsView> memberInjector = new com.obtarix.android.manager.screens.settings.comms.messagehistory.MessageDetailsView__MemberInjector();

  @Override public com.obtarix.android.manager.screens.settings.comms.messagehistory.MessageDetailsView createInstance(Scope scope) {
    // No scope change is made; lookups use the caller's scope as given.
    Scope targetScope = getTargetScope(scope);
    com.obtarix.android.manager.screens.settings.comms.messagehistory.MessageDetailsView messageDetailsView = new com.obtarix.android.manager.screens.settings.comms.messagehistory.MessageDetailsView();
    // Dependencies are set only after construction, so the constructor must not use them.
    memberInjector.inject(messageDetailsView, targetScope);
    return messageDetailsView;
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

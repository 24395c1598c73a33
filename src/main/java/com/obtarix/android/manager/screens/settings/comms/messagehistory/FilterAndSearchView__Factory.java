/*
 * Creates FilterAndSearchView objects for Toothpick. The no-argument constructor makes the view,
 * and FilterAndSearchView__MemberInjector injects it against the requesting scope. Every
 * has*Annotation method returns false, so the view is unscoped and a new instance is made on each
 * request.
 */
package com.obtarix.android.manager.screens.settings.comms.messagehistory;

import toothpick.Factory;
import toothpick.MemberInjector;
import toothpick.Scope;

public final class FilterAndSearchView__Factory implements Factory<com.obtarix.android.manager.screens.settings.comms.messagehistory.FilterAndSearchView> {
  private MemberInjector<com.obtarix.android.manager.screens.settings.comms.messagehistory.FilterAndSearchView> memberInjector = new com.obtarix.android.manager.screens.settings.comms.messagehistory.FilterAndSearchView__MemberInjector();

  @Override public com.obtarix.android.manager.screens.settings.comms.messagehistory.FilterAndSearchView createInstance(Scope scope) {
    // Returns the given scope unchanged, so dependencies come from the scope of whichever code
    // asked for the view.
    Scope targetScope = getTargetScope(scope);
    com.obtarix.android.manager.screens.settings.comms.messagehistory.FilterAndSearchView filterAndSearchView = new com.obtarix.android.manager.screens.settings.comms.messagehistory.FilterAndSearchView();
    // Setter injection runs after the constructor, so the view is unusable until this call
    // returns.
    memberInjector.inject(filterAndSearchView, targetScope);
    return filterAndSearchView;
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

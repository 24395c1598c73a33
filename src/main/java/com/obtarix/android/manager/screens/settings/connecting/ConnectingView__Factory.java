/*
 * Creates ConnectingView objects for Toothpick: the no-argument constructor runs first, then
 * ConnectingView__MemberInjector injects the object from the same scope. Because every annotation
 * flag is false, the class is bound without a scope, singleton or releasable marking.
 */
package com.obtarix.android.manager.screens.settings.connecting;

import toothpick.Factory;
import toothpick.MemberInjector;
import toothpick.Scope;

public final class ConnectingView__Factory implements Factory<ConnectingView> {
  private MemberInjector<ConnectingView> memberInjector = new ConnectingView__MemberInjector();

  @Override public ConnectingView createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    ConnectingView connectingView = new ConnectingView();

    // getTargetScope returns scope unchanged, so targetScope is the scope the request came from.
    memberInjector.inject(connectingView, targetScope);
    return connectingView;
  }

  @Override public boolean hasReleasableAnnotation() {
    return false;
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

  @Override public Scope getTargetScope(Scope scope) {
    return scope;
  }
}

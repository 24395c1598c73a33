/*
 * Toothpick factory for PosProductView. createInstance calls the no-argument constructor, then
 * runs PosProductView__MemberInjector with the scope from getTargetScope. All annotation queries
 * return false, so the view is unscoped and not a singleton.
 */
package com.obtarix.android.manager.screens.settings.pos.products;

import toothpick.Factory;
import toothpick.MemberInjector;
import toothpick.Scope;

public final class PosProductView__Factory implements Factory<PosProductView> {
private MemberInjector<PosProductView> memberInjector = new PosProductView__MemberInjector();

@Override public PosProductView createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    // A new view is built on every call; nothing is cached in this factory.
    PosProductView posProductView = new PosProductView();
    memberInjector.inject(posProductView, targetScope);
    return posProductView;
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

/**
 * The caller's scope is used as-is for resolving the view's dependencies.
 */
@Override public Scope getTargetScope(Scope scope) {
    return scope;
  }
}

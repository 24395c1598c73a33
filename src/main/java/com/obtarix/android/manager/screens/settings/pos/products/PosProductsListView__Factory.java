/*
 * Toothpick factory for PosProductsListView. createInstance builds the view through its
 * no-argument constructor and injects it with PosProductsListView__MemberInjector in the scope
 * from getTargetScope. Every annotation query returns false, so the view is neither scoped nor a
 * singleton.
 */
package com.obtarix.android.manager.screens.settings.pos.products;

import toothpick.Factory;
import toothpick.MemberInjector;
import toothpick.Scope;

public final class PosProductsListView__Factory implements Factory<PosProductsListView> {
private MemberInjector<PosProductsListView> memberInjector = new PosProductsListView__MemberInjector();

@Override public PosProductsListView createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    // A new view is built on every call; nothing is cached in this factory.
    PosProductsListView posProductsListView = new PosProductsListView();
    memberInjector.inject(posProductsListView, targetScope);
    return posProductsListView;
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
 * Returns the requesting scope unchanged as the scope for injection.
 */
@Override public Scope getTargetScope(Scope scope) {
    return scope;
  }
}

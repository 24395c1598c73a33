/*
 * Toothpick factory for SquareLocationsView. createInstance builds the view with its no-argument
 * constructor, then hands it to SquareLocationsView__MemberInjector with the scope returned by
 * getTargetScope. Every annotation query answers false, so Toothpick treats the view as unscoped
 * and non-singleton.
 */
package com.obtarix.android.manager.screens.settings.pos.payments;

import toothpick.Factory;
import toothpick.MemberInjector;
import toothpick.Scope;

public final class SquareLocationsView__Factory implements Factory<SquareLocationsView> {
private MemberInjector<SquareLocationsView> memberInjector = new SquareLocationsView__MemberInjector();

@Override public SquareLocationsView createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    // A new view is built on every call; nothing is cached in this factory.
    SquareLocationsView squareLocationsView = new SquareLocationsView();
    memberInjector.inject(squareLocationsView, targetScope);
    return squareLocationsView;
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
 * Returns the caller's scope unchanged, so injection resolves against whatever scope asked for the
 * view.
 */
@Override public Scope getTargetScope(Scope scope) {
    return scope;
  }
}

/*
 * Toothpick factory for BrowserView. createInstance keeps the given scope unchanged, calls the
 * no-argument constructor, which passes a null bundle, and then runs BrowserView__MemberInjector
 * to fill the injected fields. Every annotation flag returns false, so instances are not scoped,
 * singleton or releasable, and each call builds a new object.
 */
package com.obtarix.android.manager.screens.misc;

import toothpick.Factory;
import toothpick.MemberInjector;
import toothpick.Scope;

public final class BrowserView__Factory implements Factory<BrowserView> {
  private MemberInjector<BrowserView> memberInjector = new BrowserView__MemberInjector();

  @Override public BrowserView createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    BrowserView browserView = new BrowserView();
    memberInjector.inject(browserView, targetScope);
    return browserView;
  }

  @Override public boolean hasReleasableAnnotation() {
    return false;
  }

  @Override public boolean hasScopeAnnotation() {
    return false;
  }

  @Override public Scope getTargetScope(Scope scope) {
    return scope;
  }

  @Override public boolean hasProvidesSingletonAnnotation() {
    return false;
  }

  @Override public boolean hasProvidesReleasableAnnotation() {
    return false;
  }

  @Override public boolean hasSingletonAnnotation() {
    return false;
  }
}

/*
 * Builds a PosTipsView for Toothpick. createInstance calls the no-argument constructor, then fills
 * the injected fields through PosTipsView__MemberInjector, using the scope returned by
 * getTargetScope. Every annotation check returns false, so instances are not scoped, singleton or
 * releasable.
 */
package com.obtarix.android.manager.screens.settings.pos.tips;

import toothpick.Factory;
import toothpick.MemberInjector;
import toothpick.Scope;

/** Factory for instantiating and injecting fields to com.obtarix.android.manager.screens.settings.pos.tips.PosTipsView. */
@SuppressWarnings("rawtypes")
public final class PosTipsView__Factory implements Factory<PosTipsView> {
  private MemberInjector<PosTipsView> memberInjector = new PosTipsView__MemberInjector();

  @Override public PosTipsView createInstance(Scope scope) {
     Scope targetScope = getTargetScope(scope);
    PosTipsView posTipsView = new PosTipsView();
    memberInjector.inject(posTipsView, targetScope);
    return posTipsView;
  }

  @Override public Scope getTargetScope(Scope scope) {
    // Returns the caller's scope unchanged, so dependencies resolve there.
    return scope;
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
}

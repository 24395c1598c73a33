/*
 * Builds a PosTaxesView with the no-argument constructor, so its bundle is null, then injects its
 * members from the scope.
 */
package com.obtarix.android.manager.screens.settings.pos.taxes;

import toothpick.Factory;
import toothpick.MemberInjector;
import toothpick.Scope;

public final class PosTaxesView__Factory implements Factory<PosTaxesView> {
  private MemberInjector<PosTaxesView> memberInjector =
      new PosTaxesView__MemberInjector();

  @Override public PosTaxesView createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);

    PosTaxesView target = new PosTaxesView();
    memberInjector.inject(target, targetScope);
    return target;
  }

  /**
   * All annotation flags are false and getTargetScope returns the given scope, so every
   * createInstance call yields a new, unscoped instance.
   */
  @Override public boolean hasScopeAnnotation() {
    return false;
  }

  @Override public boolean hasSingletonAnnotation() {
    return false;
  }

  @Override public boolean hasProvidesSingletonAnnotation() {
    return false;
  }

  @Override public boolean hasReleasableAnnotation() {
    return false;
  }

  @Override public boolean hasProvidesReleasableAnnotation() {
    return false;
  }

  @Override public Scope getTargetScope(Scope scope) {
    return scope;
  }
}

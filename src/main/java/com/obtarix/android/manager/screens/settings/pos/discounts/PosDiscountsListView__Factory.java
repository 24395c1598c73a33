/*
 * Toothpick factory for PosDiscountsListView. It creates the controller through the no-argument
 * constructor, which passes a null bundle, then injects its members in the scope passed in. Every
 * annotation query answers false, so the controller is treated as unscoped and as neither a
 * singleton nor releasable.
 */
package com.obtarix.android.manager.screens.settings.pos.discounts;

import toothpick.Factory;
import toothpick.MemberInjector;
import toothpick.Scope;

public final class PosDiscountsListView__Factory implements Factory<PosDiscountsListView> {
  private MemberInjector<PosDiscountsListView> memberInjector = new PosDiscountsListView__MemberInjector();

  @Override public PosDiscountsListView createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    PosDiscountsListView posDiscountsListView = new PosDiscountsListView();
    memberInjector.inject(posDiscountsListView, targetScope);
    return posDiscountsListView;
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

  @Override public boolean hasScopeAnnotation() {
    return false;
  }

  @Override public boolean hasSingletonAnnotation() {
    return false;
  }

  @Override public boolean hasReleasableAnnotation() {
    return false;
  }
}

/*
 * Builds CashOutView instances for Toothpick. Each createInstance call makes a fresh view and
 * injects it in the scope the caller passed.
 */
package com.obtarix.android.manager.screens.settings.sublevel.cashout;

import toothpick.Factory;
import toothpick.MemberInjector;
import toothpick.Scope;

/** Factory for CashOutView. */
@SuppressWarnings("all")
public final class CashOutView__Factory implements Factory<CashOutView> {
  private MemberInjector<CashOutView> memberInjector = new CashOutView__MemberInjector();

  @Override public CashOutView createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    CashOutView cashOutView = new CashOutView();
    memberInjector.inject(cashOutView, targetScope);
    return cashOutView;
  }

  /**
   * Returns the requested scope unchanged, so the view's dependencies resolve from wherever it is
   * asked for.
   */
  @Override public Scope getTargetScope(Scope scope) {
    return scope;
  }

  /**
   * All five flags are false, so the view is neither scoped nor a singleton and Toothpick caches
   * no instance of it.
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

  @Override public boolean hasProvidesReleasableAnnotation() {
    return false;
  }

  @Override public boolean hasReleasableAnnotation() {
    return false;
  }
}

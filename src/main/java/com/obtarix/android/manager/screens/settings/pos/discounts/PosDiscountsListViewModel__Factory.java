/*
 * Toothpick factory for PosDiscountsListViewModel. createInstance builds one with the no-argument
 * constructor, then runs PosDiscountsListViewModel__MemberInjector on it in the target scope,
 * which is the scope passed in, unchanged. All five annotation queries answer false, so the class
 * is treated as unscoped, not a singleton and not releasable.
 */
package com.obtarix.android.manager.screens.settings.pos.discounts;

import toothpick.Factory;
import toothpick.MemberInjector;
import toothpick.Scope;

public final class PosDiscountsListViewModel__Factory implements Factory<PosDiscountsListViewModel> {
  private MemberInjector<PosDiscountsListViewModel> memberInjector = new PosDiscountsListViewModel__MemberInjector();

  @Override public PosDiscountsListViewModel createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    PosDiscountsListViewModel posDiscountsListViewModel = new PosDiscountsListViewModel();
    memberInjector.inject(posDiscountsListViewModel, targetScope);
    return posDiscountsListViewModel;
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

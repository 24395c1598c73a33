/*
 * Builds a PosGiftCertsViewModel for Toothpick: createInstance calls the package-private
 * no-argument constructor and then injects its fields from the same scope. All annotation queries
 * return false, so the view model is unscoped and each request gets a new instance.
 */
package com.obtarix.android.manager.screens.settings.pos.giftcerts;

import toothpick.Factory;
import toothpick.MemberInjector;
import toothpick.Scope;

public final class PosGiftCertsViewModel__Factory implements Factory<PosGiftCertsViewModel> {
  private MemberInjector<PosGiftCertsViewModel> memberInjector = new PosGiftCertsViewModel__MemberInjector();

  @Override public PosGiftCertsViewModel createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    PosGiftCertsViewModel posGiftCertsViewModel = new PosGiftCertsViewModel();
    memberInjector.inject(posGiftCertsViewModel, targetScope);
    return posGiftCertsViewModel;
  }

  @Override public Scope getTargetScope(Scope scope) {
    return scope;
  }

  @Override public boolean hasReleasableAnnotation() {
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

  @Override public boolean hasScopeAnnotation() {
    return false;
  }
}

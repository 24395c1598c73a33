/*
 * Builds a PosGiftCertsListAdapter for Toothpick: createInstance calls the no-argument constructor
 * and then fills its injected fields from the same scope it was asked in. Every annotation query
 * returns false, so the adapter is unscoped and each request yields a new instance rather than a
 * shared one.
 */
package com.obtarix.android.manager.screens.settings.pos.giftcerts;

import toothpick.Factory;
import toothpick.MemberInjector;
import toothpick.Scope;

public final class PosGiftCertsListAdapter__Factory implements Factory<PosGiftCertsListAdapter> {
  private MemberInjector<PosGiftCertsListAdapter> memberInjector = new PosGiftCertsListAdapter__MemberInjector();

  @Override public PosGiftCertsListAdapter createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    PosGiftCertsListAdapter posGiftCertsListAdapter = new PosGiftCertsListAdapter();
    memberInjector.inject(posGiftCertsListAdapter, targetScope);
    return posGiftCertsListAdapter;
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

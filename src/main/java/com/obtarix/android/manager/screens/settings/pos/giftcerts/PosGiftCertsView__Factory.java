/*
 * Toothpick factory for PosGiftCertsView. createInstance builds the view with its no-argument
 * constructor, then passes it to a PosGiftCertsView__MemberInjector, which fills its dependencies
 * from the resolved scope before the view is returned.
 */
package com.obtarix.android.manager.screens.settings.pos.giftcerts;

import toothpick.Factory;
import toothpick.MemberInjector;
import toothpick.Scope;

@SuppressWarnings("ALL") 
public final class PosGiftCertsView__Factory implements Factory<com.obtarix.android.manager.screens.settings.pos.giftcerts.PosGiftCertsView> {
  /**
   * A single injector is created with the factory and reused on every createInstance call.
   */
  private MemberInjector<com.obtarix.android.manager.screens.settings.pos.giftcerts.PosGiftCertsView> memberInjector = new com.obtarix.android.manager.screens.settings.pos.giftcerts.PosGiftCertsView__MemberInjector();

  @Override public com.obtarix.android.manager.screens.settings.pos.giftcerts.PosGiftCertsView createInstance(Scope scope) {
    // getTargetScope returns the caller's scope unchanged, so injection draws from that same
    // scope.
    Scope targetScope = getTargetScope(scope);
    com.obtarix.android.manager.screens.settings.pos.giftcerts.PosGiftCertsView posGiftCertsView = new com.obtarix.android.manager.screens.settings.pos.giftcerts.PosGiftCertsView();
    memberInjector.inject(posGiftCertsView, targetScope);
    return posGiftCertsView;
  }

  @Override public Scope getTargetScope(Scope scope) {
    return scope;
  }

  /**
   * All five flags return false, so the view is tied to no particular scope and is not kept as a
   * singleton or a releasable instance.
   */
  @Override public boolean hasScopeAnnotation() {
    return false;
  }

  @Override public boolean hasProvidesSingletonAnnotation() {
    return false;
  }

  @Override public boolean hasSingletonAnnotation() {
    return false;
  }

  @Override public boolean hasProvidesReleasableAnnotation() {
    return false;
  }

  @Override public boolean hasReleasableAnnotation() {
    return false;
  }
}

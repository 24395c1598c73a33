/*
 * Creates StripeTerminalFirmwareUpdateView objects for Toothpick. It calls the no-argument
 * constructor, which passes a null Bundle to the other constructor, and then injects the view
 * through its member injector. Every annotation flag returns false, so nothing marks the view as
 * scoped, singleton or releasable.
 */
package com.obtarix.android.manager.screens.settings.pos.stripe;

import toothpick.Factory;
import toothpick.MemberInjector;
import toothpick.Scope;

public final class StripeTerminalFirmwareUpdateView__Factory implements Factory<StripeTerminalFirmwareUpdateView> {
  private MemberInjector<StripeTerminalFirmwareUpdateView> memberInjector = new StripeTerminalFirmwareUpdateView__MemberInjector();

  @Override public StripeTerminalFirmwareUpdateView createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    StripeTerminalFirmwareUpdateView stripeTerminalFirmwareUpdateView = new StripeTerminalFirmwareUpdateView();
    memberInjector.inject(stripeTerminalFirmwareUpdateView, targetScope);
    return stripeTerminalFirmwareUpdateView;
  }

  @Override public Scope getTargetScope(Scope scope) {
    // Unlike SquarePos__Factory, which climbs to the root scope, this factory uses the caller's
    // own scope unchanged.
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

  @Override public boolean hasReleasableAnnotation() {
    return false;
  }

  @Override public boolean hasSingletonAnnotation() {
    return false;
  }
}

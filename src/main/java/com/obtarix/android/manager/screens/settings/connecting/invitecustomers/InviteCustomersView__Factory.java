/*
 * Toothpick factory that builds an InviteCustomersView with its no-argument constructor and then
 * injects its members from the scope it is called with. Every annotation flag returns false, so
 * the scope passed in is used as is and nothing is kept for reuse; each createInstance call yields
 * a new view.
 */
package com.obtarix.android.manager.screens.settings.connecting.invitecustomers;

import toothpick.Factory;
import toothpick.MemberInjector;
import toothpick.Scope;

public final class InviteCustomersView__Factory implements Factory<InviteCustomersView> {
  private MemberInjector<InviteCustomersView> memberInjector = new InviteCustomersView__MemberInjector();

  @Override public InviteCustomersView createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    InviteCustomersView inviteCustomersView = new InviteCustomersView();
    memberInjector.inject(inviteCustomersView, targetScope);
    return inviteCustomersView;
  }

  @Override public Scope getTargetScope(Scope scope) {
    return scope;
  }

  @Override public boolean hasScopeAnnotation() {
    return false;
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

  @Override public boolean hasReleasableAnnotation() {
    return false;
  }
}

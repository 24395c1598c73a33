/*
 * Builds InboxView instances for the Toothpick container. createInstance calls the no-argument
 * constructor and then passes the new view to InboxView__MemberInjector, which fills its injected
 * fields from the scope that getTargetScope resolves.
 */
package com.obtarix.android.manager.screens.misc;

import toothpick.Factory;
import toothpick.MemberInjector;
import toothpick.Scope;

public final class InboxView__Factory implements Factory<InboxView> {
  private MemberInjector<InboxView> memberInjector = new InboxView__MemberInjector();

  @Override
  public InboxView createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    InboxView inboxView = new InboxView();
    memberInjector.inject(inboxView, targetScope);
    return inboxView;
  }

  @Override
  public Scope getTargetScope(Scope scope) {
    // The given scope is used as is, so the view's dependencies come from whatever scope asked for
    // it.
    return scope;
  }

  /**
   * All five annotation checks return false, so Toothpick applies no scope, singleton or
   * releasable handling to InboxView.
   */
  @Override
  public boolean hasReleasableAnnotation() {
    return false;
  }

  @Override
  public boolean hasScopeAnnotation() {
    return false;
  }

  @Override
  public boolean hasSingletonAnnotation() {
    return false;
  }

  @Override
  public boolean hasProvidesSingletonAnnotation() {
    return false;
  }

  @Override
  public boolean hasProvidesReleasableAnnotation() {
    return false;
  }
}

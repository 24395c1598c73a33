/*
 * Toothpick factory for CustomerMessageView. It builds the view with its no-argument constructor,
 * then has CustomerMessageView__MemberInjector fill its dependencies from the caller's scope
 * before returning it.
 */
package com.obtarix.android.manager.screens.settings.pos.payments;

import toothpick.Factory;
import toothpick.MemberInjector;
import toothpick.Scope;

@SuppressWarnings("ALL") 
public final class CustomerMessageView__Factory implements Factory<com.obtarix.android.manager.screens.settings.pos.payments.CustomerMessageView> {
  /**
   * A single injector per factory, reused on each call.
   */
  private MemberInjector<com.obtarix.android.manager.screens.settings.pos.payments.CustomerMessageView> memberInjector = new com.obtarix.android.manager.screens.settings.pos.payments.CustomerMessageView__MemberInjector();

  @Override public com.obtarix.android.manager.screens.settings.pos.payments.CustomerMessageView createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    com.obtarix.android.manager.screens.settings.pos.payments.CustomerMessageView customerMessageView = new com.obtarix.android.manager.screens.settings.pos.payments.CustomerMessageView();
    // The view is injected only after construction, so its constructor cannot use the request
    // manager.
    memberInjector.inject(customerMessageView, targetScope);
    return customerMessageView;
  }

  @Override public Scope getTargetScope(Scope scope) {
    return scope;
  }

  /**
   * None of the flags is set, so the view is unscoped and is never held as a singleton or
   * releasable instance.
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

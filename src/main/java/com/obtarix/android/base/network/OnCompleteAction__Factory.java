/*
 * Toothpick factory that builds an OnCompleteAction and fills appHelper from the scope it was
 * asked from. All flags are false, so the class is unscoped and each request builds a new
 * instance. The target scope is the given scope unchanged.
 */
package com.obtarix.android.base.network;

import toothpick.Factory;
import toothpick.MemberInjector;
import toothpick.Scope;

public final class OnCompleteAction__Factory implements Factory<com.obtarix.android.base.network.OnCompleteAction> {

  private MemberInjector<com.obtarix.android.base.network.OnCompleteAction> memberInjector = new com.obtarix.android.base.network.OnCompleteAction__MemberInjector();

  @Override public com.obtarix.android.base.network.OnCompleteAction createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    com.obtarix.android.base.network.OnCompleteAction onCompleteAction = new com.obtarix.android.base.network.OnCompleteAction();
    memberInjector.inject(onCompleteAction, targetScope);
    return onCompleteAction;
  }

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

  @Override public Scope getTargetScope(Scope scope) {
    return scope;
  }
}

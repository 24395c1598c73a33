/*
 * Toothpick factory that builds a FcmBroadcastReceiver with its no-argument constructor, whose own
 * JavaUtils.inject call runs first, and then sets the four injected fields from the given scope.
 * Every annotation query answers false and the target scope is the caller's scope, so each request
 * yields a new, unscoped instance.
 */
package com.obtarix.android.manager.fcm;

import toothpick.Factory;
import toothpick.MemberInjector;
import toothpick.Scope;

public final class FcmBroadcastReceiver__Factory implements Factory<FcmBroadcastReceiver> {
  private MemberInjector<FcmBroadcastReceiver> memberInjector = new FcmBroadcastReceiver__MemberInjector();

  @Override public FcmBroadcastReceiver createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    FcmBroadcastReceiver fcmBroadcastReceiver = new FcmBroadcastReceiver();
    memberInjector.inject(fcmBroadcastReceiver, targetScope);
    return fcmBroadcastReceiver;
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

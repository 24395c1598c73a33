/*
 * Toothpick factory that builds FcmFlagManager with its package-private constructor, which runs
 * JavaUtils.inject itself, and then sets prefs and crashData from the given scope. With no scope
 * or singleton annotation and the caller's scope as target, each request returns a fresh instance,
 * separate from the one FcmHelper creates.
 */
package com.obtarix.android.manager.fcm;

import toothpick.Factory;
import toothpick.MemberInjector;
import toothpick.Scope;

public final class FcmFlagManager__Factory implements Factory<FcmFlagManager> {
  private MemberInjector<FcmFlagManager> memberInjector = new FcmFlagManager__MemberInjector();

  @Override public FcmFlagManager createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    FcmFlagManager fcmFlagManager = new FcmFlagManager();
    memberInjector.inject(fcmFlagManager, targetScope);
    return fcmFlagManager;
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

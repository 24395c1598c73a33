/*
 * Toothpick factory for the @Singleton FcmHelper: the scope and singleton queries answer true and
 * getTargetScope returns the root scope, so one instance there serves every child scope. The
 * constructor's own JavaUtils.inject call runs before the five fields are set again from that root
 * scope.
 */
package com.obtarix.android.manager.fcm;

import toothpick.Factory;
import toothpick.MemberInjector;
import toothpick.Scope;

public final class FcmHelper__Factory implements Factory<FcmHelper> {
  private MemberInjector<FcmHelper> memberInjector = new FcmHelper__MemberInjector();

  @Override public FcmHelper createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    FcmHelper fcmHelper = new FcmHelper();
    memberInjector.inject(fcmHelper, targetScope);
    return fcmHelper;
  }

  @Override public boolean hasScopeAnnotation() {
    return true;
  }

  @Override public boolean hasSingletonAnnotation() {
    return true;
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
    return scope.getRootScope();
  }
}

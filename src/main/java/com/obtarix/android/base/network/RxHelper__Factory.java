/*
 * Toothpick factory for RxHelper that creates it with the no-argument constructor and fills
 * appHelper and crashData through RxHelper__MemberInjector. It resolves dependencies in the root
 * scope and reports scope and singleton annotations, matching the @Singleton on the class, so the
 * container can keep one shared instance there.
 */
package com.obtarix.android.base.network;

import toothpick.Factory;
import toothpick.MemberInjector;
import toothpick.Scope;

/**
 * Code generated automatically by Toothpick
 * Do not modify this class.
 */
@SuppressWarnings("ALL")
public final class RxHelper__Factory implements Factory<com.obtarix.android.base.network.RxHelper> {

  private MemberInjector<com.obtarix.android.base.network.RxHelper> memberInjector = new com.obtarix.android.base.network.RxHelper__MemberInjector();

  @Override public com.obtarix.android.base.network.RxHelper createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    com.obtarix.android.base.network.RxHelper rxHelper = new com.obtarix.android.base.network.RxHelper();
    memberInjector.inject(rxHelper, targetScope);
    return rxHelper;
  }

  @Override public Scope getTargetScope(Scope scope) {
    // Dependencies come from the root scope whatever scope is passed in.
    return scope.getRootScope();
  }

  @Override public boolean hasProvidesReleasableAnnotation() {
    return false;
  }

  @Override public boolean hasReleasableAnnotation() {
    return false;
  }

  @Override public boolean hasProvidesSingletonAnnotation() {
    return false;
  }

  @Override public boolean hasScopeAnnotation() {
    return true;
  }

  @Override public boolean hasSingletonAnnotation() {
    return true;
  }
}

/*
 * Toothpick factory that builds a RestAdapterLog with its no-argument constructor and then fills
 * its @Inject fields through RestAdapterLog__MemberInjector, using the scope it was asked for.
 * Every annotation query returns false, so the instance is not tied to a scope annotation or
 * marked as a singleton.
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
public final class RestAdapterLog__Factory implements Factory<com.obtarix.android.base.network.RestAdapterLog> {

  private MemberInjector<RestAdapterLog> memberInjector = new com.obtarix.android.base.network.RestAdapterLog__MemberInjector();

  @Override public com.obtarix.android.base.network.RestAdapterLog createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    com.obtarix.android.base.network.RestAdapterLog restAdapterLog = new com.obtarix.android.base.network.RestAdapterLog();
    memberInjector.inject(restAdapterLog, targetScope);
    return restAdapterLog;
  }

  @Override public Scope getTargetScope(Scope scope) {
    // Dependencies are resolved in the caller's scope rather than the root scope.
    return scope;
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
    return false;
  }

  @Override public boolean hasSingletonAnnotation() {
    return false;
  }
}

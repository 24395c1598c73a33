/*
 * Toothpick factory that builds NetworkConnection with its no-argument constructor and then fills
 * its injected field. The flags mark the class as scoped and singleton, and the target is the root
 * scope. The one instance is therefore held at the root and shared by child scopes.
 */
package com.obtarix.android.base.network;

import toothpick.Factory;
import toothpick.MemberInjector;
import toothpick.Scope;

public final class NetworkConnection__Factory implements Factory<com.obtarix.android.base.network.NetworkConnection> {

  private MemberInjector<com.obtarix.android.base.network.NetworkConnection>
      memberInjector =
      new com.obtarix.android.base.network.NetworkConnection__MemberInjector();

  @Override public com.obtarix.android.base.network.NetworkConnection createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    com.obtarix.android.base.network.NetworkConnection
        networkConnection =
        new com.obtarix.android.base.network.NetworkConnection();
    memberInjector.inject(networkConnection, targetScope);
    return networkConnection;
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

  /**
   * Always resolves into the root of whatever scope made the request.
   */
  @Override public Scope getTargetScope(Scope scope) {
    return scope.getRootScope();
  }
}

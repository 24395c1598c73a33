/*
 * Creates RequestManager instances for Toothpick. It builds one with the no-argument constructor,
 * then has RequestManager__MemberInjector fill its fields from the target scope. The flags below
 * mark the class as scoped and singleton, so the root scope can keep one shared instance.
 */
package com.obtarix.android.manager.network;

import toothpick.Factory;
import toothpick.MemberInjector;
import toothpick.Scope;

public final class RequestManager__Factory implements Factory<RequestManager> {
  private MemberInjector<RequestManager> memberInjector = new RequestManager__MemberInjector();

  @Override public RequestManager createInstance(Scope scope) {
    // Dependencies are resolved against the root scope, whatever scope made the request.
    Scope targetScope = getTargetScope(scope);
    RequestManager requestManager = new RequestManager();
    memberInjector.inject(requestManager, targetScope);
    return requestManager;
  }

  @Override public Scope getTargetScope(Scope scope) {
    return scope.getRootScope();
  }

  @Override public boolean hasProvidesSingletonAnnotation() {
    return false;
  }

  @Override public boolean hasProvidesReleasableAnnotation() {
    return false;
  }

  @Override public boolean hasScopeAnnotation() {
    return true;
  }

  @Override public boolean hasSingletonAnnotation() {
    return true;
  }

  @Override public boolean hasReleasableAnnotation() {
    return false;
  }
}

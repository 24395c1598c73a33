/*
 * Toothpick factory for Flow. It builds Flow with the no-arg constructor, injects its fields, and
 * reports the singleton and scope annotations. getTargetScope returns the root scope, so injection
 * resolves from the root whichever scope made the request.
 */
package com.obtarix.android.base.flow;

import toothpick.Factory;
import toothpick.MemberInjector;
import toothpick.Scope;

public final class Flow__Factory implements Factory<Flow> {
  private MemberInjector<Flow> memberInjector = new Flow__MemberInjector();

  @Override public Flow createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    Flow flow = new Flow();
    memberInjector.inject(flow, targetScope);
    return flow;
  }

  @Override public boolean hasScopeAnnotation() {
    return true;
  }

  @Override public boolean hasProvidesSingletonAnnotation() {
    return false;
  }

  @Override public boolean hasProvidesReleasableAnnotation() {
    return false;
  }

  @Override public boolean hasSingletonAnnotation() {
    return true;
  }

  @Override public boolean hasReleasableAnnotation() {
    return false;
  }

  @Override public Scope getTargetScope(Scope scope) {
    return scope.getRootScope();
  }
}

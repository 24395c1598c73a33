/*
 * Toothpick factory that creates CloudUpdate with its no-argument constructor and fills its fields
 * through CloudUpdate__MemberInjector before returning it.
 */
package com.obtarix.android.manager.cloud;

import toothpick.Factory;
import toothpick.MemberInjector;
import toothpick.Scope;

/**
 * Factory for {@link com.obtarix.android.manager.cloud.CloudUpdate}.
 */
@SuppressWarnings({"UNCHECKED_CAST", "unchecked"})
public final class CloudUpdate__Factory implements Factory<com.obtarix.android.manager.cloud.CloudUpdate> {
  private MemberInjector<com.obtarix.android.manager.cloud.CloudUpdate> memberInjector = new CloudUpdate__MemberInjector();

  @Override public com.obtarix.android.manager.cloud.CloudUpdate createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    com.obtarix.android.manager.cloud.CloudUpdate _inst = new com.obtarix.android.manager.cloud.CloudUpdate();
    memberInjector.inject(_inst, targetScope);
    return _inst;
  }

  // Returning the root scope means CloudUpdate and its dependencies are resolved at the top of the
  // scope tree, whichever child scope asked.
  @Override public Scope getTargetScope(Scope scope) {
    return scope.getRootScope();
  }

  @Override public boolean hasReleasableAnnotation() {
    return false;
  }

  // Together with hasScopeAnnotation returning true, this tells Toothpick to keep one CloudUpdate
  // in that root scope and return it to later requests.
  @Override public boolean hasSingletonAnnotation() {
    return true;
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
}

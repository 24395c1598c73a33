/*
 * Toothpick factory that builds an Analytics in the scope it is handed. It then fills the object's
 * crashData, userDb and baseUtils through Analytics__MemberInjector.
 */
package com.obtarix.android.manager.analytics;

import toothpick.Factory;
import toothpick.MemberInjector;
import toothpick.Scope;

public final class Analytics__Factory implements Factory<Analytics> {
  private MemberInjector<Analytics> memberInjector = new Analytics__MemberInjector();

  @Override public Analytics createInstance(Scope scope) {
    Scope toothpickParentScope = getTargetScope(scope);
    Analytics analytics = new Analytics();
    memberInjector.inject(analytics, toothpickParentScope);
    return analytics;
  }

  @Override public Scope getTargetScope(Scope scope) {
    return scope;
  }

  @Override public boolean hasSingletonAnnotation() {
    // Every flag here is false, so each request makes a new Analytics and no instance is bound to
    // a scope.
    return false;
  }

  @Override public boolean hasProvidesSingletonAnnotation() {
    return false;
  }

  @Override public boolean hasReleasableAnnotation() {
    return false;
  }

  @Override public boolean hasProvidesReleasableAnnotation() {
    return false;
  }

  @Override public boolean hasScopeAnnotation() {
    return false;
  }
}

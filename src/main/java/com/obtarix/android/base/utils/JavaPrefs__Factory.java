/*
 * Toothpick factory for JavaPrefs. It resolves the root scope, builds the object, and fills its
 * injected fields through JavaPrefs__MemberInjector. The result is a root-scoped singleton.
 */
package com.obtarix.android.base.utils;

import toothpick.Factory;
import toothpick.MemberInjector;
import toothpick.Scope;

public final class JavaPrefs__Factory implements Factory<JavaPrefs> {
  private MemberInjector<JavaPrefs> memberInjector = new JavaPrefs__MemberInjector();

  @SuppressWarnings("unchecked")
  @Override public JavaPrefs createInstance(Scope scope) {
    // Dependencies are resolved from the root scope, not the caller's scope, which matches where
    // the singleton is bound.
    scope = getTargetScope(scope);
    JavaPrefs javaPrefs = new JavaPrefs();
    memberInjector.inject(javaPrefs, scope);
    return javaPrefs;
  }

  @Override
  public Scope getTargetScope(Scope scope) {
    return scope.getRootScope();
  }

  @Override
  public boolean hasProvidesReleasableAnnotation() {
    return false;
  }

  @Override
  public boolean hasProvidesSingletonAnnotation() {
    return false;
  }

  @Override
  public boolean hasReleasableAnnotation() {
    return false;
  }

  @Override
  public boolean hasScopeAnnotation() {
    return true;
  }

  @Override
  public boolean hasSingletonAnnotation() {
    return true;
  }
}

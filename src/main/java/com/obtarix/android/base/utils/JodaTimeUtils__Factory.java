/*
 * Toothpick factory for JodaTimeUtils. It reports no scope or singleton annotation and resolves
 * dependencies from whatever scope it is given. It builds the object and fills its fields through
 * JodaTimeUtils__MemberInjector.
 */
package com.obtarix.android.base.utils;

import toothpick.Factory;
import toothpick.MemberInjector;
import toothpick.Scope;

public final class JodaTimeUtils__Factory implements Factory<JodaTimeUtils> {
  private MemberInjector<JodaTimeUtils> memberInjector = new JodaTimeUtils__MemberInjector();

  @SuppressWarnings("unchecked")
  @Override public JodaTimeUtils createInstance(Scope scope) {
    scope = getTargetScope(scope);
    JodaTimeUtils jodaTimeUtils = new JodaTimeUtils();
    memberInjector.inject(jodaTimeUtils, scope);
    return jodaTimeUtils;
  }

  @Override
  public Scope getTargetScope(Scope scope) {
    // Uses the requesting scope as is, unlike the root-scoped factories.
    return scope;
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
    return false;
  }

  @Override
  public boolean hasSingletonAnnotation() {
    return false;
  }
}

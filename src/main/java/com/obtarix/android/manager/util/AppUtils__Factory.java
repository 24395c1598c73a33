/*
 * Builds AppUtils instances for Toothpick. It resolves the root scope, constructs AppUtils with no
 * arguments and lets AppUtils__MemberInjector fill its fields from that scope. The flags mark it
 * as a scoped singleton with no releasable annotations, matching the @Singleton on AppUtils.
 */
package com.obtarix.android.manager.util;

import toothpick.Factory;
import toothpick.MemberInjector;
import toothpick.Scope;

@SuppressWarnings("unchecked")
public final class AppUtils__Factory implements Factory<com.obtarix.android.manager.util.AppUtils>
{
  private MemberInjector memberInjector = new com.obtarix.android.manager.util.AppUtils__MemberInjector();

  @Override public com.obtarix.android.manager.util.AppUtils createInstance(Scope scope) {
    // Dependencies always come from the root scope, whichever scope asked.
    scope = getTargetScope(scope);
        com.obtarix.android.manager.util.AppUtils apputils = new com.obtarix.android.manager.util.AppUtils();
    memberInjector.inject(apputils, scope);
    return apputils;
  }

  @Override public Scope getTargetScope(Scope scope) {
    return scope.getRootScope();
  }

  @Override public boolean hasReleasableAnnotation() {
    return false;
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

  @Override public boolean hasScopeAnnotation() {
    return true;
  }
}

/*
 * Builds the access rights logic for Toothpick. createInstance makes a new object and fills its
 * injected fields from the root scope. The flags mark the class as singleton and scoped, with no
 * releasable or provides annotations.
 */
package com.obtarix.android.manager.viewlogic.settings.accessrights;

import toothpick.Factory;
import toothpick.MemberInjector;
import toothpick.Scope;

public final class AccessRightsViewLogic__Factory implements Factory<AccessRightsViewLogic> {
  private MemberInjector<AccessRightsViewLogic> memberInjector = new AccessRightsViewLogic__MemberInjector();

  @SuppressWarnings("unchecked")
  @Override public AccessRightsViewLogic createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    AccessRightsViewLogic accessRightsViewLogic = new AccessRightsViewLogic();
    memberInjector.inject(accessRightsViewLogic, targetScope);
    return accessRightsViewLogic;
  }

  @SuppressWarnings("unchecked")
  @Override public Scope getTargetScope(Scope scope) {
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

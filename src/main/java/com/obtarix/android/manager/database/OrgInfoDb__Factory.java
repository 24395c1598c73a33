/*
 * Builds OrgInfoDb instances for the Toothpick injector. createInstance constructs one with the
 * no-argument constructor, then fills its injected fields through OrgInfoDb__MemberInjector in the
 * root scope. The flag methods report that the class has a scope and singleton annotation but no
 * releasable one.
 */
package com.obtarix.android.manager.database;

import toothpick.Factory;
import toothpick.MemberInjector;
import toothpick.Scope;

public final class OrgInfoDb__Factory implements Factory<OrgInfoDb> {
  private MemberInjector<OrgInfoDb> memberInjector = new OrgInfoDb__MemberInjector();

  @Override
  @SuppressWarnings("unchecked")
  public OrgInfoDb createInstance(Scope scope) {
    // Injection always resolves against the root scope, whatever scope the caller passes in.
    Scope targetScope = getTargetScope(scope);
    OrgInfoDb orgInfoDb = new OrgInfoDb();
    memberInjector.inject(orgInfoDb, targetScope);
    return orgInfoDb;
  }

  @Override
  @SuppressWarnings("unchecked")
  public Scope getTargetScope(Scope scope) {
    return scope.getRootScope();
  }

  @Override
  @SuppressWarnings("unchecked")
  public boolean hasProvidesReleasableAnnotation() {
    return false;
  }

  @Override
  @SuppressWarnings("unchecked")
  public boolean hasProvidesSingletonAnnotation() {
    return false;
  }

  @Override
  @SuppressWarnings("unchecked")
  public boolean hasReleasableAnnotation() {
    return false;
  }

  @Override
  @SuppressWarnings("unchecked")
  public boolean hasScopeAnnotation() {
    return true;
  }

  @Override
  @SuppressWarnings("unchecked")
  public boolean hasSingletonAnnotation() {
    return true;
  }
}

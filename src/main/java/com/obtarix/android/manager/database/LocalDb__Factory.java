/*
 * Builds LocalDb instances for Toothpick. createInstance constructs a LocalDb with its no-argument
 * constructor, then lets LocalDb__MemberInjector set its fields from the caller's scope, which
 * getTargetScope returns unchanged. Every annotation query returns false, so each lookup produces
 * a new, unscoped LocalDb.
 */
package com.obtarix.android.manager.database;

import toothpick.Factory;
import toothpick.MemberInjector;
import toothpick.Scope;

public final class LocalDb__Factory implements Factory<LocalDb> {
  private MemberInjector<LocalDb> memberInjector = new LocalDb__MemberInjector();

  @Override 
  public boolean hasScopeAnnotation() {
    return false;
  }

  @Override 
  public boolean hasSingletonAnnotation() {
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
  public boolean hasProvidesReleasableAnnotation() {
    return false;
  }

  @Override 
  public LocalDb createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    LocalDb localDb = new LocalDb();
    memberInjector.inject(localDb, targetScope);
    return localDb;
  }

  @Override 
  public Scope getTargetScope(Scope scope) {
    return scope;
  }
}

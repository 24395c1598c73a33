/*
 * Toothpick factory that creates DbProvider through its no-argument constructor and then fills its
 * injected fields. getTargetScope resolves to the root scope, and the scope and singleton flags
 * have Toothpick keep one instance there for the whole scope tree.
 */
package com.obtarix.android.manager.database.base;

import toothpick.Factory;
import toothpick.MemberInjector;
import toothpick.Scope;

public final class DbProvider__Factory implements Factory<DbProvider> {
  private MemberInjector<DbProvider> memberInjector =
      new DbProvider__MemberInjector();

  @Override
  public DbProvider createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    DbProvider dbProvider = new DbProvider();
    // Injection runs only after construction, so DbProvider's injected fields are still null
    // inside its constructor.
    memberInjector.inject(dbProvider, targetScope);
    return dbProvider;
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

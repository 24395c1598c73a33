/*
 * Toothpick factory that builds a UserDb in the root scope, whichever scope asks for it, and fills
 * its injected fields through UserDb__MemberInjector before returning it.
 */
package com.obtarix.android.manager.database;

import toothpick.Factory;
import toothpick.MemberInjector;
import toothpick.Scope;

public final class UserDb__Factory implements Factory<UserDb> {
  private MemberInjector<UserDb> memberInjector = new UserDb__MemberInjector();

  @Override public UserDb createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    UserDb userDb = new UserDb();
    memberInjector.inject(userDb, targetScope);
    return userDb;
  }

  @Override public Scope getTargetScope(Scope scope) {
        // Resolving against the root scope means one shared instance, which matches the singleton
        // flag reported below.
        return scope.getRootScope();
      }

  @Override public boolean hasSingletonAnnotation() {
    return true;
  }

  @Override public boolean hasScopeAnnotation() {
    return true;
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
}

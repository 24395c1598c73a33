/*
 * Creates LoginView instances for Toothpick: each call builds a new view and runs
 * LoginView__MemberInjector on it in the scope it is given. The target scope is the scope passed
 * in, and every annotation flag returns false, so the factory declares no scope, singleton or
 * releasable behaviour.
 */
package com.obtarix.android.manager.screens.login;

import toothpick.Factory;
import toothpick.MemberInjector;
import toothpick.Scope;

public final class LoginView__Factory implements Factory<LoginView> {
  private MemberInjector<LoginView> memberInjector = new LoginView__MemberInjector();

  @Override public LoginView createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    LoginView loginView = new LoginView();
    memberInjector.inject(loginView, targetScope);
    return loginView;
  }

  @Override public Scope getTargetScope(Scope scope) {
    return scope;
  }

  @Override public boolean hasReleasableAnnotation() {
    return false;
  }

  @Override public boolean hasScopeAnnotation() {
    return false;
  }

  @Override public boolean hasSingletonAnnotation() {
    return false;
  }

  @Override public boolean hasProvidesSingletonAnnotation() {
    return false;
  }

  @Override public boolean hasProvidesReleasableAnnotation() {
    return false;
  }
}

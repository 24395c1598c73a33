/*
 * Builds Appirater for Toothpick. createInstance calls the no-argument constructor, then fills the
 * injected fields through Appirater__MemberInjector from the root scope. The flags report a
 * singleton and a scope annotation, so Toothpick keeps one instance in the root scope.
 */
package com.obtarix.android.manager.base;

import toothpick.Factory;
import toothpick.MemberInjector;
import toothpick.Scope;

public final class Appirater__Factory implements Factory<Appirater> {
  private MemberInjector<Appirater> memberInjector = new Appirater__MemberInjector();

  @Override public Appirater createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    Appirater appirater = new Appirater();
    memberInjector.inject(appirater, targetScope);
    return appirater;
  }

  @Override public Scope getTargetScope(Scope scope) {
    return scope.getRootScope();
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
    return true;
  }

  @Override public boolean hasSingletonAnnotation() {
    return true;
  }
}

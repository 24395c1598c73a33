/*
 * Builds StatesUtil instances for Toothpick: it calls the constructor, then runs the member
 * injector against the target scope, which is simply the scope passed in. Every annotation flag
 * reports false.
 */
package com.obtarix.android.manager.util;

import toothpick.Factory;
import toothpick.MemberInjector;
import toothpick.Scope;

public final class StatesUtil__Factory implements Factory<StatesUtil> {
  private MemberInjector<StatesUtil> memberInjector = new StatesUtil__MemberInjector();

  @Override
  public StatesUtil createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    // The constructor already reads context through its own injection call; the member injector
    // then sets context and managerDialogs again from targetScope.
    StatesUtil statesUtil = new StatesUtil();
    memberInjector.inject(statesUtil, targetScope);
    return statesUtil;
  }

  @Override
  public Scope getTargetScope(Scope scope) {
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

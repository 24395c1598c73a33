/*
 * Toothpick factory that builds a DurationDetails with its no-argument constructor and then has
 * the member injector set timeUtils from the scope it is given. Every annotation flag returns
 * false, so each request yields a new, unscoped instance.
 */
package com.obtarix.android.manager.viewstates.duration;

import toothpick.Factory;
import toothpick.MemberInjector;
import toothpick.Scope;

public final class DurationDetails__Factory implements Factory<DurationDetails> {

  @Override
  public DurationDetails createInstance(Scope scope) {
    DurationDetails target;

      Scope targetScope = getTargetScope(scope);
      target = new DurationDetails();
      // Runs after the constructor, whose init() has already asked JavaUtils to inject, so this
      // assignment decides which timeUtils the instance keeps.
      memberInjector.inject(target, targetScope);
      return target;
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
  public boolean hasProvidesReleasableAnnotation() {
    return false;
  }

  @Override
  public Scope getTargetScope(Scope scope) {
    return scope;
  }

  private MemberInjector<DurationDetails> memberInjector = new DurationDetails__MemberInjector();

  @Override
  public boolean hasScopeAnnotation() {
    return false;
  }

  @Override
  public boolean hasReleasableAnnotation() {
    return false;
  }

}

/*
 * Builds Timer instances for Toothpick. createInstance constructs a Timer with its no-argument
 * constructor and fills its injected field through Timer__MemberInjector, using the caller's scope
 * unchanged. Every annotation query returns false, so Toothpick treats the type as unscoped and
 * creates a new instance on each lookup.
 */
package com.obtarix.android.manager.cloud;

import toothpick.Factory;
import toothpick.MemberInjector;
import toothpick.Scope;

public final class Timer__Factory implements Factory<Timer> {
  private MemberInjector<Timer> memberInjector = new Timer__MemberInjector();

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
  public Timer createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    Timer timer = new Timer();
    memberInjector.inject(timer, targetScope);
    return timer;
  }

  @Override 
  public Scope getTargetScope(Scope scope) {
    return scope;
  }
}

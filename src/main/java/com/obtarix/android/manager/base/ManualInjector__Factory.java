/*
 * Creates ManualInjector instances for Toothpick. createInstance calls the public constructor,
 * which already logs and runs JavaUtils.inject, and then applies ManualInjector__MemberInjector in
 * the same scope to assign all ten injected fields. getTargetScope returns the caller's scope
 * unchanged, and every annotation query is false, so no singleton, releasable or scope binding is
 * declared.
 */
package com.obtarix.android.manager.base;

import toothpick.Factory;
import toothpick.MemberInjector;
import toothpick.Scope;

public final class ManualInjector__Factory implements Factory<ManualInjector> {
  private MemberInjector<ManualInjector> memberInjector = new ManualInjector__MemberInjector();

  @Override
  public ManualInjector createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    ManualInjector manualInjector = new ManualInjector();
    memberInjector.inject(manualInjector, targetScope);
    return manualInjector;
  }

  @Override
  public Scope getTargetScope(Scope scope) {
    return scope;
  }

  @Override
  public boolean hasReleasableAnnotation() {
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
  public boolean hasProvidesReleasableAnnotation() {
    return false;
  }

  @Override
  public boolean hasScopeAnnotation() {
    return false;
  }
}

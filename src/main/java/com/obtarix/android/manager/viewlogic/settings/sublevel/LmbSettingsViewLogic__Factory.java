/*
 * Toothpick factory for LmbSettingsViewLogic. createInstance builds the object with its
 * no-argument constructor, then fills the injected fields through the member injector, using the
 * scope it is given. Every annotation check returns false, and each call to createInstance
 * constructs a new object.
 */
package com.obtarix.android.manager.viewlogic.settings.sublevel;

import toothpick.Factory;
import toothpick.MemberInjector;
import toothpick.Scope;

public final class LmbSettingsViewLogic__Factory implements Factory<LmbSettingsViewLogic> {

  private MemberInjector<LmbSettingsViewLogic> memberInjector = new LmbSettingsViewLogic__MemberInjector();

  @Override public LmbSettingsViewLogic createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    LmbSettingsViewLogic lmbSettingsViewLogic = new LmbSettingsViewLogic();
    memberInjector.inject(lmbSettingsViewLogic, targetScope);
    return lmbSettingsViewLogic;
  }

  @Override public boolean hasScopeAnnotation() {
    return false;
  }

  @Override public boolean hasProvidesSingletonAnnotation() {
    return false;
  }

  @Override public boolean hasProvidesReleasableAnnotation() {
    return false;
  }

  @Override public boolean hasSingletonAnnotation() {
    return false;
  }

  @Override public boolean hasReleasableAnnotation() {
    return false;
  }

  /**
   * Injection uses the caller's scope unchanged.
   */
  @Override public Scope getTargetScope(Scope scope) {
    return scope;
  }
}

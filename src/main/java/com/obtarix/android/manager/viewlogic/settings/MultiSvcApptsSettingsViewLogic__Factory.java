/*
 * Toothpick factory that builds MultiSvcApptsSettingsViewLogic with its no-argument constructor
 * and fills its injected fields from the scope. It reports no scope, singleton or releasable
 * annotation, so the caller's scope is used as is, and each createInstance call constructs a new
 * object.
 */
package com.obtarix.android.manager.viewlogic.settings;

import toothpick.Factory;
import toothpick.MemberInjector;
import toothpick.Scope;

public final class MultiSvcApptsSettingsViewLogic__Factory implements Factory<MultiSvcApptsSettingsViewLogic> {
  private MemberInjector<MultiSvcApptsSettingsViewLogic> memberInjector = new MultiSvcApptsSettingsViewLogic__MemberInjector();

  @Override public MultiSvcApptsSettingsViewLogic createInstance(Scope scope) {
    // The target scope is simply the scope passed in.
    Scope targetScope = getTargetScope(scope);
    MultiSvcApptsSettingsViewLogic multiSvcApptsSettingsViewLogic = new MultiSvcApptsSettingsViewLogic();
    // Fields are injected right after construction, before the instance is returned.
    memberInjector.inject(multiSvcApptsSettingsViewLogic, targetScope);
    return multiSvcApptsSettingsViewLogic;
  }

  @Override public Scope getTargetScope(Scope scope) {
    return scope;
  }

  @Override public boolean hasReleasableAnnotation() {
    return false;
  }

  @Override public boolean hasProvidesReleasableAnnotation() {
    return false;
  }

  @Override public boolean hasProvidesSingletonAnnotation() {
    return false;
  }

  @Override public boolean hasSingletonAnnotation() {
    return false;
  }

  @Override public boolean hasScopeAnnotation() {
    return false;
  }
}

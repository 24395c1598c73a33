/*
 * Creates SmartMarketingSettings objects for Toothpick. createInstance uses the no-argument
 * constructor and then has SmartMarketingSettings__MemberInjector fill in the dependencies. The
 * annotation flags are all false, so the class is unscoped and not releasable. getTargetScope
 * keeps injection in the scope that was passed in.
 */
package com.obtarix.android.manager.screens.settings.communicating.smartmarketing;

import toothpick.Factory;
import toothpick.MemberInjector;
import toothpick.Scope;

public final class SmartMarketingSettings__Factory implements Factory<SmartMarketingSettings> {
  private MemberInjector<SmartMarketingSettings> memberInjector = new SmartMarketingSettings__MemberInjector();

  @Override public SmartMarketingSettings createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    SmartMarketingSettings smartMarketingSettings = new SmartMarketingSettings();

    // Injection happens after construction, so the constructor cannot rely on RequestManager or
    // ManagerDialogs being set.
    memberInjector.inject(smartMarketingSettings, targetScope);
    return smartMarketingSettings;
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

  @Override public Scope getTargetScope(Scope scope) {
    return scope;
  }
}

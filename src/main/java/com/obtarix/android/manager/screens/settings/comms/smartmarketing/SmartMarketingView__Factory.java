/*
 * Toothpick factory that creates a SmartMarketingView with its no-argument constructor and injects
 * it through SmartMarketingView__MemberInjector, using the requesting scope as is.
 */
package com.obtarix.android.manager.screens.settings.comms.smartmarketing;

import toothpick.Factory;
import toothpick.MemberInjector;
import toothpick.Scope;

public final class SmartMarketingView__Factory implements Factory<SmartMarketingView> {
  private MemberInjector<SmartMarketingView> memberInjector = new SmartMarketingView__MemberInjector();

  @Override public SmartMarketingView createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    SmartMarketingView smartMarketingView = new SmartMarketingView();
    memberInjector.inject(smartMarketingView, targetScope);
    return smartMarketingView;
  }

  /**
   * No narrower scope is chosen, so the view's dependencies resolve from the scope passed to
   * createInstance.
   */
  @Override public Scope getTargetScope(Scope scope) {
    return scope;
  }

  /**
   * Each annotation flag here and below returns false, so instances are neither scoped nor cached
   * as singletons by Toothpick.
   */
  @Override public boolean hasReleasableAnnotation() {
    return false;
  }

  @Override public boolean hasProvidesSingletonAnnotation() {
    return false;
  }

  @Override public boolean hasProvidesReleasableAnnotation() {
    return false;
  }

  @Override public boolean hasScopeAnnotation() {
    return false;
  }

  @Override public boolean hasSingletonAnnotation() {
    return false;
  }
}

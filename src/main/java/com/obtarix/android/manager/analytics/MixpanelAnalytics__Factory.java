/*
 * Toothpick factory for MixpanelAnalytics. It builds the object in the scope it is handed and
 * injects crashData, context, baseUtils and appHelper. ManagerAnalytics instead calls the
 * constructor directly.
 */
package com.obtarix.android.manager.analytics;

import toothpick.Factory;
import toothpick.MemberInjector;
import toothpick.Scope;

public final class MixpanelAnalytics__Factory implements Factory<MixpanelAnalytics> {
  private MemberInjector<MixpanelAnalytics> memberInjector = new MixpanelAnalytics__MemberInjector();

  @Override public MixpanelAnalytics createInstance(Scope scope) {
    Scope toothpickParentScope = getTargetScope(scope);
    MixpanelAnalytics mixpanelAnalytics = new MixpanelAnalytics();
    memberInjector.inject(mixpanelAnalytics, toothpickParentScope);
    return mixpanelAnalytics;
  }

  @Override public Scope getTargetScope(Scope scope) {
    return scope;
  }

  @Override public boolean hasSingletonAnnotation() {
    // No singleton or scope flag is set, so each request yields a new instance with its own lazily
    // built client.
    return false;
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
    return false;
  }
}

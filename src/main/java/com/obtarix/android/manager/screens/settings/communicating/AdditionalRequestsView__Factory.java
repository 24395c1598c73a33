/*
 * Builds an AdditionalRequestsView for Toothpick: createInstance calls the no-argument
 * constructor, then passes the new object to the member injector, which fills its dependencies
 * from the scope. Every annotation query answers false, so Toothpick treats the class as unscoped,
 * not a singleton and not releasable. Because getTargetScope returns the scope it is given,
 * injection uses the scope the request came from.
 */
package com.obtarix.android.manager.screens.settings.communicating;

import toothpick.Factory;
import toothpick.MemberInjector;
import toothpick.Scope;

public final class AdditionalRequestsView__Factory implements Factory<AdditionalRequestsView> {
  /**
   * This one injector instance handles every object the factory creates.
   */
  private MemberInjector<AdditionalRequestsView> memberInjector = new AdditionalRequestsView__MemberInjector();

  @Override public AdditionalRequestsView createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    AdditionalRequestsView additionalRequestsView = new AdditionalRequestsView();

    // Dependencies are set only after construction, so the constructor itself cannot use any
    // injected member.
    memberInjector.inject(additionalRequestsView, targetScope);
    return additionalRequestsView;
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

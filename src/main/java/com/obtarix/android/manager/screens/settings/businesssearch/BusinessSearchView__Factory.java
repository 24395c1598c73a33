/*
 * Builds BusinessSearchView objects for the Toothpick injection library. createInstance calls the
 * no-argument constructor, then passes the new view to BusinessSearchView__MemberInjector, which
 * fills its dependencies from the scope that asked for it. Every has*Annotation method returns
 * false, so the view is neither scoped nor a singleton, and each request yields a fresh instance.
 */
package com.obtarix.android.manager.screens.settings.businesssearch;

import toothpick.Factory;
import toothpick.MemberInjector;
import toothpick.Scope;

public final class BusinessSearchView__Factory implements Factory<com.obtarix.android.manager.screens.settings.businesssearch.BusinessSearchView> {
  private MemberInjector<com.obtarix.android.manager.screens.settings.businesssearch.BusinessSearchView> memberInjector = new com.obtarix.android.manager.screens.settings.businesssearch.BusinessSearchView__MemberInjector();

  @Override public com.obtarix.android.manager.screens.settings.businesssearch.BusinessSearchView createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    com.obtarix.android.manager.screens.settings.businesssearch.BusinessSearchView businessSearchView = new com.obtarix.android.manager.screens.settings.businesssearch.BusinessSearchView();
    // Dependencies arrive through setters only after construction, so the view's constructor
    // cannot rely on any of them.
    memberInjector.inject(businessSearchView, targetScope);
    return businessSearchView;
  }

  @Override public Scope getTargetScope(Scope scope) {
    return scope;
  }

  /**
   * The false flags here and below tell Toothpick not to bind or cache the result in any scope.
   */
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

  @Override public boolean hasReleasableAnnotation() {
    return false;
  }
}

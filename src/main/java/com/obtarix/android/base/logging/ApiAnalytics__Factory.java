/*
 * Creates ApiAnalytics for the Toothpick container: createInstance takes the root scope from
 * getTargetScope, calls the no-argument constructor and then fills the @Inject field through
 * ApiAnalytics__MemberInjector. The flag methods declare a scope and singleton annotation, without
 * the provides or releasable variants.
 */
package com.obtarix.android.base.logging;

import toothpick.Factory;
import toothpick.MemberInjector;
import toothpick.Scope;

/**
 * The factory in charge of creating an instance of ApiAnalytics and inject its dependencies.
 */
public final class ApiAnalytics__Factory implements Factory<ApiAnalytics> {
  private MemberInjector<ApiAnalytics> memberInjector =
      new ApiAnalytics__MemberInjector();

  @Override
  public ApiAnalytics createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    ApiAnalytics apiAnalytics = new ApiAnalytics();
    // Injection follows construction, so crashData is still null while the field initializers run.
    memberInjector.inject(apiAnalytics, targetScope);
    return apiAnalytics;
  }

  @Override
  public boolean hasScopeAnnotation() {
    return true;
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
  public boolean hasSingletonAnnotation() {
    return true;
  }

  @Override
  public boolean hasReleasableAnnotation() {
    return false;
  }

  @Override
  public Scope getTargetScope(Scope scope) {
    return scope.getRootScope();
  }
}

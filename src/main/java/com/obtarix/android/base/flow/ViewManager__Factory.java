/*
 * Builds ViewManager for Toothpick in the root scope, injecting it through
 * BaseViewManager__MemberInjector, so the fields filled are those BaseViewManager declares. The
 * scope and singleton flags mirror the @Singleton annotation on ViewManager, and getTargetScope
 * moves creation to the root scope rather than the scope that asked.
 */
package com.obtarix.android.base.flow;

import toothpick.Factory;
import toothpick.MemberInjector;
import toothpick.Scope;

public final class ViewManager__Factory implements Factory<ViewManager> {
  /**
   * Typed on the base class, since ViewManager itself declares no injected fields.
   */
  private MemberInjector<BaseViewManager> memberInjector = new BaseViewManager__MemberInjector();

  @Override
  public ViewManager createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    ViewManager viewManager = new ViewManager();
    this.memberInjector.inject(viewManager, targetScope);
    return viewManager;
  }

  @Override
  public Scope getTargetScope(Scope scope) {
    return scope.getRootScope();
  }

  @Override
  public boolean hasProvidesReleasableAnnotation() {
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
  public boolean hasScopeAnnotation() {
    return true;
  }

  @Override
  public boolean hasSingletonAnnotation() {
    return true;
  }
}

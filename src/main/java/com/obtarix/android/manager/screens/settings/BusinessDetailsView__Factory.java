/*
 * Builds BusinessDetailsView controllers for Toothpick: createInstance uses the no-argument
 * constructor, which passes a null bundle, and then lets BusinessDetailsView__MemberInjector set
 * orgInfoDb and the BaseObject-level members.
 */
package com.obtarix.android.manager.screens.settings;

import toothpick.Factory;
import toothpick.MemberInjector;
import toothpick.Scope;

/**
 * Factory class used by Toothpick to construct instances of BusinessDetailsView.
 */
@SuppressWarnings("unchecked") 
public final class BusinessDetailsView__Factory implements Factory<BusinessDetailsView> {  

  private MemberInjector<BusinessDetailsView> memberInjector = new BusinessDetailsView__MemberInjector();

  @Override
  public BusinessDetailsView createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    BusinessDetailsView businessDetailsView = new BusinessDetailsView();
    memberInjector.inject(businessDetailsView, targetScope);
    return businessDetailsView;
  }

  @Override
  public Scope getTargetScope(Scope scope) {
    // Injection happens in the caller's scope; no separate target scope is chosen.
    return scope;
  }

  /**
   * All flags report false, so the controller is neither scoped nor a singleton; each
   * createInstance call makes a new one.
   */
  @Override
  public boolean hasScopeAnnotation() {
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
  public boolean hasReleasableAnnotation() {
    return false;
  }

  @Override
  public boolean hasProvidesReleasableAnnotation() {
      return false;
  }
}

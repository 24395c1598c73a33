/*
 * Builds BusinessDetailsViewModel instances for Toothpick: createInstance calls the no-argument
 * constructor, then has BusinessDetailsViewModel__MemberInjector fill its injected fields from the
 * scope.
 */
package com.obtarix.android.manager.screens.settings;

import toothpick.Factory;
import toothpick.MemberInjector;
import toothpick.Scope;

/**
 * Factory class used by Toothpick to construct instances of BusinessDetailsViewModel.
 */
@SuppressWarnings("unchecked") 
public final class BusinessDetailsViewModel__Factory implements Factory<BusinessDetailsViewModel> {  

  private MemberInjector<BusinessDetailsViewModel> memberInjector = new BusinessDetailsViewModel__MemberInjector();

  @Override
  public BusinessDetailsViewModel createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    BusinessDetailsViewModel businessDetailsViewModel = new BusinessDetailsViewModel();
    memberInjector.inject(businessDetailsViewModel, targetScope);
    return businessDetailsViewModel;
  }

  @Override
  public Scope getTargetScope(Scope scope) {
    // The given scope is used unchanged as the injection scope.
    return scope;
  }

  /**
   * With every annotation flag false, Toothpick treats this type as unscoped, and createInstance
   * returns a new instance on each call.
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

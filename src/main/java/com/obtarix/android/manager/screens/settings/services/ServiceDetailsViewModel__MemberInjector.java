/*
 * Fills the @Inject fields of a ServiceDetailsViewModel from a Toothpick scope.
 */
package com.obtarix.android.manager.screens.settings.services;

import com.obtarix.android.base.utils.BaseUtils;
import com.obtarix.android.manager.screens.duration.DurationViewModel;
import com.obtarix.android.manager.screens.duration.DurationViewModel__MemberInjector;

import toothpick.MemberInjector;
import toothpick.Scope;

public final class ServiceDetailsViewModel__MemberInjector implements MemberInjector<ServiceDetailsViewModel> {
  private MemberInjector<DurationViewModel> superMemberInjector = new DurationViewModel__MemberInjector();

  @Override
  public void inject(ServiceDetailsViewModel target, Scope scope) {
    // The superclass injector runs first so inherited DurationViewModel fields are set before
    // baseUtils is assigned from the same scope.
    this.superMemberInjector.inject(target, scope);
    target.baseUtils = scope.getInstance(BaseUtils.class);
    
  }
  

}

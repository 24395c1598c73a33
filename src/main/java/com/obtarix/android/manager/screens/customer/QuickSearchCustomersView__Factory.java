/*
 * Makes QuickSearchCustomersView instances for Toothpick. createInstance builds one with the
 * no-argument constructor and passes it to the member injector, together with the scope from
 * getTargetScope, which is the requested scope unchanged. The five flag methods all return false,
 * so the type carries no scope, singleton or releasable marking.
 */
package com.obtarix.android.manager.screens.customer;

import toothpick.Factory;
import toothpick.MemberInjector;
import toothpick.Scope;

public final class QuickSearchCustomersView__Factory implements Factory<QuickSearchCustomersView> {

  /**
   * One injector serves every instance this factory builds.
   */
  private MemberInjector<QuickSearchCustomersView> memberInjector = new QuickSearchCustomersView__MemberInjector();

  @Override
  public QuickSearchCustomersView createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    QuickSearchCustomersView quickSearchCustomersView = new QuickSearchCustomersView();
    memberInjector.inject(quickSearchCustomersView, targetScope);
    return quickSearchCustomersView;
  }

  @Override
  public Scope getTargetScope(Scope scope) {
    return scope;
  }

  @Override
  public boolean hasReleasableAnnotation() {
    return false;
  }

  @Override
  public boolean hasProvidesReleasableAnnotation() {
    return false;
  }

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

}

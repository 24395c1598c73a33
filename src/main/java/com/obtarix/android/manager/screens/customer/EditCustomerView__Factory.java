/*
 * Builds EditCustomerView instances for the Toothpick injection framework. createInstance calls
 * the no-argument constructor, then has the member injector fill its injected fields from the
 * scope returned by getTargetScope, which is the requested scope unchanged. All five flag methods
 * return false, so the type carries no scope, singleton or releasable marking.
 */
package com.obtarix.android.manager.screens.customer;

import toothpick.Factory;
import toothpick.MemberInjector;
import toothpick.Scope;

public final class EditCustomerView__Factory implements Factory<EditCustomerView> {

  /**
   * One injector is shared by every instance this factory creates.
   */
  private MemberInjector<EditCustomerView> memberInjector = new EditCustomerView__MemberInjector();

  @Override
  public EditCustomerView createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    EditCustomerView editCustomerView = new EditCustomerView();
    memberInjector.inject(editCustomerView, targetScope);
    return editCustomerView;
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

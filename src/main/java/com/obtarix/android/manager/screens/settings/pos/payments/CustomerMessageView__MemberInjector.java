package com.obtarix.android.manager.screens.settings.pos.payments;

import com.obtarix.android.base.base.BaseObject;
import com.obtarix.android.base.base.BaseObject__MemberInjector;

import toothpick.MemberInjector;
import toothpick.Scope;

/**
 * Set scope's instance value for injected fields of class {@link CustomerMessageView} and its super classes.
 */
@SuppressWarnings("ALL") 
public final class CustomerMessageView__MemberInjector implements MemberInjector<CustomerMessageView> {
  private MemberInjector<BaseObject> superMemberInjector = new BaseObject__MemberInjector();

  /**
   * Superclass injection runs first. RequestManager is then handed to the setter rather than
   * written to a field.
   */
  @Override public void inject(CustomerMessageView target, Scope scope) {
    this.superMemberInjector.inject(target, scope);
    target.setRequestManager(scope.getInstance(com.obtarix.android.manager.network.RequestManager.class));
  }
}

/*
 * Sets the BaseObject fields first, then the RequestManager that PaymentsDisabledView uses to load
 * payment settings.
 */
package com.obtarix.android.manager.screens.checkout.main;

import com.obtarix.android.base.base.BaseObject;
import com.obtarix.android.base.base.BaseObject__MemberInjector;
import com.obtarix.android.manager.network.RequestManager;

import toothpick.MemberInjector;
import toothpick.Scope;

public final class PaymentsDisabledView__MemberInjector implements MemberInjector<PaymentsDisabledView> {
  private MemberInjector<BaseObject> superMemberInjector = new BaseObject__MemberInjector();

  @Override public void inject(PaymentsDisabledView target, Scope scope) {
    this.superMemberInjector.inject(target, scope);
    target.requestManager = scope.getInstance(RequestManager.class);
  }
}

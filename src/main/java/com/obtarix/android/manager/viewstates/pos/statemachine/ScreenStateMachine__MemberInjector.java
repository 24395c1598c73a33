/*
 * Fills the four injectable fields of a ScreenStateMachine by asking the given Toothpick scope for
 * an instance of each field's type and casting the result. The fields are assigned directly, so
 * they are set only once inject runs, not when the object is constructed.
 */
package com.obtarix.android.manager.viewstates.pos.statemachine;

import com.obtarix.android.base.utils.AppHelper;
import com.obtarix.android.manager.helpers.ManagerDialogs;
import com.obtarix.android.manager.screens.checkout.helpers.CheckoutDetailsFactory;

import toothpick.MemberInjector;
import toothpick.Scope;

public final class ScreenStateMachine__MemberInjector implements MemberInjector<ScreenStateMachine> {
  @Override
  public void inject(ScreenStateMachine target, Scope scope) {
    target.appHelper = (AppHelper) scope.getInstance(AppHelper.class);
    target.managerDialogs = (ManagerDialogs) scope.getInstance(ManagerDialogs.class);
    target.checkoutPaymentsEvents = (CheckoutPaymentsEvents) scope.getInstance(CheckoutPaymentsEvents.class);
    target.checkoutDetailsFactory = (CheckoutDetailsFactory) scope.getInstance(CheckoutDetailsFactory.class);
  }
}

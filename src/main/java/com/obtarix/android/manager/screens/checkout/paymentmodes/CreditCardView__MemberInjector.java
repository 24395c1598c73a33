/*
 * Fills CreditCardView's @Inject fields from a Toothpick scope. The CashBaseView injector runs
 * first for the inherited fields. Then each of the five helpers declared on CreditCardView is
 * fetched from the same scope by its class and assigned directly to the protected field.
 */
package com.obtarix.android.manager.screens.checkout.paymentmodes;

import com.obtarix.android.base.utils.ActivityHelper;
import com.obtarix.android.base.utils.AppHelper;
import com.obtarix.android.base.utils.BaseUtils;
import com.obtarix.android.base.utils.DisplayHelper;
import com.obtarix.android.manager.viewstates.pos.statemachine.CheckoutPaymentsEvents;

import toothpick.MemberInjector;
import toothpick.Scope;

/**
 * Member injector for {@link com.obtarix.android.manager.screens.checkout.paymentmodes.CreditCardView}
 */
public final class CreditCardView__MemberInjector implements MemberInjector<CreditCardView> {
  private MemberInjector<CashBaseView> superMemberInjector = new CashBaseView__MemberInjector();

  @Override public void inject(CreditCardView target, Scope scope) {
    superMemberInjector.inject(target, scope);
    target.baseUtils = scope.getInstance(BaseUtils.class);
    target.appHelper = scope.getInstance(AppHelper.class);
    target.displayHelper = scope.getInstance(DisplayHelper.class);
    target.activityHelper = scope.getInstance(ActivityHelper.class);
    target.checkoutPaymentsEvents = scope.getInstance(CheckoutPaymentsEvents.class);
  }
}

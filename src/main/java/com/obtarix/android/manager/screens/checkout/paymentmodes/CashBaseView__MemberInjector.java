/*
 * Fills the five injected fields of CashBaseView by asking the given Toothpick scope for an
 * instance of each field's declared type. The assignments do not depend on one another, so their
 * order has no effect. A type the scope cannot supply leaves the view without that dependency.
 */
package com.obtarix.android.manager.screens.checkout.paymentmodes;

import com.obtarix.android.base.utils.BaseUtils;
import com.obtarix.android.base.utils.CrashData;
import com.obtarix.android.base.utils.JavaPrefs;
import com.obtarix.android.manager.screens.checkout.helpers.CheckoutDetailsFactory;
import com.obtarix.android.manager.screens.checkout.helpers.CheckoutPayments;

import toothpick.MemberInjector;
import toothpick.Scope;

public final class CashBaseView__MemberInjector implements MemberInjector<CashBaseView> {
	@Override
	public void inject(CashBaseView target, Scope scope) {
		target.baseUtils = scope.getInstance(BaseUtils.class);
		target.crashData = scope.getInstance(CrashData.class);
		target.checkoutPayments = scope
				.getInstance(CheckoutPayments.class);
		target.checkoutDetailsFactory = scope
				.getInstance(CheckoutDetailsFactory.class);
		target.prefs = scope.getInstance(JavaPrefs.class);
	}
}

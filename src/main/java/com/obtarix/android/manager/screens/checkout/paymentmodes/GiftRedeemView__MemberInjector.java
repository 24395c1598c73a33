/*
 * Fills GiftRedeemView's injected fields from a Toothpick scope. It first runs the CashBaseView
 * injector for the inherited fields, then takes each of the six fields declared here from the same
 * scope.
 */
package com.obtarix.android.manager.screens.checkout.paymentmodes;

import com.obtarix.android.base.network.RxHelper;
import com.obtarix.android.base.utils.AppHelper;
import com.obtarix.android.base.utils.BaseUtils;
import com.obtarix.android.base.utils.DisplayHelper;
import com.obtarix.android.manager.helpers.ManagerDialogs;
import com.obtarix.android.manager.network.RequestManager;

import toothpick.MemberInjector;
import toothpick.Scope;

public final class GiftRedeemView__MemberInjector
        implements MemberInjector<GiftRedeemView> {
    /**
     * Created once with this injector and reused for every injection.
     */
    private MemberInjector<CashBaseView> superMemberInjector = new CashBaseView__MemberInjector();

    @Override
    public void inject(GiftRedeemView target, Scope scope) {
        superMemberInjector.inject(target, scope);
        target.rxHelper = scope.getInstance(RxHelper.class);
        target.baseUtils = scope.getInstance(BaseUtils.class);
        target.appHelper = scope.getInstance(AppHelper.class);
        target.displayHelper = scope.getInstance(DisplayHelper.class);

        target.managerDialogs = scope.getInstance(ManagerDialogs.class);
        target.requestManager = scope.getInstance(RequestManager.class);
    }

}

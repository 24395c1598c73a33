/*
 * Sets the serviceUtils field of a PosSettingsDiscountsModel from the ServiceUtils instance that
 * the given Toothpick scope provides.
 */
package com.obtarix.android.manager.models.pos.settings;

import toothpick.MemberInjector;
import toothpick.Scope;

public final class PosSettingsDiscountsModel__MemberInjector implements MemberInjector<PosSettingsDiscountsModel> {

    @Override
    public void inject(PosSettingsDiscountsModel target, Scope scope) {
        target.serviceUtils = scope.getInstance(ServiceUtils.class);
    }

}

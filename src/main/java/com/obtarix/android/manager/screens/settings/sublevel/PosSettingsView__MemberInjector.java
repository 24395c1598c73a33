/*
 * Fills PosSettingsView's three @Inject fields from a Toothpick scope. The BaseObject injector
 * runs first for the inherited fields, then each field is looked up by its class and cast to its
 * type.
 */
package com.obtarix.android.manager.screens.settings.sublevel;

import com.obtarix.android.base.base.BaseObject;
import com.obtarix.android.base.base.BaseObject__MemberInjector;

import toothpick.MemberInjector;
import toothpick.Scope;

@SuppressWarnings("unchecked")
public final class PosSettingsView__MemberInjector implements MemberInjector<PosSettingsView> {

    private MemberInjector<BaseObject> superMemberInjector = new BaseObject__MemberInjector();

    @Override
    public void inject(PosSettingsView target, Scope scope) {
        this.superMemberInjector.inject(target, scope);
        target.productService = (com.obtarix.android.manager.services.ProductService) scope.getInstance(com.obtarix.android.manager.services.ProductService.class);
        target.requestManager = (com.obtarix.android.manager.network.RequestManager) scope.getInstance(com.obtarix.android.manager.network.RequestManager.class);
        target.prefs = (com.obtarix.android.base.utils.JavaPrefs) scope.getInstance(com.obtarix.android.base.utils.JavaPrefs.class);
    }
}

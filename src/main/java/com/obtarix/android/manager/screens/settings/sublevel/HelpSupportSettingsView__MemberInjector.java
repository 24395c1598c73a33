/*
 * Fills HelpSupportSettingsView's five @Inject fields from a Toothpick scope. The BaseObject
 * injector runs first so that inherited fields are set before this class's own. Each field is then
 * looked up in the scope by its class and cast to the field's type.
 */
package com.obtarix.android.manager.screens.settings.sublevel;

import com.obtarix.android.base.base.BaseObject;
import com.obtarix.android.base.base.BaseObject__MemberInjector;

import toothpick.MemberInjector;
import toothpick.Scope;

@SuppressWarnings("unchecked")
public final class HelpSupportSettingsView__MemberInjector implements MemberInjector<HelpSupportSettingsView> {

    private MemberInjector<BaseObject> superMemberInjector = new BaseObject__MemberInjector();

    @Override
    public void inject(HelpSupportSettingsView target, Scope scope) {
        this.superMemberInjector.inject(target, scope);
        // Each lookup is keyed only by class, so every field gets whatever instance the scope
        // resolves for that type.
        target.userDb = (com.obtarix.android.manager.database.UserDb) scope.getInstance(com.obtarix.android.manager.database.UserDb.class);
        target.appUtils = (com.obtarix.android.manager.util.AppUtils) scope.getInstance(com.obtarix.android.manager.util.AppUtils.class);
        target.orgInfoDb = (com.obtarix.android.manager.database.OrgInfoDb) scope.getInstance(com.obtarix.android.manager.database.OrgInfoDb.class);
        target.managerDialogs = (com.obtarix.android.manager.helpers.ManagerDialogs) scope.getInstance(com.obtarix.android.manager.helpers.ManagerDialogs.class);
        target.requestManager = (com.obtarix.android.manager.network.RequestManager) scope.getInstance(com.obtarix.android.manager.network.RequestManager.class);
    }
}

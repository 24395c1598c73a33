/*
 * Injects an AboutSettingsView by running BaseObject's injector first. It then writes fcmHelper
 * and managerDialogs directly from the same scope.
 */
package com.obtarix.android.manager.screens.settings.sublevel;

import toothpick.MemberInjector;
import toothpick.Scope;

@SuppressWarnings("unchecked")
public final class AboutSettingsView__MemberInjector implements MemberInjector<com.obtarix.android.manager.screens.settings.sublevel.AboutSettingsView> {
  private MemberInjector<com.obtarix.android.base.base.BaseObject> superMemberInjector = new com.obtarix.android.base.base.BaseObject__MemberInjector();

  @Override public void inject(com.obtarix.android.manager.screens.settings.sublevel.AboutSettingsView target, Scope scope) {
    // Running the inherited injection first means base fields are set before the view's own two.
    superMemberInjector.inject(target, scope);
    target.fcmHelper = (com.obtarix.android.manager.fcm.FcmHelper) scope.getInstance(com.obtarix.android.manager.fcm.FcmHelper.class);
    target.managerDialogs = (com.obtarix.android.manager.helpers.ManagerDialogs) scope.getInstance(com.obtarix.android.manager.helpers.ManagerDialogs.class);
  }
}

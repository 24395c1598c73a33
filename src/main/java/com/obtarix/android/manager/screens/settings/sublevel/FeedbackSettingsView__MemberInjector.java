/*
 * Injects a FeedbackSettingsView by running BaseObject's injector for the inherited fields. It
 * then writes appUtils and managerDialogs directly from the same scope.
 */
package com.obtarix.android.manager.screens.settings.sublevel;

import toothpick.MemberInjector;
import toothpick.Scope;

@SuppressWarnings("unchecked")
public final class FeedbackSettingsView__MemberInjector implements MemberInjector<com.obtarix.android.manager.screens.settings.sublevel.FeedbackSettingsView> {
  private MemberInjector<com.obtarix.android.base.base.BaseObject> superMemberInjector = new com.obtarix.android.base.base.BaseObject__MemberInjector();

  @Override public void inject(com.obtarix.android.manager.screens.settings.sublevel.FeedbackSettingsView target, Scope scope) {
    // The inherited fields are filled before the view's own two, so both sets come from one scope.
    superMemberInjector.inject(target, scope);
    target.appUtils = (com.obtarix.android.manager.util.AppUtils) scope.getInstance(com.obtarix.android.manager.util.AppUtils.class);
    target.managerDialogs = (com.obtarix.android.manager.helpers.ManagerDialogs) scope.getInstance(com.obtarix.android.manager.helpers.ManagerDialogs.class);
  }
}

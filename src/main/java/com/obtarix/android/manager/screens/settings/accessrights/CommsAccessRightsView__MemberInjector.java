/*
 * Fills CommsAccessRightsView's dependencies from a toothpick scope. The BaseObject injector runs
 * first for inherited members. The view then receives an AccessRightsViewLogic looked up in the
 * same scope, passed through setAccessRightsViewLogic.
 */
package com.obtarix.android.manager.screens.settings.accessrights;

import toothpick.MemberInjector;
import toothpick.Scope;

public final class CommsAccessRightsView__MemberInjector implements MemberInjector<com.obtarix.android.manager.screens.settings.accessrights.CommsAccessRightsView> {
  private MemberInjector<com.obtarix.android.base.base.BaseObject> superMemberInjector =
      new com.obtarix.android.base.base.BaseObject__MemberInjector();

  @Override public void inject(com.obtarix.android.manager.screens.settings.accessrights.CommsAccessRightsView target, Scope scope) {
    // Inherited members are injected before the view's own setter runs.
    this.superMemberInjector.inject(target, scope);
    target.setAccessRightsViewLogic(scope.getInstance(com.obtarix.android.manager.viewlogic.settings.accessrights.AccessRightsViewLogic.class));
  }
}

/*
 * Sets a BaseAccessRightsView's injected fields from a Toothpick scope, including viewLogic from
 * the scope's AccessRightsViewLogic binding.
 */
package com.obtarix.android.manager.screens.settings.accessrights;

import toothpick.MemberInjector;
import toothpick.Scope;

/**
 * Injector class for BaseAccessRightsView that field and method inject the members of the
 * class.
 */
@SuppressWarnings("unchecked") 
public final class BaseAccessRightsView__MemberInjector implements MemberInjector<BaseAccessRightsView> {

  private MemberInjector<com.obtarix.android.base.base.BaseObject> superMemberInjector = new com.obtarix.android.base.base.BaseObject__MemberInjector();

  @Override
  public void inject(BaseAccessRightsView target, Scope scope) {
    // Members declared at BaseObject level are injected first, then this class's own field.
    superMemberInjector.inject(target, scope);
    target.viewLogic = scope.getInstance(com.obtarix.android.manager.viewlogic.settings.accessrights.AccessRightsViewLogic.class);
  }
}

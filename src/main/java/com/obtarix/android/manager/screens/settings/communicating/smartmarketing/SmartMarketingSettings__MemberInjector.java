/*
 * Fills a SmartMarketingSettings object from a Toothpick scope. It delegates the inherited
 * BaseObject members to that class's injector, then sets RequestManager and ManagerDialogs through
 * their setters.
 */
package com.obtarix.android.manager.screens.settings.communicating.smartmarketing;

import com.obtarix.android.base.base.BaseObject;
import com.obtarix.android.base.base.BaseObject__MemberInjector;
import com.obtarix.android.manager.helpers.ManagerDialogs;
import com.obtarix.android.manager.network.RequestManager;

import toothpick.MemberInjector;
import toothpick.Scope;

public final class SmartMarketingSettings__MemberInjector implements MemberInjector<SmartMarketingSettings> {
  private MemberInjector<BaseObject> superMemberInjector = new BaseObject__MemberInjector();

  @Override public void inject(SmartMarketingSettings target, Scope scope) {
    // The parent members are injected first so the base state exists before the subclass
    // dependencies are added.
    superMemberInjector.inject(target, scope);
    target.setRequestManager(scope.getInstance(RequestManager.class));
    target.setManagerDialogs(scope.getInstance(ManagerDialogs.class));
  }
}

/*
 * Toothpick member injector for SmartMarketingView that injects BaseObject's members first and
 * then sets RequestManager from the same scope.
 */
package com.obtarix.android.manager.screens.settings.comms.smartmarketing;

import com.obtarix.android.base.base.BaseObject;
import com.obtarix.android.base.base.BaseObject__MemberInjector;
import com.obtarix.android.manager.network.RequestManager;

import toothpick.MemberInjector;
import toothpick.Scope;

public final class SmartMarketingView__MemberInjector implements MemberInjector<SmartMarketingView> {
  private MemberInjector<BaseObject> superMemberInjector = new BaseObject__MemberInjector();

  @Override public void inject(SmartMarketingView target, Scope scope) {
    // Runs the base injector before the subclass setter so BaseObject's dependencies are filled
    // too.
    this.superMemberInjector.inject(target, scope);
    target.setRequestManager(scope.getInstance(RequestManager.class));
  }
}

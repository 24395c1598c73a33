/*
 * Toothpick member injector that sets this view logic's RequestManager after the BaseObject
 * fields.
 */
package com.obtarix.android.manager.viewlogic.settings;

import com.obtarix.android.base.base.BaseObject;
import com.obtarix.android.base.base.BaseObject__MemberInjector;

import toothpick.MemberInjector;
import toothpick.Scope;

public final class MultiSvcApptsSettingsViewLogic__MemberInjector implements MemberInjector<MultiSvcApptsSettingsViewLogic> {
  private MemberInjector<BaseObject> superMemberInjector = new BaseObject__MemberInjector();

  @Override public void inject(MultiSvcApptsSettingsViewLogic target, Scope scope) {
    // BaseObject's fields are injected first, so the base dependencies exist before this class's
    // own.
    this.superMemberInjector.inject(target, scope);
    // Takes the RequestManager bound in the given scope.
    target.requestManager = (com.obtarix.android.manager.network.RequestManager) scope.getInstance(com.obtarix.android.manager.network.RequestManager.class);
  }
}

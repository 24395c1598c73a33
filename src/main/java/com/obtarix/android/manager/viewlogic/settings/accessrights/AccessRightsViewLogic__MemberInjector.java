/*
 * Fills the injected fields of the access rights logic. The inherited members go first, through
 * BaseObject's injector, and then the request manager. Both are looked up in the scope that is
 * passed in.
 */
package com.obtarix.android.manager.viewlogic.settings.accessrights;

import com.obtarix.android.base.base.BaseObject;
import com.obtarix.android.base.base.BaseObject__MemberInjector;
import com.obtarix.android.manager.network.RequestManager;

import toothpick.MemberInjector;
import toothpick.Scope;

public final class AccessRightsViewLogic__MemberInjector implements MemberInjector<AccessRightsViewLogic> {
  private MemberInjector<BaseObject> superMemberInjector = new BaseObject__MemberInjector();

  @Override public void inject(AccessRightsViewLogic target, Scope scope) {
    this.superMemberInjector.inject(target, scope);
    target.requestManager = scope.getInstance(RequestManager.class);
  }
}

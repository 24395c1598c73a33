/*
 * Supplies a ResourceProfileView with a RequestManager and a ManagerDialogs looked up in the given
 * Toothpick scope, after the BaseObject injector has filled the inherited members from that same
 * scope.
 */
package com.obtarix.android.manager.views.settings.resources;

import com.obtarix.android.base.base.BaseObject;
import com.obtarix.android.base.base.BaseObject__MemberInjector;
import com.obtarix.android.manager.helpers.ManagerDialogs;
import com.obtarix.android.manager.network.RequestManager;

import toothpick.MemberInjector;
import toothpick.Scope;

public final class ResourceProfileView__MemberInjector implements MemberInjector<ResourceProfileView> {
  private MemberInjector<BaseObject> superMemberInjector = new BaseObject__MemberInjector();

  @Override public void inject(ResourceProfileView target, Scope scope) {
    // Base-class members are injected before the subclass setters.
    this.superMemberInjector.inject(target, scope);
    target.setRequestManager(scope.getInstance(RequestManager.class));
    target.setManagerDialogs(scope.getInstance(ManagerDialogs.class));
  }
}

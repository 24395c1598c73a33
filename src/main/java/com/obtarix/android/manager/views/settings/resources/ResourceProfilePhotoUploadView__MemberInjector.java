/*
 * Supplies a ResourceProfilePhotoUploadView with its dependencies from a Toothpick scope, fetching
 * a RequestManager and a ManagerDialogs and passing each to the view's setter.
 */
package com.obtarix.android.manager.views.settings.resources;

import com.obtarix.android.base.base.BaseObject;
import com.obtarix.android.base.base.BaseObject__MemberInjector;
import com.obtarix.android.manager.helpers.ManagerDialogs;
import com.obtarix.android.manager.network.RequestManager;

import toothpick.MemberInjector;
import toothpick.Scope;

public final class ResourceProfilePhotoUploadView__MemberInjector implements MemberInjector<ResourceProfilePhotoUploadView> {
  private MemberInjector<BaseObject> superMemberInjector = new BaseObject__MemberInjector();

  @Override public void inject(ResourceProfilePhotoUploadView target, Scope scope) {
    // Inherited BaseObject members are filled first, from the same scope, before the subclass
    // setters run.
    this.superMemberInjector.inject(target, scope);
    target.setRequestManager(scope.getInstance(RequestManager.class));
    target.setManagerDialogs(scope.getInstance(ManagerDialogs.class));
  }
}

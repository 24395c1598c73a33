/*
 * Toothpick member injector for ResourceListView: it fills the BaseObject fields through that
 * class's injector, then looks up the list adapter in the given scope.
 */
package com.obtarix.android.manager.views.settings.resources;

import com.obtarix.android.base.base.BaseObject;
import com.obtarix.android.base.base.BaseObject__MemberInjector;

import toothpick.MemberInjector;
import toothpick.Scope;

public final class ResourceListView__MemberInjector implements MemberInjector<ResourceListView> {
  private MemberInjector<BaseObject> superMemberInjector = new BaseObject__MemberInjector();

  @Override public void inject(ResourceListView target, Scope scope) {
    // Superclass fields are filled first, then the single field declared on ResourceListView.
    this.superMemberInjector.inject(target, scope);
    target.resourceListAdapter = (com.obtarix.android.manager.views.settings.resources.ResourceListAdapter) scope.getInstance(com.obtarix.android.manager.views.settings.resources.ResourceListAdapter.class);
  }
}

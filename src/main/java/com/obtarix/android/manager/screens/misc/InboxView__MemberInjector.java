/*
 * Fills an InboxView's injected fields from a Toothpick scope. BaseObject's injector handles the
 * inherited fields first, then InboxService and InboxPinnedHeaderAdapter are looked up in the same
 * scope.
 */
package com.obtarix.android.manager.screens.misc;

import com.obtarix.android.base.base.BaseObject;
import com.obtarix.android.base.base.BaseObject__MemberInjector;
import com.obtarix.android.manager.adapters.InboxPinnedHeaderAdapter;
import com.obtarix.android.manager.services.InboxService;

import toothpick.MemberInjector;
import toothpick.Scope;

public final class InboxView__MemberInjector implements MemberInjector<InboxView> {
  private MemberInjector<BaseObject> superMemberInjector = new BaseObject__MemberInjector();

  @Override
  public void inject(InboxView target, Scope scope) {
    // Inherited fields are set before InboxView's own, so the superclass dependencies are already
    // in place when the subclass fields are assigned.
    this.superMemberInjector.inject(target, scope);
    target.inboxService = scope.getInstance(InboxService.class);
    target.adapter = scope.getInstance(InboxPinnedHeaderAdapter.class);
  }
}

/*
 * Injects a ClosedAwayDatesListView in two steps. The BaseObject injector first fills the
 * inherited fields. Then listAdapter is resolved from the same scope and assigned.
 */
package com.obtarix.android.manager.views.settings.closedawaydates;

import com.obtarix.android.base.base.BaseObject;
import com.obtarix.android.base.base.BaseObject__MemberInjector;

import toothpick.MemberInjector;
import toothpick.Scope;

public final class ClosedAwayDatesListView__MemberInjector implements MemberInjector<ClosedAwayDatesListView> {
  private MemberInjector<BaseObject> superMemberInjector = new BaseObject__MemberInjector();

  @Override
  public void inject(ClosedAwayDatesListView target, Scope scope) {
    this.superMemberInjector.inject(target, scope);
    target.listAdapter = scope.getInstance(com.obtarix.android.manager.views.settings.closedawaydates.ClosedAwayDatesListAdapter.class);
  }

}

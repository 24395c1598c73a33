/*
 * Injects a ClosedDatesDayView in two steps. The BaseObject injector first fills the inherited
 * fields. Then requestManager is resolved from the same scope and assigned to the view.
 */
package com.obtarix.android.manager.views.settings.closedawaydates;

import com.obtarix.android.base.base.BaseObject;
import com.obtarix.android.base.base.BaseObject__MemberInjector;
import com.obtarix.android.manager.network.RequestManager;

import toothpick.MemberInjector;
import toothpick.Scope;

public final class ClosedDatesDayView__MemberInjector implements MemberInjector<ClosedDatesDayView> {
  private MemberInjector<BaseObject> superMemberInjector = new BaseObject__MemberInjector();

  @Override
  public void inject(ClosedDatesDayView target, Scope scope) {
    this.superMemberInjector.inject(target, scope);
    target.requestManager = scope.getInstance(RequestManager.class);
  }

}

/*
 * Injects the controller's fields from a Toothpick scope in two steps. The BaseObject injector
 * first fills the fields inherited from that base type. Then StatesUtil and RequestManager are
 * looked up for this class's own fields, using the same scope for both steps.
 */
package com.obtarix.android.manager.screens.settings.pos.discounts;

import com.obtarix.android.base.base.BaseObject;
import com.obtarix.android.base.base.BaseObject__MemberInjector;
import com.obtarix.android.manager.network.RequestManager;
import com.obtarix.android.manager.util.StatesUtil;

import toothpick.MemberInjector;
import toothpick.Scope;

public final class PosDiscountsListView__MemberInjector implements MemberInjector<PosDiscountsListView> {
  private MemberInjector<BaseObject> superMemberInjector = new BaseObject__MemberInjector();

  @Override public void inject(PosDiscountsListView target, Scope scope) {
    this.superMemberInjector.inject(target, scope);
    target.statesUtil = scope.getInstance(StatesUtil.class);
    target.requestManager = scope.getInstance(RequestManager.class);
  }
}

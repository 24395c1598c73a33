/*
 * Injects a PosProductView by first running the BaseObject injector for inherited members, then
 * assigning managerDialogs and productService directly to its protected fields from the same
 * scope.
 */
package com.obtarix.android.manager.screens.settings.pos.products;

import com.obtarix.android.base.base.BaseObject;
import com.obtarix.android.base.base.BaseObject__MemberInjector;
import com.obtarix.android.manager.helpers.ManagerDialogs;
import com.obtarix.android.manager.services.ProductService;

import toothpick.MemberInjector;
import toothpick.Scope;

public final class PosProductView__MemberInjector implements MemberInjector<PosProductView> {
  private MemberInjector<BaseObject> superMemberInjector = new BaseObject__MemberInjector();

  @Override public void inject(PosProductView target, Scope scope) {
    // The base class's members are filled before the view's own fields.
    this.superMemberInjector.inject(target, scope);
    target.managerDialogs = scope.getInstance(ManagerDialogs.class);
    target.productService = scope.getInstance(ProductService.class);
  }
}

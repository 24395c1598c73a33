/*
 * Injects a PosProductsListView by running the BaseObject injector for inherited members and then
 * assigning productService from the same scope.
 */
package com.obtarix.android.manager.screens.settings.pos.products;

import com.obtarix.android.base.base.BaseObject;
import com.obtarix.android.base.base.BaseObject__MemberInjector;
import com.obtarix.android.manager.services.ProductService;

import toothpick.MemberInjector;
import toothpick.Scope;

public final class PosProductsListView__MemberInjector implements MemberInjector<PosProductsListView> {
  private MemberInjector<BaseObject> superMemberInjector = new BaseObject__MemberInjector();

  @Override public void inject(PosProductsListView target, Scope scope) {
    // Base members are injected before the view's own field.
    this.superMemberInjector.inject(target, scope);
    target.productService = scope.getInstance(ProductService.class);
  }
}

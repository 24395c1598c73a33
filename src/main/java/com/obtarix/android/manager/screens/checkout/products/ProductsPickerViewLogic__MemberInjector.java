/*
 * Fills ProductsPickerViewLogic's injected fields from a Toothpick scope. The BaseObject injector
 * runs first, so inherited fields are set before productService and checkoutDetailsFactory are
 * looked up in the same scope.
 */
package com.obtarix.android.manager.screens.checkout.products;

import toothpick.MemberInjector;
import toothpick.Scope;

public final class ProductsPickerViewLogic__MemberInjector implements MemberInjector<ProductsPickerViewLogic> {
  private MemberInjector<com.obtarix.android.base.base.BaseObject> superMemberInjector = new com.obtarix.android.base.base.BaseObject__MemberInjector();

  @Override
  public void inject(ProductsPickerViewLogic target, Scope scope) {
    this.superMemberInjector.inject(target, scope);
    target.productService = (com.obtarix.android.manager.services.ProductService) scope.getInstance(com.obtarix.android.manager.services.ProductService.class);
    target.checkoutDetailsFactory = (com.obtarix.android.manager.screens.checkout.helpers.CheckoutDetailsFactory) scope.getInstance(com.obtarix.android.manager.screens.checkout.helpers.CheckoutDetailsFactory.class);
  }
}

/*
 * Builds ProductsPickerViewLogic for Toothpick. It asks the given scope for a Bundle to pass to
 * the constructor, then fills the injected fields through ProductsPickerViewLogic__MemberInjector.
 * Every flag reports no scope, singleton or releasable annotation, and createInstance makes a new
 * instance on each call, in the caller's scope.
 */
package com.obtarix.android.manager.screens.checkout.products;

import toothpick.Factory;
import toothpick.MemberInjector;
import toothpick.Scope;

public final class ProductsPickerViewLogic__Factory implements Factory<ProductsPickerViewLogic> {
  private MemberInjector<ProductsPickerViewLogic> memberInjector = new com.obtarix.android.manager.screens.checkout.products.ProductsPickerViewLogic__MemberInjector();

  @Override
  public ProductsPickerViewLogic createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    ProductsPickerViewLogic productsPickerViewLogic = new ProductsPickerViewLogic((android.os.Bundle) targetScope.getInstance(android.os.Bundle.class));
    memberInjector.inject(productsPickerViewLogic, targetScope);
    return productsPickerViewLogic;
  }

  @Override
  public Scope getTargetScope(Scope scope) {
    return scope;
  }

  @Override
  public boolean hasScopeAnnotation() {
    return false;
  }

  @Override
  public boolean hasSingletonAnnotation() {
    return false;
  }

  @Override
  public boolean hasProvidesSingletonAnnotation() {
    return false;
  }

  @Override
  public boolean hasProvidesReleasableAnnotation() {
    return false;
  }

  @Override
  public boolean hasReleasableAnnotation() {
    return false;
  }

}

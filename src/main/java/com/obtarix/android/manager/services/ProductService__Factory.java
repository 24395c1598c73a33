/*
 * Builds ProductService objects for the Toothpick injector. createInstance calls the no-argument
 * constructor and then fills the @Inject fields through ProductService__MemberInjector. The flag
 * methods report a scoped singleton with no provides or releasable annotations.
 */
package com.obtarix.android.manager.services;

import toothpick.Factory;
import toothpick.MemberInjector;
import toothpick.Scope;

@SuppressWarnings("unchecked")
public final class ProductService__Factory implements Factory<ProductService> {
  private MemberInjector<ProductService> memberInjector = new ProductService__MemberInjector();

  @Override public ProductService createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    ProductService productService = new ProductService();
    memberInjector.inject(productService, targetScope);
    return productService;
  }

  /**
   * The caller's scope is ignored in favour of its root, so the dependencies come from the root
   * scope.
   */
  @Override public Scope getTargetScope(Scope scope) {
    return scope.getRootScope();
  }

  @Override public boolean hasProvidesSingletonAnnotation() {
    return false;
  }

  @Override public boolean hasProvidesReleasableAnnotation() {
    return false;
  }

  @Override public boolean hasScopeAnnotation() {
    return true;
  }

  @Override public boolean hasSingletonAnnotation() {
    return true;
  }

  @Override public boolean hasReleasableAnnotation() {
    return false;
  }
}

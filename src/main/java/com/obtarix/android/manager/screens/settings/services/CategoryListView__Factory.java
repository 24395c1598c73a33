/*
 * Produces CategoryListView screens for a Toothpick scope by calling the no-argument constructor
 * and then running CategoryListView__MemberInjector on the result with that scope.
 */
package com.obtarix.android.manager.screens.settings.services;

import toothpick.Factory;
import toothpick.MemberInjector;
import toothpick.Scope;

@SuppressWarnings("unchecked")
public final class CategoryListView__Factory implements Factory<com.obtarix.android.manager.screens.settings.services.CategoryListView> {
  private MemberInjector<com.obtarix.android.manager.screens.settings.services.CategoryListView> memberInjector = new com.obtarix.android.manager.screens.settings.services.CategoryListView__MemberInjector();

  @Override
  public CategoryListView createInstance(Scope scope) {
    scope = getTargetScope(scope);
    // That constructor passes a null bundle on to the bundle constructor.
    com.obtarix.android.manager.screens.settings.services.CategoryListView categoryListView = new com.obtarix.android.manager.screens.settings.services.CategoryListView(); // default constructor
    // Sets the requestManager and orgInfoDb fields from the scope.
    memberInjector.inject(categoryListView, scope);
    return categoryListView;
  }

  @Override
  public boolean hasScopeAnnotation() {
    // No scope or singleton flag is set, so every request creates a separate instance.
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
  public boolean hasSingletonAnnotation() {
    return false;
  }

  @Override
  public boolean hasReleasableAnnotation() {
    return false;
  }

  @Override
  public Scope getTargetScope(Scope scope) {
    return scope;
  }
}

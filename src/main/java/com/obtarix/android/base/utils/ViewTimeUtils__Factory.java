/*
 * Builds ViewTimeUtils for the toothpick injector. createInstance calls the no-argument
 * constructor and getTargetScope places the instance in the root scope. The flag methods report
 * only the scope and singleton annotations, which matches the class's @Singleton.
 */
package com.obtarix.android.base.utils;

import toothpick.Factory;
import toothpick.Scope;

public final class ViewTimeUtils__Factory implements Factory<ViewTimeUtils> {
  @Override
  public ViewTimeUtils createInstance(Scope scope) {
    return new ViewTimeUtils();
  }

  @Override
  public Scope getTargetScope(Scope scope) {
    return scope.getRootScope();
  }

  @Override
  public boolean hasProvidesReleasableAnnotation() {
    return false;
  }

  @Override
  public boolean hasProvidesSingletonAnnotation() {
    return false;
  }

  @Override
  public boolean hasReleasableAnnotation() {
    return false;
  }

  @Override
  public boolean hasScopeAnnotation() {
    return true;
  }

  @Override
  public boolean hasSingletonAnnotation() {
    return true;
  }
}

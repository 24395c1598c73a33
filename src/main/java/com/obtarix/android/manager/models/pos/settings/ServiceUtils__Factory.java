/*
 * Toothpick factory for ServiceUtils. It builds the object with the no-argument constructor and
 * reports the scope and singleton flags that Toothpick reads to bind one instance.
 */
package com.obtarix.android.manager.models.pos.settings;

import toothpick.Factory;
import toothpick.Scope;

public final class ServiceUtils__Factory implements Factory<ServiceUtils> {

  @Override
  public ServiceUtils createInstance(Scope scope) {
    return new ServiceUtils();
  }
  @Override
  public Scope getTargetScope(Scope scope) {
    // Targets the root scope whatever scope asked, so every child scope shares the single
    // instance.
    return scope.getRootScope();
  }
  @Override
  public boolean hasProvidesSingletonAnnotation() {
    return false;
  }
  @Override
  public boolean hasScopeAnnotation() {
    return true;
  }
  @Override
  public boolean hasProvidesReleasableAnnotation() {
    return false;
  }
  @Override
  public boolean hasSingletonAnnotation() {
    return true;
  }
  @Override
  public boolean hasReleasableAnnotation() {
    return false;
  }
}

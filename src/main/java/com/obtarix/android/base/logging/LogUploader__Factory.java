/*
 * Creates LogUploader for the Toothpick container by calling its constructor directly, with no
 * member injector, since the class declares no @Inject fields. The flags report a scope and
 * singleton annotation, and getTargetScope returns the root scope.
 */
package com.obtarix.android.base.logging;

import toothpick.Factory;
import toothpick.Scope;

/**
 * The factory in charge of creating an instance of LogUploader and inject its dependencies.
 */
public final class LogUploader__Factory implements Factory<LogUploader> {

  @Override
  public LogUploader createInstance(Scope scope) {
    return new LogUploader();
  }

  @Override
  public boolean hasScopeAnnotation() {
    return true;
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
    return true;
  }

  @Override
  public boolean hasReleasableAnnotation() {
    return false;
  }

  @Override
  public Scope getTargetScope(Scope scope) {
    return scope.getRootScope();
  }
}

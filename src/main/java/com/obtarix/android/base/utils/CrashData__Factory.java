/*
 * Toothpick factory for CrashData. It builds the object with no member injection, because
 * CrashData has no injected fields, and binds it in the root scope as a scoped singleton.
 */
package com.obtarix.android.base.utils;

import toothpick.Factory;
import toothpick.Scope;

public final class CrashData__Factory implements Factory<CrashData> {
  @SuppressWarnings("unchecked")
  @Override public CrashData createInstance(Scope scope) {
    CrashData crashData = new CrashData();
    return crashData;
  }

  @Override
  public Scope getTargetScope(Scope scope) {
    // Placing the instance in the root scope lets every child scope share it.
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

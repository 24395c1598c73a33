/*
 * Builds PaymentSettingsDb instances for the Toothpick injector. createInstance calls the
 * no-argument constructor and injects members against the root scope. The flag methods report a
 * scope and singleton annotation and no releasable one.
 */
package com.obtarix.android.manager.database;

import com.obtarix.android.manager.database.base.FileDb;
import com.obtarix.android.manager.database.base.FileDb__MemberInjector;

import toothpick.Factory;
import toothpick.MemberInjector;
import toothpick.Scope;

public final class PaymentSettingsDb__Factory implements Factory<PaymentSettingsDb> {
  /**
   * This injector is typed to FileDb, so only the fields FileDb declares are injected here; no
   * member injector specific to PaymentSettingsDb takes part.
   */
  private MemberInjector<FileDb> memberInjector = new FileDb__MemberInjector();

  @Override
  @SuppressWarnings("unchecked")
  public PaymentSettingsDb createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    PaymentSettingsDb paymentSettingsDb = new PaymentSettingsDb();
    memberInjector.inject(paymentSettingsDb, targetScope);
    return paymentSettingsDb;
  }

  @Override
  @SuppressWarnings("unchecked")
  public Scope getTargetScope(Scope scope) {
    // Always returns the root scope, whatever scope is passed in.
    return scope.getRootScope();
  }

  @Override
  @SuppressWarnings("unchecked")
  public boolean hasProvidesReleasableAnnotation() {
    return false;
  }

  @Override
  @SuppressWarnings("unchecked")
  public boolean hasProvidesSingletonAnnotation() {
    return false;
  }

  @Override
  @SuppressWarnings("unchecked")
  public boolean hasReleasableAnnotation() {
    return false;
  }

  @Override
  @SuppressWarnings("unchecked")
  public boolean hasScopeAnnotation() {
    return true;
  }

  @Override
  @SuppressWarnings("unchecked")
  public boolean hasSingletonAnnotation() {
    return true;
  }
}

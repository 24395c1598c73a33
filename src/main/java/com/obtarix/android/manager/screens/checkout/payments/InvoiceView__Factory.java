/*
 * Builds InvoiceView objects for Toothpick. createInstance calls the no-argument constructor,
 * which passes null args, and then has InvoiceView__MemberInjector fill the injected fields from
 * the scope. All annotation queries return false and getTargetScope returns the scope unchanged,
 * so each call produces a new object injected from the caller's scope.
 */
package com.obtarix.android.manager.screens.checkout.payments;

import toothpick.Factory;
import toothpick.MemberInjector;
import toothpick.Scope;

public final class InvoiceView__Factory implements Factory<InvoiceView> {
  private MemberInjector<InvoiceView> memberInjector = new InvoiceView__MemberInjector();

  @Override
  public InvoiceView createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    InvoiceView invoiceView = new InvoiceView();
    memberInjector.inject(invoiceView, targetScope);
    return invoiceView;
  }

  @Override
  public boolean hasReleasableAnnotation() {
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
  public boolean hasScopeAnnotation() {
    return false;
  }

  @Override
  public Scope getTargetScope(Scope scope) {
    return scope;
  }
}

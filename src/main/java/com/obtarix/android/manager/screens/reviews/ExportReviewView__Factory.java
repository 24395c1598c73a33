/*
 * Builds ExportReviewView objects for Toothpick. createInstance calls the no-argument constructor
 * and then hands the new object to ExportReviewView__MemberInjector with the unchanged scope. Each
 * annotation query returns false, so no scoping, singleton or releasable behaviour applies.
 */
package com.obtarix.android.manager.screens.reviews;

import toothpick.Factory;
import toothpick.MemberInjector;
import toothpick.Scope;

@SuppressWarnings("all")
public final class ExportReviewView__Factory implements Factory<ExportReviewView> {

  private MemberInjector<ExportReviewView> memberInjector = new ExportReviewView__MemberInjector();

  @Override public ExportReviewView createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    ExportReviewView exportReviewView = new ExportReviewView();
    // Injection comes after construction, so the ExportReviewView constructor sees none of the
    // injected dependencies.
    memberInjector.inject(exportReviewView, targetScope);
    return exportReviewView;
  }

  @Override public Scope getTargetScope(Scope scope) {
    return scope;
  }

  @Override public boolean hasReleasableAnnotation() {
    return false;
  }

  @Override public boolean hasScopeAnnotation() {
    return false;
  }

  @Override public boolean hasSingletonAnnotation() {
    return false;
  }

  @Override public boolean hasProvidesReleasableAnnotation() {
    return false;
  }

  @Override public boolean hasProvidesSingletonAnnotation() {
    return false;
  }
}

/*
 * Creates EditNoteView instances for Toothpick: createInstance calls the no-argument constructor,
 * which passes null arguments, then injects the inherited fields and UserDb, ManagerDialogs and
 * CustomerService from the given scope. All five flag methods return false, so nothing marks the
 * class as scoped, singleton or releasable.
 */
package com.obtarix.android.manager.screens.customer;

import toothpick.Factory;
import toothpick.MemberInjector;
import toothpick.Scope;

public final class EditNoteView__Factory implements Factory<EditNoteView> {

  private MemberInjector<EditNoteView> memberInjector = new EditNoteView__MemberInjector();

  @Override
  public EditNoteView createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    EditNoteView editNoteView = new EditNoteView();
    memberInjector.inject(editNoteView, targetScope);
    return editNoteView;
  }

  @Override
  public Scope getTargetScope(Scope scope) {
    return scope;
  }

  @Override
  public boolean hasReleasableAnnotation() {
    return false;
  }

  @Override
  public boolean hasProvidesReleasableAnnotation() {
    return false;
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

}

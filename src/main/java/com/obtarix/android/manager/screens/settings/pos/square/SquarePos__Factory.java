/*
 * Creates SquarePos objects for the Toothpick container. createInstance swaps the requested scope
 * for its root, builds the object with the no-argument constructor, then passes it to
 * SquarePos__MemberInjector so its dependencies come from that root scope. The flag methods report
 * the annotations the class carries.
 */
package com.obtarix.android.manager.screens.settings.pos.square;

import toothpick.Factory;
import toothpick.MemberInjector;
import toothpick.Scope;

public final class SquarePos__Factory implements Factory<SquarePos> {
  private MemberInjector<SquarePos> memberInjector = new SquarePos__MemberInjector();

  @Override public SquarePos createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    SquarePos squarePos = new SquarePos();
    memberInjector.inject(squarePos, targetScope);
    return squarePos;
  }

  @Override public Scope getTargetScope(Scope scope) {
    // Any scope passed in resolves to its root, so lookups for SquarePos run against the root
    // scope.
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

  @Override public boolean hasReleasableAnnotation() {
    return false;
  }

  /**
   * True together with hasScopeAnnotation, unlike the view factory in this package set, whose
   * flags are all false.
   */
  @Override public boolean hasSingletonAnnotation() {
    return true;
  }
}

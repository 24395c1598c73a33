/*
 * Creates InboxPinnedHeaderAdapter instances for toothpick. createInstance calls the constructor
 * and then sets the injected fields through the member injector in the requesting scope.
 * getTargetScope returns that scope and every annotation flag returns false, so the adapter is
 * bound without scope, singleton or releasable handling.
 */
package com.obtarix.android.manager.adapters;

import toothpick.Factory;
import toothpick.MemberInjector;
import toothpick.Scope;

public final class InboxPinnedHeaderAdapter__Factory implements Factory<InboxPinnedHeaderAdapter> {

  private MemberInjector<InboxPinnedHeaderAdapter> memberInjector =
      new InboxPinnedHeaderAdapter__MemberInjector();

  @Override
  public InboxPinnedHeaderAdapter createInstance(Scope scope) {
    Scope targetScope = this.getTargetScope(scope);
    InboxPinnedHeaderAdapter inboxPinnedHeaderAdapter = new InboxPinnedHeaderAdapter();
    // Injection happens before the instance is returned, so callers never see null injected
    // fields.
    this.memberInjector.inject(inboxPinnedHeaderAdapter, targetScope);
    return inboxPinnedHeaderAdapter;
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
  public Scope getTargetScope(Scope scope) {
    return scope;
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
  public boolean hasReleasableAnnotation() {
    return false;
  }
}

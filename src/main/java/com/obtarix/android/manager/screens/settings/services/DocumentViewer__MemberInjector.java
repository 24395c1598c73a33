/*
 * Fills a DocumentViewer from a Toothpick scope. Inherited members go through the BaseObject
 * injector first, then the scope's ManagerDialogs goes to setManagerDialogs.
 */
package com.obtarix.android.manager.screens.settings.services;

import toothpick.MemberInjector;
import toothpick.Scope;

@SuppressWarnings("unchecked")
public final class DocumentViewer__MemberInjector implements MemberInjector<com.obtarix.android.manager.screens.settings.services.DocumentViewer> {
  private MemberInjector superMemberInjector = new com.obtarix.android.base.base.BaseObject__MemberInjector();

  @Override
  public void inject(DocumentViewer target, Scope scope) {
    // Inherited members are set before the viewer's own setter is called.
    this.superMemberInjector.inject(target, scope);
    target.setManagerDialogs((com.obtarix.android.manager.helpers.ManagerDialogs) scope.getInstance(com.obtarix.android.manager.helpers.ManagerDialogs.class));
  }
}

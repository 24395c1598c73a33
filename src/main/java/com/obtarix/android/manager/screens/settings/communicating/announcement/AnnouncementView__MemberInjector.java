/*
 * Injects an AnnouncementView in two stages. First the BaseObject injector sets the inherited
 * members. Then the JodaTimeUtils, RequestManager and ManagerDialogs are each looked up in the
 * scope and passed to their setters.
 */
package com.obtarix.android.manager.screens.settings.communicating.announcement;

import com.obtarix.android.base.base.BaseObject;
import com.obtarix.android.base.base.BaseObject__MemberInjector;
import com.obtarix.android.base.utils.JodaTimeUtils;
import com.obtarix.android.manager.helpers.ManagerDialogs;
import com.obtarix.android.manager.network.RequestManager;

import toothpick.MemberInjector;
import toothpick.Scope;

public final class AnnouncementView__MemberInjector implements MemberInjector<AnnouncementView> {
  private MemberInjector<BaseObject> superMemberInjector = new BaseObject__MemberInjector();

  @Override public void inject(AnnouncementView target, Scope scope) {
    // The parent members go in first, so the base part of the object is ready before any of the
    // three setters is called.
    superMemberInjector.inject(target, scope);
    target.setJodaTimeUtils(scope.getInstance(JodaTimeUtils.class));
    target.setRequestManager(scope.getInstance(RequestManager.class));
    target.setManagerDialog(scope.getInstance(ManagerDialogs.class));
  }
}

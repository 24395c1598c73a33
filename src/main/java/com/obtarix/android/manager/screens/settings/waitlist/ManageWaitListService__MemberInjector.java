/*
 * Sets ManageWaitListService's two dependencies, the request manager and the Rx helper, through
 * its setters. Unlike the view injectors, it runs no superclass injector first.
 */
package com.obtarix.android.manager.screens.settings.waitlist;

import com.obtarix.android.base.network.RxHelper;
import com.obtarix.android.manager.network.RequestManager;

import toothpick.MemberInjector;
import toothpick.Scope;

/** Member injector for ManageWaitListService. */
@SuppressWarnings("all")
public final class ManageWaitListService__MemberInjector
    implements MemberInjector<ManageWaitListService> {
  @Override public void inject(ManageWaitListService target, Scope scope) {
    target.setRequestManager(scope.getInstance(RequestManager.class));
    target.setRxHelper(scope.getInstance(RxHelper.class));
  }
}

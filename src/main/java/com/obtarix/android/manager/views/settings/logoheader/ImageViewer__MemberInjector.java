/*
 * Gives an ImageViewer an ActivityHelper, a RequestManager and an RxHelper from a Toothpick scope,
 * with one setter call each.
 */
package com.obtarix.android.manager.views.settings.logoheader;

import com.obtarix.android.base.network.RxHelper;
import com.obtarix.android.base.utils.ActivityHelper;
import com.obtarix.android.manager.network.RequestManager;

import toothpick.MemberInjector;
import toothpick.Scope;

/** Members injector for {@link com.obtarix.android.manager.views.settings.logoheader.ImageViewer}. */
public final class ImageViewer__MemberInjector implements MemberInjector<com.obtarix.android.manager.views.settings.logoheader.ImageViewer> {

  /**
   * No parent injector runs here, so these three setters are the only members set, and the scope
   * must be able to supply all three types.
   */
  @Override
  public void inject(com.obtarix.android.manager.views.settings.logoheader.ImageViewer target, Scope scope) {
    target.setActivityHelper(scope.getInstance(ActivityHelper.class));
    target.setRequestManager(scope.getInstance(RequestManager.class));
    target.setRxHelper(scope.getInstance(RxHelper.class));
  }
}

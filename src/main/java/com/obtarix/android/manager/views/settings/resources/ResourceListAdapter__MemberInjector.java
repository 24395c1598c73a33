/*
 * Injects a ResourceListAdapter from a Toothpick scope by writing a BaseUtils and an
 * ActivityHelper straight into its protected fields.
 */
package com.obtarix.android.manager.views.settings.resources;

import com.obtarix.android.base.utils.ActivityHelper;
import com.obtarix.android.base.utils.BaseUtils;

import toothpick.MemberInjector;
import toothpick.Scope;

/** Members injector for {@link com.obtarix.android.manager.views.settings.resources.ResourceListAdapter}. */
public final class ResourceListAdapter__MemberInjector implements MemberInjector<com.obtarix.android.manager.views.settings.resources.ResourceListAdapter> {

  /**
   * There is no parent injector to run first, so these two fields are the only members set.
   */
  @Override
  public void inject(com.obtarix.android.manager.views.settings.resources.ResourceListAdapter target, Scope scope) {
    target.baseUtils = scope.getInstance(BaseUtils.class);
    target.activityHelper = scope.getInstance(ActivityHelper.class);
  }
}

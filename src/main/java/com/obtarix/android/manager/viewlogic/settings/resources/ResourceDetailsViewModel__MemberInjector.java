/*
 * Sets a ResourceDetailsViewModel's appHelper to the AppHelper bound in the given Toothpick scope.
 */
package com.obtarix.android.manager.viewlogic.settings.resources;

import toothpick.MemberInjector;
import toothpick.Scope;

public final class ResourceDetailsViewModel__MemberInjector implements MemberInjector<ResourceDetailsViewModel> {
  @Override public void inject(ResourceDetailsViewModel target, Scope scope) {
    target.appHelper = scope.getInstance(com.obtarix.android.base.utils.AppHelper.class);
  }
}

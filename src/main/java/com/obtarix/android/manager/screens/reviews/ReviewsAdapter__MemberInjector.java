/*
 * Sets the two injected fields of ReviewsAdapter straight from a Toothpick scope. No base injector
 * runs here, and the direct writes need both fields to stay non-private.
 */
package com.obtarix.android.manager.screens.reviews;

import com.obtarix.android.base.utils.BaseUtils;
import com.obtarix.android.base.utils.CrashData;

import toothpick.MemberInjector;
import toothpick.Scope;

@SuppressWarnings("all")
public final class ReviewsAdapter__MemberInjector implements MemberInjector<ReviewsAdapter> {
  @Override public void inject(ReviewsAdapter target, Scope scope) {
    target.baseUtils = scope.getInstance(BaseUtils.class);
    target.crashData = scope.getInstance(CrashData.class);
  }
}

/*
 * Sets a DurationDetails' timeUtils to the TimeUtils instance that the given Toothpick scope
 * provides.
 */
package com.obtarix.android.manager.viewstates.duration;

import com.obtarix.android.base.utils.TimeUtils;

import toothpick.MemberInjector;
import toothpick.Scope;

public final class DurationDetails__MemberInjector implements MemberInjector<DurationDetails> {

  @Override
  public void inject(DurationDetails target, Scope scope)  {
    target.timeUtils = scope.getInstance(TimeUtils.class);
  }

}

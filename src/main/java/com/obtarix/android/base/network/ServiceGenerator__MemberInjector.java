package com.obtarix.android.base.network;

import com.obtarix.android.base.logging.ApiAnalytics;
import com.obtarix.android.base.utils.AppHelper;
import com.obtarix.android.base.utils.CrashData;

import toothpick.MemberInjector;
import toothpick.Scope;

/**
 * Injector class used by Toothpick to inject new instances of classes with members in their
 * scope tagged with 'inject' annotations.
 * This class as well as the entire set of member injectors, should not change unless
 * the fields or the factory method (if not default) of one of the classes is changed.
 * This class is only used by Toothpick.
 * It is created and configured to create new instances of the 'ServiceGenerator' class.
 * This is done so that the reflection used to inject members in the class instances is made only once, at build time.
 */
@SuppressWarnings("unused")
public final class ServiceGenerator__MemberInjector implements MemberInjector<ServiceGenerator> {

  @Override
  public void inject(ServiceGenerator target, Scope scope) {
    target.crashData = scope.getInstance(CrashData.class);

    target.appHelper = scope.getInstance(AppHelper.class);
    target.apiAnalytics = scope.getInstance(ApiAnalytics.class);

  }


}

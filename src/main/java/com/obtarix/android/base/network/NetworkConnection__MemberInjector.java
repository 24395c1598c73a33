/*
 * Sets NetworkConnection's crashData from the scope; the factory runs this right after
 * construction, so factory-built instances have it before any call.
 */
package com.obtarix.android.base.network;

import com.obtarix.android.base.utils.CrashData;

import toothpick.MemberInjector;
import toothpick.Scope;

public final class NetworkConnection__MemberInjector
    implements MemberInjector<com.obtarix.android.base.network.NetworkConnection> {
  @Override
  public void inject(com.obtarix.android.base.network.NetworkConnection target, Scope scope) {
    target.crashData = scope.getInstance(CrashData.class);

  }
}

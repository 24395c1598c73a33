/*
 * Sets the protected baseUtils and crashData fields of a FileDb from the scope, since FileDb's
 * constructor leaves both unset.
 */
package com.obtarix.android.manager.database.base;

import com.obtarix.android.base.utils.BaseUtils;
import com.obtarix.android.base.utils.CrashData;

import toothpick.MemberInjector;
import toothpick.Scope;

public final class FileDb__MemberInjector implements MemberInjector<FileDb> {
  @Override
  public void inject(FileDb target, Scope scope) {
    target.baseUtils = scope.getInstance(BaseUtils.class);
    target.crashData = scope.getInstance(CrashData.class);
  }
}

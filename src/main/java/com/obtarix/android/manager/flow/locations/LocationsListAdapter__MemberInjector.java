/*
 * Sets the adapter's userDb field by asking the given Toothpick scope for a UserDb instance.
 */
package com.obtarix.android.manager.flow.locations;

import toothpick.MemberInjector;
import toothpick.Scope;

public final class LocationsListAdapter__MemberInjector implements MemberInjector<LocationsListAdapter> {
  @Override public void inject(LocationsListAdapter target, Scope scope) {

    target.userDb = scope.getInstance(com.obtarix.android.manager.database.UserDb.class);
  }
}

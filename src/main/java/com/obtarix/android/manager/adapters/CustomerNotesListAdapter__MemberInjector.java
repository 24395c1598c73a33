/*
 * Fills crashData, the adapter's only injected field, from the given scope. The adapter extends
 * BaseAdapter directly, so no base-class injector runs.
 */
package com.obtarix.android.manager.adapters;

import com.obtarix.android.base.utils.CrashData;

import toothpick.MemberInjector;
import toothpick.Scope;

public final class CustomerNotesListAdapter__MemberInjector implements MemberInjector<CustomerNotesListAdapter> {
	@Override public void inject(CustomerNotesListAdapter target, Scope scope) {
		target.crashData = scope.getInstance(CrashData.class);
	}
}

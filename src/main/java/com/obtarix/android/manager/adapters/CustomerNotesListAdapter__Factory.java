/*
 * Creates CustomerNotesListAdapter instances for toothpick. The constructor runs first, then the
 * member injector sets crashData from the requesting scope. getTargetScope returns that scope
 * unchanged and every annotation flag is false, so the adapter has no scoped or singleton binding.
 */
package com.obtarix.android.manager.adapters;

import toothpick.Factory;
import toothpick.MemberInjector;
import toothpick.Scope;

public final class CustomerNotesListAdapter__Factory implements Factory<CustomerNotesListAdapter> {
	private MemberInjector<CustomerNotesListAdapter> memberInjector = new CustomerNotesListAdapter__MemberInjector();

	@Override public CustomerNotesListAdapter createInstance(Scope scope) {
		Scope targetScope = this.getTargetScope(scope);
		CustomerNotesListAdapter customerNotesListAdapter = new CustomerNotesListAdapter();
		this.memberInjector.inject(customerNotesListAdapter, targetScope);
		return customerNotesListAdapter;
	}

	@Override public boolean hasProvidesSingletonAnnotation() {
		return false;
	}

	@Override public boolean hasProvidesReleasableAnnotation() {
		return false;
	}

	@Override public Scope getTargetScope(Scope scope) {
		return scope;
	}

	@Override public boolean hasScopeAnnotation() {
		return false;
	}

	@Override public boolean hasSingletonAnnotation() {
		return false;
	}

	@Override public boolean hasReleasableAnnotation() {
		return false;
	}
}

/*
 * Defines screen events for the state machine, each flagged as persistable or not. Only
 * persistable events carry an on/off value, and reading or setting it on any other event throws
 * UnsupportedOperationException.
 */
package com.obtarix.android.manager.viewstates.pos.statemachine;

import com.obtarix.android.manager.hsfm.StateEvent;

public enum ScreenEvent implements StateEvent {

	// Register ALL Screen Events with a: Name + persistable Y/N
	ON_SWITCH_TO_READER_MODE(false),
	ON_SWITCH_TO_MANUAL_MODE(false),

	ON_SHOW_MANUAL_CARD(false),
	ON_SHOW_MANUAL_CASH(false),
	ON_SHOW_MANUAL_GIFT(false),
	;

	/**
	 * The value is held on the enum constant, so it is shared process-wide; every listed constant
	 * is non-persistable, so for them isOn, isOff, setValue, setOn and setOff all throw.
	 */
	boolean value = false;
	boolean persist;

	ScreenEvent(boolean persist) { this.persist = persist; }
	@Override public boolean ifPersists() { return persist; }
	@Override public boolean isOn() {
		if (!persist) {  throw new UnsupportedOperationException("Event Value not used if not persistable"); }
		return value;
	}
	@Override public boolean isOff() { return !isOn(); }
	public ScreenEvent setValue(boolean value) {
		if (!persist) {  throw new UnsupportedOperationException("Event Value not used if not persistable"); }
		this.value = value;
		return this;
	}
	public ScreenEvent setOn() { return setValue(true); }
	public ScreenEvent setOff() { return setValue(false); }
	@Override public String toString() {
		String str = super.toString();
		// Adds ON or OFF only for persistable events, which keeps toString from reaching the
		// throwing isOn.
		if (persist) { str += (isOn()) ? " - ON" : " - OFF"; }
		return str;
	}
}

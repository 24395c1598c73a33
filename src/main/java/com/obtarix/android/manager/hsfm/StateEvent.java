package com.obtarix.android.manager.hsfm;

/**
 * Anything passed to fire() must implement it, because BaseState casts msg.obj to it. A
 * persistable event also carries an on/off value.
 */
public interface StateEvent {
    boolean ifPersists();

    boolean isOn();

    boolean isOff();
}

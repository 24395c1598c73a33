package com.obtarix.android.manager.hsfm;

/**
 * Marker type. Anything passed to fire() must implement it, because BaseState casts msg.obj to it.
 */
public interface StateEvent {
}

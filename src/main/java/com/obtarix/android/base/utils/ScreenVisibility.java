/*
 * A single check that DisplayHelper's dialog methods take, telling whether a screen is visible.
 */
package com.obtarix.android.base.utils;

public interface ScreenVisibility {

    boolean isScreenVisible();
}

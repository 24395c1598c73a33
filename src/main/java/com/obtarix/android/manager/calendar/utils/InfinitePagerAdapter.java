/*
 * Declares one method, getRealCount, returning an int for implementers to supply.
 */
package com.obtarix.android.manager.calendar.utils;

public interface InfinitePagerAdapter {
  int getRealCount();
}

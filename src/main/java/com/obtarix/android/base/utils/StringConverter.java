/*
 * An empty class with no members.
 */
package com.obtarix.android.base.utils;

public class StringConverter {

}

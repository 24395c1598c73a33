/*
 * Holds Bundle keys whose values are the same text as their names.
 */
package com.obtarix.android.base.utils;

public class BaseBundleParamConstants {
    public static final String BUNDLE_PARAM_REFRESH_REQUIRED = "BUNDLE_PARAM_REFRESH_REQUIRED";
}

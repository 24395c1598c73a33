package com.obtarix.android.base.utils;

import java.util.regex.Pattern;

public final class Constants {

    /**
     * The name of the application's Toothpick scope, which JavaUtils.inject injects from.
     */
    public static final String APP_SCOPE = "APP_SCOPE";

    public static final Pattern US_POSTAL_CODE_PATTERN = Pattern.compile("^\\d{5}(-\\d{4})?$");
    public static final Pattern CA_POSTAL_CODE_PATTERN =
            Pattern.compile("^[A-Za-z]\\d[A-Za-z][ -]?\\d[A-Za-z]\\d$");

    /**
     * The ordinal suffix of each number from 0 to 31: NumbersSuffixes[2] is "nd".
     */
    public static final String[] NumbersSuffixes = {
            "th", "st", "nd", "rd", "th", "th", "th", "th", "th", "th",
            "th", "th", "th", "th", "th", "th", "th", "th", "th", "th",
            "th", "st", "nd", "rd", "th", "th", "th", "th", "th", "th",
            "th", "st"};

    private Constants() {
    }
}

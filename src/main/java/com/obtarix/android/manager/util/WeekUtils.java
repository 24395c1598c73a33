/*
 * Maps weekday abbreviations to full weekday names, using two parallel resource arrays. init must
 * run before either lookup, or the arrays are still null.
 */
package com.obtarix.android.manager.util;

import android.content.Context;

import com.obtarix.android.manager.R;

public class WeekUtils {
  private static final String TAG = WeekUtils.class.getSimpleName();

  public static String[] weekDays, weekDaysAbbr;

  public static void init(Context context) {
    weekDays = context.getResources().getStringArray(R.array.week_days);
    weekDaysAbbr = context.getResources().getStringArray(R.array.week_days_abbr);
  }
  /**
   * Compares the input, ignoring case, with the first seven abbreviations and returns the full
   * name at the same index. No match returns "", while replaceWeekDaysAbbr returns the input
   * unchanged.
   */
  public static String replaceWeekDayAbbr(String weekDayAbbr) {
    for (int i=0; i<7; i++) {
      if (weekDayAbbr.equalsIgnoreCase(weekDaysAbbr[i]))
        return weekDays[i];
    }
    return "";
  }
  public static String replaceWeekDaysAbbr(String weekDaysStringAbbr) {
    for (int i=0; i<7; i++) {
      if (weekDaysStringAbbr.equalsIgnoreCase(weekDaysAbbr[i]))
        return weekDays[i];
    }
    return weekDaysStringAbbr;
  }


}

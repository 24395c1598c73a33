/*
 * Converts times of day to and from a vertical coordinate Y, and rounds and formats times for it.
 * Y counts 3600 units per hour, one per second, and is highest at the start of the day.
 * getLocalTimeFromY and getTimeInYCoord undo each other, and hoursMap labels the Y of each whole
 * hour. getTimeAt turns a pair of Y values into an EditModeTextTime, whose text prints the range
 * in 12- or 24-hour form.
 */
package com.obtarix.android.base.utils;

import android.util.Log;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import javax.inject.Singleton;

import org.joda.time.LocalDate;
import org.joda.time.LocalDateTime;
import org.joda.time.LocalTime;
import org.joda.time.Seconds;
import org.joda.time.format.DateTimeFormat;
import org.joda.time.format.DateTimeFormatter;

@Singleton
public class ViewTimeUtils {

    private static final String TAG = ViewTimeUtils.class.getSimpleName();
    /**
     * Matches the check in EditModeTextTime, where "12" selects the h:mm pattern and any other
     * value selects H:mm.
     */
    public static final String DEFAULT_TIME_FORMAT = "12";
    public static final long FACTOR = 3600; //3600secs = 1hour
    public static final long MILLIS_IN_1_HOUR = 60 * 60 * 1000; //3600000
    public static final long THOUSAND = 1000;
    /**
     * Y at 00:00 of the day is 24 * 3600 = 86400.
     */
    public static final long DAY_START_Y = 24 * FACTOR;
    /**
     * 150 seconds is half of the five-minute step that the rounding methods snap to.
     */
    private static final int period2AndHalfMins = 150;

    public enum DayRelative {SAME_DAY, NEXT_DAY, PREV_DAY};


    public static DateTimeFormatter simpleDateFormat =
            DateTimeFormat.forPattern("yyyyMMdd").withLocale(Locale.US);
    public static DateTimeFormatter simpleTimeFormat =
            DateTimeFormat.forPattern("HHmmss").withLocale(Locale.US);
    /**
     * Prints, for example, "20120510T143000L", with T and L as literal letters.
     */
    public static DateTimeFormatter simpleDateTimeFormat =
            DateTimeFormat.forPattern("yyyyMMdd'T'HHmmss'L'").withLocale(Locale.US);

    private static final String timeFormatStr = "h:mm";
    private static final String timeFormatStr24Hrs = "H:mm";
    private static DateTimeFormatter timeFormat = DateTimeFormat.forPattern(timeFormatStr).withLocale(Locale.US);
    private static DateTimeFormatter timeFormat24Hrs = DateTimeFormat.forPattern(timeFormatStr24Hrs).withLocale(Locale.US);

    private static DateTimeFormatter fmt = DateTimeFormat.forPattern("h a").withLocale(Locale.US);


    /**
     * Keys are the Y of each whole hour, 86400 - hour * 3600, so 14:00 gives 36000 and "2 PM".
     * Both 86400 and 0 are midnight, but only the start of the day gets "12 AM" and the end gets
     * an empty label.
     */
    private Map<Long, String> hoursMap = new HashMap<Long, String>() {{
        put(86400L, "12 AM");
        put(82800L, "1 AM");
        put(79200L, "2 AM");
        put(75600L, "3 AM");
        put(72000L, "4 AM");
        put(68400L, "5 AM");
        put(64800L, "6 AM");
        put(61200L, "7 AM");
        put(57600L, "8 AM");
        put(54000L, "9 AM");
        put(50400L, "10 AM");
        put(46800L, "11 AM");
        put(43200L, "12 PM");
        put(39600L, "1 PM");
        put(36000L, "2 PM");
        put(32400L, "3 PM");
        put(28800L, "4 PM");
        put(25200L, "5 PM");
        put(21600L, "6 PM");
        put(18000L, "7 PM");
        put(14400L, "8 PM");
        put(10800L, "9 PM");
        put(7200L, "10 PM");
        put(3600L, "11 PM");
        put(0L, "");
    }};

    /**
     * Returns null for any Y that is not one of the 25 keys, for example 50100 (10:05).
     */
    public String getAxisLabel(long y) {
        return hoursMap.get(y);
    }

    /**
     * True when the two times are more than 150 seconds apart in either direction. The difference
     * is taken within one day, so 23:59 and 00:01 count as 23 hours 58 minutes apart.
     */
    public boolean diffMoreThanHalfInterval(LocalTime tSlot1EndTime1, LocalTime tSlot1EndTime2) {
        Seconds s = Seconds.secondsBetween(tSlot1EndTime1, tSlot1EndTime2);
        return Math.abs(s.getSeconds()) > period2AndHalfMins;
    }

    public static LocalDateTime roundOffToNearest5Min(LocalDateTime localDateTime){

        int minOfHour = localDateTime.getMinuteOfHour();
        int mod5 = minOfHour % 5;
        // Minutes 3 and 4 past a multiple of five round up, and 0 to 2 round down: 10:13 becomes
        // 10:15 and 10:12 becomes 10:10. Seconds play no part in the choice and are then cleared,
        // so 10:12:59 also becomes 10:10:00. Rounding up from 23:58 moves to the next day's date.
        if (mod5>2){
            localDateTime = localDateTime.plusMinutes(5-mod5);
        }else{
            localDateTime = localDateTime.plusMinutes(-mod5);
        }
        localDateTime = localDateTime.withSecondOfMinute(0).withMillisOfSecond(0);
        return localDateTime;
    }

    static public LocalTime roundOffToNearest5Min(LocalTime localTime){

        int minOfHour = localTime.getMinuteOfHour();
        int mod5 = minOfHour % 5;
        // Uses the same rule as the LocalDateTime version, but LocalTime wraps at midnight, so
        // 23:58 becomes 00:00.
        if (mod5>2){
            localTime = localTime.plusMinutes(5-mod5);
        }else{
            localTime = localTime.plusMinutes(-mod5);
        }
        localTime = localTime.withSecondOfMinute(0).withMillisOfSecond(0);
        return localTime;
    }

    public static LocalTime roundOffToPreviousHalfHour(LocalTime localTime){
        int minOfHour = localTime.getMinuteOfHour();
        // Truncates rather than rounds, so 10:47:30 becomes 10:30:00.
        localTime = localTime.withMinuteOfHour(minOfHour<30?0:30);
        localTime = localTime.withSecondOfMinute(0).withMillisOfSecond(0);
        return localTime;
    }

    public static String getLocalDateFormatted(LocalDate localDate) {
        return simpleDateFormat.print(localDate); // "20120510"
    }

    public static String getLocalDateNowFormatted() {
        String todaysDateFormatted = getLocalDateFormatted(LocalDate.now());// "20120510"
        // The trailing "L" matches the literal L that ends simpleDateTimeFormat. LocalDate.now()
        // uses the default time zone.
        return todaysDateFormatted+"L";
    }

    public EditModeTextTime getTimeAt(long y1, long y2, String timeformat) {
        LocalTime localTime1 = getLocalTimeFromY(y1);
        // Only the minute of y1 is checked. y1 = 50340 gives 10:01 and returns null, while 50399
        // gives 10:00:01 and passes; its second is later cleared by EditModeTextTime.
        if (localTime1.minuteOfHour().get()%5!=0)
            return null;
        LocalTime localTime2 = getLocalTimeFromY(y2);

        return new EditModeTextTime(localTime1, localTime2, timeformat);
    }

    public EditModeTextTime getTimeAt(int y1, int y2, String timeformat) {
        // Works the same as the long overload; the int arguments widen to long when passed to
        // getLocalTimeFromY.
        LocalTime localTime1 = getLocalTimeFromY(y1);
        if (localTime1.minuteOfHour().get()%5!=0)
            return null;
        LocalTime localTime2 = getLocalTimeFromY(y2);

        return new EditModeTextTime(localTime1, localTime2, timeformat);
    }

    // Y runs from 24*FACTOR at the start of the day down to 0 at its end
    public LocalTime getLocalTimeFromY(long y) {
        // Turns Y into seconds since midnight, then scales to milliseconds: y = 50400 gives 36000
        // seconds, which is 36,000,000 ms, or 10:00. Each conversion is also logged at info level.
        long mapKey = 24*FACTOR - y;
        Log.i(TAG, "mapKeyY:"+mapKey+" y:"+y);
        return LocalTime.fromMillisOfDay(mapKey * MILLIS_IN_1_HOUR / FACTOR);
    }

    public long getTimeInYCoord(LocalTime localTime) {
        return getTimeInYCoord(localTime, DayRelative.SAME_DAY);
    }

    public long getTimeInYCoord(LocalTime localTime, DayRelative dayRelative) {
        long millis = localTime.getMillisOfDay();
        // NEXT_DAY gives the time's Y measured below the end of this day, so 01:00 next day gives
        // -3600. PREV_DAY falls through and is treated like SAME_DAY, so 01:00 gives 82800.
        if (dayRelative == DayRelative.NEXT_DAY) {
            return - getDurationInYCoord(millis);
        }
        return 24*FACTOR - getDurationInYCoord(millis);
    }

    /**
     *
     * @param millis eg 3600000
     */
    public long getDurationInYCoord(long millis) {
        // Integer math truncates to whole seconds, since one Y unit is one second: 3,600,000 ms
        // gives 3600 and 1,500 ms gives 1.
        return (millis) * FACTOR/ MILLIS_IN_1_HOUR;
    }

    private long getMapKey(String val) {
        // Looks up hoursMap in reverse by linear scan, so "3 PM" gives 32400; an unknown label
        // gives -1.
        for(Map.Entry entry: hoursMap.entrySet()){
            if(entry.getValue().equals(val)){
                return (long) entry.getKey();
            }
        }
        return -1;
    }

    public long getYin30Mins() {
        // Returns 1800 Y units.
        return FACTOR/2;
    }

    /**
     * Holds a time range cut to whole minutes plus its display text, for example "1:05-2:30" in
     * 12-hour form, with no AM/PM marker.
     */
    public static class EditModeTextTime {

        public LocalTime localTimeFrom;
        public LocalTime localTimeTo;
        public String text;

        public EditModeTextTime(LocalTime localTimeFrom, LocalTime localTimeTo, String timeformat) {
            this.localTimeFrom = localTimeFrom.withSecondOfMinute(0).withMillisOfSecond(0);
            this.localTimeTo = localTimeTo.withSecondOfMinute(0).withMillisOfSecond(0);
            // A null timeformat throws NullPointerException here.
            if (timeformat.equals("12")) {
                this.text = timeFormat.print(localTimeFrom) + "-"+timeFormat.print(localTimeTo);
            } else {
                this.text = timeFormat24Hrs.print(localTimeFrom) + "-"+timeFormat24Hrs.print(localTimeTo);
            }
        }

    }

}

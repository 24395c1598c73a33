/*
 * Converts the app's compact API date strings to and from Joda and java.util types, and formats
 * dates, times and durations for display. An API string is a yyyyMMdd date, optionally followed by
 * T and HHmmss, and ends in one letter. Most Iso* parsers cut that letter off and choose the
 * date-only or date-time pattern from the remaining length. Only IsoToDateTime reads the letter,
 * taking Z as UTC and L as a caller-given zone; the millis, past-date, lead-time, day-name and
 * UTC-conversion helpers build on it. init stores the app zone in tz and applies it to many shared
 * static formatters, and injected crashData logs parse failures.
 */
package com.obtarix.android.base.utils;

import android.util.Log;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

import javax.inject.Inject;

import org.joda.time.DateTime;
import org.joda.time.DateTimeZone;
import org.joda.time.LocalDate;
import org.joda.time.LocalDateTime;
import org.joda.time.LocalTime;
import org.joda.time.Period;
import org.joda.time.format.DateTimeFormat;
import org.joda.time.format.DateTimeFormatter;
import org.joda.time.format.ISOPeriodFormat;
import org.joda.time.format.PeriodFormatter;
import org.joda.time.format.PeriodFormatterBuilder;

public class TimeUtils {

    /**
     * The trailing letter is a literal in this pattern; IsoToDateTime treats a final L as
     * wall-clock time in a caller-given zone and a final Z as UTC.
     */
    public static final String DATETIME_IN_API_FORMAT_L = "yyyyMMdd'T'HHmmss'L'";
    static final String TIME_IN_API_FORMAT = "HHmmss";
    public static final String DATE_IN_API_FORMAT = "yyyyMMdd";
    /**
     * Pattern for what is left once the one-letter suffix is cut off; a date-only remainder of 8
     * characters uses DATE_IN_API_FORMAT instead.
     */
    private static final String DATETIME_IN_API_FORMAT = "yyyyMMdd'T'HHmmss";
    private static final String DATETIME_IN_API_FORMAT_NO_L = "yyyyMMddHHmmss";
    private static final String DATETIME_IN_API_FORMAT_Z = "yyyyMMdd'T'HHmmss'Z'";
    private static final String SUFFIX_Z = "Z";
    private static final String SUFFIX_L = "L";

    private static final String TAG = TimeUtils.class.getSimpleName();

    /**
     * Separator and ending used by getPeriodsInString.
     */
    private final String DASH = " - ";
    private final String MINS = " mins";
    /**
     * Set by field injection and used only to log parse failures in getCalendarFromMonthString and
     * getFormattedDateFromStartTime.
     */
    @Inject
    protected CrashData crashData;
    /**
     * Prints an instant in UTC followed by a literal Z, the form IsoToDateTime reads back as UTC;
     * getUtcFromLocal uses it.
     */
    private DateTimeFormatter dtfLocalToUtc = DateTimeFormat.forPattern(DATETIME_IN_API_FORMAT_Z).withZoneUTC().withLocale(Locale.US);

    public TimeUtils() {
        JavaUtils.inject(this);
    }

    /**
     * Each getInFormat overload builds a fresh formatter from the pattern and forces US locale, so
     * month and day names print in English whatever the device locale.
     */
    public String getInFormat(LocalDateTime dateTime, String format) {
        DateTimeFormatter dtf = DateTimeFormat.forPattern(format);
        return dtf.withLocale(Locale.US).print(dateTime);
    }

    public String getInFormat(DateTime dateTime, String format) {
        DateTimeFormatter dtf = DateTimeFormat.forPattern(format);
        return dtf.withLocale(Locale.US).print(dateTime);
    }

    public String getInFormat(LocalDate date, String format) {
        DateTimeFormatter dtf = DateTimeFormat.forPattern(format);
        return dtf.withLocale(Locale.US).print(date);
    }

    public String getInFormat(LocalTime time, String format) {
        DateTimeFormatter dtf = DateTimeFormat.forPattern(format);
        return dtf.withLocale(Locale.US).print(time);
    }

    /**
     * Empty input is refused with IllegalArgumentException before parsing; text that does not
     * match the pattern makes Joda throw IllegalArgumentException as well.
     */
    public LocalDate getLocalDateFromString(String dateAsString, String format) {
        if (JavaUtils.isEmpty(dateAsString)) {
            throw new IllegalArgumentException("initializer cannot be empty!");
        }
        DateTimeFormatter dtf = DateTimeFormat.forPattern(format);
        return dtf.withLocale(Locale.US).parseLocalDate(dateAsString);
    }

    public DateTime getDateTimeFromString(String dateAsString, String format) {
        if (JavaUtils.isEmpty(dateAsString)) {
            throw new IllegalArgumentException("initializer cannot be empty!");
        }
        DateTimeFormatter dtf = DateTimeFormat.forPattern(format);
        return dtf.withLocale(Locale.US).parseDateTime(dateAsString);
    }

    /**
     * Buckets the hour: 0 to 11 gives IS_MORNING, 12 to 17 IS_AFTERNOON and 18 to 23 IS_EVENING.
     * For example, 17:59 has hour 17, which is below hourEvening, so it counts as afternoon.
     */
    public int getTimeOfDay(LocalTime time) {
        int hour = time.getHourOfDay();
        if (hour >= hourMorning && hour < hourNoon)
            return IS_MORNING;
        if (hour >= hourNoon && hour < hourEvening)
            return IS_AFTERNOON;
        if (hour >= hourEvening && hour < hourMidnight)
            return IS_EVENING;

        return -1;
    }

    /**
     * Uses the same buckets as the LocalTime overload after parsing with IsoToLocalTime, so the
     * suffix letter is dropped and not checked.
     */
    public int getTimeOfDay(String timeInApiFormat) {
        int hour = IsoToLocalTime(timeInApiFormat).getHourOfDay();
        if (hour >= hourMorning && hour < hourNoon)
            return IS_MORNING;
        if (hour >= hourNoon && hour < hourEvening)
            return IS_AFTERNOON;
        if (hour >= hourEvening && hour < hourMidnight)
            return IS_EVENING;

        return -1;
    }

    /**
     * disregardTimeZone is true, so the string is read as UTC whatever its suffix, and the output
     * shows UTC clock values.
     */
    public String getInFormat(String timeInApiFormat, String format) {
        DateTime dateTime = IsoToDateTime(timeInApiFormat, true, null);
        return getInFormat(dateTime, format);
    }

    //Convert ISO formatted date to LOCAL DateTime
    public DateTime IsoToDateTime(String timeInApiFormat, String localTimezone) {
        // Passes disregardTimeZone as false, so the suffix decides: Z gives UTC, L uses
        // localTimezone, and any other letter throws.
        return IsoToDateTime(timeInApiFormat, false, localTimezone);
    }

    public LocalDateTime IsoToLocalDateTime(String timeInApiFormat) {
        if (JavaUtils.isEmpty(timeInApiFormat)) {
            throw new IllegalArgumentException("initializer cannot be empty!");
        }

        // Drops the final suffix character without checking it, so the zone letter is ignored and
        // the result carries no zone.
        String timePart = timeInApiFormat.substring(0, timeInApiFormat.length() - 1);

        int pivot =8;
        // A date-only value leaves 8 characters (yyyyMMdd) and a full value leaves 15 (yyyyMMdd,
        // T, HHmmss), so any length over 8 selects the date-time pattern.
        boolean includesTimeString = timePart.length() > pivot;
        String iso;
        if(includesTimeString){
            iso = DATETIME_IN_API_FORMAT;
        }else{
            iso = DATE_IN_API_FORMAT;
        }

        DateTimeFormatter dtf = DateTimeFormat.forPattern(iso);
        return dtf.withLocale(Locale.US).parseLocalDateTime(timePart);
    }

    /**
     * disregardTimeZone takes priority over the suffix: when it is set, even an L string is read
     * as UTC and localTimeZone is not consulted.
     */
    public DateTime IsoToDateTime(String timeInApiFormat, boolean disregardTimeZone, String localTimeZone) {
        if (JavaUtils.isEmpty(timeInApiFormat)) {
            throw new IllegalArgumentException("initializer cannot be empty!");
        }

        // The last character is the zone letter and everything before it is the clock value; for
        // example, a 16-character string splits into a 15-character date-time and the letter.
        String timeZone = timeInApiFormat.substring(timeInApiFormat.length() - 1);
        String timePart = timeInApiFormat.substring(0, timeInApiFormat.length() - 1);

        int pivot =8;
        boolean includesTimeString =timePart.length()>pivot;
        String iso;
        if(includesTimeString){
            iso = DATETIME_IN_API_FORMAT;
        }else{
            iso = DATE_IN_API_FORMAT;
        }

        DateTimeFormatter dtf = DateTimeFormat.forPattern(iso).withLocale(Locale.US);

        // equalsIgnoreCase means lower-case z and l are accepted too.
        if (disregardTimeZone || timeZone.equalsIgnoreCase(SUFFIX_Z)) {
            dtf = dtf.withZoneUTC();
        } else if (timeZone.equalsIgnoreCase(SUFFIX_L)) {
            dtf = dtf.withZone(DateTimeZone.forID(localTimeZone));
        } else {
            throw new IllegalArgumentException("Date-time string needs to end with L or Z!");
        }

        // The zone set on the formatter becomes the zone of the returned DateTime, so an L value
        // keeps its local zone and is not shifted to UTC.
        return dtf.parseDateTime(timePart);
    }

    //Convert Iso UTC formatted DateTime to localTime
    public DateTime IsoUtcToDateTimeWithTimezone(String timeInApiFormat, String localTimezone) {
        if (JavaUtils.isEmpty(timeInApiFormat)) {
            throw new IllegalArgumentException("initializer cannot be empty!");
        }

        // Only the date-time pattern is used here, so a date-only value fails to parse; the suffix
        // is dropped unread.
        String timePart = timeInApiFormat.substring(0, timeInApiFormat.length() - 1);
        DateTimeFormatter dtf = DateTimeFormat.forPattern(DATETIME_IN_API_FORMAT);
        DateTime dateTimeWithUtc = dtf.withLocale(Locale.US).withZoneUTC().parseDateTime(timePart);
        // Keeps the same instant and changes only the zone; for example, 10:00 parsed as UTC
        // becomes 12:00 in a zone two hours ahead.
        return dateTimeWithUtc.withZone(DateTimeZone.forID(localTimezone));
    }

    //Parse Iso formatted DateTime in the given zone (disregard input timezone suffix)
    public DateTime IsoToDateTimeWithTimezone(String timeInApiFormat, String localTimezone) {
        if (JavaUtils.isEmpty(timeInApiFormat)) {
            throw new IllegalArgumentException("initializer cannot be empty!");
        }

        String timePart = timeInApiFormat.substring(0, timeInApiFormat.length() - 1);
        DateTimeFormatter dtf = DateTimeFormat.forPattern(DATETIME_IN_API_FORMAT);
        // Unlike IsoUtcToDateTimeWithTimezone, the clock value is taken as wall-clock time in
        // localTimezone, so 10:00 stays 10:00 there and the instant shifts by the zone offset.
        DateTime dateTime = dtf.withLocale(Locale.US).withZone(DateTimeZone.forID(localTimezone)).parseDateTime(timePart);
        dateTime = dateTime.withZone(DateTimeZone.forID(localTimezone));
        return dateTime;
    }

    public LocalDate IsoToLocalDate(String timeInApiFormat) {
        if (JavaUtils.isEmpty(timeInApiFormat)) {
            throw new IllegalArgumentException("initializer cannot be empty!");
        }

        String timePart = timeInApiFormat.substring(0, timeInApiFormat.length() - 1);

        int pivot =8;
        boolean includesTimeString =timePart.length()>pivot;
        String iso;
        if(includesTimeString){
            iso = DATETIME_IN_API_FORMAT;
        }else{
            iso = DATE_IN_API_FORMAT;
        }

        DateTimeFormatter dtf = DateTimeFormat.forPattern(iso);
        // parseLocalDate keeps only the date fields, so any time part of a full value is
        // discarded.
        return dtf.withLocale(Locale.US).parseLocalDate(timePart);
    }

    public LocalTime IsoToLocalTime(String timeInApiFormat) {
        if (JavaUtils.isEmpty(timeInApiFormat)) {
            throw new IllegalArgumentException("initializer cannot be empty!");
        }
        String timePart = timeInApiFormat.substring(0, timeInApiFormat.length() - 1);

        int pivot =8;
        boolean includesTimeString =timePart.length()>pivot;
        String iso;
        if(includesTimeString){
            iso = DATETIME_IN_API_FORMAT;
        }else{
            iso = DATE_IN_API_FORMAT;
        }

        DateTimeFormatter dtf = DateTimeFormat.forPattern(iso);
        // A date-only value parses no clock fields, so the result is midnight.
        return dtf.withLocale(Locale.US).parseLocalTime(timePart);
    }

    /**
     * Expects exactly eight yyyyMMdd characters with no suffix; it is the inverse of
     * LocalDateToString.
     */
    public LocalDate StringToLocalDate(String value) {
        if (JavaUtils.isEmpty(value)) {
            throw new IllegalArgumentException("initializer cannot be empty!");
        }
        String iso = "yyyyMMdd";
        DateTimeFormatter dtf = DateTimeFormat.forPattern(iso);
        return dtf.withLocale(Locale.US).parseLocalDate(value);
    }

    public String LocalDateToString(LocalDate localDate) {
        if (localDate == null) {
            throw new IllegalArgumentException("initializer cannot be empty!");
        }
        String iso = "yyyyMMdd";
        DateTimeFormatter dtf = DateTimeFormat.forPattern(iso);
        return dtf.withLocale(Locale.US).print(localDate);
    }

    /**
     * Reads only the first 8 characters, so a suffix or time part is ignored; input shorter than
     * that throws from substring. Joda numbers Monday as 1 through Sunday as 7.
     */
    public int getDayOfWeek(String date) {
        if (JavaUtils.isEmpty(date)) {
            throw new IllegalArgumentException("initializer cannot be empty!");
        }
        return StringToLocalDate(date.substring(0, 8)).getDayOfWeek();
    }

    /**
     * withTime is passed as disregardTimeZone: true reads the value as UTC, while false requires a
     * Z or L suffix.
     */
    public long dateToMillis(String date, boolean withTime) {
        return IsoToDateTime(date, withTime, null).getMillis();
    }

    /**
     * disregardTimeZone is true here, so the value is read as UTC whatever its suffix.
     */
    public long dateToMillis(String date, String timeZone) {
        return IsoToDateTime(date, true, timeZone).getMillis();
    }

    /**
     * LocalDate.toString gives the ISO yyyy-MM-dd form.
     */
    public String dateToString(String date) {
        LocalDate localDate = IsoToLocalDate(date);
        return localDate.toString();
    }

    /**
     * Counts the cells of a calendar grid whose weeks start on Sunday. Joda numbers Monday 1 to
     * Sunday 7, so the weekday of the 1st equals the number of leading blank cells, except Sunday
     * (7), which needs none. The total is then padded up to a multiple of 7.
     */
    public int daysInMonth(LocalDate month) {
        LocalDate firstOfMonth = month.withDayOfMonth(1);
        int daysInMonth = month.dayOfMonth().getMaximumValue();
        int prependedDays = firstOfMonth.getDayOfWeek();
        int extraDaysInCal = 0;
        if (prependedDays != 7) {
            extraDaysInCal = prependedDays;
        }
        int totalDays = daysInMonth + extraDaysInCal;
        // For example, a 31-day month starting on a Wednesday (3) gives 31 + 3 = 34, and 34 % 7 =
        // 6, so 1 trailing cell is added for 35.
        int trailerDays = totalDays % 7;
        int appendedDays = 0;
        if (trailerDays > 0) {
            appendedDays = 7 - trailerDays;
        }
        totalDays += appendedDays;
        return totalDays;

    }

    /**
     * The lead time is an ISO-8601 period string parsed by Joda, such as PT2H. The method returns
     * true when the booked time falls before now plus the lead time; a booking 90 minutes away
     * with PT2H gives true. The booked string must end in Z or L.
     */
    public boolean isWithinCancellationLeadTime(String funcDateTime, String timeZone, String onlineCancellationMinLeadTime){
        DateTime functionBookedDateTime = IsoToDateTime(funcDateTime, false, timeZone);
        Period leadTimePeriod = ISOPeriodFormat.standard().parsePeriod(onlineCancellationMinLeadTime);
        DateTime dateTime = DateTime.now(DateTimeZone.forID(timeZone)).plus(leadTimePeriod);
        return functionBookedDateTime.isBefore(dateTime);
    }
    /**
     * Compares instants, so the zone of now does not affect the result; the suffix selects UTC or
     * timeZone.
     */
    public boolean isPastDate(String dateTime, String timeZone){
        DateTime date = IsoToDateTime(dateTime, false, timeZone);
        return DateTime.now().isAfter(date);
    }

    /**
     * Reads the value as UTC whatever its suffix.
     */
    public boolean isPastDate(String dateTime){
        DateTime date = IsoToDateTime(dateTime, true, null);
        return DateTime.now().isAfter(date);
    }

    /**
     * Output is the 15-character date-time plus Z, which IsoToDateTime parses back to the same UTC
     * instant to the second.
     */
    public String getNowInIsoFormat() {
        DateTimeFormatter dtf = DateTimeFormat.forPattern(DATETIME_IN_API_FORMAT);

        //Used UTC zone to simplify it without timezone param

        DateTime nowDateTime = DateTime.now();
        String startTime = dtf.withZoneUTC().withLocale(Locale.US).print(nowDateTime) + "Z";
        Log.i(TAG, "startTime = " + startTime);
        return startTime;
    }

    /**
     * Same output as LocalDateToString, but without its null check.
     */
    public String getFormattedDay(LocalDate monthDate){
        return getInFormat(monthDate, "yyyyMMdd");
    }

    static {
        // A static block may assign a field declared further down, since only reading it before
        // its declaration is rejected; blocks and initializers run in textual order when the class
        // loads.
        simpleDateFormat = new SimpleDateFormat(DATE_IN_API_FORMAT, Locale.US);
    }

    public static DateFormat simpleDateFormat;

    static {
        dateFormat = new SimpleDateFormat(DATETIME_IN_API_FORMAT_L, Locale.US);
    }

    public static DateFormat dateFormat;

    static {
        dateFormatUtc = new SimpleDateFormat(DATETIME_IN_API_FORMAT_Z, Locale.US);
    }

    public static DateFormat dateFormatUtc;

    static {
        // Pattern comes from JodaTimeUtils; init gives this formatter the app zone.
        displayDateFormat2 = new SimpleDateFormat(JodaTimeUtils.DISPLAY_DATE_FORMAT, Locale.US);
    }

    public static DateFormat displayDateFormat2;

    static {
        displayDateFormat4Utc = new SimpleDateFormat("dd MMM yyyy, hh:mm a", Locale.US);
    }

    public static DateFormat displayDateFormat4Utc;

    static {
        displayDateFormat6 = new SimpleDateFormat("MMM dd, yyyy hh':'mm a", Locale.US);
    }

    public static DateFormat displayDateFormat6;

    static {
        displayDateFormat7 = new SimpleDateFormat(DATETIME_IN_API_FORMAT_NO_L, Locale.US);
    }

    public static DateFormat displayDateFormat7;

    static {
        simpleDateFormat1 = new SimpleDateFormat("MMM dd, yyyy", Locale.US);
    }

    public static DateFormat simpleDateFormat1;

    static {
        simpleDateFormat2 = new SimpleDateFormat("yyyyMMdd'Z'", Locale.US);
    }

    public static DateFormat simpleDateFormat2;

    static {
        // Same pattern as simpleDateFormat2, but init gives this copy UTC, while simpleDateFormat2
        // keeps the default zone it was created with.
        simpleDateFormat2Utc = new SimpleDateFormat("yyyyMMdd'Z'", Locale.US);
    }

    private static DateFormat simpleDateFormat2Utc;

    static {
        simpleDateFormat3 = new SimpleDateFormat("EEE, dd MMM yyyy", Locale.US);
    }

    public static DateFormat simpleDateFormat3;

    static {
        // Twin of simpleDateFormat3: init gives this one UTC and simpleDateFormat3 the app zone.
        simpleDateFormat3Utc = new SimpleDateFormat("EEE, dd MMM yyyy", Locale.US);
    }

    private static DateFormat simpleDateFormat3Utc;

    static {
        simpleDateFormat4 = new SimpleDateFormat("MM/yy", Locale.US);
    }

    public static DateFormat simpleDateFormat4;

    static {
        simpleDateFormat5 = new SimpleDateFormat("yyyyMM", Locale.US);
    }

    private static DateFormat simpleDateFormat5;

    static {
        outputhhmmFormat2 = new SimpleDateFormat("h:mm a", Locale.US);
    }

    public static DateFormat outputhhmmFormat2;

    static {
        outputhhmmFormat3 = new SimpleDateFormat("hh:mma", Locale.US);
    }

    private static DateFormat outputhhmmFormat3;

    static {
        outputhhmmFormat4 = new SimpleDateFormat(TIME_IN_API_FORMAT, Locale.US);
    }

    private static DateFormat outputhhmmFormat4;

    static {
        // Prints the hour and minute with a literal h: and m, so 9:05 prints as 9h:05m.
        outputhhmmFormat5 = new SimpleDateFormat("H'h:'mm'm'", Locale.US);
    }

    private static DateFormat outputhhmmFormat5;

    static {
        hourFormat = new SimpleDateFormat("H", Locale.US);
    }

    private static DateFormat hourFormat;

    static {
        minuteFormat = new SimpleDateFormat("m", Locale.US);
    }

    private static DateFormat minuteFormat;

    static {
        dayOfWeekFormat = new SimpleDateFormat("EEE", Locale.US);
    }

    private static DateFormat dayOfWeekFormat;

    static {
        dayOfWeekFormat2 = new SimpleDateFormat("EEEE", Locale.US);
    }

    private static DateFormat dayOfWeekFormat2;

    static {
        dayOfMonthFormat = new SimpleDateFormat("dd", Locale.US);
    }

    private static DateFormat dayOfMonthFormat;
    /**
     * Z is unquoted, so it prints a numeric offset such as +0000 rather than the letter Z used by
     * the API patterns.
     */
    public final static String FORMAT_START_TIME = "yyyyMMdd'T'HHmmssZ";

    private final static String TIME_FORMAT_STR_2 = "HH:mm:ss";
    private final static String timeFormatStr2 = "HH:mm:ss";
    private final static String timeFormatStr3 = "HH:mm";

    public static DateTimeFormatter fmt = DateTimeFormat.forPattern("dd/MM/yyy hh:mm").withLocale(Locale.US);

    public static DateTimeFormatter fmtL = DateTimeFormat.forPattern(DATETIME_IN_API_FORMAT_L).withLocale(Locale.US);
    public static DateTimeFormatter timeFormat2 = DateTimeFormat.forPattern(timeFormatStr2).withLocale(Locale.US);
    public final static DateTimeFormatter formatterTimeSimple = DateTimeFormat.forPattern(timeFormatStr2).withLocale(Locale.US);
    public static DateTimeFormatter timeFormat3 = DateTimeFormat.forPattern(timeFormatStr3).withLocale(Locale.US);
    public static DateTimeFormatter formatterMonthShort = DateTimeFormat.forPattern("MMM").withLocale(Locale.US);
    public static DateTimeFormatter formatterDay = DateTimeFormat.forPattern("EEEE").withLocale(Locale.US);
    public static DateTimeFormatter formatterDayShort = DateTimeFormat.forPattern("EEE").withLocale(Locale.US);
    public static DateTimeFormatter formatterTime = DateTimeFormat.forPattern("h:mm a").withLocale(Locale.US);
    public static DateTimeFormatter formatterTimeNoSpace = DateTimeFormat.forPattern("h:mma").withLocale(Locale.US);
    public static DateTimeFormatter formatterDate = DateTimeFormat.forPattern("YYYYMMdd").withLocale(Locale.US);
    public static DateTimeFormatter formatterDate2 = DateTimeFormat.forPattern("MM/dd/YY").withLocale(Locale.US);
    /**
     * Minutes are followed by a literal 00L, so seconds always print as zero and the value ends
     * with the local suffix.
     */
    public static DateTimeFormatter formatterISODate = DateTimeFormat.forPattern("YYYYMMdd'T'HHmm'00L'").withLocale(Locale.US);
    public final static DateTimeFormatter formatterDateTimeLocal = DateTimeFormat.forPattern(DATETIME_IN_API_FORMAT_L).withLocale(Locale.US);
    public static DateTimeFormatter formatterISODay = DateTimeFormat.forPattern("YYYYMMdd'L'").withLocale(Locale.US);

    /**
     * Hour bounds for getTimeOfDay; each lower bound is inclusive and each upper bound exclusive.
     */
    private final static int hourMorning = 0;
    private final static int hourNoon = 12;
    private final static int hourEvening = 18;
    private final static int hourMidnight = 24;

    /**
     * Return codes of getTimeOfDay; it returns -1 when the hour fits none of the ranges.
     */
    private final static int IS_MORNING = 0;
    private final static int IS_AFTERNOON = 1;
    private final static int IS_EVENING = 2;

    /**
     * Set by init and stays null until init is called with a non-empty zone ID.
     */
    public static TimeZone tz;
    private static TimeZone tzUtc;

    /**
     * Chooses the singular or plural suffix by value; for example, 1 hour 30 minutes prints as 1
     * hr 30 mins.
     */
    public static PeriodFormatter periodFormatter = new PeriodFormatterBuilder()
            .appendHours()
            .appendSuffix(" hr", " hrs")
            .appendSeparator(" ")
            .appendMinutes()
            .appendSuffix(" min", " mins")
            .toFormatter();

    /**
     * An empty ID returns early and leaves every formatter zone as it was. TimeZone.getTimeZone
     * falls back to GMT for an unknown ID.
     */
    public void init(final String timezone) {
        if (JavaUtils.isEmpty(timezone)) {
            return;
        }

        tz = TimeZone.getTimeZone(timezone);
        tzUtc = TimeZone.getTimeZone("UTC");

        dateFormatUtc.setTimeZone(tzUtc);
        displayDateFormat2.setTimeZone(tz);
        simpleDateFormat1.setTimeZone(tz);
        simpleDateFormat2Utc.setTimeZone(tzUtc);
        simpleDateFormat3.setTimeZone(tz);
        simpleDateFormat3Utc.setTimeZone(tzUtc);
        outputhhmmFormat3.setTimeZone(tz);
        outputhhmmFormat4.setTimeZone(tz);
        outputhhmmFormat5.setTimeZone(tz);
        hourFormat.setTimeZone(tz);
        minuteFormat.setTimeZone(tz);
        dayOfWeekFormat.setTimeZone(tz);
        dayOfWeekFormat2.setTimeZone(tz);
        dayOfMonthFormat.setTimeZone(tz);
    }

    /**
     * Examples: (0,0) gives an empty string, (0,45) gives 45m, (2,0) gives 2h, and (1,5) gives
     * 1h:05m with a zero-padded minute.
     */
    public String hoursAndMinutesToString(int hours, int minutes) {
        StringBuffer sb = new StringBuffer();

        if (hours == 0) {
            if (minutes == 0) {
                sb.append("");
            } else {
                sb.append(minutes + "m");
            }
        } else if (minutes == 0) {
            sb.append(hours + "h");
        } else {
            if (minutes >= 10) {
                sb.append(hours + "h:" + minutes + "m");
            } else {
                sb.append(hours + "h:" + "0" + minutes + "m");
            }
        }
        return sb.toString();
    }

    /**
     * Parses the h:mm form built by hoursAndMinutesToString, e.g. "1h:05m" to 1 hour 5 minutes, or "45m" to
     * 45 minutes.
     */
    public Period getPeriod(String time) {
        // Hours take an h suffix, a colon separates them from minutes, and minutes take an m
        // suffix; parsePeriod throws IllegalArgumentException for text that does not fit.
        PeriodFormatter minutesAndOptionalSecondsSuffix =
                new PeriodFormatterBuilder()
                        .appendHours().appendSuffix("h")
                        .appendSeparator(":")
                        .printZeroRarelyLast()
                        .appendMinutes().appendSuffix("m")
                        .toFormatter();

        return minutesAndOptionalSecondsSuffix.parsePeriod(time);
    }

    /**
     * @param month - in format YYYYMM
     * @return max number of days in that period (e.g. for month: 28, 29, 30, 31)
     */
    public int getMaxDaysInMonth(String month) {
        Calendar c = getCalendarFromMonthString(month);
        return c.getActualMaximum(Calendar.DAY_OF_MONTH);
    }

    /**
     * The parsed calendar holds the 1st of the month at midnight, so the day fraction is 0 and the
     * result ends in .5.
     */
    public double getFirstJulianDayOfMonth(String month) {
        return (dateToJulian(getCalendarFromMonthString(month)));
    }

    /**
     * On a parse failure the error is logged and the calendar keeps the current date and time, so
     * callers get this month's values instead of an exception.
     */
    private Calendar getCalendarFromMonthString(String month) {
        Calendar c = Calendar.getInstance();
        try {
            c.setTime(TimeUtils.simpleDateFormat5.parse(month));
        } catch (ParseException e) {
            crashData.e(TAG, "getCalendarFromMonthString", e);
        }
        return c;
    }

    /**
     * Converts the calendar's date and time to a Julian date.
     *
     * @param cal a Calendar
     */
    public double dateToJulian(Calendar cal) {
        // The time of day is added as a fraction of a day; for example, 18:00 adds 0.75.
        int Y = cal.get(Calendar.YEAR);
        int M = cal.get(Calendar.MONTH) + 1;  // note: jan = 0
        int D = cal.get(Calendar.DAY_OF_MONTH);
        double H = 0d, MIN = 0d, S = 0d;

        H = cal.get(Calendar.HOUR_OF_DAY);
        MIN = cal.get(Calendar.MINUTE);
        S = cal.get(Calendar.SECOND);

        //calculate Julian dates
        double JD = 367 * Y - Math.floor((7.0 / 4) * (Y + Math.floor((M + 9) / 12))) +
                Math.floor((275 * M) / 9) + D + (H + ((MIN + (S / 60)) / 60)) / 24 + 1721013.5;
        // (M + 9) / 12 and (275 * M) / 9 are int divisions done before Math.floor; for example, (M
        // + 9) / 12 is 0 for January and February and 1 otherwise. This line divides a value by
        // its absolute value to get its sign: when 100 * Y + M exceeds 190002.5 the sign is +1 and
        // JD is unchanged, otherwise JD gains 1.
        JD = JD - 0.5 * ((100 * Y) + M - 190002.5) / Math.abs(((100 * Y) + M - 190002.5)) + 0.5;
        return JD;
    }

    /**
     * Normalizes each period first, so 90 minutes becomes 1 h 30 m, then counts hours * 60 +
     * minutes. Periods of 90 and 45 minutes give 90 - 45 mins, and an empty array gives an empty
     * string.
     */
    public String getPeriodsInString(Period[] periods) {
        StringBuilder durationsString = new StringBuilder();
        for (int i = 0; i < periods.length; i++) {
            Period periodLength = periods[i].normalizedStandard();
            int totalMinutes = periodLength.getHours() * 60 + periodLength.getMinutes();
            durationsString.append(totalMinutes);
            if (i == periods.length - 1) {
                durationsString.append(MINS);
            } else {
                durationsString.append(DASH);
            }

        }
        return durationsString.toString();
    }

    /**
     * The suffix must be Z or L; an L value is read in localTimezone and then printed as the same
     * instant in UTC.
     */
    public String getUtcFromLocal(String isoDate, String localTimezone) {
        DateTime localdt = IsoToDateTime(isoDate, localTimezone);
        return dtfLocalToUtc.print(localdt);
    }

    public String getDayOfIsoDate(String isoDate, String localTimezone) {
        // getAsText() and toLowerCase() use Locale.US, so the two letters are English under any
        // device locale.
        String dayOfWeek = IsoToDateTime(isoDate, localTimezone).dayOfWeek().getAsText(Locale.US).toLowerCase(Locale.US);
        return dayOfWeek.substring(0, 2); /*e.g monday=mo */
    }

    /**
     * Expects the yyyyMMdd'T'HHmmss'L' form; on failure the error is logged and the current time
     * is formatted instead.
     */
    public String getFormattedDateFromStartTime(String localstarttime) {
        Date date = new Date();
        try {
            date = dateFormat.parse(localstarttime);
        } catch (ParseException e) {
            crashData.e(TAG, "getFormattedDate", e);
        }
        return displayDateFormat4Utc.format(date);
    }

}

/*
 * Converts between Joda dates and times and the app's compact string formats. A trailing 'L' marks
 * local wall-clock time, and a trailing 'Z' marks UTC. The time zone id is stored in JavaPrefs
 * under TIMEZONE_ID. Every "now" helper and every UTC-to-local conversion reads that id again on
 * each call. A string that ends in neither letter is reported through CrashData and then rejected
 * with IllegalArgumentException. The overlap helpers compare two LocalDateTime intervals.
 */
package com.obtarix.android.base.utils;

import java.util.Locale;
import java.util.TimeZone;

import javax.inject.Inject;

import org.joda.time.DateTime;
import org.joda.time.DateTimeZone;
import org.joda.time.LocalDate;
import org.joda.time.LocalDateTime;
import org.joda.time.LocalTime;
import org.joda.time.ReadablePartial;
import org.joda.time.format.DateTimeFormat;
import org.joda.time.format.DateTimeFormatter;

public class JodaTimeUtils {

    /**
     * The literal 'Z' and 'L' suffixes are what the string2* parsers switch on, so both formats
     * must keep them as the final character.
     */
    public final static String DATETIME_UTC_FORMAT = "yyyyMMdd'T'HHmmss'Z'";
    public final static String DATETIME_LOCAL_FORMAT = "yyyyMMdd'T'HHmmss'L'";
    public final static String DATE_FORMAT = "yyyyMMdd";
    public final static String TIME_FORMAT = "HHmmss";

    public final static String Z = "Z";
    public final static String L = "L";

    public final static String ERR_STR_UNKNOWN_DATE_FORMAT = "Unknown date format.";

    /**
     * Appended to a yyyyMMdd date, this gives local midnight in DATETIME_LOCAL_FORMAT.
     */
    public final static String ISO_START_OF_DAY_SUFFIX = "T000000L";

    public static String DISPLAY_DATE_FORMAT = "MMM dd, yyyy, hh:mm a";

    public final static DateTimeFormatter formatterDate = DateTimeFormat.forPattern(DATE_FORMAT).withLocale(Locale.US);
    public final static DateTimeFormatter formatterTime = DateTimeFormat.forPattern(TIME_FORMAT).withLocale(Locale.US);

    private final static String TAG = JodaTimeUtils.class.getSimpleName();
    private final static String TIMEZONE_ID = "timezone_id";

    public final static DateTimeFormatter formatterDateTimeLocal = DateTimeFormat.forPattern(DATETIME_LOCAL_FORMAT).withLocale(Locale.US);
    /**
     * The UTC formatter is fixed to UTC, so it prints any DateTime in UTC and parses 'Z' strings
     * as UTC instants.
     */
    public final static DateTimeFormatter formatterDateTimeUtc = DateTimeFormat.forPattern(DATETIME_UTC_FORMAT).withLocale(Locale.US).withZoneUTC();

    @Inject protected JavaPrefs prefs;

    @Inject protected CrashData crashData;

    public TimeZone getTimeZone() {
        String tzId = getTimeZoneLocal();
        // A null id means no zone was stored, so the device default is used.
        return tzId == null ? TimeZone.getDefault() : TimeZone.getTimeZone(tzId);
    }

    public String getTimeZoneLocal() {
        return prefs.get(TIMEZONE_ID, null);
    }

    public void putTimeZoneLocal(String tzId) {
        prefs.put(TIMEZONE_ID, tzId);
    }

    public LocalDateTime localDateTimeNow() {
        // A null stored id is passed to DateTimeZone.forID, which in Joda returns the default
        // zone.
        return LocalDateTime.now(DateTimeZone.forID(getTimeZoneLocal()));
    }

    public DateTime dateTimeNow() {
        return DateTime.now(DateTimeZone.forID(getTimeZoneLocal()));
    }

    public LocalDate localDateNow() {
        return LocalDate.now(DateTimeZone.forID(getTimeZoneLocal()));
    }
    public LocalTime localTimeNow() {
        return LocalTime.now(DateTimeZone.forID(getTimeZoneLocal()));
    }

    public String dateTime2String(LocalDate ld, LocalTime lt){
        // Builds the same shape as DATETIME_LOCAL_FORMAT, so the output parses back through
        // string2LocalDateTime.
        return formatterDate.print(ld) + "T" +  formatterTime.print(lt) + L;
    }

    public String localDate2IsoFormat(LocalDate ld){
        return formatterDate.print(ld) + ISO_START_OF_DAY_SUFFIX;
    }

    public String dateTime2String(LocalDateTime ldt){
        return formatterDateTimeLocal.print(ldt);
    }

    public String dateTime2String(DateTime dt){
        return formatterDateTimeUtc.print(dt);
    }

    public LocalDateTime string2LocalDateTime(String ldtInIsoFormat){
        // Null or blank input yields null instead of an exception.
        if(ldtInIsoFormat==null || ldtInIsoFormat.trim().length()==0)
            return null;

        if(ldtInIsoFormat.endsWith(L)) {
            return formatterDateTimeLocal.parseLocalDateTime(ldtInIsoFormat);
        }
        if(ldtInIsoFormat.endsWith(Z)){
            // A 'Z' value is an instant. It is shifted into the stored zone, so the result is
            // local wall-clock time, not UTC.
            return utcToLocalDateTime(formatterDateTimeUtc.parseDateTime(ldtInIsoFormat));
        }
        // The error is reported before it is thrown, so each bad input leaves a non-fatal report
        // even if a caller catches it.
        RuntimeException re = new IllegalArgumentException(ERR_STR_UNKNOWN_DATE_FORMAT);
        crashData.e(TAG, ERR_STR_UNKNOWN_DATE_FORMAT, re);
        throw re;
    }

    public LocalTime string2LocalTime(String ldtInIsoFormat){
        if(ldtInIsoFormat==null || ldtInIsoFormat.trim().length()==0)
            return null;

        if(ldtInIsoFormat.endsWith(L)) {
            // Parses the full date-time string and keeps only its time part.
            return formatterDateTimeLocal.parseLocalTime(ldtInIsoFormat);
        }
        if(ldtInIsoFormat.endsWith(Z)){
            return utcToLocalTime(formatterDateTimeUtc.parseDateTime(ldtInIsoFormat));
        }
        RuntimeException re = new IllegalArgumentException(ERR_STR_UNKNOWN_DATE_FORMAT);
        crashData.e(TAG, ERR_STR_UNKNOWN_DATE_FORMAT, re);
        throw re;
    }

    public LocalDate string2LocalDate(String ldInIsoFormat){
        if(ldInIsoFormat==null || ldInIsoFormat.trim().length()==0)
            return null;

        if(ldInIsoFormat.endsWith(L)) {
            // Parses the full date-time string and keeps only its date part.
            return formatterDateTimeLocal.parseLocalDate(ldInIsoFormat);
        }
        if(ldInIsoFormat.endsWith(Z)){
            return utcToLocalDate(formatterDateTimeUtc.parseDateTime(ldInIsoFormat));
        }
        RuntimeException re = new IllegalArgumentException(ERR_STR_UNKNOWN_DATE_FORMAT);
        crashData.e(TAG, ERR_STR_UNKNOWN_DATE_FORMAT, re);
        throw re;
    }

    public String dateTime2String(ReadablePartial ldt, String toFormat) {
        DateTimeFormatter formatterEventEntityLocal = DateTimeFormat.forPattern(toFormat).withLocale(Locale.US);
        return formatterEventEntityLocal.print(ldt);
    }

    public String dateTime2String(String ldtInIsoFormat, String toFormat) {
        // Accepts both 'L' and 'Z' input and reformats it in the caller's pattern with US locale.
        // A new formatter is built on each call.
        LocalDateTime ldt = string2LocalDateTime(ldtInIsoFormat);
        DateTimeFormatter formatterEventEntityLocal = DateTimeFormat.forPattern(toFormat).withLocale(Locale.US);
        return formatterEventEntityLocal.print(ldt);
    }

    public LocalDateTime utcToLocalDateTime(DateTime dtUtc) {
        // Converts an instant to the stored zone. The local date can differ from the UTC date near
        // midnight.
        return dtUtc.withZone(DateTimeZone.forID(getTimeZoneLocal())).toLocalDateTime();
    }
    LocalTime utcToLocalTime(DateTime dtUtc) {
        return dtUtc.withZone(DateTimeZone.forID(getTimeZoneLocal())).toLocalTime();
    }

    LocalDate utcToLocalDate(DateTime dtUtc) {
        return dtUtc.withZone(DateTimeZone.forID(getTimeZoneLocal())).toLocalDate();
    }

    public boolean dateTimeOverlaps(LocalDateTime begin1, LocalDateTime end1, LocalDateTime begin2, LocalDateTime end2) {
        return dateTimeOverlaps(begin1, end1, begin2, end2, true);
    }

    public boolean dateTimeOverlaps(LocalDateTime begin1, LocalDateTime end1, LocalDateTime begin2, LocalDateTime end2, boolean inclusive) {
        if(inclusive){
            // Touching endpoints count as overlap here. For 9:00–10:00 against 10:00–11:00, the
            // second interval starts exactly when the first ends, so the inclusive test returns
            // true.
            return !(begin1.isAfter(end2) || end1.isBefore(begin2));
        } else { // exclusive
            // Touching endpoints do not count. For 9:00–10:00 against 10:00–11:00, end1 (10:00) is
            // not after begin2 (10:00), so this returns false.
            return begin1.isBefore(end2) && end1.isAfter(begin2);
        }
    }

}

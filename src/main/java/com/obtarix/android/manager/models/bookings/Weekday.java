/*
 * Pairs a day string with an occurrence count and gives the pair value equality, so two Weekday
 * objects with the same day and occurrence compare equal and hash alike.
 */
package com.obtarix.android.manager.models.bookings;

import android.util.Log;

import com.obtarix.android.base.utils.JavaUtils;
import com.google.common.base.MoreObjects;

import org.parceler.Parcel;

@Parcel
public class Weekday {

    private static final String TAG = Weekday.class.getSimpleName();
    protected String day;
    protected int occurrence;

    public Weekday() {
        JavaUtils.inject(this);
    }

    /**
     * Assigns day directly, without the lower-casing setDay applies.
     */
    public Weekday(String day, int occurrence) {
        this();
        this.day = day;
        this.occurrence = occurrence;
    }

    public String getDay() {
        return day;
    }

    /**
     * Values accepted by JavaUtils.isNotEmpty are stored lower-cased, so "Monday" given to the
     * constructor and "monday" given here are not equal.
     */
    public void setDay(String day) {
        if (JavaUtils.isNotEmpty(day)) {
            this.day = day.toLowerCase();
        } else {
            this.day = day;
        }
    }

    public int getOcurrence() {
        return occurrence;
    }

    public void setOcurrence(int ocurrence) {
        this.occurrence = ocurrence;
    }

    /**
     * Null-safe on day: two null days with the same occurrence compare equal.
     */
    @Override
    public boolean equals(Object object) {

        return object != null && object instanceof Weekday
                && occurrence == ((Weekday) object).occurrence
                && (day != null ? day.equals(((Weekday) object).day) : ((Weekday) object).day == null);
    }

    @Override
    public int hashCode() {
        // With day null and occurrence 2 the result is 31*0+0 = 0, then 31*0+2 = 2. Each call also
        // logs the value at info level.
        int result = 0;
        result = 31 * result + (day != null ? day.hashCode() : 0);
        result = 31 * result + occurrence;

        Log.i(TAG, "hashCode: " + result);
        return result;
    }

    @Override
    public String toString() {

        return MoreObjects.toStringHelper(this)
                .add("day", day)
                .add("occurrence", occurrence)
                .toString();
    }

}

/*
 * Holds the settings of a repeating booking as raw strings, nullable Integers and lists of date
 * strings, marked for Parceler. Getters for count and interval fill in fixed defaults when the
 * stored value is null, but equals, hashCode, toString and the copy constructor all work on the
 * raw fields. The copy constructor gives the copy its own date lists, while the setters store
 * whatever list they are handed. clear resets every field, with frequency going to NONE instead of
 * null.
 */
package com.obtarix.android.manager.models.bookings;

import android.util.Log;

import com.obtarix.android.base.utils.JavaUtils;
import com.google.common.base.MoreObjects;
import com.google.common.base.Objects;

import java.util.ArrayList;
import java.util.List;

import org.joda.time.LocalDateTime;
import org.parceler.Parcel;

@Parcel
public class BaseRecurrenceModel
{
    private static final String TAG = BaseRecurrenceModel.class.getSimpleName();

    /**
     * Frequency codes; clear assigns NONE.
     */
    public static final String NONE = "N";
    public static final String DAILY = "D";
    public static final String WEEKLY = "W";
    public static final String MONTHLY = "M";
    public static final String SPECIFIC = "S";

    public static final String UNTIL = "until";
    public static final String COUNT = "count";
    public static final String DAY_OF_MONTH = "dayofmonth";
    public static final String DAY_OF_WEEK = "dayofweek";

    /**
     * Defaults that getInterval and getCount return when the raw field is null.
     */
    public static final int RECURRENCE_INTERVAL_OFFSET = 1;
    public static final int RECURRENCE_COUNT_OFFSET = 2;

    protected String    frequency;
    protected String    endtype;
    /**
     * Null means unset, which getCount reports as RECURRENCE_COUNT_OFFSET.
     */
    protected Integer   count;
    protected String    until;
    protected Integer   interval;
    protected String    monthtype;
    protected String    monthday;

    /**
     * Date strings; the LDT methods below convert them through JavaUtils.
     */
    protected List<String>  exclusiondates;
    protected List<String> inclusiondates;

    public BaseRecurrenceModel()
    {
        this(null);
    }

    /**
     * A null model leaves the new object as it is after JavaUtils.inject. Otherwise the two lists
     * are copied into new ArrayLists, so adding to or removing from the copy's lists leaves the
     * source's lists unchanged.
     */
    public BaseRecurrenceModel(BaseRecurrenceModel model)
    {
        JavaUtils.inject(this);

        if (model == null)
            return;

        this.frequency = model.frequency;
        this.endtype   = model.endtype;
        this.count     = model.count;
        this.until     = model.until;
        this.interval  = model.interval;
        this.monthtype = model.monthtype;
        this.monthday  = model.monthday;

        if (model.exclusiondates != null) {
            this.exclusiondates = new ArrayList<>(model.exclusiondates);
        }

        if (model.inclusiondates != null) {
            this.inclusiondates = new ArrayList<>(model.inclusiondates);
        }
    }

    public String getFrequency() { return frequency; }
    public void setFrequency(String frequency) { this.frequency = frequency; }

    public String getEndtype() { return endtype; }
    public void setEndtype(String endtype) { this.endtype = endtype; }

    /**
     * A null count reads as 2, so a caller cannot tell unset from an explicit 2 here, although
     * equals and the parcel still see the difference.
     */
    public Integer getCount() { return (count == null) ? RECURRENCE_COUNT_OFFSET : count; }
    public void setCount(Integer count) { this.count = count; }

    public Integer getInterval() { return (interval == null) ? RECURRENCE_INTERVAL_OFFSET : interval; }
    public void setInterval(Integer interval) { this.interval = interval; }

    public String getUntil() { return until; }

    // returns the first 8 characters of 'until' followed by 'Z'
    public String getUntilShortForm()
    {
        // Non-empty until must have at least eight characters or substring throws; null or empty
        // until is returned unchanged.
        return (JavaUtils.isNotEmpty(until)) ? (until.substring(0,8) + "Z") : until;
    }

    public void setUntil(String until) { this.until = until; }

    public String getMonthtype() { return monthtype; }
    public void setMonthtype(String monthtype) { this.monthtype = monthtype; }

    public String getMonthday() { return monthday; }
    public void setMonthday(String monthday) { this.monthday = monthday; }

    public List<String> getExclusiondates() { return exclusiondates; }

    public List<LocalDateTime> getExclusiondatesAsLDTs() { return JavaUtils.getStringsAsLDTs(exclusiondates); }

    /**
     * Stores the caller's list itself, so later changes the caller makes to that list show up in
     * this model.
     */
    public void setExclusiondates(List<String> exclusiondates) { this.exclusiondates = exclusiondates; }

    public void setExclusiondatesFromLDTs(List<LocalDateTime> exclusiondates) { this.exclusiondates = JavaUtils.getStringsFromLDTs(exclusiondates); }

    public List<String> getInclusiondates() { return inclusiondates; }

    public List<LocalDateTime> getInclusiondatesAsLDTs() { return JavaUtils.getStringsAsLDTs(inclusiondates); }

    public void setInclusiondates(List<String> inclusiondates) { this.inclusiondates = inclusiondates; }

    public void setInclusiondatesFromLDTs(List<LocalDateTime> inclusiondates) { this.inclusiondates = JavaUtils.getStringsFromLDTs(inclusiondates); }

    /**
     * Frequency becomes NONE while every other field becomes null, so a cleared model equals
     * another only if that one also has frequency "N".
     */
    public void clear ()
    {
        frequency       = NONE;
        endtype         = null;
        count           = null;
        until           = null;
        interval        = null;
        monthtype       = null;
        monthday        = null;
        exclusiondates  = null;
        inclusiondates  = null;
    }

    @Override
    public boolean equals(Object o)
    {
        // Equality compares all nine raw fields, the same ones that hashCode covers.
        if (!(o instanceof BaseRecurrenceModel))
            return false;
        BaseRecurrenceModel that = (BaseRecurrenceModel) o;
        return  Objects.equal(frequency, that.frequency)
                && Objects.equal(endtype, that.endtype)
                && Objects.equal(count, that.count)
                && Objects.equal(interval, that.interval)
                && Objects.equal(until, that.until)
                && Objects.equal(monthtype, that.monthtype)
                && Objects.equal(monthday, that.monthday)
                && Objects.equal(exclusiondates, that.exclusiondates)
                && Objects.equal(inclusiondates, that.inclusiondates);
    }

    /**
     * Combines the same nine fields that equals compares, with a null field adding 0. With only
     * frequency "D" set, the first step gives 68 ("D".hashCode()), and each of the eight later
     * steps multiplies by 31 with int overflow wrapping.
     */
    @Override
    public int hashCode() {
        int result = (frequency != null) ? frequency.hashCode() : 0;
        result = 31 * result + ((endtype != null) ? endtype.hashCode() : 0);
        result = 31 * result + ((count != null) ? count.hashCode() : 0);
        result = 31 * result + ((interval != null) ? interval.hashCode() : 0);
        result = 31 * result + ((until != null) ? until.hashCode() : 0);
        result = 31 * result + ((monthtype != null) ? monthtype.hashCode() : 0);
        result = 31 * result + ((monthday != null) ? monthday.hashCode() : 0);
        result = 31 * result + ((exclusiondates != null) ? exclusiondates.hashCode() : 0);
        result = 31 * result + ((inclusiondates != null) ? inclusiondates.hashCode() : 0);
        Log.i(TAG, "hashCode: " + result);
        return result;
    }

    @Override
    public String toString()
    {
        return MoreObjects.toStringHelper(this)
                .add("frequency", frequency)
                .add("endtype", endtype)
                .add("count", count)
                .add("interval", interval)
                .add("until", until)
                .add("monthtype", monthtype)
                .add("monthday", monthday)
                .add("exclusiondates", exclusiondates)
                .add("inclusiondates", inclusiondates)
                .toString();
    }
}

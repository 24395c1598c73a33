/*
 * Holds a recurrence rule as sent in a request, adding a weekdays list of plain day strings to the
 * fields of BaseRecurrenceModel. It can be copied, or built from a RecurrenceResponseModel by
 * turning each Weekday into its day string and shortening until. process trims fields that do not
 * apply to the current frequency. Parceling goes through RecurrenceRequestModel$$Parcelable, which
 * reads and writes the fields directly.
 */
package com.obtarix.android.manager.models.bookings;

import android.util.Log;

import com.obtarix.android.base.utils.JavaUtils;
import com.google.common.base.MoreObjects;
import com.google.common.base.Objects;

import java.util.ArrayList;
import java.util.List;

import org.parceler.Parcel;

@Parcel
public class RecurrenceRequestModel extends BaseRecurrenceModel {

    private static final String TAG = RecurrenceRequestModel.class.getSimpleName();

    /**
     * Protected so the same-package Parcelable class can assign it without a setter.
     */
    protected List<String> weekdays;

    public RecurrenceRequestModel() {
    }

    /**
     * With a null source, only the super call runs and weekdays stays null. Otherwise the list is
     * copied, so later edits to either list do not reach the other.
     */
    public RecurrenceRequestModel(RecurrenceRequestModel recurrence) {
        super(recurrence);

        if (recurrence == null) {
            return;
        }

        if ((recurrence.weekdays != null)) {
            this.weekdays = new ArrayList<>(recurrence.weekdays);
        }
    }

    public RecurrenceRequestModel(RecurrenceResponseModel recurrence) {
        super(recurrence);

        if (recurrence != null) {
            setWeekdaysFromResponse(recurrence.getWeekdays());
        }

        //we need to change the until format, need from response to Request.
        if (JavaUtils.isNotEmpty(until) && until.length() > 9) {
            until = until.substring(0, 8) + "Z";
        }
    }

    /**
     * frequency must be non-null, since equals is called on it. monthday is always cleared. "M"
     * and "D" also drop weekdays, and "S" drops count, endtype and interval.
     */
    public void process() {
        setMonthday(null);

        if ((getFrequency().equals("M")) || (getFrequency().equals("D"))) {
            setWeekdays(null);
        }

        if (getFrequency().equals("S")) {
            setCount(null);
            setEndtype(null);
            setInterval(null);
        }
    }

    public void setWeekdays(List<String> weekdays) {
        this.weekdays = weekdays;
    }

    /**
     * A null or empty input leaves weekdays unchanged rather than clearing it.
     */
    public void setWeekdaysFromResponse(final List<Weekday> weekDays) {
        if (JavaUtils.isNotEmpty(weekDays)) {
            this.weekdays = new ArrayList<>();

            for (Weekday weekday :
                    weekDays) {
                weekdays.add(weekday.getDay());
            }
        }
    }

    public String getDay() {
        if (JavaUtils.isEmpty(weekdays))
            return "";

        return weekdays.get(0);
    }

    /**
     * Upper-cases each day and joins them with " ", so ["mo","we"] gives "MO ,WE". A null or empty
     * list gives "".
     */
    public String getDays() {
        if (JavaUtils.isEmpty(weekdays))
            return "";

        StringBuilder days = new StringBuilder(weekdays.size());

        for (int i = 0; i < weekdays.size(); i++) {
            days.append(weekdays.get(i).toUpperCase());
            if (i != weekdays.size() - 1) {
                days.append(" ,");
            }
        }

        return days.toString();
    }

    @Override
    public boolean equals(Object obj) {
        // Requires a RecurrenceRequestModel, equal base fields and null-safe equal weekdays;
        // hashCode combines the same parts.
        return (obj instanceof RecurrenceRequestModel) && super.equals(obj)
                && Objects.equal(weekdays, ((RecurrenceRequestModel) obj).weekdays);
    }

    @Override
    public int hashCode() {
        int result = super.hashCode();
        result = 31 * result + (weekdays != null ? weekdays.hashCode() : 0);
        Log.i(TAG, "hashCode: " + result);
        return result;
    }

    @Override
    public String toString() {
        return MoreObjects.toStringHelper(this)
                .add("weekdays", weekdays)
                .toString();
    }
}

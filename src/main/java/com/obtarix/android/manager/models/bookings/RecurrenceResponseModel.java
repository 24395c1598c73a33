/*
 * Holds a recurrence rule as received in a response, adding a list of Weekday objects to the
 * fields of BaseRecurrenceModel. Both constructors pass the new instance to JavaUtils.inject. The
 * injected timeUtils is kept out of the parcel. Accessors read the first Weekday for a single day
 * and occurrence, and getDays joins all day names. clear also drops the weekdays.
 */
package com.obtarix.android.manager.models.bookings;

import android.util.Log;

import com.obtarix.android.base.utils.JavaUtils;
import com.obtarix.android.base.utils.TimeUtils;
import com.google.common.base.MoreObjects;
import com.google.common.base.Objects;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import org.parceler.Parcel;
import org.parceler.Transient;

@Parcel
public class RecurrenceResponseModel extends BaseRecurrenceModel {

    private static final String TAG = RecurrenceResponseModel.class.getSimpleName();

    @Transient
    @Inject
    protected transient TimeUtils timeUtils;

    /**
     * Protected so the same-package Parcelable class and injector can assign fields directly.
     */
    protected List<Weekday> weekdays;

    public RecurrenceResponseModel() {
        JavaUtils.inject(this);
    }

    /**
     * recurrence must not be null, because its weekdays field is read. The new list holds the same
     * Weekday references as the source.
     */
    public RecurrenceResponseModel(RecurrenceResponseModel recurrence) {
        super(recurrence);
        JavaUtils.inject(this);

        if ((recurrence.weekdays != null)) {
            this.weekdays = new ArrayList<>(recurrence.weekdays);
        }
    }

    public void setWeekdays(List<Weekday> weekdays) {
        this.weekdays = weekdays;
    }

    public List<Weekday> getWeekdays() {
        return weekdays;
    }

    public String getDay() {
        if (JavaUtils.isEmpty(weekdays))
            return "";

        return weekdays.get(0).getDay();
    }

    /**
     * Gives 0 for a null or empty list; otherwise the first Weekday's occurrence.
     */
    public int getOcurrence() {
        if (JavaUtils.isEmpty(weekdays))
            return 0;

        return weekdays.get(0).getOcurrence();
    }

    /**
     * Upper-cases each Weekday's day and joins them with " ". An empty or null list gives "".
     */
    public String getDays() {
        if (JavaUtils.isEmpty(weekdays))
            return "";

        StringBuilder days = new StringBuilder(weekdays.size());

        for (int i = 0; i < weekdays.size(); i++) {
            days.append(weekdays.get(i).getDay().toUpperCase());
            if (i != weekdays.size() - 1) {
                days.append(" ,");
            }
        }

        return days.toString();
    }

    @Override
    public void clear() {
        super.clear();
        weekdays = null;
    }

    @Override
    public boolean equals(Object obj) {
        // Needs a RecurrenceResponseModel with equal base fields and null-safe equal weekdays.
        // hashCode mixes the same weekdays with factor 31.
        return (obj instanceof RecurrenceResponseModel) && super.equals(obj)
                && Objects.equal(weekdays, ((RecurrenceResponseModel) obj).weekdays);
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

/*
 * Observable model for one day's opening hours, used by the week list rows and the day editor. It
 * holds a 0-based day, an open flag, and a from and upto time, and every setter sends a
 * property-change notice so bound text refreshes. Values come from clear's defaults, from an
 * AvailabilityModel via init, or from clone; @Parcel lets Parceler copy the non-private fields.
 */
package com.obtarix.android.manager.screens.settings.operatinghours;

import androidx.databinding.BaseObservable;
import androidx.databinding.Bindable;

import com.obtarix.android.base.utils.TimeUtils;
import com.obtarix.android.manager.BR;
import com.obtarix.android.manager.models.masks.AvailabilityModel;
import com.obtarix.android.manager.util.WeekUtils;

import java.util.Locale;

import org.joda.time.LocalTime;
import org.joda.time.Period;
import org.joda.time.format.DateTimeFormat;
import org.joda.time.format.DateTimeFormatter;
import org.parceler.Parcel;

@Parcel
public class OperatingHoursListItemViewModel extends BaseObservable {
    private static final String TAG = OperatingHoursListItemViewModel.class.getSimpleName();
    private static final String DASH = "-";
    private static final String CLOSED = "Closed";
    private static final String timeFormatStr = "h:mma";
    /**
     * The US locale keeps the am/pm marker in English whatever the device language, so 9:00 prints
     * as 9:00AM.
     */
    private static DateTimeFormatter timeFormat = DateTimeFormat.forPattern(timeFormatStr).withLocale(Locale.US);
    protected AvailabilityModel availability;
    protected boolean openForBusiness;
    protected int day;
    protected LocalTime fromTime;
    protected LocalTime uptoTime;

    public OperatingHoursListItemViewModel() {
        clear();
    }

    OperatingHoursListItemViewModel(int day) {
        clear();
        this.setDay(day);
    }

    void init(AvailabilityModel availabilityModel) {
        // Clearing first means a null availability leaves a closed day with the 9:00am to 5:00pm
        // defaults and day 0.
        clear();

        availability = availabilityModel;
        if (availability == null) {
            setOpenForBusiness(false);
            return;
        }

        // The start is parsed with TimeUtils.timeFormat2, the format used when saving. The end is
        // the start plus a period built from the duration, and LocalTime wraps past midnight.
        // dayofweek is 1-based, so 1 gives day 0.
        setOpenForBusiness(true);

        // Set the from time
        setFromTime(LocalTime.parse(availability.getLocalstarttime(), TimeUtils.timeFormat2));

        // Calculate the upto time
        setUptoTime(fromTime.plus(new Period(availability.getDuration())));

        // Set the day
        setDay(availabilityModel.getDayofweek() - 1);
    }

    public void clear() {
        availability = null;

        setOpenForBusiness(false);
        setDay(0);
        setFromTime(timeFormat.parseLocalTime("9:00am"));
        setUptoTime(timeFormat.parseLocalTime("5:00pm"));

    }

    public OperatingHoursListItemViewModel clone() {
        // Day goes through the constructor and the rest is set directly, since nothing is bound to
        // the copy yet; availability is shared, not copied.
        OperatingHoursListItemViewModel clonedOperatingHoursListItem = new OperatingHoursListItemViewModel(this.day);

        clonedOperatingHoursListItem.openForBusiness = this.openForBusiness;
        clonedOperatingHoursListItem.availability = this.availability;
        if (this.fromTime != null) {
            clonedOperatingHoursListItem.fromTime = new LocalTime(this.fromTime);
        }
        if (this.uptoTime != null) {
            clonedOperatingHoursListItem.uptoTime = new LocalTime(this.uptoTime);
        }

        return clonedOperatingHoursListItem;
    }

    @Bindable
    public boolean isOpenForBusiness() {
        return openForBusiness;
    }

    public void setOpenForBusiness(boolean openForBusiness) {
        this.openForBusiness = openForBusiness;
        notifyPropertyChanged(BR.openForBusiness);
    }

    @Bindable
    public String getDayName() {
        // day indexes WeekUtils.weekDays, so it must be a valid index into that array.
        return WeekUtils.weekDays[this.day];
    }

    @Bindable
    public int getDay() {
        return day;
    }

    public void setDay(int day) {
        this.day = day;
        notifyPropertyChanged(BR.dayName);
    }

    @Bindable
    public String getHoursStr() {
        // An open day from 9:00 to 17:00 gives "9:00AM-5:00PM"; a closed day gives Closed whatever
        // its times.
        if (!openForBusiness) {
            return CLOSED;
        }
        return timeFormat.print(fromTime) + DASH + timeFormat.print(uptoTime);
    }

    @Bindable
    public String getFromTime() {
        return timeFormat.print(fromTime);
    }

    public LocalTime getFromTimeInPeriod() {
        return fromTime;
    }

    public void setFromTime(LocalTime fromTime) {
        this.fromTime = fromTime;
        notifyPropertyChanged(BR.hoursStr);
        notifyPropertyChanged(BR.fromTime);
    }

    @Bindable
    public String getUptoTime() {
        return timeFormat.print(uptoTime);
    }

    public LocalTime getUptoTimeInPeriod() {
        return uptoTime;
    }

    public void setUptoTime(LocalTime uptoTime) {
        this.uptoTime = uptoTime;
        notifyPropertyChanged(BR.hoursStr);
        notifyPropertyChanged(BR.uptoTime);
    }

}

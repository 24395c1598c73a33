/*
 * Models one closed or away date range that is shown in the settings lists and edited on the day
 * screen. It is built either empty and editable, for a new entry, or from a server availability
 * whose start and end times become inclusive local dates. Labels count days inclusively, and
 * createFromInputs turns the two dates back into a start plus a period in days for sending. The
 * time helpers are transient, so they are not written to the parcel; reading rebuilds the object
 * through the no-argument constructor, which injects them again.
 */
package com.obtarix.android.manager.viewlogic.settings.closedawaydates;

import com.obtarix.android.base.utils.JavaUtils;
import com.obtarix.android.base.utils.JodaTimeUtils;
import com.obtarix.android.base.utils.TimeUtils;
import com.obtarix.android.manager.models.masks.AvailabilityModel;
import com.obtarix.android.manager.models.masks.AvailabilityRequestModel;

import javax.inject.Inject;

import org.joda.time.Days;
import org.joda.time.LocalDate;
import org.joda.time.Period;
import org.parceler.Parcel;
import org.parceler.Transient;

@Parcel
public class ClosedAwayDate {

    private static final String TAG = "ClosedAwayDate";

    private static final String DATE_FORMAT = "MM/dd/yyyy";
    private static final String UNTIL = " until ";

    @Inject
    @Transient
    protected transient TimeUtils timeUtils;
    @Inject
    @Transient
    protected transient JodaTimeUtils jodaTimeUtils;

    protected AvailabilityModel avail;
    protected String desc;
    protected boolean editable;
    protected LocalDate startlocalDate;
    protected LocalDate endlocalDate;

    /**
     * A new entry starts with an empty availability and no dates. setStartlocalDate and
     * setEndlocalDate must be called before the day count or createFromInputs is used.
     */
    public ClosedAwayDate() {
        init();
        this.avail = new AvailabilityModel();
        this.setEditable(true);
    }

    /**
     * init must run first, because timeUtils is used on the next lines. editable stays false, so
     * loaded entries are not treated as new.
     */
    public ClosedAwayDate(AvailabilityModel avail) {
        init();
        this.avail = avail;
        String start = avail.getLocalstarttime();
        String end = avail.getLocalendtime();
        startlocalDate = timeUtils.IsoToLocalDate(start);
        // The stored end time is exclusive, so the last day is the one before it
        endlocalDate = timeUtils.IsoToLocalDate(end).minusDays(1);
        this.desc = avail.getDescription();
    }

    private void init() {
        JavaUtils.inject(this);
    }

    /**
     * Uses the availability's description, not desc, so an edited but unsaved description does not
     * show here. Example: a 3 day range described as "Holiday" gives "3 days, Holiday", and a 1
     * day range with no description gives "1 day".
     */
    public String getItemLabel() {
        int noOfDays = getNoOfDaysInt();
        String noOfDaysStr;
        if (noOfDays == 1) {
            noOfDaysStr = "1 day";
        } else {
            noOfDaysStr = noOfDays + " days";
        }
        String desc = avail.getDescription();
        if (JavaUtils.isNotEmpty(desc)) {
            return noOfDaysStr + ", " + desc;
        } else {
            return noOfDaysStr;
        }
    }

    /**
     * Counts both end days: a start and end on the same day give 0 + 1 = 1.
     */
    private int getNoOfDaysInt() {
        Days days = Days.daysBetween(startlocalDate, endlocalDate);
        return days.getDays() + 1;
    }

    /**
     * A one day range shows just the start date; otherwise the start and end dates are joined by "
     * until ".
     */
    public String getDateRange() {
        int noOfDays = getNoOfDaysInt();
        if (noOfDays == 1) {
            return getStartDate();
        } else {
            return  getStartDate() + UNTIL + getEndDate();
        }
    }

    /**
     * Returns an empty string while the date is unset, so new entries show blank fields.
     */
    public String getStartDate() {
        if (startlocalDate == null) {
            return "";
        }
        return startlocalDate.toString(DATE_FORMAT);
    }

    public String getEndDate() {
        if (endlocalDate == null) {
            return "";
        }
        return endlocalDate.toString(DATE_FORMAT);
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public boolean getEditable() {
        return editable;
    }

    public void setEditable(boolean editable) {
        this.editable = editable;
    }

    public LocalDate getStartlocalDate() {
        return startlocalDate;
    }

    public void setStartlocalDate(LocalDate startlocalDate) {
        this.startlocalDate = startlocalDate;
    }

    public LocalDate getEndlocalDate() {
        return endlocalDate;
    }

    public void setEndlocalDate(LocalDate endlocalDate) {
        this.endlocalDate = endlocalDate;
    }

    /**
     * Drops only the availability; the dates and the description stay.
     */
    public void clear() {
        this.avail = null;
    }

    public AvailabilityModel getAvailability() {
        return avail;
    }

    /**
     * Sends the inclusive range as a start plus a length in days. Example: a start on the 3rd and
     * an end on the 5th give daysBetween 2, so the request is a 3 day period starting on the 3rd.
     * The purpose is set to closed here, and callers may change it.
     */
    public AvailabilityRequestModel createFromInputs() {
        Days dateDiff = Days.daysBetween(startlocalDate, endlocalDate);
        Period duration = new Period().withDays(dateDiff.getDays() + 1);
        String start = jodaTimeUtils.localDate2IsoFormat(startlocalDate);
        AvailabilityRequestModel avail = new AvailabilityRequestModel("closed", start, duration);
        avail.setDescription(getDesc());
        return avail;
    }
}

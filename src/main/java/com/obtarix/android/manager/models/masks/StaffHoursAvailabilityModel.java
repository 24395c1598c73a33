package com.obtarix.android.manager.models.masks;

/**
 * A staff member's weekly hours change: the availability request (purpose, start time, duration,
 * location) for one day of the week, 1 (Monday) to 7.
 */
public class StaffHoursAvailabilityModel extends AvailabilityRequestModel {

    protected Integer dayofweek;

    public Integer getDayofweek() {
        return dayofweek;
    }

    public void setDayofweek(final Integer dayofweek) {
        this.dayofweek = dayofweek;
    }
}

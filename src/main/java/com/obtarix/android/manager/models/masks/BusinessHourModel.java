package com.obtarix.android.manager.models.masks;

/**
 * One opening period of a location on one day of the week (1 to 7), as sent to the business hours
 * endpoint.
 */
public class BusinessHourModel {

    protected String starttime;
    protected String endtime;
    protected Integer dayofweek;
    protected Boolean active;
    protected Long locationid;

    public void setStarttime(final String starttime) {
        this.starttime = starttime;
    }

    public void setEndtime(final String endtime) {
        this.endtime = endtime;
    }

    public void setDayofweek(final Integer dayofweek) {
        this.dayofweek = dayofweek;
    }

    public void setActive(final Boolean active) {
        this.active = active;
    }

    public void setLocationid(final Long locationid) {
        this.locationid = locationid;
    }
}

/*
 * Response model for available time slots: a timezone plus start-time and end-time string lists,
 * each null until set. The @Parcel annotation and protected fields let the Parceler wrapper read
 * and write the fields directly. The constructors defer to AbstractBaseResponse, and
 * createWithError builds an instance from a Throwable.
 */
package com.obtarix.android.manager.models.availability;

import com.obtarix.android.base.network.AbstractBaseResponse;

import java.util.List;

import org.parceler.Parcel;

@Parcel
public class AllTimeSlotsModel extends AbstractBaseResponse {

    private static final String TAG = AllTimeSlotsModel.class.getSimpleName();

    protected TimeZone timezone = null;

    protected List<String> starttimes = null;

    protected List<String> endtimes = null;

    /**
     * The no-argument constructor is the one the Parceler wrapper calls before filling in the
     * fields from a parcel.
     */
    public AllTimeSlotsModel() {
        super();
    }

    public AllTimeSlotsModel(boolean useDummyString) {
        super(useDummyString);
    }

    public AllTimeSlotsModel(Throwable t) {
        super(t);
    }

    public static AllTimeSlotsModel createWithError(Throwable e) {
        return new AllTimeSlotsModel(e);
    }

    /**
     * Gets TimeZone
     *
     * @return TimeZone
     **/
    public TimeZone getTimezone() {
        return timezone;
    }

    /**
     * Sets TimeZone
     **/
    public void setTimezone(TimeZone timezone) {
        this.timezone = timezone;
    }

    /**
     * Gets start times
     *
     * @return start times
     **/
    public List<String> getStarttimes() {
        return starttimes;
    }

    /**
     * Sets start times
     **/
    public void setStarttimes(List<String> starttimes) {
        this.starttimes = starttimes;
    }


    /**
     * Gets end times
     *
     * @return end times
     **/
    public List<String> getEndtimes() {
        return endtimes;
    }

    /**
     * Sets end times
     **/
    public void setEndtimes(List<String> endtimes) {
        this.endtimes = endtimes;
    }

}

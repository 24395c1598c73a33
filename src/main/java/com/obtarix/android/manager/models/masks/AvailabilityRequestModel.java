/*
 * Holds an availability request: purpose, start time, duration text, optional description, an away
 * flag and a location id. The @Parcel annotation lets Parceler build the companion wrapper, which
 * uses the no-argument constructor and fills the protected fields directly. Callers either pass
 * the duration as ready text or hand in a Joda Period, which is stored as ISO-8601 text.
 */
package com.obtarix.android.manager.models.masks;

import com.obtarix.android.base.network.AbstractBaseResponse;

import org.joda.time.Period;
import org.joda.time.format.ISOPeriodFormat;
import org.joda.time.format.PeriodFormatter;
import org.parceler.Parcel;

@Parcel
public class AvailabilityRequestModel extends AbstractBaseResponse {

    /**
     * Purpose strings for the purpose field; nothing in this class checks that purpose is one of
     * them.
     */
    public static final String PURPOSE_UNAVAILABILITY = "unavailability";
    public static final String PURPOSE_RESOURCE_UNAVAILABLE_OVERRIDE = "resource-unavailable-override";
    public static final String PURPOSE_RESOURCE_OFFLINE = "resource-offline";
    public static final String PURPOSE_CLOSED = "closed";
    public static final String PURPOSE_UNMASK = "unmask";

    /**
     * Used only as the prefix of toString.
     */
    private final static String TAG = AvailabilityRequestModel.class.getSimpleName();

    protected String purpose;
    protected String starttime;
    protected String duration;
    protected String description;
    protected Boolean isawaysetting;
    protected Long locationid;

    /**
     * Default constructor
     */
    public AvailabilityRequestModel () {
    }

    /**
     * Leaves description and isawaysetting null.
     */
    public AvailabilityRequestModel(final String purpose, final String starttime, final String duration, final Long locationid) {

        this.purpose = purpose;
        this.starttime = starttime;
        this.duration = duration;
        this.locationid = locationid;
    }

    /**
     * duration must not be null; ISOPeriodFormat.standard turns Period.hours(2) into "PT2H".
     * locationid, description and isawaysetting stay null.
     */
    public AvailabilityRequestModel(String purpose, String starttime, Period duration) {

        this.purpose = purpose;
        this.starttime = starttime;

        final PeriodFormatter periodFormatter = ISOPeriodFormat.standard();
        this.duration = duration.toString(periodFormatter);
    }

    public String getPurpose() {
        return purpose;
    }

    public void setPurpose(final String purpose) {
        this.purpose = purpose;
    }

    public String getStarttime() {
        return starttime;
    }

    public void setStarttime(final String starttime) {
        this.starttime = starttime;
    }

    public String getDuration() {
        return duration;
    }

    public void setDuration(final String duration) {
        this.duration = duration;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(final String description) {
        this.description = description;
    }

    /**
     * A null flag reads as false, so this getter never returns null even though the field, and the
     * parcel marker for it, can still be null.
     */
    public Boolean getIsawaysetting() {
        return isawaysetting == null ? false : isawaysetting;
    }

    public void setIsawaysetting(final Boolean isawaysetting) {
        this.isawaysetting = isawaysetting;
    }

    public Long getLocationid() {
        return locationid;
    }

    public void setLocationid(final Long locationid) {
        this.locationid = locationid;
    }

    @Override
    public String toString() {
        // Lists every field except isawaysetting, each quoted apart from purpose.
        return TAG +
                ", purpose=" + purpose +
                ", starttime='" + starttime + '\'' +
                ", duration='" + duration + '\'' +
                ", description='" + description + '\'' +
                ", locationid='" + locationid + '\'' +
                '}';
    }
}

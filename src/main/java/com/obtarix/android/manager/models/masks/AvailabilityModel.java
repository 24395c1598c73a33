/*
 * Represents one availability or masking entry: a purpose and an owner, start and end times with
 * their local forms as strings, a duration, a day of week, a type string and an optional location
 * id. calcPriority maps a masking purpose id to a mask-layer priority, and the two getStartTime
 * methods parse localstarttime with Joda-Time formatters from TimeUtils. equals rests entirely on
 * hashCode, which uses only type, localstarttime, duration, purpose id, owner id and dayofweek.
 * The no-arg constructor serves the Parceler wrapper, while the protected Parcel constructor and
 * CREATOR serve the class's own Parcelable layout.
 */
package com.obtarix.android.manager.models.masks;

import android.os.Parcelable;

import com.obtarix.android.base.network.AbstractBaseResponse;
import com.obtarix.android.base.utils.TimeUtils;

import org.joda.time.LocalDateTime;
import org.joda.time.LocalTime;
import org.parceler.IdentityCollection;
import org.parceler.Parcel;

/**
 * Has two parcel formats: the AvailabilityModel$$Parcelable wrapper and the Parcelable code below.
 * Their field order differs, so data written by one cannot be read by the other.
 */
@Parcel
public class AvailabilityModel extends AbstractBaseResponse implements Parcelable {
    /**
     * Masking purpose ids checked by calcPriority; an id without a case there, including
     * MASK_PURPOSE_ID_BUSINESS_HOURS, gets -1.
     */
    public static final int MASK_PURPOSE_ID_BUSINESS_HOURS = 1;
    public static final int MASK_PURPOSE_ID_CLOSED = 2;
    public static final int MASK_PURPOSE_ID_MASK = 5;
    public static final int MASK_PURPOSE_ID_UNMASK = 6;
    public static final int MASK_PURPOSE_ID_UNAVAILABILITY = 8;
    public static final int MASK_PURPOSE_ID_RESOURCE_UNAVAILABLE = 29;
    public static final int MASK_PURPOSE_ID_RESOURCE_ONLINE = 30;
    public static final int MASK_PURPOSE_ID_RESOURCE_UNAVAILABLE_OVERRIDE = 31;
    public static final int MASK_PURPOSE_ID_RESOURCE_OFFLINE = 32;
    public static final int MASK_PURPOSE_ID_RESOURCE_CALENDAR = 33;

    /**
     * Priorities returned by calcPriority; it returns the values 1 to 5 from this block, never
     * PRIO_MASKLAYER_BUSINESSHOURS.
     */
    public static final int PRIO_MASKLAYER_RESOURCEEXACT = 1;
    public static final int PRIO_MASKLAYER_RESOURCEEXACTAWAY = 2;
    public static final int PRIO_MASKLAYER_BUSINESSEXACT = 3;
    public static final int PRIO_MASKLAYER_RESOURCEDAYOFWEEK = 4;
    public static final int PRIO_MASKLAYER_RESOURCECALENDAR = 5;
    public static final int PRIO_MASKLAYER_BUSINESSHOURS = 6;
    public static final int PRIO_MASKLAYERS_COUNT = 5;

    /**
     * Defined type values; nothing in this class compares type against them.
     */
    public static final String TYPE_EXACT = "exact";
    public static final String TYPE_DAYOFWEEK = "dayofweek";

    protected long id;
    protected String type;
    protected Purpose purpose;
    protected Owner owner;
    protected String localstarttime;
    protected String localendtime;
    protected String description;
    protected String duration;
    protected int dayofweek;
    protected String starttime;
    protected String endtime;
    /**
     * A Long rather than a long so it can be null; the wrapper marks null with -1, while
     * writeToParcel relies on writeValue.
     */
    protected Long locationid;

    /**
     * Used by AvailabilityModel$$Parcelable.read, which fills the fields after construction.
     */
    public AvailabilityModel() {
    }

    public AvailabilityModel(final Throwable t) {
        super(t);
    }

    /**
     * Must read in the same order as writeToParcel.
     */
    protected AvailabilityModel(android.os.Parcel in) {
        id = in.readLong();
        type = in.readString();
        description = in.readString();
        starttime = in.readString();
        endtime = in.readString();
        duration = in.readString();
        localstarttime = in.readString();
        localendtime = in.readString();
        dayofweek = in.readInt();
        // Purpose and owner each get a new IdentityCollection, matching writeToParcel, so neither
        // can refer to an identity from the other.
        purpose = Purpose$$Parcelable.read(in, new IdentityCollection());
        owner = Owner$$Parcelable.read(in, new IdentityCollection());
        // readValue restores what writeValue stored, including null, using the Long class loader.
        locationid = (Long) in.readValue(Long.class.getClassLoader());
    }

    /**
     * This CREATOR reads the class's own layout through the protected constructor, not the
     * wrapper's layout.
     */
    public static final Creator<AvailabilityModel> CREATOR = new Creator<AvailabilityModel>() {
        @Override
        public AvailabilityModel createFromParcel(android.os.Parcel in) {
            return new AvailabilityModel(in);
        }

        @Override
        public AvailabilityModel[] newArray(int size) {
            return new AvailabilityModel[size];
        }
    };

    /**
     * The result keeps default fields, with purpose, owner and locationid null. toString then
     * prints them as null, and hashCode skips purpose and owner.
     */
    public static AvailabilityModel createWithError(final Throwable t) {
        return new AvailabilityModel(t);
    }

    public LocalDateTime getStartTimeInLDT() {
        // Parses localstarttime as a date and time; text the formatter rejects makes Joda throw
        // IllegalArgumentException.
        return TimeUtils.formatterDateTimeLocal.parseLocalDateTime(localstarttime);
    }

    public LocalTime getStartTimeInLT() {
        // Parses the same field as a time only, with a different formatter, so which method
        // succeeds depends on how the stored text is written.
        return TimeUtils.formatterTimeSimple.parseLocalTime(localstarttime);
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getStarttime() {
        return starttime;
    }

    public void setStarttime(String starttime) {
        this.starttime = starttime;
    }

    public String getLocalstarttime() {
        return localstarttime;
    }

    public void setLocalstarttime(String localstarttime) {
        this.localstarttime = localstarttime;
    }

    public String getEndtime() {
        return endtime;
    }

    public void setEndtime(String endtime) {
        this.endtime = endtime;
    }

    public String getLocalendtime() {
        return localendtime;
    }

    public void setLocalendtime(String localendtime) {
        this.localendtime = localendtime;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getDuration() {
        return duration;
    }

    public void setDuration(String duration) {
        this.duration = duration;
    }

    public Purpose getPurpose() {
        return purpose;
    }

    public void setPurpose(Purpose purpose) {
        this.purpose = purpose;
    }

    public Owner getOwner() {
        return owner;
    }

    public void setOwner(Owner owner) {
        this.owner = owner;
    }

    public int getDayofweek() {
        return dayofweek;
    }

    public void setDayofweek(int dayofweek) {
        this.dayofweek = dayofweek;
    }

    public Long getLocationid() {
        return locationid;
    }

    public void setLocationid(Long locationid) {
        this.locationid = locationid;
    }

    @Override
    public String toString() {
        // Purpose and owner may be null; they are printed as "null" then.
        return this.getClass().getSimpleName() + " " + "id=" + id + ", " +
                "type='" + type + "'" + purpose + owner + ", " +
                "localstarttime='" + localstarttime + "', " +
                "localendtime='" + localendtime + "', " +
                "duration='" + duration + "', " +
                "description='" + description + "', " +
                "dayofweek='" + dayofweek + "', " +
                "starttime='" + starttime + "', " +
                "endtime='" + endtime + "}";
    }

    @Override
    public boolean equals(Object object) {
        // Two models are equal whenever their hashes match, so fields outside hashCode, such as
        // id, description, starttime, endtime and locationid, never affect equality.
        return object != null && object instanceof AvailabilityModel && this.hashCode() == object.hashCode();
    }

    /**
     * Null strings are skipped without the multiply, so they shift later fields rather than adding
     * 0. A null purpose or owner is skipped the same way. Example: with the three strings null,
     * purpose id 2, owner id 3 and dayofweek 1, the steps give 53, then 2706, then 138007.
     */
    @Override
    public int hashCode() {
        int hashCode = 1;

        if (type != null) {
            hashCode = 51 * hashCode + type.hashCode();
        }
        if (localstarttime != null) {
            hashCode = 51 * hashCode + localstarttime.hashCode();
        }
        if (duration != null) {
            hashCode = 51 * hashCode + duration.hashCode();
        }
        if (purpose != null) {
            hashCode = (int) (51 * hashCode + purpose.getId());
        }
        if (owner != null) {
            hashCode = (int) (51 * hashCode + owner.getId());
        }
        // dayofweek is always included, even when 0, so an instance whose nullable fields are all
        // null hashes to 51 * 1 + dayofweek, for example 54 for dayofweek 3.
        hashCode = 51 * hashCode + dayofweek;

        return hashCode;
    }

    /**
     * Maps a masking purpose id to a mask-layer priority through the switch. For example, 30
     * (RESOURCE_ONLINE) gives 4, 2 (CLOSED) gives 3, and 1 or any unlisted id gives -1.
     */
    public static int calcPriority(int maskingpurposeid) {
        switch (maskingpurposeid) {
            case AvailabilityModel.MASK_PURPOSE_ID_RESOURCE_ONLINE:
                return AvailabilityModel.PRIO_MASKLAYER_RESOURCEDAYOFWEEK;
            case AvailabilityModel.MASK_PURPOSE_ID_RESOURCE_OFFLINE:
                return AvailabilityModel.PRIO_MASKLAYER_RESOURCEEXACT;
            case AvailabilityModel.MASK_PURPOSE_ID_RESOURCE_UNAVAILABLE_OVERRIDE:
                return AvailabilityModel.PRIO_MASKLAYER_RESOURCEEXACT;

            case AvailabilityModel.MASK_PURPOSE_ID_RESOURCE_CALENDAR:
                return AvailabilityModel.PRIO_MASKLAYER_RESOURCECALENDAR;

            case AvailabilityModel.MASK_PURPOSE_ID_RESOURCE_UNAVAILABLE:
                return AvailabilityModel.PRIO_MASKLAYER_RESOURCEDAYOFWEEK;
            case AvailabilityModel.MASK_PURPOSE_ID_MASK:
                return AvailabilityModel.PRIO_MASKLAYER_RESOURCEDAYOFWEEK;

            case AvailabilityModel.MASK_PURPOSE_ID_CLOSED:
                return AvailabilityModel.PRIO_MASKLAYER_BUSINESSEXACT;
            case AvailabilityModel.MASK_PURPOSE_ID_UNAVAILABILITY:
                return AvailabilityModel.PRIO_MASKLAYER_RESOURCEEXACTAWAY;

            case AvailabilityModel.MASK_PURPOSE_ID_UNMASK:
                return AvailabilityModel.PRIO_MASKLAYER_RESOURCEEXACT;
            default:
                return -1;
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(android.os.Parcel dest, int flags) {
        dest.writeLong(id);
        dest.writeString(type);
        dest.writeString(description);
        dest.writeString(starttime);
        dest.writeString(endtime);
        dest.writeString(duration);
        dest.writeString(localstarttime);
        dest.writeString(localendtime);
        dest.writeInt(dayofweek);
        // Each nested write gets a new IdentityCollection, so purpose and owner are each written
        // in full rather than as references to one another.
        Purpose$$Parcelable.write(purpose, dest, flags, new IdentityCollection());
        Owner$$Parcelable.write(owner, dest, flags, new IdentityCollection());
        // writeValue tags the value's type, so a null locationid round-trips as null.
        dest.writeValue(locationid);
    }
}

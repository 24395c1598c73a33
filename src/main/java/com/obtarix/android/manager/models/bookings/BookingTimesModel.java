/*
 * Holds the time-slot data for one booking; Room stores it in the BookingTimes table, and its
 * parcel class passes it between Android components. Start, end, buffer and local times are kept
 * as strings, booking, resource and location ids as longs, and split as an optional number. The
 * three-argument constructor builds a display copy from the booking id and duration in
 * BookingModel and the local slot start of an existing times row. It also attaches a
 * BookingTimesExtended built from the booking and OrgInfoDb. equals and hashCode compare booking
 * data but leave out the row id, locationid and the extended details.
 */
package com.obtarix.android.manager.models.bookings;

import androidx.room.Entity;
import androidx.room.Ignore;
import androidx.room.PrimaryKey;
import android.util.Log;

import com.obtarix.android.manager.database.OrgInfoDb;
import com.google.common.base.MoreObjects;
import com.google.common.base.Objects;

import org.parceler.Parcel;

/**
 * Represents the bookingtimes information for a particular booking.
 */
@Parcel
@Entity(tableName = "BookingTimes")
public class BookingTimesModel {
    /**
     * Tag for the info log line that hashCode writes on every call.
     */
    private static final String TAG = "BookingTimesModel";

    /**
     * Room's primary key; both constructors leave it at 0 unless setId is called, and equals and
     * hashCode ignore it, so rows that differ only in id count as equal.
     */
    @PrimaryKey
    protected long id;

    protected long bookingid;
    protected String duration;
    protected String overallstarttime;
    protected String slotstarttime;
    protected String slotendtime;

    protected String localoverallstarttime;
    protected String localslotstarttime;
    protected String localslotendtime;
    protected String bufferpoststarttime;
    protected String localbufferpoststarttime;

    protected long resourceid;
    protected long locationid;
    /**
     * Boxed so it can be null; getSplit reports null as -1, and the parcel class encodes null with
     * a -1 marker.
     */
    protected Integer split;

    /**
     * Room does not store this field, so a model loaded from the database has it null, but it is
     * still written to and read from parcels.
     */
    @Ignore
    protected BookingTimesExtended bookingTimesExtended;

    /**
     * Used by Room and by the parcel class, both of which fill the fields after construction.
     */
    public BookingTimesModel() {
    }

    /**
     * Pass in a bookingmodel and a  bookingtimesmodel to create a more extended bookingtimesmodel
     * with detailed appointment details
     * @param bookingModel
     * @param timesModel
     * @param orgInfoDb
     */
    public BookingTimesModel(final BookingModel bookingModel, BookingTimesModel timesModel, OrgInfoDb orgInfoDb) {
        // Built first, so the OrgInfoDb lookups run before any field of this model is set; a
        // failing lookup throws before any field of this model is assigned.
        final BookingTimesExtended timesExtended = new BookingTimesExtended(bookingModel, orgInfoDb);

        // Only the booking id, duration and local slot start are copied; id, resourceid,
        // locationid, split and the other time strings stay at 0 or null.
        this.setBookingid(bookingModel.getId());
        this.setDuration(bookingModel.getDuration());
        this.setLocalslotstarttime(timesModel.getLocalslotstarttime());

        this.setBookingTimesExtended(timesExtended);
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public long getBookingid() {
        return bookingid;
    }

    public void setBookingid(long bookingid) {
        this.bookingid = bookingid;
    }

    public String getDuration() {
        return duration;
    }

    public void setDuration(String duration) {
        this.duration = duration;
    }

    public String getOverallstarttime() {
        return overallstarttime;
    }

    public void setOverallstarttime(String overallstarttime) {
        this.overallstarttime = overallstarttime;
    }

    public String getSlotstarttime() {
        return slotstarttime;
    }

    public void setSlotstarttime(String slotstarttime) {
        this.slotstarttime = slotstarttime;
    }

    public String getSlotendtime() {
        return slotendtime;
    }

    public void setSlotendtime(String slotendtime) {
        this.slotendtime = slotendtime;
    }

    public String getLocaloverallstarttime() {
        return localoverallstarttime;
    }

    public void setLocaloverallstarttime(String localoverallstarttime) {
        this.localoverallstarttime = localoverallstarttime;
    }

    public String getLocalslotstarttime() {
        return localslotstarttime;
    }

    public void setLocalslotstarttime(String localslotstarttime) {
        this.localslotstarttime = localslotstarttime;
    }

    public String getLocalslotendtime() {
        return localslotendtime;
    }

    public void setLocalslotendtime(String localslotendtime) {
        this.localslotendtime = localslotendtime;
    }

    public String getBufferpoststarttime() {
        return bufferpoststarttime;
    }

    public void setBufferpoststarttime(String bufferpoststarttime) {
        this.bufferpoststarttime = bufferpoststarttime;
    }

    public String getLocalbufferpoststarttime() {
        return localbufferpoststarttime;
    }

    public void setLocalbufferpoststarttime(String localbufferpoststarttime) {
        this.localbufferpoststarttime = localbufferpoststarttime;
    }

    public long getResourceid() {
        return resourceid;
    }

    public void setResourceid(long resourceid) {
        this.resourceid = resourceid;
    }

    public long getLocationid() {
        return locationid;
    }

    public void setLocationid(long locationid) {
        this.locationid = locationid;
    }

    /**
     * Never returns null, because a null split comes back as -1; copying through
     * setSplit(getSplit()) therefore stores -1, and the copy no longer equals the original.
     */
    public Integer getSplit() {
        return split == null ? -1 : split;
    }

    public void setSplit(Integer split) {
        this.split = split;
    }

    public BookingTimesExtended getBookingTimesExtended() {
        return bookingTimesExtended;
    }

    public void setBookingTimesExtended(BookingTimesExtended bookingTimesExtended) {
        this.bookingTimesExtended = bookingTimesExtended;
    }

    @Override
    public boolean equals(Object obj) {
        // Two models count as equal when both are BookingTimesModel and every field hashed below
        // matches.
        if (obj == null || !(obj instanceof BookingTimesModel)) {
            return false;
        }
        final BookingTimesModel other = (BookingTimesModel) obj;
        // Strings and split go through Guava's null-tolerant Objects.equal, so two nulls match;
        // the two ids compare as primitive longs.
        return bookingid == other.bookingid
                && resourceid == other.resourceid
                && Objects.equal(duration, other.duration)
                && Objects.equal(overallstarttime, other.overallstarttime)
                && Objects.equal(slotstarttime, other.slotstarttime)
                && Objects.equal(slotendtime, other.slotendtime)
                && Objects.equal(localoverallstarttime, other.localoverallstarttime)
                && Objects.equal(localslotstarttime, other.localslotstarttime)
                && Objects.equal(localslotendtime, other.localslotendtime)
                && Objects.equal(bufferpoststarttime, other.bufferpoststarttime)
                && Objects.equal(localbufferpoststarttime, other.localbufferpoststarttime)
                && Objects.equal(split, other.split);
    }

    @Override
    public int hashCode() {
        // Folds the long into an int by XOR of its high and low halves, so booking id 5 starts the
        // result at 5; each later field multiplies the running total by 31 and adds its own hash,
        // with 0 for null.
        int result = (int)(bookingid ^ (bookingid >>> 32));
        result = 31 * result + (duration != null ? duration.hashCode() : 0);
        result = 31 * result + (overallstarttime != null ? overallstarttime.hashCode() : 0);
        result = 31 * result + (slotstarttime != null ? slotstarttime.hashCode() : 0);
        result = 31 * result + (slotendtime != null ? slotendtime.hashCode() : 0);
        result = 31 * result + (localoverallstarttime != null ? localoverallstarttime.hashCode() : 0);
        result = 31 * result + (localslotstarttime != null ? localslotstarttime.hashCode() : 0);
        result = 31 * result + (localslotendtime != null ? localslotendtime.hashCode() : 0);
        result = 31 * result + (bufferpoststarttime != null ? bufferpoststarttime.hashCode() : 0);
        result = 31 * result + (localbufferpoststarttime != null ? localbufferpoststarttime.hashCode() : 0);
        // resourceid is folded to an int the same way as bookingid above.
        result = 31 * result + (int)(resourceid ^ (resourceid >>> 32));
        result = 31 * result + (split != null ? split.hashCode() : 0);
        // Logs at info level on every call, so each insert or lookup of these models in a
        // hash-based collection adds a log line.
        Log.i(TAG, "hashCode: " + result);
        return result;
    }

    @Override
    public String toString() {
        // Includes the extended details through their own toString but leaves out id and
        // locationid.
        return MoreObjects.toStringHelper(this)
                .add("bookingid", bookingid)
                .add("duration", duration)
                .add("overallstarttime", overallstarttime)
                .add("slotstarttime", slotstarttime)
                .add("slotendtime", slotendtime)
                .add("localoverallstarttime", localoverallstarttime)
                .add("localslotstarttime", localslotstarttime)
                .add("localslotendtime", localslotendtime)
                .add("bufferpoststarttime", bufferpoststarttime)
                .add("localbufferpoststarttime", localbufferpoststarttime)
                .add("resourceid", resourceid)
                .add("split", split)
                .add("bookingTimesExtended", bookingTimesExtended)
                .toString();
    }
}

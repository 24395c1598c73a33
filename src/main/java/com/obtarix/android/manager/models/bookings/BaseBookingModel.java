/*
 * Adds booking times, durations, resource, location, service and revenue fields on top of
 * CustomerBaseDetailsModel, with Parceler handling its parcel form. Several accessors normalise
 * values: a null split reads as false, a null resource id reads as 0 and setting 0 stores null, a
 * null revenue reads as an empty string, and a service id of "0" is stored as the string "null".
 * equals, hashCode and toString each combine the superclass result with this class's twelve
 * fields, which use the raw stored values rather than the normalised ones.
 */
package com.obtarix.android.manager.models.bookings;

import android.util.Log;

import com.obtarix.android.base.utils.JavaUtils;
import com.google.common.base.MoreObjects;
import com.google.common.base.Objects;

import org.parceler.Parcel;

/**
 * Base Booking Model used for making a booking and for holding data records returned for
 * each booking by the service
 */
@Parcel
public class BaseBookingModel extends CustomerBaseDetailsModel {

    /**
     * Log tag used by hashCode.
     */
    private static final String TAG = "BaseBookingModel";

    public static final String APPLYTO_THISONLY = "thisonly";                   //only update this one instance of the event
    public static final String APPLYTO_THISANDFUTURE = "thisandfuture";         //update this instance and all future instances of a booking
    /**
     * The service id that setServiceid replaces with the string "null".
     */
    public static final String ZERO_SERVICE_ID = "0";

    protected Long resourceid;
    protected String serviceid; //NOTE: DO NOT make this of type int.  It may not be an integer
    protected String starttime;
    protected String spmemo;
    protected String duration; 
    
    protected String availableduration;
    protected String secondduration;
    protected String bufferpostduration;
    /**
     * Boxed so the value can be absent; isSplit reports an absent value as false.
     */
    protected Boolean split;
    protected String endtime;
    protected Long locationid;
    protected String revenue;

    public BaseBookingModel() {
        // The cast selects the copy constructor, since a bare null would match both it and the
        // Throwable constructor; with null, this class's fields stay null.
        this((BaseBookingModel) null);
    }

    public BaseBookingModel(boolean isNullObject) {
        super(isNullObject);
    }

    public BaseBookingModel(Throwable t) {
        super(t);
    }

    /**
     * Proper copy constructor
     *
     * @param booking original to copy
     */
    public BaseBookingModel(BaseBookingModel booking) {
        super(booking);

        // Lets the no-argument constructor pass null and skip copying.
        if (booking == null)
            return;

        // References are copied; Long, String and Boolean are immutable, so the copy shares no
        // mutable state with the original.
        this.resourceid = booking.resourceid;
        this.serviceid = booking.serviceid;
        this.starttime = booking.starttime;
        this.spmemo = booking.spmemo;
        this.duration = booking.duration;

        this.availableduration = booking.availableduration;
        this.secondduration = booking.secondduration;
        this.bufferpostduration = booking.bufferpostduration;
        this.split = booking.split;
        this.endtime = booking.endtime;
        this.locationid = booking.locationid;
        this.revenue = booking.revenue;
    }

    public String getDuration() {
        return duration;
    }

    public void setDuration(String duration) {
        this.duration = duration;
    }

    public String getAvailableduration() {
        return availableduration;
    }

    public void setAvailableduration(String availableduration) {
        this.availableduration = availableduration;
    }

    public String getSecondduration() {
        return secondduration;
    }

    public void setSecondduration(String secondduration) {
        this.secondduration = secondduration;
    }

    public String getBufferpostduration() {
        return bufferpostduration;
    }

    public void setBufferpostduration(String bufferpostduration) {
        this.bufferpostduration = bufferpostduration;
    }

    public Boolean isSplit() {
        // Never returns null, though the stored field may be.
        if(split == null) return false;
        return split;
    }

    public void setSplit(Boolean split) {
        this.split = split;
    }

    public String getStarttime() {
        return starttime;
    }

    public void setStarttime(String starttime) {
        this.starttime = starttime;
    }

    public String getEndtime() {
        return endtime;
    }

    public void setEndtime(String endtime) {
        this.endtime = endtime;
    }

    public Long getResourceid() {
        // Never returns null; an unset id reads as 0.
        if(resourceid == null)return 0L;
        return resourceid;
    }

    public void setResourceid(Long resourceid) {
        // The comparison unboxes the argument, so null throws NullPointerException; 0 is stored as
        // null, which getResourceid reports as 0 again and the parcel writes as the -1 marker.
        if(resourceid == 0){
            this.resourceid = null;
        }else{
            this.resourceid = resourceid;
        }
    }

    /**
     * Unlike getResourceid, this can return null.
     */
    public Long getLocationid() {
        return locationid;
    }

    public void setLocationid(Long locationid) {
        this.locationid = locationid;
    }

    public String getSpmemo() {
        return spmemo;
    }

    public void setSpmemo(String spmemo) {
        this.spmemo = spmemo;
    }

    public String getRevenue() {
        // equals and hashCode use the raw field, so a null revenue and an empty revenue make two
        // bookings unequal even though both read as "".
        if(revenue == null){
            return "";
        }else {
            return revenue;
        }
    }

    public void setRevenue(String revenue) {
        this.revenue = revenue;
    }

    public long getServiceIdAsLong() {
        return JavaUtils.getServiceIdAsLong(serviceid);

    }
    public boolean isNullService(){
        return JavaUtils.isNullService(serviceid);
    }
    public void setNullService(){
        // Stores the four-letter string "null", not a null reference.
        this.serviceid = "null";
    }
    public String getServiceid(){
        return this.serviceid;
    }

    public void setServiceid(String serviceid){
        // Only the exact string "0" is replaced, for example setServiceid("0") stores "null" while
        // "5" is stored as given.
        if(JavaUtils.isNotEmpty(serviceid) && serviceid.equals(ZERO_SERVICE_ID)) {
            setNullService();
        }else{
            this.serviceid = serviceid;
        }
    }

    @Override
    public boolean equals(Object o) {
        // Two bookings count as equal when the superclass finds them equal and this class's fields
        // are equal.
        if (!(o instanceof BaseBookingModel) || !super.equals(o)) return false;
        // Raw fields are compared, so a null split and a false split differ even though isSplit
        // returns false for both.
        BaseBookingModel b = (BaseBookingModel) o;
        return Objects.equal(duration, b.duration)
                && Objects.equal(availableduration, b.availableduration)
                && Objects.equal(secondduration, b.secondduration)
                && Objects.equal(bufferpostduration, b.bufferpostduration)
                && Objects.equal(split, b.split)
                && Objects.equal(starttime, b.starttime)
                && Objects.equal(endtime, b.endtime)
                && Objects.equal(spmemo, b.spmemo)
                && Objects.equal(revenue, b.revenue)
                && Objects.equal(resourceid, b.resourceid)
                && Objects.equal(serviceid, b.serviceid)
                && Objects.equal(locationid, b.locationid);
    }

    @Override
    public int hashCode() {
        // This must be consistent with equals().  ALL PROPERTIES THAT AFFECT equals() and should be present here
        int result = super.hashCode();  // need this.
        // Each step multiplies the running result by 31 and adds the field's hash, with null
        // counting as 0; the field order here must match nothing else but must cover every field
        // equals compares.
        result = 31 * result + (duration != null ? duration.hashCode() : 0);
        result = 31 * result + (availableduration != null ? availableduration.hashCode() : 0);
        result = 31 * result + (secondduration != null ? secondduration.hashCode() : 0);
        result = 31 * result + (bufferpostduration != null ? bufferpostduration.hashCode() : 0);
        result = 31 * result + (split != null ? split.hashCode() : 0);
        result = 31 * result + (starttime != null ? starttime.hashCode() : 0);
        result = 31 * result + (endtime != null ? endtime.hashCode() : 0);
        result = 31 * result + (spmemo != null ? spmemo.hashCode() : 0);
        result = 31 * result + (revenue != null ? revenue.hashCode() : 0);
        result = 31 * result + (resourceid != null ? resourceid.hashCode() : 0);
        result = 31 * result + (serviceid != null ? serviceid.hashCode() : 0);
        result = 31 * result + (locationid != null ? locationid.hashCode() : 0);
        // Every call is logged at info level, including each call made by hash-based collections.
        Log.i(TAG, "hashCode: " + result);
        return result;
    }

   @Override
    public String toString() {
        MoreObjects.ToStringHelper toStringHelper = MoreObjects.toStringHelper(this)
                  .add("duration", duration)
                  .add("availableduration", availableduration)
                   .add("secondduration", secondduration)
                   .add("bufferpostduration", bufferpostduration)
                   .add("split", split)
                   .add("starttime", starttime)
                   .add("endtime", endtime)
                   .add("spmemo", spmemo)
                   .add("revenue", revenue)
                   .add("resourceid", resourceid)
                   .add("serviceid", serviceid)
                   .add("locationid", locationid)
                        ;
        // The helper's output, such as "BaseBookingModel{duration=..., ...}", is appended directly
        // after the superclass's text.
        return super.toString() + toStringHelper.toString();
    }
}

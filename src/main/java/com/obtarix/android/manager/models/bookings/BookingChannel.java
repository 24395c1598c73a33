/*
 * Holds a booking channel's id, name, description and source id, marked for Parceler. Its
 * constructors build an empty channel, a channel from a bare name, or a field-by-field copy.
 * getName and toString report a missing name as "", while equals and hashCode compare the raw
 * fields.
 */
package com.obtarix.android.manager.models.bookings;

import android.util.Log;

import com.obtarix.android.base.utils.JavaUtils;

import org.parceler.Parcel;

@Parcel
public class BookingChannel
{
    private static final String TAG = BookingChannel.class.getSimpleName();

    protected long id;
    protected String name;
    protected String description;
    protected String sourceid;

    public BookingChannel() { JavaUtils.inject(this); }

    /**
     * Null or empty input leaves every field at its Java default; otherwise only the name is set.
     * Unlike the no-argument constructor, this one does not call JavaUtils.inject.
     */
    public BookingChannel(String strBookingChannel)
    {
        if (JavaUtils.isEmpty(strBookingChannel))
            return;

        this.name = strBookingChannel;
    }

    /**
     * src must not be null, since its fields are read directly; JavaUtils.inject is not called
     * here either.
     */
    public BookingChannel(BookingChannel src)
    {
        id          = src.id;
        name        = src.name;
        description = src.description;
        sourceid    = src.sourceid;
    }

    public long getId() { return id; }

    public void setId(long id) { this.id = id; }

    /**
     * A null or empty name is reported as "", so callers never get null from this getter.
     */
    public String getName() { return (JavaUtils.isEmpty(name)) ? "" : name; }

    public void setName(String name) { this.name = name; }

    public String getDescription() { return description; }

    public void setDescription(String description) { this.description = description; }

    public String getSourceid() { return sourceid; }

    public void setSourceid(String sourceid) { this.sourceid = sourceid; }

    @Override
    public boolean equals(Object o)
    {
        // Equality compares every field. Name is compared raw, so null and "" differ
        // even though getName returns "" for both.
        if (!(o instanceof BookingChannel))
            return false;
        BookingChannel that = (BookingChannel) o;
        return  (id == that.id) && fieldEquals(name, that.name)
                && fieldEquals(description, that.description) && fieldEquals(sourceid, that.sourceid);
    }

    private static boolean fieldEquals(Object a, Object b)
    {
        return (a == null) ? (b == null) : a.equals(b);
    }

    @Override
    public int hashCode() {
        // Folds the 64-bit id into an int by XOR-ing its high and low halves before mixing in the
        // strings with 31.
        int result = (int) (id ^ (id >>> 32));
        result = 31 * result + ((name != null) ? name.hashCode() : 0);
        result = 31 * result + ((description != null) ? description.hashCode() : 0);
        result = 31 * result + ((sourceid != null) ? sourceid.hashCode() : 0);
        Log.i(TAG, "hashCode: " + result);
        return result;
    }

    @Override
    public String toString() { return getName(); }
}

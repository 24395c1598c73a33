/*
 * Holds one clash of a booking with an existing booking or with an availability, as its current
 * date-time, the date-time it had before being resolved, and a flag that tells the two kinds
 * apart. The two-argument constructor starts a clash with both date-times equal. ConflictsDetails
 * later replaces dateTime when a clash is resolved, so a difference between the two date-times
 * marks a resolved clash. The setters store new LocalDateTime instances built from the given
 * values instead of keeping the caller's objects.
 */
package com.obtarix.android.manager.viewstates.conflicts;

import org.joda.time.LocalDateTime;
import org.parceler.Parcel;

@Parcel
public class BookingsClash
{
    private static final String TAG = "BookingsClash";

    protected LocalDateTime dateTime;           // either date of already booked for double booking clash,
                                                //        or resolved date of availability clash
    protected LocalDateTime originalDateTime;   // original date of availability clash (no valid with double booking clash)

    // Parcel must have a default constructor
    public BookingsClash()
    {
    }

    BookingsClash(
            LocalDateTime dateTime,
            boolean isDoubleBooking)
    {
        // Both date-times start out the same, which saveToBooking reads as a clash that has not
        // been resolved.
        this(dateTime, dateTime, isDoubleBooking);
    }

    BookingsClash(
            LocalDateTime dateTime,
            LocalDateTime originalDateTime,
            boolean isDoubleBooking)
    {
        this.setDateTime(dateTime);
        this.setOriginalDateTime(originalDateTime);
        this.isDoubleBooking = isDoubleBooking;
    }

    public LocalDateTime     getDateTime()           {   return this.dateTime;           }
    public boolean           getIsDoubleBooking()    {   return this.isDoubleBooking;    }

    public void setDateTime(LocalDateTime value)
    {
        this.dateTime = new LocalDateTime(value);
    }
    public void setOriginalDateTime(LocalDateTime value)
    {
        this.originalDateTime = new LocalDateTime(value);
    }
    public void setIsDoubleBooking(boolean value)
    {
        this.isDoubleBooking = value;
    }

    protected boolean isDoubleBooking;    // boolean flag, that specify type of clash:
                                                //      true - double booking     (from Clashes)
                                                //      false - availability      (from DoubleClashes)

    @Override
    public int hashCode() {
        // The hash depends on dateTime only: it is 1 when dateTime is null and otherwise 51 plus
        // the date-time's hash. Clashes that differ only in originalDateTime or in the flag
        // therefore hash alike.
        int hashCode = 1;
        if (dateTime != null) {
            hashCode = 51 + dateTime.hashCode();
        }
        return hashCode;
    }

    @Override
    public boolean equals(Object compareObj) {
        if (compareObj == null || !(compareObj instanceof BookingsClash))
            return false;

        // Equality is decided by hash codes alone, so any two BookingsClash objects with the same
        // dateTime compare equal, whatever their other fields.
        int thisHash = this.hashCode();
        int compareObjHash = compareObj.hashCode();

        return thisHash == compareObjHash;
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        // The text shows both date-times but leaves out the double-booking flag.
        builder.append(TAG);
        builder.append("{ dateTime: ");
        builder.append(this.dateTime);
        builder.append(" originalDateTime: ");
        builder.append(this.originalDateTime);
        builder.append("}");
        return builder.toString();
    }

}

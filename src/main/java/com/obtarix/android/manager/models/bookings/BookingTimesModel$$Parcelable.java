/*
 * Flattens a BookingTimesModel, including its nested BookingTimesExtended, into an Android Parcel
 * and rebuilds it. write and read pass the same IdentityCollection down to
 * BookingTimesExtended$$Parcelable, so an extended object reached twice in one pass is stored once
 * and restored as one shared instance. The field order on the wire is fixed by write and mirrored
 * by read, with the nested extended block placed between locationid and id. The nullable split
 * needs a presence marker because a plain int cannot carry null.
 */
package com.obtarix.android.manager.models.bookings;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class BookingTimesModel$$Parcelable
    implements Parcelable, ParcelWrapper<com.obtarix.android.manager.models.bookings.BookingTimesModel>
{


    /**
     * The wrapped model, set by the constructor and returned by getParcel.
     */
    private com.obtarix.android.manager.models.bookings.BookingTimesModel bookingTimesModel$$0;

    public BookingTimesModel$$Parcelable(com.obtarix.android.manager.models.bookings.BookingTimesModel bookingTimesModel$$2) {
        bookingTimesModel$$0 = bookingTimesModel$$2;
    }

    public void writeToParcel(Parcel parcel$$0, int flags) {
        // A new collection per top-level write, shared with the nested extended write below.
        com.obtarix.android.manager.models.bookings.BookingTimesModel$$Parcelable.write(bookingTimesModel$$0, parcel$$0, flags, new IdentityCollection());
    }

    public static void write(com.obtarix.android.manager.models.bookings.BookingTimesModel bookingTimesModel$$1, Parcel parcel$$1, int flags, IdentityCollection identityMap$$0) {
        // -1 means this model has not been written in this pass; any other value is its earlier
        // key.
        int identity$$0 = identityMap$$0 .getKey(bookingTimesModel$$1);
        if (identity$$0 != -1) {
            parcel$$1 .writeInt(identity$$0);
        } else {
            parcel$$1 .writeInt(identityMap$$0 .put(bookingTimesModel$$1));
            // The field order from here on must match read line for line, or later values are
            // assigned to the wrong fields.
            parcel$$1 .writeString(bookingTimesModel$$1.localbufferpoststarttime);
            parcel$$1 .writeLong(bookingTimesModel$$1.resourceid);
            parcel$$1 .writeString(bookingTimesModel$$1.localoverallstarttime);
            parcel$$1 .writeString(bookingTimesModel$$1.overallstarttime);
            parcel$$1 .writeString(bookingTimesModel$$1.slotendtime);
            parcel$$1 .writeString(bookingTimesModel$$1.bufferpoststarttime);
            parcel$$1 .writeString(bookingTimesModel$$1.localslotendtime);
            parcel$$1 .writeLong(bookingTimesModel$$1.bookingid);
            parcel$$1 .writeString(bookingTimesModel$$1.duration);
            parcel$$1 .writeString(bookingTimesModel$$1.slotstarttime);
            // A null split is written as the single int -1; otherwise a marker of 1 comes before
            // the value, so split 3 becomes 1 followed by 3.
            if (bookingTimesModel$$1.split == null) {
                parcel$$1 .writeInt(-1);
            } else {
                parcel$$1 .writeInt(1);
                parcel$$1 .writeInt(((int) bookingTimesModel$$1.split));
            }
            parcel$$1 .writeString(bookingTimesModel$$1.localslotstarttime);
            parcel$$1 .writeLong(bookingTimesModel$$1.locationid);
            // Passing identityMap$$0 makes the nested object's key come from the same numbering as
            // this model's key.
            com.obtarix.android.manager.models.bookings.BookingTimesExtended$$Parcelable.write(bookingTimesModel$$1.bookingTimesExtended, parcel$$1, flags, identityMap$$0);
            // id is written after the nested block, so read must take it only after the nested
            // read has finished.
            parcel$$1 .writeLong(bookingTimesModel$$1.id);
        }
    }

    public com.obtarix.android.manager.models.bookings.BookingTimesModel getParcel() {
        return bookingTimesModel$$0;
    }

    public int describeContents() {
        return  0;
    }

    public static com.obtarix.android.manager.models.bookings.BookingTimesModel read(Parcel parcel$$2, IdentityCollection identityMap$$1) {
        int identity$$1 = parcel$$2 .readInt();
        if (identityMap$$1 .containsKey(identity$$1)) {
            // A key that is reserved but not yet filled means a reference back into an unfinished
            // object, which stops reading.
            if (identityMap$$1 .isReserved(identity$$1)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return ((com.obtarix.android.manager.models.bookings.BookingTimesModel) identityMap$$1 .get(identity$$1));
        } else {
            // The empty model is registered before its fields are read, so it is known to the
            // collection while the nested read runs.
            int reservation$$0 = identityMap$$1 .reserve();
            com.obtarix.android.manager.models.bookings.BookingTimesModel bookingTimesModel$$3 = new com.obtarix.android.manager.models.bookings.BookingTimesModel();
            identityMap$$1 .put(reservation$$0, bookingTimesModel$$3);
            bookingTimesModel$$3 .localbufferpoststarttime = parcel$$2 .readString();
            bookingTimesModel$$3 .resourceid = parcel$$2 .readLong();
            bookingTimesModel$$3 .localoverallstarttime = parcel$$2 .readString();
            bookingTimesModel$$3 .overallstarttime = parcel$$2 .readString();
            bookingTimesModel$$3 .slotendtime = parcel$$2 .readString();
            bookingTimesModel$$3 .bufferpoststarttime = parcel$$2 .readString();
            bookingTimesModel$$3 .localslotendtime = parcel$$2 .readString();
            bookingTimesModel$$3 .bookingid = parcel$$2 .readLong();
            bookingTimesModel$$3 .duration = parcel$$2 .readString();
            bookingTimesModel$$3 .slotstarttime = parcel$$2 .readString();
            // Reads the marker first: a negative marker gives null without reading further;
            // otherwise the next int is the value, so 1 then 3 gives split 3.
            bookingTimesModel$$3 .split =  parcel$$2 .readInt()<0?null:((int) parcel$$2 .readInt());
            bookingTimesModel$$3 .localslotstarttime = parcel$$2 .readString();
            bookingTimesModel$$3 .locationid = parcel$$2 .readLong();
            // Consumes the whole nested block, including its own leading key, before id is read.
            bookingTimesModel$$3 .bookingTimesExtended = com.obtarix.android.manager.models.bookings.BookingTimesExtended$$Parcelable.read(parcel$$2, identityMap$$1);
            bookingTimesModel$$3 .id = parcel$$2 .readLong();
            com.obtarix.android.manager.models.bookings.BookingTimesModel bookingTimesModel$$2 = bookingTimesModel$$3;
            // Stores the finished model under the key from the parcel, which back-references in
            // this stream use.
            identityMap$$1 .put(identity$$1, bookingTimesModel$$3);
            return bookingTimesModel$$2;
        }
    }

    public final static Parcelable.Creator<com.obtarix.android.manager.models.bookings.BookingTimesModel$$Parcelable > CREATOR = new Parcelable.Creator<com.obtarix.android.manager.models.bookings.BookingTimesModel$$Parcelable >() {


        @Override
        public com.obtarix.android.manager.models.bookings.BookingTimesModel$$Parcelable createFromParcel(Parcel parcel$$3) {
            // Each createFromParcel starts its own collection, so keys from different parcels
            // never mix.
            return new com.obtarix.android.manager.models.bookings.BookingTimesModel$$Parcelable(read(parcel$$3, new IdentityCollection()));
        }

        @Override
        public com.obtarix.android.manager.models.bookings.BookingTimesModel$$Parcelable[] newArray(int size) {
            return new com.obtarix.android.manager.models.bookings.BookingTimesModel$$Parcelable[size];
        }
    }
    ;

}

/*
 * Wraps a ReturnedFailedBookingModel.Bookings so it can cross an Android Parcel as its four string
 * fields. writeToParcel and CREATOR.createFromParcel each start a fresh IdentityCollection and
 * hand off to the static write and read. Other writers can call write and read with a shared map,
 * so a repeated instance is stored once and later referenced by its integer key. The field order
 * in write and read must stay identical.
 */
package com.obtarix.android.manager.models.bookings;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class ReturnedFailedBookingModel$Bookings$$Parcelable implements Parcelable, ParcelWrapper<ReturnedFailedBookingModel.Bookings> {

    /**
     * The wrapped instance; getParcel returns this same reference, which for CREATOR-built
     * wrappers is the object rebuilt by read.
     */
    private ReturnedFailedBookingModel.Bookings bookings$$0;

    public ReturnedFailedBookingModel$Bookings$$Parcelable(ReturnedFailedBookingModel.Bookings bookings$$0) {
        this.bookings$$0 = bookings$$0;
    }

    @Override
    public void writeToParcel(Parcel parcel$$0, int flags) {
        write(bookings$$0, parcel$$0, flags, new IdentityCollection());
    }

    public static void write(ReturnedFailedBookingModel.Bookings bookings$$1, Parcel parcel$$1, int flags$$0, IdentityCollection identityMap$$0) {
        // getKey yields -1 for an instance not yet recorded in this map, and a known instance is
        // written as its key alone. Writing one object twice with one map emits the key plus four
        // strings the first time and only the key the second time.
        int identity = identityMap$$0.getKey(bookings$$1);
        if (identity != -1) {
            parcel$$1.writeInt(identity);
        } else {
            parcel$$1.writeInt(identityMap$$0.put(bookings$$1));
            // The order start, localstart, end, localend must match the reads in read, or values
            // land in the wrong fields.
            parcel$$1.writeString(bookings$$1.start);
            parcel$$1.writeString(bookings$$1.localstart);
            parcel$$1.writeString(bookings$$1.end);
            parcel$$1.writeString(bookings$$1.localend);
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public ReturnedFailedBookingModel.Bookings getParcel() {
        return bookings$$0;
    }

    public static final Parcelable.Creator<ReturnedFailedBookingModel$Bookings$$Parcelable> CREATOR = new Parcelable.Creator<ReturnedFailedBookingModel$Bookings$$Parcelable>() {

        @Override
        public ReturnedFailedBookingModel$Bookings$$Parcelable createFromParcel(Parcel parcel$$2) {
            return new ReturnedFailedBookingModel$Bookings$$Parcelable(read(parcel$$2, new IdentityCollection()));
        }

        @Override
        public ReturnedFailedBookingModel$Bookings$$Parcelable[] newArray(int size) {
            return new ReturnedFailedBookingModel$Bookings$$Parcelable[size];
        }
    };

    public static ReturnedFailedBookingModel.Bookings read(Parcel parcel$$3, IdentityCollection identityMap$$1) {
        int identity = parcel$$3.readInt();
        if (identityMap$$1.containsKey(identity)) {
            if (identityMap$$1.isReserved(identity)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return (ReturnedFailedBookingModel.Bookings) identityMap$$1.get(identity);
        }
        // A key is reserved and the new object stored under it before fields are read. Once
        // filled, the object is also stored under the parcel's identity so later back-references
        // in the same map return it.
        int key = identityMap$$1.reserve();
        ReturnedFailedBookingModel.Bookings bookings$$2 = new ReturnedFailedBookingModel.Bookings();
        identityMap$$1.put(key, bookings$$2);
        bookings$$2.start = parcel$$3.readString();
        bookings$$2.localstart = parcel$$3.readString();
        bookings$$2.end = parcel$$3.readString();
        bookings$$2.localend = parcel$$3.readString();
        identityMap$$1.put(identity, bookings$$2);
        return bookings$$2;
    }
}

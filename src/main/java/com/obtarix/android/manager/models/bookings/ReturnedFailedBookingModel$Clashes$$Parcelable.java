/*
 * Carries a ReturnedFailedBookingModel.Clashes across an Android Parcel, writing only start and
 * localstart, while IdentityCollection turns repeated instances into back-references.
 * writeToParcel and CREATOR each begin with a new identity map and hand off to the static write
 * and read. The jodaTimeUtils field is not written, so a rebuilt object does not get it from the
 * parcel.
 */
package com.obtarix.android.manager.models.bookings;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class ReturnedFailedBookingModel$Clashes$$Parcelable implements Parcelable, ParcelWrapper<ReturnedFailedBookingModel.Clashes> {

    private ReturnedFailedBookingModel.Clashes clashes$$0;

    public ReturnedFailedBookingModel$Clashes$$Parcelable(ReturnedFailedBookingModel.Clashes clashes$$0) {
        this.clashes$$0 = clashes$$0;
    }

    @Override
    public void writeToParcel(Parcel parcel$$0, int flags) {
        write(clashes$$0, parcel$$0, flags, new IdentityCollection());
    }

    public static void write(ReturnedFailedBookingModel.Clashes clashes$$1, Parcel parcel$$1, int flags$$0, IdentityCollection identityMap$$0) {
        // -1 means this map has not seen the instance, so a fresh key and both strings are
        // written; otherwise only the existing key is written as a back-reference.
        int identity = identityMap$$0.getKey(clashes$$1);
        if (identity != -1) {
            parcel$$1.writeInt(identity);
        } else {
            parcel$$1.writeInt(identityMap$$0.put(clashes$$1));
            parcel$$1.writeString(clashes$$1.start);
            parcel$$1.writeString(clashes$$1.localstart);
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public ReturnedFailedBookingModel.Clashes getParcel() {
        return clashes$$0;
    }

    public static final Parcelable.Creator<ReturnedFailedBookingModel$Clashes$$Parcelable> CREATOR = new Parcelable.Creator<ReturnedFailedBookingModel$Clashes$$Parcelable>() {

        @Override
        public ReturnedFailedBookingModel$Clashes$$Parcelable createFromParcel(Parcel parcel$$2) {
            return new ReturnedFailedBookingModel$Clashes$$Parcelable(read(parcel$$2, new IdentityCollection()));
        }

        @Override
        public ReturnedFailedBookingModel$Clashes$$Parcelable[] newArray(int size) {
            return new ReturnedFailedBookingModel$Clashes$$Parcelable[size];
        }
    };

    public static ReturnedFailedBookingModel.Clashes read(Parcel parcel$$3, IdentityCollection identityMap$$1) {
        int identity = parcel$$3.readInt();
        if (identityMap$$1.containsKey(identity)) {
            // An identity still marked reserved points at an instance whose read has not finished,
            // so deserialization stops with ParcelerRuntimeException instead of returning a
            // half-built object.
            if (identityMap$$1.isReserved(identity)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return (ReturnedFailedBookingModel.Clashes) identityMap$$1.get(identity);
        }
        int key = identityMap$$1.reserve();
        // The no-argument constructor runs here, including its JavaUtils.inject(this) call.
        ReturnedFailedBookingModel.Clashes clashes$$2 = new ReturnedFailedBookingModel.Clashes();
        identityMap$$1.put(key, clashes$$2);
        // Reads follow write's order: start, then localstart.
        clashes$$2.start = parcel$$3.readString();
        clashes$$2.localstart = parcel$$3.readString();
        identityMap$$1.put(identity, clashes$$2);
        return clashes$$2;
    }
}

/*
 * Lets a ReturnedFailedBookingModel.Reasons travel in an Android Parcel as its field and
 * description strings. IdentityCollection turns repeat writes of one instance into a single
 * integer back-reference. writeToParcel and CREATOR.createFromParcel each open a new identity map
 * and call the static write and read, which nested writers may call with a shared map.
 */
package com.obtarix.android.manager.models.bookings;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class ReturnedFailedBookingModel$Reasons$$Parcelable implements Parcelable, ParcelWrapper<ReturnedFailedBookingModel.Reasons> {

    private ReturnedFailedBookingModel.Reasons reasons$$0;

    public ReturnedFailedBookingModel$Reasons$$Parcelable(ReturnedFailedBookingModel.Reasons reasons$$0) {
        this.reasons$$0 = reasons$$0;
    }

    @Override
    public void writeToParcel(Parcel parcel$$0, int flags) {
        write(reasons$$0, parcel$$0, flags, new IdentityCollection());
    }

    public static void write(ReturnedFailedBookingModel.Reasons reasons$$1, Parcel parcel$$1, int flags$$0, IdentityCollection identityMap$$0) {
        // getKey returns -1 when this map has not seen the instance. In that case a new key from
        // put is written, followed by field and description; otherwise only the known key is
        // written.
        int identity = identityMap$$0.getKey(reasons$$1);
        if (identity != -1) {
            parcel$$1.writeInt(identity);
        } else {
            parcel$$1.writeInt(identityMap$$0.put(reasons$$1));
            // field is written before description, and read must consume them in that same order.
            parcel$$1.writeString(reasons$$1.field);
            parcel$$1.writeString(reasons$$1.description);
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public ReturnedFailedBookingModel.Reasons getParcel() {
        return reasons$$0;
    }

    public static final Parcelable.Creator<ReturnedFailedBookingModel$Reasons$$Parcelable> CREATOR = new Parcelable.Creator<ReturnedFailedBookingModel$Reasons$$Parcelable>() {

        @Override
        public ReturnedFailedBookingModel$Reasons$$Parcelable createFromParcel(Parcel parcel$$2) {
            return new ReturnedFailedBookingModel$Reasons$$Parcelable(read(parcel$$2, new IdentityCollection()));
        }

        @Override
        public ReturnedFailedBookingModel$Reasons$$Parcelable[] newArray(int size) {
            return new ReturnedFailedBookingModel$Reasons$$Parcelable[size];
        }
    };

    public static ReturnedFailedBookingModel.Reasons read(Parcel parcel$$3, IdentityCollection identityMap$$1) {
        int identity = parcel$$3.readInt();
        if (identityMap$$1.containsKey(identity)) {
            if (identityMap$$1.isReserved(identity)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return (ReturnedFailedBookingModel.Reasons) identityMap$$1.get(identity);
        }
        // Reserving a key before reading fields lets the reserved check above catch a reference to
        // an object still being built. Once both strings are read, the instance is also stored
        // under the parcel's identity for later back-references.
        int key = identityMap$$1.reserve();
        ReturnedFailedBookingModel.Reasons reasons$$2 = new ReturnedFailedBookingModel.Reasons();
        identityMap$$1.put(key, reasons$$2);
        reasons$$2.field = parcel$$3.readString();
        reasons$$2.description = parcel$$3.readString();
        identityMap$$1.put(identity, reasons$$2);
        return reasons$$2;
    }
}

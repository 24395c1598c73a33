/*
 * Parcels a Service, which carries only a description string and a long id, using the identity
 * scheme shared with the booking wrapper. An instance already written in the same pass becomes
 * just its identity number, and read returns the instance it built earlier. writeToParcel and
 * CREATOR each start a new IdentityCollection, so identities never carry across separate parcels.
 */
package com.obtarix.android.manager.models.bookings;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class MultiSvcSiblingBooking$Service$$Parcelable implements Parcelable, ParcelWrapper<MultiSvcSiblingBooking.Service> {
    private MultiSvcSiblingBooking.Service service$$1;

    public MultiSvcSiblingBooking$Service$$Parcelable(MultiSvcSiblingBooking.Service service$$3) {
        service$$1 = service$$3;
    }

    @Override
    public void writeToParcel(Parcel parcel$$1, int flags) {
        write(service$$1, parcel$$1, flags, new IdentityCollection());
    }

    public static void write(MultiSvcSiblingBooking.Service service$$2, Parcel parcel$$4, int flags, IdentityCollection identityMap$$2) {
        // -1 marks a Service not yet written in this pass. A known one is reduced to its identity
        // number.
        int identity$$1 = identityMap$$2.getKey(service$$2);
        if (identity$$1 != -1) {
            parcel$$4.writeInt(identity$$1);
        } else {
            parcel$$4.writeInt(identityMap$$2.put(service$$2));
            parcel$$4.writeString(service$$2.description);
            // The id is written after the description, and read must take them in that same order.
            parcel$$4.writeLong(service$$2.id);
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public MultiSvcSiblingBooking.Service getParcel() {
        return service$$1;
    }

    public static final Creator<MultiSvcSiblingBooking$Service$$Parcelable> CREATOR = new Creator<MultiSvcSiblingBooking$Service$$Parcelable>() {
        @Override
        public MultiSvcSiblingBooking$Service$$Parcelable createFromParcel(Parcel parcel$$2) {
            return new MultiSvcSiblingBooking$Service$$Parcelable(read(parcel$$2, new IdentityCollection()));
        }

        @Override
        public MultiSvcSiblingBooking$Service$$Parcelable[] newArray(int size) {
            return new MultiSvcSiblingBooking$Service$$Parcelable[size];
        }
    };

    public static MultiSvcSiblingBooking.Service read(Parcel parcel$$3, IdentityCollection identityMap$$1) {
        int identity$$0 = parcel$$3.readInt();
        // A repeated identity returns the Service built earlier, unless that entry is only
        // reserved, which signals a loop.
        if (identityMap$$1.containsKey(identity$$0)) {
            if (identityMap$$1.isReserved(identity$$0)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return (MultiSvcSiblingBooking.Service) identityMap$$1.get(identity$$0);
        }
        // Reserving first and storing the object keeps an entry present while its fields are read.
        int reserve$$0 = identityMap$$1.reserve();
        MultiSvcSiblingBooking.Service service$$1 = new MultiSvcSiblingBooking.Service();
        identityMap$$1.put(reserve$$0, service$$1);
        // Reads description then id, the exact order of write. Swapping them would misread the
        // string and the long.
        service$$1.description = parcel$$3.readString();
        service$$1.id = parcel$$3.readLong();
        identityMap$$1.put(identity$$0, service$$1);
        return service$$1;
    }
}

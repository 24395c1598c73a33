/*
 * Parcels the Resource part of a booking: its name, its id and its nullable order. It uses the
 * same identity scheme as the booking wrapper, so one Resource instance referenced twice in a
 * parcel is written once and read back as one object. The booking wrapper calls write and read
 * with its shared IdentityCollection. writeToParcel and CREATOR start a fresh collection when a
 * Resource is parcelled on its own.
 */
package com.obtarix.android.manager.models.bookings;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class MultiSvcSiblingBooking$Resource$$Parcelable implements Parcelable, ParcelWrapper<MultiSvcSiblingBooking.Resource> {
    private MultiSvcSiblingBooking.Resource resource$$1;

    public MultiSvcSiblingBooking$Resource$$Parcelable(MultiSvcSiblingBooking.Resource resource$$3) {
        resource$$1 = resource$$3;
    }

    @Override
    public void writeToParcel(Parcel parcel$$1, int flags) {
        write(resource$$1, parcel$$1, flags, new IdentityCollection());
    }

    public static void write(MultiSvcSiblingBooking.Resource resource$$2, Parcel parcel$$4, int flags, IdentityCollection identityMap$$2) {
        // -1 means this is the first time the Resource is seen in this pass, so a new identity is
        // allocated and followed by the fields. Otherwise only the identity goes out.
        int identity$$1 = identityMap$$2.getKey(resource$$2);
        if (identity$$1 != -1) {
            parcel$$4.writeInt(identity$$1);
        } else {
            parcel$$4.writeInt(identityMap$$2.put(resource$$2));
            parcel$$4.writeString(resource$$2.name);
            parcel$$4.writeLong(resource$$2.id);
            // A null order becomes the single int -1, and order 4 becomes 1 followed by 4.
            if (resource$$2.order == null) {
                parcel$$4.writeInt(-1);
            } else {
                parcel$$4.writeInt(1);
                parcel$$4.writeInt(resource$$2.order);
            }
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public MultiSvcSiblingBooking.Resource getParcel() {
        return resource$$1;
    }

    public static final Creator<MultiSvcSiblingBooking$Resource$$Parcelable> CREATOR = new Creator<MultiSvcSiblingBooking$Resource$$Parcelable>() {
        @Override
        public MultiSvcSiblingBooking$Resource$$Parcelable createFromParcel(Parcel parcel$$2) {
            // Wraps a Resource read with a new identity map, so identities from other parcels
            // never match here.
            return new MultiSvcSiblingBooking$Resource$$Parcelable(read(parcel$$2, new IdentityCollection()));
        }

        @Override
        public MultiSvcSiblingBooking$Resource$$Parcelable[] newArray(int size) {
            return new MultiSvcSiblingBooking$Resource$$Parcelable[size];
        }
    };

    public static MultiSvcSiblingBooking.Resource read(Parcel parcel$$3, IdentityCollection identityMap$$1) {
        int identity$$0 = parcel$$3.readInt();
        // A reserved identity belongs to an object whose fields are still being read. Returning it
        // would hand out a half-built instance, so the exception is thrown instead.
        if (identityMap$$1.containsKey(identity$$0)) {
            if (identityMap$$1.isReserved(identity$$0)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return (MultiSvcSiblingBooking.Resource) identityMap$$1.get(identity$$0);
        }
        int reserve$$0 = identityMap$$1.reserve();
        MultiSvcSiblingBooking.Resource resource$$1 = new MultiSvcSiblingBooking.Resource();
        // The empty Resource is registered before its fields are read, and then stored again under
        // the identity from the parcel.
        identityMap$$1.put(reserve$$0, resource$$1);
        resource$$1.name = parcel$$3.readString();
        resource$$1.id = parcel$$3.readLong();
        // Reads must follow write's order of name, id and order. A negative flag yields null
        // without reading a value.
        resource$$1.order = parcel$$3.readInt() < 0 ? null : parcel$$3.readInt();
        identityMap$$1.put(identity$$0, resource$$1);
        return resource$$1;
    }
}

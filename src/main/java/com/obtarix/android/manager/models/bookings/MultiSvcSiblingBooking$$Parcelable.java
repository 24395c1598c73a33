/*
 * Writes a MultiSvcSiblingBooking into an Android Parcel and rebuilds it from one. The nested
 * resource, service and status are handed to their own wrappers, and all of them share one
 * IdentityCollection. Each object is preceded by an identity number. An object already written in
 * the same pass is emitted as that number alone, and on reading the number maps back to the
 * instance built earlier. write and read must handle the fields in the same order, because the
 * parcel carries no field names.
 */
package com.obtarix.android.manager.models.bookings;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class MultiSvcSiblingBooking$$Parcelable implements Parcelable, ParcelWrapper<MultiSvcSiblingBooking> {
    /**
     * The wrapped booking. writeToParcel serialises it and getParcel returns this same reference.
     */
    private MultiSvcSiblingBooking multiSvcSiblingBooking$$0;

    public MultiSvcSiblingBooking$$Parcelable(MultiSvcSiblingBooking multiSvcSiblingBooking$$3) {
        multiSvcSiblingBooking$$0 = multiSvcSiblingBooking$$3;
    }

    @Override
    public void writeToParcel(Parcel parcel$$1, int flags) {
        // A fresh IdentityCollection for each top-level write means identity numbers only link
        // objects within this one parcel.
        write(multiSvcSiblingBooking$$0, parcel$$1, flags, new IdentityCollection());
    }

    public static void write(MultiSvcSiblingBooking multiSvcSiblingBooking$$2, Parcel parcel$$4, int flags, IdentityCollection identityMap$$2) {
        // getKey gives -1 when this booking has not been written yet in this pass. Any other value
        // is its earlier identity, which is written alone so that read returns the instance it
        // already built.
        int identity$$1 = identityMap$$2.getKey(multiSvcSiblingBooking$$2);
        if (identity$$1 != -1) {
            parcel$$4.writeInt(identity$$1);
        } else {
            parcel$$4.writeInt(identityMap$$2.put(multiSvcSiblingBooking$$2));
            // Nullable Integers take a presence flag first: null writes -1, and a value writes 1
            // and then the number, so multisvcindex 2 becomes the ints 1, 2.
            if (multiSvcSiblingBooking$$2.multisvcindex == null) {
                parcel$$4.writeInt(-1);
            } else {
                parcel$$4.writeInt(1);
                parcel$$4.writeInt(multiSvcSiblingBooking$$2.multisvcindex);
            }
            // Each nested write gets the same identity map, so a resource, service or status that
            // appears twice in this parcel is written once and referenced by number after that.
            MultiSvcSiblingBooking$Resource$$Parcelable.write(multiSvcSiblingBooking$$2.resource, parcel$$4, flags, identityMap$$2);
            if (multiSvcSiblingBooking$$2.multisvctotal == null) {
                parcel$$4.writeInt(-1);
            } else {
                parcel$$4.writeInt(1);
                parcel$$4.writeInt(multiSvcSiblingBooking$$2.multisvctotal);
            }
            MultiSvcSiblingBooking$Service$$Parcelable.write(multiSvcSiblingBooking$$2.service, parcel$$4, flags, identityMap$$2);
            parcel$$4.writeString(multiSvcSiblingBooking$$2.endtime);
            parcel$$4.writeLong(multiSvcSiblingBooking$$2.id);
            parcel$$4.writeString(multiSvcSiblingBooking$$2.starttime);
            BookingWithoutTimesModel$Status$$Parcelable.write(multiSvcSiblingBooking$$2.status, parcel$$4, flags, identityMap$$2);
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public MultiSvcSiblingBooking getParcel() {
        return multiSvcSiblingBooking$$0;
    }

    public static final Creator<MultiSvcSiblingBooking$$Parcelable> CREATOR = new Creator<MultiSvcSiblingBooking$$Parcelable>() {
        @Override
        public MultiSvcSiblingBooking$$Parcelable createFromParcel(Parcel parcel$$2) {
            // Reading also starts its own identity map, mirroring the fresh map in writeToParcel.
            return new MultiSvcSiblingBooking$$Parcelable(read(parcel$$2, new IdentityCollection()));
        }

        @Override
        public MultiSvcSiblingBooking$$Parcelable[] newArray(int size) {
            return new MultiSvcSiblingBooking$$Parcelable[size];
        }
    };

    public static MultiSvcSiblingBooking read(Parcel parcel$$3, IdentityCollection identityMap$$1) {
        int identity$$0 = parcel$$3.readInt();
        // A known identity means the object was already built in this read. If that identity is
        // still only reserved, the object is mid-construction, so an exception is thrown instead
        // of returning it.
        if (identityMap$$1.containsKey(identity$$0)) {
            if (identityMap$$1.isReserved(identity$$0)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return (MultiSvcSiblingBooking) identityMap$$1.get(identity$$0);
        }
        // The new booking is stored under a reserved key before any field is read, so nested reads
        // that point back to it find an entry. Once filled, it is stored under the identity taken
        // from the parcel.
        int reserve$$0 = identityMap$$1.reserve();
        // The no-argument constructor already sets empty status, service and resource objects, and
        // the reads below replace all three.
        MultiSvcSiblingBooking multiSvcSiblingBooking$$1 = new MultiSvcSiblingBooking();
        identityMap$$1.put(reserve$$0, multiSvcSiblingBooking$$1);
        // The first readInt consumes the presence flag, and only a non-negative flag leads to the
        // second readInt for the value. The field order here matches write exactly, and any
        // mismatch would shift every later value.
        multiSvcSiblingBooking$$1.multisvcindex = parcel$$3.readInt() < 0 ? null : parcel$$3.readInt();
        multiSvcSiblingBooking$$1.resource = MultiSvcSiblingBooking$Resource$$Parcelable.read(parcel$$3, identityMap$$1);
        multiSvcSiblingBooking$$1.multisvctotal = parcel$$3.readInt() < 0 ? null : parcel$$3.readInt();
        multiSvcSiblingBooking$$1.service = MultiSvcSiblingBooking$Service$$Parcelable.read(parcel$$3, identityMap$$1);
        multiSvcSiblingBooking$$1.endtime = parcel$$3.readString();
        multiSvcSiblingBooking$$1.id = parcel$$3.readLong();
        multiSvcSiblingBooking$$1.starttime = parcel$$3.readString();
        multiSvcSiblingBooking$$1.status = BookingWithoutTimesModel$Status$$Parcelable.read(parcel$$3, identityMap$$1);
        identityMap$$1.put(identity$$0, multiSvcSiblingBooking$$1);
        return multiSvcSiblingBooking$$1;
    }
}

/*
 * Wraps an AvailabilityRequestModel so it can pass through an Android Parcel, writing and reading
 * its six fields in one fixed order. The static write and read methods share an IdentityCollection
 * that maps each instance to an integer key, so an instance already handled in the same pass is
 * written as its key alone and read back as the same object. CREATOR starts read with a fresh
 * collection and writeToParcel starts write with a fresh one. The field order and the null markers
 * in write and read must stay in step, or every later field is read from the wrong position.
 */
package com.obtarix.android.manager.models.masks;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class AvailabilityRequestModel$$Parcelable implements Parcelable, ParcelWrapper<com.obtarix.android.manager.models.masks.AvailabilityRequestModel> {

    public static final Parcelable.Creator<com.obtarix.android.manager.models.masks.AvailabilityRequestModel$$Parcelable> CREATOR
            = new Parcelable.Creator<com.obtarix.android.manager.models.masks.AvailabilityRequestModel$$Parcelable>() {
        @Override
        public AvailabilityRequestModel$$Parcelable createFromParcel(Parcel parcel) {
            return new AvailabilityRequestModel$$Parcelable(
                    com.obtarix.android.manager.models.masks.AvailabilityRequestModel$$Parcelable.read(parcel,
                            new IdentityCollection()));
        }


        @Override
        public AvailabilityRequestModel$$Parcelable[] newArray(int size) {
            return new AvailabilityRequestModel$$Parcelable[size];
        }
    };

    /**
     * The wrapped model, set by the constructor and returned unchanged by getParcel.
     */
    private com.obtarix.android.manager.models.masks.AvailabilityRequestModel availabilityRequestModel$$0;

    public AvailabilityRequestModel$$Parcelable(com.obtarix.android.manager.models.masks.AvailabilityRequestModel availabilityRequestModel$$2) {
        availabilityRequestModel$$0 = availabilityRequestModel$$2;
    }


    @Override
    public void writeToParcel(Parcel parcel$$0, int flags) {
        com.obtarix.android.manager.models.masks.AvailabilityRequestModel$$Parcelable.write(availabilityRequestModel$$0,
                parcel$$0, flags, new IdentityCollection());
    }

    public static void write(com.obtarix.android.manager.models.masks.AvailabilityRequestModel availabilityRequestModel$$1,
                             Parcel parcel$$1, int flags, IdentityCollection identityMap$$1) {
        // getKey gives -1 for an instance not yet recorded; any other key means it was already
        // written in this pass, so only that key goes into the parcel.
        int identity$$1 = identityMap$$1.getKey(availabilityRequestModel$$1);
        if (identity$$1 != -1) {
            parcel$$1.writeInt(identity$$1);
        } else {
            // put records the instance and returns its new key, which is written first so read can
            // register the rebuilt object under the same key.
            parcel$$1.writeInt(identityMap$$1.put(availabilityRequestModel$$1));
            parcel$$1.writeString(availabilityRequestModel$$1.duration);
            parcel$$1.writeString(availabilityRequestModel$$1.purpose);
            // A nullable Long is written as a marker int followed by the value: null gives just
            // -1, while locationid 42 gives 1 and then 42L.
            if (availabilityRequestModel$$1.locationid == null) {
                parcel$$1.writeInt(-1);
            } else {
                parcel$$1.writeInt(1);
                parcel$$1.writeLong(availabilityRequestModel$$1.locationid);
            }
            parcel$$1.writeString(availabilityRequestModel$$1.description);
            // A nullable Boolean uses the same marker, then 1 for true or 0 for false, so a set
            // flag takes two ints and a null flag takes one.
            if (availabilityRequestModel$$1.isawaysetting == null) {
                parcel$$1.writeInt(-1);
            } else {
                parcel$$1.writeInt(1);
                parcel$$1.writeInt(availabilityRequestModel$$1.isawaysetting ? 1 : 0);
            }
            parcel$$1.writeString(availabilityRequestModel$$1.starttime);
        }
    }

    @Override
    public com.obtarix.android.manager.models.masks.AvailabilityRequestModel getParcel() {
        return availabilityRequestModel$$0;
    }

    public static com.obtarix.android.manager.models.masks.AvailabilityRequestModel read(Parcel parcel$$3,
                                                                                         IdentityCollection identityMap$$2) {
        int identity$$2 = parcel$$3.readInt();
        // A key seen before returns the cached object; a key that is only reserved means its
        // object is still being built, and read stops with an exception.
        if (identityMap$$2.containsKey(identity$$2)) {
            if (identityMap$$2.isReserved(identity$$2)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and " +
                        "deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or " +
                        "@ParcelFactory.");
            }
            return (com.obtarix.android.manager.models.masks.AvailabilityRequestModel) identityMap$$2.get(identity$$2);
        } else {
            // The new instance is registered before its fields are read, so the identity map
            // already holds it while the rest of this record is read.
            int key$$1 = identityMap$$2.reserve();
            com.obtarix.android.manager.models.masks.AvailabilityRequestModel availabilityRequestModel$$4 = new com.obtarix.android.manager.models.masks.AvailabilityRequestModel();
            identityMap$$2.put(key$$1, availabilityRequestModel$$4);
            availabilityRequestModel$$4.duration = parcel$$3.readString();
            availabilityRequestModel$$4.purpose = parcel$$3.readString();
            // A negative marker means null, and no long follows it, matching the single -1 that
            // write emits.
            availabilityRequestModel$$4.locationid = parcel$$3.readInt() < 0 ? null : parcel$$3.readLong();
            availabilityRequestModel$$4.description = parcel$$3.readString();
            // A marker of 0 or more is followed by the flag int, and only 1 gives true; a negative
            // marker leaves the field null.
            availabilityRequestModel$$4.isawaysetting = parcel$$3.readInt() >= 0 ? parcel$$3.readInt() == 1 : null;
            availabilityRequestModel$$4.starttime = parcel$$3.readString();
            identityMap$$2.put(identity$$2, availabilityRequestModel$$4);
            return availabilityRequestModel$$4;
        }
    }

    @Override
    public int describeContents() {
        // Returns 0 because the wrapper writes only plain values and no file descriptors.
        return 0;
    }
}

/*
 * Parceler wrapper that carries a SimpleResponse through an Android Parcel as an identity int
 * followed by the status string. The IdentityCollection passed to write and read maps each object
 * to an int, so a repeated object is stored once and restored as the same instance. writeToParcel
 * and CREATOR each start with a fresh collection.
 */
package com.obtarix.android.manager.models.base;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class SimpleResponse$$Parcelable implements Parcelable, ParcelWrapper<com.obtarix.android.manager.models.base.SimpleResponse> {

    private com.obtarix.android.manager.models.base.SimpleResponse simpleResponse$$0;

    public SimpleResponse$$Parcelable(com.obtarix.android.manager.models.base.SimpleResponse simpleResponse$$2) {
        simpleResponse$$0 = simpleResponse$$2;
    }

    @Override
    public void writeToParcel(Parcel parcel$$0, int flags) {
        write(simpleResponse$$0, parcel$$0, flags, new IdentityCollection());
    }

    public static void write(com.obtarix.android.manager.models.base.SimpleResponse simpleResponse$$2, Parcel parcel$$1, int flags$$0, IdentityCollection identityMap$$0) {
        // -1 means the object has not been written yet: it gets a new identity followed by its
        // status; otherwise only its existing identity goes out.
        int identity$$0 = identityMap$$0.getKey(simpleResponse$$2);
        if (identity$$0 != -1) {
            parcel$$1.writeInt(identity$$0);
        } else {
            parcel$$1.writeInt(identityMap$$0.put(simpleResponse$$2));
            parcel$$1.writeString(simpleResponse$$2.status);
        }
    }

    @Override
    public com.obtarix.android.manager.models.base.SimpleResponse getParcel() {
        return simpleResponse$$0;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<SimpleResponse$$Parcelable> CREATOR = new Parcelable.Creator<SimpleResponse$$Parcelable>() {
        @Override
        public SimpleResponse$$Parcelable createFromParcel(Parcel parcel$$2) {
            return new SimpleResponse$$Parcelable(read(parcel$$2, new IdentityCollection()));
        }

        @Override
        public SimpleResponse$$Parcelable[] newArray(int size) {
            return new SimpleResponse$$Parcelable[size];
        }
    };

    public static com.obtarix.android.manager.models.base.SimpleResponse read(Parcel parcel$$3, IdentityCollection identityMap$$1) {
        int identity$$1 = parcel$$3.readInt();
        com.obtarix.android.manager.models.base.SimpleResponse simpleResponse$$1;
        if (identityMap$$1.containsKey(identity$$1)) {
            // A reserved entry is an object whose read has not finished, so it cannot be returned
            // as a reference.
            if (identityMap$$1.isReserved(identity$$1)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return (com.obtarix.android.manager.models.base.SimpleResponse) identityMap$$1.get(identity$$1);
        }
        // Reserving and registering the instance before reading status lets a nested read detect a
        // loop; status is the only field restored here.
        int key$$0 = identityMap$$1.reserve();
        simpleResponse$$1 = new SimpleResponse();
        identityMap$$1.put(key$$0, simpleResponse$$1);
        simpleResponse$$1.status = parcel$$3.readString();
        // Keys the instance by the identity read first, so later occurrences of that identity
        // resolve to this object.
        identityMap$$1.put(identity$$1, simpleResponse$$1);
        return simpleResponse$$1;
    }

}

/*
 * Writes a Purpose into an Android Parcel as an identity number followed, the first time only, by
 * its id as a long, and reads it back the same way. Identity tracking runs per parcel, since
 * writeToParcel and createFromParcel each make a new IdentityCollection.
 */
package com.obtarix.android.manager.models.masks;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

/**
 * Parcelable wrapper for Purpose; write and read must keep the same field order, id.
 */
public class Purpose$$Parcelable
    implements Parcelable, ParcelWrapper<Purpose>
{

    private Purpose purpose$$0;

    /**
     * createFromParcel rebuilds the Purpose with read and wraps it; newArray gives an array of the
     * requested size with every element null.
     */
    public final static Parcelable.Creator<Purpose$$Parcelable> CREATOR = new Creator<Purpose$$Parcelable>() {


        @Override
        public Purpose$$Parcelable createFromParcel(Parcel parcel) {
            return new Purpose$$Parcelable(read(parcel, new IdentityCollection()));
        }

        @Override
        public Purpose$$Parcelable[] newArray(int size) {
            return new Purpose$$Parcelable[size] ;
        }

    }
    ;

    public Purpose$$Parcelable(Purpose purpose$$2) {
        purpose$$0 = purpose$$2;
    }

    @Override
    public void writeToParcel(Parcel parcel$$0, int flags) {
        write(purpose$$0, parcel$$0, flags, new IdentityCollection());
    }

    public static void write(Purpose purpose$$1, Parcel parcel$$1, int flags, IdentityCollection identityCollection$$0) {
        int identity$$0 = identityCollection$$0 .getKey(purpose$$1);
        // An identity already known to the collection is written without the id, for example 4
        // alone, and read resolves it to the instance it built earlier.
        if (identity$$0 != (-1)) {
            parcel$$1 .writeInt(identity$$0);
        } else {
            identity$$0 = identityCollection$$0 .put(purpose$$1);
            parcel$$1 .writeInt(identity$$0);
            parcel$$1 .writeLong(purpose$$1 .id);
        }
    }

    @Override
    public int describeContents() {
        return  0;
    }

    @Override
    public Purpose getParcel() {
        return purpose$$0;
    }

    public static Purpose read(Parcel parcel$$2, IdentityCollection identityCollection$$1) {
        int identity$$1 = parcel$$2 .readInt();
        if (identityCollection$$1 .containsKey(identity$$1)) {
            if (identityCollection$$1 .isReserved(identity$$1)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return ((Purpose) identityCollection$$1 .get(identity$$1));
        }
        // The instance is registered in a reserved slot before its id is read and afterwards under
        // the parcel's identity; only the finished entry may be returned for a repeated identity.
        int realIdentity$$0 = identityCollection$$1 .reserve();
        Purpose purpose$$3 = new Purpose();
        identityCollection$$1 .put(realIdentity$$0, purpose$$3);
        purpose$$3 .id = parcel$$2 .readLong();
        identityCollection$$1 .put(identity$$1, purpose$$3);
        return purpose$$3;
    }

}

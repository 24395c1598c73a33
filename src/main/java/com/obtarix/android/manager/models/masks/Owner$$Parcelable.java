/*
 * Moves an Owner through an Android Parcel by its identity in an IdentityCollection and, on first
 * sight, its id as a long and its type as a string. Both writeToParcel and createFromParcel begin
 * with an empty collection, so a shared instance is detected only inside a single parcel.
 */
package com.obtarix.android.manager.models.masks;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

/**
 * Parcelable wrapper for Owner; write and read must keep the same field order, id then type.
 */
public class Owner$$Parcelable
    implements Parcelable, ParcelWrapper<Owner>
{

    private Owner owner$$0;

    public final static Parcelable.Creator<Owner$$Parcelable> CREATOR = new Creator<Owner$$Parcelable>() {


        @Override
        public Owner$$Parcelable createFromParcel(Parcel parcel) {
            return new Owner$$Parcelable(read(parcel, new IdentityCollection()));
        }

        @Override
        public Owner$$Parcelable[] newArray(int size) {
            return new Owner$$Parcelable[size] ;
        }

    }
    ;

    public Owner$$Parcelable(Owner owner$$2) {
        owner$$0 = owner$$2;
    }

    @Override
    public void writeToParcel(Parcel parcel$$0, int flags) {
        write(owner$$0, parcel$$0, flags, new IdentityCollection());
    }

    public static void write(Owner owner$$1, Parcel parcel$$1, int flags, IdentityCollection identityCollection$$0) {
        int identity$$0 = identityCollection$$0 .getKey(owner$$1);
        // -1 means the owner is not in the collection yet; any other value is an earlier identity,
        // written alone, for example just 2 with no id or type after it.
        if (identity$$0 != (-1)) {
            parcel$$1 .writeInt(identity$$0);
        } else {
            identity$$0 = identityCollection$$0 .put(owner$$1);
            parcel$$1 .writeInt(identity$$0);
            parcel$$1 .writeLong(owner$$1 .id);
            parcel$$1 .writeString(owner$$1 .type);
        }
    }

    @Override
    public int describeContents() {
        return  0;
    }

    @Override
    public Owner getParcel() {
        return owner$$0;
    }

    public static Owner read(Parcel parcel$$2, IdentityCollection identityCollection$$1) {
        int identity$$1 = parcel$$2 .readInt();
        // A known identity returns the instance built earlier in this parcel; a slot still
        // reserved means the owner is referenced while being built, and reading ends with an
        // exception.
        if (identityCollection$$1 .containsKey(identity$$1)) {
            if (identityCollection$$1 .isReserved(identity$$1)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return ((Owner) identityCollection$$1 .get(identity$$1));
        }
        // The new instance is put under a reserved slot before its fields are read, then also
        // under the identity from the parcel so later references to it resolve.
        int realIdentity$$0 = identityCollection$$1 .reserve();
        Owner owner$$3 = new Owner();
        identityCollection$$1 .put(realIdentity$$0, owner$$3);
        owner$$3 .id = parcel$$2 .readLong();
        owner$$3 .type = parcel$$2 .readString();
        identityCollection$$1 .put(identity$$1, owner$$3);
        return owner$$3;
    }

}

/*
 * Wraps a waitlist Service for transport in an Android Parcel, with Parceler's IdentityCollection
 * ensuring each distinct object is written once. write emits an int key and, for an unseen object,
 * price, name, id and order in that sequence, which differs from the field declaration order. read
 * consumes the same sequence, so any change to one side must be mirrored in the other. Repeated
 * references come back as one shared instance.
 */
package com.obtarix.android.manager.screens.waitlist;

import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class Service$$Parcelable
    implements Parcelable, ParcelWrapper<com.obtarix.android.manager.screens.waitlist.Service>
{

    /**
     * The wrapped Service returned by getParcel and serialised by writeToParcel.
     */
    private com.obtarix.android.manager.screens.waitlist.Service service$$0;

    public Service$$Parcelable(com.obtarix.android.manager.screens.waitlist.Service service$$2) {
        service$$0 = service$$2;
    }

    public void writeToParcel(android.os.Parcel parcel$$0, int flags) {
        // Each top-level write starts with an empty IdentityCollection, so deduplication spans
        // only this parcel.
        write(service$$0, parcel$$0, flags, new IdentityCollection());
    }

    public static void write(com.obtarix.android.manager.screens.waitlist.Service service$$1, android.os.Parcel parcel$$1, int flags$$0, IdentityCollection identityCollection$$0) {
        int identity$$0 = identityCollection$$0 .getKey(service$$1);
        // A known key (anything but -1) means the object was already written here, so the key
        // alone stands in for it.
        if (identity$$0 != -1) {
            parcel$$1 .writeInt(identity$$0);
        } else {
            // The key assigned by put precedes the fields, letting read file the rebuilt object
            // under the same number.
            parcel$$1 .writeInt(identityCollection$$0 .put(service$$1));
            parcel$$1 .writeString(service$$1 .price);
            parcel$$1 .writeString(service$$1 .name);
            parcel$$1 .writeLong(service$$1 .id);
            parcel$$1 .writeInt(service$$1 .order);
        }
    }

    public com.obtarix.android.manager.screens.waitlist.Service getParcel() {
        return service$$0;
    }

    public int describeContents() {
        return 0;
    }

    @SuppressWarnings(value = {"unchecked"})
    public static com.obtarix.android.manager.screens.waitlist.Service read(android.os.Parcel parcel$$2, IdentityCollection identityCollection$$1) {
        int identity$$1 = parcel$$2 .readInt();
        // A known key resolves to the instance already rebuilt in this read, preserving shared
        // references.
        if (identityCollection$$1 .containsKey(identity$$1)) {
            // A key still reserved points at an object under construction, a loop that cannot be
            // resolved, so reading aborts.
            if (identityCollection$$1 .isReserved(identity$$1)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return ((com.obtarix.android.manager.screens.waitlist.Service) identityCollection$$1 .get(identity$$1));
        } else {
            // Remembers the parcel's key so the completed object can be stored under it.
            int size$$0 = identity$$1;
            identity$$1 = identityCollection$$1 .reserve();
            com.obtarix.android.manager.screens.waitlist.Service service$$3 = new com.obtarix.android.manager.screens.waitlist.Service();
            // The empty object is stored under a freshly reserved key before its fields are
            // filled.
            identityCollection$$1 .put(identity$$1, service$$3);
            // Reads price first, matching write; for example, swapping price and name here would
            // put each string in the other's field.
            service$$3 .price = parcel$$2 .readString();
            service$$3 .name = parcel$$2 .readString();
            service$$3 .id = parcel$$2 .readLong();
            service$$3 .order = parcel$$2 .readInt();
            // Stores the finished object under the parcel's key for any later reference in the
            // same read.
            identityCollection$$1 .put(size$$0, service$$3);
            return service$$3;
        }
    }

    /**
     * CREATOR lets Android rebuild the wrapper; createFromParcel starts from a new
     * IdentityCollection, matching writeToParcel.
     */
    public final static Creator<com.obtarix.android.manager.screens.waitlist.Service$$Parcelable> CREATOR = new Creator<Service$$Parcelable>() {


        public com.obtarix.android.manager.screens.waitlist.Service$$Parcelable createFromParcel(android.os.Parcel parcel$$3) {
            return new com.obtarix.android.manager.screens.waitlist.Service$$Parcelable(read(parcel$$3, new IdentityCollection()));
        }

        public com.obtarix.android.manager.screens.waitlist.Service$$Parcelable[] newArray(int size) {
            return (new com.obtarix.android.manager.screens.waitlist.Service$$Parcelable[size]);
        }

    }
    ;

}

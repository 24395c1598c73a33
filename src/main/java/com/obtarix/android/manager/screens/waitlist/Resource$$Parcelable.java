/*
 * Wraps a waitlist Resource so it can travel through an Android Parcel, with Parceler's
 * IdentityCollection deduplicating objects by identity. write emits an int key and then, only for
 * an object not seen before, name, phonenumber, id and order in that order. read consumes exactly
 * that sequence, so the two methods must be changed together. A second reference to the same
 * object is written as its key alone and read back as the same instance.
 */
package com.obtarix.android.manager.screens.waitlist;

import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class Resource$$Parcelable
    implements Parcelable, ParcelWrapper<com.obtarix.android.manager.screens.waitlist.Resource>
{

    /**
     * The wrapped object handed out by getParcel and written by writeToParcel.
     */
    private com.obtarix.android.manager.screens.waitlist.Resource resource$$0;

    public Resource$$Parcelable(com.obtarix.android.manager.screens.waitlist.Resource resource$$2) {
        resource$$0 = resource$$2;
    }

    public void writeToParcel(android.os.Parcel parcel$$0, int flags) {
        // A new IdentityCollection per top-level write means keys only deduplicate references
        // within this one parcel.
        write(resource$$0, parcel$$0, flags, new IdentityCollection());
    }

    public static void write(com.obtarix.android.manager.screens.waitlist.Resource resource$$1, android.os.Parcel parcel$$1, int flags$$0, IdentityCollection identityCollection$$0) {
        int identity$$0 = identityCollection$$0 .getKey(resource$$1);
        // A key other than -1 means this object was already written earlier in the parcel, so only
        // the int key is emitted and its fields are not repeated.
        if (identity$$0 != -1) {
            parcel$$1 .writeInt(identity$$0);
        } else {
            // put registers the object and returns its new key. The key goes out ahead of the
            // fields so read can store the rebuilt object under the same number.
            parcel$$1 .writeInt(identityCollection$$0 .put(resource$$1));
            parcel$$1 .writeString(resource$$1 .name);
            parcel$$1 .writeString(resource$$1 .phonenumber);
            parcel$$1 .writeLong(resource$$1 .id);
            parcel$$1 .writeInt(resource$$1 .order);
        }
    }

    public com.obtarix.android.manager.screens.waitlist.Resource getParcel() {
        return resource$$0;
    }

    public int describeContents() {
        return 0;
    }

    @SuppressWarnings(value = {"unchecked"})
    public static com.obtarix.android.manager.screens.waitlist.Resource read(android.os.Parcel parcel$$2, IdentityCollection identityCollection$$1) {
        int identity$$1 = parcel$$2 .readInt();
        // A key already present means an object for it was rebuilt earlier in this read, and the
        // same instance is returned so shared references survive.
        if (identityCollection$$1 .containsKey(identity$$1)) {
            // A reserved key belongs to an object that is still being built, so the reference
            // cannot be resolved and reading stops with an exception.
            if (identityCollection$$1 .isReserved(identity$$1)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return ((com.obtarix.android.manager.screens.waitlist.Resource) identityCollection$$1 .get(identity$$1));
        } else {
            // Keeps the key read from the parcel; the finished object is stored under it at the
            // end.
            int size$$0 = identity$$1;
            identity$$1 = identityCollection$$1 .reserve();
            com.obtarix.android.manager.screens.waitlist.Resource resource$$3 = new com.obtarix.android.manager.screens.waitlist.Resource();
            // The empty object is stored under a freshly reserved key before any field is read.
            identityCollection$$1 .put(identity$$1, resource$$3);
            // Field reads mirror the write order exactly: string, string, long, int. Reordering
            // either side would misread every later value.
            resource$$3 .name = parcel$$2 .readString();
            resource$$3 .phonenumber = parcel$$2 .readString();
            resource$$3 .id = parcel$$2 .readLong();
            resource$$3 .order = parcel$$2 .readInt();
            // Registering under the parcel's key makes later occurrences of that key in the same
            // read return this instance.
            identityCollection$$1 .put(size$$0, resource$$3);
            return resource$$3;
        }
    }

    /**
     * Android rebuilds the wrapper through CREATOR. createFromParcel uses a new
     * IdentityCollection, matching the fresh one that writeToParcel uses.
     */
    public final static Creator<com.obtarix.android.manager.screens.waitlist.Resource$$Parcelable> CREATOR = new Creator<Resource$$Parcelable>() {


        public com.obtarix.android.manager.screens.waitlist.Resource$$Parcelable createFromParcel(android.os.Parcel parcel$$3) {
            return new com.obtarix.android.manager.screens.waitlist.Resource$$Parcelable(read(parcel$$3, new IdentityCollection()));
        }

        public com.obtarix.android.manager.screens.waitlist.Resource$$Parcelable[] newArray(int size) {
            return (new com.obtarix.android.manager.screens.waitlist.Resource$$Parcelable[size]);
        }

    }
    ;

}

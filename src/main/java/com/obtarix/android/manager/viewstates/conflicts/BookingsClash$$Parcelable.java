/*
 * Wraps a BookingsClash so it can be sent through an Android Parcel, writing and reading its two
 * date-times and its double-booking flag in one fixed order. The static write and read methods
 * take an IdentityCollection that is shared across a whole parcel operation. A clash met a second
 * time is therefore written only as its integer key, and it is read back as the same object.
 * CREATOR and writeToParcel each start a fresh IdentityCollection and delegate to these static
 * methods, which ConflictsDetails$$Parcelable also calls for every clash in its lists.
 */
package com.obtarix.android.manager.viewstates.conflicts;

import android.os.Parcel;
import android.os.Parcelable;

import org.joda.time.LocalDateTime;
import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class BookingsClash$$Parcelable implements Parcelable, ParcelWrapper<com.obtarix.android.manager.viewstates.conflicts.BookingsClash> {

    private com.obtarix.android.manager.viewstates.conflicts.BookingsClash bookingsClash$$0;
    public static final Parcelable.Creator<com.obtarix.android.manager.viewstates.conflicts.BookingsClash$$Parcelable> CREATOR = new Parcelable.Creator<com.obtarix.android.manager.viewstates.conflicts.BookingsClash$$Parcelable>() {
        @Override
        public com.obtarix.android.manager.viewstates.conflicts.BookingsClash$$Parcelable createFromParcel(Parcel parcel) {
            return new com.obtarix.android.manager.viewstates.conflicts.BookingsClash$$Parcelable(read(parcel, new IdentityCollection()));
        }

        @Override
        public com.obtarix.android.manager.viewstates.conflicts.BookingsClash$$Parcelable[] newArray(int size) {
            return new com.obtarix.android.manager.viewstates.conflicts.BookingsClash$$Parcelable[size];
        }
    };

    public BookingsClash$$Parcelable(com.obtarix.android.manager.viewstates.conflicts.BookingsClash bookingsClash$$2) {
        bookingsClash$$0 = bookingsClash$$2;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        write(bookingsClash$$0, parcel, flags, new IdentityCollection());
    }

    public static void write(com.obtarix.android.manager.viewstates.conflicts.BookingsClash bookingsClash$$1, Parcel parcel$$2, int flags$$0, IdentityCollection identityCollection$$0) {
        // getKey gives -1 for an instance not yet written; any other value means the object
        // already went out earlier in this parcel, so only its key is written and read resolves it
        // to the instance it already built.
        int key$$0 = identityCollection$$0.getKey(bookingsClash$$1);
        if (key$$0 != -1) {
            parcel$$2.writeInt(key$$0);
        } else {
            int key$$1 = identityCollection$$0.put(bookingsClash$$1);
            parcel$$2.writeInt(key$$1);
            // The field order here must match read exactly: dateTime, then originalDateTime, then
            // the flag encoded as 1 or 0.
            parcel$$2.writeSerializable(bookingsClash$$1.dateTime);
            parcel$$2.writeSerializable(bookingsClash$$1.originalDateTime);
            parcel$$2.writeInt(bookingsClash$$1.isDoubleBooking ? 1 : 0);
        }
    }

    @Override
    public com.obtarix.android.manager.viewstates.conflicts.BookingsClash getParcel() {
        return bookingsClash$$0;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static com.obtarix.android.manager.viewstates.conflicts.BookingsClash read(Parcel parcel$$3, IdentityCollection identityCollection$$1) {
        int key$$2 = parcel$$3.readInt();
        // A known key means the clash was already read. A key that is still only reserved means
        // the clash is reached again while it is being built, which cannot be completed, so
        // reading stops with an exception.
        if (identityCollection$$1.containsKey(key$$2)) {
            if (identityCollection$$1.isReserved(key$$2)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return (com.obtarix.android.manager.viewstates.conflicts.BookingsClash) identityCollection$$1.get(key$$2);
        }
        // The new instance is stored under a reserved key before its fields are read, so a
        // reference back to it during reading is caught as a loop. Afterwards it is also stored
        // under the key taken from the parcel, which later occurrences of that key look up.
        int key$$3 = identityCollection$$1.reserve();
        com.obtarix.android.manager.viewstates.conflicts.BookingsClash bookingsClash$$4 = new com.obtarix.android.manager.viewstates.conflicts.BookingsClash();
        identityCollection$$1.put(key$$3, bookingsClash$$4);
        bookingsClash$$4.dateTime = ((LocalDateTime)parcel$$3.readSerializable());
        bookingsClash$$4.originalDateTime = ((LocalDateTime)parcel$$3.readSerializable());
        // Only 1 reads back as true, matching the 1 or 0 that write produces.
        bookingsClash$$4.isDoubleBooking = parcel$$3.readInt() == 1;
        com.obtarix.android.manager.viewstates.conflicts.BookingsClash bookingsClash;
        bookingsClash = bookingsClash$$4;
        identityCollection$$1.put(key$$2, bookingsClash);
        return bookingsClash;
    }
}

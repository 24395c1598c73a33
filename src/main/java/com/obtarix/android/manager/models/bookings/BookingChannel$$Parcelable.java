/*
 * Holds a booking channel for an Android Parcel as an id, then sourceid, name, description and the
 * long id. An IdentityCollection numbers instances so a channel referenced twice in one write is
 * serialized once and comes back as the same object. read reserves and registers a new instance
 * before reading its fields, and it throws if an id is still reserved when it is met again.
 */
package com.obtarix.android.manager.models.bookings;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class BookingChannel$$Parcelable
    implements Parcelable, ParcelWrapper<com.obtarix.android.manager.models.bookings.BookingChannel>
{

    private com.obtarix.android.manager.models.bookings.BookingChannel bookingChannel$$0;

    /**
     * Each createFromParcel starts a fresh IdentityCollection, so ids are shared only within one
     * top-level read.
     */
    public static final Parcelable.Creator<BookingChannel$$Parcelable> CREATOR = new Parcelable.Creator<BookingChannel$$Parcelable>() {
public BookingChannel$$Parcelable createFromParcel(Parcel parcel$$0) {
            return new BookingChannel$$Parcelable(read(parcel$$0, new IdentityCollection()));
        }
public BookingChannel$$Parcelable[] newArray(int size) {
            return new BookingChannel$$Parcelable[size];
        }
    }
    ;

    public BookingChannel$$Parcelable(com.obtarix.android.manager.models.bookings.BookingChannel bookingChannel$$2) {
        super();
        this.bookingChannel$$0 = bookingChannel$$2;
    }

    @Override
    public int describeContents() {
        return  0;
    }

    @Override
    public void writeToParcel(Parcel parcel$$1, int flags) {
        write(bookingChannel$$0, parcel$$1, flags, new IdentityCollection());
    }

    public static void write(com.obtarix.android.manager.models.bookings.BookingChannel bookingChannel$$3, Parcel parcel$$2, int flags, IdentityCollection identityMap$$1) {
        // getKey gives -1 for an unseen channel; a seen one is written as its id only.
        int identity$$0 = identityMap$$1.getKey(bookingChannel$$3);
        if (identity$$0 != -1) {
parcel$$2.writeInt(identity$$0);
        } else {
// Fields follow the id in the order sourceid, name, description, id, and read must take them in
// exactly this order.
parcel$$2.writeInt(identityMap$$1.put(bookingChannel$$3));
            parcel$$2.writeString(bookingChannel$$3.sourceid);
            parcel$$2.writeString(bookingChannel$$3.name);
            parcel$$2.writeString(bookingChannel$$3.description);
            // The id is a primitive long, so it needs no null marker, unlike the strings, which
            // Parcel handles directly.
            parcel$$2.writeLong(bookingChannel$$3.id);
        }
    }

    @Override
    public com.obtarix.android.manager.models.bookings.BookingChannel getParcel() {
        return bookingChannel$$0;
    }

    public static com.obtarix.android.manager.models.bookings.BookingChannel read(Parcel parcel$$3, IdentityCollection identityMap$$2) {
        int identity$$1 = parcel$$3 .readInt();
        if (identityMap$$2.containsKey(identity$$1)) {
            if (identityMap$$2.isReserved(identity$$1)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return ((com.obtarix.android.manager.models.bookings.BookingChannel) identityMap$$2.get(identity$$1));
        }
        com.obtarix.android.manager.models.bookings.BookingChannel bookingChannel$$1;
        // Reserving before reading fields marks the id as in progress until the final put.
        int reservation$$0 = identityMap$$2.reserve();
        bookingChannel$$1 = new com.obtarix.android.manager.models.bookings.BookingChannel();
        identityMap$$2.put(reservation$$0, bookingChannel$$1);
        java.lang.String string$$1;
        string$$1 = parcel$$3 .readString();
        bookingChannel$$1.sourceid = string$$1;
        java.lang.String string$$3;
        string$$3 = parcel$$3 .readString();
        bookingChannel$$1.name = string$$3;
        java.lang.String string$$5;
        string$$5 = parcel$$3 .readString();
        bookingChannel$$1.description = string$$5;
        long long$$0;
        long$$0 = parcel$$3 .readLong();
        bookingChannel$$1.id = long$$0;
        // Registering under the parcel's id lets later back-references return this instance.
        identityMap$$2.put(identity$$1, bookingChannel$$1);
        return bookingChannel$$1;
    }
}

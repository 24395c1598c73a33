/*
 * Carries a BookingReturnModel through an Android Parcel by writing its two BookingModel fields
 * and reading them back in the same order. The static write and read methods use an
 * IdentityCollection, so the same return model met again within one pass is written and read as a
 * key only. The two bookings are written as standard Parcelables, which keeps them outside this
 * identity collection. writeToParcel and CREATOR each start a new collection.
 */
package com.obtarix.android.manager.models.bookings;

import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class BookingReturnModel$$Parcelable implements Parcelable, ParcelWrapper<com.obtarix.android.manager.models.bookings.BookingReturnModel> {

    private com.obtarix.android.manager.models.bookings.BookingReturnModel bookingReturnModel$$0;
    /**
     * Android looks up this CREATOR to rebuild the wrapper, reading with a new IdentityCollection
     * each time.
     */
    public final static Parcelable.Creator<BookingReturnModel$$Parcelable> CREATOR = new Parcelable.Creator<BookingReturnModel$$Parcelable>() {


        public BookingReturnModel$$Parcelable createFromParcel(android.os.Parcel parcel$$0) {
            return new BookingReturnModel$$Parcelable(read(parcel$$0, new IdentityCollection()));
        }


        public BookingReturnModel$$Parcelable[] newArray(int size) {
            return new BookingReturnModel$$Parcelable[(size)] ;
        }

    }
    ;

    public BookingReturnModel$$Parcelable(com.obtarix.android.manager.models.bookings.BookingReturnModel bookingReturnModel$$2) {
        bookingReturnModel$$0 = bookingReturnModel$$2;
    }

    public void writeToParcel(android.os.Parcel parcel$$2, int flags) {
        write(bookingReturnModel$$0, parcel$$2, flags, new IdentityCollection());
    }

    /**
     * Writes the identity key first. A known model writes only its key; a new one is registered,
     * and its key is followed by booking and then originalbooking. read must take these values in
     * the same order.
     */
    public static void write(com.obtarix.android.manager.models.bookings.BookingReturnModel bookingReturnModel$$1, android.os.Parcel parcel$$1, int flags$$0, IdentityCollection identityMap$$1) {
        int identity$$0 = identityMap$$1 .getKey(bookingReturnModel$$1);
        if (identity$$0 != -1) {
            parcel$$1 .writeInt(identity$$0);
        } else {
            parcel$$1 .writeInt(identityMap$$1 .put(bookingReturnModel$$1));
            // Booking and originalbooking are each written through writeParcelable and are not
            // tracked in this wrapper's collection.
            parcel$$1 .writeParcelable((bookingReturnModel$$1 .booking), flags$$0);
            parcel$$1 .writeParcelable((bookingReturnModel$$1 .originalbooking), flags$$0);
        }
    }

    public com.obtarix.android.manager.models.bookings.BookingReturnModel getParcel() {
        return bookingReturnModel$$0;
    }

    /**
     * The first int is the identity key. A completed key returns the existing instance, and a key
     * that is still reserved throws because the object is only partly built.
     */
    public static com.obtarix.android.manager.models.bookings.BookingReturnModel read(android.os.Parcel parcel$$3, IdentityCollection identityMap$$2) {
        int identity$$1 = parcel$$3 .readInt();
        if (identityMap$$2 .containsKey(identity$$1)) {
            if (identityMap$$2 .isReserved(identity$$1)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return ((com.obtarix.android.manager.models.bookings.BookingReturnModel) identityMap$$2 .get(identity$$1));
        } else {
            // The key is reserved and the empty instance registered before either booking is read;
            // the instance is then registered again under the parcel's key.
            int key$$4 = identityMap$$2 .reserve();
            com.obtarix.android.manager.models.bookings.BookingReturnModel bookingReturnModel$$4 = new com.obtarix.android.manager.models.bookings.BookingReturnModel();
            identityMap$$2 .put(key$$4, bookingReturnModel$$4);
            com.obtarix.android.manager.models.bookings.BookingModel booking$$4;
            // The class loader of this wrapper class is used so readParcelable can resolve the
            // BookingModel type.
            booking$$4 = ((com.obtarix.android.manager.models.bookings.BookingModel) parcel$$3 .readParcelable(BookingReturnModel$$Parcelable.class.getClassLoader()));
            bookingReturnModel$$4 .booking = booking$$4;
            com.obtarix.android.manager.models.bookings.BookingModel originalbooking$$4;
            originalbooking$$4 = ((com.obtarix.android.manager.models.bookings.BookingModel) parcel$$3 .readParcelable(BookingReturnModel$$Parcelable.class.getClassLoader()));
            bookingReturnModel$$4 .originalbooking = originalbooking$$4;
            com.obtarix.android.manager.models.bookings.BookingReturnModel bookingReturnModel$$3 = bookingReturnModel$$4;
            identityMap$$2 .put(identity$$1, bookingReturnModel$$3);
            return bookingReturnModel$$3;
        }
    }

    public int describeContents() {
        return 0;
    }

}

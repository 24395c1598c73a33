/*
 * Flattens a BookingTimesExtended into an Android Parcel and rebuilds it, wrapping the instance so
 * it can be passed wherever a Parcelable is accepted. writeToParcel and the CREATOR each start
 * with a new IdentityCollection. The static write and read take their collection from the caller,
 * so an enclosing object can share one. An instance already in that collection is written as its
 * key alone, and read returns the instance already stored under that key. read must consume values
 * in exactly the order write emits them, because the parcel carries no field names.
 */
package com.obtarix.android.manager.models.bookings;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class BookingTimesExtended$$Parcelable
    implements Parcelable, ParcelWrapper<com.obtarix.android.manager.models.bookings.BookingTimesExtended>
{


    /**
     * The wrapped instance, set once by the constructor and returned unchanged by getParcel.
     */
    private com.obtarix.android.manager.models.bookings.BookingTimesExtended bookingTimesExtended$$0;

    public BookingTimesExtended$$Parcelable(com.obtarix.android.manager.models.bookings.BookingTimesExtended bookingTimesExtended$$2) {
        bookingTimesExtended$$0 = bookingTimesExtended$$2;
    }

    public void writeToParcel(Parcel parcel$$0, int flags) {
        // A new collection per top-level write means keys are only unique within this one write.
        com.obtarix.android.manager.models.bookings.BookingTimesExtended$$Parcelable.write(bookingTimesExtended$$0, parcel$$0, flags, new IdentityCollection());
    }

    public static void write(com.obtarix.android.manager.models.bookings.BookingTimesExtended bookingTimesExtended$$1, Parcel parcel$$1, int flags, IdentityCollection identityMap$$0) {
        // getKey gives -1 for an instance not yet written in this pass; any other value is the key
        // it was given earlier.
        int identity$$0 = identityMap$$0 .getKey(bookingTimesExtended$$1);
        if (identity$$0 != -1) {
            // A repeat reference writes only its key, so the same object reached twice is stored
            // once and read back as one shared instance.
            parcel$$1 .writeInt(identity$$0);
        } else {
            // put assigns the next key, which is written before the fields so read can register
            // the object before filling it.
            parcel$$1 .writeInt(identityMap$$0 .put(bookingTimesExtended$$1));
            // From here the field order is the wire format: adding, removing or moving a line
            // means changing read to match, or every later value lands on the wrong field.
            parcel$$1 .writeString(bookingTimesExtended$$1.bookingtype);
            // Booleans travel as ints, 1 for true and 0 for false; read turns only an exact 1 back
            // into true.
            parcel$$1 .writeInt(bookingTimesExtended$$1.lmb ? 1 : 0);
            parcel$$1 .writeString(bookingTimesExtended$$1.specialrequest);
            parcel$$1 .writeString(bookingTimesExtended$$1.msvcText);
            parcel$$1 .writeString(bookingTimesExtended$$1.staffLocationCode);
            parcel$$1 .writeInt(bookingTimesExtended$$1.isRecurring ? 1 : 0);
            parcel$$1 .writeString(bookingTimesExtended$$1.serviceName);
            parcel$$1 .writeString(bookingTimesExtended$$1.spmemo);
            parcel$$1 .writeString(bookingTimesExtended$$1.customerName);
            parcel$$1 .writeString(bookingTimesExtended$$1.appusage);
            parcel$$1 .writeInt(bookingTimesExtended$$1.statusId);
            parcel$$1 .writeString(bookingTimesExtended$$1.formattedDate);
            parcel$$1 .writeString(bookingTimesExtended$$1.fullAppointmentDate);
            parcel$$1 .writeString(bookingTimesExtended$$1.staffName);
            parcel$$1 .writeInt(bookingTimesExtended$$1.hasPayments ? 1 : 0);
            parcel$$1 .writeString(bookingTimesExtended$$1.confirmationId);
            parcel$$1 .writeString(bookingTimesExtended$$1.formattedDay);
            parcel$$1 .writeString(bookingTimesExtended$$1.receivedDate);
            parcel$$1 .writeString(bookingTimesExtended$$1.receivedFullDate);
        }
    }

    public com.obtarix.android.manager.models.bookings.BookingTimesExtended getParcel() {
        return bookingTimesExtended$$0;
    }

    /**
     * Returns 0 because no file descriptors are written into the parcel.
     */
    public int describeContents() {
        return  0;
    }

    public static com.obtarix.android.manager.models.bookings.BookingTimesExtended read(Parcel parcel$$2, IdentityCollection identityMap$$1) {
        // The first int is the key that write emitted, for either a new instance or a
        // back-reference.
        int identity$$1 = parcel$$2 .readInt();
        if (identityMap$$1 .containsKey(identity$$1)) {
            // A key that is reserved but not yet filled means the object refers back to itself
            // before it was finished, which this reader cannot resolve.
            if (identityMap$$1 .isReserved(identity$$1)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return ((com.obtarix.android.manager.models.bookings.BookingTimesExtended) identityMap$$1 .get(identity$$1));
        } else {
            // The empty instance is registered under a reserved slot before any field is read, so
            // it is known to the collection while its fields are filled.
            int reservation$$0 = identityMap$$1 .reserve();
            com.obtarix.android.manager.models.bookings.BookingTimesExtended bookingTimesExtended$$3 = new com.obtarix.android.manager.models.bookings.BookingTimesExtended();
            identityMap$$1 .put(reservation$$0, bookingTimesExtended$$3);
            bookingTimesExtended$$3 .bookingtype = parcel$$2 .readString();
            bookingTimesExtended$$3 .lmb = parcel$$2 .readInt()==1;
            bookingTimesExtended$$3 .specialrequest = parcel$$2 .readString();
            bookingTimesExtended$$3 .msvcText = parcel$$2 .readString();
            bookingTimesExtended$$3 .staffLocationCode = parcel$$2 .readString();
            bookingTimesExtended$$3 .isRecurring = parcel$$2 .readInt()==1;
            bookingTimesExtended$$3 .serviceName = parcel$$2 .readString();
            bookingTimesExtended$$3 .spmemo = parcel$$2 .readString();
            bookingTimesExtended$$3 .customerName = parcel$$2 .readString();
            bookingTimesExtended$$3 .appusage = parcel$$2 .readString();
            bookingTimesExtended$$3 .statusId = parcel$$2 .readInt();
            bookingTimesExtended$$3 .formattedDate = parcel$$2 .readString();
            bookingTimesExtended$$3 .fullAppointmentDate = parcel$$2 .readString();
            bookingTimesExtended$$3 .staffName = parcel$$2 .readString();
            bookingTimesExtended$$3 .hasPayments = parcel$$2 .readInt()==1;
            bookingTimesExtended$$3 .confirmationId = parcel$$2 .readString();
            bookingTimesExtended$$3 .formattedDay = parcel$$2 .readString();
            bookingTimesExtended$$3 .receivedDate = parcel$$2 .readString();
            bookingTimesExtended$$3 .receivedFullDate = parcel$$2 .readString();
            com.obtarix.android.manager.models.bookings.BookingTimesExtended bookingTimesExtended$$2 = bookingTimesExtended$$3;
            // Once every field is read, the finished instance is also stored under the key taken
            // from the parcel, the key that later back-references carry.
            identityMap$$1 .put(identity$$1, bookingTimesExtended$$3);
            return bookingTimesExtended$$2;
        }
    }

    public final static Parcelable.Creator<com.obtarix.android.manager.models.bookings.BookingTimesExtended$$Parcelable > CREATOR = new Parcelable.Creator<com.obtarix.android.manager.models.bookings.BookingTimesExtended$$Parcelable >() {


        @Override
        public com.obtarix.android.manager.models.bookings.BookingTimesExtended$$Parcelable createFromParcel(Parcel parcel$$3) {
            // Each createFromParcel gets its own collection, matching the new one that
            // writeToParcel starts with.
            return new com.obtarix.android.manager.models.bookings.BookingTimesExtended$$Parcelable(read(parcel$$3, new IdentityCollection()));
        }

        @Override
        public com.obtarix.android.manager.models.bookings.BookingTimesExtended$$Parcelable[] newArray(int size) {
            return new com.obtarix.android.manager.models.bookings.BookingTimesExtended$$Parcelable[size];
        }
    }
    ;

}

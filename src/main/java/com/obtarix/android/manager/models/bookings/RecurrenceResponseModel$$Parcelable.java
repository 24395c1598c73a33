/*
 * Copies a RecurrenceResponseModel into an Android Parcel and back. The layout matches the request
 * model's parcel except for weekdays: each Weekday is handed to Weekday$$Parcelable.write and read
 * with the same IdentityCollection. A Weekday met twice within one parcel is therefore written
 * once and read back as one shared object. Fields go out as weekdays, monthday, endtype, count,
 * interval, until, exclusiondates, inclusiondates, frequency, monthtype, and read must consume
 * them in that order. timeUtils is not part of the layout.
 */
package com.obtarix.android.manager.models.bookings;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class RecurrenceResponseModel$$Parcelable
    implements Parcelable, ParcelWrapper<com.obtarix.android.manager.models.bookings.RecurrenceResponseModel>
{

    /**
     * The wrapped model, returned unchanged by getParcel.
     */
    private com.obtarix.android.manager.models.bookings.RecurrenceResponseModel recurrenceResponseModel$$0;

    /**
     * Each createFromParcel starts a new IdentityCollection, so ids never carry over between
     * parcels.
     */
    public final static Parcelable.Creator<RecurrenceResponseModel$$Parcelable> CREATOR = new Creator<RecurrenceResponseModel$$Parcelable>() {


        @Override
        public RecurrenceResponseModel$$Parcelable createFromParcel(Parcel parcel$$3) {
            return new RecurrenceResponseModel$$Parcelable(read(parcel$$3, new IdentityCollection()));
        }

        @Override
        public RecurrenceResponseModel$$Parcelable[] newArray(int size) {
            return new RecurrenceResponseModel$$Parcelable[size] ;
        }

    }
    ;

    public RecurrenceResponseModel$$Parcelable(com.obtarix.android.manager.models.bookings.RecurrenceResponseModel recurrenceResponseModel$$2) {
        recurrenceResponseModel$$0 = recurrenceResponseModel$$2;
    }

    @Override
    public void writeToParcel(Parcel parcel$$0, int flags) {
        // The flags are passed to write, which forwards them to each Weekday write.
        write(recurrenceResponseModel$$0, parcel$$0, flags, new IdentityCollection());
    }

    public static void write(com.obtarix.android.manager.models.bookings.RecurrenceResponseModel recurrenceResponseModel$$1, Parcel parcel$$1, int flags$$0, IdentityCollection identityMap$$0) {
        // A return of -1 means the instance is new. Otherwise only its earlier id is written, and
        // read maps that id back to the instance already built.
        int identity$$0 = identityMap$$0 .getKey(recurrenceResponseModel$$1);
        if (identity$$0 != (-1)) {
            parcel$$1 .writeInt(identity$$0);
        } else {
            // The new id precedes the fields so read can register the instance under it.
            parcel$$1 .writeInt(identityMap$$0 .put(recurrenceResponseModel$$1));
            // The size comes first, or -1 for null, followed by one Weekday record per element.
            if (recurrenceResponseModel$$1 .weekdays == null) {
                parcel$$1 .writeInt((-1));
            } else {
                parcel$$1 .writeInt(recurrenceResponseModel$$1 .weekdays.size());
                for (Weekday weekday$$0 : recurrenceResponseModel$$1 .weekdays) {
                    // Sharing identityMap$$0 lets a repeated Weekday be written as just its id.
                    com.obtarix.android.manager.models.bookings.Weekday$$Parcelable.write(weekday$$0, parcel$$1, flags$$0, identityMap$$0);
                }
            }
            parcel$$1 .writeString(recurrenceResponseModel$$1 .monthday);
            parcel$$1 .writeString(recurrenceResponseModel$$1 .endtype);
            // A null Integer takes one int, -1. A set value takes the marker 1 and then the value,
            // so interval 2 gives 1, 2.
            if (recurrenceResponseModel$$1 .count == null) {
                parcel$$1 .writeInt((-1));
            } else {
                parcel$$1 .writeInt(1);
                parcel$$1 .writeInt(recurrenceResponseModel$$1 .count);
            }
            if (recurrenceResponseModel$$1 .interval == null) {
                parcel$$1 .writeInt((-1));
            } else {
                parcel$$1 .writeInt(1);
                parcel$$1 .writeInt(recurrenceResponseModel$$1 .interval);
            }
            // until and the other strings go through writeString, which handles null.
            parcel$$1 .writeString(recurrenceResponseModel$$1 .until);
            // Date lists use the same size-then-strings form, with -1 for null.
            if (recurrenceResponseModel$$1 .exclusiondates == null) {
                parcel$$1 .writeInt((-1));
            } else {
                parcel$$1 .writeInt(recurrenceResponseModel$$1 .exclusiondates.size());
                for (String string$$0 : recurrenceResponseModel$$1 .exclusiondates) {
                    parcel$$1 .writeString(string$$0);
                }
            }
            if (recurrenceResponseModel$$1 .inclusiondates == null) {
                parcel$$1 .writeInt((-1));
            } else {
                parcel$$1 .writeInt(recurrenceResponseModel$$1 .inclusiondates.size());
                for (String string$$1 : recurrenceResponseModel$$1 .inclusiondates) {
                    parcel$$1 .writeString(string$$1);
                }
            }
            parcel$$1 .writeString(recurrenceResponseModel$$1 .frequency);
            parcel$$1 .writeString(recurrenceResponseModel$$1 .monthtype);
        }
    }

    @Override
    public int describeContents() {
        // No file descriptors are included.
        return  0;
    }

    @Override
    public com.obtarix.android.manager.models.bookings.RecurrenceResponseModel getParcel() {
        return recurrenceResponseModel$$0;
    }

    /**
     * Reads the id first, then the fields in write's order.
     */
    public static com.obtarix.android.manager.models.bookings.RecurrenceResponseModel read(Parcel parcel$$6, IdentityCollection identityMap$$1) {
        int identity$$1 = parcel$$6 .readInt();
        // An id whose slot is only reserved belongs to an instance still under construction, so
        // read throws. A fully registered id returns the existing instance without reading fields.
        if (identityMap$$1 .containsKey(identity$$1)) {
            if (identityMap$$1 .isReserved(identity$$1)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return (com.obtarix.android.manager.models.bookings.RecurrenceResponseModel) identityMap$$1 .get(identity$$1);
        }
        // The blank model is registered under a reserved slot before any nested Weekday is read.
        int reservation$$0 = identityMap$$1 .reserve();
        com.obtarix.android.manager.models.bookings.RecurrenceResponseModel recurrenceResponseModel$$3 = new com.obtarix.android.manager.models.bookings.RecurrenceResponseModel();
        identityMap$$1 .put(reservation$$0, recurrenceResponseModel$$3);
        // A negative size gives null. Otherwise each element is read by Weekday$$Parcelable.read
        // with the same identity map.
        int int$$0 = parcel$$6 .readInt();
        java.util.ArrayList<com.obtarix.android.manager.models.bookings.Weekday> list$$0;
        if (int$$0 < 0) {
            list$$0 = null;
        } else {
            list$$0 = (new java.util.ArrayList<com.obtarix.android.manager.models.bookings.Weekday>(int$$0));
            for (int int$$1 = 0; int$$1<int$$0; int$$1++) {
                com.obtarix.android.manager.models.bookings.Weekday weekday$$2;
                weekday$$2 = com.obtarix.android.manager.models.bookings.Weekday$$Parcelable.read(parcel$$6, identityMap$$1);
                list$$0 .add(weekday$$2);
            }
        }
        recurrenceResponseModel$$3 .weekdays = list$$0;
        recurrenceResponseModel$$3 .monthday = parcel$$6 .readString();
        recurrenceResponseModel$$3 .endtype = parcel$$6 .readString();
        // A negative marker gives null. Any other marker means one more int holds the value.
        int int$$2 = parcel$$6 .readInt();
        java.lang.Integer integer$$0;
        if (int$$2 < 0) {
            integer$$0 = null;
        } else {
            integer$$0 = parcel$$6 .readInt();
        }
        recurrenceResponseModel$$3 .count = integer$$0;
        int int$$3 = parcel$$6 .readInt();
        java.lang.Integer integer$$1;
        if (int$$3 < 0) {
            integer$$1 = null;
        } else {
            integer$$1 = parcel$$6 .readInt();
        }
        recurrenceResponseModel$$3 .interval = integer$$1;
        // until is read between interval and exclusiondates, matching write.
        recurrenceResponseModel$$3 .until = parcel$$6 .readString();
        int int$$4 = parcel$$6 .readInt();
        java.util.ArrayList<java.lang.String> list$$1;
        if (int$$4 < 0) {
            list$$1 = null;
        } else {
            list$$1 = (new java.util.ArrayList<java.lang.String>(int$$4));
            for (int int$$5 = 0; int$$5<int$$4; int$$5++) {
                java.lang.String string$$2;
                string$$2 = parcel$$6 .readString();
                list$$1 .add(string$$2);
            }
        }
        recurrenceResponseModel$$3 .exclusiondates = list$$1;
        int int$$6 = parcel$$6 .readInt();
        java.util.ArrayList<java.lang.String> list$$2;
        if (int$$6 < 0) {
            list$$2 = null;
        } else {
            list$$2 = (new java.util.ArrayList<java.lang.String>(int$$6));
            for (int int$$7 = 0; int$$7<int$$6; int$$7++) {
                java.lang.String string$$3;
                string$$3 = parcel$$6 .readString();
                list$$2 .add(string$$3);
            }
        }
        recurrenceResponseModel$$3 .inclusiondates = list$$2;
        recurrenceResponseModel$$3 .frequency = parcel$$6 .readString();
        recurrenceResponseModel$$3 .monthtype = parcel$$6 .readString();
        // Binds the finished model to the parcel's id so later references to it resolve here.
        identityMap$$1 .put(identity$$1, recurrenceResponseModel$$3);
        return recurrenceResponseModel$$3;
    }

}

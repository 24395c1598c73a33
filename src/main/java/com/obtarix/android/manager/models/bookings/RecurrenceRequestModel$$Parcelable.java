/*
 * Copies a RecurrenceRequestModel into an Android Parcel and back. writeToParcel and
 * CREATOR.createFromParcel each start a fresh IdentityCollection and hand off to the static write
 * and read methods. Fields go out in a fixed order: weekdays, monthday, endtype, count, interval,
 * until, exclusiondates, inclusiondates, frequency, monthtype. read consumes them in exactly that
 * order, so any change to one method must be mirrored in the other. The IdentityCollection gives
 * each model instance an integer id, so an instance met a second time is written as its id alone.
 */
package com.obtarix.android.manager.models.bookings;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class RecurrenceRequestModel$$Parcelable
    implements Parcelable, ParcelWrapper<com.obtarix.android.manager.models.bookings.RecurrenceRequestModel>
{

    /**
     * The wrapped model, stored as given by the constructor; getParcel returns this same
     * reference.
     */
    private com.obtarix.android.manager.models.bookings.RecurrenceRequestModel recurrenceRequestModel$$0;

    /**
     * Android uses this creator to rebuild the wrapper. Each call uses a new IdentityCollection,
     * so ids recorded for one parcel never resolve against another.
     */
    public final static Parcelable.Creator<RecurrenceRequestModel$$Parcelable> CREATOR = new Creator<RecurrenceRequestModel$$Parcelable>() {


        @Override
        public RecurrenceRequestModel$$Parcelable createFromParcel(Parcel parcel$$3) {
            return new RecurrenceRequestModel$$Parcelable(read(parcel$$3, new IdentityCollection()));
        }

        @Override
        public RecurrenceRequestModel$$Parcelable[] newArray(int size) {
            // The array holds size null entries; Android fills it in.
            return new RecurrenceRequestModel$$Parcelable[size] ;
        }

    }
    ;

    public RecurrenceRequestModel$$Parcelable(com.obtarix.android.manager.models.bookings.RecurrenceRequestModel recurrenceRequestModel$$2) {
        recurrenceRequestModel$$0 = recurrenceRequestModel$$2;
    }

    @Override
    public void writeToParcel(Parcel parcel$$0, int flags) {
        // Passes the flags on and starts an empty identity map, so the top-level model always gets
        // a new id.
        write(recurrenceRequestModel$$0, parcel$$0, flags, new IdentityCollection());
    }

    public static void write(com.obtarix.android.manager.models.bookings.RecurrenceRequestModel recurrenceRequestModel$$1, Parcel parcel$$1, int flags$$0, IdentityCollection identityMap$$0) {
        // getKey gives -1 for an instance not yet recorded. For a recorded one, only its id is
        // written, and read returns the instance already built for that id.
        int identity$$0 = identityMap$$0 .getKey(recurrenceRequestModel$$1);
        if (identity$$0 != (-1)) {
            parcel$$1 .writeInt(identity$$0);
        } else {
            // put records the instance and returns its new id, which goes ahead of the fields so
            // read meets the id first.
            parcel$$1 .writeInt(identityMap$$0 .put(recurrenceRequestModel$$1));
            // Lists are written as a size followed by that many strings, with -1 for null, so null
            // and an empty list (size 0) stay distinct. For example, ["MO","WE"] becomes 2, "MO",
            // "WE".
            if (recurrenceRequestModel$$1 .weekdays == null) {
                parcel$$1 .writeInt((-1));
            } else {
                parcel$$1 .writeInt(recurrenceRequestModel$$1 .weekdays.size());
                for (String string$$0 : recurrenceRequestModel$$1 .weekdays) {
                    parcel$$1 .writeString(string$$0);
                }
            }
            parcel$$1 .writeString(recurrenceRequestModel$$1 .monthday);
            parcel$$1 .writeString(recurrenceRequestModel$$1 .endtype);
            // A nullable Integer takes one int (-1) when null. Otherwise it takes two ints: marker
            // 1, then the value. For example, count 5 gives 1, 5.
            if (recurrenceRequestModel$$1 .count == null) {
                parcel$$1 .writeInt((-1));
            } else {
                parcel$$1 .writeInt(1);
                parcel$$1 .writeInt(recurrenceRequestModel$$1 .count);
            }
            if (recurrenceRequestModel$$1 .interval == null) {
                parcel$$1 .writeInt((-1));
            } else {
                parcel$$1 .writeInt(1);
                parcel$$1 .writeInt(recurrenceRequestModel$$1 .interval);
            }
            // Strings go straight to writeString, which also accepts null.
            parcel$$1 .writeString(recurrenceRequestModel$$1 .until);
            if (recurrenceRequestModel$$1 .exclusiondates == null) {
                parcel$$1 .writeInt((-1));
            } else {
                parcel$$1 .writeInt(recurrenceRequestModel$$1 .exclusiondates.size());
                for (String string$$1 : recurrenceRequestModel$$1 .exclusiondates) {
                    parcel$$1 .writeString(string$$1);
                }
            }
            if (recurrenceRequestModel$$1 .inclusiondates == null) {
                parcel$$1 .writeInt((-1));
            } else {
                parcel$$1 .writeInt(recurrenceRequestModel$$1 .inclusiondates.size());
                for (String string$$2 : recurrenceRequestModel$$1 .inclusiondates) {
                    parcel$$1 .writeString(string$$2);
                }
            }
            // frequency and monthtype come last; read must take them last too.
            parcel$$1 .writeString(recurrenceRequestModel$$1 .frequency);
            parcel$$1 .writeString(recurrenceRequestModel$$1 .monthtype);
        }
    }

    @Override
    public int describeContents() {
        // No file descriptors are carried, so the flags are 0.
        return  0;
    }

    @Override
    public com.obtarix.android.manager.models.bookings.RecurrenceRequestModel getParcel() {
        return recurrenceRequestModel$$0;
    }

    /**
     * The parcel must start at an id written by write; every later field is read in write's order.
     */
    public static com.obtarix.android.manager.models.bookings.RecurrenceRequestModel read(Parcel parcel$$6, IdentityCollection identityMap$$1) {
        int identity$$1 = parcel$$6 .readInt();
        // A known id means the instance was read earlier in this parcel. If its slot is only
        // reserved, the instance is still being built and cannot be returned, so read throws.
        // Otherwise the earlier instance is returned and no fields are read.
        if (identityMap$$1 .containsKey(identity$$1)) {
            if (identityMap$$1 .isReserved(identity$$1)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return (com.obtarix.android.manager.models.bookings.RecurrenceRequestModel) identityMap$$1 .get(identity$$1);
        }
        // The empty model is registered under a reserved slot before its fields are read. It is
        // registered under the parcel's id only after every field is set.
        int reservation$$0 = identityMap$$1 .reserve();
        com.obtarix.android.manager.models.bookings.RecurrenceRequestModel recurrenceRequestModel$$3 = new com.obtarix.android.manager.models.bookings.RecurrenceRequestModel();
        identityMap$$1 .put(reservation$$0, recurrenceRequestModel$$3);
        // Any negative length becomes null. Otherwise the ArrayList is sized to the length and
        // filled with that many strings.
        int int$$0 = parcel$$6 .readInt();
        java.util.ArrayList<java.lang.String> list$$0;
        if (int$$0 < 0) {
            list$$0 = null;
        } else {
            list$$0 = (new java.util.ArrayList<java.lang.String>(int$$0));
            for (int int$$1 = 0; int$$1<int$$0; int$$1++) {
                java.lang.String string$$3;
                string$$3 = parcel$$6 .readString();
                list$$0 .add(string$$3);
            }
        }
        recurrenceRequestModel$$3 .weekdays = list$$0;
        recurrenceRequestModel$$3 .monthday = parcel$$6 .readString();
        recurrenceRequestModel$$3 .endtype = parcel$$6 .readString();
        // Any negative marker yields null. Any other marker means the next int is the value.
        int int$$2 = parcel$$6 .readInt();
        java.lang.Integer integer$$0;
        if (int$$2 < 0) {
            integer$$0 = null;
        } else {
            integer$$0 = parcel$$6 .readInt();
        }
        recurrenceRequestModel$$3 .count = integer$$0;
        int int$$3 = parcel$$6 .readInt();
        java.lang.Integer integer$$1;
        if (int$$3 < 0) {
            integer$$1 = null;
        } else {
            integer$$1 = parcel$$6 .readInt();
        }
        recurrenceRequestModel$$3 .interval = integer$$1;
        recurrenceRequestModel$$3 .until = parcel$$6 .readString();
        int int$$4 = parcel$$6 .readInt();
        java.util.ArrayList<java.lang.String> list$$1;
        if (int$$4 < 0) {
            list$$1 = null;
        } else {
            list$$1 = (new java.util.ArrayList<java.lang.String>(int$$4));
            for (int int$$5 = 0; int$$5<int$$4; int$$5++) {
                java.lang.String string$$4;
                string$$4 = parcel$$6 .readString();
                list$$1 .add(string$$4);
            }
        }
        recurrenceRequestModel$$3 .exclusiondates = list$$1;
        int int$$6 = parcel$$6 .readInt();
        java.util.ArrayList<java.lang.String> list$$2;
        if (int$$6 < 0) {
            list$$2 = null;
        } else {
            list$$2 = (new java.util.ArrayList<java.lang.String>(int$$6));
            for (int int$$7 = 0; int$$7<int$$6; int$$7++) {
                java.lang.String string$$5;
                string$$5 = parcel$$6 .readString();
                list$$2 .add(string$$5);
            }
        }
        recurrenceRequestModel$$3 .inclusiondates = list$$2;
        recurrenceRequestModel$$3 .frequency = parcel$$6 .readString();
        recurrenceRequestModel$$3 .monthtype = parcel$$6 .readString();
        // Registering under the id read at the start lets later references to that id return this
        // instance.
        identityMap$$1 .put(identity$$1, recurrenceRequestModel$$3);
        return recurrenceRequestModel$$3;
    }

}

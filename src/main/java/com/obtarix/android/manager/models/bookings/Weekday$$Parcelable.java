/*
 * Writes a Weekday into an Android Parcel as an identity key followed by occurrence and then day,
 * and reads them back in that order. writeToParcel and CREATOR each start a fresh
 * IdentityCollection. The static write and read accept a collection from callers, so a Weekday
 * referenced twice in one parcel is stored once and comes back as the same instance.
 */
package com.obtarix.android.manager.models.bookings;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class Weekday$$Parcelable
    implements Parcelable, ParcelWrapper<Weekday>
{

    private Weekday weekday$$2;

    public final static Parcelable.Creator<Weekday$$Parcelable> CREATOR = new Creator<Weekday$$Parcelable>() {


        @Override
        public Weekday$$Parcelable createFromParcel(Parcel parcel) {
            return new Weekday$$Parcelable(read(parcel, new IdentityCollection()));
        }

        @Override
        public Weekday$$Parcelable[] newArray(int size) {
            return new Weekday$$Parcelable[size] ;
        }

    }
    ;

    public Weekday$$Parcelable(Weekday weekday$$4) {
        weekday$$2 = weekday$$4;
    }

    @Override
    public void writeToParcel(Parcel parcel$$2, int flags) {
        write(weekday$$2, parcel$$2, flags, new IdentityCollection());
    }

    /**
     * When the collection already knows this Weekday, only its existing key is written and read
     * returns the earlier instance.
     */
    public static void write(Weekday weekday$$3, Parcel parcel$$4, int flags, IdentityCollection identityCollection$$2) {
        int identity$$1 = identityCollection$$2 .getKey(weekday$$3);
        if (identity$$1 != (-1)) {
            parcel$$4 .writeInt(identity$$1);
        } else {
            identity$$1 = identityCollection$$2 .put(weekday$$3);
            parcel$$4 .writeInt(identity$$1);
            parcel$$4 .writeInt(weekday$$3 .occurrence);
            parcel$$4 .writeString(weekday$$3 .day);
        }
    }

    @Override
    public int describeContents() {
        return  0;
    }

    @Override
    public Weekday getParcel() {
        return weekday$$2;
    }

    /**
     * Returns the instance already built for a known key. A key that is still reserved means this
     * Weekday is referenced inside its own unfinished construction, so an exception is thrown.
     */
    public static Weekday read(Parcel parcel$$5, IdentityCollection identityCollection$$4) {
        int identity$$3 = parcel$$5 .readInt();
        if (identityCollection$$4 .containsKey(identity$$3)) {
            if (identityCollection$$4 .isReserved(identity$$3)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return ((Weekday) identityCollection$$4 .get(identity$$3));
        }
        // Registered under a reserved key before the fields are read, then under the stream's key
        // once they are set.
        int realIdentity$$1 = identityCollection$$4 .reserve();
        Weekday weekday$$5 = new Weekday();
        identityCollection$$4 .put(realIdentity$$1, weekday$$5);
        weekday$$5 .occurrence = parcel$$5 .readInt();
        weekday$$5 .day = parcel$$5 .readString();
        identityCollection$$4 .put(identity$$3, weekday$$5);
        return weekday$$5;
    }

}

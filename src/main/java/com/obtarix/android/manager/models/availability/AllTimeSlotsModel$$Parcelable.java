/*
 * Parceler wrapper that carries an AllTimeSlotsModel through an Android Parcel. write and read
 * share one field order: an identity int, the timezone parcelable, the end-times list, then the
 * start-times list, each list written as its size followed by its strings, with -1 standing for
 * null. The IdentityCollection lets an object met twice be written as its identity alone and
 * restored as the same instance. writeToParcel and CREATOR each begin with a fresh collection.
 */
package com.obtarix.android.manager.models.availability;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class AllTimeSlotsModel$$Parcelable implements Parcelable, ParcelWrapper<com.obtarix.android.manager.models.availability.AllTimeSlotsModel> {

    private com.obtarix.android.manager.models.availability.AllTimeSlotsModel allTimeSlotsModel$$0;

    public AllTimeSlotsModel$$Parcelable(com.obtarix.android.manager.models.availability.AllTimeSlotsModel allTimeSlotsModel$$2) {
        allTimeSlotsModel$$0 = allTimeSlotsModel$$2;
    }

    @Override
    public void writeToParcel(Parcel parcel$$0, int flags) {
        write(allTimeSlotsModel$$0, parcel$$0, flags, new IdentityCollection());
    }

    public static void write(com.obtarix.android.manager.models.availability.AllTimeSlotsModel allTimeSlotsModel$$2, Parcel parcel$$1, int flags$$0, IdentityCollection identityMap$$0) {
        // getKey gives -1 for an object not yet written; any other value means only that identity
        // is written, and read resolves it to the instance already built.
        int identity$$0 = identityMap$$0.getKey(allTimeSlotsModel$$2);
        if (identity$$0 != -1) {
            parcel$$1.writeInt(identity$$0);
        } else {
            // put assigns the identity written ahead of the fields, so read can key the finished
            // object by it.
            parcel$$1.writeInt(identityMap$$0.put(allTimeSlotsModel$$2));
            parcel$$1.writeParcelable(allTimeSlotsModel$$2.timezone, flags$$0);
            // End times are written before start times; read must consume them in the same order
            // or the two lists would come back swapped.
            if (allTimeSlotsModel$$2.endtimes == null) {
                parcel$$1.writeInt(-1);
            } else {
                parcel$$1.writeInt(allTimeSlotsModel$$2.endtimes.size());
                for (String string$$0 : allTimeSlotsModel$$2.endtimes) {
                    parcel$$1.writeString(string$$0);
                }
            }
            if (allTimeSlotsModel$$2.starttimes == null) {
                parcel$$1.writeInt(-1);
            } else {
                parcel$$1.writeInt(allTimeSlotsModel$$2.starttimes.size());
                for (String string$$1 : allTimeSlotsModel$$2.starttimes) {
                    parcel$$1.writeString(string$$1);
                }
            }
        }
    }

    @Override
    public com.obtarix.android.manager.models.availability.AllTimeSlotsModel getParcel() {
        return allTimeSlotsModel$$0;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<AllTimeSlotsModel$$Parcelable> CREATOR = new Parcelable.Creator<AllTimeSlotsModel$$Parcelable>() {
        @Override
        public AllTimeSlotsModel$$Parcelable createFromParcel(Parcel parcel$$2) {
            return new AllTimeSlotsModel$$Parcelable(read(parcel$$2, new IdentityCollection()));
        }

        @Override
        public AllTimeSlotsModel$$Parcelable[] newArray(int size) {
            return new AllTimeSlotsModel$$Parcelable[size];
        }
    };

    public static com.obtarix.android.manager.models.availability.AllTimeSlotsModel read(Parcel parcel$$3, IdentityCollection identityMap$$1) {
        int identity$$1 = parcel$$3.readInt();
        com.obtarix.android.manager.models.availability.AllTimeSlotsModel allTimeSlotsModel$$1;
        if (identityMap$$1.containsKey(identity$$1)) {
            // A reserved entry belongs to an object whose read has not finished, so it cannot be
            // handed back as a reference.
            if (identityMap$$1.isReserved(identity$$1)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return (com.obtarix.android.manager.models.availability.AllTimeSlotsModel) identityMap$$1.get(identity$$1);
        }
        // The new instance is registered under a reserved key before its fields are read, so a
        // nested read that meets it again can detect the loop.
        int key$$0 = identityMap$$1.reserve();
        allTimeSlotsModel$$1 = new AllTimeSlotsModel();
        identityMap$$1.put(key$$0, allTimeSlotsModel$$1);
        allTimeSlotsModel$$1.timezone = parcel$$3.readParcelable(AllTimeSlotsModel$$Parcelable.class.getClassLoader());
        int int$$1 = parcel$$3.readInt();
        java.util.List<String> list$$0;
        // A negative size is the -1 null marker, so the field comes back null rather than as an
        // empty list; a size of 2 reads exactly two strings.
        if (int$$1 < 0) {
            list$$0 = null;
        } else {
            list$$0 = new ArrayList<String>();
            for (int int$$0 = 0; int$$0 < int$$1; int$$0++) {
                String string$$3;
                string$$3 = parcel$$3.readString();
                list$$0.add(string$$3);
            }
        }
        allTimeSlotsModel$$1.endtimes = list$$0;
        int int$$3 = parcel$$3.readInt();
        java.util.List<String> list$$1;
        if (int$$3 < 0) {
            list$$1 = null;
        } else {
            list$$1 = new ArrayList<String>();
            for (int int$$2 = 0; int$$2 < int$$3; int$$2++) {
                String string$$4;
                string$$4 = parcel$$3.readString();
                list$$1.add(string$$4);
            }
        }
        allTimeSlotsModel$$1.starttimes = list$$1;
        // Keys the instance by the identity read first, so later occurrences of that identity in
        // the same parcel resolve to this object.
        identityMap$$1.put(identity$$1, allTimeSlotsModel$$1);
        return allTimeSlotsModel$$1;
    }

}

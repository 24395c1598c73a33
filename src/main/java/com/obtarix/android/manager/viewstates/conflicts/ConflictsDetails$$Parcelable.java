/*
 * Turns a ConflictsDetails into Parcel data and back as a list of clash lists, each list preceded
 * by its size, with every clash handled by BookingsClash$$Parcelable. A count of -1 stands for a
 * null outer or inner list, and read restores such a list as null. The same IdentityCollection is
 * passed down to every clash, so a clash object held in more than one list is written once and
 * read back as one shared instance. CREATOR and writeToParcel each begin with a new
 * IdentityCollection, so this sharing holds only within one parcel operation.
 */
package com.obtarix.android.manager.viewstates.conflicts;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class ConflictsDetails$$Parcelable implements Parcelable, ParcelWrapper<com.obtarix.android.manager.viewstates.conflicts.ConflictsDetails> {

    private com.obtarix.android.manager.viewstates.conflicts.ConflictsDetails conflictsDetails$$0;
    public static final Parcelable.Creator<com.obtarix.android.manager.viewstates.conflicts.ConflictsDetails$$Parcelable> CREATOR = new Parcelable.Creator<com.obtarix.android.manager.viewstates.conflicts.ConflictsDetails$$Parcelable>() {
        @Override
        public com.obtarix.android.manager.viewstates.conflicts.ConflictsDetails$$Parcelable createFromParcel(Parcel parcel) {
            return new com.obtarix.android.manager.viewstates.conflicts.ConflictsDetails$$Parcelable(read(parcel, new IdentityCollection()));
        }

        @Override
        public com.obtarix.android.manager.viewstates.conflicts.ConflictsDetails$$Parcelable[] newArray(int size) {
            return new com.obtarix.android.manager.viewstates.conflicts.ConflictsDetails$$Parcelable[size];
        }
    };

    public ConflictsDetails$$Parcelable(com.obtarix.android.manager.viewstates.conflicts.ConflictsDetails conflictsDetails$$2) {
        conflictsDetails$$0 = conflictsDetails$$2;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        write(conflictsDetails$$0, parcel, flags, new IdentityCollection());
    }

    public static void write(com.obtarix.android.manager.viewstates.conflicts.ConflictsDetails conflictsDetails$$1, Parcel parcel$$2, int flags$$0, IdentityCollection identityCollection$$0) {
        // A key of -1 means this object has not yet been written in this parcel; otherwise only
        // its key is written.
        int key$$0 = identityCollection$$0.getKey(conflictsDetails$$1);
        if (key$$0 != -1) {
            parcel$$2.writeInt(key$$0);
        } else {
            int key$$1 = identityCollection$$0.put(conflictsDetails$$1);
            parcel$$2.writeInt(key$$1);
            // After the key the layout is: the outer size or -1, then, for each inner list, its
            // size or -1 followed by its clashes in list order. read consumes exactly this
            // sequence, so both sides must change together.
            if (conflictsDetails$$1.clashesLists == null) {
                parcel$$2.writeInt(-1);
            } else {
                parcel$$2.writeInt(conflictsDetails$$1.clashesLists.size());
                for (List<com.obtarix.android.manager.viewstates.conflicts.BookingsClash> list$$0 : conflictsDetails$$1.clashesLists) {
                    if (list$$0 == null) {
                        parcel$$2.writeInt(-1);
                    } else {
                        parcel$$2.writeInt(list$$0.size());
                        for (com.obtarix.android.manager.viewstates.conflicts.BookingsClash bookingsClash$$0 : list$$0) {
                            // Passing the same identityCollection keeps shared references: a clash
                            // already written from an earlier list is written here as its key
                            // only.
                            com.obtarix.android.manager.viewstates.conflicts.BookingsClash$$Parcelable.write(bookingsClash$$0, parcel$$2, flags$$0, identityCollection$$0);
                        }
                    }
                }
            }
        }
    }

    @Override
    public com.obtarix.android.manager.viewstates.conflicts.ConflictsDetails getParcel() {
        return conflictsDetails$$0;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static com.obtarix.android.manager.viewstates.conflicts.ConflictsDetails read(Parcel parcel$$3, IdentityCollection identityCollection$$1) {
        int key$$2 = parcel$$3.readInt();
        // As in BookingsClash$$Parcelable.read, a known key returns the instance already built,
        // while a key that is still reserved means a reference loop and stops reading.
        if (identityCollection$$1.containsKey(key$$2)) {
            if (identityCollection$$1.isReserved(key$$2)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return (com.obtarix.android.manager.viewstates.conflicts.ConflictsDetails) identityCollection$$1.get(key$$2);
        }
        int key$$3 = identityCollection$$1.reserve();
        // The default constructor fills clashesLists with three empty lists, and those lists are
        // replaced by the ones read below.
        com.obtarix.android.manager.viewstates.conflicts.ConflictsDetails conflictsDetails$$4 = new com.obtarix.android.manager.viewstates.conflicts.ConflictsDetails();
        identityCollection$$1.put(key$$3, conflictsDetails$$4);
        int i$$1 = parcel$$3.readInt();
        // A negative count gives null, and the loop then runs zero times. For example, the -1
        // written for a null clashesLists is restored as a null clashesLists.
        ArrayList list$$1 = i$$1 < 0 ? null : new ArrayList(i$$1);
        for (int i$$0 = 0; i$$0 < i$$1; i$$0++) {
            int i$$2 = parcel$$3.readInt();
            // A negative inner count makes this null, and null is then added at this position, so
            // the lists after it keep their indexes.
            ArrayList list$$2 = i$$2 < 0 ? null : new ArrayList(i$$2);
            for (int i$$3 = 0; i$$3 < i$$2; i$$3++) {
                // Clashes share this identity collection, so a key repeated across lists resolves
                // to the single clash already read.
                list$$2.add(com.obtarix.android.manager.viewstates.conflicts.BookingsClash$$Parcelable.read(parcel$$3, identityCollection$$1));
            }

            list$$1.add(list$$2);
        }
        conflictsDetails$$4.clashesLists = list$$1;
        com.obtarix.android.manager.viewstates.conflicts.ConflictsDetails conflictsDetails;
        conflictsDetails = conflictsDetails$$4;
        // The object is stored under the key read from the parcel as well as under the reserved
        // key, so later occurrences of that key return this instance.
        identityCollection$$1.put(key$$2, conflictsDetails);
        return conflictsDetails;
    }
}

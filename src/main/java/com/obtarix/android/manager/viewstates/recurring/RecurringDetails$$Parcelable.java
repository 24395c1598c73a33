/*
 * Converts a RecurringDetails to and from an Android Parcel with Parceler's identity tracking.
 * write emits an identity key and, for an object not yet seen, its recurrence (through
 * RecurrenceRequestModel$$Parcelable), its initial date time as a Serializable, and a
 * count-prefixed list of inclusion dates. read consumes the same values in the same order, so the
 * two methods must change together. Both sides share an IdentityCollection, so an object reached
 * twice is written once and restored as one instance. Android rebuilds the wrapper through
 * CREATOR, and getParcel hands back the wrapped object.
 */
package com.obtarix.android.manager.viewstates.recurring;

import android.os.Parcel;
import android.os.Parcelable;

import com.obtarix.android.manager.models.bookings.RecurrenceRequestModel$$Parcelable;

import java.util.ArrayList;

import org.joda.time.LocalDateTime;
import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class RecurringDetails$$Parcelable implements Parcelable, ParcelWrapper<com.obtarix.android.manager.viewstates.recurring.RecurringDetails> {

    private com.obtarix.android.manager.viewstates.recurring.RecurringDetails recurringDetails;

    public RecurringDetails$$Parcelable(com.obtarix.android.manager.viewstates.recurring.RecurringDetails recurringDetails$$2) {
        recurringDetails = recurringDetails$$2;
    }

    @Override
    public void writeToParcel(Parcel parcel$$0, int flags) {
        // A fresh IdentityCollection per top-level write makes keys start over for each parcel,
        // and CREATOR likewise reads with an empty collection.
        write(recurringDetails, parcel$$0, flags, new IdentityCollection());
    }

    public static void write(com.obtarix.android.manager.viewstates.recurring.RecurringDetails recurringDetails$$1, Parcel parcel$$1,
            int flags$$0, IdentityCollection identityCollection$$0) {
        // getKey gives -1 for an object not yet written in this parcel; any other value is the key
        // from an earlier write, and that key alone is emitted as a back-reference.
        int identity$$0 = identityCollection$$0.getKey(recurringDetails$$1);
        if (identity$$0 != -1) {
            parcel$$1.writeInt(identity$$0);
        } else {
            // put registers the object and returns its new key, which goes before the fields so
            // read can tell a first occurrence from a back-reference.
            parcel$$1.writeInt(identityCollection$$0.put(recurringDetails$$1));
            RecurrenceRequestModel$$Parcelable.write(recurringDetails$$1.recurrence, parcel$$1, flags$$0,
                    identityCollection$$0);
            parcel$$1.writeSerializable(recurringDetails$$1.initialDateTime);
            // A null list is written as -1 and an empty one as 0, so read can restore null and
            // empty as different states.
            if (recurringDetails$$1.specificInclusionDates == null) {
                parcel$$1.writeInt(-1);
            } else {
                parcel$$1.writeInt(recurringDetails$$1.specificInclusionDates.size());
                for (LocalDateTime localDateTime$$0 : recurringDetails$$1.specificInclusionDates) {
                    parcel$$1.writeSerializable(localDateTime$$0);
                }
            }
        }
    }

    @Override
    public com.obtarix.android.manager.viewstates.recurring.RecurringDetails getParcel() {
        return recurringDetails;
    }

    public static final Parcelable.Creator<com.obtarix.android.manager.viewstates.recurring.RecurringDetails$$Parcelable> CREATOR =
            new Parcelable.Creator<com.obtarix.android.manager.viewstates.recurring.RecurringDetails$$Parcelable>() {

        @Override
        public com.obtarix.android.manager.viewstates.recurring.RecurringDetails$$Parcelable createFromParcel(
                Parcel parcel$$1) {
            return new com.obtarix.android.manager.viewstates.recurring.RecurringDetails$$Parcelable(read(
                    parcel$$1, new IdentityCollection()));
        }

        @Override
        public com.obtarix.android.manager.viewstates.recurring.RecurringDetails$$Parcelable[] newArray(
                int size$$0) {
            return new com.obtarix.android.manager.viewstates.recurring.RecurringDetails$$Parcelable[size$$0];
        }
    };

    public static com.obtarix.android.manager.viewstates.recurring.RecurringDetails read(Parcel parcel$$2,
            IdentityCollection identityCollection$$1) {
        int identity$$1 = parcel$$2.readInt();
        // A known key is either a back-reference to a finished object or a slot reserved for an
        // object still being read.
        if (identityCollection$$1.containsKey(identity$$1)) {
            // A reserved slot has no finished object to return, so reading cannot go on and stops
            // with an exception.
            if (identityCollection$$1.isReserved(identity$$1)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return (com.obtarix.android.manager.viewstates.recurring.RecurringDetails) identityCollection$$1.get(identity$$1);
        } else {
            // The new object is stored in the reserved slot before its fields are read, so nested
            // reads that point back to it get this instance. The later put records it under the
            // identity read from the parcel.
            int key$$0 = identityCollection$$1.reserve();

            // Goes through the no-argument constructor, which also runs injection and init; the
            // fields are then overwritten from the parcel.
            com.obtarix.android.manager.viewstates.recurring.RecurringDetails recurringDetails$$3 = new com.obtarix.android.manager.viewstates.recurring.RecurringDetails();
            identityCollection$$1.put(key$$0, recurringDetails$$3);
            recurringDetails$$3.recurrence = RecurrenceRequestModel$$Parcelable.read(parcel$$2, identityCollection$$1);
            recurringDetails$$3.initialDateTime = (LocalDateTime) parcel$$2
                    .readSerializable();
            java.util.List<org.joda.time.LocalDateTime> specificInclusionDates$$1 = null;
            // A count of -1 leaves the list null, 0 gives an empty list, and 2 reads two
            // LocalDateTime values in the order they were written.
            int count$$0 = parcel$$2.readInt();
            if (count$$0 >= 0) {
                specificInclusionDates$$1 = new ArrayList<LocalDateTime>(count$$0);
                for (int i$$0 = 0; i$$0 < count$$0; ++i$$0) {
                    specificInclusionDates$$1.add((LocalDateTime) parcel$$2.readSerializable());
                }
            }
            recurringDetails$$3.specificInclusionDates = specificInclusionDates$$1;
            identityCollection$$1.put(identity$$1, recurringDetails$$3);
            return recurringDetails$$3;
        }
    }

    @Override
    public int describeContents() {
        // Nothing that needs special marshalling, such as a file descriptor, is written, so no
        // content flags are reported.
        return 0;
    }
}

/*
 * Holds a recurrence model for an Android Parcel and writes or reads its fields in one fixed
 * order. Field order is monthday, endtype, count, interval, until, exclusion list, inclusion list,
 * frequency, monthtype, so write and read must change together. An IdentityCollection numbers each
 * instance: the first time an instance is seen its id and fields are written, and any later
 * reference writes only the id. On read, a new instance is reserved and registered before its
 * fields are read, so repeated ids resolve to the same object.
 */
package com.obtarix.android.manager.models.bookings;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class BaseRecurrenceModel$$Parcelable
    implements Parcelable, ParcelWrapper<com.obtarix.android.manager.models.bookings.BaseRecurrenceModel>
{

    /**
     * Model that writeToParcel serializes and getParcel returns.
     */
    private com.obtarix.android.manager.models.bookings.BaseRecurrenceModel baseRecurrenceModel$$0;

    /**
     * Each createFromParcel starts a fresh IdentityCollection, so instance ids are shared only
     * within one top-level read.
     */
    public static final Creator<BaseRecurrenceModel$$Parcelable> CREATOR = new Creator<BaseRecurrenceModel$$Parcelable>() {
@Override
        public BaseRecurrenceModel$$Parcelable createFromParcel(Parcel parcel$$0) {
            return new BaseRecurrenceModel$$Parcelable(read(parcel$$0, new IdentityCollection()));
        }
@Override
        public BaseRecurrenceModel$$Parcelable[] newArray(int size) {
            return new BaseRecurrenceModel$$Parcelable[size];
        }
    }
    ;

    public BaseRecurrenceModel$$Parcelable(com.obtarix.android.manager.models.bookings.BaseRecurrenceModel baseRecurrenceModel$$2) {
        super();
        this.baseRecurrenceModel$$0 = baseRecurrenceModel$$2;
    }

    @Override
    public int describeContents() {
        return  0;
    }

    @Override
    public void writeToParcel(Parcel parcel$$1, int flags) {
        // A new IdentityCollection per call means ids restart for every top-level write, matching
        // the fresh collection the CREATOR uses on read.
        write(baseRecurrenceModel$$0, parcel$$1, flags, new IdentityCollection());
    }

    public static void write(com.obtarix.android.manager.models.bookings.BaseRecurrenceModel baseRecurrenceModel$$3, Parcel parcel$$2, int flags, IdentityCollection identityMap$$1) {
        // getKey gives -1 for an instance not yet written; a known instance is written as its id
        // alone, so a repeated reference does not duplicate its fields.
        int identity$$0 = identityMap$$1.getKey(baseRecurrenceModel$$3);
        if (identity$$0 != -1) {
parcel$$2.writeInt(identity$$0);
        } else {
// The id from put goes out before the fields, which lets read tell a first occurrence from a
// back-reference.
parcel$$2.writeInt(identityMap$$1.put(baseRecurrenceModel$$3));
            parcel$$2.writeString(baseRecurrenceModel$$3.monthday);
            parcel$$2.writeString(baseRecurrenceModel$$3.endtype);
            // A nullable Integer becomes a marker plus a value: null writes -1 alone, and count 5
            // writes 1 then 5.
            if (baseRecurrenceModel$$3.count == null) {
parcel$$2.writeInt(-1);
            } else {
parcel$$2.writeInt(1);
                        parcel$$2.writeInt(baseRecurrenceModel$$3.count);
                    }
            if (baseRecurrenceModel$$3.interval == null) {
parcel$$2.writeInt(-1);
            } else {
parcel$$2.writeInt(1);
                        parcel$$2.writeInt(baseRecurrenceModel$$3.interval);
                    }
            parcel$$2.writeString(baseRecurrenceModel$$3.until);
            // A list is written as its size and then its elements, or -1 for null, so an empty
            // list (0) and null stay distinct after a round trip.
            if (baseRecurrenceModel$$3.exclusiondates == null) {
parcel$$2.writeInt(-1);
            } else {
parcel$$2.writeInt(baseRecurrenceModel$$3.exclusiondates.size());
                for (java.lang.String string$$0 : baseRecurrenceModel$$3.exclusiondates) {
parcel$$2.writeString(string$$0);
                    }
                    }
						 if (baseRecurrenceModel$$3.inclusiondates == null)
            {
							parcel$$2.writeInt(-1);
            }
						 else
            {
							parcel$$2.writeInt(baseRecurrenceModel$$3.inclusiondates.size());
							for (java.lang.String string$$1 : baseRecurrenceModel$$3.inclusiondates)
							{
								parcel$$2.writeString(string$$1);
							}
						}
            // These two strings come last; writing any field out of the order read expects would
            // shift every later value.
            parcel$$2.writeString(baseRecurrenceModel$$3.frequency);
            parcel$$2.writeString(baseRecurrenceModel$$3.monthtype);
        }
    }

    @Override
    public com.obtarix.android.manager.models.bookings.BaseRecurrenceModel getParcel() {
        return baseRecurrenceModel$$0;
    }

    public static com.obtarix.android.manager.models.bookings.BaseRecurrenceModel read(Parcel parcel$$3, IdentityCollection identityMap$$2) {
        int identity$$1 = parcel$$3 .readInt();
        if (identityMap$$2.containsKey(identity$$1)) {
            // An id that is still reserved belongs to an instance whose fields are being read, so
            // reaching it again means a reference loop that cannot be resolved.
            if (identityMap$$2.isReserved(identity$$1)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return ((com.obtarix.android.manager.models.bookings.BaseRecurrenceModel) identityMap$$2.get(identity$$1));
        }
        com.obtarix.android.manager.models.bookings.BaseRecurrenceModel baseRecurrenceModel$$1;
        // The slot is reserved and filled before any field is read, so an id being read is visible
        // as reserved while its fields load.
        int reservation$$0 = identityMap$$2.reserve();
        baseRecurrenceModel$$1 = new com.obtarix.android.manager.models.bookings.BaseRecurrenceModel();
        identityMap$$2.put(reservation$$0, baseRecurrenceModel$$1);
        baseRecurrenceModel$$1.monthday = parcel$$3 .readString();
        baseRecurrenceModel$$1.endtype = parcel$$3 .readString();
        // A negative marker means null; otherwise the next int is the value, so 1 then 5 gives 5.
        int count$$1 = parcel$$3 .readInt();
        if (count$$1 < 0) {
            baseRecurrenceModel$$1.count = null;
        } else {
            baseRecurrenceModel$$1.count = parcel$$3 .readInt();
        }
        int interval$$1 = parcel$$3 .readInt();
        if (interval$$1 < 0) {
            baseRecurrenceModel$$1.interval = null;
        } else {
            baseRecurrenceModel$$1.interval = parcel$$3 .readInt();
        }
        baseRecurrenceModel$$1.until = parcel$$3 .readString();
        // A size of -1 gives null, 0 gives an empty list, and 2 reads the next two strings in
        // order.
        int count$$2 = parcel$$3 .readInt();
        java.util.ArrayList<java.lang.String> list$$0;
        if (count$$2 < 0) {
            list$$0 = null;
        } else {
            list$$0 = new java.util.ArrayList<java.lang.String>(count$$2);
            for (int i$$0 = 0; i$$0 < count$$2; i$$0++) {

                java.lang.String string$$1;
                string$$1 = parcel$$3 .readString();
                list$$0 .add(string$$1);
            }
        }
        baseRecurrenceModel$$1.exclusiondates = list$$0;
				int count$$3 = parcel$$3 .readInt();
				java.util.ArrayList<java.lang.String> list$$1;
				if (count$$3 < 0) {
					list$$1 = null;
				} else {
					list$$1 = new java.util.ArrayList<java.lang.String>(count$$3);
					for (int i$$1 = 0; i$$1 < count$$3; i$$1++) {

						java.lang.String string$$2;
						string$$2 = parcel$$3 .readString();
						list$$1 .add(string$$2);
					}
				}
				baseRecurrenceModel$$1.inclusiondates = list$$1;
        baseRecurrenceModel$$1.frequency = parcel$$3 .readString();
        baseRecurrenceModel$$1.monthtype = parcel$$3 .readString();
        // Registering under the id read from the parcel lets later back-references to that id
        // return this same instance.
        identityMap$$2.put(identity$$1, baseRecurrenceModel$$1);

				return baseRecurrenceModel$$1;
    }
}

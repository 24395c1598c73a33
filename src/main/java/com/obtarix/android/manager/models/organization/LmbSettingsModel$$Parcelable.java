/*
 * Wraps an LmbSettingsModel so it can cross an Android Parcel, writing both its own fields and the
 * discount, window and enabled fields it inherits. writeToParcel and CREATOR.createFromParcel each
 * start a new IdentityCollection. The static write and read methods use that collection so an
 * instance met twice is written once and read back as the same object. Every instance is prefixed
 * by an int identity, and read must consume the fields in exactly the order write emits them.
 */
package com.obtarix.android.manager.models.organization;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class LmbSettingsModel$$Parcelable
    implements Parcelable, ParcelWrapper<com.obtarix.android.manager.models.organization.LmbSettingsModel>
{

    /**
     * The wrapped model, returned by getParcel and serialized by writeToParcel.
     */
    private com.obtarix.android.manager.models.organization.LmbSettingsModel lmbSettingsModel$$2;
    public static final Creator<LmbSettingsModel$$Parcelable> CREATOR = new Creator<LmbSettingsModel$$Parcelable>() {


        @Override
        public LmbSettingsModel$$Parcelable createFromParcel(Parcel parcel$$3) {
            // Each top-level read gets its own collection, so identities don't carry over between
            // parcels.
            return new LmbSettingsModel$$Parcelable(read(parcel$$3, new IdentityCollection()));
        }

        @Override
        public LmbSettingsModel$$Parcelable[] newArray(int size) {
            return new LmbSettingsModel$$Parcelable[size] ;
        }

    };

    public LmbSettingsModel$$Parcelable(com.obtarix.android.manager.models.organization.LmbSettingsModel lmbSettingsModel$$2) {
        super();
        this.lmbSettingsModel$$2 = lmbSettingsModel$$2;
    }

    @Override
    public int describeContents() {
        // 0 reports that there are no file descriptors among the contents.
        return  0;
    }

    @Override
    public void writeToParcel(Parcel parcel$$0, int flags) {
        write(lmbSettingsModel$$2, parcel$$0, flags, new IdentityCollection());
    }

    public static void write(com.obtarix.android.manager.models.organization.LmbSettingsModel lmbSettingsModel$$1, Parcel parcel$$1, int flags, IdentityCollection identityMap$$1) {
        int identity$$1 = identityMap$$1 .getKey(lmbSettingsModel$$1);
        // -1 means this collection has not seen the object; any other key repeats only the
        // identity, and read returns the earlier instance.
        if (identity$$1 != -1) {
            parcel$$1 .writeInt(identity$$1);
        } else {
            parcel$$1 .writeInt(identityMap$$1 .put(lmbSettingsModel$$1));
            // Field order here is the wire format: fblink, lead time, email link, twitter link,
            // discount, window, enabled. Reordering one side alone garbles every field after the
            // change.
            parcel$$1 .writeString(lmbSettingsModel$$1 .fblink);
            parcel$$1 .writeInt(lmbSettingsModel$$1 .spminleadtimemins);
            parcel$$1 .writeString(lmbSettingsModel$$1 .emaillink);
            parcel$$1 .writeString(lmbSettingsModel$$1 .twitterlink);
            parcel$$1 .writeInt(lmbSettingsModel$$1 .discount);
            parcel$$1 .writeString(lmbSettingsModel$$1 .window);
            // The boolean travels as an int, 0 for false and 1 for true.
            parcel$$1 .writeInt(((lmbSettingsModel$$1 .enabled == false)?0:1));
        }
    }

    @Override
    public com.obtarix.android.manager.models.organization.LmbSettingsModel getParcel() {
        return lmbSettingsModel$$2;
    }

    public static com.obtarix.android.manager.models.organization.LmbSettingsModel read(Parcel parcel$$2, IdentityCollection identityMap$$2) {
        LmbSettingsModel lmbSettingsModel$$0;
        int identity$$3 = parcel$$2 .readInt();
        if (identityMap$$2 .containsKey(identity$$3)) {
            // A reserved identity marks an object still being built, so returning it would hand
            // back a half-filled instance; the read aborts instead.
            if (identityMap$$2 .isReserved(identity$$3)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return ((com.obtarix.android.manager.models.organization.LmbSettingsModel) identityMap$$2 .get(identity$$3));
        }
        int reserve$$0 = identityMap$$2 .reserve();
        // The no-argument constructor is used, and the object is registered in a reserved slot
        // before any field is read.
        lmbSettingsModel$$0 = new LmbSettingsModel();
        identityMap$$2 .put(reserve$$0, lmbSettingsModel$$0);
        lmbSettingsModel$$0 .fblink = parcel$$2 .readString();
        lmbSettingsModel$$0 .spminleadtimemins = parcel$$2 .readInt();
        lmbSettingsModel$$0 .emaillink = parcel$$2 .readString();
        lmbSettingsModel$$0 .twitterlink = parcel$$2 .readString();
        lmbSettingsModel$$0 .discount = parcel$$2 .readInt();
        lmbSettingsModel$$0 .window = parcel$$2 .readString();
        // Only 1 maps back to true, matching the 0 or 1 written by write.
        lmbSettingsModel$$0 .enabled = (parcel$$2 .readInt()==1);
        // Storing the object under the parcel's identity lets later references to the same int
        // resolve to this instance.
        identityMap$$2 .put(identity$$3, lmbSettingsModel$$0);
        return lmbSettingsModel$$0;
    }

}

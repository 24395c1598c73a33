/*
 * Wraps an LmbSettingsRequestModel so it can cross an Android Parcel as an int identity followed
 * by discount, window and the enabled flag. writeToParcel and CREATOR.createFromParcel each start
 * a fresh IdentityCollection and delegate to the static write and read. These track instances so
 * one met twice is written once and rebuilt as a single object. read must take the fields in the
 * same order write emits them.
 */
package com.obtarix.android.manager.models.organization;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class LmbSettingsRequestModel$$Parcelable
    implements Parcelable, ParcelWrapper<com.obtarix.android.manager.models.organization.LmbSettingsRequestModel>
{

    /**
     * The wrapped model; getParcel returns it, and writeToParcel serializes it.
     */
    private com.obtarix.android.manager.models.organization.LmbSettingsRequestModel lmbSettingsRequestModel$$2;
    public static final Creator<LmbSettingsRequestModel$$Parcelable> CREATOR = new Creator<LmbSettingsRequestModel$$Parcelable>() {


        @Override
        public LmbSettingsRequestModel$$Parcelable createFromParcel(Parcel parcel$$3) {
            // A new collection per top-level read keeps identities scoped to this parcel.
            return new LmbSettingsRequestModel$$Parcelable(read(parcel$$3, new IdentityCollection()));
        }

        @Override
        public LmbSettingsRequestModel$$Parcelable[] newArray(int size) {
            return new LmbSettingsRequestModel$$Parcelable[size] ;
        }

    };

    public LmbSettingsRequestModel$$Parcelable(com.obtarix.android.manager.models.organization.LmbSettingsRequestModel lmbSettingsRequestModel$$2) {
        super();
        this.lmbSettingsRequestModel$$2 = lmbSettingsRequestModel$$2;
    }

    @Override
    public int describeContents() {
        // 0 reports that there are no file descriptors among the contents.
        return  0;
    }

    @Override
    public void writeToParcel(Parcel parcel$$0, int flags) {
        write(lmbSettingsRequestModel$$2, parcel$$0, flags, new IdentityCollection());
    }

    public static void write(com.obtarix.android.manager.models.organization.LmbSettingsRequestModel lmbSettingsRequestModel$$1, Parcel parcel$$1, int flags, IdentityCollection identityMap$$1) {
        int identity$$1 = identityMap$$1 .getKey(lmbSettingsRequestModel$$1);
        // Any key other than -1 means the object was already written, so only its identity is
        // repeated, and read returns the earlier instance.
        if (identity$$1 != -1) {
            parcel$$1 .writeInt(identity$$1);
        } else {
            parcel$$1 .writeInt(identityMap$$1 .put(lmbSettingsRequestModel$$1));
            // The wire order is discount, window, enabled, and read mirrors it one for one.
            parcel$$1 .writeInt(lmbSettingsRequestModel$$1 .discount);
            parcel$$1 .writeString(lmbSettingsRequestModel$$1 .window);
            // enabled travels as an int, 1 for true and 0 for false.
            parcel$$1 .writeInt(((lmbSettingsRequestModel$$1 .enabled == false)?0:1));
        }
    }

    @Override
    public com.obtarix.android.manager.models.organization.LmbSettingsRequestModel getParcel() {
        return lmbSettingsRequestModel$$2;
    }

    public static com.obtarix.android.manager.models.organization.LmbSettingsRequestModel read(Parcel parcel$$2, IdentityCollection identityMap$$2) {
        LmbSettingsRequestModel lmbSettingsRequestModel$$0;
        int identity$$3 = parcel$$2 .readInt();
        if (identityMap$$2 .containsKey(identity$$3)) {
            // A reserved identity belongs to an object still being filled, so returning it would
            // loop; the read throws instead.
            if (identityMap$$2 .isReserved(identity$$3)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return ((com.obtarix.android.manager.models.organization.LmbSettingsRequestModel) identityMap$$2 .get(identity$$3));
        }
        // The fresh instance is registered under a reserved slot before its fields are read.
        int reserve$$0 = identityMap$$2 .reserve();
        lmbSettingsRequestModel$$0 = new LmbSettingsRequestModel();
        identityMap$$2 .put(reserve$$0, lmbSettingsRequestModel$$0);
        lmbSettingsRequestModel$$0 .discount = parcel$$2 .readInt();
        lmbSettingsRequestModel$$0 .window = parcel$$2 .readString();
        // Only the value 1 restores true.
        lmbSettingsRequestModel$$0 .enabled = (parcel$$2 .readInt()==1);
        // Registering the object under the parcel's identity makes later references to that int
        // return this instance.
        identityMap$$2 .put(identity$$3, lmbSettingsRequestModel$$0);
        return lmbSettingsRequestModel$$0;
    }

}

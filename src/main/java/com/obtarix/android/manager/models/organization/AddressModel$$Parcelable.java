/*
 * Wraps an AddressModel so it can cross an Android Parcel, writing its fields directly and reading
 * them back into a fresh instance. writeToParcel and CREATOR.createFromParcel each start a new
 * IdentityCollection and pass it to the static write and read methods, which other wrappers can
 * also call with a shared collection. Each instance is prefixed by an int identity. An instance
 * already seen in the same collection is written as that int alone, and read returns the earlier
 * object for it. write and read must keep the same field order.
 */
package com.obtarix.android.manager.models.organization;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class AddressModel$$Parcelable
    implements Parcelable, ParcelWrapper<com.obtarix.android.manager.models.organization.AddressModel>
{

    /**
     * The wrapped model; getParcel returns it as is, and writeToParcel serializes it.
     */
    private com.obtarix.android.manager.models.organization.AddressModel addressModel$$2;
    public static final Creator<AddressModel$$Parcelable> CREATOR = new Creator<AddressModel$$Parcelable>() {


        @Override
        public AddressModel$$Parcelable createFromParcel(Parcel parcel$$3) {
            // A fresh collection per top-level read means shared references are resolved only
            // within this one parcel payload.
            return new AddressModel$$Parcelable(read(parcel$$3, new IdentityCollection()));
        }

        @Override
        public AddressModel$$Parcelable[] newArray(int size) {
            return new AddressModel$$Parcelable[size] ;
        }

    };

    public AddressModel$$Parcelable(com.obtarix.android.manager.models.organization.AddressModel addressModel$$2) {
        super();
        this.addressModel$$2 = addressModel$$2;
    }

    @Override
    public int describeContents() {
        // 0 reports that there are no file descriptors among the contents.
        return  0;
    }

    @Override
    public void writeToParcel(Parcel parcel$$0, int flags) {
        write(addressModel$$2, parcel$$0, flags, new IdentityCollection());
    }

    public static void write(com.obtarix.android.manager.models.organization.AddressModel addressModel$$1, Parcel parcel$$1, int flags, IdentityCollection identityMap$$1) {
        // getKey yields -1 for an object not yet put in this collection, so any other value means
        // the object was already written.
        int identity$$1 = identityMap$$1 .getKey(addressModel$$1);
        if (identity$$1 != -1) {
            parcel$$1 .writeInt(identity$$1);
        } else {
            // put assigns a new identity that prefixes the fields, so a later read can register
            // the rebuilt object under the same int.
            parcel$$1 .writeInt(identityMap$$1 .put(addressModel$$1));
            parcel$$1 .writeString(addressModel$$1 .address2);
            parcel$$1 .writeString(addressModel$$1 .city);
            parcel$$1 .writeString(addressModel$$1 .address1);
            parcel$$1 .writeString(addressModel$$1 .postalcode);
            parcel$$1 .writeString(addressModel$$1 .countrycode);
            // id is a nullable Long, so a leading int flags it: -1 for null, or 1 followed by the
            // long; for example, id 42 writes 1 and then 42L.
            if (addressModel$$1 .id == null) {
                parcel$$1 .writeInt(-1);
            } else {
                parcel$$1 .writeInt(1);
                parcel$$1 .writeLong(addressModel$$1 .id);
            }
            parcel$$1 .writeString(addressModel$$1 .state);
        }
    }

    @Override
    public com.obtarix.android.manager.models.organization.AddressModel getParcel() {
        return addressModel$$2;
    }

    public static com.obtarix.android.manager.models.organization.AddressModel read(Parcel parcel$$2, IdentityCollection identityMap$$2) {
        AddressModel addressModel$$0;
        int identity$$3 = parcel$$2 .readInt();
        if (identityMap$$2 .containsKey(identity$$3)) {
            // A reserved identity means the object is still being built, so referring back to it
            // would loop, and the read stops with an error instead.
            if (identityMap$$2 .isReserved(identity$$3)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return ((com.obtarix.android.manager.models.organization.AddressModel) identityMap$$2 .get(identity$$3));
        }
        // The new object is registered under a reserved slot before its fields are read, so its
        // identity exists while the fields are filled.
        int reserve$$0 = identityMap$$2 .reserve();
        addressModel$$0 = new AddressModel();
        identityMap$$2 .put(reserve$$0, addressModel$$0);
        addressModel$$0 .address2 = parcel$$2 .readString();
        addressModel$$0 .city = parcel$$2 .readString();
        addressModel$$0 .address1 = parcel$$2 .readString();
        addressModel$$0 .postalcode = parcel$$2 .readString();
        addressModel$$0 .countrycode = parcel$$2 .readString();
        int int$$4 = parcel$$2 .readInt();
        // Any negative flag, as written for a null id, restores null without reading a long;
        // otherwise the long that follows is read.
        addressModel$$0 .id = (int$$4 <0)?null:parcel$$2 .readLong();
        addressModel$$0 .state = parcel$$2 .readString();
        // Registering under the parcel's identity lets later references with the same int return
        // this same instance.
        identityMap$$2 .put(identity$$3, addressModel$$0);
        return addressModel$$0;
    }

}

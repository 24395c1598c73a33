/*
 * Wraps a PosGiftCertResendEmailRequestModel as an Android Parcelable, using Parceler's
 * IdentityCollection to track instances. writeToParcel and CREATOR each start a fresh
 * IdentityCollection and hand off to the static write and read, which other wrappers can call with
 * a shared collection. The parcel holds an identity key, followed by the flag as an int the first
 * time the instance is seen.
 */
package com.obtarix.android.manager.models.pos.settings;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class PosGiftCertResendEmailRequestModel$$Parcelable implements Parcelable, ParcelWrapper<PosGiftCertResendEmailRequestModel> {

    private PosGiftCertResendEmailRequestModel model$$0;

    public PosGiftCertResendEmailRequestModel$$Parcelable(PosGiftCertResendEmailRequestModel model$$2) {
        model$$0 = model$$2;
    }

    @Override
    public void writeToParcel(Parcel parcel$$0, int flags$$0) {
        write(model$$0, parcel$$0, flags$$0, new IdentityCollection());
    }

    /**
     * If the instance is already registered, only its key is written so the reader can return the
     * same object. Otherwise put assigns a new key, which is written ahead of the field data.
     */
    public static void write(PosGiftCertResendEmailRequestModel model$$1, Parcel parcel$$1, int flags$$5, IdentityCollection identities$$1) {
        int key$$3 = identities$$1.getKey(model$$1);
        if (key$$3 != -1) {
            parcel$$1.writeInt(key$$3);
        } else {
            parcel$$1.writeInt(identities$$1.put(model$$1));
            parcel$$1.writeInt(model$$1.giftcertenabled ? 1 : 0);
        }
    }

    public PosGiftCertResendEmailRequestModel getParcel() {
        return model$$0;
    }

    public static final Parcelable.Creator<PosGiftCertResendEmailRequestModel$$Parcelable> CREATOR = new Parcelable.Creator<PosGiftCertResendEmailRequestModel$$Parcelable>() {

        public PosGiftCertResendEmailRequestModel$$Parcelable createFromParcel(Parcel parcel$$2) {
            return new PosGiftCertResendEmailRequestModel$$Parcelable(read(parcel$$2, new IdentityCollection()));
        }

        public PosGiftCertResendEmailRequestModel$$Parcelable[] newArray(int size) {
            return new PosGiftCertResendEmailRequestModel$$Parcelable[size];
        }

    };

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Reads the key first. A known key returns the earlier object, while a key that is still
     * reserved means that object is mid-construction, so the method throws.
     */
    public static PosGiftCertResendEmailRequestModel read(Parcel parcel$$3, IdentityCollection identities$$2) {
        int key$$4 = parcel$$3.readInt();
        if (identities$$2.containsKey(key$$4)) {
            if (identities$$2.isReserved(key$$4)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return ((PosGiftCertResendEmailRequestModel) identities$$2.get(key$$4));
        }
        // The reserved slot is filled with the new instance before any field is read. Only
        // afterwards is the instance registered under the key read from the parcel.
        int reserve = identities$$2.reserve();
        PosGiftCertResendEmailRequestModel model$$3 = new PosGiftCertResendEmailRequestModel();
        identities$$2.put(reserve, model$$3);
        model$$3.giftcertenabled = parcel$$3.readInt() == 1;
        identities$$2.put(key$$4, model$$3);
        return model$$3;
    }

}

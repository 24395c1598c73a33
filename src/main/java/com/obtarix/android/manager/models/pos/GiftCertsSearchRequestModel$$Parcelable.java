/*
 * Wraps a GiftCertsSearchRequestModel for passing through an Android Parcel, and carries only its
 * query string. write emits an identity key and, for an object not yet seen in the same
 * IdentityCollection, the query after it. read reverses this and reuses an earlier instance when
 * the key is already known. writeToParcel and CREATOR each begin with an empty IdentityCollection,
 * so keys mean something only within one parcel.
 */
package com.obtarix.android.manager.models.pos;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class GiftCertsSearchRequestModel$$Parcelable implements Parcelable, ParcelWrapper<GiftCertsSearchRequestModel> {

    private GiftCertsSearchRequestModel giftCertsSearchRequestModel$$1;

    public GiftCertsSearchRequestModel$$Parcelable(GiftCertsSearchRequestModel giftCertsSearchRequestModel$$2) {
        giftCertsSearchRequestModel$$1 = giftCertsSearchRequestModel$$2;
    }

    @Override
    public void writeToParcel(Parcel parcel$$2, int flags) {
        write(giftCertsSearchRequestModel$$1, parcel$$2, flags, new IdentityCollection());
    }

    public static void write(GiftCertsSearchRequestModel giftCertsSearchRequestModel$$2, Parcel parcel$$2, int flags, IdentityCollection identityCollection$$1) {
        int identity$$1 = identityCollection$$1.getKey(giftCertsSearchRequestModel$$2);
        // An object already written in this pass emits only its key, with no query after it.
        if (identity$$1 != -1) {
            parcel$$2.writeInt(identity$$1);
        } else {
            parcel$$2.writeInt(identityCollection$$1.put(giftCertsSearchRequestModel$$2));
            // writeString accepts null, so a null query reads back as null.
            parcel$$2.writeString(giftCertsSearchRequestModel$$2.query);
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public GiftCertsSearchRequestModel getParcel() {
        return giftCertsSearchRequestModel$$1;
    }

    public static final Creator<GiftCertsSearchRequestModel$$Parcelable> CREATOR = new Creator<GiftCertsSearchRequestModel$$Parcelable>() {
        @Override
        public GiftCertsSearchRequestModel$$Parcelable createFromParcel(Parcel parcel$$3) {
            return new GiftCertsSearchRequestModel$$Parcelable(read(parcel$$3, new IdentityCollection()));
        }

        @Override
        public GiftCertsSearchRequestModel$$Parcelable[] newArray(int size) {
            return new GiftCertsSearchRequestModel$$Parcelable[size];
        }
    };

    public static GiftCertsSearchRequestModel read(Parcel parcel$$3, IdentityCollection identityCollection$$2) {
        int identity$$2 = parcel$$3.readInt();
        // Reuses an instance read earlier; a key that is still only reserved throws instead of
        // returning a half-built object.
        if (identityCollection$$2.containsKey(identity$$2)) {
            if (identityCollection$$2.isReserved(identity$$2)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return (GiftCertsSearchRequestModel) identityCollection$$2.get(identity$$2);
        } else {
            // The instance is registered under a reserved key before the query is read, then
            // stored under the key taken from the parcel.
            int reservation$$1 = identityCollection$$2.reserve();
            GiftCertsSearchRequestModel giftCertsSearchRequestModel$$3 = new GiftCertsSearchRequestModel();
            identityCollection$$2.put(reservation$$1, giftCertsSearchRequestModel$$3);
            giftCertsSearchRequestModel$$3.query = parcel$$3.readString();
            identityCollection$$2.put(identity$$2, giftCertsSearchRequestModel$$3);
            return giftCertsSearchRequestModel$$3;
        }
    }

}

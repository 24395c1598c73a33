/*
 * Parcels a GiftCertModel.Invoice as an identity key, then its String key and long invoice number.
 * GiftCertModel$$Parcelable calls write and read directly with its own IdentityCollection, while
 * writeToParcel and CREATOR start a new collection for an invoice parceled on its own.
 */
package com.obtarix.android.manager.models.pos;

import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class GiftCertModel$Invoice$$Parcelable
    implements Parcelable, ParcelWrapper<com.obtarix.android.manager.models.pos.GiftCertModel.Invoice>
{

    /**
     * The invoice this wrapper carries, returned by getParcel.
     */
    private GiftCertModel.Invoice invoice$$0;
    public final static android.os.Parcelable.Creator<GiftCertModel$Invoice$$Parcelable> CREATOR = new Creator<GiftCertModel$Invoice$$Parcelable>() {


        public GiftCertModel$Invoice$$Parcelable createFromParcel(android.os.Parcel parcel$$2) {
            return new GiftCertModel$Invoice$$Parcelable(read(parcel$$2, (new IdentityCollection())));
        }

        public GiftCertModel$Invoice$$Parcelable[] newArray(int size) {
            return new GiftCertModel$Invoice$$Parcelable[size] ;
        }

    }
    ;

    public GiftCertModel$Invoice$$Parcelable(GiftCertModel.Invoice invoice$$2) {
        invoice$$0 = invoice$$2;
    }

    /**
     * Flags are passed down but do not change how the two fields are written.
     */
    public void writeToParcel(android.os.Parcel parcel$$0, int flags) {
        write(invoice$$0, parcel$$0, flags, (new IdentityCollection()));
    }

    /**
     * The int written first is the identity key from the collection, unrelated to the invoice's
     * String field named key that follows it.
     */
    public static void write(GiftCertModel.Invoice invoice$$1, android.os.Parcel parcel$$1, int flags$$0, IdentityCollection identitycollection$$0) {
        int mappedValue$$0 = identitycollection$$0 .getKey(invoice$$1);
        // -1 means the collection has not seen this invoice yet; any other value means its fields
        // are already in the parcel, so only the key is written.
        if (mappedValue$$0 != ((-1))) {
            parcel$$1 .writeInt(mappedValue$$0);
        }
        else {
            parcel$$1 .writeInt(identitycollection$$0 .put(invoice$$1));
            String string$$0;
            string$$0 = invoice$$1.key;
            // Order is key string, then invoice number as a long; read must take them in that
            // order.
            parcel$$1 .writeString(string$$0);
            long long$$0;
            long$$0 = invoice$$1.invoicenumber;
            parcel$$1 .writeLong(long$$0);
        }
    }

    public com.obtarix.android.manager.models.pos.GiftCertModel.Invoice getParcel() {
        return invoice$$0;
    }

    /**
     * Either returns the invoice already built for this key or reads key and invoicenumber into a
     * new one.
     */
    public static GiftCertModel.Invoice read(android.os.Parcel parcel$$3, IdentityCollection identitycollection$$1) {
        int key$$0 = parcel$$3 .readInt();
        if (identitycollection$$1 .containsKey(key$$0)) {
            // A key that is only reserved has no instance to return yet, so reading throws.
            if (identitycollection$$1 .isReserved(key$$0)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return ((com.obtarix.android.manager.models.pos.GiftCertModel.Invoice) identitycollection$$1 .get(key$$0));
        }
        // The new invoice is put under a reserved key before its fields are read, matching the
        // pattern of the other wrappers.
        int key$$1 = identitycollection$$1 .reserve();
        GiftCertModel.Invoice giftcertmodel$invoice$$0;
        giftcertmodel$invoice$$0 = (new GiftCertModel.Invoice());
        identitycollection$$1 .put(key$$1, giftcertmodel$invoice$$0);
        String string$$0;
        string$$0 = parcel$$3 .readString();
        giftcertmodel$invoice$$0 .key = string$$0;
        long long$$0;
        long$$0 = parcel$$3 .readLong();
        giftcertmodel$invoice$$0 .invoicenumber = long$$0;
        // Registers the invoice under its parcel key so that a later reference to the same key
        // returns this object.
        identitycollection$$1 .put(key$$0, giftcertmodel$invoice$$0);
        return giftcertmodel$invoice$$0;
    }

    public int describeContents() {
        return 0;
    }

}

/*
 * Turns a GiftCertModel into a Parcel record and back, following Android's Parcelable contract.
 * The static write and read walk the same eleven fields in the same order. They pass one
 * IdentityCollection on to GiftCertModel$Invoice$$Parcelable for the purchase invoice and for each
 * redemption invoice. Because the collection is shared, an Invoice object used both as purchase
 * invoice and inside the redemption list is written in full once and read back as a single
 * instance.
 */
package com.obtarix.android.manager.models.pos;

import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class GiftCertModel$$Parcelable
    implements Parcelable, ParcelWrapper<com.obtarix.android.manager.models.pos.GiftCertModel>
{

    private GiftCertModel giftCertModel$$0;
    /**
     * Each createFromParcel starts a new IdentityCollection, so identity sharing holds only inside
     * one parcel.
     */
    public final static android.os.Parcelable.Creator<GiftCertModel$$Parcelable> CREATOR = new Creator<GiftCertModel$$Parcelable>() {


        public GiftCertModel$$Parcelable createFromParcel(android.os.Parcel parcel$$2) {
            return new GiftCertModel$$Parcelable(read(parcel$$2, (new IdentityCollection())));
        }

        public GiftCertModel$$Parcelable[] newArray(int size) {
            return new GiftCertModel$$Parcelable[size] ;
        }

    }
    ;

    public GiftCertModel$$Parcelable(com.obtarix.android.manager.models.pos.GiftCertModel giftCertModel$$2) {
        giftCertModel$$0 = giftCertModel$$2;
    }

    /**
     * Top-level entry point; nested gift certificates are written through the static write with
     * the caller's collection instead.
     */
    public void writeToParcel(android.os.Parcel parcel$$0, int flags) {
        write(giftCertModel$$0, parcel$$0, flags, (new IdentityCollection()));
    }

    /**
     * Record layout: identity key, purchase invoice record, code, balance, redemption count and
     * records, issue date, local issue date, key, status, message, value, email. read consumes
     * exactly this sequence.
     */
    public static void write(com.obtarix.android.manager.models.pos.GiftCertModel giftCertModel$$1, android.os.Parcel parcel$$1, int flags$$0, IdentityCollection identitycollection$$0) {
        int mappedValue$$0 = identitycollection$$0 .getKey(giftCertModel$$1);
        // A known key means the full record is already in this parcel, so only the key is written.
        if (mappedValue$$0 != ((-1))) {
            parcel$$1 .writeInt(mappedValue$$0);
        }
        else {
            // The model is registered before its fields are written so that any nested
            // back-reference becomes just a key.
            parcel$$1 .writeInt(identitycollection$$0 .put(giftCertModel$$1));
            com.obtarix.android.manager.models.pos.GiftCertModel.Invoice invoice$$1;
            invoice$$1 = giftCertModel$$1.purchaseinvoice;
            // Example: if purchaseinvoice is the same object as redemptioninvoices.get(0), this
            // call writes that invoice's key and fields, and the loop below writes only the key
            // for it.
            com.obtarix.android.manager.models.pos.GiftCertModel$Invoice$$Parcelable.write(invoice$$1, parcel$$1, flags$$0, identitycollection$$0);
            String string$$0;
            string$$0 = giftCertModel$$1.code;
            // Parcel.writeString accepts null and readString returns it, so null strings
            // round-trip without a separate marker.
            parcel$$1 .writeString(string$$0);
            float float$$0;
            float$$0 = giftCertModel$$1.balance;
            parcel$$1 .writeFloat(float$$0);
            // -1 marks a null list; otherwise the size is followed by one invoice record per
            // element.
            if (giftCertModel$$1.redemptioninvoices == null) {
                parcel$$1 .writeInt((-1));
            }
            else {
                parcel$$1 .writeInt(giftCertModel$$1.redemptioninvoices.size());
                for (com.obtarix.android.manager.models.pos.GiftCertModel.Invoice invoice$$3 : giftCertModel$$1.redemptioninvoices) {
                    com.obtarix.android.manager.models.pos.GiftCertModel$Invoice$$Parcelable.write(invoice$$3, parcel$$1, flags$$0, identitycollection$$0);
                }
            }
            String string$$1;
            string$$1 = giftCertModel$$1.issuedate;
            parcel$$1 .writeString(string$$1);
            String string$$2;
            string$$2 = giftCertModel$$1.localissuedate;
            parcel$$1 .writeString(string$$2);
            String string$$3;
            string$$3 = giftCertModel$$1.key;
            parcel$$1 .writeString(string$$3);
            String string$$4;
            string$$4 = giftCertModel$$1.status;
            parcel$$1 .writeString(string$$4);
            // message, value and email are not declared in GiftCertModel, so they are inherited
            // from GiftCertRequestModel and are written after the class's own fields.
            String string$$5;
            string$$5 = giftCertModel$$1.message;
            parcel$$1 .writeString(string$$5);
            float float$$1;
            float$$1 = giftCertModel$$1.value;
            parcel$$1 .writeFloat(float$$1);
            String string$$6;
            string$$6 = giftCertModel$$1.email;
            parcel$$1 .writeString(string$$6);
        }
    }

    public com.obtarix.android.manager.models.pos.GiftCertModel getParcel() {
        return giftCertModel$$0;
    }

    /**
     * Reverse of write: returns the instance already built for a known key, or builds a new model
     * field by field in write's order.
     */
    public static com.obtarix.android.manager.models.pos.GiftCertModel read(android.os.Parcel parcel$$3, IdentityCollection identitycollection$$1) {
        int key$$0 = parcel$$3 .readInt();
        if (identitycollection$$1 .containsKey(key$$0)) {
            // A reserved key with no instance yet cannot be returned, so reading stops with an
            // exception.
            if (identitycollection$$1 .isReserved(key$$0)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return ((com.obtarix.android.manager.models.pos.GiftCertModel) identitycollection$$1 .get(key$$0));
        }
        // The empty model is stored under a reserved key first so that nested invoice reads
        // referring back by key resolve to it.
        int key$$1 = identitycollection$$1 .reserve();
        com.obtarix.android.manager.models.pos.GiftCertModel giftcertmodel$$0;
        giftcertmodel$$0 = (new com.obtarix.android.manager.models.pos.GiftCertModel());
        identitycollection$$1 .put(key$$1, giftcertmodel$$0);
        com.obtarix.android.manager.models.pos.GiftCertModel.Invoice invoice$$0;
        invoice$$0 = com.obtarix.android.manager.models.pos.GiftCertModel$Invoice$$Parcelable.read(parcel$$3, identitycollection$$1);
        giftcertmodel$$0 .purchaseinvoice = invoice$$0;
        String string$$0;
        string$$0 = parcel$$3 .readString();
        giftcertmodel$$0 .code = string$$0;
        float float$$0;
        float$$0 = parcel$$3 .readFloat();
        giftcertmodel$$0 .balance = float$$0;
        java.util.List<com.obtarix.android.manager.models.pos.GiftCertModel.Invoice> list$$0;
        int int$$0 = parcel$$3 .readInt();
        // A negative count restores a null list; 0 restores an empty one.
        if ((int$$0 < (0))) {
            list$$0 = null;
        }
        else {
            list$$0 = (new java.util.ArrayList<com.obtarix.android.manager.models.pos.GiftCertModel.Invoice>(int$$0));
            for (int int$$1 = 0; (int$$1) < int$$0; (int$$1)++) {
                com.obtarix.android.manager.models.pos.GiftCertModel.Invoice invoice$$3;
                invoice$$3 = com.obtarix.android.manager.models.pos.GiftCertModel$Invoice$$Parcelable.read(parcel$$3, identitycollection$$1);
                list$$0 .add(invoice$$3);
            }
        }
        giftcertmodel$$0 .redemptioninvoices = list$$0;
        String string$$1;
        string$$1 = parcel$$3 .readString();
        giftcertmodel$$0 .issuedate = string$$1;
        String string$$2;
        string$$2 = parcel$$3 .readString();
        giftcertmodel$$0 .localissuedate = string$$2;
        String string$$3;
        string$$3 = parcel$$3 .readString();
        giftcertmodel$$0 .key = string$$3;
        String string$$4;
        string$$4 = parcel$$3 .readString();
        giftcertmodel$$0 .status = string$$4;
        String string$$5;
        string$$5 = parcel$$3 .readString();
        giftcertmodel$$0 .message = string$$5;
        float float$$1;
        float$$1 = parcel$$3 .readFloat();
        giftcertmodel$$0 .value = float$$1;
        String string$$6;
        string$$6 = parcel$$3 .readString();
        giftcertmodel$$0 .email = string$$6;
        // Registers the finished model under the key that was written for it, for later
        // back-references in the same parcel.
        identitycollection$$1 .put(key$$0, giftcertmodel$$0);
        return giftcertmodel$$0;
    }

    /**
     * 0 means the parcel holds no file descriptors.
     */
    public int describeContents() {
        return 0;
    }

}

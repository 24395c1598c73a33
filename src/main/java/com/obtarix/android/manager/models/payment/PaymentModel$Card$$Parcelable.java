/*
 * Parcels a payment card for Android Parcel transport through a matching static write and read
 * pair. Nine values go out and come back in one fixed order, two booleans as 1/0 ints and seven
 * strings. Both sides consult an IdentityCollection, so a card met twice in one pass is written
 * once and then referred to by key. The payment wrapper calls this pair with its own collection;
 * writeToParcel and the CREATOR use it standalone.
 */
package com.obtarix.android.manager.models.payment;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class PaymentModel$Card$$Parcelable
    implements Parcelable, ParcelWrapper<com.obtarix.android.manager.models.payment.PaymentModel.Card>
{

    private com.obtarix.android.manager.models.payment.PaymentModel.Card card$$0;

    public PaymentModel$Card$$Parcelable(com.obtarix.android.manager.models.payment.PaymentModel.Card card$$2) {
        card$$0 = card$$2;
    }

    @Override
    public void writeToParcel(Parcel parcel$$0, int flags) {
        write(card$$0, parcel$$0, flags, new IdentityCollection());
    }

    public static void write(com.obtarix.android.manager.models.payment.PaymentModel.Card card$$1, Parcel parcel$$1, int flags, IdentityCollection identityCollection$$0) {
        int identity$$0 = identityCollection$$0 .getKey(card$$1);
        if (identity$$0 != -1) {
            parcel$$1 .writeInt(identity$$0);
        } else {
            // The new key comes before the fields; reordering any write below without the matching
            // read misaligns every value that follows.
            parcel$$1 .writeInt(identityCollection$$0 .put(card$$1));
            // Booleans travel as ints, 1 for true and 0 for false; read treats only 1 as true.
            parcel$$1 .writeInt(card$$1 .cardpresent ? 1 : 0);
            parcel$$1 .writeString(card$$1 .last4);
            parcel$$1 .writeString(card$$1 .expirymonth);
            parcel$$1 .writeString(card$$1 .cardid);
            parcel$$1 .writeString(card$$1 .name);
            parcel$$1 .writeString(card$$1 .expiryyear);
            parcel$$1 .writeInt(card$$1 .defaultp ? 1 : 0);
            parcel$$1 .writeString(card$$1 .id);
            parcel$$1 .writeString(card$$1 .type);
        }
    }

    @Override
    public com.obtarix.android.manager.models.payment.PaymentModel.Card getParcel() {
        return card$$0;
    }

    public static com.obtarix.android.manager.models.payment.PaymentModel.Card read(Parcel parcel$$2, IdentityCollection identityCollection$$1) {
        int identity$$1 = parcel$$2 .readInt();
        // A known key returns the card read earlier in this pass; a key that is still only
        // reserved signals a construction loop and stops the read.
        if (identityCollection$$1 .containsKey(identity$$1)) {
            if (identityCollection$$1 .isReserved(identity$$1)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return ((com.obtarix.android.manager.models.payment.PaymentModel.Card) identityCollection$$1 .get(identity$$1));
        }
        int key$$0 = identityCollection$$1 .reserve();
        com.obtarix.android.manager.models.payment.PaymentModel.Card card$$3 = new com.obtarix.android.manager.models.payment.PaymentModel.Card();
        // The card is registered before its fields are read, and again under the parcel's key at
        // the end, so later back-references return it.
        identityCollection$$1 .put(key$$0, card$$3);
        card$$3 .cardpresent = parcel$$2 .readInt() == 1;
        card$$3 .last4 = parcel$$2 .readString();
        card$$3 .expirymonth = parcel$$2 .readString();
        card$$3 .cardid = parcel$$2 .readString();
        card$$3 .name = parcel$$2 .readString();
        card$$3 .expiryyear = parcel$$2 .readString();
        card$$3 .defaultp = parcel$$2 .readInt() == 1;
        card$$3 .id = parcel$$2 .readString();
        card$$3 .type = parcel$$2 .readString();
        identityCollection$$1 .put(identity$$1, card$$3);
        return card$$3;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public final static Parcelable.Creator<com.obtarix.android.manager.models.payment.PaymentModel$Card$$Parcelable> CREATOR = new Creator<com.obtarix.android.manager.models.payment.PaymentModel$Card$$Parcelable>() {


        @Override
        public com.obtarix.android.manager.models.payment.PaymentModel$Card$$Parcelable[] newArray(int size) {
            return new com.obtarix.android.manager.models.payment.PaymentModel$Card$$Parcelable[size] ;
        }

        @Override
        public com.obtarix.android.manager.models.payment.PaymentModel$Card$$Parcelable createFromParcel(Parcel parcel$$3) {
            // Each standalone read uses a fresh collection, so back-references resolve only within
            // a single parcel read.
            return new com.obtarix.android.manager.models.payment.PaymentModel$Card$$Parcelable(read(parcel$$3, new IdentityCollection()));
        }

    }
    ;

}

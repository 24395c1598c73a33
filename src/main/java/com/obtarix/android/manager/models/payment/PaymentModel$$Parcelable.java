/*
 * Parcels a full payment record, with its card and transaction type, for Android Parcel transport.
 * The static write and read walk the same ten values in the same order. They pass the nested card
 * and transaction type to their own wrappers along with the same IdentityCollection, so a shared
 * object is written once and referred to by key after that. writeToParcel and the CREATOR start a
 * new collection for each top-level call.
 */
package com.obtarix.android.manager.models.payment;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class PaymentModel$$Parcelable
    implements Parcelable, ParcelWrapper<com.obtarix.android.manager.models.payment.PaymentModel>
{

    private com.obtarix.android.manager.models.payment.PaymentModel paymentModel$$0;

    public PaymentModel$$Parcelable(com.obtarix.android.manager.models.payment.PaymentModel paymentModel$$2) {
        paymentModel$$0 = paymentModel$$2;
    }

    @Override
    public void writeToParcel(Parcel parcel$$0, int flags) {
        write(paymentModel$$0, parcel$$0, flags, new IdentityCollection());
    }

    public static void write(com.obtarix.android.manager.models.payment.PaymentModel paymentModel$$1, Parcel parcel$$1, int flags, IdentityCollection identityCollection$$0) {
        int identity$$0 = identityCollection$$0 .getKey(paymentModel$$1);
        if (identity$$0 != -1) {
            parcel$$1 .writeInt(identity$$0);
        } else {
            // The key goes first so read can tell a new instance from a back-reference; every
            // field after it must match read's order exactly, or all later values are misread.
            parcel$$1 .writeInt(identityCollection$$0 .put(paymentModel$$1));
            parcel$$1 .writeString(paymentModel$$1 .reference);
            parcel$$1 .writeString(paymentModel$$1 .date);
            parcel$$1 .writeString(paymentModel$$1 .paid);
            parcel$$1 .writeString(paymentModel$$1 .customerid);
            // Booleans are stored as 1 or 0 ints and read back by comparing with 1.
            parcel$$1 .writeInt(paymentModel$$1 .delayed ? 1 : 0);
            parcel$$1 .writeString(paymentModel$$1 .id);
            parcel$$1 .writeInt(paymentModel$$1 .completed ? 1 : 0);
            // Passing the same identityCollection lets a card already written earlier in this pass
            // be emitted as just its key.
            com.obtarix.android.manager.models.payment.PaymentModel$Card$$Parcelable.write(paymentModel$$1 .card, parcel$$1, flags, identityCollection$$0);
            com.obtarix.android.manager.models.payment.PaymentModel$TransactionType$$Parcelable.write(paymentModel$$1 .transactiontype, parcel$$1, flags, identityCollection$$0);
            parcel$$1 .writeString(paymentModel$$1 .paymentprovider);
        }
    }

    @Override
    public com.obtarix.android.manager.models.payment.PaymentModel getParcel() {
        return paymentModel$$0;
    }

    public static com.obtarix.android.manager.models.payment.PaymentModel read(Parcel parcel$$2, IdentityCollection identityCollection$$1) {
        int identity$$1 = parcel$$2 .readInt();
        // A seen key returns the earlier instance; a reserved but unfilled key means the object is
        // still being built, so the read cannot go on.
        if (identityCollection$$1 .containsKey(identity$$1)) {
            if (identityCollection$$1 .isReserved(identity$$1)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return ((com.obtarix.android.manager.models.payment.PaymentModel) identityCollection$$1 .get(identity$$1));
        }
        int key$$0 = identityCollection$$1 .reserve();
        com.obtarix.android.manager.models.payment.PaymentModel paymentModel$$3 = new com.obtarix.android.manager.models.payment.PaymentModel();
        // The empty payment is registered before the nested card and transaction type are read,
        // and those reads take their own keys from the same collection.
        identityCollection$$1 .put(key$$0, paymentModel$$3);
        paymentModel$$3 .reference = parcel$$2 .readString();
        paymentModel$$3 .date = parcel$$2 .readString();
        paymentModel$$3 .paid = parcel$$2 .readString();
        paymentModel$$3 .customerid = parcel$$2 .readString();
        paymentModel$$3 .delayed = parcel$$2 .readInt() == 1;
        paymentModel$$3 .id = parcel$$2 .readString();
        paymentModel$$3 .completed = parcel$$2 .readInt() == 1;
        paymentModel$$3 .card = com.obtarix.android.manager.models.payment.PaymentModel$Card$$Parcelable.read(parcel$$2, identityCollection$$1);
        paymentModel$$3 .transactiontype = com.obtarix.android.manager.models.payment.PaymentModel$TransactionType$$Parcelable.read(parcel$$2, identityCollection$$1);
        paymentModel$$3 .paymentprovider = parcel$$2 .readString();
        // Storing the payment under the identity read from the parcel lets later back-references
        // in this pass return this same object.
        identityCollection$$1 .put(identity$$1, paymentModel$$3);
        return paymentModel$$3;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public final static Parcelable.Creator<com.obtarix.android.manager.models.payment.PaymentModel$$Parcelable> CREATOR = new Creator<com.obtarix.android.manager.models.payment.PaymentModel$$Parcelable>() {


        @Override
        public com.obtarix.android.manager.models.payment.PaymentModel$$Parcelable[] newArray(int size) {
            return new com.obtarix.android.manager.models.payment.PaymentModel$$Parcelable[size] ;
        }

        @Override
        public com.obtarix.android.manager.models.payment.PaymentModel$$Parcelable createFromParcel(Parcel parcel$$3) {
            return new com.obtarix.android.manager.models.payment.PaymentModel$$Parcelable(read(parcel$$3, new IdentityCollection()));
        }

    }
    ;

}

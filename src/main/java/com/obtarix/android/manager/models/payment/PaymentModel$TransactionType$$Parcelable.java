/*
 * Parcels a transaction type, a description string plus a long id, for Android Parcel transport.
 * The static write and read keep the description-then-id order in step. They use an
 * IdentityCollection so a transaction type met again in the same pass is sent as its integer key
 * only. The payment wrapper calls these with its own collection; writeToParcel and the CREATOR
 * start a new one.
 */
package com.obtarix.android.manager.models.payment;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class PaymentModel$TransactionType$$Parcelable
    implements Parcelable, ParcelWrapper<com.obtarix.android.manager.models.payment.PaymentModel.TransactionType>
{

    private com.obtarix.android.manager.models.payment.PaymentModel.TransactionType transactionType$$0;

    public PaymentModel$TransactionType$$Parcelable(com.obtarix.android.manager.models.payment.PaymentModel.TransactionType transactionType$$2) {
        transactionType$$0 = transactionType$$2;
    }

    @Override
    public void writeToParcel(Parcel parcel$$0, int flags) {
        write(transactionType$$0, parcel$$0, flags, new IdentityCollection());
    }

    public static void write(com.obtarix.android.manager.models.payment.PaymentModel.TransactionType transactionType$$1, Parcel parcel$$1, int flags, IdentityCollection identityCollection$$0) {
        int identity$$0 = identityCollection$$0 .getKey(transactionType$$1);
        // A key other than -1 means this instance was already written in this pass, so only that
        // key is emitted.
        if (identity$$0 != -1) {
            parcel$$1 .writeInt(identity$$0);
        } else {
            parcel$$1 .writeInt(identityCollection$$0 .put(transactionType$$1));
            parcel$$1 .writeString(transactionType$$1 .description);
            // The id is written as a long and must be read back with readLong to keep the stream
            // aligned.
            parcel$$1 .writeLong(transactionType$$1 .id);
        }
    }

    @Override
    public com.obtarix.android.manager.models.payment.PaymentModel.TransactionType getParcel() {
        return transactionType$$0;
    }

    public static com.obtarix.android.manager.models.payment.PaymentModel.TransactionType read(Parcel parcel$$2, IdentityCollection identityCollection$$1) {
        int identity$$1 = parcel$$2 .readInt();
        if (identityCollection$$1 .containsKey(identity$$1)) {
            // A reserved key that is not yet filled means the object refers back to itself while
            // being built; the read throws rather than return a half-made object.
            if (identityCollection$$1 .isReserved(identity$$1)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return ((com.obtarix.android.manager.models.payment.PaymentModel.TransactionType) identityCollection$$1 .get(identity$$1));
        }
        int key$$0 = identityCollection$$1 .reserve();
        com.obtarix.android.manager.models.payment.PaymentModel.TransactionType transactionType$$3 = new com.obtarix.android.manager.models.payment.PaymentModel.TransactionType();
        // The empty instance is registered before its fields are read and again under the parcel's
        // key once filled, so later references in the pass return it.
        identityCollection$$1 .put(key$$0, transactionType$$3);
        transactionType$$3 .description = parcel$$2 .readString();
        transactionType$$3 .id = parcel$$2 .readLong();
        identityCollection$$1 .put(identity$$1, transactionType$$3);
        return transactionType$$3;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public final static Parcelable.Creator<com.obtarix.android.manager.models.payment.PaymentModel$TransactionType$$Parcelable> CREATOR = new Creator<com.obtarix.android.manager.models.payment.PaymentModel$TransactionType$$Parcelable>() {


        @Override
        public com.obtarix.android.manager.models.payment.PaymentModel$TransactionType$$Parcelable[] newArray(int size) {
            return new com.obtarix.android.manager.models.payment.PaymentModel$TransactionType$$Parcelable[size] ;
        }

        @Override
        public com.obtarix.android.manager.models.payment.PaymentModel$TransactionType$$Parcelable createFromParcel(Parcel parcel$$3) {
            return new com.obtarix.android.manager.models.payment.PaymentModel$TransactionType$$Parcelable(read(parcel$$3, new IdentityCollection()));
        }

    }
    ;

}

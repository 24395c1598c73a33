/*
 * Lets Android carry a CashPaymentModel in a Parcel. writeToParcel and CREATOR.createFromParcel
 * each start a fresh IdentityCollection and pass it to the static write and read, which can also
 * be called with a shared collection. That collection lets an instance that occurs twice in one
 * parcel be written once and come back as one object.
 */
package com.obtarix.android.manager.models.payment;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

/**
 * Parcelable wrapper for CashPaymentModel. The field order in write() is the Parcel format,
 * and read() must follow it exactly, or every later field gets the wrong value.
 */
public class CashPaymentModel$$Parcelable
    implements Parcelable, ParcelWrapper<com.obtarix.android.manager.models.payment.CashPaymentModel>
{

    /**
     * The wrapped model that writeToParcel writes and getParcel hands back unchanged.
     */
    private com.obtarix.android.manager.models.payment.CashPaymentModel cashPaymentModel$$0;

    public CashPaymentModel$$Parcelable(com.obtarix.android.manager.models.payment.CashPaymentModel cashPaymentModel$$2) {
        cashPaymentModel$$0 = cashPaymentModel$$2;
    }

    @Override
    public void writeToParcel(Parcel parcel$$0, int flags) {
        write(cashPaymentModel$$0, parcel$$0, flags, new IdentityCollection());
    }

    public static void write(com.obtarix.android.manager.models.payment.CashPaymentModel cashPaymentModel$$1, Parcel parcel$$1, int flags, IdentityCollection identityCollection$$0) {
        // getKey gives -1 for an instance not yet written with this collection; any other value
        // means this same model was already written earlier in the parcel.
        int identity$$0 = identityCollection$$0 .getKey(cashPaymentModel$$1);
        if (identity$$0 != -1) {
            // A repeat writes only its key, and read then returns the object it built the first
            // time.
            parcel$$1 .writeInt(identity$$0);
        } else {
            // put assigns the next key and records the model, so a later write of the same
            // instance takes the branch above; the key comes before the five strings.
            parcel$$1 .writeInt(identityCollection$$0 .put(cashPaymentModel$$1));
            // writeString also encodes null, so a model with only reference set still writes five
            // string entries.
            parcel$$1 .writeString(cashPaymentModel$$1 .reference);
            parcel$$1 .writeString(cashPaymentModel$$1 .date);
            parcel$$1 .writeString(cashPaymentModel$$1 .ledgerentrykey);
            parcel$$1 .writeString(cashPaymentModel$$1 .paid);
            parcel$$1 .writeString(cashPaymentModel$$1 .type);
        }
    }

    @Override
    public com.obtarix.android.manager.models.payment.CashPaymentModel getParcel() {
        return cashPaymentModel$$0;
    }

    public static com.obtarix.android.manager.models.payment.CashPaymentModel read(Parcel parcel$$2, IdentityCollection identityCollection$$1) {
        // The key comes first, as in write.
        int identity$$1 = parcel$$2 .readInt();
        if (identityCollection$$1 .containsKey(identity$$1)) {
            if (identityCollection$$1 .isReserved(identity$$1)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return ((com.obtarix.android.manager.models.payment.CashPaymentModel) identityCollection$$1 .get(identity$$1));
        }
        // The new instance is registered under a reserved key before any field is read.
        int key$$0 = identityCollection$$1 .reserve();
        com.obtarix.android.manager.models.payment.CashPaymentModel cashPaymentModel$$3 = new com.obtarix.android.manager.models.payment.CashPaymentModel();
        identityCollection$$1 .put(key$$0, cashPaymentModel$$3);
        // The order must be reference, date, ledgerentrykey, paid, type; swapping two reads here
        // would put, say, the date into reference.
        cashPaymentModel$$3 .reference = parcel$$2 .readString();
        cashPaymentModel$$3 .date = parcel$$2 .readString();
        cashPaymentModel$$3 .ledgerentrykey = parcel$$2 .readString();
        cashPaymentModel$$3 .paid = parcel$$2 .readString();
        cashPaymentModel$$3 .type = parcel$$2 .readString();
        // The model is stored under the key read from the parcel, so a later occurrence of that
        // key returns this object.
        identityCollection$$1 .put(identity$$1, cashPaymentModel$$3);
        return cashPaymentModel$$3;
    }

    @Override
    public int describeContents() {
        // 0 means the contents hold no file descriptors; only ints and strings are written.
        return 0;
    }

    public final static Parcelable.Creator<com.obtarix.android.manager.models.payment.CashPaymentModel$$Parcelable> CREATOR = new Creator<com.obtarix.android.manager.models.payment.CashPaymentModel$$Parcelable>() {


        @Override
        public com.obtarix.android.manager.models.payment.CashPaymentModel$$Parcelable[] newArray(int size) {
            // Parcelable.Creator needs this to build typed arrays; the elements start as null.
            return new com.obtarix.android.manager.models.payment.CashPaymentModel$$Parcelable[size] ;
        }

        @Override
        public com.obtarix.android.manager.models.payment.CashPaymentModel$$Parcelable createFromParcel(Parcel parcel$$3) {
            return new com.obtarix.android.manager.models.payment.CashPaymentModel$$Parcelable(read(parcel$$3, new IdentityCollection()));
        }

    }
    ;

}

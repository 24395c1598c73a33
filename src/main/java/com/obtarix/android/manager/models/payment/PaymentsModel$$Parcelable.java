/*
 * Flattens a PaymentsModel into an Android Parcel and rebuilds it from one. writeToParcel and
 * CREATOR each start a fresh IdentityCollection and pass it to the static write and read. The
 * wrappers of the nested payment and invoice types are called with that same collection, so an
 * object reached twice within one parcel is written once and read back as one instance. write and
 * read must visit the five fields in exactly the same order, because the parcel carries no field
 * names, only values in sequence.
 */
package com.obtarix.android.manager.models.payment;

import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

/**
 * Carries one PaymentsModel through Parcelable APIs; getParcel hands the model back once CREATOR
 * has rebuilt it.
 */
public class PaymentsModel$$Parcelable
    implements Parcelable, ParcelWrapper<com.obtarix.android.manager.models.payment.PaymentsModel>
{

    /**
     * The model this wrapper carries, set once by the constructor and used by writeToParcel and
     * getParcel.
     */
    private PaymentsModel paymentsModel$$0;
    /**
     * Each createFromParcel starts from an empty IdentityCollection, so shared references are
     * matched up only within that one parcel, never across separate parcels.
     */
    public final static android.os.Parcelable.Creator<PaymentsModel$$Parcelable> CREATOR = new Creator<PaymentsModel$$Parcelable>() {


        public PaymentsModel$$Parcelable createFromParcel(android.os.Parcel parcel$$2) {
            return new PaymentsModel$$Parcelable(read(parcel$$2, (new IdentityCollection())));
        }

        // Part of the Parcelable.Creator contract; the returned array holds only nulls.
        public PaymentsModel$$Parcelable[] newArray(int size) {
            return new PaymentsModel$$Parcelable[size] ;
        }

    }
    ;

    public PaymentsModel$$Parcelable(com.obtarix.android.manager.models.payment.PaymentsModel paymentsModel$$2) {
        paymentsModel$$0 = paymentsModel$$2;
    }

    /**
     * Writes the wrapped model as a top-level record; flags are passed unchanged to every nested
     * write.
     */
    public void writeToParcel(android.os.Parcel parcel$$0, int flags) {
        write(paymentsModel$$0, parcel$$0, flags, (new IdentityCollection()));
    }

    /**
     * Emits one record: an int identity key, followed by the five fields only if this collection
     * has not seen the model yet. Example: writing the same PaymentsModel twice with one
     * collection gives the full record the first time and just its key the second, and read on
     * that key returns the first instance.
     */
    public static void write(com.obtarix.android.manager.models.payment.PaymentsModel paymentsModel$$1, android.os.Parcel parcel$$1, int flags$$0, IdentityCollection identitycollection$$0) {
        int mappedValue$$0 = identitycollection$$0 .getKey(paymentsModel$$1);
        // getKey yields -1 for an object the collection has not seen, so any other value means the
        // full record is already earlier in the parcel.
        if (mappedValue$$0 != ((-1))) {
            parcel$$1 .writeInt(mappedValue$$0);
        }
        else {
            // put registers the model and returns its new key before any field is written, so a
            // nested field that points back to this model writes only the key instead of recursing
            // without end.
            parcel$$1 .writeInt(identitycollection$$0 .put(paymentsModel$$1));
            // Each list is written with a count prefix: -1 stands for null, otherwise the size
            // followed by that many element records. An empty list writes 0 and reads back as an
            // empty list, not null.
            if (paymentsModel$$1.miscpayments == null) {
                parcel$$1 .writeInt((-1));
            }
            else {
                parcel$$1 .writeInt(paymentsModel$$1.miscpayments.size());
                for (com.obtarix.android.manager.models.payment.MiscPaymentModel miscpaymentmodel$$0 : paymentsModel$$1.miscpayments) {
                    com.obtarix.android.manager.models.payment.MiscPaymentModel$$Parcelable.write(miscpaymentmodel$$0, parcel$$1, flags$$0, identitycollection$$0);
                }
            }
            if (paymentsModel$$1.payments == null) {
                parcel$$1 .writeInt((-1));
            }
            else {
                parcel$$1 .writeInt(paymentsModel$$1.payments.size());
                for (com.obtarix.android.manager.models.payment.PaymentModel paymentmodel$$0 : paymentsModel$$1.payments) {
                    com.obtarix.android.manager.models.payment.PaymentModel$$Parcelable.write(paymentmodel$$0, parcel$$1, flags$$0, identitycollection$$0);
                }
            }
            com.obtarix.android.manager.models.pos.InvoiceModel invoiceModel$$2;
            invoiceModel$$2 = paymentsModel$$1.invoice;
            // The invoice has no count or null marker here; its record layout is set entirely by
            // InvoiceModel$$Parcelable.
            com.obtarix.android.manager.models.pos.InvoiceModel$$Parcelable.write(invoiceModel$$2, parcel$$1, flags$$0, identitycollection$$0);
            if (paymentsModel$$1.giftcertpayments == null) {
                parcel$$1 .writeInt((-1));
            }
            else {
                parcel$$1 .writeInt(paymentsModel$$1.giftcertpayments.size());
                for (com.obtarix.android.manager.models.payment.GiftCertPaymentModel giftcertpaymentmodel$$0 : paymentsModel$$1.giftcertpayments) {
                    com.obtarix.android.manager.models.payment.GiftCertPaymentModel$$Parcelable.write(giftcertpaymentmodel$$0, parcel$$1, flags$$0, identitycollection$$0);
                }
            }
            if (paymentsModel$$1.cashpayments == null) {
                parcel$$1 .writeInt((-1));
            }
            else {
                parcel$$1 .writeInt(paymentsModel$$1.cashpayments.size());
                for (com.obtarix.android.manager.models.payment.CashPaymentModel cashpaymentmodel$$0 : paymentsModel$$1.cashpayments) {
                    com.obtarix.android.manager.models.payment.CashPaymentModel$$Parcelable.write(cashpaymentmodel$$0, parcel$$1, flags$$0, identitycollection$$0);
                }
            }
        }
    }

    public com.obtarix.android.manager.models.payment.PaymentsModel getParcel() {
        return paymentsModel$$0;
    }

    /**
     * Mirror of write: reads the identity key, then either returns the instance already built for
     * that key or creates a new one and fills its fields in the order write emitted them.
     */
    public static com.obtarix.android.manager.models.payment.PaymentsModel read(android.os.Parcel parcel$$3, IdentityCollection identitycollection$$1) {
        int key$$0 = parcel$$3 .readInt();
        if (identitycollection$$1 .containsKey(key$$0)) {
            // A key that is still only reserved has no finished instance to hand back, so reading
            // cannot continue and throws.
            if (identitycollection$$1 .isReserved(key$$0)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return ((com.obtarix.android.manager.models.payment.PaymentsModel) identitycollection$$1 .get(key$$0));
        }
        // The new instance is stored under a freshly reserved key before its fields are read, so
        // nested records that refer back to this model by key resolve to this same object.
        int key$$1 = identitycollection$$1 .reserve();
        com.obtarix.android.manager.models.payment.PaymentsModel paymentsmodel$$0;
        // The no-arg constructor fills payments with an empty list, but the value read below
        // replaces it, so a payments list written as null comes back null.
        paymentsmodel$$0 = (new com.obtarix.android.manager.models.payment.PaymentsModel());
        identitycollection$$1 .put(key$$1, paymentsmodel$$0);
        java.util.List<com.obtarix.android.manager.models.payment.MiscPaymentModel> list$$0;
        int int$$0 = parcel$$3 .readInt();
        // A negative count is the null marker written by write; a count of 0 gives an empty list.
        if ((int$$0 < (0))) {
            list$$0 = null;
        }
        else {
            // The count sizes the ArrayList up front, and each element is read through its own
            // wrapper with the shared collection.
            list$$0 = (new java.util.ArrayList<com.obtarix.android.manager.models.payment.MiscPaymentModel>(int$$0));
            for (int int$$1 = 0; (int$$1) < int$$0; (int$$1)++) {
                com.obtarix.android.manager.models.payment.MiscPaymentModel miscPaymentModel$$1;
                miscPaymentModel$$1 = com.obtarix.android.manager.models.payment.MiscPaymentModel$$Parcelable.read(parcel$$3, identitycollection$$1);
                list$$0 .add(miscPaymentModel$$1);
            }
        }
        paymentsmodel$$0 .miscpayments = list$$0;
        java.util.List<com.obtarix.android.manager.models.payment.PaymentModel> list$$1;
        int int$$2 = parcel$$3 .readInt();
        if ((int$$2 < (0))) {
            list$$1 = null;
        }
        else {
            list$$1 = (new java.util.ArrayList<com.obtarix.android.manager.models.payment.PaymentModel>(int$$2));
            for (int int$$3 = 0; (int$$3) < int$$2; (int$$3)++) {
                com.obtarix.android.manager.models.payment.PaymentModel paymentModel$$1;
                paymentModel$$1 = com.obtarix.android.manager.models.payment.PaymentModel$$Parcelable.read(parcel$$3, identitycollection$$1);
                list$$1 .add(paymentModel$$1);
            }
        }
        paymentsmodel$$0 .payments = list$$1;
        com.obtarix.android.manager.models.pos.InvoiceModel invoiceModel$$0;
        // Read at this point because write emitted the invoice between the payments and gift
        // certificate lists; moving it on only one side shifts every later field.
        invoiceModel$$0 = com.obtarix.android.manager.models.pos.InvoiceModel$$Parcelable.read(parcel$$3, identitycollection$$1);
        paymentsmodel$$0 .invoice = invoiceModel$$0;
        java.util.List<com.obtarix.android.manager.models.payment.GiftCertPaymentModel> list$$2;
        int int$$4 = parcel$$3 .readInt();
        if ((int$$4 < (0))) {
            list$$2 = null;
        }
        else {
            list$$2 = (new java.util.ArrayList<com.obtarix.android.manager.models.payment.GiftCertPaymentModel>(int$$4));
            for (int int$$5 = 0; (int$$5) < int$$4; (int$$5)++) {
                com.obtarix.android.manager.models.payment.GiftCertPaymentModel giftCertPaymentModel$$1;
                giftCertPaymentModel$$1 = com.obtarix.android.manager.models.payment.GiftCertPaymentModel$$Parcelable.read(parcel$$3, identitycollection$$1);
                list$$2 .add(giftCertPaymentModel$$1);
            }
        }
        paymentsmodel$$0 .giftcertpayments = list$$2;
        java.util.List<com.obtarix.android.manager.models.payment.CashPaymentModel> list$$3;
        int int$$6 = parcel$$3 .readInt();
        if ((int$$6 < (0))) {
            list$$3 = null;
        }
        else {
            list$$3 = (new java.util.ArrayList<com.obtarix.android.manager.models.payment.CashPaymentModel>(int$$6));
            for (int int$$7 = 0; (int$$7) < int$$6; (int$$7)++) {
                com.obtarix.android.manager.models.payment.CashPaymentModel cashPaymentModel$$1;
                cashPaymentModel$$1 = com.obtarix.android.manager.models.payment.CashPaymentModel$$Parcelable.read(parcel$$3, identitycollection$$1);
                list$$3 .add(cashPaymentModel$$1);
            }
        }
        paymentsmodel$$0 .cashpayments = list$$3;
        // Stores the finished model under the key read from the parcel, the key that later
        // back-references in this parcel carry.
        identitycollection$$1 .put(key$$0, paymentsmodel$$0);
        return paymentsmodel$$0;
    }

    /**
     * 0 tells Android the parcel contains no file descriptors.
     */
    public int describeContents() {
        return 0;
    }

}

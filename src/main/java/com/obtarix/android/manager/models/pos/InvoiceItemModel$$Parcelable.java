/*
 * Flattens an InvoiceItemModel into an Android Parcel and rebuilds it field by field, in a fixed
 * order: reference, amount, amounttype, taxkey, name, count, description, tax, type. Strings go
 * out directly, and the nullable Float and Integer each get a presence marker first. The tax is
 * handed to PosTaxModel$$Parcelable together with this pass's IdentityCollection. read takes
 * values in that same order, so changing one side without the other shifts every later value.
 */
package com.obtarix.android.manager.models.pos;

import android.os.Parcel;
import android.os.Parcelable;

import com.obtarix.android.manager.models.pos.settings.PosTaxModel$$Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class InvoiceItemModel$$Parcelable implements Parcelable, ParcelWrapper<InvoiceItemModel> {

    private InvoiceItemModel invoiceItemModel$$1;

    public InvoiceItemModel$$Parcelable(InvoiceItemModel invoiceItemModel$$2) {
        invoiceItemModel$$1 = invoiceItemModel$$2;
    }

    @Override
    public void writeToParcel(Parcel parcel$$2, int flags) {
        write(invoiceItemModel$$1, parcel$$2, flags, new IdentityCollection());
    }

    public static void write(InvoiceItemModel invoiceItemModel$$2, Parcel parcel$$2, int flags, IdentityCollection identityCollection$$1) {
        int identity$$1 = identityCollection$$1.getKey(invoiceItemModel$$2);
        if (identity$$1 != -1) {
            parcel$$2.writeInt(identity$$1);
        } else {
            parcel$$2.writeInt(identityCollection$$1.put(invoiceItemModel$$2));
            parcel$$2.writeString(invoiceItemModel$$2.reference);
            // A nullable number is written as a marker int, -1 for null or 1 followed by the
            // value. Example: an amount of 12.5 gives the int 1 and then the float 12.5, while
            // null gives only -1.
            if (invoiceItemModel$$2.amount == null) {
                parcel$$2.writeInt(-1);
            } else {
                parcel$$2.writeInt(1);
                parcel$$2.writeFloat(invoiceItemModel$$2.amount);
            }
            parcel$$2.writeString(invoiceItemModel$$2.amounttype);
            parcel$$2.writeString(invoiceItemModel$$2.taxkey);
            parcel$$2.writeString(invoiceItemModel$$2.name);
            if (invoiceItemModel$$2.count == null) {
                parcel$$2.writeInt(-1);
            } else {
                parcel$$2.writeInt(1);
                parcel$$2.writeInt(invoiceItemModel$$2.count);
            }
            parcel$$2.writeString(invoiceItemModel$$2.description);
            // Passes on this pass's IdentityCollection instead of starting a new one, so identity
            // keys stay consistent across the whole item.
            PosTaxModel$$Parcelable.write(invoiceItemModel$$2.tax, parcel$$2, flags, identityCollection$$1);
            parcel$$2.writeString(invoiceItemModel$$2.type);
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public InvoiceItemModel getParcel() {
        return invoiceItemModel$$1;
    }

    public static final Creator<InvoiceItemModel$$Parcelable> CREATOR = new Creator<InvoiceItemModel$$Parcelable>() {
        @Override
        public InvoiceItemModel$$Parcelable createFromParcel(Parcel parcel$$3) {
            return new InvoiceItemModel$$Parcelable(read(parcel$$3, new IdentityCollection()));
        }

        @Override
        public InvoiceItemModel$$Parcelable[] newArray(int size) {
            return new InvoiceItemModel$$Parcelable[size];
        }
    };

    public static InvoiceItemModel read(Parcel parcel$$3, IdentityCollection identityCollection$$2) {
        int identity$$2 = parcel$$3.readInt();
        if (identityCollection$$2.containsKey(identity$$2)) {
            if (identityCollection$$2.isReserved(identity$$2)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return (InvoiceItemModel) identityCollection$$2.get(identity$$2);
        } else {
            int reservation$$1 = identityCollection$$2.reserve();
            InvoiceItemModel invoiceItemModel$$3 = new InvoiceItemModel();
            identityCollection$$2.put(reservation$$1, invoiceItemModel$$3);
            invoiceItemModel$$3.reference = parcel$$3.readString();
            // The marker is read first, and a float follows only when the marker is non-negative,
            // so the two reads must stay in this order.
            invoiceItemModel$$3.amount = parcel$$3.readInt() < 0 ? null : parcel$$3.readFloat();
            invoiceItemModel$$3.amounttype = parcel$$3.readString();
            invoiceItemModel$$3.taxkey = parcel$$3.readString();
            invoiceItemModel$$3.name = parcel$$3.readString();
            // Uses the same marker scheme as amount: -1 leaves count null, and any other marker is
            // followed by the int value.
            invoiceItemModel$$3.count = parcel$$3.readInt() < 0 ? null : parcel$$3.readInt();
            invoiceItemModel$$3.description = parcel$$3.readString();
            invoiceItemModel$$3.tax = PosTaxModel$$Parcelable.read(parcel$$3, identityCollection$$2);
            invoiceItemModel$$3.type = parcel$$3.readString();
            // The item is stored under the key from the parcel only after every field, including
            // the nested tax, has been read.
            identityCollection$$2.put(identity$$2, invoiceItemModel$$3);
            return invoiceItemModel$$3;
        }
    }

}

/*
 * Converts an InvoiceModel to and from an Android Parcel, so an invoice and its line items can
 * pass between components, for example in Intent extras. write and read walk the fields in one
 * fixed order, and each call shares an IdentityCollection with the InvoiceItemModel wrapper for
 * the nested items. The IdentityCollection gives each object instance an integer key. An instance
 * met a second time is written as just its key, and on reading it resolves back to the same
 * object. Any field added to InvoiceModel must be handled in both write and read at the same
 * position.
 */
package com.obtarix.android.manager.models.pos;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

/**
 * Holds one InvoiceModel and is the Parcelable form of it. getParcel hands the wrapped model back
 * after the Creator rebuilds it.
 */
public class InvoiceModel$$Parcelable implements Parcelable, ParcelWrapper<InvoiceModel> {

    private InvoiceModel invoiceModel$$0;

    /**
     * Android calls createFromParcel when it unpacks this wrapper. A new IdentityCollection per
     * call means back-references resolve only within the single parcel being read.
     */
    public static final Parcelable.Creator<InvoiceModel$$Parcelable> CREATOR = new Creator<InvoiceModel$$Parcelable>() {
        @Override
        public InvoiceModel$$Parcelable createFromParcel(Parcel parcel) {
            return new InvoiceModel$$Parcelable(read(parcel, new IdentityCollection()));
        }

        @Override
        public InvoiceModel$$Parcelable[] newArray(int size) {
            return new InvoiceModel$$Parcelable[size];
        }
    };

    public InvoiceModel$$Parcelable(InvoiceModel invoiceModel$$2) {
        invoiceModel$$0 = invoiceModel$$2;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // Each top-level write starts an empty IdentityCollection, so instance keys are numbered
        // afresh for every parcel.
        write(invoiceModel$$0, parcel, flags, new IdentityCollection());
    }

    public static void write(InvoiceModel invoiceModel$$1, Parcel parcel$$0, int flags, IdentityCollection identityCollection$$0) {
        // getKey yields -1 for an instance not yet written in this pass. Any other value means it
        // is already in the parcel.
        int identity = identityCollection$$0.getKey(invoiceModel$$1);
        if (identity != -1) {
            // A repeated instance is written as its key alone, with no fields. read sees a known
            // key and returns the object it already built.
            parcel$$0.writeInt(identity);
        } else {
            // put registers the instance and returns its new key, which goes out before the
            // fields. The reader therefore learns the key first and can spot repeats.
            parcel$$0.writeInt(identityCollection$$0.put(invoiceModel$$1));
            // From here on the order of writes is the wire format. read consumes the same
            // sequence, and any mismatch shifts every later value.
            parcel$$0.writeString(invoiceModel$$1.notes);
            parcel$$0.writeFloat(invoiceModel$$1.outstandingamount);
            parcel$$0.writeFloat(invoiceModel$$1.balanceamount);
            parcel$$0.writeFloat(invoiceModel$$1.taxableamount);
            parcel$$0.writeLong(invoiceModel$$1.version);
            parcel$$0.writeFloat(invoiceModel$$1.subtotalamount);
            parcel$$0.writeFloat(invoiceModel$$1.gratuityamount);
            parcel$$0.writeString(invoiceModel$$1.localduedate);
            parcel$$0.writeFloat(invoiceModel$$1.totalamount);
            parcel$$0.writeFloat(invoiceModel$$1.discountamount);
            parcel$$0.writeString(invoiceModel$$1.alert);
            parcel$$0.writeString(invoiceModel$$1.duedate);
            parcel$$0.writeLong(invoiceModel$$1.customerid);
            parcel$$0.writeFloat(invoiceModel$$1.taxamount);
            // A null list is written as -1 and an empty list as 0, so read can tell the two apart.
            if (invoiceModel$$1.items == null) {
                parcel$$0.writeInt(-1);
            } else {
                parcel$$0.writeInt(invoiceModel$$1.items.size());
                for (InvoiceItemModel invoiceItemModel$$0 : invoiceModel$$1.items) {
                    // Items share this IdentityCollection. An item instance that appears twice, or
                    // one already written elsewhere in the graph, becomes a back-reference.
                    InvoiceItemModel$$Parcelable.write(invoiceItemModel$$0, parcel$$0, flags, identityCollection$$0);
                }
            }
            parcel$$0.writeString(invoiceModel$$1.key);
            parcel$$0.writeLong(invoiceModel$$1.invoicenumber);
            parcel$$0.writeString(invoiceModel$$1.status);
        }
    }

    @Override
    public InvoiceModel getParcel() {
        return invoiceModel$$0;
    }

    /**
     * Reads one InvoiceModel in the exact order write produced. It either returns an instance
     * already built from this parcel or builds a new one field by field.
     */
    public static InvoiceModel read(Parcel parcel$$1, IdentityCollection identityCollection$$1) {
        int identity$$0 = parcel$$1.readInt();
        if (identityCollection$$1.containsKey(identity$$0)) {
            // A key that is known but only reserved belongs to an object still being built.
            // Returning it would hand out a half-filled instance, so reading stops with an
            // exception.
            if (identityCollection$$1.isReserved(identity$$0)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return (InvoiceModel) identityCollection$$1.get(identity$$0);
        } else {
            // The new instance is registered under a reserved slot before its fields are read.
            // Nested reads that meet its key then find an entry rather than an unknown one.
            int reservation$$0 = identityCollection$$1.reserve();
            InvoiceModel invoiceModel$$3 = new InvoiceModel();
            identityCollection$$1.put(reservation$$0, invoiceModel$$3);
            invoiceModel$$3.notes = parcel$$1.readString();
            invoiceModel$$3.outstandingamount = parcel$$1.readFloat();
            invoiceModel$$3.balanceamount = parcel$$1.readFloat();
            invoiceModel$$3.taxableamount = parcel$$1.readFloat();
            invoiceModel$$3.version = parcel$$1.readLong();
            invoiceModel$$3.subtotalamount = parcel$$1.readFloat();
            invoiceModel$$3.gratuityamount = parcel$$1.readFloat();
            invoiceModel$$3.localduedate = parcel$$1.readString();
            invoiceModel$$3.totalamount = parcel$$1.readFloat();
            invoiceModel$$3.discountamount = parcel$$1.readFloat();
            invoiceModel$$3.alert = parcel$$1.readString();
            invoiceModel$$3.duedate = parcel$$1.readString();
            invoiceModel$$3.customerid = parcel$$1.readLong();
            invoiceModel$$3.taxamount = parcel$$1.readFloat();
            // Count written by write: a negative value restores a null list, and 0 gives an empty
            // ArrayList.
            int int$$0 = parcel$$1.readInt();
            List<InvoiceItemModel> list$$0;
            if (int$$0 < 0) {
                list$$0 = null;
            } else {
                list$$0 = new ArrayList<InvoiceItemModel>(int$$0);
                for (int int$$0$$0 = 0; int$$0$$0 < int$$0; int$$0$$0++) {
                    InvoiceItemModel invoiceItemModel$$1 = InvoiceItemModel$$Parcelable.read(parcel$$1, identityCollection$$1);
                    list$$0.add(invoiceItemModel$$1);
                }
            }
            invoiceModel$$3.items = list$$0;
            invoiceModel$$3.key = parcel$$1.readString();
            invoiceModel$$3.invoicenumber = parcel$$1.readLong();
            invoiceModel$$3.status = parcel$$1.readString();
            // Once all fields are read, the instance is stored under the key read from the parcel.
            // Later occurrences of that key return this object.
            identityCollection$$1.put(identity$$0, invoiceModel$$3);
            return invoiceModel$$3;
        }
    }

    @Override
    public int describeContents() {
        // Returns 0 because the parcel holds only primitives and strings, with no file
        // descriptors.
        return 0;
    }
}

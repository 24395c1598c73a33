/*
 * Converts a StripeTerminalConnectionModel to and from an Android Parcel using the shared
 * IdentityCollection protocol. write first checks whether the instance already has a key in the
 * current pass. If so it writes that key alone; if not it registers the instance and writes the
 * new key, then secret, then object. read mirrors this. It returns an already-built instance for a
 * known key, stops with an exception for one still being built, and otherwise creates the model
 * and reads the two strings in the same order.
 */
package com.obtarix.android.manager.models.pos;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class StripeTerminalConnectionModel$$Parcelable implements Parcelable, ParcelWrapper<StripeTerminalConnectionModel> {

    /**
     * The wrapped model, returned unchanged by getParcel.
     */
    private StripeTerminalConnectionModel stripeTerminalConnectionModel$$0;

    /**
     * Android calls createFromParcel to rebuild the wrapper, starting a fresh IdentityCollection
     * for that parcel.
     */
    public static final Parcelable.Creator<StripeTerminalConnectionModel$$Parcelable> CREATOR = new Creator<StripeTerminalConnectionModel$$Parcelable>() {

        @Override
        public StripeTerminalConnectionModel$$Parcelable createFromParcel(Parcel parcel) {
            return new StripeTerminalConnectionModel$$Parcelable(read(parcel, new IdentityCollection()));
        }

        @Override
        public StripeTerminalConnectionModel$$Parcelable[] newArray(int size) {
            return new StripeTerminalConnectionModel$$Parcelable[size];
        }

    };

    public StripeTerminalConnectionModel$$Parcelable(StripeTerminalConnectionModel stripeTerminalConnectionModel$$2) {
        stripeTerminalConnectionModel$$0 = stripeTerminalConnectionModel$$2;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        write(stripeTerminalConnectionModel$$0, parcel, flags, new IdentityCollection());
    }

    public static void write(StripeTerminalConnectionModel stripeTerminalConnectionModel$$1, Parcel parcel$$0, int flags, IdentityCollection identityCollection$$0) {
        // getKey returns -1 for an instance not yet written; any other value is its existing key.
        int identity = identityCollection$$0.getKey(stripeTerminalConnectionModel$$1);
        if (identity != -1) {
            parcel$$0.writeInt(identity);
        } else {
            parcel$$0.writeInt(identityCollection$$0.put(stripeTerminalConnectionModel$$1));
            // secret is written before object; read must take them in the same order, or the two
            // strings end up swapped.
            parcel$$0.writeString(stripeTerminalConnectionModel$$1.secret);
            parcel$$0.writeString(stripeTerminalConnectionModel$$1.object);
        }
    }

    @Override
    public StripeTerminalConnectionModel getParcel() {
        return stripeTerminalConnectionModel$$0;
    }

    public static StripeTerminalConnectionModel read(Parcel parcel$$1, IdentityCollection identityCollection$$1) {
        // The leading int is the instance key that write put out, whether it is a back-reference
        // or a new instance.
        int identity$$0 = parcel$$1.readInt();
        if (identityCollection$$1.containsKey(identity$$0)) {
            if (identityCollection$$1.isReserved(identity$$0)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return (StripeTerminalConnectionModel) identityCollection$$1.get(identity$$0);
        } else {
            // The model is registered under a reserved slot before its strings are read. After
            // both strings are read it is stored under the parcel's key, so later repeats resolve
            // to it.
            int reservation$$0 = identityCollection$$1.reserve();
            StripeTerminalConnectionModel stripeTerminalConnectionModel$$3 = new StripeTerminalConnectionModel();
            identityCollection$$1.put(reservation$$0, stripeTerminalConnectionModel$$3);
            stripeTerminalConnectionModel$$3.secret = parcel$$1.readString();
            stripeTerminalConnectionModel$$3.object = parcel$$1.readString();
            identityCollection$$1.put(identity$$0, stripeTerminalConnectionModel$$3);
            return stripeTerminalConnectionModel$$3;
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

}

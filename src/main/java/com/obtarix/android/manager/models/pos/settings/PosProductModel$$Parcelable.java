/*
 * Parcels a PosProductModel field by field and rebuilds it. The nested tax goes through
 * PosTaxModel's wrapper with the same IdentityCollection, so a shared reference stays shared
 * across the graph. Each boxed field is preceded by a presence marker: -1 for null, or 1 followed
 * by the value. The field order in write must match read exactly, because reordering one side
 * misaligns every later read.
 */
package com.obtarix.android.manager.models.pos.settings;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class PosProductModel$$Parcelable
        implements Parcelable, ParcelWrapper<PosProductModel>
{

    private PosProductModel model$$0;

    public PosProductModel$$Parcelable(PosProductModel model$$2) {
        model$$0 = model$$2;
    }

    @Override
    public void writeToParcel(Parcel parcel$$0, int flags$$0) {
        write(model$$0, parcel$$0, flags$$0, new IdentityCollection());
    }

    public static void write(PosProductModel model$$1, Parcel parcel$$1, int flags$$5, IdentityCollection identities$$1) {
        int key$$3 = identities$$1.getKey(model$$1);
        if (key$$3 != -1) {
            parcel$$1.writeInt(key$$3);
        } else {
            parcel$$1.writeInt(identities$$1.put(model$$1));
            // For example, an amount of 2.5 is written as 1 then 2.5, while a null amount is
            // written as just -1 with no float after it.
            if (model$$1.amount == null) {
                parcel$$1.writeInt(-1);
            } else {
                parcel$$1.writeInt(1);
                parcel$$1.writeFloat(model$$1.amount);
            }
            parcel$$1.writeString(model$$1.name);
            if (model$$1.active == null) {
                parcel$$1.writeInt(-1);
            } else {
                parcel$$1.writeInt(1);
                // Booleans travel as ints after their presence marker, 1 for true and 0 for false.
                parcel$$1.writeInt(model$$1.active ? 1 : 0);
            }
            if (model$$1.stockcontrolenabled == null) {
                parcel$$1.writeInt(-1);
            } else {
                parcel$$1.writeInt(1);
                parcel$$1.writeInt(model$$1.stockcontrolenabled ? 1 : 0);
            }
            // Passing the shared collection lets a tax object that appears in several products be
            // written once and referenced by key afterwards.
            PosTaxModel$$Parcelable.write(model$$1.tax, parcel$$1, flags$$5, identities$$1);
            parcel$$1.writeString(model$$1.barcode);
            parcel$$1.writeString(model$$1.key);
        }
    }

    public PosProductModel getParcel() {
        return model$$0;
    }

    public static final Parcelable.Creator<PosProductModel$$Parcelable> CREATOR = new Parcelable.Creator<PosProductModel$$Parcelable>() {

        public PosProductModel$$Parcelable createFromParcel(Parcel parcel$$2) {
            return new PosProductModel$$Parcelable(read(parcel$$2, new IdentityCollection()));
        }

        public PosProductModel$$Parcelable[] newArray(int size) {
            return new PosProductModel$$Parcelable[size];
        }

    };

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Rebuilds a product. It returns the already-built instance for a known key, and fails if that
     * key is still only reserved, which signals a reference cycle.
     */
    public static PosProductModel read(Parcel parcel$$3, IdentityCollection identities$$2) {
        int key$$4 = parcel$$3.readInt();
        if (identities$$2.containsKey(key$$4)) {
            if (identities$$2.isReserved(key$$4)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return ((PosProductModel) identities$$2.get(key$$4));
        }
        int reserve = identities$$2.reserve();
        PosProductModel model$$3 = new PosProductModel();
        identities$$2.put(reserve, model$$3);
        // The marker is read first, and a value follows only when the marker is non-negative. A -1
        // therefore yields null, and the next read moves straight on to name.
        model$$3.amount = ((parcel$$3.readInt() < 0) ? null : parcel$$3.readFloat());
        model$$3.name = parcel$$3.readString();
        // Both reads sit inside the conditional: the second int is read only when the marker is
        // non-negative, and any value other than 1 becomes false.
        model$$3.active = ((parcel$$3.readInt() < 0) ? null : (parcel$$3.readInt() == 1));
        model$$3.stockcontrolenabled = ((parcel$$3.readInt() < 0) ? null : (parcel$$3.readInt() == 1));
        model$$3.tax = PosTaxModel$$Parcelable.read(parcel$$3, identities$$2);
        model$$3.barcode = parcel$$3.readString();
        model$$3.key = parcel$$3.readString();
        identities$$2.put(key$$4, model$$3);
        return model$$3;
    }

}

/*
 * Parcels a PosProductsModel whose only data is its product list, writing each product through
 * PosProductModel's wrapper with one shared IdentityCollection. A product that appears twice is
 * written in full once and as a bare key afterwards, and it reads back as the same object. The
 * list is prefixed by its size, or by -1 when it is null, so null and empty lists stay distinct.
 */
package com.obtarix.android.manager.models.pos.settings;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class PosProductsModel$$Parcelable implements Parcelable, ParcelWrapper<PosProductsModel> {

    private PosProductsModel model$$0;

    public PosProductsModel$$Parcelable(PosProductsModel model$$2) {
        model$$0 = model$$2;
    }

    @Override
    public void writeToParcel(Parcel parcel$$0, int flags$$0) {
        write(model$$0, parcel$$0, flags$$0, new IdentityCollection());
    }

    /**
     * For two products the layout is: identity key, 2, then each product's own key and fields in
     * turn.
     */
    public static void write(PosProductsModel model$$1, Parcel parcel$$1, int flags$$5, IdentityCollection identities$$1) {
        int key$$3 = identities$$1.getKey(model$$1);
        if (key$$3 != -1) {
            parcel$$1.writeInt(key$$3);
        } else {
            parcel$$1.writeInt(identities$$1.put(model$$1));
            if (model$$1.posProductModels == null) {
                parcel$$1.writeInt(-1);
            } else {
                parcel$$1.writeInt(model$$1.posProductModels.size());
                for (PosProductModel product : model$$1.posProductModels) {
                    PosProductModel$$Parcelable.write(product, parcel$$1, flags$$5, identities$$1);
                }
            }
        }
    }

    public PosProductsModel getParcel() {
        return model$$0;
    }

    public static final Parcelable.Creator<PosProductsModel$$Parcelable> CREATOR = new Parcelable.Creator<PosProductsModel$$Parcelable>() {

        public PosProductsModel$$Parcelable createFromParcel(Parcel parcel$$2) {
            return new PosProductsModel$$Parcelable(read(parcel$$2, new IdentityCollection()));
        }

        public PosProductsModel$$Parcelable[] newArray(int size) {
            return new PosProductsModel$$Parcelable[size];
        }

    };

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The slot is reserved before any product is read. A nested read that meets this key before it
     * is finished then throws instead of returning a half-built object.
     */
    public static PosProductsModel read(Parcel parcel$$3, IdentityCollection identities$$2) {
        int key$$4 = parcel$$3.readInt();
        if (identities$$2.containsKey(key$$4)) {
            if (identities$$2.isReserved(key$$4)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return ((PosProductsModel) identities$$2.get(key$$4));
        }
        int reserve = identities$$2.reserve();
        PosProductsModel model$$3 = new PosProductsModel();
        identities$$2.put(reserve, model$$3);
        int size = parcel$$3.readInt();
        ArrayList<PosProductModel> list;
        // A negative size restores null, zero gives an empty list, and a positive size reads
        // exactly that many products.
        if (size < 0) {
            list = null;
        } else {
            list = new ArrayList<>(size);
            for (int i = 0; i < size; i++) {
                list.add(PosProductModel$$Parcelable.read(parcel$$3, identities$$2));
            }
        }
        model$$3.posProductModels = list;
        // Only at this point is the parcel's key mapped to the finished instance, so later
        // references to it resolve to this object.
        identities$$2.put(key$$4, model$$3);
        return model$$3;
    }

}

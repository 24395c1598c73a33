/*
 * Parcels a PosSettingsDiscountsModel by writing its discount list element by element through
 * PosDiscountModel's wrapper, reusing one IdentityCollection per top-level write or read. The
 * injected service helper is not written. Read builds the model with its no-argument constructor,
 * which calls JavaUtils.inject. Read consumes values in exactly the order write produced them:
 * identity key, list size or -1, then each discount.
 */
package com.obtarix.android.manager.models.pos.settings;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class PosSettingsDiscountsModel$$Parcelable implements Parcelable, ParcelWrapper<PosSettingsDiscountsModel> {

    private PosSettingsDiscountsModel model$$0;

    public PosSettingsDiscountsModel$$Parcelable(PosSettingsDiscountsModel model$$2) {
        model$$0 = model$$2;
    }

    @Override
    public void writeToParcel(Parcel parcel$$0, int flags$$0) {
        write(model$$0, parcel$$0, flags$$0, new IdentityCollection());
    }

    /**
     * A discount that repeats in the list, or appears elsewhere in the same graph, is written once
     * in full and after that only as its key.
     */
    public static void write(PosSettingsDiscountsModel model$$1, Parcel parcel$$1, int flags$$5, IdentityCollection identities$$1) {
        int key$$3 = identities$$1.getKey(model$$1);
        if (key$$3 != -1) {
            parcel$$1.writeInt(key$$3);
        } else {
            parcel$$1.writeInt(identities$$1.put(model$$1));
            // A null list is written as -1 alone, whereas an empty list writes 0, so the two
            // survive the round trip as different values.
            if (model$$1.discounts == null) {
                parcel$$1.writeInt(-1);
            } else {
                parcel$$1.writeInt(model$$1.discounts.size());
                for (PosDiscountModel posDiscountModel$$0 : model$$1.discounts) {
                    PosDiscountModel$$Parcelable.write(posDiscountModel$$0, parcel$$1, flags$$5, identities$$1);
                }
            }
        }
    }

    public PosSettingsDiscountsModel getParcel() {
        return model$$0;
    }

    public static final Parcelable.Creator<PosSettingsDiscountsModel$$Parcelable> CREATOR = new Parcelable.Creator<PosSettingsDiscountsModel$$Parcelable>() {

        public PosSettingsDiscountsModel$$Parcelable createFromParcel(Parcel parcel$$2) {
            return new PosSettingsDiscountsModel$$Parcelable(read(parcel$$2, new IdentityCollection()));
        }

        public PosSettingsDiscountsModel$$Parcelable[] newArray(int size) {
            return new PosSettingsDiscountsModel$$Parcelable[size];
        }

    };

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Returns the existing object for a key already seen, and throws if the key is reserved,
     * meaning its object is still being built higher up the call chain.
     */
    public static PosSettingsDiscountsModel read(Parcel parcel$$3, IdentityCollection identities$$2) {
        int key$$4 = parcel$$3.readInt();
        if (identities$$2.containsKey(key$$4)) {
            if (identities$$2.isReserved(key$$4)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return ((PosSettingsDiscountsModel) identities$$2.get(key$$4));
        }
        int reserve = identities$$2.reserve();
        PosSettingsDiscountsModel model$$3 = new PosSettingsDiscountsModel();
        identities$$2.put(reserve, model$$3);
        int size = parcel$$3.readInt();
        ArrayList<PosDiscountModel> list;
        if (size < 0) {
            list = null;
        } else {
            list = new ArrayList<>(size);
            for (int i = 0; i < size; i++) {
                list.add(PosDiscountModel$$Parcelable.read(parcel$$3, identities$$2));
            }
        }
        // The list is assigned straight to the field, bypassing setDiscounts and its cloneList
        // call.
        model$$3.discounts = list;
        identities$$2.put(key$$4, model$$3);
        return model$$3;
    }

}

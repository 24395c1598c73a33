package com.obtarix.android.manager.models.pos.settings;

import org.parceler.Parcel;

/**
 * One discount of the POS settings. All its fields come from PosItemBaseModel, and
 * PosDiscountModel$$Parcelable writes all of them.
 */
@Parcel
public class PosDiscountModel extends PosItemBaseModel {

    public PosDiscountModel() {
    }

    public PosDiscountModel(PosDiscountModel other) {
        super(other);
    }

    @Override
    public String toString() {
        return getClass().getSimpleName() + " {" + super.toString() + "}";
    }
}

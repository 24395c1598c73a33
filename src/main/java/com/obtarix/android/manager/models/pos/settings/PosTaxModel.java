/*
 * Tax definition that adds a price mode to the shared item fields and ties its active flag to
 * whether a mode is set. includesTax and excludesTax compare the mode, ignoring case, against the
 * two constants.
 */
package com.obtarix.android.manager.models.pos.settings;

import org.parceler.Parcel;

@Parcel
public class PosTaxModel extends PosItemBaseModel {

    public final static String PRICEMODE_TYPE_INCLUDES_TAX = "PRICE_INCLUDES_TAX";
    public final static String PRICEMODE_TYPE_EXCLUDES_TAX = "PRICE_EXCLUDES_TAX";

    protected String pricemode;

    public PosTaxModel() {
        // Passing null takes the copy constructor's null branch, so a new tax gets an amount of 10
        // and no price mode.
        this(null);
    }

    public PosTaxModel(PosTaxModel posTaxModel) {
        super(posTaxModel);
        if (posTaxModel == null) {
            setAmount(10f);
            return;
        }
        this.pricemode = posTaxModel.pricemode;
    }

    public String getPricemode() {
        return pricemode;
    }

    public void setPricemode(String pricemode) {
        this.pricemode = pricemode;
        // Setting a mode marks the tax active, and clearing it with null marks it inactive, so
        // setPricemode(null) makes both includesTax and excludesTax false.
        this.setActive(this.pricemode != null);
    }

    public boolean includesTax() {
        // True only when active is true and the mode equals PRICE_INCLUDES_TAX ignoring case, so
        // "price_includes_tax" also matches.
        return this.active && this.pricemode != null && this.pricemode.equalsIgnoreCase(PosTaxModel.PRICEMODE_TYPE_INCLUDES_TAX);
    }

    public boolean excludesTax() {
        return this.active && this.pricemode != null && this.pricemode.equalsIgnoreCase(PosTaxModel.PRICEMODE_TYPE_EXCLUDES_TAX);
    }

    @Override
    public String toString() {
        String out = getClass().getSimpleName() + " {";
        out += super.toString();
        out += ", pricemode = ";
        out += pricemode + "}";
        return out;
    }

}

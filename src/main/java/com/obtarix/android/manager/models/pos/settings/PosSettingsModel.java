package com.obtarix.android.manager.models.pos.settings;

import com.obtarix.android.base.network.AbstractBaseResponse;
import com.obtarix.android.base.utils.JavaUtils;

import java.util.List;

import javax.inject.Inject;

import org.parceler.Parcel;
import org.parceler.Transient;

/**
 * serviceUtils is transient and skipped by Parceler, so every instance must get it through
 * injection.
 */
@Parcel
public class PosSettingsModel extends AbstractBaseResponse {

    protected PosSettingsTipsModel tipssettings;
    protected PosSettingsTaxesModel taxsettings;
    protected List<PosDiscountModel> discounts;

    /**
     * Service utils injected automatically.
     */
    @Inject @Transient protected transient ServiceUtils serviceUtils;

    /**
     * Default constructor
     */
    public PosSettingsModel() {
        super();
        // Parceler rebuilds instances through this constructor, so this injection is what gives
        // unparceled copies a serviceUtils.
        JavaUtils.inject(this);
    }

    /**
     * Constructor, sets a custom Throwable as the error response.
     *
     * @param error as the parsable error as a throwable
     */
    public PosSettingsModel(Throwable error) {
        super(error);
    }

    /**
     * Static method to create the object with a custom Throwable as the error response.
     *
     * @param error as the parsable error as a throwable
     * @return PosSettingsModel
     */
    public static PosSettingsModel createWithError(Throwable error) {
        return new PosSettingsModel(error);
    }

    /**
     * Copy constructor
     *
     * @param posSettingsModel is the PosSettingsModel object that you want to copy.
     */
    public PosSettingsModel(PosSettingsModel posSettingsModel) {
        // A null source returns before injection, leaving every field null, serviceUtils included.
        if (posSettingsModel == null) {
            return;
        }
        // Must run before cloneList below, which needs serviceUtils.
        JavaUtils.inject(this);
        if (posSettingsModel.tipssettings != null) {
            this.tipssettings = new PosSettingsTipsModel(posSettingsModel.tipssettings);
        }
        if (posSettingsModel.taxsettings != null) {
            this.taxsettings = new PosSettingsTaxesModel(posSettingsModel.taxsettings);
        }
        // A null tips or taxes source stays null here rather than getting a default.
        this.discounts = serviceUtils.cloneList(posSettingsModel.discounts);
    }

    public PosSettingsTipsModel getTipssettings() {
        return tipssettings;
    }

    public void setTipssettings(PosSettingsTipsModel tipssettings) {
        this.tipssettings = tipssettings;
    }

    public PosSettingsTaxesModel getTaxsettings() {
        return taxsettings;
    }

    public void setTaxsettings(PosSettingsTaxesModel taxsettings) {
        this.taxsettings = taxsettings;
    }

    public List<PosDiscountModel> getDiscounts() {
        return discounts;
    }

    public void setDiscounts(List<PosDiscountModel> discounts) {
        // Requires serviceUtils to be injected. The list passes through cloneList, while
        // getDiscounts returns the stored field as is.
        this.discounts = serviceUtils.cloneList(discounts);
    }

    @Override
    public String toString() {
        String out = getClass().getSimpleName() + " { ";
        out += "discounts =" + this.discounts;
        out += "', taxsettings =" + this.taxsettings;
        out += "', tipssettings =" + this.tipssettings;
        out += "}";

        return out;
    }
}

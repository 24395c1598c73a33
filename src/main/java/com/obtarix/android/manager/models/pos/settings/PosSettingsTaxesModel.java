package com.obtarix.android.manager.models.pos.settings;

import com.obtarix.android.base.network.AbstractBaseResponse;
import com.obtarix.android.base.utils.JavaUtils;

import org.parceler.Parcel;

/**
 * {
 * "globalservicetax": {...},
 * "globalproducttax": {...}
 * }
 */

@Parcel
public class PosSettingsTaxesModel extends AbstractBaseResponse {

    /**
     * PosSettingsTaxesModel$$Parcelable writes these two in the order globalproducttax, then
     * globalservicetax, which is the reverse of this declaration order.
     */
    protected PosTaxModel globalservicetax;
    protected PosTaxModel globalproducttax;

    /**
     * Default constructor
     */
    public PosSettingsTaxesModel() {
        // Injects and leaves both taxes null. Parceler builds each instance through this
        // constructor before filling the fields.
        this((PosSettingsTaxesModel) null);
    }

    /**
     * Constructor, sets a custom Throwable as the error response.
     *
     * @param error as the parsable error as a throwable
     */
    public PosSettingsTaxesModel(Throwable error) {
        super(error);
    }

    /**
     * Static method to create the object with a custom Throwable as the error response.
     *
     * @param error as the parsable error as a throwable
     * @return PosSettingsTaxesModel
     */
    public static PosSettingsTaxesModel createWithError(Throwable error) {
        return new PosSettingsTaxesModel(error);
    }

    /**
     * Copy constructor
     *
     * @param posSettingsTaxesModel is the PosSettingsTaxesModel object that you want to copy.
     */
    public PosSettingsTaxesModel(PosSettingsTaxesModel posSettingsTaxesModel) {
        // Runs before the null check, so a copy of null is injected too.
        JavaUtils.inject(this);

        if (posSettingsTaxesModel == null) {
            return;
        }
        // Each tax is copied through PosTaxModel's copy constructor. A null source tax becomes a
        // new PosTaxModel with amount 10f, not null.
        this.globalservicetax = new PosTaxModel(posSettingsTaxesModel.globalservicetax);
        this.globalproducttax = new PosTaxModel(posSettingsTaxesModel.globalproducttax);
    }

    public PosTaxModel getGlobalservicetax() {
        return globalservicetax;
    }

    public void setGlobalservicetax(PosTaxModel globalservicetax) {
        this.globalservicetax = globalservicetax;
    }

    public PosTaxModel getGlobalproducttax() {
        return globalproducttax;
    }

    public void setGlobalproducttax(PosTaxModel globalproducttax) {
        this.globalproducttax = globalproducttax;
    }

    @Override
    public String toString() {
        String out = getClass().getSimpleName() + " { ";
        out += "globalservicetax=" + globalservicetax;
        out += "', globalproducttax=" + globalproducttax + "'";
        out += "}";
        return out;
    }

    public PosTaxModel getFirstActiveTaxDefinition() {
        return null;
    }
}

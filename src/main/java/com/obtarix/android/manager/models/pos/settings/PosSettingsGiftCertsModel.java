package com.obtarix.android.manager.models.pos.settings;

import com.obtarix.android.base.network.AbstractBaseResponse;

import org.parceler.Parcel;

/**
 * Parceled by PosSettingsGiftCertsModel$$Parcelable, which reads and writes giftcertenabled
 * directly, so the field must stay non-private and keep this name.
 */
@Parcel
public class PosSettingsGiftCertsModel extends AbstractBaseResponse {

    protected boolean giftcertenabled;

    /**
     * Default constructor
     */
    public PosSettingsGiftCertsModel() {
    }

    /**
     * Constructor
     *
     * @param giftCertEnabled is the flag boolean.
     */
    public PosSettingsGiftCertsModel(boolean giftCertEnabled) {
        setGiftcertenabled(giftCertEnabled);
    }


    /**
     * Constructor, sets a custom Throwable as the error response.
     *
     * @param error as the parsable error as a throwable
     */
    public PosSettingsGiftCertsModel(Throwable error) {
        super(error);
    }

    /**
     * Static method to create the object with a custom Throwable as the error response.
     *
     * @param error as the parsable error as a throwable
     * @return PosSettingsGiftCertsModel
     */
    public static PosSettingsGiftCertsModel createWithError(Throwable error) {
        return new PosSettingsGiftCertsModel(error);
    }

    /**
     * Copy constructor
     *
     * @param posSettingsGiftCertsModel is the PosSettingsGiftCertsModel object that you want to copy.
     */
    public PosSettingsGiftCertsModel(PosSettingsGiftCertsModel posSettingsGiftCertsModel) {
        // A null source leaves giftcertenabled at its default of false.
        if (posSettingsGiftCertsModel == null) {
            return;
        }
        //No objects, just boolean
        giftcertenabled = posSettingsGiftCertsModel.giftcertenabled;
    }

    public boolean isGiftcertenabled() {
        return giftcertenabled;
    }

    public void setGiftcertenabled(boolean giftcertenabled) {
        this.giftcertenabled = giftcertenabled;
    }

    @Override
    public String toString() {
        // Gives, for example, "PosSettingsGiftCertsModel{ giftcertenabled=true}".
        String out = getClass().getSimpleName() + "{ ";
        out += "giftcertenabled=" + giftcertenabled;
        out += "}";
        return out;
    }
}

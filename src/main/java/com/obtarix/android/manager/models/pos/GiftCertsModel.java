/*
 * Response model holding a list of gift certificates, built from a list or, through the Throwable
 * constructor, as a null-flagged response that carries an error.
 */
package com.obtarix.android.manager.models.pos;

import com.obtarix.android.base.network.AbstractBaseResponse;
import com.obtarix.android.base.utils.JavaUtils;

import java.util.List;

import org.parceler.Parcel;

@Parcel
public class GiftCertsModel extends AbstractBaseResponse {
    /**
     * The parcel wrapper writes only this field, so state held in the base class does not travel
     * with it.
     */
    protected List<GiftCertModel> giftCertModels;

    public GiftCertsModel() {
    }

    public GiftCertsModel(boolean isNull) {
        setNull(isNull);
    }

    public GiftCertsModel(List<GiftCertModel> giftCertModels) {
        this.giftCertModels = giftCertModels;
    }

    public GiftCertsModel(Throwable throwable) {
        this(true);
        this.error = throwable;
    }

    public boolean isEmpty() {
        return JavaUtils.isEmpty(giftCertModels);
    }

    public static GiftCertsModel createWithError(Throwable throwable) {
        return new GiftCertsModel(throwable);
    }

    /**
     * Returns the stored list itself, so changes made by callers show up in this model.
     */
    public List<GiftCertModel> getGiftCerts() {
        return giftCertModels;
    }

    public void setGiftCerts(List<GiftCertModel> giftCertModels) {
        this.giftCertModels = giftCertModels;
    }
}

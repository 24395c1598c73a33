/*
 * Holds a list of discount models as a response, built as a null marker, as a failure carrying its
 * Throwable, or from a loaded list.
 */
package com.obtarix.android.manager.models.pos.settings;

import com.obtarix.android.base.network.AbstractBaseResponse;

import java.util.List;

public class PosDiscountsModel extends AbstractBaseResponse {


    private List<PosDiscountModel> posDiscountModels;

    public PosDiscountsModel(boolean isNull) {
        this.setNull(isNull);
    }

    /**
     * Chains to the null-marker constructor first, so an error result also carries the null flag
     * before the error field is stored.
     */
    public PosDiscountsModel(Throwable error) {
        this(true);
        this.error = error;
    }

    public PosDiscountsModel(List<PosDiscountModel> posDiscountModels) {
        this.posDiscountModels = posDiscountModels;
    }

    public static PosDiscountsModel createWithError(Throwable error) {
        return new PosDiscountsModel(error);
    }

    public List<PosDiscountModel> getPosDiscountModels() {
        return posDiscountModels;
    }

    public void setPosDiscountModels(List<PosDiscountModel> posDiscountModels) {
        this.posDiscountModels = posDiscountModels;
    }
}

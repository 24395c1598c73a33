/*
 * Response wrapper around a plain list of PosTaxModel entries, built from a list, from a null flag
 * or from an error.
 */
package com.obtarix.android.manager.models.pos.settings;

import com.obtarix.android.base.network.AbstractBaseResponse;

import java.util.List;

public class PosTaxesModel extends AbstractBaseResponse {

    private List<PosTaxModel> posTaxModels;

    public PosTaxesModel(boolean isNull) {
        setNull(isNull);
    }

    public PosTaxesModel(Throwable t) {
        // The error form first marks the response null through setNull, then stores the throwable
        // in the inherited error field.
        this(true);
        this.error = t;
    }

    public PosTaxesModel(List<PosTaxModel> posTaxModels) {
        // The list is stored as given, not copied, so later changes by the caller show through
        // getPosTaxModels.
        this.posTaxModels = posTaxModels;
    }

    public static PosTaxesModel createWithError(Throwable throwable) {
        return new PosTaxesModel(throwable);
    }

    public List<PosTaxModel> getPosTaxModels() {
        return posTaxModels;
    }

    public void setPosTaxModels(List<PosTaxModel> posTaxModels) {
        this.posTaxModels = posTaxModels;
    }
}

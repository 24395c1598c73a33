/*
 * Response wrapper around a list of products, parceled through its Parceler wrapper, with
 * constructors for empty, null-marker, error and loaded states.
 */
package com.obtarix.android.manager.models.pos.settings;

import com.obtarix.android.base.network.AbstractBaseResponse;
import com.obtarix.android.base.utils.JavaUtils;

import java.util.List;

import org.parceler.Parcel;

@Parcel
public class PosProductsModel extends AbstractBaseResponse {
    protected List<PosProductModel> posProductModels;

    public PosProductsModel() {
    }

    public PosProductsModel(boolean isNull) {
        this.setNull(isNull);
    }

    /**
     * Goes through the null-marker constructor, so an error result is also flagged null.
     */
    public PosProductsModel(Throwable error) {
        this(true);

        this.error = error;
    }

    /**
     * Answers from the product list alone, independent of the null flag and any error.
     */
    public boolean isEmpty() {
        return JavaUtils.isEmpty(posProductModels);
    }

    public PosProductsModel(List<PosProductModel> posProductModels) {
        this.posProductModels = posProductModels;
    }

    public static PosProductsModel createWithError(Throwable error) {
        return new PosProductsModel(error);
    }

    public List<PosProductModel> getProducts() {
        return posProductModels;
    }

    public void setProducts(List<PosProductModel> products) {
        this.posProductModels = products;
    }


}

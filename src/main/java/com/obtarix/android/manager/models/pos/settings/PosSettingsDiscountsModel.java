/*
 * Holds the discount settings list, with a service helper supplied by dependency injection that
 * clones lists on copy and on set.
 */
package com.obtarix.android.manager.models.pos.settings;

import com.obtarix.android.base.network.AbstractBaseResponse;
import com.obtarix.android.base.utils.JavaUtils;

import java.util.List;

import javax.inject.Inject;

import org.parceler.Parcel;
import org.parceler.Transient;

@Parcel
public class PosSettingsDiscountsModel extends AbstractBaseResponse {
    @Inject
    @Transient
    protected transient ServiceUtils serviceUtils;


    List<PosDiscountModel> discounts;

    /**
     * Delegates to the copy constructor with null, which injects and then returns early, so
     * discounts starts as null.
     */
    public PosSettingsDiscountsModel() {
        this(null);

        JavaUtils.inject(this);
    }

    /**
     * Injection has to come before the clone, because cloneList runs on the injected serviceUtils.
     */
    public PosSettingsDiscountsModel(PosSettingsDiscountsModel other) {
        JavaUtils.inject(this);

        if (other == null) return;

        this.discounts = serviceUtils.cloneList(other.discounts);
    }


    public List<PosDiscountModel> getDiscounts() {
        return discounts;
    }

    /**
     * Stores the clone that serviceUtils returns rather than the caller's list.
     */
    public void setDiscounts(List<PosDiscountModel> posSettingsDiscountModels) {
        this.discounts = serviceUtils.cloneList(posSettingsDiscountModels);
    }

    /**
     * Adds to the held list, so discounts must already be set. A new instance holds null until
     * setDiscounts or a copy assigns it.
     */
    public void addItem(PosDiscountModel posSettingsDiscountModel) {
        discounts.add(posSettingsDiscountModel);
    }


    @Override
    public String toString() {
        StringBuilder result = new StringBuilder();
        result.append(this.getClass().getSimpleName()).append(" {");
        result.append(super.toString());
        result.append(", discounts = ").append(discounts);
        result.append("}");
        return result.toString();
    }
}

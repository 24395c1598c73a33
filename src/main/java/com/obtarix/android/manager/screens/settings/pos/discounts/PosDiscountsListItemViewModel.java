/*
 * Wraps one PosDiscountModel as an observable row for data binding. It exposes the model's name,
 * its discount amount as both a float and a two-decimal string, and a checked flag used for
 * multi-select deletion. Setting the checked flag calls back the ItemViewSelected listener, which
 * the list view model uses to refresh its selection state. The copy constructor builds a separate
 * row from another one, so an edit session can be rolled back.
 */
package com.obtarix.android.manager.screens.settings.pos.discounts;

import android.util.Log;

import androidx.databinding.BaseObservable;
import androidx.databinding.Bindable;

import com.obtarix.android.base.utils.BaseUtils;
import com.obtarix.android.base.utils.CrashData;
import com.obtarix.android.base.utils.JavaUtils;
import com.obtarix.android.manager.BR;
import com.obtarix.android.manager.models.pos.settings.PosDiscountModel;

import java.util.Locale;

import javax.inject.Inject;

public class PosDiscountsListItemViewModel extends BaseObservable {

    private static final String TAG = PosDiscountsListItemViewModel.class.getSimpleName();
    private PosDiscountModel discountModel;
    private boolean checked;
    private ItemViewSelected itemViewSelected;

    @Inject protected BaseUtils baseUtils;
    @Inject protected CrashData crashData;

    /**
     * Callback fired from setChecked every time the checked flag is set.
     */
    interface ItemViewSelected {
        void checkedStatusChanged();
    }

    public PosDiscountsListItemViewModel(PosDiscountModel discountModel, ItemViewSelected itemViewSelected) {
        init(itemViewSelected);
        this.discountModel = discountModel;
    }

    /**
     * With a null source, only the callback is set and discountModel stays null.
     */
    PosDiscountsListItemViewModel(PosDiscountsListItemViewModel posDiscountItemViewModel, ItemViewSelected itemViewSelected) {
        init(itemViewSelected);
        if (posDiscountItemViewModel == null) {
            return;
        }

        // A new PosDiscountModel instance, so edits to this row's model object never touch the
        // source row's model object.
        discountModel = new PosDiscountModel(posDiscountItemViewModel.discountModel);
        checked = posDiscountItemViewModel.checked;
    }

    private void init(PosDiscountsListItemViewModel.ItemViewSelected itemViewSelected) {
        this.itemViewSelected = itemViewSelected;
        JavaUtils.inject(this);
    }

    public void setItemViewSelected(PosDiscountsListItemViewModel.ItemViewSelected itemViewSelected) {
        this.itemViewSelected = itemViewSelected;
    }

    PosDiscountModel getDiscountModel() {
        return discountModel;
    }

    @Bindable
    public String getName() {
        return discountModel.getName();
    }

    public void setName(String name) {
        discountModel.setName(name);
        notifyPropertyChanged(BR.name);
    }

    @Bindable
    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;

        if (itemViewSelected != null) {
            itemViewSelected.checkedStatusChanged();
        }
    }

    @Bindable
    public float getDiscountRate() {
        Float fDiscountRate = discountModel.getAmount();
        // An unset amount reads as 0, so bindings and validation always get a number.
        return fDiscountRate == null ? 0.0f : fDiscountRate;
    }

    @Bindable
    public String getDiscountRateAsString() {
        // Locale.US keeps a dot as the decimal separator whatever the device locale. For example,
        // 5 gives "5.00" and an unset amount gives "0.00".
        return String.format(Locale.US, "%.2f", getDiscountRate());
    }

    public void setDiscountRateAsString(String strDiscountRate) {
        // Empty text leaves the amount unchanged. Text that does not parse, such as "abc", is
        // reported through crashData and also leaves the amount unchanged.
        if (JavaUtils.isNotEmpty(strDiscountRate)) {
            try {
                discountModel.setAmount(Float.parseFloat(strDiscountRate));
            } catch (Exception e) {
                crashData.e(TAG, e);
            }
        }
    }

    void setDiscountRate(float rateAmount) {
        Log.i(TAG, "setDiscountRate: " + rateAmount);
        discountModel.setAmount(rateAmount);
        // Both bindable forms derive from the same amount, so both are notified.
        notifyPropertyChanged(BR.discountRate);
        notifyPropertyChanged(BR.discountRateAsString);
    }

    void roundOffPercentage() {
        float percentage = getDiscountRate();
        int decimalPoints = 2;
        // Negative rates are left exactly as they are.
        if (percentage < 0) {
            return;
        }
        // Rounds half up to two decimals in double arithmetic. For example, 7.456 becomes 745.6,
        // rounds to 746 and gives 7.46.
        percentage = (float) (Math.round(percentage * Math.pow(10, decimalPoints)) / Math.pow(10, decimalPoints));
        setDiscountRate(percentage);
    }
}

/*
 * Observable state for the discount list screen: the row view models, the edit-mode flag, and
 * derived flags for the empty views and for whether any row is checked. It turns incoming
 * PosDiscountModel lists into rows, keeping only active ones, and turns rows back into models for
 * saving or returning. As each row's ItemViewSelected callback, it refreshes itemsChecked when a
 * row's checked flag changes. The copy constructor clones every row so that a backup can be
 * restored later.
 */
package com.obtarix.android.manager.screens.settings.pos.discounts;

import androidx.databinding.BaseObservable;
import androidx.databinding.Bindable;

import com.obtarix.android.base.utils.BaseUtils;
import com.obtarix.android.base.utils.JavaUtils;
import com.obtarix.android.manager.BR;
import com.obtarix.android.manager.models.pos.settings.PosDiscountModel;

import java.util.ArrayList;
import java.util.List;
import java.util.ListIterator;

import javax.inject.Inject;

public class PosDiscountsListViewModel extends BaseObservable implements PosDiscountsListItemViewModel.ItemViewSelected {
    private static final String TAG = PosDiscountsListViewModel.class.getSimpleName();

    @Inject protected BaseUtils baseUtils;

    private List<PosDiscountsListItemViewModel> discountsList;
    private boolean editable;

    /**
     * Builds a separate copy of another list view model's rows, with each copy calling back into
     * this instance. The editable flag is not copied and starts false, and a null source gives an
     * empty list.
     */
    public PosDiscountsListViewModel(PosDiscountsListViewModel posDiscountsListViewModel) {
        discountsList = new ArrayList<>();
        JavaUtils.inject(this);
        if (posDiscountsListViewModel == null) {
            return;
        }
        discountsList = cloneList(posDiscountsListViewModel.discountsList);
    }

    public PosDiscountsListViewModel() {
        this(null);
    }

    public void clear() {
        discountsList.clear();
        notifyChange();
    }

    @Bindable
    public List<PosDiscountsListItemViewModel> getDiscountsList() {
        return discountsList;
    }

    public void setDiscountsList(List<PosDiscountModel> discountModelList) {
        // Clears in place, so the list object returned by getDiscountsList stays the same object.
        discountsList.clear();
        if (JavaUtils.isNotEmpty(discountModelList)) {
            for (PosDiscountModel discountModel : discountModelList) {
                // Inactive models are dropped. For example, three models with one inactive give
                // two rows.
                if (discountModel.isActive()) {
                    // Each addItem notifies all properties, and the notifyChange after the loop
                    // covers the case where nothing was added.
                    addItem(new PosDiscountsListItemViewModel(discountModel, this));
                }
            }
        }
        notifyChange();
    }

    public List<PosDiscountModel> getDiscountModelsList() {
        List<PosDiscountModel> posDiscountModels = new ArrayList<>();
        if (JavaUtils.isEmpty(discountsList)) {
            return posDiscountModels;
        }

        for (PosDiscountsListItemViewModel posDiscountsListItemViewModel : discountsList) {
            // Returns the rows' own model objects, not copies, so later changes made through a row
            // also appear in the returned list.
            PosDiscountModel posDiscountModel = posDiscountsListItemViewModel.getDiscountModel();
            if (posDiscountModel.getKey() == null && posDiscountModel.getDescription() == null) {
                posDiscountModel.setDescription("");
            }
            posDiscountModels.add(posDiscountModel);
        }

        return posDiscountModels;
    }

    @Bindable
    public boolean isDiscountsListEmpty() {
        // For an empty list, this flag and getShowEmptyView split by mode. Outside edit mode only
        // this one is true, and in edit mode only getShowEmptyView is true.
        return !isEditable() && JavaUtils.isEmpty(discountsList);
    }

    @Bindable
    public boolean getShowEmptyView() {
        return isEditable() && JavaUtils.isEmpty(discountsList);
    }

    @Bindable
    public boolean isItemsChecked() {
        // isDiscountsListEmpty is always false while editable, so this reduces to edit mode with
        // at least one checked row. Outside edit mode the result is always false.
        if (isEditable() && !isDiscountsListEmpty()) {
            for (PosDiscountsListItemViewModel posDiscountsListItemViewModel : discountsList) {
                if (posDiscountsListItemViewModel.isChecked()) {
                    return true;
                }
            }
        }
        return false;
    }

    @Override
    public void checkedStatusChanged() {
        notifyPropertyChanged(BR.itemsChecked);
    }

    @Bindable
    public boolean isEditable() {
        return editable;
    }

    public void setEditable(boolean editable) {
        this.editable = editable;
        // Notifies every property, since the empty-view flags and itemsChecked all depend on
        // editable.
        notifyChange();
    }

    public PosDiscountsListItemViewModel getItem(int i) {
        return discountsList.get(i);
    }

    public void addItem(PosDiscountsListItemViewModel posDiscountsListItemViewModel) {
        discountsList.add(posDiscountsListItemViewModel);
        // notifyChange refreshes every binding, including discountsList and the empty-view flags.
        notifyChange();
    }

    public void deleteDiscountItems() {
        // Removing through the iterator avoids a ConcurrentModificationException while walking the
        // list.
        for (ListIterator<PosDiscountsListItemViewModel> iterator = discountsList.listIterator(); iterator.hasNext();) {
            PosDiscountsListItemViewModel posDiscountsListItemViewModel = iterator.next();
            if (posDiscountsListItemViewModel.isChecked()) {
                iterator.remove();
            }
        }
        notifyChange();
    }

    public void roundOffAllPercentages() {
        for (PosDiscountsListItemViewModel posDiscountsListItemViewModel : discountsList) {
            posDiscountsListItemViewModel.roundOffPercentage();
        }
    }

    private List<PosDiscountsListItemViewModel> cloneList(List<PosDiscountsListItemViewModel> list){
        List<PosDiscountsListItemViewModel> clonedList = new ArrayList<>();
        if (JavaUtils.isNotEmpty(list)) {
            for(PosDiscountsListItemViewModel posItem : list){
                // Each copy gets a new PosDiscountModel and the source row's checked flag, with
                // this instance as its callback.
                clonedList.add(new PosDiscountsListItemViewModel(posItem, this));
            }
        }

        return clonedList;
    }

    @Override
    public String toString() {
        return TAG + " { " + "discountsList =" + discountsList +
                "', editable =" + editable + "}";
    }
}

/*
 * Binds an operating-hours list view model to a layout made of a LinearLayout root holding a
 * RecyclerView. setViewModel registers the model as observable slot 0 and marks a dirty bit, and
 * the model's field-change callbacks mark further bits. executeBindings then takes and clears
 * those bits under the lock and passes the model's list to OperatingHoursListView.bindList for the
 * RecyclerView. mDirtyFlags is the shared state: every setter and callback writes it inside
 * synchronized(this), and only executeBindings resets it to zero.
 */
package com.obtarix.android.manager.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.obtarix.android.manager.screens.settings.operatinghours.OperatingHoursListItemViewModel;
import com.obtarix.android.manager.screens.settings.operatinghours.OperatingHoursListView;
import com.obtarix.android.manager.screens.settings.operatinghours.OperatingHoursListViewModel;

import java.util.List;

public class ViewSettingsOperatingHoursListBindingImpl extends ViewSettingsOperatingHoursListBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final LinearLayout rootLayout;

    public ViewSettingsOperatingHoursListBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings collects two views from the inflated tree, index 0 the root LinearLayout and
        // index 1 the RecyclerView; sIncludes and sViewsWithIds are both null, so no view is
        // looked up by id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private ViewSettingsOperatingHoursListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The count 1 reserves the single observable slot that setViewModel fills with
        // updateRegistration(0, ...).
        super(bindingComponent, root, 1
            , (RecyclerView) bindings[1]
            );
        this.businessHours.setTag(null);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Marks everything dirty, so the first executeBindings pass calls bindList even if no view
        // model has been set, and then the list passed is null.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment replaces the all-ones initial value with bit 0x4 only; that bit
                // alone still meets the 0x7 mask in executeBindings.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 198 is the only variable id accepted; any other id leaves the binding untouched and
        // returns false.
        if (198 == variableId) {
            setViewModel((OperatingHoursListViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable OperatingHoursListViewModel ViewModel) {
        // Registers the new model in slot 0 before the field is assigned, so its property changes
        // reach onFieldChange from now on, in place of whatever was observed in that slot before.
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(198);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((OperatingHoursListViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(OperatingHoursListViewModel ViewModel, int fieldId) {
        // Field id 0 sets bit 0x1, the same bit as replacing the model, and id 130 sets 0x2;
        // returning true asks for a rebind, while any other id returns false and sets no bit.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 130) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and zeroing the flags under the lock means a change that arrives while
            // binding runs sets fresh bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        List<OperatingHoursListItemViewModel> componentDataOperatingHoursList = null;
        // localize variables for thread safety
        // viewModel
        OperatingHoursListViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel.operatingHoursList
        List<OperatingHoursListItemViewModel> viewModelOperatingHoursList = null;

        // Any of bits 0x1, 0x2 or 0x4 causes a full reread: a field-130 callback leaves dirtyFlags
        // at 0x2, 0x2 & 0x7 is nonzero, so getOperatingHoursList is called again and the result
        // goes to bindList; with a null model the list passed stays null.
        if ((dirtyFlags & 0x7L) != 0) {
            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {
                viewModelOperatingHoursList = viewModel.getOperatingHoursList();
            }
            if (viewModelJavaLangObjectNull) {
                componentDataOperatingHoursList = viewModelOperatingHoursList;
            }
        }
        if ((dirtyFlags & 0x7L) != 0) {
            OperatingHoursListView.bindList(this.businessHours, componentDataOperatingHoursList);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): viewModel.operatingHoursList
        flag 2 (0x4L): null
    flag mapping end*/
}

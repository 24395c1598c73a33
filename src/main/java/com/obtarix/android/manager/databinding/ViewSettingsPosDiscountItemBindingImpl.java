/*
 * Keeps the discount item views in step with two observable view models, in both directions.
 * Setters and property-change callbacks OR bits into mDirtyFlags under the object lock and request
 * a rebind. executeBindings later swaps the flags to zero and, for each group of bits that is set,
 * reads the view models and writes the results to the views. The parent's isEditable decides
 * checkbox visibility, whether the fields are enabled, and the text colours; the item view model
 * supplies the checked state, the name and the rate text. Three inverse listeners, installed on
 * the first full bind, copy user edits back into the item view model.
 */
package com.obtarix.android.manager.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;

import com.obtarix.android.manager.R;

public class ViewSettingsPosDiscountItemBindingImpl extends ViewSettingsPosDiscountItemBinding  {

    /**
     * Both are null because mapBindings needs no included layouts and no extra id-based views for
     * this layout.
     */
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
    private final android.widget.LinearLayout mboundView0;
    // Inverse Binding Event Handlers
    private InverseBindingListener chkDiscountItemandroidCheckedAttrChanged = new InverseBindingListener() {
        // Runs when the user toggles the checkbox and pushes the new checked state into the
        // current item view model.
        @Override
        public void onChange() {
            // Inverse of viewModel.checked
            //         is viewModel.setChecked((boolean) callbackArg_0)
            boolean callbackArg_0 = chkDiscountItem.isChecked();
            // localize variables for thread safety
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel
            com.obtarix.android.manager.screens.settings.pos.discounts.PosDiscountsListItemViewModel viewModel = mViewModel;

            // mViewModel is copied to a local first, so a concurrent setViewModel cannot null it
            // between this check and the call. With no item bound, the edit is dropped.
            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {
                viewModel.setChecked(((boolean) callbackArg_0));
            }
        }
    };
    /**
     * Pushes the name field's current text into the item view model on every text change.
     */
    private InverseBindingListener edtDiscountNameandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.name
            //         is viewModel.setName((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(edtDiscountName);
            // localize variables for thread safety
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel
            com.obtarix.android.manager.screens.settings.pos.discounts.PosDiscountsListItemViewModel viewModel = mViewModel;

            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {
                viewModel.setName(((java.lang.String) callbackArg_0));
            }
        }
    };
    /**
     * Same as the name listener, but it passes the raw rate text; any parsing is left to
     * setDiscountRateAsString.
     */
    private InverseBindingListener edtDiscountRateandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.discountRateAsString
            //         is viewModel.setDiscountRateAsString((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(edtDiscountRate);
            // localize variables for thread safety
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel
            com.obtarix.android.manager.screens.settings.pos.discounts.PosDiscountsListItemViewModel viewModel = mViewModel;

            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {
                viewModel.setDiscountRateAsString(((java.lang.String) callbackArg_0));
            }
        }
    };
    // dirty flag
    private  long mDirtyFlags = -1L;

    /**
     * mapBindings collects the layout's 5 bound views into an array indexed by their binding
     * slots.
     */
    public ViewSettingsPosDiscountItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ViewSettingsPosDiscountItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The value 2 reserves observable slot 0 for the parent view model and slot 1 for the item
        // view model. The array order is 0 root, 1 checkbox, 2 name, 3 rate and 4 label.
        super(bindingComponent, root, 2
            , (android.widget.CheckBox) bindings[1]
            , (android.widget.TextView) bindings[4]
            , (android.widget.EditText) bindings[2]
            , (android.widget.EditText) bindings[3]
            );
        // The tags served only to locate these views during mapping, so they are cleared
        // afterwards.
        this.chkDiscountItem.setTag(null);
        this.discountRatePercentLabel.setTag(null);
        this.edtDiscountName.setTag(null);
        this.edtDiscountRate.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Forces the first full bind, which also installs the inverse listeners.
        invalidateAll();
    }

    /**
     * Bit 0x80 is in every mask that executeBindings tests, and it alone triggers installing the
     * listeners. The other bits are 0x1 for a new parent, 0x2 for a new item, 0x8 for a parent
     * field-71 change, and 0x10, 0x20 and 0x40 for item field 31, 123 and 63 changes.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning instead of OR-ing is enough because 0x80 already makes every block
                // run.
                mDirtyFlags = 0x80L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero bit means executeBindings has views to update.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Returns false for ids this layout does not declare. A value of the wrong type for a known id
     * fails at the cast.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 199 is the parent view model, 1 the adapter and 198 the item view model; these are
        // the same ids the setters pass to notifyPropertyChanged.
        if (199 == variableId) {
            setViewModelParent((com.obtarix.android.manager.screens.settings.pos.discounts.PosDiscountsListViewModel) variable);
        }
        else if (1 == variableId) {
            setAdapter((com.obtarix.android.manager.screens.settings.pos.discounts.PosDiscountsListAdapter) variable);
        }
        else if (198 == variableId) {
            setViewModel((com.obtarix.android.manager.screens.settings.pos.discounts.PosDiscountsListItemViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModelParent(@Nullable com.obtarix.android.manager.screens.settings.pos.discounts.PosDiscountsListViewModel ViewModelParent) {
        // Observation is moved to the new parent in slot 0 before the field is stored, so later
        // property changes reach onFieldChange.
        updateRegistration(0, ViewModelParent);
        this.mViewModelParent = ViewModelParent;
        synchronized(this) {
            // Bit 0x1 re-runs only the editable-driven block, because it appears only in mask
            // 0x89.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(199);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable com.obtarix.android.manager.screens.settings.pos.discounts.PosDiscountsListItemViewModel ViewModel) {
        // Slot 1 tracks the item, whose changes are routed to onChangeViewModel.
        updateRegistration(1, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x2 is in masks 0x92, 0xa2 and 0xc2, so a new item refreshes the checked state,
            // the name and the rate together.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(198);
        super.requestRebind();
    }
    @Override
    public void setAdapter(@Nullable com.obtarix.android.manager.screens.settings.pos.discounts.PosDiscountsListAdapter Adapter) {
        // The adapter is only stored; it sets no dirty bit, registers nothing and never triggers a
        // rebind.
        this.mAdapter = Adapter;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returning true tells the base class to schedule a rebind; an unknown slot or field
        // returns false and is ignored.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelParent((com.obtarix.android.manager.screens.settings.pos.discounts.PosDiscountsListViewModel) object, fieldId);
            case 1 :
                return onChangeViewModel((com.obtarix.android.manager.screens.settings.pos.discounts.PosDiscountsListItemViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelParent(com.obtarix.android.manager.screens.settings.pos.discounts.PosDiscountsListViewModel ViewModelParent, int fieldId) {
        // Field id 0 stands for a change of all properties, handled like a brand-new parent.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 71) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModel(com.obtarix.android.manager.screens.settings.pos.discounts.PosDiscountsListItemViewModel ViewModel, int fieldId) {
        // A change of all properties is treated like a new item, refreshing all three item-driven
        // views.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == 31) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == 123) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        else if (fieldId == 63) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and zeroed under the lock, so any change arriving during this pass
        // sets fresh bits and causes another pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        int viewModelParentEditableViewVISIBLEViewGONE = 0;
        // The fields are read once into locals, so one pass uses a single parent and a single item
        // even if a setter runs meanwhile.
        com.obtarix.android.manager.screens.settings.pos.discounts.PosDiscountsListViewModel viewModelParent = mViewModelParent;
        int viewModelParentEditableViewTextColorEditTextEbonyBlackAndroidCompatGetColorEdtDiscountRateGetContextGetColorEdtDiscountRateGetContextColorPurple = 0;
        java.lang.String viewModelDiscountRateAsString = null;
        com.obtarix.android.manager.screens.settings.pos.discounts.PosDiscountsListItemViewModel viewModel = mViewModel;
        int viewModelParentEditableViewTextColorDiscountRatePercentLabelGetColorDiscountRatePercentLabelGetContextColorPurpleViewTextColorDiscountRatePercentLabelGetColorDiscountRatePercentLabelGetContextColorEbonyBlack = 0;
        int viewModelParentEditableViewTextColorEditTextEbonyBlackAndroidCompatGetColorEdtDiscountNameGetContextGetColorEdtDiscountNameGetContextColorPurple = 0;
        java.lang.String viewModelName = null;
        boolean viewModelChecked = false;
        boolean viewModelParentEditable = false;

        // 0x89 is 0x80, 0x8 or 0x1. For example, flags of 0x8 pass here but fail 0xf2, so only the
        // editable styling runs.
        if ((dirtyFlags & 0x89L) != 0) {

                // A null parent leaves editable false, giving the read-only look: checkbox gone,
                // fields disabled, ebony black text.
                if (viewModelParent != null) {
                    // read viewModelParent.editable
                    viewModelParentEditable = viewModelParent.isEditable();
                }
            if((dirtyFlags & 0x89L) != 0) {
                if(viewModelParentEditable) {
                        dirtyFlags |= 0x200L;
                        dirtyFlags |= 0x800L;
                        dirtyFlags |= 0x2000L;
                        dirtyFlags |= 0x8000L;
                }
                else {
                        dirtyFlags |= 0x100L;
                        dirtyFlags |= 0x400L;
                        dirtyFlags |= 0x1000L;
                        dirtyFlags |= 0x4000L;
                }
            }

                // read viewModelParent.editable ? @color/purple : @color/ebony_black
                viewModelParentEditableViewTextColorEditTextEbonyBlackAndroidCompatGetColorEdtDiscountRateGetContextGetColorEdtDiscountRateGetContextColorPurple = ((viewModelParentEditable) ? (getColorFromResource(edtDiscountRate, R.color.purple)) : (getColorFromResource(edtDiscountRate, R.color.ebony_black)));
                // read viewModelParent.editable ? @color/purple : @color/ebony_black
                viewModelParentEditableViewTextColorEditTextEbonyBlackAndroidCompatGetColorEdtDiscountNameGetContextGetColorEdtDiscountNameGetContextColorPurple = ((viewModelParentEditable) ? (getColorFromResource(edtDiscountName, R.color.purple)) : (getColorFromResource(edtDiscountName, R.color.ebony_black)));
                // read viewModelParent.editable ? @color/purple : @color/ebony_black
                viewModelParentEditableViewTextColorDiscountRatePercentLabelGetColorDiscountRatePercentLabelGetContextColorPurpleViewTextColorDiscountRatePercentLabelGetColorDiscountRatePercentLabelGetContextColorEbonyBlack = ((viewModelParentEditable) ? (getColorFromResource(discountRatePercentLabel, R.color.purple)) : (getColorFromResource(discountRatePercentLabel, R.color.ebony_black)));
                // read viewModelParent.editable ? View.VISIBLE : View.GONE
                viewModelParentEditableViewVISIBLEViewGONE = ((viewModelParentEditable) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // 0xf2 gathers every bit that can need an item read: 0x80, 0x40, 0x20, 0x10 and 0x2.
        if ((dirtyFlags & 0xf2L) != 0) {

            if ((dirtyFlags & 0x92L) != 0) {

                    // A null item leaves checked false and the name and rate null, so the row is
                    // shown unchecked with empty fields.
                    if (viewModel != null) {
                        // read viewModel.checked
                        viewModelChecked = viewModel.isChecked();
                    }
            }
            if ((dirtyFlags & 0xc2L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.discountRateAsString
                        viewModelDiscountRateAsString = viewModel.getDiscountRateAsString();
                    }
            }
            if ((dirtyFlags & 0xa2L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.name
                        viewModelName = viewModel.getName();
                    }
            }
        }
        if ((dirtyFlags & 0x92L) != 0) {

            // Runs for mask 0x92, which covers a new item, a full rebind, or an item field-31
            // change.
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.chkDiscountItem, viewModelChecked);
        }
        if ((dirtyFlags & 0x89L) != 0) {

            // The checkbox is shown only when the parent is editable; GONE also removes its space
            // from the row.
            this.chkDiscountItem.setVisibility(viewModelParentEditableViewVISIBLEViewGONE);
            this.discountRatePercentLabel.setTextColor(viewModelParentEditableViewTextColorDiscountRatePercentLabelGetColorDiscountRatePercentLabelGetContextColorPurpleViewTextColorDiscountRatePercentLabelGetColorDiscountRatePercentLabelGetContextColorEbonyBlack);
            // Each edit text is both disabled and recoloured from the same editable value, so its
            // look and its input state always change together.
            this.edtDiscountName.setEnabled(viewModelParentEditable);
            this.edtDiscountName.setTextColor(viewModelParentEditableViewTextColorEditTextEbonyBlackAndroidCompatGetColorEdtDiscountNameGetContextGetColorEdtDiscountNameGetContextColorPurple);
            this.edtDiscountRate.setEnabled(viewModelParentEditable);
            this.edtDiscountRate.setTextColor(viewModelParentEditableViewTextColorEditTextEbonyBlackAndroidCompatGetColorEdtDiscountRateGetContextGetColorEdtDiscountRateGetContextColorPurple);
        }
        // Only a full rebind (0x80) installs the listeners, so they are set once and not re-added
        // on every change.
        if ((dirtyFlags & 0x80L) != 0) {

            // The null arguments leave no user callbacks; only the inverse listeners react to
            // edits.
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.chkDiscountItem, (android.widget.CompoundButton.OnCheckedChangeListener)null, chkDiscountItemandroidCheckedAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.edtDiscountName, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, edtDiscountNameandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.edtDiscountRate, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, edtDiscountRateandroidTextAttrChanged);
        }
        if ((dirtyFlags & 0xa2L) != 0) {

            // setText compares with the current text first, so echoing a user's own edit back does
            // not reset the cursor.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.edtDiscountName, viewModelName);
        }
        if ((dirtyFlags & 0xc2L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.edtDiscountRate, viewModelDiscountRateAsString);
        }
    }
}

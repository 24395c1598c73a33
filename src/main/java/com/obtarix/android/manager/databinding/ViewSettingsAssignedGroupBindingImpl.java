/*
 * Binds one assigned group row by observing an AssignedGroupViewModel and copying its name,
 * checked state, visibility and group section text into the row's views. It also writes user
 * toggles of the check box back to the model. setViewModel, invalidateAll and onChangeViewModel
 * record changes as bits in mDirtyFlags, and each is followed by a rebind request. executeBindings
 * later takes and clears those bits and updates only the views whose masks overlap them. Every
 * read and write of mDirtyFlags happens under the lock on this.
 */
package com.obtarix.android.manager.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;

import com.obtarix.android.manager.R;
import com.obtarix.android.manager.viewhelpers.assignedgrouplist.AssignedGroupViewModel;

public class ViewSettingsAssignedGroupBindingImpl extends ViewSettingsAssignedGroupBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot 5 of the bindings array is filled by finding R.id.assignedItemsList, and the
        // constructor casts that slot into the assignedItemsList field.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.assignedItemsList, 5);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.RelativeLayout mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;
    /**
     * Runs when the check box state changes through the listener installed in executeBindings and
     * pushes the new state into viewModel.setChecked; with no view model attached, the change is
     * not stored anywhere.
     */
    private InverseBindingListener selectedandroidCheckedAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.isChecked()
            boolean selectedandroidChecked = selected.isChecked();
            // viewModel
            AssignedGroupViewModel viewModel = mViewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {




                viewModel.setChecked(selectedandroidChecked);
            }
        }
    };
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ViewSettingsAssignedGroupBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings gathers 6 views into an array indexed 0 to 5, which the private constructor
        // casts into the typed fields.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ViewSettingsAssignedGroupBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the local field count, matching the single observed object that setViewModel
        // registers under id 0.
        super(bindingComponent, root, 1
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.TextView) bindings[1]
            , (android.widget.CheckBox) bindings[4]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.widget.RelativeLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.name.setTag(null);
        this.selected.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This is an assignment, not an OR. 0x20 alone is enough because every mask tested
                // in executeBindings includes 0x20, so all five view updates run.
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including the all-ones starting value, means a rebind is still owed.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 198 is the same id this class passes to notifyPropertyChanged for the view model; any
        // other id leaves the binding untouched and returns false.
        if (198 == variableId) {
            setViewModel((AssignedGroupViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable AssignedGroupViewModel ViewModel) {
        // Moves observation from the previous model to the new one under local id 0, so its
        // property notifications reach onFieldChange; a null model just stops observing.
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x1 is in all four value masks, so replacing the model refreshes every value,
            // but it does not reinstall the listener, which is guarded by 0x20 alone.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(198);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((AssignedGroupViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(AssignedGroupViewModel ViewModel, int fieldId) {
        // fieldId 0 sets the same bit as replacing the model, which refreshes everything. Each
        // other handled id sets one property bit. An unknown id returns false, so no rebind
        // follows.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 123) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == 202) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == 94) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == 31) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and clearing the flags under the lock means a change that arrives during this
            // pass sets fresh bits and triggers another rebind instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelName = null;
        boolean androidBooleanViewModelChecked = false;
        java.lang.String viewModelGroupSectionText = null;
        int androidBooleanViewModelVisibility1adapter = 0;
        boolean androidBooleanViewModelVisibility1 = false;
        com.obtarix.android.manager.viewhelpers.assignedgrouplist.AssignedGroupViewModel viewModel = mViewModel;

        // 0x3f covers bits 0 to 5; if none of them is set, nothing is read from the model.
        if ((dirtyFlags & 0x3fL) != 0) {


            // Mask 0x23 is initial binding, model or name, so a notification that sets only 0x4
            // skips this read and leaves the name text as it is.
            if ((dirtyFlags & 0x23L) != 0) {

                if (viewModel != null) {
                    // read viewModel.name
                    viewModelName = viewModel.getName();
                }
            }
            if ((dirtyFlags & 0x31L) != 0) {



                    if (viewModel != null) {
                        // read viewModel.checked
                        androidBooleanViewModelChecked = viewModel.isChecked();
                    }
            }
            if ((dirtyFlags & 0x25L) != 0) {


                    if (viewModel != null) {
                        // read viewModel.visible
                        androidBooleanViewModelVisibility1 = viewModel.isVisible();
                    }
                if((dirtyFlags & 0x25L) != 0) {
                    if(androidBooleanViewModelVisibility1) {
                            dirtyFlags |= 0x80L;
                    }
                    else {
                            dirtyFlags |= 0x40L;
                    }
                }
                // When the model is null, visible stays false and the section container becomes
                // GONE, taking no space in the row.
                androidBooleanViewModelVisibility1adapter = ((androidBooleanViewModelVisibility1) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            if ((dirtyFlags & 0x29L) != 0) {



                    if (viewModel != null) {
                        // read viewModel.groupSectionText
                        viewModelGroupSectionText = viewModel.getGroupSectionText();
                    }
            }
        }
        if ((dirtyFlags & 0x25L) != 0) {

            this.mboundView2.setVisibility(androidBooleanViewModelVisibility1adapter);
        }
        if ((dirtyFlags & 0x29L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, viewModelGroupSectionText);
        }
        if ((dirtyFlags & 0x23L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.name, viewModelName);
        }
        if ((dirtyFlags & 0x31L) != 0) {

            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.selected, androidBooleanViewModelChecked);
        }
        // Installed only on the initial binding, because the listener object never changes.
        if ((dirtyFlags & 0x20L) != 0) {

            androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.selected, (android.widget.CompoundButton.OnCheckedChangeListener)null, selectedandroidCheckedAttrChanged);
        }
    }
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): viewModel.name
        flag 2 (0x4L): viewModel.visible
        flag 3 (0x8L): viewModel.groupSectionText
        flag 4 (0x10L): viewModel.checked
        flag 5 (0x20L): initial binding
        flag 6 (0x40L): viewModel.visible is false
        flag 7 (0x80L): viewModel.visible is true
    flag mapping end*/
}

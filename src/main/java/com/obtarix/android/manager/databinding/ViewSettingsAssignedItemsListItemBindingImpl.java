/*
 * Binds one assigned item row by observing an AssignedItemViewModel. It shows the item's name,
 * checked state and visibility, stores the item id as a string tag on the row container, and
 * forwards clicks on that container to the AssignedGroupsListView. Setters and model notifications
 * record bits in mDirtyFlags under the lock on this and request a rebind. executeBindings then
 * clears the bits and updates only the views whose masks they hit. User toggles of the check box
 * flow the other way, through an inverse listener into viewModel.setChecked.
 */
package com.obtarix.android.manager.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;

import com.obtarix.android.manager.viewhelpers.assignedgrouplist.AssignedItemViewModel;
import com.obtarix.android.manager.views.settings.AssignedGroupsListView;

public class ViewSettingsAssignedItemsListItemBindingImpl extends ViewSettingsAssignedItemsListItemBinding implements com.obtarix.android.manager.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.RelativeLayout mboundView1;
    /**
     * Reads the check box after the user toggles it and stores the value in the current model;
     * nothing is stored while no model is attached.
     */
    private InverseBindingListener selectedandroidCheckedAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.isChecked()
            boolean selectedandroidChecked = selected.isChecked();
            // viewModel
            AssignedItemViewModel viewModel = mViewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {




                viewModel.setChecked(selectedandroidChecked);
            }
        }
    };

    public ViewSettingsAssignedItemsListItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Collects 4 views into slots 0 to 3: slot 0 is the LinearLayout, 1 the RelativeLayout
        // container, 2 serviceName and 3 selected.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ViewSettingsAssignedItemsListItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (android.widget.CheckBox) bindings[3]
            , (android.widget.TextView) bindings[2]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.RelativeLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.selected.setTag(null);
        this.serviceName.setTag(null);
        setRootTag(root);
        // Created before invalidateAll, so it is in place when the first executeBindings attaches
        // it to the container; its 1 is the source id passed back to _internalCallbackOnClick.
        mCallback72 = new com.obtarix.android.manager.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 appears in every mask checked in executeBindings, so the first pass sets
                // all views and installs both listeners.
                mDirtyFlags = 0x10L;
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
        // 196 and 198 match the ids that setView and setViewModel pass to notifyPropertyChanged;
        // any other id returns false.
        if (196 == variableId) {
            setView((AssignedGroupsListView) variable);
        }
        else if (198 == variableId) {
            setViewModel((AssignedItemViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setView(@Nullable AssignedGroupsListView View) {
        // The view is not registered for observation, and no mask in executeBindings tests bit
        // 0x2. The click handler reads mView at click time, so a new view takes effect without a
        // rebind.
        this.mView = View;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(196);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable AssignedItemViewModel ViewModel) {
        // Swaps observation to the new model under local id 0, so its changes reach onFieldChange;
        // a null model just stops observation.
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
                return onChangeViewModel((AssignedItemViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(AssignedItemViewModel ViewModel, int fieldId) {
        // Id 0 sets the model bit and refreshes every value, while ids 31 and 202 set only the
        // checked and visible bits. Other ids return false and cause no rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 31) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == 202) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Copying and clearing under the lock lets changes that arrive during this pass
            // schedule a new one.
            mDirtyFlags = 0;
        }
        long viewModelAssignedItemId = 0;
        com.obtarix.android.manager.viewhelpers.assignedgrouplist.IAssignedItem viewModelAssignedItem = null;
        int androidBooleanViewModelVisibility1adapter = 0;
        java.lang.String serviceNameViewModelAssignedItemName = null;
        com.obtarix.android.manager.views.settings.AssignedGroupsListView view = mView;
        boolean androidBooleanViewModelVisibility1 = false;
        boolean androidBooleanViewModelChecked = false;
        com.obtarix.android.manager.viewhelpers.assignedgrouplist.AssignedItemViewModel viewModel = mViewModel;
        java.lang.String mboundView1AndroidStringValue = null;

        if ((dirtyFlags & 0x1dL) != 0) {


            // Mask 0x11 is initial binding or model, so the assigned item is read only then; a
            // change inside the item alone does not refresh the name or the tag.
            if ((dirtyFlags & 0x11L) != 0) {

                if (viewModel != null) {
                    // read viewModel.assignedItem
                    viewModelAssignedItem = viewModel.getAssignedItem();
                }


                if (viewModelAssignedItem != null) {
                    // read viewModel.assignedItem.id
                    viewModelAssignedItemId = viewModelAssignedItem.getId();
                    // read viewModel.assignedItem.name
                    serviceNameViewModelAssignedItemName = viewModelAssignedItem.getName();
                }


                // read String.valueOf(viewModel.assignedItem.id)
                mboundView1AndroidStringValue = java.lang.String.valueOf(viewModelAssignedItemId);
            }
            if ((dirtyFlags & 0x15L) != 0) {



                    if (viewModel != null) {
                        // read viewModel.checked
                        androidBooleanViewModelChecked = viewModel.isChecked();
                    }
            }
            if ((dirtyFlags & 0x19L) != 0) {


                    if (viewModel != null) {
                        // read viewModel.visible
                        androidBooleanViewModelVisibility1 = viewModel.isVisible();
                    }
                if((dirtyFlags & 0x19L) != 0) {
                    if(androidBooleanViewModelVisibility1) {
                            dirtyFlags |= 0x40L;
                    }
                    else {
                            dirtyFlags |= 0x20L;
                    }
                }
                // INVISIBLE keeps the check box's space, so rows with hidden and shown boxes keep
                // the same layout.
                androidBooleanViewModelVisibility1adapter = ((androidBooleanViewModelVisibility1) ? (android.view.View.VISIBLE) : (android.view.View.INVISIBLE));
            }
        }
        // Both listeners are fixed objects, so they are attached only on the initial binding.
        if ((dirtyFlags & 0x10L) != 0) {

            this.mboundView1.setOnClickListener(mCallback72);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.selected, (android.widget.CompoundButton.OnCheckedChangeListener)null, selectedandroidCheckedAttrChanged);
        }
        if ((dirtyFlags & 0x11L) != 0) {

            // The id string becomes the tag of the same container that receives mCallback72, so
            // the clicked view carries its item id.
            this.mboundView1.setTag(mboundView1AndroidStringValue);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.serviceName, serviceNameViewModelAssignedItemName);
        }
        if ((dirtyFlags & 0x15L) != 0) {

            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.selected, androidBooleanViewModelChecked);
        }
        if ((dirtyFlags & 0x19L) != 0) {

            this.selected.setVisibility(androidBooleanViewModelVisibility1adapter);
        }
    }
    /**
     * Called by mCallback72 with source id 1. The click is dropped when no view has been set;
     * otherwise the view argument goes to onAssignedItemClick.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // view
        com.obtarix.android.manager.views.settings.AssignedGroupsListView view1 = mView;
        // view != null
        boolean view11 = false;



        view11 = (view1) != (null);
        if (view11) {


            // callback
            view1.onAssignedItemClick(callbackArg_0);
        }
    }
    private final android.view.View.OnClickListener mCallback72;
    /**
     * All ones until the constructor's invalidateAll replaces it with 0x10.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): view
        flag 2 (0x4L): viewModel.checked
        flag 3 (0x8L): viewModel.visible
        flag 4 (0x10L): initial binding
        flag 5 (0x20L): viewModel.visible is false
        flag 6 (0x40L): viewModel.visible is true
    flag mapping end*/
}

/*
 * Keeps one row of the operating hours list in step with an observable list item view model: its
 * day name, its hours text and the row's tag. Setting the model, or a change to one of its
 * properties, only sets bits in mDirtyFlags and requests a rebind. executeBindings then takes the
 * bits under the lock and updates the views whose mask matches. A click on the row goes to the
 * adapter, which is read at click time, so replacing the adapter updates no view.
 */
package com.obtarix.android.manager.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ViewSettingsOperatingHoursItemBindingImpl extends ViewSettingsOperatingHoursItemBinding implements com.obtarix.android.manager.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback58;
    /**
     * Bits: 0x1 means the model was replaced or all its properties changed, and 0x2 means the
     * adapter was replaced. 0x8, 0x10 and 0x20 are set for model field ids 59, 60 and 96, and 0x40
     * requests a full refresh.
     */
    private long mDirtyFlags;

    @SuppressWarnings("unchecked")
    public ViewSettingsOperatingHoursItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    @SuppressWarnings("unchecked")
    private ViewSettingsOperatingHoursItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Array positions 0, 1 and 2 are the row root, the day name text and the hours text; slot
        // count 1 is the view model registration made in setViewModel.
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[2]
            );
        this.mDirtyFlags = -1L;
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.txtHours.setTag(null);
        setRootTag(root);
        // listeners
        mCallback58 = new com.obtarix.android.manager.generated.callback.OnClickListener(this, 1);
        // Narrows the constructor's -1 to the full refresh bit 0x40, which every mask in
        // executeBindings includes.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x40L;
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
        // Id 1 matches setAdapter's notifyPropertyChanged and 198 matches setViewModel's; 196
        // reaches setView, which sends no notification; other ids return false.
        if (1 == variableId) {
            setAdapter((com.obtarix.android.manager.screens.settings.operatinghours.OperatingHoursListAdapter) variable);
        }
        else if (196 == variableId) {
            setView((com.obtarix.android.manager.screens.settings.operatinghours.OperatingHoursListView) variable);
        }
        else if (198 == variableId) {
            setViewModel((com.obtarix.android.manager.screens.settings.operatinghours.OperatingHoursListItemViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setAdapter(@Nullable com.obtarix.android.manager.screens.settings.operatinghours.OperatingHoursListAdapter Adapter) {
        this.mAdapter = Adapter;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }
    /**
     * Only stores the list view, with no dirty bit, notification or rebind; executeBindings never
     * reads it.
     */
    public void setView(@Nullable com.obtarix.android.manager.screens.settings.operatinghours.OperatingHoursListView View) {
        this.mView = View;
    }
    public void setViewModel(@Nullable com.obtarix.android.manager.screens.settings.operatinghours.OperatingHoursListItemViewModel ViewModel) {
        // Moves registration slot 0 to the new model so its property changes reach onFieldChange
        // and the old model's changes stop.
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
                return onChangeViewModel((com.obtarix.android.manager.screens.settings.operatinghours.OperatingHoursListItemViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(com.obtarix.android.manager.screens.settings.operatinghours.OperatingHoursListItemViewModel ViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 59) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == 60) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == 96) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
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
            mDirtyFlags = 0;
        }
        com.obtarix.android.manager.screens.settings.operatinghours.OperatingHoursListAdapter adapter = mAdapter;
        java.lang.String viewModelDayName = null;
        com.obtarix.android.manager.screens.settings.operatinghours.OperatingHoursListItemViewModel viewModel = mViewModel;
        java.lang.String viewModelHoursStr = null;
        java.lang.String viewModelDayInt0 = null;
        int viewModelDay = 0;

        if ((dirtyFlags & 0x79L) != 0) {



                if (((dirtyFlags & 0x61L) != 0) && (viewModel != null)) {
                    // read viewModel.hoursStr
                    viewModelHoursStr = viewModel.getHoursStr();
                }
                if (((dirtyFlags & 0x49L) != 0) && (viewModel != null)) {
                    // read viewModel.day
                    viewModelDay = viewModel.getDay();
                }
                // Runs even with a null model, so the tag then becomes "0"; a model whose day is 3
                // gives the tag "3".
                if (((dirtyFlags & 0x49L) != 0)) {
                    // read String.valueOf(viewModel.day)
                    viewModelDayInt0 = java.lang.String.valueOf(viewModelDay);
                }
                if (((dirtyFlags & 0x51L) != 0) && (viewModel != null)) {
                    // read viewModel.dayName
                    viewModelDayName = viewModel.getDayName();
                }
        }
        // The click listener is attached only on a full refresh; it reads mAdapter when the click
        // happens.
        if ((dirtyFlags & 0x40L) != 0) {

            this.mboundView0.setOnClickListener(mCallback58);
        }
        if ((dirtyFlags & 0x49L) != 0) {

            // The root holds the day number as a string tag, and the root is the view handed to
            // the adapter on click.
            this.mboundView0.setTag(viewModelDayInt0);
        }
        if ((dirtyFlags & 0x51L) != 0) {

            // The content description is set only when the build SDK level is 4 or higher; the
            // text itself is set at every level.
            if (getBuildSdkInt() >= 4) {
                this.mboundView1.setContentDescription(viewModelDayName);
            }
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, viewModelDayName);
        }
        if ((dirtyFlags & 0x61L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtHours, viewModelHoursStr);
        }
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // adapter != null
        boolean adapterJavaLangObjectNull = false;
        // adapter
        com.obtarix.android.manager.screens.settings.operatinghours.OperatingHoursListAdapter adapter = mAdapter;



        // sourceId is not checked because only one click callback exists; without an adapter the
        // click is dropped.
        adapterJavaLangObjectNull = (adapter) != (null);
        if (adapterJavaLangObjectNull) {




            adapter.onItemClick(callbackArg_0);
        }
    }
}

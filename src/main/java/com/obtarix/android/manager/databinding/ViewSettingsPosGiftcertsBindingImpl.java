/*
 * Keeps the gift-certificate settings views in step with a PosGiftCertsViewModel through the data
 * binding runtime. Setting the view model, or a change reported by it or by its editMode flag, ORs
 * a bit into mDirtyFlags and requests a rebind. executeBindings then takes and clears those bits
 * and updates only the views whose mask matches. The switch also writes back: toggling it calls
 * setGiftcertenabled on the current view model. Bit 0x40 comes from invalidateAll, refreshes every
 * view and is the only bit that attaches the switch listener.
 */
package com.obtarix.android.manager.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.InverseBindingListener;

import com.obtarix.android.manager.R;
import com.obtarix.android.manager.screens.settings.pos.giftcerts.PosGiftCertsView;
import com.obtarix.android.manager.screens.settings.pos.giftcerts.PosGiftCertsViewModel;

public class ViewSettingsPosGiftcertsBindingImpl extends ViewSettingsPosGiftcertsBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // These views have ids but no bound expression; each value is the view's slot, 5 to 8, in
        // the array mapBindings fills.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.searchLayout, 5);
        sViewsWithIds.put(R.id.edtSearch, 6);
        sViewsWithIds.put(R.id.txtCancel, 7);
        sViewsWithIds.put(R.id.searchLayoutDivider, 8);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.view.View mboundView3;
    // Inverse Binding Event Handlers
    private InverseBindingListener selectedandroidCheckedAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.giftcertenabled
            boolean selectedChecked = selected.isChecked();
            PosGiftCertsViewModel viewModel = mViewModel;
            if (viewModel != null) {
                viewModel.setGiftcertenabled(selectedChecked);
            }
        }
    };

    public ViewSettingsPosGiftcertsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Nine slots: 0 to 4 are found through the layout's binding tags, and 5 to 8 through the
        // ids in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ViewSettingsPosGiftcertsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the number of observed slots: slot 0 watches the view model and slot 1 its
        // editMode.
        super(bindingComponent, root, 2
            , (android.widget.EditText) bindings[6]
            , (android.widget.RelativeLayout) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            , (android.widget.RelativeLayout) bindings[5]
            , (android.view.View) bindings[8]
            , (android.widget.Switch) bindings[2]
            , (android.widget.TextView) bindings[7]
            );
        // Clears the tags mapBindings used to find these views, so each view's own tag is free
        // again.
        this.enableGiftSwitchLayout.setTag(null);
        this.giftCertsListView.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView3 = (android.view.View) bindings[3];
        this.mboundView3.setTag(null);
        this.selected.setTag(null);
        setRootTag(root);
        // Schedules the first bind, which fills the views and attaches the switch listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the bits rather than ORing them: 0x40 lies inside every mask in
                // executeBindings, so one pass refreshes all views and reattaches the listener.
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
        // Variable id 196 goes to setView and 198 to setViewModel. Any other id returns false,
        // which tells the caller this binding does not use it. A wrong object type for a known id
        // fails on the cast.
        boolean variableSet = true;
        if (196 == variableId) {
            setView((PosGiftCertsView) variable);
        }
        else if (198 == variableId) {
            setViewModel((PosGiftCertsViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setView(@Nullable PosGiftCertsView View) {
        // Only stored: no bit is set and no rebind is requested, since executeBindings never reads
        // mView.
        this.mView = View;
    }
    public void setViewModel(@Nullable PosGiftCertsViewModel ViewModel) {
        // Moves slot 0's change listener from the old view model to the new one, so later property
        // changes reach onFieldChange.
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x1 is in every read mask, so a new view model, or null, re-reads every
            // property.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(198);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot number given to updateRegistration, so it tells which observed
        // object reported the change.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((PosGiftCertsViewModel) object, fieldId);
            case 1 :
                return onChangeViewModelEditMode((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(PosGiftCertsViewModel ViewModel, int fieldId) {
        // Each property id maps to the bit its views are masked on: 70 to 0x2 (visibility), 89 to
        // 0x8 (checked state), 134 to 0x10 (switch enabled) and 102 to 0x20 (list adapter). Id 0
        // sets 0x1 and so refreshes everything. Other ids return false and cause no rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 70) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == 89) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == 134) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == 102) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelEditMode(androidx.databinding.ObservableBoolean ViewModelEditMode, int fieldId) {
        // The editMode ObservableBoolean reports a value change as id 0; this shares bit 0x2 with
        // view-model property 70.
        if (fieldId == 0) {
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
        // The bits are taken and cleared under the lock, so a change that arrives while views are
        // being set is kept for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // When the view model is null, these defaults apply: unchecked, disabled, no adapter, and
        // visibility 0, which is View.VISIBLE.
        com.obtarix.android.manager.screens.settings.pos.giftcerts.PosGiftCertsListAdapter viewModelListAdapter = null;
        boolean viewModelGiftcertenabled = false;
        boolean viewModelPaymentsEnabled = false;
        com.obtarix.android.manager.screens.settings.pos.giftcerts.PosGiftCertsViewModel viewModel = mViewModel;
        int viewModelEditModeGoneViewVISIBLEViewGONE = 0;
        androidx.databinding.ObservableBoolean viewModelEditMode = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelEditMode = false;

        // 0x7b is the union of every read mask below (0x1, 0x2, 0x8, 0x10, 0x20, 0x40); when none
        // of these bits is set, nothing is read.
        if ((dirtyFlags & 0x7bL) != 0) {



                if ((dirtyFlags & 0x51L) != 0) {
                        if (viewModel != null) {
                            // read viewModel.paymentsEnabled
                            viewModelPaymentsEnabled = viewModel.isPaymentsEnabled();
                        }
                }
                if ((dirtyFlags & 0x61L) != 0) {
                        if (viewModel != null) {
                            // read viewModel.listAdapter
                            viewModelListAdapter = viewModel.getListAdapter();
                        }
                }
                if ((dirtyFlags & 0x49L) != 0) {
                        if (viewModel != null) {
                            // read viewModel.giftcertenabled
                            viewModelGiftcertenabled = viewModel.isGiftcertenabled();
                        }
                }
                if ((dirtyFlags & 0x43L) != 0) {


                        if (viewModel != null) {
                            // read viewModel.editMode
                            viewModelEditMode = viewModel.editMode;
                        }
                        // Re-registers slot 1 on whatever editMode object is current, or on null,
                        // so a replaced ObservableBoolean gets watched and the previous one is
                        // dropped.
                        updateRegistration(1, viewModelEditMode);


                        if (viewModelEditMode != null) {
                            // read viewModel.editMode.get()
                            androidxDatabindingViewDataBindingSafeUnboxViewModelEditMode = viewModelEditMode.get();
                        }
                    if((dirtyFlags & 0x43L) != 0) {
                        // Edit mode on gives 8 (View.GONE) and off gives 0 (View.VISIBLE), so the
                        // switch row and mboundView3 are hidden while editing. An editMode change
                        // sets only 0x2, so just this read and the two setVisibility calls run.
                        if(androidxDatabindingViewDataBindingSafeUnboxViewModelEditMode) {
                                dirtyFlags |= 0x100L;

                                viewModelEditModeGoneViewVISIBLEViewGONE = 8;
                        }
                        else {
                                dirtyFlags |= 0x80L;

                                viewModelEditModeGoneViewVISIBLEViewGONE = 0;
                        }
                    }
                }

        }
        // batch finished
        if ((dirtyFlags & 0x43L) != 0) {

            this.enableGiftSwitchLayout.setVisibility(viewModelEditModeGoneViewVISIBLEViewGONE);
            this.mboundView3.setVisibility(viewModelEditModeGoneViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x61L) != 0) {

            this.giftCertsListView.setAdapter(viewModelListAdapter);
        }
        // Worked case: property 89 sets 0x8. 0x8 & 0x49 is nonzero but 0x8 & 0x51 is zero, so only
        // the checked state is refreshed.
        if ((dirtyFlags & 0x49L) != 0) {

            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.selected, viewModelGiftcertenabled);
        }
        if ((dirtyFlags & 0x51L) != 0) {

            this.selected.setEnabled(viewModelPaymentsEnabled);
        }
        // Only a full invalidation attaches the listener. Replacing the view model keeps the
        // existing listener, which reads mViewModel at the moment of each toggle.
        if ((dirtyFlags & 0x40L) != 0) {

            androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.selected, (android.widget.CompoundButton.OnCheckedChangeListener)null, selectedandroidCheckedAttrChanged);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}

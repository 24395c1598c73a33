/*
 * Keeps the tips switch in step with PosTipsViewModel's enableTips property in both directions.
 * Setting the view model, or a change it reports, ORs a bit into mDirtyFlags and requests a
 * rebind. executeBindings takes and clears the bits, reads enableTips once and sets the switch.
 * Toggling the switch calls setEnableTips on the current view model. Bit 0x8 from invalidateAll
 * also attaches the switch listener, and nothing else does.
 */
package com.obtarix.android.manager.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.InverseBindingListener;

import com.obtarix.android.manager.screens.settings.pos.tips.PosTipsView;
import com.obtarix.android.manager.screens.settings.pos.tips.PosTipsViewModel;

public class ViewSettingsPosTipsBindingImpl extends ViewSettingsPosTipsBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // No view is located by id; mapBindings finds both views through their binding tags.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // Inverse Binding Event Handlers
    private InverseBindingListener selectedandroidCheckedAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.enableTips
            boolean selectedChecked = selected.isChecked();
            PosTipsViewModel viewModel = mViewModel;
            if (viewModel != null) {
                viewModel.setEnableTips(selectedChecked);
            }
        }
    };

    public ViewSettingsPosTipsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Two slots: 0 holds the root LinearLayout and 1 the switch.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private ViewSettingsPosTipsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observed slot, slot 0, which holds the view model.
        super(bindingComponent, root, 1
            , (android.widget.Switch) bindings[1]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.selected.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 lies inside mask 0xd, so the next pass re-reads enableTips and reattaches
                // the listener.
                mDirtyFlags = 0x8L;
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
        // Id 196 is routed to setView and 198 to setViewModel; any other id returns false.
        if (196 == variableId) {
            setView((PosTipsView) variable);
        }
        else if (198 == variableId) {
            setViewModel((PosTipsViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setView(@Nullable PosTipsView View) {
        // Only stored: executeBindings never reads mView, so no bit is set and no rebind is
        // requested.
        this.mView = View;
    }
    public void setViewModel(@Nullable PosTipsViewModel ViewModel) {
        // Moves slot 0's listener to the new view model; after a null, no further property changes
        // are observed.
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
                return onChangeViewModel((PosTipsViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(PosTipsViewModel ViewModel, int fieldId) {
        // Id 0 sets 0x1 and property 82 sets 0x4. Both fall inside mask 0xd, so either one makes
        // the next pass re-read enableTips. Any other id returns false.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 82) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The bits are taken and cleared under the lock, so a change arriving mid-bind is kept
            // for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean viewModelEnableTips = false;
        com.obtarix.android.manager.screens.settings.pos.tips.PosTipsViewModel viewModel = mViewModel;

        // 0xd is 0x1 | 0x4 | 0x8, meaning a new view model, an enableTips change or a full
        // invalidation. A null view model leaves the switch unchecked.
        if ((dirtyFlags & 0xdL) != 0) {


            if ((dirtyFlags & 0xdL) != 0) {
                    if (viewModel != null) {
                        // read viewModel.enableTips
                        viewModelEnableTips = viewModel.isEnableTips();
                    }
            }
        }
        // batch finished
        if ((dirtyFlags & 0xdL) != 0) {

            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.selected, viewModelEnableTips);
        }
        // Runs only after invalidateAll, so setViewModel keeps the listener that is already
        // attached.
        if ((dirtyFlags & 0x8L) != 0) {

            androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.selected, (android.widget.CompoundButton.OnCheckedChangeListener)null, selectedandroidCheckedAttrChanged);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}

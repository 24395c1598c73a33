/*
 * Maps the four views of view_staff_selection_options and the root into the base class fields, and
 * keeps the AdditionalRequestsView variable without binding anything from it. The flags only
 * record that a pass is pending; executeBindings clears them and writes no widget.
 */
package com.obtarix.android.manager.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.obtarix.android.manager.R;

public class ViewStaffSelectionOptionsBindingImpl extends ViewStaffSelectionOptionsBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots 1 to 4 go to views found by id; slot 0, the root, is found by its tag.
        sViewsWithIds.put(R.id.availableStaff, 1);
        sViewsWithIds.put(R.id.availableStaffSwitch, 2);
        sViewsWithIds.put(R.id.noPreference, 3);
        sViewsWithIds.put(R.id.noPreferenceSwitch, 4);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ViewStaffSelectionOptionsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots: the root plus the four views listed in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ViewStaffSelectionOptionsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observed fields, so onFieldChange always returns false and nothing else marks the
        // binding dirty.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            , (androidx.appcompat.widget.SwitchCompat) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (androidx.appcompat.widget.SwitchCompat) bindings[4]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // The root was tagged only so mapBindings could find it, so the tag is cleared after
        // mapping.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Any nonzero value works here; executeBindings only resets the flags.
                mDirtyFlags = 0x2L;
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
        // Only variable id 196 is accepted; any other id returns false so the caller knows it was
        // not taken.
        if (196 == variableId) {
            setView((com.obtarix.android.manager.screens.settings.communicating.AdditionalRequestsView) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setView(@Nullable com.obtarix.android.manager.screens.settings.communicating.AdditionalRequestsView View) {
        // Sets no dirty bit and requests no rebind, since no binding reads mView.
        this.mView = View;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // nothing is bound from variables; just clear the dirty state
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}

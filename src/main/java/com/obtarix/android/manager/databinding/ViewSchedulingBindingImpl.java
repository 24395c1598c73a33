/*
 * Fills the scheduling binding's four TextView fields from a five-slot array: the ids go to slots
 * 1 to 4, and slot 0 holds the LinearLayout root. The constructor reorders those slots into the
 * superclass's parameter order. The SchedulingView variable, id 196, is only stored, and
 * executeBindings just clears the dirty flags without writing to any view.
 */
package com.obtarix.android.manager.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.obtarix.android.manager.R;

public class ViewSchedulingBindingImpl extends ViewSchedulingBinding   {

    @Nullable
    private static final IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // The constructor passes slots 1, 4, 2 and 3 so that appointmentLeadTimes, doubleBooking,
        // onlineCancellation and staffSelectionOptions land on the superclass parameters of the
        // same names.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.appointmentLeadTimes, 1);
        sViewsWithIds.put(R.id.onlineCancellation, 2);
        sViewsWithIds.put(R.id.staffSelectionOptions, 3);
        sViewsWithIds.put(R.id.doubleBooking, 4);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ViewSchedulingBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots: the LinearLayout root plus the four TextViews.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ViewSchedulingBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Called last so the first rebind is requested only after the root tag is set and all
        // fields are assigned.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only 0x2 is set; the view bit 0x1 stays clear, and any nonzero value makes
                // hasPendingBindings true.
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
        // Returns true only for id 196 and false for any other id, leaving mView untouched in that
        // case.
        boolean variableSet = true;
        // 196 is the id of the "view" binding variable
        if (196 == variableId) {
            setView((com.obtarix.android.manager.screens.settings.scheduling.SchedulingView) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setView(@Nullable com.obtarix.android.manager.screens.settings.scheduling.SchedulingView View) {
        // Stores the reference without setting a dirty bit or requesting a rebind, so no view is
        // updated by this call.
        this.mView = View;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so this always reports that no change was handled.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Resets all flags and performs no view updates.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): view
        flag 1 (0x2L): null
    flag mapping end*/
}

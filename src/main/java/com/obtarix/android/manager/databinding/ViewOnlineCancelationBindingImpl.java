/*
 * Concrete binding for view_online_cancelation. The public constructor has the base class walk the
 * inflated tree and collect its views into an indexed array, and the private constructor passes
 * those entries to the superclass fields. One dirty-flag word, guarded by synchronized blocks,
 * records whether a rebind is pending: invalidateAll sets it and executeBindings clears it without
 * touching any widget.
 */
package com.obtarix.android.manager.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.obtarix.android.manager.R;

public class ViewOnlineCancelationBindingImpl extends ViewOnlineCancelationBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each widget id to its slot in the bindings array; slot 0 holds the root, so the
        // five ids take slots 1 to 5.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.allowOnlineCancelations, 1);
        sViewsWithIds.put(R.id.onlineCancellationSwitch, 2);
        sViewsWithIds.put(R.id.priorNotice, 3);
        sViewsWithIds.put(R.id.appointmentNotice, 4);
        sViewsWithIds.put(R.id.appointmentNoticeDuration, 5);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ViewOnlineCancelationBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 6 is the array size: the root plus the five mapped ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ViewOnlineCancelationBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass parameter order, not slot order; for example
        // appointmentNotice takes bindings[4] because its id maps to 4 above.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (androidx.appcompat.widget.SwitchCompat) bindings[2]
            , (android.widget.TextView) bindings[3]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Records this binding on the root view so a later bind on the same view can find it.
        setRootTag(root);
        // mDirtyFlags still holds its all-ones initializer here, which ran just after super
        // returned; invalidateAll replaces it with 0x2 and schedules a rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        // Only id 196 is accepted; any other id leaves the binding unchanged and returns false.
        if (196 == variableId) {
            setView((com.obtarix.android.manager.screens.settings.scheduling.onlinecancellation.OnlineCancellationView) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setView(@Nullable com.obtarix.android.manager.screens.settings.scheduling.onlinecancellation.OnlineCancellationView View) {
        // Stores the value without setting a dirty flag or requesting a rebind, and
        // executeBindings reads nothing from it.
        this.mView = View;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}

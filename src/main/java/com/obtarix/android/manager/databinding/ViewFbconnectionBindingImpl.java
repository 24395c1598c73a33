/*
 * Concrete binding for view_fbconnection. Its constructor walks the inflated tree once, fills the
 * superclass view fields from the views it finds, and tags the root so the binding can be found
 * from it. Change tracking is a single dirty-flag long guarded by the instance lock. invalidateAll
 * sets the flag and asks for a rebind, hasPendingBindings reports whether it is nonzero, and
 * executeBindings clears it without touching any view.
 */
package com.obtarix.android.manager.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.obtarix.android.manager.R;

public class ViewFbconnectionBindingImpl extends ViewFbconnectionBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view id to its slot in the array that mapBindings returns. Slot 0 is the root, so
     * the nine ids fill slots 1 to 9 and the array length passed below is 10.
     */
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.displayedIgAccountTitle, 1);
        sViewsWithIds.put(R.id.container, 2);
        sViewsWithIds.put(R.id.obtarixLocationTitle, 3);
        sViewsWithIds.put(R.id.obtarixLocation, 4);
        sViewsWithIds.put(R.id.divider, 5);
        sViewsWithIds.put(R.id.fbigLocationTitle, 6);
        sViewsWithIds.put(R.id.fbigLocation, 7);
        sViewsWithIds.put(R.id.note, 8);
        sViewsWithIds.put(R.id.btnManageConnection, 9);
    }
    // views
    @NonNull
    private final android.widget.ScrollView mboundView0;

    public ViewFbconnectionBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private ViewFbconnectionBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields matches onFieldChange tracking nothing. The casts follow the
        // superclass parameter order, so btnManageConnection comes from slot 9 and container from
        // slot 2.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[9]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (android.widget.TextView) bindings[1]
            , (android.view.View) bindings[5]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[8]
            );
        this.mboundView0 = (android.widget.ScrollView) bindings[0];
        // Clears the root's tag after mapping; setRootTag then records this binding on the root,
        // so a later bind on that view returns this instance.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the all-bits-set starting value of the field with 0x2; either value is
                // nonzero, so hasPendingBindings stays true until executeBindings resets it to 0.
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
        // Only id 196 is taken, and a value of the wrong type throws ClassCastException; any other
        // id changes nothing and returns false.
        if (196 == variableId) {
            setView((com.obtarix.android.manager.views.settings.fbig.FacebookConnectionView) variable);
        }
        else {
            variableSet = false;
            }
        return variableSet;
    }

    public void setView(@Nullable com.obtarix.android.manager.views.settings.fbig.FacebookConnectionView View) {
        // Only stores the reference; no flag is set and no rebind is requested.
        this.mView = View;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing the flag is the whole binding step: no view is written and mView is never
            // read.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}

/*
 * Concrete binding for view_fbig_connection. The constructor maps the inflated tree into fifteen
 * slots, passes fourteen of them to the superclass, and keeps slot 0, the root ConstraintLayout,
 * privately. A single dirty flag under the instance lock drives invalidateAll, hasPendingBindings
 * and executeBindings. The FbIgConnectionView variable is stored through setVariable or setView
 * but is never read while binding.
 */
package com.obtarix.android.manager.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.obtarix.android.manager.R;

public class ViewFbigConnectionBindingImpl extends ViewFbigConnectionBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Gives each of the fourteen named ids a slot from 1 to 14; slot 0 is reserved for the root,
     * so the slot array has length 15.
     */
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.obtarixIcon, 1);
        sViewsWithIds.put(R.id.facebookIcon, 2);
        sViewsWithIds.put(R.id.instagramIcon, 3);
        sViewsWithIds.put(R.id.guideLine, 4);
        sViewsWithIds.put(R.id.fbigMsg, 5);
        sViewsWithIds.put(R.id.fbigConnectionContainer, 6);
        sViewsWithIds.put(R.id.fbIgConnectionsTitle, 7);
        sViewsWithIds.put(R.id.fbIgConnections, 8);
        sViewsWithIds.put(R.id.displayedIgAccountTitle, 9);
        sViewsWithIds.put(R.id.displayedIgAccount, 10);
        sViewsWithIds.put(R.id.showGalleryTitle, 11);
        sViewsWithIds.put(R.id.showGallery, 12);
        sViewsWithIds.put(R.id.note, 13);
        sViewsWithIds.put(R.id.btnAddConnection, 14);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ViewFbigConnectionBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree under root once and returns the slot array that the
        // private constructor unpacks.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private ViewFbigConnectionBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass parameter order, not slot order; for example,
        // btnAddConnection comes from slot 14 and obtarixIcon from slot 1.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[14]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[9]
            , (android.widget.ImageView) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[8]
            , (android.widget.TextView) bindings[7]
            , (android.widget.ScrollView) bindings[6]
            , (android.widget.TextView) bindings[5]
            , (android.widget.ImageView) bindings[1]
            , (androidx.constraintlayout.widget.Guideline) bindings[4]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.TextView) bindings[13]
            , (androidx.appcompat.widget.SwitchCompat) bindings[12]
            , (android.widget.TextView) bindings[11]
            );
        // Slot 0 is the root; a root that is not a ConstraintLayout makes this cast throw.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the root's tag and then stores this binding on it, so bind on the same root
        // returns this instance.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks the binding as pending right away, so the first scheduled pass runs
        // executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Any nonzero value makes hasPendingBindings return true; the starting value of
                // the field, with all bits set, does too.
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
        // Accepts only id 196, which is cast to FbIgConnectionView, so a value of another type
        // throws ClassCastException; every other id returns false with nothing changed.
        if (196 == variableId) {
            setView((com.obtarix.android.manager.views.settings.fbig.FbIgConnectionView) variable);
        }
        else {
            variableSet = false;
            }
        return variableSet;
    }

    public void setView(@Nullable com.obtarix.android.manager.views.settings.fbig.FbIgConnectionView View) {
        // Stores the reference only, without setting a flag or requesting a rebind.
        this.mView = View;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, because the superclass was given 0 local fields, so
        // no field change ever triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Resets the flag under the lock and does nothing else; no view is updated from mView.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}

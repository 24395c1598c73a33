/*
 * Concrete binding for view_additional_requests that finds the layout's views and hands them to
 * the abstract parent; it has no expressions to evaluate. The constructor maps a nine-slot
 * bindings array, tags the ScrollView root, then calls invalidateAll, which sets one dirty bit and
 * requests a rebind. executeBindings only clears that bit. setView stores the variable without
 * touching the dirty flags.
 */
package com.obtarix.android.manager.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.obtarix.android.manager.R;

public class ViewAdditionalRequestsBindingImpl extends ViewAdditionalRequestsBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its slot in the bindings array; slot 0 holds the root, so the ids
        // take slots 1 to 8 and mapBindings is asked for 9 slots.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.headerMessage, 1);
        sViewsWithIds.put(R.id.instructionsHeader, 2);
        sViewsWithIds.put(R.id.descriptionContainer, 3);
        sViewsWithIds.put(R.id.customerInstructionDescription, 4);
        sViewsWithIds.put(R.id.dividerLine, 5);
        sViewsWithIds.put(R.id.additionalRequestNote, 6);
        sViewsWithIds.put(R.id.clientField, 7);
        sViewsWithIds.put(R.id.clientFieldSwitch, 8);
    }
    // views
    @NonNull
    private final android.widget.ScrollView mboundView0;

    public ViewAdditionalRequestsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root's hierarchy and fills an Object array of the given size,
        // which the private constructor unpacks by slot.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ViewAdditionalRequestsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 0 as the local field count because nothing here is observed; each slot is cast to
        // the parent's field type in the parent's parameter order, so the slot numbers must match
        // the id table above.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (androidx.appcompat.widget.SwitchCompat) bindings[8]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[4]
            , (com.google.android.material.textfield.TextInputLayout) bindings[3]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        this.mboundView0 = (android.widget.ScrollView) bindings[0];
        // Clears the root's plain tag, then setRootTag attaches this binding to the root so that a
        // later bind on the same view can find it.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the only bit this class ever sets, so any nonzero value means a rebind is
                // pending.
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
        // Only id 196 is accepted; any other id returns false and leaves the binding unchanged.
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
        // Stores the reference only: no dirty bit is set and no rebind is requested, because
        // executeBindings never reads the variable.
        this.mView = View;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observables are registered, so no field change marks the binding dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // There is nothing to apply; clearing the flags makes hasPendingBindings return false
            // afterwards.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}

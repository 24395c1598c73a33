/*
 * Binds the attachment confirmation layout. The constructor maps the inflated tree into a
 * five-slot array using the id table and hands slots 1 to 4 to the parent's typed view fields. It
 * keeps slot 0 as the root LinearLayout and then marks the whole binding dirty. The one variable
 * it accepts, id 196, is stored by setView but read by no binding. That leaves executeBindings
 * nothing to apply, so it only clears the dirty flags, and those flags are all that
 * hasPendingBindings checks.
 */
package com.obtarix.android.manager.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.obtarix.android.manager.R;

/**
 * This layout has no binding expressions, so the binding holds only view references.
 */
public class ViewServiceConfirmationAttachementBindingImpl extends ViewServiceConfirmationAttachementBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot 0 is the root; the views with ids follow.
        sViewsWithIds = new android.util.SparseIntArray();
        // Each number is a slot index in the bindings array and must agree with the casts in the
        // private constructor: slot 1 a Button, 2 a TextView, 3 an ImageView, 4 a TextView.
        sViewsWithIds.put(R.id.attachmentButton, 1);
        sViewsWithIds.put(R.id.attachmentFile, 2);
        sViewsWithIds.put(R.id.attachmentIcon, 3);
        sViewsWithIds.put(R.id.attachmentMessage, 4);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ViewServiceConfirmationAttachementBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 5 is the array length: root slot 0 plus the four id slots. Adding an id to the
        // table means raising this count.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ViewServiceConfirmationAttachementBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.TextView) bindings[4]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // setRootTag stores this binding on the root view so that a later bind or lookup on that
        // view finds it.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Any nonzero value makes hasPendingBindings report pending work, so the specific
                // bit matters only to its reader in executeBindings.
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
        // Any other id leaves variableSet false, telling the caller this binding does not take
        // that variable.
        if (196 == variableId) {
            setView((com.obtarix.android.manager.screens.settings.services.ServiceConfirmationAttachmentView) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setView(@Nullable com.obtarix.android.manager.screens.settings.services.ServiceConfirmationAttachmentView View) {
        // Only stores the reference; it sets no dirty bit and requests no rebind.
        this.mView = View;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // With no expressions to apply, a pass just clears the flags, so hasPendingBindings
            // returns false until the next invalidateAll.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}

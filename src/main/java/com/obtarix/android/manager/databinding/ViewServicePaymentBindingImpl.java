/*
 * Builds the payment binding. The constructor maps the inflated tree into a nine-slot array by the
 * id table and passes slots 1 to 8 to the parent's eight view fields. It keeps slot 0 as the root
 * ScrollView. The layout has no variables and no observed objects, so the dirty flags only record
 * whether a pass has run since the last invalidation.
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
public class ViewServicePaymentBindingImpl extends ViewServicePaymentBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot 0 is the root; the views with ids follow.
        sViewsWithIds = new android.util.SparseIntArray();
        // Slot numbers must match the casts in the private constructor. For example, slot 7 is
        // cast to CurrencyEditText and becomes depositAmount.
        sViewsWithIds.put(R.id.creditCardCaptureSwitch, 1);
        sViewsWithIds.put(R.id.requirePaymentSwitch, 2);
        sViewsWithIds.put(R.id.radioGroup, 3);
        sViewsWithIds.put(R.id.serviceAmountButton, 4);
        sViewsWithIds.put(R.id.serviceAmount, 5);
        sViewsWithIds.put(R.id.depositButton, 6);
        sViewsWithIds.put(R.id.depositAmount, 7);
        sViewsWithIds.put(R.id.serviceMessage, 8);
    }
    @NonNull
    private final android.widget.ScrollView mboundView0;

    public ViewServicePaymentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 9 is root slot 0 plus the eight id slots above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ViewServicePaymentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.SwitchCompat) bindings[1]
            , (androidx.appcompat.widget.SwitchCompat) bindings[2]
            , (android.widget.RadioGroup) bindings[3]
            , (android.widget.RadioButton) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.RadioButton) bindings[6]
            , (com.obtarix.android.manager.viewhelpers.currencyedittext.CurrencyEditText) bindings[7]
            , (android.widget.TextView) bindings[8]
            );
        // The cast requires the layout's root element to be a ScrollView; changing the root type
        // means changing this field and cast.
        this.mboundView0 = (android.widget.ScrollView) bindings[0];
        this.mboundView0.setTag(null);
        // Stores this binding on the root view so that a later bind on that view can find it.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Any nonzero value makes hasPendingBindings report pending work until
                // executeBindings clears it.
                mDirtyFlags = 0x1L;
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
        // The earlier true is overwritten, so every id is refused.
        variableSet = false;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is registered for observation here, so no change is handled.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // With no expressions, clearing the flags completes the pass.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}

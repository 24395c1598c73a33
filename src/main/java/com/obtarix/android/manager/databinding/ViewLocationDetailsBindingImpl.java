/*
 * Concrete binding for view_location_details. The constructor walks the inflated tree once, puts
 * each identified view in a slot, hands them to the superclass and tags the root with this
 * binding. There are no variables and no observed fields, so setVariable stores nothing,
 * onFieldChange reports no change, and executeBindings only clears the dirty flag. That flag,
 * guarded by the instance lock, is what hasPendingBindings reads and what invalidateAll sets
 * before asking for a rebind.
 */
package com.obtarix.android.manager.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.obtarix.android.manager.R;

public class ViewLocationDetailsBindingImpl extends ViewLocationDetailsBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Resource ids here use underscores while the fields use camelCase; for example,
     * R.id.enable_online_booking fills slot 1 and becomes the enableOnlineBooking field. The 21
     * ids fill slots 1 to 21, and slot 0 is the root, so the array length below is 22.
     */
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.enable_online_booking, 1);
        sViewsWithIds.put(R.id.enable_online_booking_switch, 2);
        sViewsWithIds.put(R.id.location_alias, 3);
        sViewsWithIds.put(R.id.location_alias_name, 4);
        sViewsWithIds.put(R.id.location_code, 5);
        sViewsWithIds.put(R.id.location_code_name, 6);
        sViewsWithIds.put(R.id.address, 7);
        sViewsWithIds.put(R.id.city, 8);
        sViewsWithIds.put(R.id.stateProvinceLabel, 9);
        sViewsWithIds.put(R.id.stateProvinceName, 10);
        sViewsWithIds.put(R.id.zip, 11);
        sViewsWithIds.put(R.id.online_address_display_switch, 12);
        sViewsWithIds.put(R.id.phoneNumber, 13);
        sViewsWithIds.put(R.id.display_phone_number_online, 14);
        sViewsWithIds.put(R.id.display_phone_number_online_switch, 15);
        sViewsWithIds.put(R.id.email, 16);
        sViewsWithIds.put(R.id.operating_hours, 17);
        sViewsWithIds.put(R.id.available_staff_container, 18);
        sViewsWithIds.put(R.id.available_staff, 19);
        sViewsWithIds.put(R.id.available_staff_count, 20);
        sViewsWithIds.put(R.id.delete_location, 21);
    }
    // views
    @NonNull
    private final android.widget.ScrollView mboundView0;

    public ViewLocationDetailsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the tree under root once and returns the 22-slot array that the
        // private constructor unpacks.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 22, sIncludes, sViewsWithIds));
    }
    private ViewLocationDetailsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass's alphabetical parameter order rather than slot order:
        // address comes from slot 7, availableStaff from slot 19 and zip from slot 11.
        super(bindingComponent, root, 0
            , (com.google.android.material.textfield.TextInputEditText) bindings[7]
            , (android.widget.TextView) bindings[19]
            , (android.widget.RelativeLayout) bindings[18]
            , (android.widget.TextView) bindings[20]
            , (com.google.android.material.textfield.TextInputEditText) bindings[8]
            , (android.widget.Button) bindings[21]
            , (android.widget.RelativeLayout) bindings[14]
            , (android.widget.Switch) bindings[15]
            , (com.google.android.material.textfield.TextInputEditText) bindings[16]
            , (android.widget.RelativeLayout) bindings[1]
            , (android.widget.Switch) bindings[2]
            , (com.obtarix.android.manager.viewhelpers.CenteredTextInputLayout) bindings[3]
            , (com.google.android.material.textfield.TextInputEditText) bindings[4]
            , (com.obtarix.android.manager.viewhelpers.CenteredTextInputLayout) bindings[5]
            , (com.google.android.material.textfield.TextInputEditText) bindings[6]
            , (android.widget.Switch) bindings[12]
            , (android.widget.RelativeLayout) bindings[17]
            , (com.google.android.material.textfield.TextInputEditText) bindings[13]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[10]
            , (com.google.android.material.textfield.TextInputEditText) bindings[11]
            );
        // Slot 0 is the root ScrollView, kept privately and not exposed as a field.
        this.mboundView0 = (android.widget.ScrollView) bindings[0];
        this.mboundView0.setTag(null);
        // Stores this binding on the root after its tag is cleared, so a later bind on the root
        // returns this instance.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Any nonzero value makes hasPendingBindings true, including the all-bits-set
                // starting value of the field; requestRebind then schedules executeBindings, which
                // resets the flag to 0.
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
            // Returns true for any id and value without storing or casting anything, so no
            // variable set here reaches a view.
            return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false, because the superclass was given 0 local fields and nothing is observed.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing the flag under the lock is the only work done; no view is written.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}

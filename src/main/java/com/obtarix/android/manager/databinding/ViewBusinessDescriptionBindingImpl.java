/*
 * Concrete binding for the business description layout. The static block assigns six view ids to
 * slots 1 to 6, and the constructor resolves a seven-slot array into the superclass fields and the
 * root ScrollView. A dirty-flag long records whether a rebind is pending. setVariable accepts only
 * the view variable, and executeBindings just clears the flags.
 */
package com.obtarix.android.manager.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.obtarix.android.manager.R;

public class ViewBusinessDescriptionBindingImpl extends ViewBusinessDescriptionBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slot 0 is the root ScrollView, so the mapped ids take slots 1 through 6 in the order
        // listed.
        sViewsWithIds.put(R.id.showDescriptionTxt, 1);
        sViewsWithIds.put(R.id.showDescription, 2);
        sViewsWithIds.put(R.id.descriptionContainer, 3);
        sViewsWithIds.put(R.id.title, 4);
        sViewsWithIds.put(R.id.companyDescription, 5);
        sViewsWithIds.put(R.id.charCount, 6);
    }
    // views
    @NonNull
    private final android.widget.ScrollView mboundView0;

    public ViewBusinessDescriptionBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots: the root plus six mapped ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ViewBusinessDescriptionBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are passed in the superclass's alphabetical parameter order rather than slot
        // order; for example, charCount is slot 6 but the first view argument, and title is slot 4
        // but the last.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[6]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[5]
            , (android.widget.RelativeLayout) bindings[3]
            , (androidx.appcompat.widget.SwitchCompat) bindings[2]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[4]
            );
        this.mboundView0 = (android.widget.ScrollView) bindings[0];
        // Clears the root tag after mapping; setRootTag then links the root view to this binding.
        this.mboundView0.setTag(null);

        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is nonzero, so hasPendingBindings returns true from here until
                // executeBindings resets the value to 0.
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
        // 196 is the only variable id matched; any other id yields false with no state change.
        if (196 == variableId) {
            setView((com.obtarix.android.manager.screens.settings.businessprofile.BusinessDescriptionView) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setView(@Nullable com.obtarix.android.manager.screens.settings.businessprofile.BusinessDescriptionView View) {
        // Assigns the field only; no dirty bit is set and no rebind is requested.
        this.mView = View;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Resets all dirty bits; no variable is read and no view property is written.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}

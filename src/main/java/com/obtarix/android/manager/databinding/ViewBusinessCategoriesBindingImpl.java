/*
 * Concrete binding for the business categories layout, built from a three-slot view array: the
 * root RelativeLayout in slot 0, the SearchView in slot 1 and the RecyclerView in slot 2. It
 * accepts one variable, a BusinessCategories. A dirty-flag long tracks pending rebinds, and
 * executeBindings clears it without updating any view.
 */
package com.obtarix.android.manager.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.obtarix.android.manager.R;

public class ViewBusinessCategoriesBindingImpl extends ViewBusinessCategoriesBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot numbers start at 1 because mapBindings places the root view in slot 0.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.categorySearch, 1);
        sViewsWithIds.put(R.id.categoryList, 2);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public ViewBusinessCategoriesBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots: the root plus the two mapped ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ViewBusinessCategoriesBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The superclass takes categoryList first, so slot 2 is passed before slot 1 even though
        // the search view was mapped first.
        super(bindingComponent, root, 0
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            , (androidx.appcompat.widget.SearchView) bindings[1]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // Clears the root's tag once mapping is done; setRootTag then stores this binding on the
        // root.
        this.mboundView0.setTag(null);

        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets the single bit 0x2 and requests a rebind, so hasPendingBindings stays true
                // until executeBindings zeroes the flags.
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
        // Variable id 196 is the only one handled; for any other id the method returns false.
        if (196 == variableId) {
            setView((com.obtarix.android.manager.screens.settings.businesssearch.BusinessCategories) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setView(@Nullable com.obtarix.android.manager.screens.settings.businesssearch.BusinessCategories View) {
        // Stores the reference without setting a dirty bit, so no rebind follows from this call.
        this.mView = View;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clears every flag and touches no view, since nothing here reads mView.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}

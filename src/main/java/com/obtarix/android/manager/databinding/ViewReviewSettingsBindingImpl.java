/*
 * Maps the review settings layout's views into its binding. Five ids go to slots 1 to 5 of the
 * array that mapBindings fills, and slot 0 holds the ConstraintLayout root. The private
 * constructor hands the slots to the superclass in its declared order. Setting the ReviewSettings
 * variable, id 196, only stores it; executeBindings updates no views and only clears the dirty
 * flags.
 */
package com.obtarix.android.manager.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.obtarix.android.manager.R;

public class ViewReviewSettingsBindingImpl extends ViewReviewSettingsBinding   {

    @Nullable
    private static final IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Slot numbers do not follow the superclass argument order; for example, export is slot 5
        // but the first view argument, and publishReviewTitle is slot 1 but the last.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.publishReviewTitle, 1);
        sViewsWithIds.put(R.id.publishReview, 2);
        sViewsWithIds.put(R.id.featureReviewTitle, 3);
        sViewsWithIds.put(R.id.featureReview, 4);
        sViewsWithIds.put(R.id.export, 5);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ViewReviewSettingsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots: the root plus the five ids above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ViewReviewSettingsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[5]
            , (androidx.appcompat.widget.SwitchCompat) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (androidx.appcompat.widget.SwitchCompat) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // setRootTag ties this binding to root after the root's own tag has been cleared, and only
        // then does invalidateAll schedule the first pass.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Writes 0x2, flag 1, and leaves the view flag 0x1 clear; hasPendingBindings
                // reports true until executeBindings resets the flags.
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
        // Only id 196 is accepted; for any other id, mView is left unchanged and the method
        // returns false.
        boolean variableSet = true;
        // 196 is the id of the "view" binding variable
        if (196 == variableId) {
            setView((com.obtarix.android.manager.screens.reviews.ReviewSettings) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setView(@Nullable com.obtarix.android.manager.screens.reviews.ReviewSettings View) {
        // No flag is set and no rebind is requested, so the views are not refreshed; getView still
        // returns the new value.
        this.mView = View;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With a local field count of 0, nothing is observed, so there are no field changes to
        // handle.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clears every flag without touching any view.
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

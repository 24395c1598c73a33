/*
 * Concrete binding for the business-profile settings layout that only locates views: it finds
 * eleven TextViews and two containers once and never writes to them. sViewsWithIds maps each
 * view's resource id to its slot in the array mapBindings fills, and the constructor hands those
 * slots to the base fields. executeBindings has no expressions to evaluate, so it only clears the
 * dirty flags.
 */
package com.obtarix.android.manager.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.obtarix.android.manager.R;
import com.obtarix.android.manager.views.settings.sublevel.BusinessProfileSettingsView;

public class ViewSettingsBusinessProfileBindingImpl extends ViewSettingsBusinessProfileBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Resource ids map to slots 2 through 12. Slots 0 and 1 hold the ScrollView root and the
        // LinearLayout, which are read from the array below without an id entry.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.staff, 2);
        sViewsWithIds.put(R.id.startWeekOn, 3);
        sViewsWithIds.put(R.id.services, 4);
        sViewsWithIds.put(R.id.closedDates, 5);
        sViewsWithIds.put(R.id.businessDetails, 6);
        sViewsWithIds.put(R.id.businessDescription, 7);
        sViewsWithIds.put(R.id.socialLinks, 8);
        sViewsWithIds.put(R.id.logoHeaderImages, 9);
        sViewsWithIds.put(R.id.locations, 10);
        sViewsWithIds.put(R.id.multiSvcAppts, 11);
        sViewsWithIds.put(R.id.search, 12);
    }
    // views
    @NonNull
    private final ScrollView mboundView0;
    @NonNull
    private final LinearLayout mboundView1;

    /**
     * 13 slots: two containers plus eleven TextViews.
     */
    public ViewSettingsBusinessProfileBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private ViewSettingsBusinessProfileBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means no observable is ever registered, which is why
        // onFieldChange always returns false. Arguments follow the base parameter order; for
        // example, R.id.staff maps to slot 2, which is the tenth argument and lands in staff.
        super(bindingComponent, root, 0
            , (TextView) bindings[7]
            , (TextView) bindings[6]
            , (TextView) bindings[5]
            , (TextView) bindings[10]
            , (TextView) bindings[9]
            , (TextView) bindings[11]
            , (TextView) bindings[12]
            , (TextView) bindings[4]
            , (TextView) bindings[8]
            , (TextView) bindings[2]
            , (TextView) bindings[3]
            );
        this.mboundView0 = (ScrollView) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Any nonzero value keeps hasPendingBindings true until executeBindings runs.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    /**
     * Reports pending work only between an invalidation and the next executeBindings.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Accepts only the view variable (196) and returns false for any other id.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 196: view
        if (196 == variableId) {
            setView((BusinessProfileSettingsView) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Stores the reference only, with no dirty bit and no rebind, because executeBindings reads
     * nothing from it.
     */
    public void setView(@Nullable BusinessProfileSettingsView View) {
        this.mView = View;
    }

    /**
     * No observer slots exist, so there is never a field change to react to.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * With no bound expressions, clearing the flags under the lock is all it takes to end the
     * pending state.
     */
    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}

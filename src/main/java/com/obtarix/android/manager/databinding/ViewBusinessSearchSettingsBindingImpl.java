/*
 * Concrete binding for the business search settings layout. Its constructor first collects the
 * inflated views into a 14-slot array using the static id table. It then passes the slots to the
 * superclass fields, tags the root, and marks the binding dirty so a rebind is scheduled. No
 * expressions are bound here: executeBindings only clears the dirty mask, and setView only stores
 * the variable.
 */
package com.obtarix.android.manager.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.obtarix.android.manager.R;

public class ViewBusinessSearchSettingsBindingImpl extends ViewBusinessSearchSettingsBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its slot in the bindings array. The root ScrollView takes slot 0
        // and has no entry, so these 13 entries plus the root fill the 14 slots that mapBindings
        // is asked for.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.searchMessage, 1);
        sViewsWithIds.put(R.id.primaryCategoryTitle, 2);
        sViewsWithIds.put(R.id.additionalCategory1, 3);
        sViewsWithIds.put(R.id.additionalCategoryTitle, 4);
        sViewsWithIds.put(R.id.additionalCategory2, 5);
        sViewsWithIds.put(R.id.additionalCategory3, 6);
        // This single id comes from a library's R class rather than the app's own R.
        sViewsWithIds.put(io.intercom.android.R.id.divider, 7);
        sViewsWithIds.put(R.id.searchOptimizationTitle, 8);
        sViewsWithIds.put(R.id.optimizeWithGoogle, 9);
        sViewsWithIds.put(R.id.optimizeWithGoogleSwitch, 10);
        sViewsWithIds.put(R.id.searchViaObtarixTitle, 11);
        sViewsWithIds.put(R.id.promoteInObtarixApp, 12);
        sViewsWithIds.put(R.id.promoteInObtarixAppSwitch, 13);
    }
    /**
     * Root of the layout, taken from slot 0.
     */
    @NonNull
    private final android.widget.ScrollView mboundView0;

    public ViewBusinessSearchSettingsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private ViewBusinessSearchSettingsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots follow the superclass parameter order, not slot order. For example, slot 3
        // (additionalCategory1) goes first, and slot 1 (searchMessage) goes eleventh. The 0 means
        // no observable local fields are tracked, which matches onFieldChange always returning
        // false.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[4]
            , (android.view.View) bindings[7]
            , (android.widget.TextView) bindings[9]
            , (androidx.appcompat.widget.SwitchCompat) bindings[10]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[12]
            , (androidx.appcompat.widget.SwitchCompat) bindings[13]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[11]
            );
        this.mboundView0 = (android.widget.ScrollView) bindings[0];
        // The root's tag is cleared here, and setRootTag then stores this binding on the root so
        // later lookups on that view find it.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only bit 0x2. executeBindings never inspects which bits are set; it resets
                // the whole mask to 0.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any non-zero mask, including the all-ones starting value, counts as pending until
            // executeBindings runs.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Stays true only for the view variable id; any other id returns false, so the caller
        // learns the variable was not consumed.
        boolean variableSet = true;
        // 196 is the id of the "view" binding variable
        if (196 == variableId) {
            setView((com.obtarix.android.manager.screens.settings.businesssearch.BusinessSearchView) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setView(@Nullable com.obtarix.android.manager.screens.settings.businesssearch.BusinessSearchView View) {
        // Only stores the reference. No dirty bit is set and no rebind is requested, so getView
        // returns it at once while the layout is left unchanged.
        this.mView = View;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false, because the binding observes no local fields.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    /**
     * Starts with every bit set; the constructor's invalidateAll then overwrites it with 0x2.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}

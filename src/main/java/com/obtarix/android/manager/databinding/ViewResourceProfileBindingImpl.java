/*
 * Gives typed access to the twelve views of the resource profile layout. The static table maps
 * each view id to a slot from 1 to 12 of the array that mapBindings fills, and slot 0 holds the
 * ScrollView root. The private constructor passes those slots to the superclass in its parameter
 * order. The one binding variable, id 196, only stores a ResourceProfileView reference.
 * executeBindings writes nothing to the views and only clears the dirty flags.
 */
package com.obtarix.android.manager.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.obtarix.android.manager.R;

public class ViewResourceProfileBindingImpl extends ViewResourceProfileBinding   {

    @Nullable
    private static final IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Each value is a slot index into the bindings array, and the superclass constructor reads
        // slots by these numbers; for example, charCount sits at slot 6 and arrives as the first
        // TextView argument.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.staffPhotoUpload, 1);
        sViewsWithIds.put(R.id.staffPhoto, 2);
        sViewsWithIds.put(R.id.descriptionContainer, 3);
        sViewsWithIds.put(R.id.title, 4);
        sViewsWithIds.put(R.id.staffBio, 5);
        sViewsWithIds.put(R.id.charCount, 6);
        sViewsWithIds.put(R.id.socialLinksContainer, 7);
        sViewsWithIds.put(R.id.resourceProfession, 8);
        sViewsWithIds.put(R.id.role, 9);
        // The divider id comes from the Intercom library's R class rather than the app's own R,
        // and it fills slot 10, which the constructor passes as the plain View argument.
        sViewsWithIds.put(io.intercom.android.R.id.divider, 10);
        sViewsWithIds.put(R.id.instagramLink, 11);
        sViewsWithIds.put(R.id.instagramHandle, 12);
    }
    // views
    @NonNull
    private final android.widget.ScrollView mboundView0;

    public ViewResourceProfileBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array has 13 slots: the root at index 0 plus the twelve ids mapped above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private ViewResourceProfileBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[6]
            , (android.widget.RelativeLayout) bindings[3]
            , (android.view.View) bindings[10]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[12]
            , (com.obtarix.android.manager.viewhelpers.CenteredTextInputLayout) bindings[11]
            , (com.obtarix.android.manager.viewhelpers.CenteredTextInputLayout) bindings[8]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[9]
            , (android.widget.RelativeLayout) bindings[7]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[5]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.RelativeLayout) bindings[1]
            , (android.widget.TextView) bindings[4]
            );
        this.mboundView0 = (android.widget.ScrollView) bindings[0];
        // Clearing the root's own tag comes first; setRootTag then ties this binding to the root
        // view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Runs last, so the first rebind is scheduled only once every view field has been
        // assigned.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only bit 1 (0x2), the bit the flag table labels null; the view bit 0x1
                // stays clear, and the flags stay nonzero until executeBindings runs.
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
        // Any id other than 196 leaves mView untouched and returns false, telling the caller this
        // layout has no such variable.
        boolean variableSet = true;
        // 196 is the id of the "view" binding variable
        if (196 == variableId) {
            setView((com.obtarix.android.manager.views.settings.resources.ResourceProfileView) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setView(@Nullable com.obtarix.android.manager.views.settings.resources.ResourceProfileView View) {
        // Only stores the reference; no dirty bit is set and no rebind is requested, so this call
        // changes no view.
        this.mView = View;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // No expressions write to views here, so a binding pass just clears every flag, after
            // which hasPendingBindings returns false.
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

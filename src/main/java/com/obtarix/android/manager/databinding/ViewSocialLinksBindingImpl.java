/*
 * Maps the views of view_social_links into the base class fields and stores the SocialLinksView
 * variable, but binds no expression from it. The dirty-flag cycle still runs: the constructor
 * requests a rebind, and executeBindings only clears the flags.
 */
package com.obtarix.android.manager.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.obtarix.android.manager.R;

public class ViewSocialLinksBindingImpl extends ViewSocialLinksBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots 1 to 9 go to views found by id; slot 0, the root, is found by its tag.
        sViewsWithIds.put(R.id.socialLinksContainer, 1);
        sViewsWithIds.put(R.id.instagramLink, 2);
        sViewsWithIds.put(R.id.instagramHandle, 3);
        // The divider id comes from the io.intercom.android R class, not the app's, so the
        // layout's divider must carry that id for mapping to reach slot 4.
        sViewsWithIds.put(io.intercom.android.R.id.divider, 4);
        sViewsWithIds.put(R.id.facebookLink, 5);
        sViewsWithIds.put(R.id.facebookHandle, 6);
        sViewsWithIds.put(R.id.shareBusiness, 7);
        sViewsWithIds.put(R.id.showSharingLinkDescription, 8);
        sViewsWithIds.put(R.id.showSharingLink, 9);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ViewSocialLinksBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Ten slots: the root plus the nine views listed in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private ViewSocialLinksBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observed fields, so no property change ever reaches onFieldChange.
        super(bindingComponent, root, 0
            , (android.view.View) bindings[4]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[6]
            , (com.obtarix.android.manager.viewhelpers.CenteredTextInputLayout) bindings[5]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[3]
            , (com.obtarix.android.manager.viewhelpers.CenteredTextInputLayout) bindings[2]
            , (android.widget.TextView) bindings[7]
            , (androidx.appcompat.widget.SwitchCompat) bindings[9]
            , (android.widget.TextView) bindings[8]
            , (android.widget.RelativeLayout) bindings[1]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only a nonzero value matters here, because executeBindings ignores which bit is
                // set.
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
        // Only variable id 196 is accepted; any other id returns false.
        if (196 == variableId) {
            setView((com.obtarix.android.manager.screens.settings.businessprofile.SocialLinksView) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setView(@Nullable com.obtarix.android.manager.screens.settings.businessprofile.SocialLinksView View) {
        // Sets no dirty bit and requests no rebind, because no binding reads mView.
        this.mView = View;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so no change can make this binding dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        // nothing is bound from variables; just clear the dirty state
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}

/*
 * Backs the feedback binding: it maps the layout's two views, keeps a dirty-flag word and routes
 * the send row's click to the current view's showLikeItOrNot. setView and invalidateAll set bits
 * and request a rebind. executeBindings then reads and clears the bits under the lock and, for the
 * full-refresh bit only, attaches the one shared click listener. The click path reads mView at
 * click time, so swapping the view needs no change to the listener.
 */
package com.obtarix.android.manager.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.obtarix.android.manager.screens.settings.sublevel.FeedbackSettingsView;

/**
 * Clicks on the rows reach the view's handlers through _internalCallbackOnClick, told apart by
 * source id; with no view set a click does nothing.
 */
public class ViewSettingsFeedbackBindingImpl extends ViewSettingsFeedbackBinding implements com.obtarix.android.manager.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final ScrollView mboundView0;
    // listeners
    private final android.view.View.OnClickListener mCallback1;

    public ViewSettingsFeedbackBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings collects two views: index 0 is the ScrollView root and index 1 is the send
        // row.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private ViewSettingsFeedbackBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields are passed because nothing here is observed, so onFieldChange never
        // has a slot to report.
        super(bindingComponent, root, 0
            , (TextView) bindings[1]
            );
        this.mboundView0 = (ScrollView) bindings[0];
        this.mboundView0.setTag(null);
        this.feedbackSend.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new com.obtarix.android.manager.generated.callback.OnClickListener(this, 1);
        // Sets the full-refresh bit so the first executeBindings installs the click listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        // Only the id that setView also notifies is accepted; any other id returns false, so the
        // caller knows the variable belongs elsewhere.
        if (196 == variableId) {
            setView((FeedbackSettingsView) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setView(@Nullable FeedbackSettingsView View) {
        this.mView = View;
        synchronized(this) {
            // Bit 0x1 marks the view as changed, but executeBindings acts only on 0x2, because the
            // listener reads mView itself.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(196);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        FeedbackSettingsView view = mView;
        if ((dirtyFlags & 0x2L) != 0) {
            this.feedbackSend.setOnClickListener(mCallback1);
        }
    }
    /**
     * Source id 1 is the send row, the only id the constructor hands out.
     */
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        FeedbackSettingsView view = mView;
        switch(sourceId) {
            case 1: {
                if (view != null) {
                    view.showLikeItOrNot();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}

/*
 * Backs the help-and-support binding: it maps six views, keeps three dirty bits, keeps the call
 * row's text in step with the view's callUsString and sends each row's click to the matching view
 * handler. setView, invalidateAll and a change on the observed field each set a bit and schedule
 * executeBindings, which takes and clears the bits under the lock. Any of the three bits re-reads
 * callUsString and re-registers the observer on it. Only the full-refresh bit attaches the five
 * click listeners.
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

import com.obtarix.android.manager.screens.settings.sublevel.HelpSupportSettingsView;

/**
 * Clicks on the rows reach the view's handlers through _internalCallbackOnClick, told apart by
 * source id; with no view set a click does nothing.
 */
public class ViewSettingsHelpSupportBindingImpl extends ViewSettingsHelpSupportBinding implements com.obtarix.android.manager.generated.callback.OnClickListener.Listener {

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
    private final android.view.View.OnClickListener mCallback2;
    private final android.view.View.OnClickListener mCallback3;
    private final android.view.View.OnClickListener mCallback4;
    private final android.view.View.OnClickListener mCallback5;

    public ViewSettingsHelpSupportBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Six views are mapped: index 0 is the ScrollView root, then 1 chat, 2 email, 3 help
        // center, 4 suggest feature and 5 call us.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ViewSettingsHelpSupportBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field slot, slot 0, is reserved for the observed callUsString field that
        // executeBindings registers.
        super(bindingComponent, root, 1
            , (TextView) bindings[5]
            , (TextView) bindings[3]
            , (TextView) bindings[1]
            , (TextView) bindings[2]
            , (TextView) bindings[4]
            );
        this.mboundView0 = (ScrollView) bindings[0];
        this.mboundView0.setTag(null);
        this.helpChat.setTag(null);
        this.helpEmail.setTag(null);
        this.helpCenter.setTag(null);
        this.helpSuggestFeature.setTag(null);
        this.helpCallUs.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new com.obtarix.android.manager.generated.callback.OnClickListener(this, 1);
        // Each listener carries the source id that _internalCallbackOnClick switches on: 1 chat, 2
        // email, 3 help center, 4 suggest feature, 5 call us.
        mCallback2 = new com.obtarix.android.manager.generated.callback.OnClickListener(this, 2);
        mCallback3 = new com.obtarix.android.manager.generated.callback.OnClickListener(this, 3);
        mCallback4 = new com.obtarix.android.manager.generated.callback.OnClickListener(this, 4);
        mCallback5 = new com.obtarix.android.manager.generated.callback.OnClickListener(this, 5);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the full-refresh bit; it also falls inside the 0x7 mask, so a full
                // refresh rewrites the call row's text as well.
                mDirtyFlags = 0x4L;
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
        if (196 == variableId) {
            setView((HelpSupportSettingsView) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setView(@Nullable HelpSupportSettingsView View) {
        this.mView = View;
        synchronized(this) {
            // Bit 0x2 marks a new view, so the next pass reads the new view's callUsString and
            // moves the observer from the old field to the new one.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(196);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            // Slot 0 is the callUsString field registered through updateRegistration; a change
            // there sets bit 0x1, so only the text is redone and the listeners are left alone.
            case 0 :
                return onChangeViewObservable(fieldId);
        }
        return false;
    }
    private boolean onChangeViewObservable(int fieldId) {
        // Only field id 0 counts; any other id on the field returns false and schedules nothing.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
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
        HelpSupportSettingsView view = mView;
        androidx.databinding.ObservableField<java.lang.String> viewObservable = null;
        java.lang.String viewObservableGet = null;
        // 0x7 covers all three bits, so a changed field (0x1), a new view (0x2) or a full refresh
        // (0x4) each re-read the text.
        if ((dirtyFlags & 0x7L) != 0) {
            if (view != null) {
                viewObservable = view.callUsString;
            }
            // This runs even when the view is null: registering a null field drops the old
            // registration, so a replaced view's field no longer triggers rebinds.
            updateRegistration(0, viewObservable);
            if (viewObservable != null) {
                viewObservableGet = viewObservable.get();
            }
        }
        if ((dirtyFlags & 0x4L) != 0) {
            this.helpChat.setOnClickListener(mCallback1);
            this.helpEmail.setOnClickListener(mCallback2);
            this.helpCenter.setOnClickListener(mCallback3);
            this.helpSuggestFeature.setOnClickListener(mCallback4);
            this.helpCallUs.setOnClickListener(mCallback5);
        }
        if ((dirtyFlags & 0x7L) != 0) {
            // With no view or no value this passes null, and the row shows no text.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.helpCallUs, viewObservableGet);
        }
    }
    /**
     * mView is read at click time, so a setView made after the listeners were attached takes
     * effect with no re-attachment.
     */
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        HelpSupportSettingsView view = mView;
        switch(sourceId) {
            case 1: {
                if (view != null) {
                    view.onChatClick();
                }
                break;
            }
            case 2: {
                if (view != null) {
                    view.onEmailClick();
                }
                break;
            }
            case 3: {
                if (view != null) {
                    view.onHelpCenterClick();
                }
                break;
            }
            case 4: {
                if (view != null) {
                    view.onSuggestFeatureClick();
                }
                break;
            }
            case 5: {
                if (view != null) {
                    view.onCallUsClick();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}

/*
 * Keeps the comms banner in step with the view model and wires three rows to the view. Its state
 * is mDirtyFlags: 0x1 marks a changed or notifying view model, 0x2 a changed view and 0x4 a full
 * invalidation. executeBindings snapshots and clears the flags, then recomputes the banner when
 * 0x1 or 0x4 is set, and attaches the click listeners only on 0x4. setViewModel registers the
 * model as observed slot 0, so the model's notifications come back through onFieldChange and set
 * 0x1 again.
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

import com.obtarix.android.manager.screens.settings.sublevel.CommsSettingsView;
import com.obtarix.android.manager.screens.settings.sublevel.CommsSettingsViewModel;

/**
 * Clicks on the rows reach the view's handlers through _internalCallbackOnClick, told apart by
 * source id; with no view set a click does nothing.
 */
public class ViewSettingsCommsBindingImpl extends ViewSettingsCommsBinding implements com.obtarix.android.manager.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // With no id table, the views are found by their binding tags; the constructor clears
        // those tags once mapping is done.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final ScrollView mboundView0;
    // listeners
    private final android.view.View.OnClickListener mCallback1;
    private final android.view.View.OnClickListener mCallback2;
    /**
     * The ids 1 to 3 are the sourceId values matched in _internalCallbackOnClick.
     */
    private final android.view.View.OnClickListener mCallback3;

    public ViewSettingsCommsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 5 is the root plus four text views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ViewSettingsCommsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 reserves one observed slot, index 0, which setViewModel fills through
        // updateRegistration(0, ...). The slots run banner 1, export 2, smart marketing 3, message
        // history 4, so bindings[4] goes to the commsMessageHistory parameter.
        super(bindingComponent, root, 1
            , (TextView) bindings[1]
            , (TextView) bindings[2]
            , (TextView) bindings[4]
            , (TextView) bindings[3]
            );
        this.mboundView0 = (ScrollView) bindings[0];
        this.mboundView0.setTag(null);
        this.commsBanner.setTag(null);
        this.commsExportCustomers.setTag(null);
        this.commsSmartMarketing.setTag(null);
        this.commsMessageHistory.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new com.obtarix.android.manager.generated.callback.OnClickListener(this, 1);
        mCallback2 = new com.obtarix.android.manager.generated.callback.OnClickListener(this, 2);
        mCallback3 = new com.obtarix.android.manager.generated.callback.OnClickListener(this, 3);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the full-invalidation bit, and it is the only one that causes the
                // listeners to be attached.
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
        // Id 196 goes to the view and id 198 to the view model; any other id returns false.
        if (196 == variableId) {
            setView((CommsSettingsView) variable);
        }
        else if (198 == variableId) {
            setViewModel((CommsSettingsViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setView(@Nullable CommsSettingsView View) {
        this.mView = View;
        synchronized(this) {
            // No banner expression tests 0x2, because the view is used only when a click happens.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(196);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable CommsSettingsViewModel ViewModel) {
        // Registration comes first so that slot 0 observes the new model, replacing any earlier
        // one; after that the field and flag are updated.
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(198);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Slot 0 is the only observed slot, so any other localFieldId is ignored.
                return onChangeViewModel(fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(int fieldId) {
        // Only fieldId 0 marks the banner dirty. Returning true lets the base class schedule a
        // rebind, while any other fieldId returns false and changes nothing.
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
            // The flags are snapshotted and cleared under the lock, so a change during the pass
            // sets bits for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        CommsSettingsView view = mView;
        CommsSettingsViewModel viewModel = mViewModel;
        java.lang.String viewModelBannerText = null;
        int viewModelBannerVisibility = 0;
        // 0x5 is 0x1 | 0x4. A setView alone leaves 0x2, and 0x2 & 0x5 is 0, so the banner is not
        // recomputed.
        if ((dirtyFlags & 0x5L) != 0) {
            boolean visible = false;
            // With a null model, the text stays null and visible stays false. The banner then gets
            // null text and GONE.
            if (viewModel != null) {
                viewModelBannerText = viewModel.getCommsBannerText();
                visible = viewModel.getCommsBannerVisibility();
            }
            // GONE, not INVISIBLE, so a hidden banner takes up no layout space.
            viewModelBannerVisibility = visible ? android.view.View.VISIBLE : android.view.View.GONE;
        }
        // Listeners are attached only on a full invalidation, because they read mView themselves
        // when a click happens.
        if ((dirtyFlags & 0x4L) != 0) {
            this.commsExportCustomers.setOnClickListener(mCallback1);
            this.commsSmartMarketing.setOnClickListener(mCallback2);
            this.commsMessageHistory.setOnClickListener(mCallback3);
        }
        // The test matches the block above, so the banner gets exactly the text and visibility
        // computed there.
        if ((dirtyFlags & 0x5L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.commsBanner, viewModelBannerText);
            this.commsBanner.setVisibility(viewModelBannerVisibility);
        }
    }
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // The view is read when the click happens; with none set, a click does nothing.
        CommsSettingsView view = mView;
        switch(sourceId) {
            // Case 1 is the export row, case 2 smart marketing and case 3 message history,
            // matching the ids given to mCallback1 to mCallback3.
            case 1: {
                if (view != null) {
                    view.onExportCustomersClick();
                }
                break;
            }
            case 2: {
                if (view != null) {
                    view.onSmartMarketingClick();
                }
                break;
            }
            case 3: {
                if (view != null) {
                    view.onMessageHistoryClick();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}

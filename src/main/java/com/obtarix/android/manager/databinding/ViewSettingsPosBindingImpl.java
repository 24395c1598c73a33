/*
 * Binds a PosSettingsView to the POS settings layout, a ScrollView that wraps a LinearLayout of
 * text rows. Only one value is bound: the stripeCardReader row is shown when the view reports a
 * firmware update and hidden otherwise. The view is a plain field, not an observed object, so the
 * row's visibility changes only when setView is called again or the binding is invalidated.
 * executeBindings reads and clears mDirtyFlags under the lock before applying the value.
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
import com.obtarix.android.manager.screens.settings.sublevel.PosSettingsView;

public class ViewSettingsPosBindingImpl extends ViewSettingsPosBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views with no bound value are found by id: each R.id here is stored at the given index
        // of the bindings array, 3 through 8, while indices 0 to 2 hold the root, the inner layout
        // and stripeCardReader.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.incOnGiftCert, 3);
        sViewsWithIds.put(R.id.products, 4);
        sViewsWithIds.put(R.id.txtOnGiftCert, 5);
        sViewsWithIds.put(R.id.taxes, 6);
        sViewsWithIds.put(R.id.discounts, 7);
        sViewsWithIds.put(R.id.tips, 8);
    }
    // views
    @NonNull
    private final ScrollView rootScrollView;
    @NonNull
    private final LinearLayout contentLayout;

    public ViewSettingsPosBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Nine slots cover indices 0 to 8 of the bindings array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ViewSettingsPosBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observable slots, so onFieldChange has no case to handle; note that the argument
        // order does not follow index order, for example index 7 goes to discounts.
        super(bindingComponent, root, 0
            , (TextView) bindings[7]
            , (View) bindings[3]
            , (TextView) bindings[4]
            , (TextView) bindings[2]
            , (TextView) bindings[6]
            , (TextView) bindings[8]
            , (TextView) bindings[5]
            );
        this.rootScrollView = (ScrollView) bindings[0];
        this.rootScrollView.setTag(null);
        this.contentLayout = (LinearLayout) bindings[1];
        this.contentLayout.setTag(null);
        // Of the superclass views, only stripeCardReader, the index-2 view that carries a bound
        // value, has its tag cleared here; the views mapped by id are left as they are.
        this.stripeCardReader.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 alone still meets the 0x3 mask, so the first pass sets visibility even
                // with no view set, leaving the row GONE.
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
        // 196 is the only variable id accepted; any other id returns false and changes nothing.
        if (196 == variableId) {
            setView((PosSettingsView) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setView(@Nullable PosSettingsView View) {
        this.mView = View;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(196);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        // The switch has no cases, so every field callback returns false and triggers no rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // view.firmwareUpdateAvailable
        boolean viewFirmwareUpdateAvailable = false;
        // localize variables for thread safety
        // stripeCardReader.visibility = view.firmwareUpdateAvailable ? visible : gone
        int stripeCardReaderVisibility = 0;
        // view
        PosSettingsView view = mView;

        if ((dirtyFlags & 0x3L) != 0) {
                // A null view leaves the flag false, which maps to View.GONE.
                if (view != null) {
                    // read view.firmwareUpdateAvailable
                    viewFirmwareUpdateAvailable = view.isFirmwareUpdateAvailable();
                }
            // If isFirmwareUpdateAvailable() returns true the row becomes VISIBLE; if it returns
            // false, or there is no view, the row becomes GONE and also gives up its space in the
            // layout.
            stripeCardReaderVisibility = (viewFirmwareUpdateAvailable) ? (View.VISIBLE) : (View.GONE);
        }
        if ((dirtyFlags & 0x3L) != 0) {
            this.stripeCardReader.setVisibility(stripeCardReaderVisibility);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): view
        flag 1 (0x2L): null
    flag mapping end*/
}

/*
 * Binds the service settings layout and routes clicks on its four TextViews to the ServiceView
 * held in mView. There is no id table, and the constructor clears the tags on the root and all
 * four TextViews after mapBindings has filled the slots. The constructor builds four click
 * listeners, each carrying this binding and a source id. The first binding pass, driven by the 0x2
 * flag from invalidateAll, attaches the listeners. Each click returns through
 * _internalCallbackOnClick, which picks the ServiceView method by source id. setView sets flag
 * 0x1, notifies property 196 and requests a rebind.
 */
package com.obtarix.android.manager.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ViewServiceBindingImpl extends ViewServiceBinding implements com.obtarix.android.manager.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // No ids are registered here.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * Each listener's number is the source id it reports to _internalCallbackOnClick: 1 is
     * details, 2 is payments, 3 is the confirmation message and 4 is the confirmation attachment.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback14;
    @Nullable
    private final android.view.View.OnClickListener mCallback12;
    @Nullable
    private final android.view.View.OnClickListener mCallback13;
    @Nullable
    private final android.view.View.OnClickListener mCallback11;

    public ViewServiceBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ViewServiceBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 1 is serviceDetails and slot 2 is servicePayments, which matches source ids 1 and 2
        // in the click switch.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // These four tags are cleared once mapBindings has filled the slots.
        this.serviceConfirmationAttachment.setTag(null);
        this.serviceConfirmationMessage.setTag(null);
        this.serviceDetails.setTag(null);
        this.servicePayments.setTag(null);
        setRootTag(root);
        // listeners
        mCallback14 = new com.obtarix.android.manager.generated.callback.OnClickListener(this, 4);
        // The listeners are final fields, so they must be assigned in the constructor;
        // invalidateAll runs after them so the first binding pass reads them already set.
        mCallback12 = new com.obtarix.android.manager.generated.callback.OnClickListener(this, 2);
        mCallback13 = new com.obtarix.android.manager.generated.callback.OnClickListener(this, 3);
        mCallback11 = new com.obtarix.android.manager.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only 0x2, the one flag that makes executeBindings attach the listeners.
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
        // 196 is the id of the "view" binding variable
        if (196 == variableId) {
            setView((com.obtarix.android.manager.screens.settings.services.ServiceView) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setView(@Nullable com.obtarix.android.manager.screens.settings.services.ServiceView View) {
        this.mView = View;
        synchronized(this) {
            // Flag 0x1 records the new variable, but executeBindings acts only on 0x2, so no
            // listener is reattached; listeners read mView when clicked, so the new value still
            // takes effect.
            mDirtyFlags |= 0x1L;
        }
        // 196 is the view variable's id, so observers of that property learn that it changed.
        notifyPropertyChanged(196);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are copied and reset under the lock, so a flag set while this pass runs
            // survives for the next pass instead of being wiped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.obtarix.android.manager.screens.settings.services.ServiceView view = mView;

        // After construction, invalidateAll has replaced the all-ones initial value with 0x2, so
        // the first pass attaches all four listeners; a pass triggered only by setView sees 0x1
        // and skips this block.
        if ((dirtyFlags & 0x2L) != 0) {
            this.serviceConfirmationAttachment.setOnClickListener(mCallback14);
            this.serviceConfirmationMessage.setOnClickListener(mCallback13);
            this.serviceDetails.setOnClickListener(mCallback11);
            this.servicePayments.setOnClickListener(mCallback12);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // mView is read at click time, so a click with no view set does nothing, and a source id
        // outside 1 to 4 matches no case and is ignored.
        switch(sourceId) {
            case 1: {
                com.obtarix.android.manager.screens.settings.services.ServiceView view = mView;
                if (view != null) {
                    view.onDetailsClick();
                }
                break;
            }
            case 2: {
                com.obtarix.android.manager.screens.settings.services.ServiceView view = mView;
                if (view != null) {
                    view.onPaymentsClick();
                }
                break;
            }
            case 3: {
                com.obtarix.android.manager.screens.settings.services.ServiceView view = mView;
                if (view != null) {
                    view.onConfirmationMessageClick();
                }
                break;
            }
            case 4: {
                com.obtarix.android.manager.screens.settings.services.ServiceView view = mView;
                if (view != null) {
                    view.onConfirmationAttachmentClick();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): view
        flag 1 (0x2L): null
    flag mapping end*/
}

/*
 * Keeps the duration screen's views in step with a DurationViewModel and sends user input to a
 * DurationView. Setters and view-model property notifications only set bits in mDirtyFlags and
 * request a rebind. executeBindings later takes and clears those bits under the lock, then updates
 * only the views whose bits are set. Bit 0x1 stands for the view model as a whole, 0x2 for the
 * view, 0x4 to 0x20 for single view-model properties, and 0x40 for a full refresh, which also
 * installs the radio-button listeners. Radio checks return through
 * _internalCallbackOnCheckedChanged and button clicks through OnClickListenerImpl, both to the
 * current DurationView.
 */
package com.obtarix.android.manager.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.obtarix.android.manager.R;

/**
 * Implements the Listener interface so the two OnCheckedChangeListener wrappers can call back into
 * _internalCallbackOnCheckedChanged with their source id.
 */
public class ViewDurationBindingImpl extends ViewDurationBinding implements com.obtarix.android.manager.generated.callback.OnCheckedChangeListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views that have an id but no binding expression are given fixed slots 9 to 11 of the
        // bindings array; slots 0 to 8 are the root and the views mapBindings finds by their tags.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.scrollView, 9);
        sViewsWithIds.put(R.id.radioButtonsLayout, 10);
        sViewsWithIds.put(R.id.layoutSingleAppt, 11);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    // OnClickListener
    @Nullable
    private OnClickListenerImpl mViewOnClickAndroidViewViewOnClickListener;
    // OnCheckedChangeListener
    @Nullable
    private final android.widget.CompoundButton.OnCheckedChangeListener mCallback82;
    /**
     * mCallback81 serves rdioSingleAppt with source id 1 and mCallback82 serves rdioSplitAppt with
     * source id 2; both are created once in the constructor.
     */
    @Nullable
    private final android.widget.CompoundButton.OnCheckedChangeListener mCallback81;
    // dirty flag
    private long mDirtyFlags = -1L;

    public ViewDurationBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a 12-slot array: slot 0 is the root RelativeLayout, slots 1 to 8 are
        // the bound views, and slots 9 to 11 are the id-only views above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private ViewDurationBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 1 as the local field count because only the view model is observed, in slot 0
        // (see setViewModel); each cast must match the slot mapBindings used for that view.
        super(bindingComponent, root, 1
            , (android.view.View) bindings[3]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[6]
            , (android.widget.RelativeLayout) bindings[11]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.RadioButton) bindings[1]
            , (android.widget.RadioButton) bindings[4]
            , (android.widget.ScrollView) bindings[9]
            );
        // Clears the tags mapBindings used to locate each bound view.
        this.borderLineRadioDuration.setTag(null);
        this.btnAvailable.setTag(null);
        this.btnDuration.setTag(null);
        this.btnSecondDuration.setTag(null);
        this.btnStart.setTag(null);
        this.layoutSplitAppt.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.rdioSingleAppt.setTag(null);
        this.rdioSplitAppt.setTag(null);
        // Links the root view to this binding object.
        setRootTag(root);
        // listeners
        mCallback82 = new com.obtarix.android.manager.generated.callback.OnCheckedChangeListener(this, 2);
        mCallback81 = new com.obtarix.android.manager.generated.callback.OnCheckedChangeListener(this, 1);
        // invalidateAll replaces the starting -1 with 0x40, so the first executeBindings runs
        // every block, including the one that installs the checked-change listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x40 on its own means a full refresh, because every mask tested in
                // executeBindings includes it.
                mDirtyFlags = 0x40L;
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
        // An unknown variable id changes nothing and returns false, so the caller can tell the
        // variable does not belong to this layout.
        if (196 == variableId) {
            setView((com.obtarix.android.manager.screens.duration.DurationView) variable);
        }
        else if (198 == variableId) {
            setViewModel((com.obtarix.android.manager.screens.duration.DurationViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setView(@Nullable com.obtarix.android.manager.screens.duration.DurationView View) {
        // The view is stored without an observer registration because its methods are only called,
        // never observed; bit 0x2 makes the next pass rebuild the click listener.
        this.mView = View;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(196);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable com.obtarix.android.manager.screens.duration.DurationViewModel ViewModel) {
        // Registers the view model as observable local field 0 before storing it, so its property
        // notifications arrive through onFieldChange; passing null drops the previous
        // registration.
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
        // Only local field 0, the view model, is registered, so any other id returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((com.obtarix.android.manager.screens.duration.DurationViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(com.obtarix.android.manager.screens.duration.DurationViewModel ViewModel, int fieldId) {
        // fieldId 0 sets 0x1, the same bit as replacing the view model, so every read is redone.
        // Each other handled id sets one bit that gates one read in executeBindings: 172 sets 0x4
        // (split state), 66 sets 0x8 (duration), 17 sets 0x10 (available duration) and 160 sets
        // 0x20 (second duration). Any other id returns false, meaning nothing needs rebinding.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 172) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == 66) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == 17) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == 160) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are copied and zeroed inside the lock, so changes that arrive while views
            // are being updated set fresh bits and cause another pass rather than being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean viewModelSplit = false;
        boolean notViewModelSplit = false;
        int viewModelSplitViewGONEViewVISIBLE = 0;
        int viewModelSplitViewVISIBLEViewGONE = 0;
        com.obtarix.android.manager.screens.duration.DurationView view = mView;
        java.lang.String viewModelAvailableduration = null;
        java.lang.String viewModelSecondduration = null;
        com.obtarix.android.manager.screens.duration.DurationViewModel viewModel = mViewModel;
        java.lang.String viewModelDuration = null;
        android.view.View.OnClickListener viewOnClickAndroidViewViewOnClickListener = null;

        // Mask 0x42 means the view changed or a full refresh is due. One OnClickListenerImpl is
        // created lazily and reused. The listener stays null when the view is null, so the
        // setOnClickListener calls below clear the buttons' listeners.
        if ((dirtyFlags & 0x42L) != 0) {

                if (view != null) {
                    // read view.onClick(view)
                    viewOnClickAndroidViewViewOnClickListener = (((mViewOnClickAndroidViewViewOnClickListener == null) ? (mViewOnClickAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mViewOnClickAndroidViewViewOnClickListener).setValue(view));
                }
        }
        // 0x7d is the union of the four view-model masks below. For example, a notification for
        // fieldId 66 gives dirtyFlags 0x8: only mask 0x49 matches, so only getDuration runs and
        // only btnDuration and btnStart change. Replacing the view model gives 0x1, which matches
        // all four masks but not 0x42 or 0x40, so texts and visibility refresh while the listeners
        // stay as they are.
        if ((dirtyFlags & 0x7dL) != 0) {

            if ((dirtyFlags & 0x61L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.secondduration
                        viewModelSecondduration = viewModel.getSecondduration();
                    }
            }
            // With split true, layoutSplitAppt becomes VISIBLE and btnDuration and
            // borderLineRadioDuration become GONE; with false it is the reverse. rdioSingleAppt is
            // always checked opposite to rdioSplitAppt.
            if ((dirtyFlags & 0x45L) != 0) {

                    // With a null view model, every value keeps its default: split is false and
                    // all texts are null.
                    if (viewModel != null) {
                        // read viewModel.isSplit()
                        viewModelSplit = viewModel.isSplit();
                    }
                if((dirtyFlags & 0x45L) != 0) {
                    if(viewModelSplit) {
                            dirtyFlags |= 0x100L;
                            dirtyFlags |= 0x400L;
                    }
                    else {
                            dirtyFlags |= 0x80L;
                            dirtyFlags |= 0x200L;
                    }
                }

                    // read !viewModel.isSplit()
                    notViewModelSplit = !viewModelSplit;
                    // read viewModel.isSplit() ? View.VISIBLE : View.GONE
                    viewModelSplitViewVISIBLEViewGONE = ((viewModelSplit) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                    // read viewModel.isSplit() ? View.GONE : View.VISIBLE
                    viewModelSplitViewGONEViewVISIBLE = ((viewModelSplit) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
            }
            if ((dirtyFlags & 0x49L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.duration
                        viewModelDuration = viewModel.getDuration();
                    }
            }
            if ((dirtyFlags & 0x51L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.availableduration
                        viewModelAvailableduration = viewModel.getAvailableduration();
                    }
            }
        }
        if ((dirtyFlags & 0x42L) != 0) {

            // All four buttons share the one listener, so DurationView.onClick receives the
            // clicked button as its argument.
            this.btnAvailable.setOnClickListener(viewOnClickAndroidViewViewOnClickListener);
            this.btnDuration.setOnClickListener(viewOnClickAndroidViewViewOnClickListener);
            this.btnSecondDuration.setOnClickListener(viewOnClickAndroidViewViewOnClickListener);
            this.btnStart.setOnClickListener(viewOnClickAndroidViewViewOnClickListener);
        }
        if ((dirtyFlags & 0x45L) != 0) {

            this.borderLineRadioDuration.setVisibility(viewModelSplitViewGONEViewVISIBLE);
            this.btnDuration.setVisibility(viewModelSplitViewGONEViewVISIBLE);
            this.layoutSplitAppt.setVisibility(viewModelSplitViewVISIBLEViewGONE);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.rdioSingleAppt, notViewModelSplit);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.rdioSplitAppt, viewModelSplit);
        }
        if ((dirtyFlags & 0x51L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.btnAvailable, viewModelAvailableduration);
        }
        if ((dirtyFlags & 0x49L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.btnDuration, viewModelDuration);
            // btnStart shows the same duration string as btnDuration.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.btnStart, viewModelDuration);
        }
        if ((dirtyFlags & 0x61L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.btnSecondDuration, viewModelSecondduration);
        }
        // Listeners are installed only on a full refresh, since the callback objects never change.
        // The null InverseBindingListener means a check is not written back to the view model; the
        // change travels only through DurationView.setSplit.
        if ((dirtyFlags & 0x40L) != 0) {

            androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.rdioSingleAppt, mCallback81, (androidx.databinding.InverseBindingListener)null);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.rdioSplitAppt, mCallback82, (androidx.databinding.InverseBindingListener)null);
        }
    }
    // Listener Stub Implementations
    public final void _internalCallbackOnCheckedChanged(int sourceId , android.widget.CompoundButton callbackArg_0, boolean callbackArg_1) {
        // Source id 1 comes from rdioSingleAppt and id 2 from rdioSplitAppt. Only a check
        // (callbackArg_1 true) is acted on, and unchecks are ignored. setChecked in
        // executeBindings also fires these callbacks when it changes a button's state, so setSplit
        // can be called with the value just read from the view model.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // view
                com.obtarix.android.manager.screens.duration.DurationView view = mView;
                // single appointment selected
                if (callbackArg_1 && view != null) {
                    view.setSplit(false);
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // view
                com.obtarix.android.manager.screens.duration.DurationView view = mView;
                // split appointment selected
                if (callbackArg_1 && view != null) {
                    view.setSplit(true);
                }
                break;
            }
        }

    }
    /**
     * Holds the current DurationView and forwards clicks to it. setValue returns null for a null
     * view, so the caller gets no listener at all rather than one holding null.
     */
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private com.obtarix.android.manager.screens.duration.DurationView value;
        public OnClickListenerImpl setValue(com.obtarix.android.manager.screens.duration.DurationView value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onClick(arg0); 
        }
    }
}

/*
 * Binds a week-start view model and a separate view handler to a LinearLayout that holds a
 * RadioGroup with two RadioButtons. The view model is observed in slot 0, and each of its field
 * callbacks sets one dirty bit per property, while the handler is a plain field whose replacement
 * sets its own bit. executeBindings takes and clears mDirtyFlags under the lock, then tests a mask
 * for each output. This way each widget is refreshed only when one of its inputs changed: the
 * button labels and content descriptions, which button the group checks, and the checked-change
 * listener that both buttons share.
 */
package com.obtarix.android.manager.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.databinding.adapters.RadioGroupBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.obtarix.android.manager.R;
import com.obtarix.android.manager.screens.settings.operatinghours.OperatingHoursWeekStartView;
import com.obtarix.android.manager.screens.settings.operatinghours.OperatingHoursWeekStartViewModel;

public class ViewSettingsOperatingHoursWeekStartViewBindingImpl extends ViewSettingsOperatingHoursWeekStartViewBinding {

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
    private final LinearLayout rootLayout;
    // listeners
    private OnCheckedChangeListenerImpl mViewOnCheckedChangeListener;

    public ViewSettingsOperatingHoursWeekStartViewBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Four views are collected: index 0 the root LinearLayout, 1 the RadioGroup, and 2 and 3
        // the two RadioButtons; no view is found by id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ViewSettingsOperatingHoursWeekStartViewBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observable slot, used only by the view model; the view handler never takes a slot.
        super(bindingComponent, root, 1
            , (RadioGroup) bindings[1]
            , (RadioButton) bindings[2]
            , (RadioButton) bindings[3]
            );
        this.radioGroupWeekStart.setTag(null);
        this.radioStartOfWeekOne.setTag(null);
        this.radioStartOfWeekTwo.setTag(null);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // The first pass binds every output, so with no model set the second button ends up
        // checked and both labels are set to null.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x20 is part of every mask tested in executeBindings, so this bit alone
                // forces every output to rebind.
                mDirtyFlags = 0x20L;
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
        // Id 196 routes to setView and 198 to setViewModel; any other id returns false with no
        // side effects.
        if (196 == variableId) {
            setView((OperatingHoursWeekStartView) variable);
        }
        else if (198 == variableId) {
            setViewModel((OperatingHoursWeekStartViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setView(@Nullable OperatingHoursWeekStartView View) {
        // There is no updateRegistration here, so the handler is not observed, and only another
        // setView call, which sets bit 0x2, changes the listener.
        this.mView = View;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(196);
        super.requestRebind();
    }

    @Override
    public void setViewModel(@Nullable OperatingHoursWeekStartViewModel ViewModel) {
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
                return onChangeViewModel((OperatingHoursWeekStartViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(OperatingHoursWeekStartViewModel ViewModel, int fieldId) {
        // Each field id maps to one bit: 0 to 0x1, the same bit as a model swap, 85 to 0x4, 176 to
        // 0x8 and 177 to 0x10; unknown ids return false and leave the flags alone.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 85) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == 176) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == 177) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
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
        // localize variables for thread safety
        // view
        OperatingHoursWeekStartView view = mView;
        // viewModel
        OperatingHoursWeekStartViewModel viewModel = mViewModel;
        // view::onCheckedChanged
        OnCheckedChangeListenerImpl viewOnCheckedChangeListener = null;
        // viewModel.firstChecked
        boolean viewModelFirstChecked = false;
        // viewModel.startOfWeekNameOne
        String viewModelStartOfWeekNameOne = null;
        // viewModel.startOfWeekNameTwo
        String viewModelStartOfWeekNameTwo = null;

        // Listener work needs bit 0x2 or 0x20. When view is null the local stays null, so both
        // buttons later receive a null listener, while the cached wrapper keeps its earlier
        // target.
        if ((dirtyFlags & 0x22L) != 0) {
            if (view != null) {
                // reuse the cached listener wrapper, pointed at the current view
                if (mViewOnCheckedChangeListener == null) {
                    mViewOnCheckedChangeListener = new OnCheckedChangeListenerImpl();
                }
                // One wrapper instance is kept and retargeted on each pass, so repeated rebinds
                // reuse the same listener object.
                viewOnCheckedChangeListener = mViewOnCheckedChangeListener.setValue(view);
            }
        }
        // The masks are 0x25 for the checked state, 0x31 for the second label and 0x29 for the
        // first. For example, a field-176 callback leaves dirtyFlags at 0x8, which matches 0x29
        // but neither 0x25 nor 0x31, so only the first button's text and description are
        // rewritten.
        if ((dirtyFlags & 0x25L) != 0) {
            if (viewModel != null) {
                viewModelFirstChecked = viewModel.isFirstChecked();
            }
        }
        if ((dirtyFlags & 0x31L) != 0) {
            if (viewModel != null) {
                viewModelStartOfWeekNameTwo = viewModel.getStartOfWeekNameTwo();
            }
        }
        if ((dirtyFlags & 0x29L) != 0) {
            if (viewModel != null) {
                viewModelStartOfWeekNameOne = viewModel.getStartOfWeekNameOne();
            }
        }
        if ((dirtyFlags & 0x29L) != 0) {
            // The content description is written only when the build SDK level is at least 4; the
            // text is set in every case.
            if (getBuildSdkInt() >= 4) {
                this.radioStartOfWeekOne.setContentDescription(viewModelStartOfWeekNameOne);
            }
            TextViewBindingAdapter.setText(this.radioStartOfWeekOne, viewModelStartOfWeekNameOne);
        }
        if ((dirtyFlags & 0x25L) != 0) {
            // A null model leaves viewModelFirstChecked false, so in that case the group checks
            // the second button.
            RadioGroupBindingAdapter.setCheckedButton(this.radioGroupWeekStart, ((viewModelFirstChecked) ? (R.id.radioStartOfWeekOne) : (R.id.radioStartOfWeekTwo)));
        }
        if ((dirtyFlags & 0x22L) != 0) {
            // Both buttons get the same listener, and the inverse listener is null, so a checked
            // change only reaches the handler and is not written back into the model by the
            // binding.
            CompoundButtonBindingAdapter.setListeners(this.radioStartOfWeekOne, viewOnCheckedChangeListener, (InverseBindingListener)null);
            CompoundButtonBindingAdapter.setListeners(this.radioStartOfWeekTwo, viewOnCheckedChangeListener, (InverseBindingListener)null);
        }
        if ((dirtyFlags & 0x31L) != 0) {
            if (getBuildSdkInt() >= 4) {
                this.radioStartOfWeekTwo.setContentDescription(viewModelStartOfWeekNameTwo);
            }
            TextViewBindingAdapter.setText(this.radioStartOfWeekTwo, viewModelStartOfWeekNameTwo);
        }
    }
    // Listener Stub Implementations
    public static class OnCheckedChangeListenerImpl implements CompoundButton.OnCheckedChangeListener {
        private OperatingHoursWeekStartView value;

        /**
         * Stores the target in every case but returns null for a null target, so the result can go
         * straight to setListeners.
         */
        public OnCheckedChangeListenerImpl setValue(OperatingHoursWeekStartView value) {
            this.value = value;
            return value == null ? null : this;
        }

        @Override
        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
            // Forwards each checked change from either button to the current handler, together
            // with the button that fired it.
            this.value.onCheckedChanged(buttonView, isChecked);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): view
        flag 2 (0x4L): viewModel.firstChecked
        flag 3 (0x8L): viewModel.startOfWeekNameOne
        flag 4 (0x10L): viewModel.startOfWeekNameTwo
        flag 5 (0x20L): null
    flag mapping end*/
}

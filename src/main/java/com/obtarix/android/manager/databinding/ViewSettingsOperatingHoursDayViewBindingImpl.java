/*
 * Keeps one day row of the operating hours settings in step with an observable list item view
 * model, and forwards the row's clicks to a day view. Setters and model property callbacks only
 * set bits in mDirtyFlags and request a rebind. executeBindings later takes and clears those bits
 * under the lock and touches just the views whose mask matches. Toggling the switch flows the
 * other way, through an inverse listener that writes the checked state into the model. The view is
 * read only when a click arrives, so changing it updates no view.
 */
package com.obtarix.android.manager.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.obtarix.android.manager.R;

/**
 * Implements the callback listener so the two click wrappers made in the constructor route back
 * into _internalCallbackOnClick with source ids 1 and 2.
 */
public class ViewSettingsOperatingHoursDayViewBindingImpl extends ViewSettingsOperatingHoursDayViewBinding implements com.obtarix.android.manager.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.RelativeLayout mboundView2;
    @NonNull
    private final android.widget.RelativeLayout mboundView4;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback10;
    @Nullable
    private final android.view.View.OnClickListener mCallback9;
    @NonNull
    private androidx.databinding.InverseBindingListener switchOpenForBusinessandroidCheckedAttrChanged;
    /**
     * Pending work bits: 0x1 means the model was replaced or all its properties changed, and 0x2
     * means the view was replaced. 0x4, 0x8 and 0x10 are set for model field ids 129, 88 and 192,
     * and 0x20 requests a full refresh.
     */
    private long mDirtyFlags;

    @SuppressWarnings("unchecked")
    public ViewSettingsOperatingHoursDayViewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Six views are collected from the inflated tree into an array indexed by binding position
        // before the private constructor assigns them.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    @SuppressWarnings("unchecked")
    private ViewSettingsOperatingHoursDayViewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root, @NonNull Object[] bindings) {
        // Slot count 1 is the single observable, the view model, registered in setViewModel; array
        // positions 1, 5 and 3 become the switch, the finish text and the start text.
        super(bindingComponent, root, 1
            , (android.widget.Switch) bindings[1]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[3]
            );
        // Two-way path for the switch: when the user changes the checked state, the new value is
        // pushed into the current model; with no model the change is dropped.
        this.switchOpenForBusinessandroidCheckedAttrChanged = new androidx.databinding.InverseBindingListener() {
            @Override
            public void onChange() {
                // Inverse of viewModel.openForBusiness
                boolean viewModelOpenForBusiness = switchOpenForBusiness.isChecked();
                // localize variables for thread safety
                com.obtarix.android.manager.screens.settings.operatinghours.OperatingHoursListItemViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {

                    viewModel.setOpenForBusiness((boolean) viewModelOpenForBusiness);
                }
            }
        };
        this.mDirtyFlags = -1L;
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.widget.RelativeLayout) bindings[2];
        // The two clickable regions get different string resources as tags, so the views passed to
        // the shared onItemClick can be told apart.
        this.mboundView2.setTag(mboundView2.getResources().getString(R.string.settings_oper_hours_item_placeholder_fromtime));
        this.mboundView4 = (android.widget.RelativeLayout) bindings[4];
        this.mboundView4.setTag(mboundView4.getResources().getString(R.string.settings_oper_hours_item_placeholder_uptotime));
        this.switchOpenForBusiness.setTag(null);
        this.txtFinishDay.setTag(null);
        this.txtStartDay.setTag(null);
        setRootTag(root);
        // listeners
        mCallback10 = new com.obtarix.android.manager.generated.callback.OnClickListener(this, 2);
        mCallback9 = new com.obtarix.android.manager.generated.callback.OnClickListener(this, 1);
        // Replaces the -1 set above with only the full refresh bit, which every mask in
        // executeBindings includes, so the first pass binds every view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        // Ids 196 and 198 are the ones setView and setViewModel pass to notifyPropertyChanged; any
        // other id returns false.
        if (196 == variableId) {
            setView((com.obtarix.android.manager.screens.settings.operatinghours.OperatingHoursDayView) variable);
        }
        else if (198 == variableId) {
            setViewModel((com.obtarix.android.manager.screens.settings.operatinghours.OperatingHoursListItemViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Stores the view and flags 0x2, but no mask in executeBindings reads mView; the click
     * callbacks read it when a click happens.
     */
    public void setView(@Nullable com.obtarix.android.manager.screens.settings.operatinghours.OperatingHoursDayView View) {
        this.mView = View;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(196);
        super.requestRebind();
    }
    public void setViewModel(@Nullable com.obtarix.android.manager.screens.settings.operatinghours.OperatingHoursListItemViewModel ViewModel) {
        // Moves registration slot 0 to the new model, so the old model's property changes stop
        // arriving and the new model's changes reach onFieldChange.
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
                return onChangeViewModel((com.obtarix.android.manager.screens.settings.operatinghours.OperatingHoursListItemViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(com.obtarix.android.manager.screens.settings.operatinghours.OperatingHoursListItemViewModel ViewModel, int fieldId) {
        // Field id 0 means the whole model changed, so it sets the same bit as replacing the
        // model, which every model read in executeBindings checks.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 129) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == 88) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == 192) {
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
        // Flags are copied and cleared while holding the lock, so a change arriving during binding
        // sets fresh bits and is bound on a later pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.obtarix.android.manager.screens.settings.operatinghours.OperatingHoursDayView view = mView;
        com.obtarix.android.manager.screens.settings.operatinghours.OperatingHoursListItemViewModel viewModel = mViewModel;
        java.lang.String viewModelUptoTime = null;
        boolean viewModelOpenForBusiness = false;
        java.lang.String viewModelFromTime = null;
        int viewModelOpenForBusinessTxtFinishDayColorPurpleTxtFinishDayColorGreyDark = 0;
        int viewModelOpenForBusinessTxtStartDayColorPurpleTxtStartDayColorGreyDark = 0;

        // 0x3d covers every bit that requires reading the model; a change of the view alone (0x2)
        // skips all reads.
        if ((dirtyFlags & 0x3dL) != 0) {



                if (((dirtyFlags & 0x29L) != 0) && (viewModel != null)) {
                    // read viewModel.fromTime
                    viewModelFromTime = viewModel.getFromTime();
                }
                if (((dirtyFlags & 0x31L) != 0) && (viewModel != null)) {
                    // read viewModel.uptoTime
                    viewModelUptoTime = viewModel.getUptoTime();
                }
                // With a null model the value stays false, so both regions are disabled, the
                // switch is unchecked, both texts become null and both are drawn in grey_dark.
                if ((dirtyFlags & 0x25L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.openForBusiness
                        viewModelOpenForBusiness = viewModel.isOpenForBusiness();
                    }
                    if((dirtyFlags & 0x25L) != 0) {
                        if(viewModelOpenForBusiness) {
                                dirtyFlags |= 0x80L;
                                dirtyFlags |= 0x200L;
                        }
                        else {
                                dirtyFlags |= 0x40L;
                                dirtyFlags |= 0x100L;
                        }
                    }


                        // read viewModel.openForBusiness ? @color/purple : @color/grey_dark
                        viewModelOpenForBusinessTxtFinishDayColorPurpleTxtFinishDayColorGreyDark = viewModelOpenForBusiness ? getColorFromResource(txtFinishDay, R.color.purple) : getColorFromResource(txtFinishDay, R.color.grey_dark);
                        // read viewModel.openForBusiness ? @color/purple : @color/grey_dark
                        viewModelOpenForBusinessTxtStartDayColorPurpleTxtStartDayColorGreyDark = viewModelOpenForBusiness ? getColorFromResource(txtStartDay, R.color.purple) : getColorFromResource(txtStartDay, R.color.grey_dark);
                }
        }
        // The two colors are computed under the same 0x25 condition above, so they always match
        // the value applied here.
        if ((dirtyFlags & 0x25L) != 0) {

            this.mboundView2.setEnabled(viewModelOpenForBusiness);
            this.mboundView4.setEnabled(viewModelOpenForBusiness);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.switchOpenForBusiness, viewModelOpenForBusiness);
            this.txtFinishDay.setTextColor(viewModelOpenForBusinessTxtFinishDayColorPurpleTxtFinishDayColorGreyDark);
            this.txtStartDay.setTextColor(viewModelOpenForBusinessTxtStartDayColorPurpleTxtStartDayColorGreyDark);
        }
        // Click and switch listeners are attached only on a full refresh; they read mView and
        // mViewModel when they fire, so model changes need no reattachment.
        if ((dirtyFlags & 0x20L) != 0) {

            this.mboundView2.setOnClickListener(mCallback9);
            this.mboundView4.setOnClickListener(mCallback10);
            // With a null plain listener, the switch reports changes only through the inverse
            // listener built in the constructor.
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.switchOpenForBusiness, (android.widget.CompoundButton.OnCheckedChangeListener) null, switchOpenForBusinessandroidCheckedAttrChanged);
        }
        // Mask 0x31 pairs the finish text with getUptoTime and mask 0x29 below pairs the start
        // text with getFromTime.
        if ((dirtyFlags & 0x31L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtFinishDay, viewModelUptoTime);
        }
        if ((dirtyFlags & 0x29L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtStartDay, viewModelFromTime);
        }
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Both cases call onItemClick on the current view with the clicked region and do nothing
        // while no view is set; only the region, and so its tag, differs.
        switch(sourceId) {
            case 2: {
                // localize variables for thread safety
                // view != null
                boolean viewJavaLangObjectNull = false;
                // view
                com.obtarix.android.manager.screens.settings.operatinghours.OperatingHoursDayView view = mView;



                viewJavaLangObjectNull = (view) != (null);
                if (viewJavaLangObjectNull) {




                    view.onItemClick(callbackArg_0);
                }
                break;
            }
            case 1: {
                // localize variables for thread safety
                // view != null
                boolean viewJavaLangObjectNull = false;
                // view
                com.obtarix.android.manager.screens.settings.operatinghours.OperatingHoursDayView view = mView;



                viewJavaLangObjectNull = (view) != (null);
                if (viewJavaLangObjectNull) {




                    view.onItemClick(callbackArg_0);
                }
                break;
            }
        }
    }
}

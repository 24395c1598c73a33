/*
 * Binds a ShowAppointmentViewModel and a ShowAppointmentView to an appointment layout. The view
 * model supplies the main button's text and enabled state, and the no-show banner's text and
 * visibility. Clicks on the main button go to the view. Setters and observed property changes OR
 * bits into mDirtyFlags and call requestRebind. executeBindings later takes and clears those bits
 * under the lock and updates only the widgets whose bits are set.
 */
package com.obtarix.android.manager.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.obtarix.android.manager.R;

public class ViewShowAppointmentBindingImpl extends ViewShowAppointmentBinding implements com.obtarix.android.manager.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots 3 to 5 belong to views found by id; slots 0 to 2 are not listed because
        // mapBindings finds those views by the tags the constructor later clears.
        sViewsWithIds.put(R.id.bookingsViewPager, 3);
        sViewsWithIds.put(R.id.tabLayout, 4);
        sViewsWithIds.put(R.id.layoutMainButton, 5);
    }
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    private final android.view.View.OnClickListener mCallback29;
    // dirty bits: 0x1 viewModel, 0x2 view, 0x4-0x20 viewModel properties, 0x40 full rebind
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ViewShowAppointmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root view into a 6-slot array, so the count must be one more than
        // the highest slot index used here or in the layout tags.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ViewShowAppointmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observed local fields: slot 0 holds the view model registered in
        // setViewModel. Each bindings index must match its slot in sViewsWithIds or in the layout
        // tags, or the casts fail.
        super(bindingComponent, root, 1
            , (com.obtarix.android.manager.viewhelpers.CustomViewPager) bindings[3]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.Button) bindings[2]
            , (android.widget.TextView) bindings[1]
            , (com.google.android.material.tabs.TabLayout) bindings[4]
            );
        // These views were tagged only so mapBindings could find them, so their tags are cleared
        // once mapping is done.
        this.mainButton.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.noShowBanner.setTag(null);
        setRootTag(root);
        // listeners
        mCallback29 = new com.obtarix.android.manager.generated.callback.OnClickListener(this, 1);
        // Sets bit 0x40 so the first executeBindings writes every widget and attaches the click
        // listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs. 0x40 is inside every mask executeBindings checks, so
                // the next pass refreshes all widgets whatever bits were set before.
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
        // Any id other than these two returns false, so the caller can tell the variable was not
        // taken.
        if (196 == variableId) {
            setView((com.obtarix.android.manager.views.appointments.showappointment.ShowAppointmentView) variable);
        }
        else if (198 == variableId) {
            setViewModel((com.obtarix.android.manager.viewlogic.appointments.showappointment.ShowAppointmentViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setView(@Nullable com.obtarix.android.manager.views.appointments.showappointment.ShowAppointmentView View) {
        this.mView = View;
        synchronized(this) {
            // Bit 0x2 is outside every mask in executeBindings, so a new view changes no widget.
            // The click handler reads mView when the click happens, so it sees the new view
            // anyway.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(196);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable com.obtarix.android.manager.viewlogic.appointments.showappointment.ShowAppointmentViewModel ViewModel) {
        // Moves the slot 0 observation to the new view model, so its later property changes arrive
        // through onFieldChange.
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x1 is in every view-model mask (0x61, 0x49, 0x45 and 0x51), so a new view model
            // refreshes all four bound properties.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(198);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Only slot 0 is registered; any other slot returns false and asks for no rebind.
                return onChangeViewModel((com.obtarix.android.manager.viewlogic.appointments.showappointment.ShowAppointmentViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(com.obtarix.android.manager.viewlogic.appointments.showappointment.ShowAppointmentViewModel ViewModel, int fieldId) {
        // Field id 0 means every property changed, so it is treated like a new view model. Each
        // other known id sets one bit, and returning true makes the base class schedule a rebind.
        // Unknown ids return false and leave the widgets as they are.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 125) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == 124) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == 24) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == 25) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // The flags are read and zeroed inside one lock. A change that arrives during this pass
        // sets fresh bits and starts another pass rather than being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelNoShowsText = null;
        com.obtarix.android.manager.views.appointments.showappointment.ShowAppointmentView view = mView;
        com.obtarix.android.manager.viewlogic.appointments.showappointment.ShowAppointmentViewModel viewModel = mViewModel;
        java.lang.String viewModelButtonText = null;
        int viewModelNoShowsCountViewVISIBLEViewGONE = 0;
        boolean viewModelMainButtonEnabled = false;

        // 0x7d is the union of 0x1, 0x4 to 0x20 and 0x40. When only 0x2 is set, nothing is read
        // from the view model.
        if ((dirtyFlags & 0x7dL) != 0) {


            // Each mask pairs one property bit with 0x1 and 0x40: button text uses 0x20, no-show
            // count 0x8, no-show text 0x4 and enabled state 0x10.
            if (((dirtyFlags & 0x61L) != 0)) {

                    if (viewModel != null) {
                        viewModelButtonText = viewModel.getButtonText();
                    }
            }
            if (((dirtyFlags & 0x49L) != 0)) {

                    // With a null view model the count is 0, which hides the banner; the text then
                    // stays null and the enabled state false.
                    viewModelNoShowsCountViewVISIBLEViewGONE = ((viewModel != null) ? viewModel.getNoShowCount() : 0);
                    // For example, a count of 3 gives true and the banner becomes VISIBLE; a count
                    // of 0 or below gives GONE.
                    boolean viewModelNoShowsCountInt0 = (viewModelNoShowsCountViewVISIBLEViewGONE) > (0);
                if((dirtyFlags & 0x49L) != 0) {
                    if(viewModelNoShowsCountInt0) {
                            dirtyFlags |= 0x100L;
                    }
                    else {
                            dirtyFlags |= 0x80L;
                    }
                }


                    // banner is shown only when there are no-shows
                    viewModelNoShowsCountViewVISIBLEViewGONE = ((viewModelNoShowsCountInt0) ? (View.VISIBLE) : (View.GONE));
            }
            if (((dirtyFlags & 0x45L) != 0)) {

                    if (viewModel != null) {
                        viewModelNoShowsText = viewModel.getNoShowCountText();
                    }
            }
            if (((dirtyFlags & 0x51L) != 0)) {

                    if (viewModel != null) {
                        viewModelMainButtonEnabled = viewModel.isButtonEnabled();
                    }
            }
        }
        // Each widget is written only when its own bits are set, so a change to one property
        // touches only its widget.
        if ((dirtyFlags & 0x51L) != 0) {

            this.mainButton.setEnabled(viewModelMainButtonEnabled);
        }
        if ((dirtyFlags & 0x40L) != 0) {

            // One fixed listener instance is used, so attaching it only on a full rebind is
            // enough.
            this.mainButton.setOnClickListener(mCallback29);
        }
        if ((dirtyFlags & 0x61L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mainButton, viewModelButtonText);
        }
        if ((dirtyFlags & 0x45L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.noShowBanner, viewModelNoShowsText);
        }
        if ((dirtyFlags & 0x49L) != 0) {

            this.noShowBanner.setVisibility(viewModelNoShowsCountViewVISIBLEViewGONE);
        }
    }
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        com.obtarix.android.manager.views.appointments.showappointment.ShowAppointmentView view = mView;
        boolean viewJavaLangObjectNull = false;



        // A click before any view is set, or after setView(null), does nothing.
        viewJavaLangObjectNull = (view) != (null);
        if (viewJavaLangObjectNull) {




            view.onMainButtonClick();
        }
    }
}

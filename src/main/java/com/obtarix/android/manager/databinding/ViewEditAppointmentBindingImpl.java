/*
 * Binds an appointment-editing layout to an EditAppointmentViewModel and an EditAppointmentView.
 * It copies view model getters into text, colors, visibility, hints and an input type, and it
 * sends text typed into five fields back through view model setters. Taps on ten views are routed
 * to EditAppointmentView handlers. Every change is recorded as a bit in mDirtyFlags: the whole
 * view model, the view, one view model property, or a full rebind. setViewModel, setView and
 * onChangeViewModel only set bits and request a rebind. executeBindings later takes and clears
 * those bits, and reads and writes only what they cover.
 */
package com.obtarix.android.manager.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.obtarix.android.manager.R;
import com.obtarix.android.manager.screens.appointments.EditAppointmentView;
import com.obtarix.android.manager.screens.appointments.EditAppointmentViewModel;

/**
 * Implements the Listener interface, so each numbered click wrapper built in the constructor can
 * call back into _internalCallbackOnClick on this same object with its own source id.
 */
public class ViewEditAppointmentBindingImpl extends ViewEditAppointmentBinding implements com.obtarix.android.manager.generated.callback.OnClickListener.Listener {

    /**
     * Null because mapBindings receives no included layouts for this screen, so every view is
     * found directly in this layout's hierarchy.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps the resource ids of views that are not tagged for binding to fixed slots 30 through 37
     * of the bindings array, so the constructor can cast them by index.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slots 0 through 29 hold tagged views and slots 30 through 37 hold these id-only views,
        // which is why the public constructor asks mapBindings for 38 slots.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.linearLayout, 30);
        sViewsWithIds.put(R.id.errorsButton, 31);
        sViewsWithIds.put(R.id.scrollView, 32);
        sViewsWithIds.put(R.id.startTimeLabel, 33);
        sViewsWithIds.put(R.id.bufferTextLabel, 34);
        sViewsWithIds.put(R.id.recurringLabel, 35);
        sViewsWithIds.put(R.id.customerNameLabel, 36);
        sViewsWithIds.put(R.id.postalCodeCenteredTextInputLayout, 37);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    /**
     * These rows have no id and are found only by their binding tag; each serves as a tap target
     * and gets exactly one click wrapper during a full rebind.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView11;
    @NonNull
    private final android.widget.LinearLayout mboundView13;
    @NonNull
    private final android.widget.LinearLayout mboundView15;
    @NonNull
    private final android.widget.LinearLayout mboundView17;
    @NonNull
    private final android.widget.LinearLayout mboundView23;
    @NonNull
    private final android.widget.LinearLayout mboundView4;
    @NonNull
    private final android.widget.LinearLayout mboundView6;
    @NonNull
    private final android.widget.LinearLayout mboundView8;
    // listeners
    private final android.view.View.OnClickListener mCallback67;
    /**
     * Each wrapper is built with a source id from 1 to 10; a tap passes that id to
     * _internalCallbackOnClick, which picks the EditAppointmentView handler to call.
     */
    private final android.view.View.OnClickListener mCallback70;
    private final android.view.View.OnClickListener mCallback68;
    private final android.view.View.OnClickListener mCallback71;
    private final android.view.View.OnClickListener mCallback65;
    private final android.view.View.OnClickListener mCallback64;
    private final android.view.View.OnClickListener mCallback66;
    private final android.view.View.OnClickListener mCallback62;
    private final android.view.View.OnClickListener mCallback63;
    private final android.view.View.OnClickListener mCallback69;
    // Inverse Binding Event Handlers
    private InverseBindingListener addressandroidTextAttrChanged = new InverseBindingListener() {
        // Runs after the address field's text changes, once the watcher has been installed by a
        // full rebind; it reads the current text as a String and hands it to setAddress1, closing
        // the view-to-model half of the two-way binding.
        @Override
        public void onChange() {
            // Inverse of viewModel.address1
            java.lang.String address1 = TextViewBindingAdapter.getTextString(address);
            // viewModel
            com.obtarix.android.manager.screens.appointments.EditAppointmentViewModel viewModel = mViewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.setAddress1(address1)
            viewModelJavaLangObjectNull = (viewModel) != (null);
            // With no view model set, typed text stays in the field only and nothing is written
            // back.
            if (viewModelJavaLangObjectNull) {
                viewModel.setAddress1(((java.lang.String) (address1)));
            }
        }
    };
    /**
     * Same round trip as the address listener, but for the city field and setCity.
     */
    private InverseBindingListener cityandroidTextAttrChanged = new InverseBindingListener() {
        // The qualified ViewEditAppointmentBindingImpl.this.city is needed because the local
        // String named city would otherwise shadow the view field.
        @Override
        public void onChange() {
            // Inverse of viewModel.city
            java.lang.String city = TextViewBindingAdapter.getTextString(ViewEditAppointmentBindingImpl.this.city);
            // viewModel
            com.obtarix.android.manager.screens.appointments.EditAppointmentViewModel viewModel = mViewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.setCity(city)
            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {
                viewModel.setCity(((java.lang.String) (city)));
            }
        }
    };
    /**
     * Pushes the postal code field's text into setPostalCode; the qualified this-reference again
     * avoids the same-named local.
     */
    private InverseBindingListener postalCodeandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.postalCode
            java.lang.String postalCode = TextViewBindingAdapter.getTextString(ViewEditAppointmentBindingImpl.this.postalCode);
            // viewModel
            com.obtarix.android.manager.screens.appointments.EditAppointmentViewModel viewModel = mViewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.setPostalCode(postalCode)
            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {
                viewModel.setPostalCode(((java.lang.String) (postalCode)));
            }
        }
    };
    /**
     * Pushes the revenue field's text, a CurrencyEditText, into setRevenue as a plain String, with
     * no parsing done here.
     */
    private InverseBindingListener revenueandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.revenue
            java.lang.String revenue = TextViewBindingAdapter.getTextString(ViewEditAppointmentBindingImpl.this.revenue);
            // viewModel
            com.obtarix.android.manager.screens.appointments.EditAppointmentViewModel viewModel = mViewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.setRevenue(revenue)
            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {
                viewModel.setRevenue(((java.lang.String) (revenue)));
            }
        }
    };
    /**
     * Pushes the memo field's text into setSpMemo when a view model is present.
     */
    private InverseBindingListener spMemoandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.spMemo
            java.lang.String spMemo = TextViewBindingAdapter.getTextString(ViewEditAppointmentBindingImpl.this.spMemo);
            // viewModel
            com.obtarix.android.manager.screens.appointments.EditAppointmentViewModel viewModel = mViewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.setSpMemo(spMemo)
            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {
                viewModel.setSpMemo(((java.lang.String) (spMemo)));
            }
        }
    };

    /**
     * mapBindings walks root once and fills a 38-slot array: tagged views by their tag index and
     * id-only views by the sViewsWithIds slots.
     */
    public ViewEditAppointmentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 38, sIncludes, sViewsWithIds));
    }
    /**
     * Takes the filled array and hands each view to the parent in the parent's parameter order, so
     * changing a slot index in the layout means changing the matching cast here.
     */
    private ViewEditAppointmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observable local fields this binding tracks; only slot 0, the
        // view model, is used, in updateRegistration and onFieldChange.
        super(bindingComponent, root, 1
            , (com.google.android.material.textfield.TextInputEditText) bindings[21]
            , (android.widget.LinearLayout) bindings[20]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[34]
            , (android.widget.Button) bindings[29]
            , (com.google.android.material.textfield.TextInputEditText) bindings[22]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[36]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[10]
            , (android.widget.ImageView) bindings[31]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.LinearLayout) bindings[30]
            , (com.google.android.material.textfield.TextInputEditText) bindings[27]
            , (com.obtarix.android.manager.viewhelpers.CenteredTextInputLayout) bindings[37]
            , (com.google.android.material.textfield.TextInputLayout) bindings[26]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[35]
            , (com.obtarix.android.manager.viewhelpers.currencyedittext.CurrencyEditText) bindings[19]
            , (android.widget.ScrollView) bindings[32]
            , (android.widget.TextView) bindings[7]
            , (com.google.android.material.textfield.TextInputEditText) bindings[28]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[33]
            , (android.widget.TextView) bindings[24]
            , (android.widget.TextView) bindings[25]
            );
        // Clearing each tag removes the binding marker that mapBindings used to find the view, so
        // the views' tags are free afterwards.
        this.address.setTag(null);
        this.addressLayout.setTag(null);
        this.bufferText.setTag(null);
        this.cancelAppointmentButton.setTag(null);
        this.city.setTag(null);
        this.customerName.setTag(null);
        this.doubleBookingBanner.setTag(null);
        this.durationLabel.setTag(null);
        this.durationText.setTag(null);
        this.errorsLayout.setTag(null);
        this.errorsText.setTag(null);
        // Slot 0 is the layout's root RelativeLayout, kept here because the parent does not hold
        // it as a named field.
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView11 = (android.widget.LinearLayout) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView13 = (android.widget.LinearLayout) bindings[13];
        this.mboundView13.setTag(null);
        this.mboundView15 = (android.widget.LinearLayout) bindings[15];
        this.mboundView15.setTag(null);
        this.mboundView17 = (android.widget.LinearLayout) bindings[17];
        this.mboundView17.setTag(null);
        this.mboundView23 = (android.widget.LinearLayout) bindings[23];
        this.mboundView23.setTag(null);
        this.mboundView4 = (android.widget.LinearLayout) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView6 = (android.widget.LinearLayout) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView8 = (android.widget.LinearLayout) bindings[8];
        this.mboundView8.setTag(null);
        this.postalCode.setTag(null);
        this.postalCodeInputLayout.setTag(null);
        this.recurring.setTag(null);
        this.revenue.setTag(null);
        this.serviceName.setTag(null);
        this.spMemo.setTag(null);
        this.staffName.setTag(null);
        this.startTime.setTag(null);
        this.stateProvinceLabel.setTag(null);
        this.stateProvinceName.setTag(null);
        // Marks the root view with this binding, so the binding can later be looked up from the
        // view.
        setRootTag(root);
        // listeners
        mCallback67 = new com.obtarix.android.manager.generated.callback.OnClickListener(this, 6);
        // Ids 1 to 10 must match the case labels in _internalCallbackOnClick; the field name
        // suffixes differ from the ids and do not drive the dispatch.
        mCallback70 = new com.obtarix.android.manager.generated.callback.OnClickListener(this, 9);
        mCallback68 = new com.obtarix.android.manager.generated.callback.OnClickListener(this, 7);
        mCallback71 = new com.obtarix.android.manager.generated.callback.OnClickListener(this, 10);
        mCallback65 = new com.obtarix.android.manager.generated.callback.OnClickListener(this, 4);
        mCallback64 = new com.obtarix.android.manager.generated.callback.OnClickListener(this, 3);
        mCallback66 = new com.obtarix.android.manager.generated.callback.OnClickListener(this, 5);
        mCallback62 = new com.obtarix.android.manager.generated.callback.OnClickListener(this, 1);
        mCallback63 = new com.obtarix.android.manager.generated.callback.OnClickListener(this, 2);
        mCallback69 = new com.obtarix.android.manager.generated.callback.OnClickListener(this, 8);
        // Called last so that every view and wrapper above already exists when the first bind is
        // scheduled.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Replaces, rather than ORs into, the flags with the full-rebind bit 0x10000000, which
        // every write mask in executeBindings includes, so the next pass reads all getters and
        // also installs the listeners and text watchers.
        synchronized(this) {
                mDirtyFlags = 0x10000000L;
        }
        // Schedules executeBindings instead of running it here, so several changes made before the
        // pass are applied together.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Any bit still set means some change has not yet been applied by executeBindings; the
        // check is synchronized because setters and observers can set bits from other threads.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Stays true only for the two ids this layout declares; any other id returns false so the
        // caller can tell the variable does not belong to this layout, and an object of the wrong
        // type fails at the cast.
        boolean variableSet = true;
        // view
        if (196 == variableId) {
            setView((com.obtarix.android.manager.screens.appointments.EditAppointmentView) variable);
        }
        // viewModel
        else if (198 == variableId) {
            setViewModel((com.obtarix.android.manager.screens.appointments.EditAppointmentViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setView(@Nullable com.obtarix.android.manager.screens.appointments.EditAppointmentView View) {
        // No observer is registered for the view because its value is only read at tap time, in
        // _internalCallbackOnClick. For example, setView alone sets 0x2; 0x2 & 0x1ffffffd is 0,
        // and no write mask contains 0x2, so the pass that follows reads and writes nothing.
        this.mView = View;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(196);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable com.obtarix.android.manager.screens.appointments.EditAppointmentViewModel ViewModel) {
        // Moves the slot 0 observer from the previous view model to the new one, so property
        // changes from an old model stop reaching onChangeViewModel; a null model just drops the
        // observer.
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x1 is part of every per-property mask in executeBindings, so swapping the model
            // refreshes every bound value from the new object.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(198);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId 0 is the only registered slot, so every observable change report for the
        // view model arrives through case 0, and anything else is ignored.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((com.obtarix.android.manager.screens.appointments.EditAppointmentViewModel) object, fieldId);
        }
        return false;
    }
    /**
     * Turns a property id reported by the view model into its own dirty bit and returns true to
     * ask for a rebind; an id not listed here returns false and causes no update.
     */
    private boolean onChangeViewModel(EditAppointmentViewModel ViewModel, int fieldId) {
        // whole view model
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        // numberOfConflicts
        else if (fieldId == 128) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        // errorsLayoutVisible
        else if (fieldId == 83) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        // errorsText
        else if (fieldId == 84) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        // staffName
        else if (fieldId == 174) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        // serviceName
        else if (fieldId == 164) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        // bookingChannelOrOffer
        else if (fieldId == 19) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        // durationLabel
        else if (fieldId == 67) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        // durationText
        else if (fieldId == 68) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        // dateTimeInStr
        else if (fieldId == 58) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        // isConflicting
        else if (fieldId == 99) {
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        // bufferText
        else if (fieldId == 21) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        // recurringText
        else if (fieldId == 146) {
            synchronized(this) {
                    mDirtyFlags |= 0x2000L;
            }
            return true;
        }
        // customerName
        else if (fieldId == 41) {
            synchronized(this) {
                    mDirtyFlags |= 0x4000L;
            }
            return true;
        }
        // revenueEditable
        else if (fieldId == 152) {
            synchronized(this) {
                    mDirtyFlags |= 0x8000L;
            }
            return true;
        }
        // revenue
        else if (fieldId == 151) {
            synchronized(this) {
                    mDirtyFlags |= 0x10000L;
            }
            return true;
        }
        // addressLayoutVisible
        else if (fieldId == 3) {
            // Bit 0x20000 drives only the address block's visibility; the address text fields have
            // their own bits, 0x40000 and 0x80000.
            synchronized(this) {
                    mDirtyFlags |= 0x20000L;
            }
            return true;
        }
        // address1
        else if (fieldId == 2) {
            synchronized(this) {
                    mDirtyFlags |= 0x40000L;
            }
            return true;
        }
        // city
        else if (fieldId == 32) {
            synchronized(this) {
                    mDirtyFlags |= 0x80000L;
            }
            return true;
        }
        // stateProvinceLabel
        else if (fieldId == 180) {
            synchronized(this) {
                    mDirtyFlags |= 0x100000L;
            }
            return true;
        }
        // stateProvinceHint
        else if (fieldId == 179) {
            synchronized(this) {
                    mDirtyFlags |= 0x200000L;
            }
            return true;
        }
        // stateProvinceName
        else if (fieldId == 181) {
            synchronized(this) {
                    mDirtyFlags |= 0x400000L;
            }
            return true;
        }
        // postalCodeHint
        else if (fieldId == 142) {
            synchronized(this) {
                    mDirtyFlags |= 0x800000L;
            }
            return true;
        }
        // postalCodeInputType
        else if (fieldId == 143) {
            // Bit 0x1000000 is kept apart from the postal code text bit 0x2000000, so changing the
            // input type does not rewrite the text, and the reverse also holds.
            synchronized(this) {
                    mDirtyFlags |= 0x1000000L;
            }
            return true;
        }
        // postalCode
        else if (fieldId == 141) {
            synchronized(this) {
                    mDirtyFlags |= 0x2000000L;
            }
            return true;
        }
        // spMemo
        else if (fieldId == 171) {
            synchronized(this) {
                    mDirtyFlags |= 0x4000000L;
            }
            return true;
        }
        // cancelButtonVisible
        else if (fieldId == 26) {
            // 0x8000000 is the highest property bit, directly below the full-rebind bit
            // 0x10000000, so these property ids fill bits 2 through 27 and bit 1 belongs to the
            // view.
            synchronized(this) {
                    mDirtyFlags |= 0x8000000L;
            }
            return true;
        }
        // Reports that this property id is not bound in this layout.
        return false;
    }

    @Override
    protected void executeBindings() {
        // Copies and clears the flags under the lock, so a change that arrives while this pass
        // runs sets fresh bits and triggers the next pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Reading mViewModel once keeps every getter in this pass on the same object even if
        // setViewModel runs meanwhile.
        com.obtarix.android.manager.screens.appointments.EditAppointmentViewModel viewModel = mViewModel;
        // These defaults are what gets written when the view model is null: null text, false
        // booleans and 0 ints. A local whose block is skipped keeps its default, but its write
        // below is skipped by the same mask.
        java.lang.String viewModelDurationText = null;
        int startTimeTextColor = 0;
        java.lang.String viewModelDateTimeInStr = null;
        int addressLayoutVisibility = 0;
        java.lang.String viewModelStaffName = null;
        java.lang.String viewModelErrorsText = null;
        java.lang.String viewModelPostalCode = null;
        java.lang.String viewModelCustomerName = null;
        java.lang.String viewModelRecurringText = null;
        java.lang.String viewModelDurationLabel = null;
        int cancelButtonVisibility = 0;
        java.lang.String viewModelStateProvinceLabel = null;
        java.lang.String viewModelPostalCodeHint = null;
        boolean viewModelRevenueEditable = false;
        int revenueTextColor = 0;
        java.lang.String viewModelRevenue = null;
        java.lang.String viewModelBufferText = null;
        java.lang.String viewModelStateProvinceName = null;
        java.lang.String viewModelAddress1 = null;
        java.lang.String viewModelServiceName = null;
        int viewModelErrorsLayoutVisible = 0;
        int doubleBookingBannerVisibility = 0;
        int serviceNameTextColor = 0;
        int recurringTextColor = 0;
        java.lang.String viewModelSpMemo = null;
        int postalCodeInputType = 0;
        java.lang.String viewModelCity = null;
        java.lang.String viewModelStateProvinceHint = null;

        // Covers every bit except 0x2, so a pass started only by setView calls no view model
        // getter.
        if ((dirtyFlags & 0x1ffffffdL) != 0) {
            // Each block tests the full-rebind bit, the whole-model bit and one property bit. For
            // example, a durationText change sets 0x200, and 0x200 & 0x10000201 is non-zero, so
            // getDurationText is read while getters whose masks lack 0x200 are not called.
            if ((dirtyFlags & 0x10000201L) != 0) {
                if (viewModel != null) {
                    // read viewModel.getDurationText()
                    viewModelDurationText = viewModel.getDurationText();
                }
            }
            if ((dirtyFlags & 0x10000801L) != 0) {
                boolean viewModelIsConflicting = false;
                if (viewModel != null) {
                    // read viewModel.getIsConflicting()
                    viewModelIsConflicting = viewModel.getIsConflicting();
                }
                // The color is resolved against the startTime view's context, and both branches
                // set only the local copy of the flags.
                if (viewModelIsConflicting) {
                        dirtyFlags |= 0x4000000000L;
                }
                else {
                        dirtyFlags |= 0x2000000000L;
                }
                // read viewModel.getIsConflicting() ? @color/red : @color/purple
                startTimeTextColor = ((viewModelIsConflicting) ? (getColorFromResource(startTime, R.color.red)) : (getColorFromResource(startTime, R.color.purple)));
            }
            if ((dirtyFlags & 0x10000401L) != 0) {
                if (viewModel != null) {
                    // read viewModel.getDateTimeInStr()
                    viewModelDateTimeInStr = viewModel.getDateTimeInStr();
                }
            }
            // A null view model leaves the boolean false, so the address block is set to GONE
            // rather than left as it was.
            if ((dirtyFlags & 0x10020001L) != 0) {
                boolean viewModelAddressLayoutVisible = false;
                if (viewModel != null) {
                    // read viewModel.getAddressLayoutVisible()
                    viewModelAddressLayoutVisible = viewModel.getAddressLayoutVisible();
                }
                if (viewModelAddressLayoutVisible) {
                        dirtyFlags |= 0x100000000L;
                }
                else {
                        dirtyFlags |= 0x80000000L;
                }
                // read viewModel.getAddressLayoutVisible() ? View.VISIBLE : View.GONE
                addressLayoutVisibility = ((viewModelAddressLayoutVisible) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            if ((dirtyFlags & 0x10000021L) != 0) {
                if (viewModel != null) {
                    // read viewModel.getStaffName()
                    viewModelStaffName = viewModel.getStaffName();
                }
            }
            // The error text and its layout's visibility have separate bits, 0x10 and 0x8, so each
            // can change without re-reading the other.
            if ((dirtyFlags & 0x10000011L) != 0) {
                if (viewModel != null) {
                    // read viewModel.getErrorsText()
                    viewModelErrorsText = viewModel.getErrorsText();
                }
            }
            if ((dirtyFlags & 0x12000001L) != 0) {
                if (viewModel != null) {
                    // read viewModel.getPostalCode()
                    viewModelPostalCode = viewModel.getPostalCode();
                }
            }
            if ((dirtyFlags & 0x10004001L) != 0) {
                if (viewModel != null) {
                    // read viewModel.getCustomerName()
                    viewModelCustomerName = viewModel.getCustomerName();
                }
            }
            if ((dirtyFlags & 0x10002001L) != 0) {
                if (viewModel != null) {
                    // read viewModel.getRecurringText()
                    viewModelRecurringText = viewModel.getRecurringText();
                }
            }
            if ((dirtyFlags & 0x10000101L) != 0) {
                if (viewModel != null) {
                    // read viewModel.getDurationLabel()
                    viewModelDurationLabel = viewModel.getDurationLabel();
                }
            }
            // Mask 0x18000001 adds bit 0x8000000 to the full-rebind and whole-model bits; with no
            // view model the cancel button is hidden, because the boolean stays false.
            if ((dirtyFlags & 0x18000001L) != 0) {
                boolean viewModelIsCancelButtonVisible = false;
                if (viewModel != null) {
                    // read viewModel.isCancelButtonVisible()
                    viewModelIsCancelButtonVisible = viewModel.isCancelButtonVisible();
                }
                if (viewModelIsCancelButtonVisible) {
                        dirtyFlags |= 0x100000000000L;
                }
                else {
                        dirtyFlags |= 0x80000000000L;
                }
                // read viewModel.isCancelButtonVisible() ? View.VISIBLE : View.GONE
                cancelButtonVisibility = ((viewModelIsCancelButtonVisible) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            if ((dirtyFlags & 0x10100001L) != 0) {
                if (viewModel != null) {
                    // read viewModel.getStateProvinceLabel()
                    viewModelStateProvinceLabel = viewModel.getStateProvinceLabel();
                }
            }
            if ((dirtyFlags & 0x10800001L) != 0) {
                if (viewModel != null) {
                    // read viewModel.getPostalCodeHint()
                    viewModelPostalCodeHint = viewModel.getPostalCodeHint();
                }
            }
            // This one flag drives both whether the revenue field accepts input and its text
            // color, so both are written together in the same later block.
            if ((dirtyFlags & 0x10008001L) != 0) {
                if (viewModel != null) {
                    // read viewModel.getRevenueEditable()
                    viewModelRevenueEditable = viewModel.getRevenueEditable();
                }
                // With revenue editable the text uses the purple resource, and otherwise the
                // ebony_black one, resolved against the revenue view.
                if (viewModelRevenueEditable) {
                        dirtyFlags |= 0x400000000L;
                }
                else {
                        dirtyFlags |= 0x200000000L;
                }
                // read viewModel.getRevenueEditable() ? @color/purple : @color/ebony_black
                revenueTextColor = ((viewModelRevenueEditable) ? (getColorFromResource(revenue, R.color.purple)) : (getColorFromResource(revenue, R.color.ebony_black)));
            }
            if ((dirtyFlags & 0x10010001L) != 0) {
                if (viewModel != null) {
                    // read viewModel.getRevenue()
                    viewModelRevenue = viewModel.getRevenue();
                }
            }
            if ((dirtyFlags & 0x10001001L) != 0) {
                if (viewModel != null) {
                    // read viewModel.getBufferText()
                    viewModelBufferText = viewModel.getBufferText();
                }
            }
            if ((dirtyFlags & 0x10400001L) != 0) {
                if (viewModel != null) {
                    // read viewModel.getStateProvinceName()
                    viewModelStateProvinceName = viewModel.getStateProvinceName();
                }
            }
            if ((dirtyFlags & 0x10040001L) != 0) {
                if (viewModel != null) {
                    // read viewModel.getAddress1()
                    viewModelAddress1 = viewModel.getAddress1();
                }
            }
            if ((dirtyFlags & 0x10000041L) != 0) {
                if (viewModel != null) {
                    // read viewModel.getServiceName()
                    viewModelServiceName = viewModel.getServiceName();
                }
            }
            // The getter's int is passed straight to setVisibility with no mapping; with no view
            // model the default 0 is passed, which Android treats as View.VISIBLE.
            if ((dirtyFlags & 0x10000009L) != 0) {
                if (viewModel != null) {
                    // read viewModel.getErrorsLayoutVisible()
                    viewModelErrorsLayoutVisible = viewModel.getErrorsLayoutVisible();
                }
            }
            // Only a count above zero shows the banner. For example, 2 gives VISIBLE, while 0 or
            // any negative count gives GONE.
            if ((dirtyFlags & 0x10000005L) != 0) {
                int viewModelNumberOfConflicts = 0;
                if (viewModel != null) {
                    // read viewModel.getNumberOfConflicts()
                    viewModelNumberOfConflicts = viewModel.getNumberOfConflicts();
                }
                // read (viewModel.getNumberOfConflicts()) > (0)
                boolean hasConflicts = (viewModelNumberOfConflicts) > (0);
                if (hasConflicts) {
                        dirtyFlags |= 0x40000000000L;
                }
                else {
                        dirtyFlags |= 0x20000000000L;
                }
                // read (viewModel.getNumberOfConflicts()) > (0) ? View.VISIBLE : View.GONE
                doubleBookingBannerVisibility = ((hasConflicts) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // One boolean colors two views, serviceName and recurring, so both writes share mask
            // 0x10000081 and always change together.
            if ((dirtyFlags & 0x10000081L) != 0) {
                boolean viewModelIsBookingChannelOrOffer = false;
                if (viewModel != null) {
                    // read viewModel.isBookingChannelOrOffer()
                    viewModelIsBookingChannelOrOffer = viewModel.isBookingChannelOrOffer();
                }
                // read !viewModel.isBookingChannelOrOffer()
                boolean notBookingChannelOrOffer = !viewModelIsBookingChannelOrOffer;
                if (notBookingChannelOrOffer) {
                        dirtyFlags |= 0x40000000L;
                        dirtyFlags |= 0x1000000000L;
                }
                else {
                        dirtyFlags |= 0x20000000L;
                        dirtyFlags |= 0x800000000L;
                }
                // read !viewModel.isBookingChannelOrOffer() ? @color/purple : @color/ebony_black
                serviceNameTextColor = ((notBookingChannelOrOffer) ? (getColorFromResource(serviceName, R.color.purple)) : (getColorFromResource(serviceName, R.color.ebony_black)));
                // read !viewModel.isBookingChannelOrOffer() ? @color/purple : @color/ebony_black
                recurringTextColor = ((notBookingChannelOrOffer) ? (getColorFromResource(recurring, R.color.purple)) : (getColorFromResource(recurring, R.color.ebony_black)));
            }
            // Memo text is read only when its own bit, the model bit or the full-rebind bit is
            // set, so other property changes never overwrite what is being typed into the memo.
            if ((dirtyFlags & 0x14000001L) != 0) {
                if (viewModel != null) {
                    // read viewModel.getSpMemo()
                    viewModelSpMemo = viewModel.getSpMemo();
                }
            }
            // The getter returns a boolean that is mapped to one of two int input types; a null
            // view model leaves it false, giving 2.
            if ((dirtyFlags & 0x11000001L) != 0) {
                boolean viewModelPostalCodeInputType = false;
                if (viewModel != null) {
                    // read viewModel.getPostalCodeInputType()
                    viewModelPostalCodeInputType = viewModel.getPostalCodeInputType();
                }
                if (viewModelPostalCodeInputType) {
                        dirtyFlags |= 0x10000000000L;
                }
                else {
                        dirtyFlags |= 0x8000000000L;
                }
                // 1 is InputType.TYPE_CLASS_TEXT, 2 is InputType.TYPE_CLASS_NUMBER
                postalCodeInputType = ((viewModelPostalCodeInputType) ? (1) : (2));
            }
            // City text follows the same pattern as the other text fields: re-read only under bit
            // 0x80000, the model bit or a full rebind.
            if ((dirtyFlags & 0x10080001L) != 0) {
                if (viewModel != null) {
                    // read viewModel.getCity()
                    viewModelCity = viewModel.getCity();
                }
            }
            if ((dirtyFlags & 0x10200001L) != 0) {
                if (viewModel != null) {
                    // read viewModel.getStateProvinceHint()
                    viewModelStateProvinceHint = viewModel.getStateProvinceHint();
                }
            }
        }
        // batch finished
        if ((dirtyFlags & 0x10040001L) != 0) {
            // TextViewBindingAdapter.setText leaves the view untouched when the text is unchanged,
            // so an edit that flows out through setAddress1 and back here does not reset the
            // cursor or start a loop.
            TextViewBindingAdapter.setText(this.address, viewModelAddress1);
        }
        // Runs only on a full rebind, which includes the first pass after construction, so each
        // text watcher and click wrapper is attached once rather than on every property change.
        if ((dirtyFlags & 0x10000000L) != 0) {
            // The only callback given is the inverse listener, which is what connects edits in
            // this field to setAddress1.
            TextViewBindingAdapter.setTextWatcher(this.address, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, addressandroidTextAttrChanged);
                this.cancelAppointmentButton.setOnClickListener(mCallback71);
            TextViewBindingAdapter.setTextWatcher(this.city, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, cityandroidTextAttrChanged);
                this.errorsLayout.setOnClickListener(mCallback62);
                this.mboundView11.setOnClickListener(mCallback66);
                this.mboundView13.setOnClickListener(mCallback67);
                this.mboundView15.setOnClickListener(mCallback68);
                this.mboundView17.setOnClickListener(mCallback69);
                this.mboundView23.setOnClickListener(mCallback70);
                this.mboundView4.setOnClickListener(mCallback63);
                this.mboundView6.setOnClickListener(mCallback64);
                this.mboundView8.setOnClickListener(mCallback65);
            TextViewBindingAdapter.setTextWatcher(this.postalCode, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, postalCodeandroidTextAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.revenue, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, revenueandroidTextAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.spMemo, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, spMemoandroidTextAttrChanged);
        }
        // The visibility value was computed above under the same mask, so the write is never
        // reached with a stale value.
        if ((dirtyFlags & 0x10020001L) != 0) {
            this.addressLayout.setVisibility(addressLayoutVisibility);
        }
        if ((dirtyFlags & 0x10001001L) != 0) {
            TextViewBindingAdapter.setText(this.bufferText, viewModelBufferText);
        }
        // Applies the VISIBLE or GONE value computed from isCancelButtonVisible.
        if ((dirtyFlags & 0x18000001L) != 0) {
            this.cancelAppointmentButton.setVisibility(cancelButtonVisibility);
        }
        if ((dirtyFlags & 0x10080001L) != 0) {
            TextViewBindingAdapter.setText(this.city, viewModelCity);
        }
        if ((dirtyFlags & 0x10004001L) != 0) {
            TextViewBindingAdapter.setText(this.customerName, viewModelCustomerName);
        }
        // Shares mask 0x10000005 with the conflict-count read, so the banner updates only when the
        // count, the model or a full rebind asks for it.
        if ((dirtyFlags & 0x10000005L) != 0) {
            this.doubleBookingBanner.setVisibility(doubleBookingBannerVisibility);
        }
        if ((dirtyFlags & 0x10000101L) != 0) {
            TextViewBindingAdapter.setText(this.durationLabel, viewModelDurationLabel);
        }
        if ((dirtyFlags & 0x10000201L) != 0) {
            TextViewBindingAdapter.setText(this.durationText, viewModelDurationText);
        }
        // Writes the raw int from getErrorsLayoutVisible as described above.
        if ((dirtyFlags & 0x10000009L) != 0) {
            this.errorsLayout.setVisibility(viewModelErrorsLayoutVisible);
        }
        if ((dirtyFlags & 0x10000011L) != 0) {
            TextViewBindingAdapter.setText(this.errorsText, viewModelErrorsText);
        }
        // The input type goes through a static setInputType on EditAppointmentView and is applied
        // ahead of the postal code text write that follows in this pass.
        if ((dirtyFlags & 0x11000001L) != 0) {
            com.obtarix.android.manager.screens.appointments.EditAppointmentView.setInputType(this.postalCode, postalCodeInputType);
        }
        // Postal code text is written only under its own bit, the model bit or a full rebind,
        // independent of the input type write.
        if ((dirtyFlags & 0x12000001L) != 0) {
            TextViewBindingAdapter.setText(this.postalCode, viewModelPostalCode);
        }
        // The hint is set on the surrounding TextInputLayout rather than on the text field itself.
        if ((dirtyFlags & 0x10800001L) != 0) {
            this.postalCodeInputLayout.setHint(viewModelPostalCodeHint);
        }
        if ((dirtyFlags & 0x10002001L) != 0) {
            TextViewBindingAdapter.setText(this.recurring, viewModelRecurringText);
        }
        // Both colors come from the single bookingChannelOrOffer flag computed earlier in this
        // pass.
        if ((dirtyFlags & 0x10000081L) != 0) {
            this.recurring.setTextColor(recurringTextColor);
            this.serviceName.setTextColor(serviceNameTextColor);
        }
        // Enabled state and color are written together, so a read-only revenue field always shows
        // the ebony_black color.
        if ((dirtyFlags & 0x10008001L) != 0) {
            this.revenue.setEnabled(viewModelRevenueEditable);
            this.revenue.setTextColor(revenueTextColor);
        }
        // Revenue text shares the unchanged-text check of setText, which matters because the
        // revenue watcher writes typed text back through setRevenue.
        if ((dirtyFlags & 0x10010001L) != 0) {
            TextViewBindingAdapter.setText(this.revenue, viewModelRevenue);
        }
        if ((dirtyFlags & 0x10000041L) != 0) {
            TextViewBindingAdapter.setText(this.serviceName, viewModelServiceName);
        }
        if ((dirtyFlags & 0x14000001L) != 0) {
            TextViewBindingAdapter.setText(this.spMemo, viewModelSpMemo);
        }
        if ((dirtyFlags & 0x10000021L) != 0) {
            TextViewBindingAdapter.setText(this.staffName, viewModelStaffName);
        }
        // Start time text and start time color have separate bits, 0x400 and 0x800, so a conflict
        // change recolors the field without re-reading the date string.
        if ((dirtyFlags & 0x10000401L) != 0) {
            TextViewBindingAdapter.setText(this.startTime, viewModelDateTimeInStr);
        }
        if ((dirtyFlags & 0x10000801L) != 0) {
            this.startTime.setTextColor(startTimeTextColor);
        }
        if ((dirtyFlags & 0x10100001L) != 0) {
            TextViewBindingAdapter.setText(this.stateProvinceLabel, viewModelStateProvinceLabel);
        }
        // The hint goes directly onto the stateProvinceName TextView, unlike the postal code hint,
        // which uses its input layout.
        if ((dirtyFlags & 0x10200001L) != 0) {
            this.stateProvinceName.setHint(viewModelStateProvinceHint);
        }
        // State or province text is written last; the write order here has no dependency on the
        // earlier writes.
        if ((dirtyFlags & 0x10400001L) != 0) {
            TextViewBindingAdapter.setText(this.stateProvinceName, viewModelStateProvinceName);
        }
    }
    // Listener Stub Implementations
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // sourceId is the number given to each wrapper in the constructor: 1 is the errors layout,
        // 2 to 9 are the tappable rows, and 10 is the cancel button.
        switch(sourceId) {
            // Tapping the errors layout calls onClashesClick; with no view set, the tap is
            // ignored.
            case 1: {
                // localize variables for thread safety
                // view != null
                boolean viewJavaLangObjectNull = false;
                // view
                com.obtarix.android.manager.screens.appointments.EditAppointmentView view = mView;


                // mView is copied into a local first, so the null check and the call use the same
                // reference even if setView runs meanwhile.
                viewJavaLangObjectNull = (view) != (null);
                if (viewJavaLangObjectNull) {
                    view.onClashesClick();
                }
                break;
            }
            // The row in slot 4 routes to onStaffNameClick.
            case 2: {
                // localize variables for thread safety
                // view != null
                boolean viewJavaLangObjectNull = false;
                // view
                com.obtarix.android.manager.screens.appointments.EditAppointmentView view = mView;


                viewJavaLangObjectNull = (view) != (null);
                if (viewJavaLangObjectNull) {
                    view.onStaffNameClick();
                }
                break;
            }
            // The row in slot 6 routes to onServiceNameClick.
            case 3: {
                // localize variables for thread safety
                // view != null
                boolean viewJavaLangObjectNull = false;
                // view
                com.obtarix.android.manager.screens.appointments.EditAppointmentView view = mView;


                viewJavaLangObjectNull = (view) != (null);
                if (viewJavaLangObjectNull) {
                    view.onServiceNameClick();
                }
                break;
            }
            // The row in slot 8 routes to onDurationClick.
            case 4: {
                // localize variables for thread safety
                // view != null
                boolean viewJavaLangObjectNull = false;
                // view
                com.obtarix.android.manager.screens.appointments.EditAppointmentView view = mView;


                viewJavaLangObjectNull = (view) != (null);
                if (viewJavaLangObjectNull) {
                    view.onDurationClick();
                }
                break;
            }
            // The row in slot 11 routes to onStartTimeClick.
            case 5: {
                // localize variables for thread safety
                // view != null
                boolean viewJavaLangObjectNull = false;
                // view
                com.obtarix.android.manager.screens.appointments.EditAppointmentView view = mView;


                viewJavaLangObjectNull = (view) != (null);
                if (viewJavaLangObjectNull) {
                    view.onStartTimeClick();
                }
                break;
            }
            // The row in slot 13 routes to onBufferClick.
            case 6: {
                // localize variables for thread safety
                // view != null
                boolean viewJavaLangObjectNull = false;
                // view
                com.obtarix.android.manager.screens.appointments.EditAppointmentView view = mView;


                viewJavaLangObjectNull = (view) != (null);
                if (viewJavaLangObjectNull) {
                    view.onBufferClick();
                }
                break;
            }
            // The row in slot 15 routes to onRecurringClick.
            case 7: {
                // localize variables for thread safety
                // view != null
                boolean viewJavaLangObjectNull = false;
                // view
                com.obtarix.android.manager.screens.appointments.EditAppointmentView view = mView;


                viewJavaLangObjectNull = (view) != (null);
                if (viewJavaLangObjectNull) {
                    view.onRecurringClick();
                }
                break;
            }
            // The row in slot 17 routes to onCustomerNameClick.
            case 8: {
                // localize variables for thread safety
                // view != null
                boolean viewJavaLangObjectNull = false;
                // view
                com.obtarix.android.manager.screens.appointments.EditAppointmentView view = mView;


                viewJavaLangObjectNull = (view) != (null);
                if (viewJavaLangObjectNull) {
                    view.onCustomerNameClick();
                }
                break;
            }
            // The row in slot 23 calls chooseState, which is the only handler here without an "on"
            // prefix.
            case 9: {
                // localize variables for thread safety
                // view != null
                boolean viewJavaLangObjectNull = false;
                // view
                com.obtarix.android.manager.screens.appointments.EditAppointmentView view = mView;


                viewJavaLangObjectNull = (view) != (null);
                if (viewJavaLangObjectNull) {
                    view.chooseState();
                }
                break;
            }
            // The cancel button's taps reach onCancelClick only while the button is shown, since
            // it is set to GONE when isCancelButtonVisible is false.
            case 10: {
                // localize variables for thread safety
                // view != null
                boolean viewJavaLangObjectNull = false;
                // view
                com.obtarix.android.manager.screens.appointments.EditAppointmentView view = mView;


                // The same local null check as in the other cases, so a tap before setView does
                // nothing.
                viewJavaLangObjectNull = (view) != (null);
                if (viewJavaLangObjectNull) {
                    view.onCancelClick();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}

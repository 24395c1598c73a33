/*
 * Binds an appointment-details layout to an AppointmentDetailsViewModel, which supplies the
 * displayed values, and an AppointmentDetailsViewLogic, which handles clicks. Setting the view
 * model registers a change listener on it. onChangeViewModel turns each property change it reports
 * into one bit of mDirtyFlags, and requestRebind later runs executeBindings, which snapshots and
 * clears those bits and refreshes only the views whose mask matches. A full-rebind bit set by
 * invalidateAll is part of every mask, so the first pass refreshes every view and also attaches
 * the eight click listeners. Clicks come back through _internalCallbackOnClick, which reads the
 * current ViewLogic at click time and calls the matching handler, and all dirty-flag access
 * happens inside synchronized(this).
 */
package com.obtarix.android.manager.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.obtarix.android.manager.R;

/**
 * Implements the click Listener interface so that the OnClickListener objects built in the
 * constructor can call back into _internalCallbackOnClick with their own source id.
 */
public class ViewAppointmentDetailsBindingImpl extends ViewAppointmentDetailsBinding implements com.obtarix.android.manager.generated.callback.OnClickListener.Listener {

    /**
     * Null, so mapBindings gets no included-layout table for this layout.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Holds views that have an id but no binding expression, keyed by id, with the slot each one
     * takes in the bindings array.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // These seven views take slots 34 to 40, after the slots of the bound views, so the
        // constructor can pass them to the superclass. For example, R.id.scrollView lands in
        // bindings[35], which the constructor casts to ScrollView.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.layoutHeader, 34);
        sViewsWithIds.put(R.id.scrollView, 35);
        sViewsWithIds.put(R.id.formLayout, 36);
        sViewsWithIds.put(R.id.card_on_file_title, 37);
        sViewsWithIds.put(R.id.recurringLayout, 38);
        sViewsWithIds.put(R.id.phoneImage, 39);
        sViewsWithIds.put(R.id.confirmationText, 40);
    }
    /**
     * Starts all-ones so hasPendingBindings reports true until the constructor's invalidateAll
     * replaces it. Bit layout: 0x1 is the view model reference, 0x2 is the view logic, each bit
     * from 0x4 to 0x10000000000 is one view model property, and 0x20000000000 means full rebind.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
    /**
     * Second flag word, checked by hasPendingBindings; invalidateAll and executeBindings both
     * reset it to zero.
     */
    private long mDirtyFlags_1 = 0xffffffffffffffffL;
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    /**
     * The LinearLayout at bindings[13], kept here rather than in the superclass; it is the cost
     * row that takes click source 1 and whose enabled state follows costStatus.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView13;
    /**
     * The eight listeners are final, created once in the constructor and attached only on a full
     * rebind. mCallbackN carries source id N minus 29, so mCallback30 carries 1 (onCostClick) and
     * mCallback37 carries 8 (onResendButtonClick).
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback30;
    @Nullable
    private final android.view.View.OnClickListener mCallback32;
    @Nullable
    private final android.view.View.OnClickListener mCallback31;
    @Nullable
    private final android.view.View.OnClickListener mCallback37;
    @Nullable
    private final android.view.View.OnClickListener mCallback35;
    @Nullable
    private final android.view.View.OnClickListener mCallback36;
    @Nullable
    private final android.view.View.OnClickListener mCallback33;
    @Nullable
    private final android.view.View.OnClickListener mCallback34;

    /**
     * mapBindings walks the view tree under root and fills a 41-slot array, with slots 0 to 33
     * coming from views that carry binding tags and slots 34 to 40 coming from sViewsWithIds.
     */
    public ViewAppointmentDetailsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 41, sIncludes, sViewsWithIds));
    }
    /**
     * Takes the filled bindings array, hands the typed views to the superclass, and then sets up
     * local views, listeners and the first rebind.
     */
    private ViewAppointmentDetailsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observable local fields this binding tracks, which is only the
        // view model at local id 0. The casts must match the layout's view types, or a
        // ClassCastException is thrown here.
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[26]
            , (android.widget.TextView) bindings[31]
            , (android.widget.TextView) bindings[19]
            , (android.widget.RelativeLayout) bindings[16]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[37]
            , (android.widget.TextView) bindings[27]
            , (android.widget.TextView) bindings[32]
            , (android.widget.TextView) bindings[40]
            , (android.widget.TextView) bindings[22]
            , (android.widget.LinearLayout) bindings[21]
            , (android.widget.LinearLayout) bindings[25]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[29]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (android.widget.LinearLayout) bindings[36]
            , (android.widget.LinearLayout) bindings[34]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[15]
            , (android.widget.ImageView) bindings[39]
            , (android.widget.LinearLayout) bindings[23]
            , (android.widget.TextView) bindings[24]
            , (android.widget.LinearLayout) bindings[38]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[33]
            , (android.widget.TextView) bindings[14]
            , (android.widget.ScrollView) bindings[35]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[30]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[28]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[11]
            );
        // Clears the tag that mapBindings used to find each bound view, so the view's tag is free
        // once the mapping is done.
        this.address1.setTag(null);
        this.bookingStatus.setTag(null);
        this.bufferText.setTag(null);
        this.cardOnFileLayout.setTag(null);
        this.cardOnFileText.setTag(null);
        this.city.setTag(null);
        this.confirmationId.setTag(null);
        this.customerEmail.setTag(null);
        this.customerEmailLayout.setTag(null);
        this.customerLocLayout.setTag(null);
        this.customerName.setTag(null);
        this.customerRequestText.setTag(null);
        this.dateText.setTag(null);
        this.durationLabel.setTag(null);
        this.durationText.setTag(null);
        this.lmbIconImage.setTag(null);
        this.locationText.setTag(null);
        // The root layout and the cost row have no field in the superclass, so they are taken from
        // slots 0 and 13 and held locally.
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView13 = (android.widget.LinearLayout) bindings[13];
        this.mboundView13.setTag(null);
        this.paidText.setTag(null);
        this.phoneLayout.setTag(null);
        this.phoneText.setTag(null);
        this.recurringText.setTag(null);
        this.resendButton.setTag(null);
        this.revenueText.setTag(null);
        this.serviceText.setTag(null);
        this.spMemo.setTag(null);
        this.staffPreferenceIndicator.setTag(null);
        this.staffText.setTag(null);
        this.stateAndZipCode.setTag(null);
        this.statusIcon.setTag(null);
        this.statusText.setTag(null);
        this.timeAgoLabel.setTag(null);
        this.timeText.setTag(null);
        // Stores this binding on the root view so that the binding can be looked up again from
        // that view.
        setRootTag(root);
        // listeners
        mCallback30 = new com.obtarix.android.manager.generated.callback.OnClickListener(this, 1);
        // Source ids 1 to 8 must match the cases in _internalCallbackOnClick; the field suffixes
        // are not in id order, so the id passed here is what counts.
        mCallback32 = new com.obtarix.android.manager.generated.callback.OnClickListener(this, 3);
        mCallback31 = new com.obtarix.android.manager.generated.callback.OnClickListener(this, 2);
        mCallback37 = new com.obtarix.android.manager.generated.callback.OnClickListener(this, 8);
        mCallback35 = new com.obtarix.android.manager.generated.callback.OnClickListener(this, 6);
        mCallback36 = new com.obtarix.android.manager.generated.callback.OnClickListener(this, 7);
        mCallback33 = new com.obtarix.android.manager.generated.callback.OnClickListener(this, 4);
        mCallback34 = new com.obtarix.android.manager.generated.callback.OnClickListener(this, 5);
        // Swaps the all-ones start value for the full-rebind bit alone, so the first
        // executeBindings refreshes every view and attaches all the click listeners.
        invalidateAll();
    }

    /**
     * Forces every view to be recomputed on the next pass.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, because the full-rebind bit is in every view mask,
                // which makes any pending property bits redundant.
                mDirtyFlags = 0x20000000000L;
                mDirtyFlags_1 = 0x0L;
        }
        // Schedules executeBindings instead of running it now, so several invalidations before the
        // next pass collapse into one refresh.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
            if (mDirtyFlags_1 != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (197 == variableId) {
            setViewLogic((com.obtarix.android.manager.viewlogic.appointments.showappointment.AppointmentDetailsViewLogic) variable);
        }
        else if (198 == variableId) {
            setViewModel((com.obtarix.android.manager.viewlogic.appointments.showappointment.AppointmentDetailsViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewLogic(@Nullable com.obtarix.android.manager.viewlogic.appointments.showappointment.AppointmentDetailsViewLogic ViewLogic) {
        this.mViewLogic = ViewLogic;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        // Tells observers of this binding that its variable with id 197 changed.
        notifyPropertyChanged(197);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable com.obtarix.android.manager.viewlogic.appointments.showappointment.AppointmentDetailsViewModel ViewModel) {
        // Moves the change listener at local field 0 from the old view model to this one, or
        // removes it when null, so later property changes arrive at onFieldChange with
        // localFieldId 0.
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
                return onChangeViewModel((com.obtarix.android.manager.viewlogic.appointments.showappointment.AppointmentDetailsViewModel) object, fieldId);
        }
        return false;
    }
    /**
     * Maps each property id the view model reports to one dirty bit and returns false for ids this
     * layout does not read. For example, fieldId 57 sets 0x2000, and executeBindings then matches
     * mask 0x20000002001 and rewrites only dateText.
     */
    private boolean onChangeViewModel(com.obtarix.android.manager.viewlogic.appointments.showappointment.AppointmentDetailsViewModel ViewModel, int fieldId) {
        // fieldId 0 is the id used for a change to the whole object; it sets the same 0x1 bit as a
        // new view model, so every displayed property is re-read.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 103) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == 164) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == 190) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == 182) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        else if (fieldId == 183) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        else if (fieldId == 185) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        else if (fieldId == 184) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        else if (fieldId == 174) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        else if (fieldId == 175) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        else if (fieldId == 67) {
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        else if (fieldId == 68) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        else if (fieldId == 57) {
            synchronized(this) {
                    mDirtyFlags |= 0x2000L;
            }
            return true;
        }
        else if (fieldId == 191) {
            synchronized(this) {
                    mDirtyFlags |= 0x4000L;
            }
            return true;
        }
        else if (fieldId == 111) {
            synchronized(this) {
                    mDirtyFlags |= 0x8000L;
            }
            return true;
        }
        else if (fieldId == 35) {
            synchronized(this) {
                    mDirtyFlags |= 0x10000L;
            }
            return true;
        }
        else if (fieldId == 154) {
            synchronized(this) {
                    mDirtyFlags |= 0x20000L;
            }
            return true;
        }
        else if (fieldId == 132) {
            synchronized(this) {
                    mDirtyFlags |= 0x40000L;
            }
            return true;
        }
        else if (fieldId == 131) {
            synchronized(this) {
                    mDirtyFlags |= 0x80000L;
            }
            return true;
        }
        else if (fieldId == 133) {
            synchronized(this) {
                    mDirtyFlags |= 0x100000L;
            }
            return true;
        }
        else if (fieldId == 28) {
            synchronized(this) {
                    mDirtyFlags |= 0x200000L;
            }
            return true;
        }
        else if (fieldId == 29) {
            synchronized(this) {
                    mDirtyFlags |= 0x400000L;
            }
            return true;
        }
        else if (fieldId == 146) {
            synchronized(this) {
                    mDirtyFlags |= 0x800000L;
            }
            return true;
        }
        else if (fieldId == 21) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000000L;
            }
            return true;
        }
        else if (fieldId == 41) {
            synchronized(this) {
                    mDirtyFlags |= 0x2000000L;
            }
            return true;
        }
        else if (fieldId == 42) {
            synchronized(this) {
                    mDirtyFlags |= 0x4000000L;
            }
            return true;
        }
        else if (fieldId == 81) {
            synchronized(this) {
                    mDirtyFlags |= 0x8000000L;
            }
            return true;
        }
        else if (fieldId == 39) {
            synchronized(this) {
                    mDirtyFlags |= 0x10000000L;
            }
            return true;
        }
        else if (fieldId == 140) {
            synchronized(this) {
                    mDirtyFlags |= 0x20000000L;
            }
            return true;
        }
        else if (fieldId == 138) {
            synchronized(this) {
                    mDirtyFlags |= 0x40000000L;
            }
            return true;
        }
        else if (fieldId == 40) {
            synchronized(this) {
                    mDirtyFlags |= 0x80000000L;
            }
            return true;
        }
        else if (fieldId == 2) {
            synchronized(this) {
                    mDirtyFlags |= 0x100000000L;
            }
            return true;
        }
        else if (fieldId == 32) {
            synchronized(this) {
                    mDirtyFlags |= 0x200000000L;
            }
            return true;
        }
        else if (fieldId == 178) {
            synchronized(this) {
                    mDirtyFlags |= 0x400000000L;
            }
            return true;
        }
        else if (fieldId == 51) {
            synchronized(this) {
                    mDirtyFlags |= 0x800000000L;
            }
            return true;
        }
        else if (fieldId == 171) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000000000L;
            }
            return true;
        }
        else if (fieldId == 27) {
            synchronized(this) {
                    mDirtyFlags |= 0x2000000000L;
            }
            return true;
        }
        else if (fieldId == 20) {
            synchronized(this) {
                    mDirtyFlags |= 0x4000000000L;
            }
            return true;
        }
        else if (fieldId == 34) {
            synchronized(this) {
                    mDirtyFlags |= 0x8000000000L;
            }
            return true;
        }
        else if (fieldId == 148) {
            synchronized(this) {
                    mDirtyFlags |= 0x10000000000L;
            }
            return true;
        }
        // Unknown property ids set no bit, so no rebind is requested for them.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and cleared under the lock before any view work, so a change
        // arriving during this pass sets fresh bits and schedules another pass rather than being
        // lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
            mDirtyFlags_1 = 0;
        }
        com.obtarix.android.manager.viewlogic.appointments.showappointment.AppointmentDetailsViewLogic viewLogic = mViewLogic;
        java.lang.String dateTextViewModelGetDateLabel = null;
        boolean viewModelCustomerLocLayoutVisible = false;
        java.lang.String viewModelLocationLabel = null;
        java.lang.String viewModelDurationText = null;
        java.lang.String viewModelPaidText = null;
        java.lang.String viewModelPhone = null;
        java.lang.Boolean viewModelCardStatusBoxed = null;
        boolean viewModelCardStatus = false;
        java.lang.String viewModelBookingStatus = null;
        java.lang.String viewModelStaffName = null;
        java.lang.String viewModelCustomerName = null;
        java.lang.String viewModelTimeLabel = null;
        java.lang.String viewModelRecurringText = null;
        java.lang.String viewModelDurationLabel = null;
        boolean viewModelPhoneVisible = false;
        java.lang.String viewModelConfirmationId = null;
        boolean viewModelCostStatus = false;
        int viewModelStatusIcon = 0;
        // The view model is read into a local once, so a setViewModel call made during the pass
        // cannot mix values from two objects.
        com.obtarix.android.manager.viewlogic.appointments.showappointment.AppointmentDetailsViewModel viewModel = mViewModel;
        // Each local keeps its default (null, false or 0) when the view model is null; each write
        // block below uses the same mask as the block that computed its value, so only computed
        // values reach the views.
        java.lang.String viewModelCustomerSpecialRequest = null;
        boolean viewModelPaymentCompleted = false;
        android.graphics.drawable.Drawable paidTextPaidTextJavaLangObjectNullGetDrawablePaidTextGetContextViewModelGetPaymentCompleted1Boolean23R_drawablePaid_txt_border_green = null;
        boolean viewModelStatusTextVisible = false;
        java.lang.String viewModelStatusText = null;
        boolean viewModelEmailVisible = false;
        int viewModelStaffPrefIndicatorVisible = 0;
        java.lang.String viewModelRevenueText = null;
        int viewModelStatusTextTextColor = 0;
        java.lang.String viewModelState_and_zip_code = null;
        java.lang.String viewModelBufferText = null;
        boolean viewModelPaymentStarted = false;
        java.lang.String viewModelAddress_1 = null;
        java.lang.String viewModelServiceName = null;
        java.lang.String viewModelCardText = null;
        boolean viewModelCustomerPresent = false;
        java.lang.String viewModelSpMemo = null;
        java.lang.String viewModelTimeAgoLabel = null;
        boolean viewModelCancelled = false;
        java.lang.String viewModelCustomerEmail = null;
        java.lang.String viewModelCity = null;
        boolean cardOnFileSetNot = false;
        int customerLocLayoutVisibleGONEVISIBLE = 0;
        boolean viewModelIsLmb = false;
        int customerEmailLayoutVisibleGONEVISIBLE = 0;
        int viewModelCustomerPresentCustomerNameColor = 0;
        boolean resendButtonVisibleViewModelResendButtonVisible = false;
        int resendButtonVisibleGONEVISIBLE = 0;
        int viewModelCardStatusCardOnFileTextAndroidColorEbonyBlackAndroidColorPurple = 0;
        int cellPhoneViewModelPhoneVisibleGONEVISIBLE = 0;
        int viewModelCostStatusRevenueTextAndroidColorPurpleAndroidColorEbonyBlack = 0;
        boolean viewModelStatusIconIntJavaLangObjectNull = false;
        int viewModelStatusIconIntJavaLangObjectNullGONEVISIBLE = 0;
        int lmbIconImageViewModelIsLmbGONEVISIBLE = 0;
        android.content.Context paidTextGetContext = null;
        int viewModelPaymentCompletedPaidTextAndroidColorGreenAndroidColorRedDullBtn = 0;
        int viewModelStatusTextVisibleVISIBLEINVISIBLE = 0;
        boolean viewModelState_and_zip_codeJavaLangObjectNull = false;
        int viewModelState_and_zip_codeJavaLangObjectNullVISIBLEGONE = 0;
        int viewModelPaymentStartedVISIBLEGONE = 0;
        boolean viewModelAddress_1JavaLangObjectNull = false;
        int viewModelAddress_1JavaLangObjectNullVISIBLEGONE = 0;
        int viewModelCancelledBookingStatusAndroidColorEbonyBlackAndroidColorPurple = 0;
        boolean viewModelCancelled1 = false;
        boolean viewModelCityJavaLangObjectNull = false;
        int viewModelCityJavaLangObjectNullVISIBLEGONE = 0;

        // Skips all property reads when nothing but bit 0x2 is set. After setViewLogic alone, for
        // example, dirtyFlags is 0x2, and 0x2 & 0x3fffffffffd is 0.
        if ((dirtyFlags & 0x3fffffffffdL) != 0) {


            // Each mask is the full-rebind bit plus the view model bit plus one property bit; for
            // example, 0x20000002001 is 0x20000000000 plus 0x1 plus 0x2000 for the date label.
            if ((dirtyFlags & 0x20000002001L) != 0) {

                    if (viewModel != null) {
                        dateTextViewModelGetDateLabel = viewModel.getDateLabel();
                    }
            }
            // A false value, including the default when the view model is null, hides
            // customerLocLayout with GONE, so it takes no space.
            if ((dirtyFlags & 0x20080000001L) != 0) {

                    if (viewModel != null) {
                        viewModelCustomerLocLayoutVisible = viewModel.isCustomerLocLayoutVisible();
                    }
                if((dirtyFlags & 0x20080000001L) != 0) {
                    if(viewModelCustomerLocLayoutVisible) {
                            dirtyFlags |= 0x800000000000L;
                    }
                    else {
                            dirtyFlags |= 0x400000000000L;
                    }
                }
                    // read viewModelCustomerLocLayoutVisible? VISIBLE : GONE
                    customerLocLayoutVisibleGONEVISIBLE = ((viewModelCustomerLocLayoutVisible) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            if ((dirtyFlags & 0x20000008001L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.locationLabel
                        viewModelLocationLabel = viewModel.getLocationLabel();
                    }
            }
            if ((dirtyFlags & 0x20000001001L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.durationText
                        viewModelDurationText = viewModel.getDurationText();
                    }
            }
            // resendButton is shown only when isResendButtonVisible is true and is GONE otherwise.
            if ((dirtyFlags & 0x30000000001L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.resendButtonVisible
                        resendButtonVisibleViewModelResendButtonVisible = viewModel.isResendButtonVisible();
                    }
                if((dirtyFlags & 0x30000000001L) != 0) {
                    if(resendButtonVisibleViewModelResendButtonVisible) {
                            dirtyFlags |= 0x20000000000000L;
                    }
                    else {
                            dirtyFlags |= 0x10000000000000L;
                    }
                }
                    // read resendButtonVisibleViewModelResendButtonVisible? VISIBLE : GONE
                    resendButtonVisibleGONEVISIBLE = ((resendButtonVisibleViewModelResendButtonVisible) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            if ((dirtyFlags & 0x20000080001L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.paidText
                        viewModelPaidText = viewModel.getPaidText();
                    }
            }
            if ((dirtyFlags & 0x20040000001L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.phone
                        viewModelPhone = viewModel.getPhone();
                    }
            }
            // cardStatus true gives the card text ebony_black and disables cardOnFileLayout; false
            // or null gives purple and enables it. getColorFromResource resolves the colour
            // through the view's context.
            if ((dirtyFlags & 0x20000200001L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.cardStatus
                        viewModelCardStatusBoxed = viewModel.getCardStatus();
                    }
                    // a missing card status counts as false
                    viewModelCardStatus = androidx.databinding.ViewDataBinding.safeUnbox(viewModelCardStatusBoxed);
                if((dirtyFlags & 0x20000200001L) != 0) {
                    if(viewModelCardStatus) {
                            dirtyFlags |= 0x8000000000000L;
                    }
                    else {
                            dirtyFlags |= 0x4000000000000L;
                    }
                }


                    // read !viewModelCardStatus
                    cardOnFileSetNot = !viewModelCardStatus;
                    // read viewModelCardStatus? @color/ebony_black : @color/purple
                    viewModelCardStatusCardOnFileTextAndroidColorEbonyBlackAndroidColorPurple = ((viewModelCardStatus) ? (getColorFromResource(cardOnFileText, R.color.ebony_black)) : (getColorFromResource(cardOnFileText, R.color.purple)));
            }
            if ((dirtyFlags & 0x24000000001L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.bookingStatus
                        viewModelBookingStatus = viewModel.getBookingStatus();
                    }
            }
            if ((dirtyFlags & 0x20000000201L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.staffName
                        viewModelStaffName = viewModel.getStaffName();
                    }
            }
            if ((dirtyFlags & 0x20002000001L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.customerName
                        viewModelCustomerName = viewModel.getCustomerName();
                    }
            }
            if ((dirtyFlags & 0x20000004001L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.timeLabel
                        viewModelTimeLabel = viewModel.getTimeLabel();
                    }
            }
            if ((dirtyFlags & 0x20000800001L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.recurringText
                        viewModelRecurringText = viewModel.getRecurringText();
                    }
            }
            if ((dirtyFlags & 0x20000000801L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.durationLabel
                        viewModelDurationLabel = viewModel.getDurationLabel();
                    }
            }
            // phoneLayout is GONE unless isPhoneVisible is true; the phone text itself is
            // refreshed separately under bit 0x40000000.
            if ((dirtyFlags & 0x20020000001L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.phoneVisible
                        viewModelPhoneVisible = viewModel.isPhoneVisible();
                    }
                if((dirtyFlags & 0x20020000001L) != 0) {
                    if(viewModelPhoneVisible) {
                            dirtyFlags |= 0x200000000000000L;
                    }
                    else {
                            dirtyFlags |= 0x100000000000000L;
                    }
                }
                    // read viewModelPhoneVisible? VISIBLE : GONE
                    cellPhoneViewModelPhoneVisibleGONEVISIBLE = ((viewModelPhoneVisible) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            if ((dirtyFlags & 0x28000000001L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.confirmationId
                        viewModelConfirmationId = viewModel.getConfirmationId();
                    }
            }
            // costStatus true draws the revenue text in purple and enables the cost row, while
            // false draws it in ebony_black and disables the row.
            if ((dirtyFlags & 0x20000010001L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.costStatus
                        viewModelCostStatus = viewModel.getCostStatus();
                    }
                if((dirtyFlags & 0x20000010001L) != 0) {
                    if(viewModelCostStatus) {
                            dirtyFlags |= 0x2000000000000L;
                    }
                    else {
                            dirtyFlags |= 0x1000000000000L;
                    }
                }
                    // read viewModelCostStatus? @color/purple : @color/ebony_black
                    viewModelCostStatusRevenueTextAndroidColorPurpleAndroidColorEbonyBlack = ((viewModelCostStatus) ? (getColorFromResource(revenueText, R.color.purple)) : (getColorFromResource(revenueText, R.color.ebony_black)));
            }
            // A status icon id of 0, which is also the default with no view model, hides the icon
            // with GONE; the id is still passed to setImageResource below.
            if ((dirtyFlags & 0x20000000021L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.statusIcon
                        viewModelStatusIcon = viewModel.getStatusIcon();
                    }


                    // read viewModel.statusIcon != 0
                    viewModelStatusIconIntJavaLangObjectNull = viewModelStatusIcon != 0;


                    // read viewModel.statusIcon != 0? VISIBLE : GONE
                    viewModelStatusIconIntJavaLangObjectNullGONEVISIBLE = ((viewModelStatusIconIntJavaLangObjectNull) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // lmbIconImage is VISIBLE only when isLmb is true.
            if ((dirtyFlags & 0x20000000005L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.isLmb()
                        viewModelIsLmb = viewModel.isLmb();
                    }


                    // read viewModel.isLmb()? VISIBLE : GONE
                    lmbIconImageViewModelIsLmbGONEVISIBLE = ((viewModelIsLmb) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            if ((dirtyFlags & 0x20800000001L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.customerSpecialRequest
                        viewModelCustomerSpecialRequest = viewModel.getCustomerSpecialRequest();
                    }
            }
            // paymentCompleted picks both a text colour and a border drawable. For example, false
            // gives red_dull_btn with paid_txt_border_red, loaded through AppCompatResources using
            // paidText's context.
            if ((dirtyFlags & 0x20000040001L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.paymentCompleted
                        viewModelPaymentCompleted = viewModel.getPaymentCompleted();
                    }
                if((dirtyFlags & 0x20000040001L) != 0) {
                    if(viewModelPaymentCompleted) {
                            dirtyFlags |= 0x8000000000000000L;
                    }
                    else {
                            dirtyFlags |= 0x4000000000000000L;
                    }
                }
                    // read paidText.getContext()
                    paidTextGetContext = paidText.getContext();
                    // read viewModel.paymentCompleted? @color/green : @color/red_dull_btn
                    viewModelPaymentCompletedPaidTextAndroidColorGreenAndroidColorRedDullBtn = ((viewModelPaymentCompleted) ? (getColorFromResource(paidText, R.color.green)) : (getColorFromResource(paidText, R.color.red_dull_btn)));
                    // read viewModel.paymentCompleted? @drawable/paid_txt_border_green : @drawable/paid_txt_border_red
                    paidTextPaidTextJavaLangObjectNullGetDrawablePaidTextGetContextViewModelGetPaymentCompleted1Boolean23R_drawablePaid_txt_border_green = androidx.appcompat.content.res.AppCompatResources.getDrawable(paidTextGetContext, viewModelPaymentCompleted?R.drawable.paid_txt_border_green:R.drawable.paid_txt_border_red);
            }
            // Unlike the other toggles here, false maps to INVISIBLE, so the status text keeps its
            // space in the layout while it is hidden.
            if ((dirtyFlags & 0x20000000081L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.statusTextVisible
                        viewModelStatusTextVisible = viewModel.isStatusTextVisible();
                    }
                    // read viewModel.statusTextVisible? VISIBLE : INVISIBLE
                    viewModelStatusTextVisibleVISIBLEINVISIBLE = ((viewModelStatusTextVisible) ? (android.view.View.VISIBLE) : (android.view.View.INVISIBLE));
            }
            if ((dirtyFlags & 0x20000000041L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.statusText
                        viewModelStatusText = viewModel.getStatusText();
                    }
            }
            // customerEmailLayout is GONE unless isEmailVisible is true; the email text is
            // refreshed separately under bit 0x10000000.
            if ((dirtyFlags & 0x20008000001L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.emailVisible
                        viewModelEmailVisible = viewModel.isEmailVisible();
                    }
                if((dirtyFlags & 0x20008000001L) != 0) {
                    if(viewModelEmailVisible) {
                            dirtyFlags |= 0x80000000000L;
                    }
                    else {
                            dirtyFlags |= 0x40000000000L;
                    }
                }
                    // read viewModelEmailVisible? VISIBLE : GONE
                    customerEmailLayoutVisibleGONEVISIBLE = ((viewModelEmailVisible) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // This int goes to setVisibility unchanged, so it must be one of the View visibility
            // constants. With no view model it stays 0, which equals View.VISIBLE.
            if ((dirtyFlags & 0x20000000401L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.staffPrefIndicatorVisible
                        viewModelStaffPrefIndicatorVisible = viewModel.getStaffPrefIndicatorVisible();
                    }
            }
            if ((dirtyFlags & 0x20000020001L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.revenueText
                        viewModelRevenueText = viewModel.getRevenueText();
                    }
            }
            if ((dirtyFlags & 0x20000000101L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.statusTextTextColor
                        viewModelStatusTextTextColor = viewModel.getStatusTextTextColor();
                    }
            }
            // Only null hides the state and zip line; an empty but non-null string still leaves
            // the view VISIBLE.
            if ((dirtyFlags & 0x20400000001L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.stateAndZipCode
                        viewModelState_and_zip_code = viewModel.getStateAndZipCode();
                    }


                    // read viewModel.stateAndZipCode != null
                    viewModelState_and_zip_codeJavaLangObjectNull = viewModelState_and_zip_code != null;
                if((dirtyFlags & 0x20400000001L) != 0) {
                    if(viewModelState_and_zip_codeJavaLangObjectNull) {
                            dirtyFlags |= 0x2000000000000000L;
                    }
                    else {
                            dirtyFlags |= 0x1000000000000000L;
                    }
                }
                    // read viewModel.stateAndZipCode != null? VISIBLE : GONE
                    viewModelState_and_zip_codeJavaLangObjectNullVISIBLEGONE = ((viewModelState_and_zip_codeJavaLangObjectNull) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            if ((dirtyFlags & 0x20001000001L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.bufferText
                        viewModelBufferText = viewModel.getBufferText();
                    }
            }
            // paymentStarted decides only whether paidText is shown; its text, colour and border
            // come from separate bits.
            if ((dirtyFlags & 0x20000100001L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.paymentStarted
                        viewModelPaymentStarted = viewModel.getPaymentStarted();
                    }
                if((dirtyFlags & 0x20000100001L) != 0) {
                    if(viewModelPaymentStarted) {
                            dirtyFlags |= 0x200000000000L;
                    }
                    else {
                            dirtyFlags |= 0x100000000000L;
                    }
                }
                    // read viewModelPaymentStarted? VISIBLE : GONE
                    viewModelPaymentStartedVISIBLEGONE = ((viewModelPaymentStarted) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // As with city and the state and zip line, a null address1 makes the view GONE, and
            // any non-null string shows it.
            if ((dirtyFlags & 0x20100000001L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.address1
                        viewModelAddress_1 = viewModel.getAddress1();
                    }


                    // read viewModel.address1 != null
                    viewModelAddress_1JavaLangObjectNull = viewModelAddress_1 != null;


                    // read viewModel.address1 != null? VISIBLE : GONE
                    viewModelAddress_1JavaLangObjectNullVISIBLEGONE = ((viewModelAddress_1JavaLangObjectNull) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            if ((dirtyFlags & 0x20000000009L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.serviceName
                        viewModelServiceName = viewModel.getServiceName();
                    }
            }
            if ((dirtyFlags & 0x20000400001L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.cardText
                        viewModelCardText = viewModel.getCardText();
                    }
            }
            // A present customer's name is drawn in purple and an absent one's in ebony_black.
            if ((dirtyFlags & 0x20004000001L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.customerPresent
                        viewModelCustomerPresent = viewModel.getCustomerPresent();
                    }
                if((dirtyFlags & 0x20004000001L) != 0) {
                    if(viewModelCustomerPresent) {
                            dirtyFlags |= 0x80000000000000L;
                    }
                    else {
                            dirtyFlags |= 0x40000000000000L;
                    }
                }
                    // read viewModelCustomerPresent? @color/purple : @color/ebony_black
                    viewModelCustomerPresentCustomerNameColor = getColorFromResource(customerName, (viewModelCustomerPresent) ? (R.color.purple) : (R.color.ebony_black));
            }
            if ((dirtyFlags & 0x21000000001L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.spMemo
                        viewModelSpMemo = viewModel.getSpMemo();
                    }
            }
            if ((dirtyFlags & 0x20000000011L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.timeAgoLabel
                        viewModelTimeAgoLabel = viewModel.getTimeAgoLabel();
                    }
            }
            // A cancelled booking disables bookingStatus and draws it in ebony_black; otherwise it
            // is enabled and purple.
            if ((dirtyFlags & 0x22000000001L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.cancelled
                        viewModelCancelled = viewModel.isCancelled();
                    }
                    // read !viewModelCancelled
                    viewModelCancelled1 = !viewModelCancelled;
                    // read viewModelCancelled? @color/ebony_black : @color/purple
                    viewModelCancelledBookingStatusAndroidColorEbonyBlackAndroidColorPurple = getColorFromResource(bookingStatus, (viewModelCancelled) ? (R.color.ebony_black) : (R.color.purple));
            }
            if ((dirtyFlags & 0x20010000001L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.customerEmail
                        viewModelCustomerEmail = viewModel.getCustomerEmail();
                    }
            }
            // A null city hides the city view with GONE.
            if ((dirtyFlags & 0x20200000001L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.city
                        viewModelCity = viewModel.getCity();
                    }


                    // read viewModel.city != null
                    viewModelCityJavaLangObjectNull = viewModelCity != null;
                if((dirtyFlags & 0x20200000001L) != 0) {
                    if(viewModelCityJavaLangObjectNull) {
                            dirtyFlags |= 0x800000000000000L;
                    }
                    else {
                            dirtyFlags |= 0x400000000000000L;
                    }
                }


                    // read viewModel.city != null? VISIBLE : GONE
                    viewModelCityJavaLangObjectNullVISIBLEGONE = ((viewModelCityJavaLangObjectNull) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
        }
        // batch finished
        if ((dirtyFlags & 0x20100000001L) != 0) {

            // The text adapter does nothing when the new text equals what the view already shows,
            // so repeated full rebinds do not reset unchanged text.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.address1, viewModelAddress_1);
            this.address1.setVisibility(viewModelAddress_1JavaLangObjectNullVISIBLEGONE);
        }
        if ((dirtyFlags & 0x22000000001L) != 0) {

            // The enabled state is the inverse of cancelled, computed above as
            // viewModelCancelled1.
            this.bookingStatus.setEnabled(viewModelCancelled1);
            this.bookingStatus.setTextColor(viewModelCancelledBookingStatusAndroidColorEbonyBlackAndroidColorPurple);
        }
        // Only the full-rebind bit attaches the listeners, so they are set on the first pass and
        // after invalidateAll but not on property changes; the listener objects are final, so
        // reattaching would change nothing.
        if ((dirtyFlags & 0x20000000000L) != 0) {

            this.bookingStatus.setOnClickListener(mCallback36);
            this.cardOnFileText.setOnClickListener(mCallback31);
            this.customerEmailLayout.setOnClickListener(mCallback33);
            this.customerLocLayout.setOnClickListener(mCallback35);
            this.customerName.setOnClickListener(mCallback32);
            this.mboundView13.setOnClickListener(mCallback30);
            this.phoneLayout.setOnClickListener(mCallback34);
            this.resendButton.setOnClickListener(mCallback37);
        }
        if ((dirtyFlags & 0x24000000001L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.bookingStatus, viewModelBookingStatus);
        }
        if ((dirtyFlags & 0x20001000001L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.bufferText, viewModelBufferText);
        }
        if ((dirtyFlags & 0x20000200001L) != 0) {

            // The layout is enabled exactly when cardStatus is false or null; the text colour
            // comes from the same flag.
            this.cardOnFileLayout.setEnabled(cardOnFileSetNot);
            this.cardOnFileText.setTextColor(viewModelCardStatusCardOnFileTextAndroidColorEbonyBlackAndroidColorPurple);
        }
        if ((dirtyFlags & 0x20000400001L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.cardOnFileText, viewModelCardText);
        }
        if ((dirtyFlags & 0x20200000001L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.city, viewModelCity);
            this.city.setVisibility(viewModelCityJavaLangObjectNullVISIBLEGONE);
        }
        if ((dirtyFlags & 0x28000000001L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.confirmationId, viewModelConfirmationId);
        }
        if ((dirtyFlags & 0x20010000001L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.customerEmail, viewModelCustomerEmail);
        }
        if ((dirtyFlags & 0x20008000001L) != 0) {

            // Visibility applies to the whole email row, not just the text.
            this.customerEmailLayout.setVisibility(customerEmailLayoutVisibleGONEVISIBLE);
        }
        if ((dirtyFlags & 0x20080000001L) != 0) {

            this.customerLocLayout.setVisibility(customerLocLayoutVisibleGONEVISIBLE);
        }
        if ((dirtyFlags & 0x20002000001L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.customerName, viewModelCustomerName);
        }
        if ((dirtyFlags & 0x20004000001L) != 0) {

            // The name's colour and its text are written under different bits, so a presence
            // change does not rewrite the name.
            this.customerName.setTextColor(viewModelCustomerPresentCustomerNameColor);
        }
        if ((dirtyFlags & 0x20800000001L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.customerRequestText, viewModelCustomerSpecialRequest);
        }
        if ((dirtyFlags & 0x20000002001L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.dateText, dateTextViewModelGetDateLabel);
        }
        if ((dirtyFlags & 0x20000000801L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.durationLabel, viewModelDurationLabel);
        }
        if ((dirtyFlags & 0x20000001001L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.durationText, viewModelDurationText);
        }
        if ((dirtyFlags & 0x20000000005L) != 0) {

            // Shows or hides the icon from the isLmb flag read above.
            this.lmbIconImage.setVisibility(lmbIconImageViewModelIsLmbGONEVISIBLE);

        }
        if ((dirtyFlags & 0x20000008001L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.locationText, viewModelLocationLabel);
        }
        if ((dirtyFlags & 0x20000010001L) != 0) {

            // The cost row that carries click source 1 is enabled only while costStatus is true.
            this.mboundView13.setEnabled(viewModelCostStatus);
            this.revenueText.setTextColor(viewModelCostStatusRevenueTextAndroidColorPurpleAndroidColorEbonyBlack);
        }
        if ((dirtyFlags & 0x20000040001L) != 0) {

            // The background drawable and the text colour are chosen by the same paymentCompleted
            // value, so they always change together.
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.paidText, paidTextPaidTextJavaLangObjectNullGetDrawablePaidTextGetContextViewModelGetPaymentCompleted1Boolean23R_drawablePaid_txt_border_green);
            this.paidText.setTextColor(viewModelPaymentCompletedPaidTextAndroidColorGreenAndroidColorRedDullBtn);
        }
        if ((dirtyFlags & 0x20000080001L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.paidText, viewModelPaidText);
        }
        if ((dirtyFlags & 0x20000100001L) != 0) {

            // Shows paidText only once payment has started.
            this.paidText.setVisibility(viewModelPaymentStartedVISIBLEGONE);
        }
        if ((dirtyFlags & 0x20020000001L) != 0) {

            this.phoneLayout.setVisibility(cellPhoneViewModelPhoneVisibleGONEVISIBLE);
        }
        if ((dirtyFlags & 0x20040000001L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.phoneText, viewModelPhone);
        }
        if ((dirtyFlags & 0x20000800001L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.recurringText, viewModelRecurringText);
        }
        if ((dirtyFlags & 0x30000000001L) != 0) {

            // Uses bit 0x10000000000, the only property bit whose mask has 3 as its leading hex
            // digit.
            this.resendButton.setVisibility(resendButtonVisibleGONEVISIBLE);
        }
        if ((dirtyFlags & 0x20000020001L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.revenueText, viewModelRevenueText);
        }
        if ((dirtyFlags & 0x20000000009L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.serviceText, viewModelServiceName);
        }
        if ((dirtyFlags & 0x21000000001L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.spMemo, viewModelSpMemo);
        }
        if ((dirtyFlags & 0x20000000401L) != 0) {

            // Passes the view model's int straight through, with no mapping to a visibility
            // constant.
            this.staffPreferenceIndicator.setVisibility(viewModelStaffPrefIndicatorVisible);
        }
        if ((dirtyFlags & 0x20000000201L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.staffText, viewModelStaffName);
        }
        if ((dirtyFlags & 0x20400000001L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.stateAndZipCode, viewModelState_and_zip_code);
            // Text and visibility come from the same value, so a null state and zip both clears
            // the text and hides the view.
            this.stateAndZipCode.setVisibility(viewModelState_and_zip_codeJavaLangObjectNullVISIBLEGONE);
        }
        if ((dirtyFlags & 0x20000000021L) != 0) {

            // EditAppointmentView.setImageResource receives the raw resource id, including 0 when
            // no icon applies.
            com.obtarix.android.manager.screens.appointments.EditAppointmentView.setImageResource(this.statusIcon, viewModelStatusIcon);
            this.statusIcon.setVisibility(viewModelStatusIconIntJavaLangObjectNullGONEVISIBLE);
        }
        if ((dirtyFlags & 0x20000000041L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.statusText, viewModelStatusText);
        }
        if ((dirtyFlags & 0x20000000081L) != 0) {

            // Visibility uses bit 0x80, separate from the status text's bit 0x40, so each can
            // change without rewriting the other.
            this.statusText.setVisibility(viewModelStatusTextVisibleVISIBLEINVISIBLE);
        }
        if ((dirtyFlags & 0x20000000101L) != 0) {

            // Passes the int from getStatusTextTextColor to EditAppointmentView.setFont for the
            // status text.
            com.obtarix.android.manager.screens.appointments.EditAppointmentView.setFont(this.statusText, viewModelStatusTextTextColor);
        }
        if ((dirtyFlags & 0x20000000011L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.timeAgoLabel, viewModelTimeAgoLabel);
        }
        if ((dirtyFlags & 0x20000004001L) != 0) {

            // The last write of the pass; the start and time labels use separate bits, 0x2000 and
            // 0x4000.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.timeText, viewModelTimeLabel);
        }
    }
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        switch(sourceId) {
            // Source 1 comes from the cost row, mboundView13.
            case 1: {
                // localize variables for thread safety
                // viewLogic != null
                boolean viewLogicJavaLangObjectNull = false;
                // viewLogic
                com.obtarix.android.manager.viewlogic.appointments.showappointment.AppointmentDetailsViewLogic viewLogic = mViewLogic;

                viewLogicJavaLangObjectNull = (viewLogic) != (null);
                // Without a ViewLogic the click is ignored, and the same rule holds for every case
                // below.
                if (viewLogicJavaLangObjectNull) {


                    viewLogic.onCostClick();
                }
                break;
            }
            // Source 2 comes from cardOnFileText.
            case 2: {
                // localize variables for thread safety
                // viewLogic
                com.obtarix.android.manager.viewlogic.appointments.showappointment.AppointmentDetailsViewLogic viewLogic = mViewLogic;
                // viewLogic != null
                boolean viewLogicJavaLangObjectNull = false;



                viewLogicJavaLangObjectNull = (viewLogic) != (null);
                if (viewLogicJavaLangObjectNull) {


                    viewLogic.onCardOnFileClick();
                }
                break;
            }
            // Source 3 comes from customerName.
            case 3: {
                // localize variables for thread safety
                // viewLogic
                com.obtarix.android.manager.viewlogic.appointments.showappointment.AppointmentDetailsViewLogic viewLogic = mViewLogic;
                // viewLogic != null
                boolean viewLogicJavaLangObjectNull = false;



                viewLogicJavaLangObjectNull = (viewLogic) != (null);
                if (viewLogicJavaLangObjectNull) {


                    viewLogic.onCustomerNameClick();
                }
                break;
            }
            // Source 4 comes from customerEmailLayout, so a click anywhere in the email row
            // counts.
            case 4: {
                // localize variables for thread safety
                // viewLogic != null
                boolean viewLogicJavaLangObjectNull = false;
                // viewLogic
                com.obtarix.android.manager.viewlogic.appointments.showappointment.AppointmentDetailsViewLogic viewLogic = mViewLogic;



                viewLogicJavaLangObjectNull = (viewLogic) != (null);
                if (viewLogicJavaLangObjectNull) {


                    viewLogic.onCustomerEmailClick();
                }
                break;
            }
            // Source 5 comes from phoneLayout.
            case 5: {
                // localize variables for thread safety
                // viewLogic
                com.obtarix.android.manager.viewlogic.appointments.showappointment.AppointmentDetailsViewLogic viewLogic = mViewLogic;
                // viewLogic != null
                boolean viewLogicJavaLangObjectNull = false;



                viewLogicJavaLangObjectNull = (viewLogic) != (null);
                if (viewLogicJavaLangObjectNull) {


                    viewLogic.onCustomerPhoneClick();
                }
                break;
            }
            // Source 6 comes from customerLocLayout, the address block.
            case 6: {
                // localize variables for thread safety
                // viewLogic != null
                boolean viewLogicJavaLangObjectNull = false;
                // viewLogic
                com.obtarix.android.manager.viewlogic.appointments.showappointment.AppointmentDetailsViewLogic viewLogic = mViewLogic;



                viewLogicJavaLangObjectNull = (viewLogic) != (null);
                if (viewLogicJavaLangObjectNull) {


                    viewLogic.onCustomerAddressClick();
                }
                break;
            }
            // Source 7 comes from bookingStatus, which executeBindings disables when the booking
            // is cancelled.
            case 7: {
                // localize variables for thread safety
                // viewLogic != null
                boolean viewLogicJavaLangObjectNull = false;
                // viewLogic
                com.obtarix.android.manager.viewlogic.appointments.showappointment.AppointmentDetailsViewLogic viewLogic = mViewLogic;



                viewLogicJavaLangObjectNull = (viewLogic) != (null);
                if (viewLogicJavaLangObjectNull) {


                    viewLogic.onBookingStatusClick();
                }
                break;
            }
            // Source 8 comes from resendButton, which is GONE unless the view model reports it
            // visible.
            case 8: {
                // localize variables for thread safety
                // viewLogic
                com.obtarix.android.manager.viewlogic.appointments.showappointment.AppointmentDetailsViewLogic viewLogic = mViewLogic;
                // viewLogic != null
                boolean viewLogicJavaLangObjectNull = false;



                viewLogicJavaLangObjectNull = (viewLogic) != (null);
                if (viewLogicJavaLangObjectNull) {


                    // Calls the ViewLogic read at the start of this case, so a ViewLogic replaced
                    // at the same moment cannot cause a null call between the check and the call.
                    viewLogic.onResendButtonClick();
                }
                break;
            }
        }
    }
}

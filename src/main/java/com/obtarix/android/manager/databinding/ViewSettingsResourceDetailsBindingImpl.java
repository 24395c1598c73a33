/*
 * Binds a staff resource details screen to two variables: a view model whose observable properties
 * fill the text fields, checkboxes and counts, and a view-logic object that handles clicks and
 * decides whether the access-rights views are shown. Property changes and setter calls set bits in
 * one shared dirty-flag word under a lock, then ask for a rebind. executeBindings takes and clears
 * that word, reads only the properties whose bits are set, and updates only the views that depend
 * on them. Text typed into the fields and checkbox toggles flow back into the view model through
 * inverse listeners, and clicks are routed by numeric id to view-logic methods.
 */
package com.obtarix.android.manager.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.InverseBindingListener;

import com.obtarix.android.manager.R;

/**
 * Acts as its own click dispatcher: each click listener it creates carries a small id and calls
 * back into _internalCallbackOnClick, so one switch maps all eight clickable views to view-logic
 * actions.
 */
public class ViewSettingsResourceDetailsBindingImpl extends ViewSettingsResourceDetailsBinding implements com.obtarix.android.manager.generated.callback.OnClickListener.Listener {

    /**
     * Null because this layout includes no other layouts, so mapBindings has nothing to resolve
     * for includes.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps layout ids of views that carry no binding expression to their slot in the bindings
        // array. For example, R.id.staffPhoto goes to slot 29, which the private constructor casts
        // to an ImageView. Slots 19 to 37 are filled this way, and lower slots are located by
        // mapBindings itself.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.layoutFirstName, 19);
        sViewsWithIds.put(R.id.lblFirstName, 20);
        sViewsWithIds.put(R.id.layoutLastName, 21);
        sViewsWithIds.put(R.id.lblLastName, 22);
        sViewsWithIds.put(R.id.layoutAlias, 23);
        sViewsWithIds.put(R.id.lblAlias, 24);
        sViewsWithIds.put(R.id.layoutEmail, 25);
        sViewsWithIds.put(R.id.lblEmail, 26);
        sViewsWithIds.put(R.id.layoutPhone, 27);
        sViewsWithIds.put(R.id.lblPhone, 28);
        sViewsWithIds.put(R.id.staffPhoto, 29);
        sViewsWithIds.put(R.id.txtHeadingLocations, 30);
        sViewsWithIds.put(R.id.assignedLocations, 31);
        sViewsWithIds.put(R.id.txtHeadingNotifications, 32);
        sViewsWithIds.put(R.id.layoutHeadingNotifEmail, 33);
        sViewsWithIds.put(R.id.lblHeadingNotifEmail, 34);
        sViewsWithIds.put(R.id.layoutHeadingNotifSms, 35);
        sViewsWithIds.put(R.id.lblHeadingNotifSms, 36);
        sViewsWithIds.put(R.id.txtAssignedServices, 37);
    }
    // views
    @NonNull
    private final android.widget.ScrollView mboundView0;
    /**
     * Slot 9 of the bindings array; it is clickable and opens the assigned locations, the same
     * action as the assignedLocationsCount view.
     */
    @NonNull
    private final android.widget.RelativeLayout mboundView9;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback6;
    /**
     * Each mCallbackN wraps this binding with id N. The switch in _internalCallbackOnClick decides
     * what id N does, so changing a view's action means changing the case, not this field.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback2;
    @Nullable
    private final android.view.View.OnClickListener mCallback5;
    @Nullable
    private final android.view.View.OnClickListener mCallback1;
    @Nullable
    private final android.view.View.OnClickListener mCallback8;
    @Nullable
    private final android.view.View.OnClickListener mCallback4;
    @Nullable
    private final android.view.View.OnClickListener mCallback7;
    @Nullable
    private final android.view.View.OnClickListener mCallback3;

    /**
     * The 38 passed to mapBindings is the size of the bindings array, covering slots 0 through 37.
     * A new bound view needs a larger size and a new slot, or the casts below fail.
     */
    public ViewSettingsResourceDetailsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 38, sIncludes, sViewsWithIds));
    }
    /**
     * The order of the casts must match the parameter order of the superclass constructor.
     * Swapping two slots of the same type compiles but wires the wrong view to a field.
     */
    private ViewSettingsResourceDetailsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[31]
            , (android.widget.TextView) bindings[10]
            , (android.widget.Button) bindings[18]
            , (android.widget.CheckBox) bindings[14]
            , (android.widget.CheckBox) bindings[15]
            , (com.google.android.material.textfield.TextInputEditText) bindings[3]
            , (com.google.android.material.textfield.TextInputEditText) bindings[4]
            , (com.google.android.material.textfield.TextInputEditText) bindings[1]
            , (com.google.android.material.textfield.TextInputEditText) bindings[2]
            , (com.google.android.material.textfield.TextInputEditText) bindings[5]
            , (com.obtarix.android.manager.viewhelpers.CenteredTextInputLayout) bindings[23]
            , (android.widget.RelativeLayout) bindings[16]
            , (com.obtarix.android.manager.viewhelpers.CenteredTextInputLayout) bindings[25]
            , (com.obtarix.android.manager.viewhelpers.CenteredTextInputLayout) bindings[19]
            , (android.widget.RelativeLayout) bindings[33]
            , (android.widget.RelativeLayout) bindings[35]
            , (com.obtarix.android.manager.viewhelpers.CenteredTextInputLayout) bindings[21]
            , (com.obtarix.android.manager.viewhelpers.CenteredTextInputLayout) bindings[27]
            , (android.widget.RelativeLayout) bindings[6]
            , (com.google.android.material.textfield.TextInputLayout) bindings[24]
            , (com.google.android.material.textfield.TextInputLayout) bindings[26]
            , (com.google.android.material.textfield.TextInputLayout) bindings[20]
            , (android.widget.TextView) bindings[34]
            , (android.widget.TextView) bindings[36]
            , (com.google.android.material.textfield.TextInputLayout) bindings[22]
            , (com.google.android.material.textfield.TextInputLayout) bindings[28]
            , (android.widget.TextView) bindings[11]
            , (android.widget.ImageView) bindings[29]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[37]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[30]
            , (android.widget.TextView) bindings[32]
            );
        // Resets the tag of every view that carries a binding expression or listener, now that
        // mapBindings has found them. Views reached only through sViewsWithIds, such as
        // staffPhoto, are not touched here.
        this.assignedLocationsCount.setTag(null);
        this.btnDeleteStaff.setTag(null);
        this.chkHeadingNotifEmail.setTag(null);
        this.chkHeadingNotifSms.setTag(null);
        this.edtAlias.setTag(null);
        this.edtEmail.setTag(null);
        this.edtFirstName.setTag(null);
        this.edtLastName.setTag(null);
        this.edtPhone.setTag(null);
        this.layoutAssignedServices.setTag(null);
        this.layoutStaffProfile.setTag(null);
        // The root ScrollView at slot 0 and the RelativeLayout at slot 9 are held only in this
        // class, not handed to the superclass, so they are assigned after the super call.
        this.mboundView0 = (android.widget.ScrollView) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView9 = (android.widget.RelativeLayout) bindings[9];
        this.mboundView9.setTag(null);
        this.staffHours.setTag(null);
        this.txtAccessRights.setTag(null);
        this.txtAssignedServicesCount.setTag(null);
        this.txtAwayDates.setTag(null);
        this.txtHeadingAccessRights.setTag(null);
        this.txtHeadingAwayDates.setTag(null);
        // Ties the root view to this binding so the binding can later be looked up from that view.
        setRootTag(root);
        // listeners
        mCallback6 = new com.obtarix.android.manager.generated.callback.OnClickListener(this, 6);
        mCallback2 = new com.obtarix.android.manager.generated.callback.OnClickListener(this, 2);
        mCallback5 = new com.obtarix.android.manager.generated.callback.OnClickListener(this, 5);
        mCallback1 = new com.obtarix.android.manager.generated.callback.OnClickListener(this, 1);
        mCallback8 = new com.obtarix.android.manager.generated.callback.OnClickListener(this, 8);
        mCallback4 = new com.obtarix.android.manager.generated.callback.OnClickListener(this, 4);
        mCallback7 = new com.obtarix.android.manager.generated.callback.OnClickListener(this, 7);
        mCallback3 = new com.obtarix.android.manager.generated.callback.OnClickListener(this, 3);
        // Must come last in the constructor: it schedules the first full bind, which attaches
        // every listener created above and reads every property.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4000L;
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
        // 197: viewLogic, 198: viewModel
        if (197 == variableId) {
            setViewLogic((com.obtarix.android.manager.viewlogic.settings.resources.ResourceDetailsViewLogic) variable);
        }
        else if (198 == variableId) {
            setViewModel((com.obtarix.android.manager.viewlogic.settings.resources.ResourceDetailsViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Only sets dirty bit 0x2 and does not register for change events. If the view-logic object
     * starts answering hasAccessRightsEnabled differently, the views update only when setViewLogic
     * is called again or everything is invalidated.
     */
    public void setViewLogic(@Nullable com.obtarix.android.manager.viewlogic.settings.resources.ResourceDetailsViewLogic ViewLogic) {
        this.mViewLogic = ViewLogic;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(197);
        super.requestRebind();
    }
    /**
     * updateRegistration observes the new view model under local slot 0 and stops observing the
     * previous one, so onFieldChange receives its property changes. Bit 0x1 makes the next pass
     * re-read every view-model property, since each view-model mask includes 0x1.
     */
    public void setViewModel(@Nullable com.obtarix.android.manager.viewlogic.settings.resources.ResourceDetailsViewModel ViewModel) {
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
                return onChangeViewModel((com.obtarix.android.manager.viewlogic.settings.resources.ResourceDetailsViewModel) object, fieldId);
        }
        return false;
    }
    /**
     * Turns a property id from the view model into one dirty bit; returning true tells the caller
     * a rebind is needed. Unknown property ids return false, and those changes are ignored.
     */
    private boolean onChangeViewModel(com.obtarix.android.manager.viewlogic.settings.resources.ResourceDetailsViewModel ViewModel, int fieldId) {
        // A change to all properties sets the same bit as swapping the view model, 0x1, so every
        // view-model-driven view is refreshed.
        if (fieldId == com.obtarix.android.manager.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        // viewModel.firstName
        else if (fieldId == 86) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        // viewModel.lastName
        else if (fieldId == 101) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        // viewModel.alias
        else if (fieldId == 5) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        // viewModel.email
        else if (fieldId == 72) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        // viewModel.sms
        else if (fieldId == 168) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        // viewModel.resourceId
        else if (fieldId == 150) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        // viewModel.assignedLocationsCount
        else if (fieldId == 13) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        // viewModel.notifyEmail
        else if (fieldId == 126) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        // viewModel.emailToggleEnabled
        else if (fieldId == 80) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        // viewModel.notifySms
        else if (fieldId == 127) {
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        // viewModel.smsToggleEnabled
        else if (fieldId == 170) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        // viewModel.assignedServicesCount
        else if (fieldId == 15) {
            synchronized(this) {
                    mDirtyFlags |= 0x2000L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The word is copied and cleared under the lock. A property change that arrives while
            // the views are being updated sets fresh bits and requests another pass, instead of
            // being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.obtarix.android.manager.viewlogic.settings.resources.ResourceDetailsViewLogic viewLogic = mViewLogic;
        java.lang.String viewModelEmail = null;
        boolean viewLogicHasAccessRightsEnabled = false;
        int viewLogicHasAccessRightsEnabledViewVISIBLEViewGONE = 0;
        java.lang.String viewModelLastName = null;
        com.obtarix.android.manager.viewlogic.settings.resources.ResourceDetailsViewModel viewModel = mViewModel;
        java.lang.String viewModelAssignedServicesCount = null;
        java.lang.String viewModelAlias = null;
        boolean viewModelIsSmsToggleEnabled = false;
        java.lang.String viewModelSms = null;
        java.lang.String viewModelAssignedLocationsCount = null;
        boolean viewModelIsEmailToggleEnabled = false;
        long viewModelResourceId = 0L;
        int viewModelResourceIdGetLong0ViewGONEViewVISIBLE = 0;
        boolean viewModelNotifySms = false;
        java.lang.String viewModelFirstName = null;
        boolean viewModelNotifyEmail = false;
        boolean viewModelResourceIdGetLong0 = false;

        // Mask 0x4002 is full invalidation or a new viewLogic. A null viewLogic leaves the flag
        // false, which hides the access-rights views.
        if ((dirtyFlags & 0x4002L) != 0) {



                if (viewLogic != null) {
                    // read viewLogic.hasAccessRightsEnabled()
                    viewLogicHasAccessRightsEnabled = viewLogic.hasAccessRightsEnabled();
                }
            if((dirtyFlags & 0x4002L) != 0) {
                if(viewLogicHasAccessRightsEnabled) {
                        dirtyFlags |= 0x40000L;
                }
                else {
                        dirtyFlags |= 0x20000L;
                }
            }


                // read viewLogic.hasAccessRightsEnabled() ? View.VISIBLE : View.GONE
                viewLogicHasAccessRightsEnabledViewVISIBLEViewGONE = ((viewLogicHasAccessRightsEnabled) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // Mask 0x7ffd covers every bit from 0x1 to 0x4000 except 0x2. A change to viewLogic alone
        // skips all view-model reads.
        if ((dirtyFlags & 0x7ffdL) != 0) {


            // Each read block pairs one property bit with 0x1, for a swapped view model, and
            // 0x4000, for full invalidation. Locals whose block is skipped keep their defaults,
            // but the matching write block below is skipped too, so those defaults never overwrite
            // a view.
            if ((dirtyFlags & 0x4011L) != 0) {

                    // When the view model is null, each value stays at its default: null text and
                    // unchecked, disabled checkboxes. Those defaults are what get written to the
                    // views.
                    if (viewModel != null) {
                        // read viewModel.alias
                        viewModelAlias = viewModel.getAlias();
                    }
            }
            if ((dirtyFlags & 0x5001L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.isSmsToggleEnabled
                        viewModelIsSmsToggleEnabled = viewModel.isSmsToggleEnabled();
                    }
            }
            if ((dirtyFlags & 0x4041L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.sms
                        viewModelSms = viewModel.getSms();
                    }
            }
            if ((dirtyFlags & 0x4021L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.email
                        viewModelEmail = viewModel.getEmail();
                    }
            }
            // assignedServicesCount uses bit 0x2000, so its mask is 0x6001 rather than a 0x40xx
            // value like the others.
            if ((dirtyFlags & 0x6001L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.assignedServicesCount
                        viewModelAssignedServicesCount = viewModel.getAssignedServicesCount();
                    }
            }
            if ((dirtyFlags & 0x4801L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.notifySms
                        viewModelNotifySms = viewModel.isNotifySms();
                    }
            }
            if ((dirtyFlags & 0x4009L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.lastName
                        viewModelLastName = viewModel.getLastName();
                    }
            }
            if ((dirtyFlags & 0x4101L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.assignedLocationsCount
                        viewModelAssignedLocationsCount = viewModel.getAssignedLocationsCount();
                    }
            }
            if ((dirtyFlags & 0x4005L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.firstName
                        viewModelFirstName = viewModel.getFirstName();
                    }
            }
            if ((dirtyFlags & 0x4201L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.notifyEmail
                        viewModelNotifyEmail = viewModel.isNotifyEmail();
                    }
            }
            // A null view model leaves resourceId at 0L, which counts as zero. The profile, hours,
            // away-dates and delete views are therefore hidden until a view model with a non-zero
            // id is bound.
            if ((dirtyFlags & 0x4081L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.resourceId
                        viewModelResourceId = viewModel.getResourceId();
                    }


                    // read (viewModel.getResourceId()) == (0)
                    viewModelResourceIdGetLong0 = ((viewModelResourceId) == (0L));
                if((dirtyFlags & 0x4081L) != 0) {
                    // Example: resourceId 0 gives GONE, and resourceId 42 gives VISIBLE for all
                    // five dependent views.
                    if(viewModelResourceIdGetLong0) {
                            dirtyFlags |= 0x10000L;
                    }
                    else {
                            dirtyFlags |= 0x8000L;
                    }
                }


                    // read (viewModel.getResourceId()) == (0) ? View.GONE : View.VISIBLE
                    viewModelResourceIdGetLong0ViewGONEViewVISIBLE = ((viewModelResourceIdGetLong0) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
            }
            if ((dirtyFlags & 0x4401L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.emailToggleEnabled
                        viewModelIsEmailToggleEnabled = viewModel.isEmailToggleEnabled();
                    }
            }
        }

        // Click and change listeners are attached only on full invalidation. Swapping the view
        // model does not reattach them, and none are needed then, because the listeners read
        // mViewModel and mViewLogic at event time.
        if ((dirtyFlags & 0x4000L) != 0) {

            // Both assignedLocationsCount, through callback 4, and mboundView9, through callback
            // 3, end in showAssignedLocations.
            this.assignedLocationsCount.setOnClickListener(mCallback4);
            this.btnDeleteStaff.setOnClickListener(mCallback8);
            // Attaches only the inverse listener, with no user OnCheckedChangeListener. Toggling
            // the checkbox therefore writes the new state to the view model's notifyEmail.
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.chkHeadingNotifEmail, (android.widget.CompoundButton.OnCheckedChangeListener)null, chkHeadingNotifEmailandroidCheckedAttrChanged);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.chkHeadingNotifSms, (android.widget.CompoundButton.OnCheckedChangeListener)null, chkHeadingNotifSmsandroidCheckedAttrChanged);
            // Each text field gets a watcher whose only job is to call its inverse listener after
            // a change, copying the field's text into the matching view-model property.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.edtAlias, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, edtAliasandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.edtEmail, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, edtEmailandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.edtFirstName, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, edtFirstNameandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.edtLastName, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, edtLastNameandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.edtPhone, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, edtPhoneandroidTextAttrChanged);
            this.layoutAssignedServices.setOnClickListener(mCallback7);
            this.layoutStaffProfile.setOnClickListener(mCallback1);
            this.mboundView9.setOnClickListener(mCallback3);
            this.staffHours.setOnClickListener(mCallback5);
            this.txtAccessRights.setOnClickListener(mCallback6);
            this.txtAwayDates.setOnClickListener(mCallback2);
        }
        // Each write block uses the same mask as its read block above, so a value is written only
        // when it was just read.
        if ((dirtyFlags & 0x4101L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.assignedLocationsCount, viewModelAssignedLocationsCount);
        }
        // These five views share one visibility value derived from resourceId, so they always
        // appear or disappear together.
        if ((dirtyFlags & 0x4081L) != 0) {

            this.btnDeleteStaff.setVisibility(viewModelResourceIdGetLong0ViewGONEViewVISIBLE);
            this.layoutStaffProfile.setVisibility(viewModelResourceIdGetLong0ViewGONEViewVISIBLE);
            this.staffHours.setVisibility(viewModelResourceIdGetLong0ViewGONEViewVISIBLE);
            this.txtAwayDates.setVisibility(viewModelResourceIdGetLong0ViewGONEViewVISIBLE);
            this.txtHeadingAwayDates.setVisibility(viewModelResourceIdGetLong0ViewGONEViewVISIBLE);
        }
        // Checked state and enabled state are separate: notifyEmail uses bit 0x200 and
        // emailToggleEnabled uses bit 0x400. Each can change without touching the other.
        if ((dirtyFlags & 0x4201L) != 0) {

            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.chkHeadingNotifEmail, viewModelNotifyEmail);
        }
        // A disabled checkbox still shows its checked state from notifyEmail; the user just can't
        // change it.
        if ((dirtyFlags & 0x4401L) != 0) {

            this.chkHeadingNotifEmail.setEnabled(viewModelIsEmailToggleEnabled);
        }
        if ((dirtyFlags & 0x4801L) != 0) {

            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.chkHeadingNotifSms, viewModelNotifySms);
        }
        if ((dirtyFlags & 0x5001L) != 0) {

            this.chkHeadingNotifSms.setEnabled(viewModelIsSmsToggleEnabled);
        }
        if ((dirtyFlags & 0x4011L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.edtAlias, viewModelAlias);
        }
        if ((dirtyFlags & 0x4021L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.edtEmail, viewModelEmail);
        }
        if ((dirtyFlags & 0x4005L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.edtFirstName, viewModelFirstName);
        }
        if ((dirtyFlags & 0x4009L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.edtLastName, viewModelLastName);
        }
        // edtPhone shows viewModel.sms. Setting the text triggers the field's watcher, but the
        // library's setText skips unchanged text, so writing back the same value does not loop.
        if ((dirtyFlags & 0x4041L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.edtPhone, viewModelSms);
        }
        // The access-rights heading and its text share one visibility, and it depends only on
        // viewLogic.
        if ((dirtyFlags & 0x4002L) != 0) {

            this.txtAccessRights.setVisibility(viewLogicHasAccessRightsEnabledViewVISIBLEViewGONE);
            this.txtHeadingAccessRights.setVisibility(viewLogicHasAccessRightsEnabledViewVISIBLEViewGONE);
        }
        // Unlike assignedLocationsCount, the services count TextView is not clickable itself.
        // Clicks on layoutAssignedServices, through callback 7, open the services view.
        if ((dirtyFlags & 0x6001L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtAssignedServicesCount, viewModelAssignedServicesCount);
        }
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // sourceId is the id passed when each mCallbackN was created. Ids 1 to 8 are handled, and
        // any other id does nothing. Every case reads mViewLogic once into a local, so a click
        // while viewLogic is null is silently dropped.
        switch(sourceId) {
            // Id 1 comes from layoutStaffProfile, which is shown only when resourceId is non-zero.
            case 1: {
                // localize variables for thread safety
                // viewLogic != null
                boolean viewLogicJavaLangObjectNull = false;
                // viewLogic
                com.obtarix.android.manager.viewlogic.settings.resources.ResourceDetailsViewLogic viewLogic = mViewLogic;



                viewLogicJavaLangObjectNull = (viewLogic) != (null);
                if (viewLogicJavaLangObjectNull) {



                    viewLogic.showStaffProfile();
                }
                break;
            }
            // Id 2 comes from txtAwayDates.
            case 2: {
                // localize variables for thread safety
                // viewLogic != null
                boolean viewLogicJavaLangObjectNull = false;
                // viewLogic
                com.obtarix.android.manager.viewlogic.settings.resources.ResourceDetailsViewLogic viewLogic = mViewLogic;



                viewLogicJavaLangObjectNull = (viewLogic) != (null);
                if (viewLogicJavaLangObjectNull) {



                    viewLogic.showAwayDates();
                }
                break;
            }
            // Id 3 comes from mboundView9. It leads to the same action as id 4.
            case 3: {
                // localize variables for thread safety
                // viewLogic != null
                boolean viewLogicJavaLangObjectNull = false;
                // viewLogic
                com.obtarix.android.manager.viewlogic.settings.resources.ResourceDetailsViewLogic viewLogic = mViewLogic;



                viewLogicJavaLangObjectNull = (viewLogic) != (null);
                if (viewLogicJavaLangObjectNull) {



                    viewLogic.showAssignedLocations();
                }
                break;
            }
            // Id 4 comes from the assignedLocationsCount text view.
            case 4: {
                // localize variables for thread safety
                // viewLogic != null
                boolean viewLogicJavaLangObjectNull = false;
                // viewLogic
                com.obtarix.android.manager.viewlogic.settings.resources.ResourceDetailsViewLogic viewLogic = mViewLogic;



                viewLogicJavaLangObjectNull = (viewLogic) != (null);
                if (viewLogicJavaLangObjectNull) {



                    viewLogic.showAssignedLocations();
                }
                break;
            }
            // Id 5 comes from staffHours.
            case 5: {
                // localize variables for thread safety
                // viewLogic != null
                boolean viewLogicJavaLangObjectNull = false;
                // viewLogic
                com.obtarix.android.manager.viewlogic.settings.resources.ResourceDetailsViewLogic viewLogic = mViewLogic;



                viewLogicJavaLangObjectNull = (viewLogic) != (null);
                if (viewLogicJavaLangObjectNull) {



                    viewLogic.showStaffHours();
                }
                break;
            }
            // Id 6 comes from txtAccessRights, which is clickable only when visible, that is, when
            // hasAccessRightsEnabled returned true at the last bind.
            case 6: {
                // localize variables for thread safety
                // viewLogic != null
                boolean viewLogicJavaLangObjectNull = false;
                // viewLogic
                com.obtarix.android.manager.viewlogic.settings.resources.ResourceDetailsViewLogic viewLogic = mViewLogic;



                viewLogicJavaLangObjectNull = (viewLogic) != (null);
                if (viewLogicJavaLangObjectNull) {



                    viewLogic.showAccessRights();
                }
                break;
            }
            // Id 7 comes from layoutAssignedServices.
            case 7: {
                // localize variables for thread safety
                // viewLogic != null
                boolean viewLogicJavaLangObjectNull = false;
                // viewLogic
                com.obtarix.android.manager.viewlogic.settings.resources.ResourceDetailsViewLogic viewLogic = mViewLogic;



                viewLogicJavaLangObjectNull = (viewLogic) != (null);
                if (viewLogicJavaLangObjectNull) {



                    viewLogic.showServices();
                }
                break;
            }
            // Id 8 comes from btnDeleteStaff. The button is hidden while resourceId is 0, so this
            // dialog can only open for a stored resource.
            case 8: {
                // localize variables for thread safety
                // viewLogic != null
                boolean viewLogicJavaLangObjectNull = false;
                // viewLogic
                com.obtarix.android.manager.viewlogic.settings.resources.ResourceDetailsViewLogic viewLogic = mViewLogic;



                viewLogicJavaLangObjectNull = (viewLogic) != (null);
                if (viewLogicJavaLangObjectNull) {



                    viewLogic.showDeleteResourceDialog();
                }
                break;
            }
        }
    }
    // Inverse Binding Event Handlers
    private InverseBindingListener chkHeadingNotifEmailandroidCheckedAttrChanged = new InverseBindingListener() {
        // Runs when the user toggles the email checkbox. It reads the checkbox's current state and
        // writes it into the view model. A null view model drops the change.
        @Override
        public void onChange() {
            // Inverse of viewModel.notifyEmail
            //         is viewModel.setNotifyEmail((boolean) callbackArg_0)
            boolean callbackArg0 = chkHeadingNotifEmail.isChecked();
            // localize variables for thread safety
            // viewModel
            com.obtarix.android.manager.viewlogic.settings.resources.ResourceDetailsViewModel viewModel = mViewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {




                // If the view model raises a notifyEmail change here, the next pass calls
                // setChecked with the value the box already has, which leaves the view as it is.
                viewModel.setNotifyEmail(callbackArg0);
            }
        }
    };
    /**
     * Same pattern as the email checkbox, but for notifySms and chkHeadingNotifSms.
     */
    private InverseBindingListener chkHeadingNotifSmsandroidCheckedAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.notifySms
            //         is viewModel.setNotifySms((boolean) callbackArg_0)
            boolean callbackArg0 = chkHeadingNotifSms.isChecked();
            // localize variables for thread safety
            // viewModel
            com.obtarix.android.manager.viewlogic.settings.resources.ResourceDetailsViewModel viewModel = mViewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {




                viewModel.setNotifySms(callbackArg0);
            }
        }
    };
    /**
     * Copies the alias field's text into the view model after each edit. The text is read before
     * the view model, so the current text is what gets stored.
     */
    private InverseBindingListener edtAliasandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.alias
            //         is viewModel.setAlias((java.lang.String) callbackArg_0)
            java.lang.String callbackArg0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(edtAlias);
            // localize variables for thread safety
            // viewModel
            com.obtarix.android.manager.viewlogic.settings.resources.ResourceDetailsViewModel viewModel = mViewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {




                viewModel.setAlias(callbackArg0);
            }
        }
    };
    /**
     * Copies the email field's text into viewModel.email on each change.
     */
    private InverseBindingListener edtEmailandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.email
            //         is viewModel.setEmail((java.lang.String) callbackArg_0)
            java.lang.String callbackArg0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(edtEmail);
            // localize variables for thread safety
            // viewModel
            com.obtarix.android.manager.viewlogic.settings.resources.ResourceDetailsViewModel viewModel = mViewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {




                viewModel.setEmail(callbackArg0);
            }
        }
    };
    /**
     * Copies the first-name field's text into viewModel.firstName. That change sets bit 0x4
     * through onChangeViewModel, and the next pass writes it back only if it differs.
     */
    private InverseBindingListener edtFirstNameandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.firstName
            //         is viewModel.setFirstName((java.lang.String) callbackArg_0)
            java.lang.String callbackArg0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(edtFirstName);
            // localize variables for thread safety
            // viewModel
            com.obtarix.android.manager.viewlogic.settings.resources.ResourceDetailsViewModel viewModel = mViewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {




                viewModel.setFirstName(callbackArg0);
            }
        }
    };
    /**
     * Copies the last-name field's text into viewModel.lastName on each change.
     */
    private InverseBindingListener edtLastNameandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.lastName
            //         is viewModel.setLastName((java.lang.String) callbackArg_0)
            java.lang.String callbackArg0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(edtLastName);
            // localize variables for thread safety
            // viewModel
            com.obtarix.android.manager.viewlogic.settings.resources.ResourceDetailsViewModel viewModel = mViewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {




                viewModel.setLastName(callbackArg0);
            }
        }
    };
    /**
     * The phone field writes into the sms property, the same property that fills it in
     * executeBindings.
     */
    private InverseBindingListener edtPhoneandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.sms
            //         is viewModel.setSms((java.lang.String) callbackArg_0)
            java.lang.String callbackArg0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(edtPhone);
            // localize variables for thread safety
            // viewModel
            com.obtarix.android.manager.viewlogic.settings.resources.ResourceDetailsViewModel viewModel = mViewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {




                // No formatting or validation happens at this point. Whatever text the field holds
                // is passed to setSms unchanged.
                viewModel.setSms(callbackArg0);
            }
        }
    };
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        0x1L: viewModel
        0x2L: viewLogic
        0x4L: viewModel.firstName
        0x8L: viewModel.lastName
        0x10L: viewModel.alias
        0x20L: viewModel.email
        0x40L: viewModel.sms
        0x80L: viewModel.resourceId
        0x100L: viewModel.assignedLocationsCount
        0x200L: viewModel.notifyEmail
        0x400L: viewModel.emailToggleEnabled
        0x800L: viewModel.notifySms
        0x1000L: viewModel.smsToggleEnabled
        0x2000L: viewModel.assignedServicesCount
        0x4000L: all bindings invalidated
        0x8000L / 0x10000L: (viewModel.getResourceId()) == (0) is false / true
        0x20000L / 0x40000L: viewLogic.hasAccessRightsEnabled() is false / true
    flag mapping end*/
}

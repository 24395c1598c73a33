/*
 * Ties a service-details screen to a ServiceDetailsViewModel and a ServiceDetailsView by copying
 * view model values into the form's text fields and checkboxes, and by copying user edits back
 * into the view model. Each setter and each view model change notification sets a bit in
 * mDirtyFlags and asks for a rebind. executeBindings later takes and clears those bits and
 * refreshes only the widgets whose bits are set. Clicks on the clickable rows and the delete
 * button go through numbered callbacks to _internalCallbackOnClick, which reads the current view
 * and calls one of its methods.
 */
package com.obtarix.android.manager.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.obtarix.android.manager.R;

/**
 * Gets every widget from the base binding class and adds the bit-flag bookkeeping, the two-way
 * listeners and the click dispatch for this layout; mView and mViewModel are the only data inputs.
 */
public class ViewSettingsServiceDetailsBindingImpl extends ViewSettingsServiceDetailsBinding implements com.obtarix.android.manager.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps layout ids of views that have an id but no binding expression to their slots in the
     * bindings array, indices 19 to 36. Slots 0 to 18 hold the views that carry binding
     * expressions.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.layoutServiceTitle, 19);
        sViewsWithIds.put(R.id.lblServiceTitle, 20);
        sViewsWithIds.put(R.id.layoutServiceDesc, 21);
        sViewsWithIds.put(R.id.lblServiceDesc, 22);
        sViewsWithIds.put(R.id.txtServiceColorCode, 23);
        sViewsWithIds.put(R.id.imgServiceColorCode, 24);
        sViewsWithIds.put(R.id.lblServiceCategory, 25);
        sViewsWithIds.put(R.id.lblAppointmentType, 26);
        sViewsWithIds.put(R.id.lblServiceBuffer, 27);
        sViewsWithIds.put(R.id.layoutServiceCost, 28);
        sViewsWithIds.put(R.id.lblServiceCost, 29);
        sViewsWithIds.put(R.id.layoutPublishCost, 30);
        sViewsWithIds.put(R.id.lblPublishCost, 31);
        sViewsWithIds.put(R.id.layoutRequireAddress, 32);
        sViewsWithIds.put(R.id.lblRequireAddress, 33);
        sViewsWithIds.put(R.id.layoutCompleteAtAddress, 34);
        sViewsWithIds.put(R.id.lblCompleteAtAddress, 35);
        sViewsWithIds.put(R.id.txtAssignedStaff, 36);
    }
    // views
    @NonNull
    private final android.widget.ScrollView mboundView0;
    @NonNull
    private final android.widget.LinearLayout mboundView1;
    /**
     * The six click callbacks share one listener type and differ only by the source id given in
     * the constructor; _internalCallbackOnClick uses that id to choose the action.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback79;
    @Nullable
    private final android.view.View.OnClickListener mCallback74;
    @Nullable
    private final android.view.View.OnClickListener mCallback76;
    @Nullable
    private final android.view.View.OnClickListener mCallback75;
    @Nullable
    private final android.view.View.OnClickListener mCallback77;
    @Nullable
    private final android.view.View.OnClickListener mCallback78;
    // Inverse Binding Event Handlers
    private InverseBindingListener chkCompleteAtAddressandroidCheckedAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // chkCompleteAtAddress.checked -> viewModel.usecustomeraddress
            boolean isChecked = chkCompleteAtAddress.isChecked();
            // When the checkbox's checked state changes, the new state is pushed into the view
            // model. A null view model is skipped, so edits made before setViewModel are not
            // stored anywhere.
            com.obtarix.android.manager.screens.settings.services.ServiceDetailsViewModel viewModel = mViewModel;
            if (viewModel != null) {
                viewModel.setUsecustomeraddress(isChecked);
            }
        }
    };
    /**
     * Same pattern for the publish-cost checkbox; the user's choice goes to setShowserviceprice.
     */
    private InverseBindingListener chkPublishCostandroidCheckedAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // chkPublishCost.checked -> viewModel.showserviceprice
            boolean isChecked = chkPublishCost.isChecked();
            com.obtarix.android.manager.screens.settings.services.ServiceDetailsViewModel viewModel = mViewModel;
            if (viewModel != null) {
                viewModel.setShowserviceprice(isChecked);
            }
        }
    };
    /**
     * Same pattern for the require-address checkbox. In executeBindings the same addresscapture
     * value also enables or disables chkCompleteAtAddress.
     */
    private InverseBindingListener chkRequireAddressandroidCheckedAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // chkRequireAddress.checked -> viewModel.addresscapture
            boolean isChecked = chkRequireAddress.isChecked();
            com.obtarix.android.manager.screens.settings.services.ServiceDetailsViewModel viewModel = mViewModel;
            if (viewModel != null) {
                viewModel.setAddresscapture(isChecked);
            }
        }
    };
    /**
     * Reads the cost field as a plain string through TextViewBindingAdapter.getTextString and
     * stores it as the price, with no parsing here.
     */
    private InverseBindingListener edtServiceCostandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // edtServiceCost.text -> viewModel.price
            String text = TextViewBindingAdapter.getTextString(edtServiceCost);
            com.obtarix.android.manager.screens.settings.services.ServiceDetailsViewModel viewModel = mViewModel;
            if (viewModel != null) {
                viewModel.setPrice(text);
            }
        }
    };
    /**
     * Pushes every text change in the description field into viewModel.setDescription.
     */
    private InverseBindingListener edtServiceDescandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // edtServiceDesc.text -> viewModel.description
            String text = TextViewBindingAdapter.getTextString(edtServiceDesc);
            com.obtarix.android.manager.screens.settings.services.ServiceDetailsViewModel viewModel = mViewModel;
            if (viewModel != null) {
                viewModel.setDescription(text);
            }
        }
    };
    /**
     * Pushes every text change in the title field into viewModel.setName. If the view model
     * notifies on that setter, the rebind that follows writes the same text back.
     * TextViewBindingAdapter.setText leaves a field alone when its text is unchanged, which keeps
     * the cursor in place.
     */
    private InverseBindingListener edtServiceTitleandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // edtServiceTitle.text -> viewModel.name
            String text = TextViewBindingAdapter.getTextString(edtServiceTitle);
            com.obtarix.android.manager.screens.settings.services.ServiceDetailsViewModel viewModel = mViewModel;
            if (viewModel != null) {
                viewModel.setName(text);
            }
        }
    };

    /**
     * mapBindings walks the root view and fills a 37-slot array, using tags for the bound views
     * and sViewsWithIds for the id-only ones. The private constructor then takes that array.
     */
    public ViewSettingsServiceDetailsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 37, sIncludes, sViewsWithIds));
    }
    /**
     * The 1 passed to super is the number of observed fields; only local field id 0, the view
     * model, is watched. Each cast picks an array slot, so the slot numbers must match the layout
     * and sViewsWithIds.
     */
    private ViewSettingsServiceDetailsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (android.widget.Button) bindings[18]
            , (android.widget.CheckBox) bindings[15]
            , (android.widget.CheckBox) bindings[13]
            , (android.widget.CheckBox) bindings[14]
            , (com.obtarix.android.manager.viewhelpers.currencyedittext.CurrencyEditText) bindings[12]
            , (com.google.android.material.textfield.TextInputEditText) bindings[3]
            , (com.google.android.material.textfield.TextInputEditText) bindings[2]
            , (com.makeramen.roundedimageview.RoundedImageView) bindings[24]
            , (android.widget.RelativeLayout) bindings[16]
            , (android.widget.RelativeLayout) bindings[34]
            , (android.widget.RelativeLayout) bindings[30]
            , (android.widget.RelativeLayout) bindings[32]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.RelativeLayout) bindings[4]
            , (com.obtarix.android.manager.viewhelpers.CenteredTextInputLayout) bindings[28]
            , (com.obtarix.android.manager.viewhelpers.CenteredTextInputLayout) bindings[21]
            , (android.widget.LinearLayout) bindings[7]
            , (com.obtarix.android.manager.viewhelpers.CenteredTextInputLayout) bindings[19]
            , (android.widget.TextView) bindings[26]
            , (android.widget.TextView) bindings[35]
            , (android.widget.TextView) bindings[31]
            , (android.widget.TextView) bindings[33]
            , (android.widget.TextView) bindings[27]
            , (android.widget.TextView) bindings[25]
            , (com.google.android.material.textfield.TextInputLayout) bindings[29]
            , (com.google.android.material.textfield.TextInputLayout) bindings[22]
            , (android.widget.TextView) bindings[8]
            , (com.google.android.material.textfield.TextInputLayout) bindings[20]
            , (android.widget.TextView) bindings[36]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[9]
            );
        // Clears the tags used to find the bound views during mapping, so those tags do not stay
        // on the widgets.
        this.btnDeleteService.setTag(null);
        this.chkCompleteAtAddress.setTag(null);
        this.chkPublishCost.setTag(null);
        this.chkRequireAddress.setTag(null);
        this.edtServiceCost.setTag(null);
        this.edtServiceDesc.setTag(null);
        this.edtServiceTitle.setTag(null);
        this.layoutAssignedStaff.setTag(null);
        this.layoutServiceBuffer.setTag(null);
        this.layoutServiceCategory.setTag(null);
        this.layoutServiceColorCode.setTag(null);
        this.layoutServiceDuration.setTag(null);
        this.lblServiceDuration.setTag(null);
        this.mboundView0 = (android.widget.ScrollView) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.txtAssignedStaffCount.setTag(null);
        this.txtServiceBuffer.setTag(null);
        this.txtServiceCategory.setTag(null);
        this.txtServiceDuration.setTag(null);
        // Sets the root tag, which links the root view back to this binding object.
        setRootTag(root);
        // listeners
        mCallback79 = new com.obtarix.android.manager.generated.callback.OnClickListener(this, 6);
        // The source ids run from 1 to 6: 1 color code, 2 category, 3 duration, 4 buffer, 5 staff,
        // 6 delete. They must match the cases in _internalCallbackOnClick.
        mCallback74 = new com.obtarix.android.manager.generated.callback.OnClickListener(this, 1);
        mCallback76 = new com.obtarix.android.manager.generated.callback.OnClickListener(this, 3);
        mCallback75 = new com.obtarix.android.manager.generated.callback.OnClickListener(this, 2);
        mCallback77 = new com.obtarix.android.manager.generated.callback.OnClickListener(this, 4);
        mCallback78 = new com.obtarix.android.manager.generated.callback.OnClickListener(this, 5);
        // Sets bit 0x4000 and asks for a rebind. On the first pass this bit installs every
        // listener and refreshes every value.
        invalidateAll();
    }

    /**
     * Replaces any pending bits with 0x4000 alone. That bit is part of every mask in
     * executeBindings, so the next pass refreshes all widgets and reattaches all listeners.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4000L;
        }
        requestRebind();
    }

    /**
     * Any set bit counts as pending, including the 0x4000 bit set by the constructor, until
     * executeBindings clears the flags.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Variable id 196 is the view and 198 is the view model. Any other id returns false so the
     * caller knows this layout does not declare that variable.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 196: view
        if (196 == variableId) {
            // The cast throws ClassCastException if the object is not a ServiceDetailsView; null
            // passes through.
            setView((com.obtarix.android.manager.screens.settings.services.ServiceDetailsView) variable);
        }
        // 198: viewModel
        else if (198 == variableId) {
            setViewModel((com.obtarix.android.manager.screens.settings.services.ServiceDetailsViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Only sets bit 0x2. executeBindings checks no mask for that bit, so a new view refreshes no
     * widget; the click cases read mView when the click happens.
     */
    public void setView(@Nullable com.obtarix.android.manager.screens.settings.services.ServiceDetailsView View) {
        this.mView = View;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(196);
        super.requestRebind();
    }
    /**
     * updateRegistration(0, ...) first stops observing any earlier view model and then starts
     * observing the new one at local field id 0. Property changes from it then come into
     * onFieldChange. Bit 0x1 makes every view-model-driven widget refresh.
     */
    public void setViewModel(@Nullable com.obtarix.android.manager.screens.settings.services.ServiceDetailsViewModel ViewModel) {
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(198);
        super.requestRebind();
    }

    /**
     * Local field id 0 is the only registered observable, so any other id returns false and starts
     * no rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((com.obtarix.android.manager.screens.settings.services.ServiceDetailsViewModel) object, fieldId);
        }
        return false;
    }
    /**
     * Turns a property id from the view model into one dirty bit. Id 0 means all properties
     * changed and sets bit 0x1, which is part of every value mask. For example, fieldId 144
     * (price) sets 0x100, and only the cost field refreshes on the next pass. Returning true asks
     * for a rebind; an unknown property id returns false and is ignored.
     */
    private boolean onChangeViewModel(com.obtarix.android.manager.screens.settings.services.ServiceDetailsViewModel ViewModel, int fieldId) {
        // _all
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        // name
        else if (fieldId == 123) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        // description
        else if (fieldId == 61) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        // serviceCategoryName
        else if (fieldId == 162) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        // durationLabel
        else if (fieldId == 67) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        // durationText
        else if (fieldId == 68) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        // bufferpostduration
        else if (fieldId == 22) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        // price
        else if (fieldId == 144) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        // showserviceprice
        else if (fieldId == 167) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        // addresscapture
        else if (fieldId == 4) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        // usecustomeraddress
        else if (fieldId == 193) {
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        // assignedResourcesCount
        else if (fieldId == 14) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        // serviceId
        else if (fieldId == 163) {
            // serviceId has its own bit, 0x2000. The delete button's visibility reads only this
            // bit, 0x1 and 0x4000 (mask 0x6001).
            synchronized(this) {
                    mDirtyFlags |= 0x2000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Copies and clears the flags while holding the lock. A change that arrives during this pass
     * sets fresh bits and gets its own pass, and none is lost. Every getter is read before any
     * widget is touched, and each widget is refreshed only when one of its mask bits is set.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // mView is read here but used by no mask. Clicks read the view again when they happen.
        com.obtarix.android.manager.screens.settings.services.ServiceDetailsView view = mView;
        String viewModelDurationLabel = null;
        java.lang.String viewModelDurationText = null;
        long viewModelServiceId = 0;
        java.lang.String viewModelDescription = null;
        java.lang.String viewModelName = null;
        int viewModelServiceIdGetValue0 = 0;
        java.lang.String viewModelBufferpostduration = null;
        java.lang.String viewModelServiceCategoryName = null;
        java.lang.String viewModelPrice = null;
        boolean viewModelShowserviceprice = false;
        boolean viewModelAddresscapture = false;
        java.lang.String viewModelAssignedResourcesCount = null;
        boolean viewModelUsecustomeraddress = false;
        // When the view model is null, the locals keep their defaults: null strings, false, and id
        // 0. So a rebind without a view model empties the fields, unchecks the boxes and hides the
        // delete button.
        com.obtarix.android.manager.screens.settings.services.ServiceDetailsViewModel viewModel = mViewModel;

        // 0x7ffd covers bits 0x1 through 0x4000 except 0x2, so a change that touches only the view
        // skips all reads.
        if ((dirtyFlags & 0x7ffdL) != 0) {


            // Each mask is 0x4000 (full refresh), plus 0x1 (whole view model), plus the single bit
            // of one property. For example, 0x4041 = 0x4000 | 0x40 | 0x1 for durationText.
            if ((dirtyFlags & 0x4041L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.durationText
                        viewModelDurationText = viewModel.getDurationText();
                    }
            }
            if ((dirtyFlags & 0x4021L) != 0) {


                    if (viewModel != null) {
                        // read viewModel.durationLabel
                        viewModelDurationLabel = viewModel.getDurationLabel();
                    }
            }
            // serviceId becomes the delete button's visibility. With no view model, or an id of 0,
            // the result is View.GONE. Any other id, such as 42, gives View.VISIBLE. The local
            // flags 0x8000 and 0x10000 only record which branch was taken; nothing below reads
            // them.
            if ((dirtyFlags & 0x6001L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.serviceId
                        viewModelServiceId = viewModel.getServiceId();
                    }


                    // read viewModel.serviceId == 0
                    viewModelServiceIdGetValue0 = ((viewModelServiceId) == (0)) ? 1 : 0;
                // This inner check repeats the enclosing condition, so it always passes here. It
                // only picks which branch bit to set.
                if((dirtyFlags & 0x6001L) != 0) {
                    if(viewModelServiceIdGetValue0 != 0) {
                            dirtyFlags |= 0x10000L;
                    }
                    else {
                            dirtyFlags |= 0x8000L;
                    }
                }


                    // read viewModel.serviceId == 0 ? View.GONE : View.VISIBLE
                    viewModelServiceIdGetValue0 = ((viewModelServiceId) == (0)) ? (android.view.View.GONE) : (android.view.View.VISIBLE);
            }
            // bufferpostduration is read as a ready string for txtServiceBuffer; nothing here
            // formats it.
            if ((dirtyFlags & 0x4081L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.bufferpostduration
                        viewModelBufferpostduration = viewModel.getBufferpostduration();
                    }
            }
            if ((dirtyFlags & 0x4011L) != 0) {


                    if (viewModel != null) {
                        // read viewModel.serviceCategoryName
                        viewModelServiceCategoryName = viewModel.getServiceCategoryName();
                    }
            }
            if ((dirtyFlags & 0x4101L) != 0) {


                    if (viewModel != null) {
                        // read viewModel.price
                        viewModelPrice = viewModel.getPrice();
                    }
            }
            if ((dirtyFlags & 0x4201L) != 0) {


                    if (viewModel != null) {
                        // read viewModel.showserviceprice
                        viewModelShowserviceprice = viewModel.isShowserviceprice();
                    }
            }
            if ((dirtyFlags & 0x4401L) != 0) {


                    if (viewModel != null) {
                        // read viewModel.addresscapture
                        viewModelAddresscapture = viewModel.isAddresscapture();
                    }
            }
            if ((dirtyFlags & 0x5001L) != 0) {


                    if (viewModel != null) {
                        // read viewModel.assignedResourcesCount
                        viewModelAssignedResourcesCount = viewModel.getAssignedResourcesCount();
                    }
            }
            if ((dirtyFlags & 0x4801L) != 0) {


                    if (viewModel != null) {
                        // read viewModel.usecustomeraddress
                        viewModelUsecustomeraddress = viewModel.isUsecustomeraddress();
                    }
            }
            if ((dirtyFlags & 0x4009L) != 0) {


                    if (viewModel != null) {
                        // read viewModel.description
                        viewModelDescription = viewModel.getDescription();
                    }
            }
            if ((dirtyFlags & 0x4005L) != 0) {


                    if (viewModel != null) {
                        // read viewModel.name
                        viewModelName = viewModel.getName();
                    }
            }
        }
        // Listeners are installed only on a full refresh (bit 0x4000), so they are set once rather
        // than on every value change.
        if ((dirtyFlags & 0x4000L) != 0) {

            // Each clickable row and the delete button get the callback whose source id matches
            // the action in _internalCallbackOnClick.
            this.btnDeleteService.setOnClickListener(mCallback79);
            // The checkbox change listener is passed as null, so only the two-way listener runs
            // when the box is toggled.
            CompoundButtonBindingAdapter.setListeners(this.chkCompleteAtAddress, (android.widget.CompoundButton.OnCheckedChangeListener)null, chkCompleteAtAddressandroidCheckedAttrChanged);
            CompoundButtonBindingAdapter.setListeners(this.chkPublishCost, (android.widget.CompoundButton.OnCheckedChangeListener)null, chkPublishCostandroidCheckedAttrChanged);
            CompoundButtonBindingAdapter.setListeners(this.chkRequireAddress, (android.widget.CompoundButton.OnCheckedChangeListener)null, chkRequireAddressandroidCheckedAttrChanged);
            // Only the after-change listener is given, so each edit in the three text fields goes
            // straight to the matching view model setter.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.edtServiceCost, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, edtServiceCostandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.edtServiceDesc, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, edtServiceDescandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.edtServiceTitle, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, edtServiceTitleandroidTextAttrChanged);
            this.layoutAssignedStaff.setOnClickListener(mCallback78);
            this.layoutServiceBuffer.setOnClickListener(mCallback77);
            this.layoutServiceCategory.setOnClickListener(mCallback75);
            this.layoutServiceColorCode.setOnClickListener(mCallback74);
            this.layoutServiceDuration.setOnClickListener(mCallback76);
        }
        // Uses the same 0x6001 mask as the serviceId read above, so viewModelServiceIdGetValue0
        // already holds GONE or VISIBLE here.
        if ((dirtyFlags & 0x6001L) != 0) {

            this.btnDeleteService.setVisibility(viewModelServiceIdGetValue0);
        }
        if ((dirtyFlags & 0x4801L) != 0) {

            CompoundButtonBindingAdapter.setChecked(this.chkCompleteAtAddress, viewModelUsecustomeraddress);
        }
        // One value drives two widgets. When address capture is off, the require-address box is
        // unchecked and the complete-at-address box is disabled, but its own checked state is
        // kept.
        if ((dirtyFlags & 0x4401L) != 0) {

            this.chkCompleteAtAddress.setEnabled(viewModelAddresscapture);
            CompoundButtonBindingAdapter.setChecked(this.chkRequireAddress, viewModelAddresscapture);
        }
        if ((dirtyFlags & 0x4201L) != 0) {

            CompoundButtonBindingAdapter.setChecked(this.chkPublishCost, viewModelShowserviceprice);
        }
        // CompoundButtonBindingAdapter.setChecked and TextViewBindingAdapter.setText do nothing
        // when the widget already shows the value. This stops the two-way listeners from writing
        // the same value back and looping.
        if ((dirtyFlags & 0x4101L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.edtServiceCost, viewModelPrice);
        }
        if ((dirtyFlags & 0x4009L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.edtServiceDesc, viewModelDescription);
        }
        if ((dirtyFlags & 0x4005L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.edtServiceTitle, viewModelName);
        }
        // lblServiceDuration and txtServiceDuration are fed by two separate properties,
        // durationLabel and durationText, each with its own bit.
        if ((dirtyFlags & 0x4021L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.lblServiceDuration, viewModelDurationLabel);
        }
        if ((dirtyFlags & 0x5001L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtAssignedStaffCount, viewModelAssignedResourcesCount);
        }
        if ((dirtyFlags & 0x4081L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtServiceBuffer, viewModelBufferpostduration);
        }
        if ((dirtyFlags & 0x4011L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtServiceCategory, viewModelServiceCategoryName);
        }
        if ((dirtyFlags & 0x4041L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtServiceDuration, viewModelDurationText);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0) {
        // Each case reads mView when the click happens, not at binding time. With no view set, the
        // click does nothing. A source id outside 1 to 6 matches no case and is ignored.
        switch(sourceId) {
            // Source 1 comes from the color-code row.
            case 1: {
                // view
                com.obtarix.android.manager.screens.settings.services.ServiceDetailsView view = mView;
                // view != null
                boolean viewJavaLangObjectNull = false;



                viewJavaLangObjectNull = (view) != (null);
                if (viewJavaLangObjectNull) {



                    view.showServiceColors();
                }
                break;
            }
            // Source 6 comes from the delete button. That button is hidden while the view model's
            // serviceId is 0, so this path runs only for a service with a nonzero id.
            case 6: {
                // view
                com.obtarix.android.manager.screens.settings.services.ServiceDetailsView view = mView;
                // view != null
                boolean viewJavaLangObjectNull = false;



                viewJavaLangObjectNull = (view) != (null);
                if (viewJavaLangObjectNull) {



                    view.deleteService();
                }
                break;
            }
            // Source 3 comes from the duration row and opens the duration choice through the view.
            case 3: {
                // view
                com.obtarix.android.manager.screens.settings.services.ServiceDetailsView view = mView;
                // view != null
                boolean viewJavaLangObjectNull = false;



                viewJavaLangObjectNull = (view) != (null);
                if (viewJavaLangObjectNull) {



                    view.showServiceDuration();
                }
                break;
            }
            // Source 2 comes from the category row; the chosen name is expected to return through
            // the serviceCategoryName property.
            case 2: {
                // view
                com.obtarix.android.manager.screens.settings.services.ServiceDetailsView view = mView;
                // view != null
                boolean viewJavaLangObjectNull = false;



                viewJavaLangObjectNull = (view) != (null);
                if (viewJavaLangObjectNull) {



                    view.showServiceCategory();
                }
                break;
            }
            // Source 4 comes from the buffer row; the result shows through bufferpostduration in
            // txtServiceBuffer.
            case 4: {
                // view
                com.obtarix.android.manager.screens.settings.services.ServiceDetailsView view = mView;
                // view != null
                boolean viewJavaLangObjectNull = false;



                viewJavaLangObjectNull = (view) != (null);
                if (viewJavaLangObjectNull) {



                    view.showServiceBuffer();
                }
                break;
            }
            // Source 5 comes from the assigned-staff row; the count shown next to it comes from
            // assignedResourcesCount.
            case 5: {
                // view
                com.obtarix.android.manager.screens.settings.services.ServiceDetailsView view = mView;
                // view != null
                boolean viewJavaLangObjectNull = false;



                viewJavaLangObjectNull = (view) != (null);
                if (viewJavaLangObjectNull) {



                    view.showStaff();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}

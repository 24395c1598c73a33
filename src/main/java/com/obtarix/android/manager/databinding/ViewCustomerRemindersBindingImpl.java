/*
 * Binds the customer-reminders layout to a reminders view model and to a screen callback object.
 * It keeps two switches, a lead-time label and a lead-time picker in step with the model. Every
 * setter and model notification only sets bits in mDirtyFlags and requests a rebind.
 * executeBindings later takes and clears those bits under the instance lock and updates just the
 * widgets the bits cover. Switch toggles flow back into the model through two inverse-binding
 * listeners, and taps on the two reset labels and the picker arrive in _internalCallbackOnClick by
 * source id 1 to 3, which forwards them to the current view object.
 */
package com.obtarix.android.manager.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.obtarix.android.manager.R;

/**
 * Implements the click Listener so that the three OnClickListener instances built in the
 * constructor can call back into _internalCallbackOnClick, each with its own id.
 */
public class ViewCustomerRemindersBindingImpl extends ViewCustomerRemindersBinding implements com.obtarix.android.manager.generated.callback.OnClickListener.Listener {

    /**
     * Null because the layout has no included layouts to map.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // These are views that carry an id but no binding expression. The number is the slot that
        // mapBindings fills in the bindings array, so slots 7 to 11 hold these views and sit after
        // the expression-bound views in slots 0 to 6.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.onlineAppointmentReminders, 7);
        sViewsWithIds.put(R.id.onlineAppointmentRemindersBody, 8);
        sViewsWithIds.put(R.id.enableEmailReminders, 9);
        sViewsWithIds.put(R.id.enableSMSReminders, 10);
        sViewsWithIds.put(R.id.guideline, 11);
    }
    // views
    @NonNull
    private final android.widget.ScrollView mboundView0;

    public ViewCustomerRemindersBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree into a 12-element array. Slot 0 is the root
        // ScrollView and slots 1 to 6 are the views that have binding expressions.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private ViewCustomerRemindersBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observed local fields, which is only the view model at field 0.
        // The casts must stay in the order of the superclass constructor's parameters, because
        // slot indices, not types, decide which view lands in which field.
        super(bindingComponent, root, 1
            , (android.widget.Switch) bindings[5]
            , (android.widget.Switch) bindings[4]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[10]
            , (androidx.constraintlayout.widget.Guideline) bindings[11]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        // The bound views' tags are cleared once the views sit in their slots. setRootTag then
        // attaches this binding to the root view.
        this.SmsReminderSwitch.setTag(null);
        this.emailReminderSwitch.setTag(null);
        this.mboundView0 = (android.widget.ScrollView) bindings[0];
        this.mboundView0.setTag(null);
        this.reminderLeadTime.setTag(null);
        this.reminderLeadTimePicker.setTag(null);
        this.resetEmailCustomerPreferences.setTag(null);
        this.resetSmsCustomerPreferences.setTag(null);
        setRootTag(root);
        // listeners
        mCallback59 = new com.obtarix.android.manager.generated.callback.OnClickListener(this, 1);
        mCallback60 = new com.obtarix.android.manager.generated.callback.OnClickListener(this, 2);
        mCallback61 = new com.obtarix.android.manager.generated.callback.OnClickListener(this, 3);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This replaces the flags rather than ORing into them. 0x40 appears in every mask
                // that executeBindings tests (for example 0x45 is 0x40|0x4|0x1), so this one bit
                // rereads all values and reinstalls all listeners.
                mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending until executeBindings clears it.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Ids 196 and 198 are the binding-variable ids for view and viewModel. Any other id is
        // left unset and reported with false, and a value of the wrong type for a known id fails
        // with ClassCastException at the cast.
        boolean variableSet = true;
        // 196: view
        if (196 == variableId) {
            setView((com.obtarix.android.manager.screens.settings.communicating.customerreminders.CustomerRemindersView) variable);
        }
        // 198: viewModel
        else if (198 == variableId) {
            setViewModel((com.obtarix.android.manager.screens.settings.communicating.customerreminders.CustomerRemindersViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setView(@Nullable com.obtarix.android.manager.screens.settings.communicating.customerreminders.CustomerRemindersView View) {
        // Only flag 0x2 is set, and no mask in executeBindings contains it, so swapping the view
        // updates no widget. The click handlers read mView at tap time instead, and the view is
        // not registered for change notifications.
        this.mView = View;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(196);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable com.obtarix.android.manager.screens.settings.communicating.customerreminders.CustomerRemindersViewModel ViewModel) {
        // Registers the new model as observable local field 0, so its property notifications reach
        // onFieldChange. Flag 0x1 is in every model mask, so all model-derived values are reread
        // on the next pass.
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
        // Only local field 0 is observed, so any other id returns false. A true return marks the
        // change as one that needs a rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((com.obtarix.android.manager.screens.settings.communicating.customerreminders.CustomerRemindersViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(com.obtarix.android.manager.screens.settings.communicating.customerreminders.CustomerRemindersViewModel ViewModel, int fieldId) {
        // 0: whole object
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        // 46: customerRemindersEnabled
        else if (fieldId == 46) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        // 78: emailRemindersEnabled
        else if (fieldId == 78) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        // 169: smsRemindersEnabled
        else if (fieldId == 169) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        // 147: reminderLeadTime
        else if (fieldId == 147) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Copying and clearing happen in one locked step, so a notification that arrives during
        // this pass sets fresh bits for the next pass instead of being wiped.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.obtarix.android.manager.screens.settings.communicating.customerreminders.CustomerRemindersView view = mView;
        com.obtarix.android.manager.screens.settings.communicating.customerreminders.CustomerRemindersViewModel viewModel = mViewModel;
        // These defaults stand in when the model is null: both switches end up unchecked, the
        // picker text is null, and both colors come from the disabled branch.
        boolean viewModelCustomerRemindersEnable = false;
        java.lang.String viewModelReminderLeadTime = null;
        int viewModelCustomerRemindersEnableViewPurpleViewBorderColor = 0;
        int viewModelCustomerRemindersEnableReminderLeadTimeJavaLangObjectNullViewEbonyBlackViewBorderColor = 0;
        boolean viewModelSmsRemindersEnable = false;
        boolean viewModelEmailRemindersEnable = false;

        // 0x7d is 0x40|0x20|0x10|0x8|0x4|0x1, which covers every bit that needs a model read. A
        // view-only change (0x2) skips this whole block.
        if ((dirtyFlags & 0x7dL) != 0) {


            // Each read block tests its property bit together with 0x1 and 0x40. For example, a
            // lead-time notification sets 0x20, so 0x61 passes while 0x45, 0x51 and 0x49 fail, and
            // the switches and colors are left alone.
            if (((dirtyFlags & 0x61L) != 0)) {

                    if (viewModel != null) {
                        // read viewModel.reminderLeadTime
                        viewModelReminderLeadTime = viewModel.getReminderLeadTime();
                    }
            }
            if (((dirtyFlags & 0x45L) != 0)) {

                    if (viewModel != null) {
                        // read viewModel.customerRemindersEnabled
                        viewModelCustomerRemindersEnable = viewModel.isCustomerRemindersEnabled();
                    }
                if((dirtyFlags & 0x45L) != 0) {
                    if(viewModelCustomerRemindersEnable) {
                            dirtyFlags |= 0x100L;
                            dirtyFlags |= 0x400L;
                    }
                    else {
                            dirtyFlags |= 0x80L;
                            dirtyFlags |= 0x200L;
                    }
                }


                    // read viewModel.customerRemindersEnabled ? @color/purple : @color/border_color
                    viewModelCustomerRemindersEnableViewPurpleViewBorderColor = ((viewModelCustomerRemindersEnable) ? (getColorFromResource(reminderLeadTimePicker, R.color.purple)) : (getColorFromResource(reminderLeadTimePicker, R.color.border_color)));
                    // read viewModel.customerRemindersEnabled ? @color/ebony_black : @color/border_color
                    viewModelCustomerRemindersEnableReminderLeadTimeJavaLangObjectNullViewEbonyBlackViewBorderColor = ((viewModelCustomerRemindersEnable) ? (getColorFromResource(reminderLeadTime, R.color.ebony_black)) : (getColorFromResource(reminderLeadTime, R.color.border_color)));
            }
            if (((dirtyFlags & 0x51L) != 0)) {

                    if (viewModel != null) {
                        // read viewModel.smsRemindersEnabled
                        viewModelSmsRemindersEnable = viewModel.isSmsRemindersEnabled();
                    }
            }
            if (((dirtyFlags & 0x49L) != 0)) {

                    if (viewModel != null) {
                        // read viewModel.emailRemindersEnabled
                        viewModelEmailRemindersEnable = viewModel.isEmailRemindersEnabled();
                    }
            }
        }
        // Worked example: a model notification for smsRemindersEnabled (169) sets only 0x10. Here
        // 0x51 matches, so the SMS switch is rechecked, and none of the other setters below run
        // because 0x40, 0x49, 0x45 and 0x61 all miss 0x10.
        if ((dirtyFlags & 0x51L) != 0) {

            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.SmsReminderSwitch, viewModelSmsRemindersEnable);
        }
        // Listeners are attached only on a full invalidation. The plain checked-change listener is
        // null, so toggles reach the model only through the inverse listeners.
        if ((dirtyFlags & 0x40L) != 0) {

            androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.SmsReminderSwitch, (android.widget.CompoundButton.OnCheckedChangeListener)null, SmsReminderSwitchandroidCheckedAttrChanged);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.emailReminderSwitch, (android.widget.CompoundButton.OnCheckedChangeListener)null, emailReminderSwitchandroidCheckedAttrChanged);
            // Pairs each widget with its callback id: the picker gets 3, the email reset label
            // gets 1 and the SMS reset label gets 2.
            this.reminderLeadTimePicker.setOnClickListener(mCallback61);
            this.resetEmailCustomerPreferences.setOnClickListener(mCallback59);
            this.resetSmsCustomerPreferences.setOnClickListener(mCallback60);
        }
        if ((dirtyFlags & 0x49L) != 0) {

            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.emailReminderSwitch, viewModelEmailRemindersEnable);
        }
        // Toggling customerRemindersEnabled recolors both texts but leaves the picker's text
        // alone, since that text follows mask 0x61.
        if ((dirtyFlags & 0x45L) != 0) {

            this.reminderLeadTime.setTextColor(viewModelCustomerRemindersEnableReminderLeadTimeJavaLangObjectNullViewEbonyBlackViewBorderColor);
            this.reminderLeadTimePicker.setTextColor(viewModelCustomerRemindersEnableViewPurpleViewBorderColor);
        }
        if ((dirtyFlags & 0x61L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.reminderLeadTimePicker, viewModelReminderLeadTime);
        }
    }
    // Inverse Binding Event Handlers
    private androidx.databinding.InverseBindingListener SmsReminderSwitchandroidCheckedAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Reads the switch state when the event fires and writes it into the current model. When
        // no model is set, the toggle changes only the screen.
        @Override
        public void onChange() {
            // Inverse of viewModel.smsRemindersEnabled
            //         is viewModel.setSmsRemindersEnabled((boolean) callbackArg_0)
            boolean callbackArg_0 = SmsReminderSwitch.isChecked();
            // localize variables for thread safety
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel
            com.obtarix.android.manager.screens.settings.communicating.customerreminders.CustomerRemindersViewModel viewModel = mViewModel;



            // mViewModel was copied into a local first, so the null test and the setter call use
            // the same reference even if setViewModel runs in between.
            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {




                viewModel.setSmsRemindersEnabled(((boolean) (callbackArg_0)));
            }
        }
    };
    private androidx.databinding.InverseBindingListener emailReminderSwitchandroidCheckedAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Works the same way as the SMS listener: the email switch's checked state is pushed into
        // setEmailRemindersEnabled when a model is present.
        @Override
        public void onChange() {
            // Inverse of viewModel.emailRemindersEnabled
            //         is viewModel.setEmailRemindersEnabled((boolean) callbackArg_0)
            boolean callbackArg_0 = emailReminderSwitch.isChecked();
            // localize variables for thread safety
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel
            com.obtarix.android.manager.screens.settings.communicating.customerreminders.CustomerRemindersViewModel viewModel = mViewModel;


            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {




                viewModel.setEmailRemindersEnabled(((boolean) (callbackArg_0)));
            }
        }
    };

    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Source ids come from the listeners built in the constructor. An id outside 1 to 3 does
        // nothing.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // viewEmail.getResources().getString(R.string.method_email)
                java.lang.String viewEmailGetResourcesGetStringRStringMethodEmail = null;
                // view
                com.obtarix.android.manager.screens.settings.communicating.customerreminders.CustomerRemindersView view = mView;
                // view != null
                boolean viewJavaLangObjectNull = false;
                // viewEmail.getResources()
                android.content.res.Resources viewEmailGetResources = null;
                // viewEmail
                android.widget.TextView viewEmail = resetEmailCustomerPreferences;



                // With no view set, the tap is dropped. The method string is read through the
                // reset label's own resources, so email and SMS share the customerNotifications
                // entry point and differ only by that string.
                viewJavaLangObjectNull = (view) != (null);
                if (viewJavaLangObjectNull) {




                    viewEmailGetResources = viewEmail.getResources();
                    viewEmailGetResourcesGetStringRStringMethodEmail = viewEmailGetResources.getString(R.string.method_email);

                    view.customerNotifications(viewEmailGetResourcesGetStringRStringMethodEmail);
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // viewSms.getResources().getString(R.string.method_sms)
                java.lang.String viewSmsGetResourcesGetStringRStringMethodSms = null;
                // viewSms.getResources()
                android.content.res.Resources viewSmsGetResources = null;
                // view != null
                boolean viewJavaLangObjectNull = false;
                // viewSms
                android.widget.TextView viewSms = resetSmsCustomerPreferences;
                // view
                com.obtarix.android.manager.screens.settings.communicating.customerreminders.CustomerRemindersView view = mView;



                // Follows the same path as case 1, reading R.string.method_sms through the SMS
                // reset label.
                viewJavaLangObjectNull = (view) != (null);
                if (viewJavaLangObjectNull) {




                    viewSmsGetResources = viewSms.getResources();
                    viewSmsGetResourcesGetStringRStringMethodSms = viewSmsGetResources.getString(R.string.method_sms);

                    view.customerNotifications(viewSmsGetResourcesGetStringRStringMethodSms);
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                // view != null
                boolean viewJavaLangObjectNull = false;
                // view
                com.obtarix.android.manager.screens.settings.communicating.customerreminders.CustomerRemindersView view = mView;



                // Calls the view's reminderLeadTimePicker with no argument, and only when a view
                // is set.
                viewJavaLangObjectNull = (view) != (null);
                if (viewJavaLangObjectNull) {


                    view.reminderLeadTimePicker();
                }
                break;
            }
        }
    }
    // callback impls
    private final View.OnClickListener mCallback61;
    /**
     * The three click listeners are final and built once in the constructor, so rebinding never
     * replaces them.
     */
    private final View.OnClickListener mCallback59;
    private final View.OnClickListener mCallback60;
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): view
        flag 2 (0x4L): viewModel.customerRemindersEnabled
        flag 3 (0x8L): viewModel.emailRemindersEnabled
        flag 4 (0x10L): viewModel.smsRemindersEnabled
        flag 5 (0x20L): viewModel.reminderLeadTime
        flag 6 (0x40L): null
        flags 7-10 (0x80L-0x400L): branches taken on viewModel.customerRemindersEnabled
    flag mapping end*/
}

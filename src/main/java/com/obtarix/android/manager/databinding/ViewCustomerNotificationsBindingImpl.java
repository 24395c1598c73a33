/*
 * Keeps the views of a customer notification preferences screen in step with a
 * CustomerNotificationsViewModel in both directions. Property changes reported by the view model
 * arrive through onFieldChange, which turns each field id into one bit in mDirtyFlags;
 * setViewModel and invalidateAll set bits too, and each path asks for a rebind. executeBindings
 * then takes and clears those bits, calls only the getters whose bits are set, and pushes checked
 * state, enabled state, visibility and text colour into four switches and their labels. Going the
 * other way, four InverseBindingListener fields copy a switch's checked state back into the
 * matching view model setter. Those listeners are attached only on a full rebind, which the
 * constructor starts by calling invalidateAll.
 */
package com.obtarix.android.manager.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;

import com.obtarix.android.manager.R;

/**
 * Each of the four preference rows (marketing email, review request email, customer reminder
 * email, customer reminder SMS) gets the same four inputs: a checked state, a global enabled flag,
 * an unsubscribed flag that swaps the switch for an unsubscribed label, and a communications flag
 * that picks the row's text colour.
 */
public class ViewCustomerNotificationsBindingImpl extends ViewCustomerNotificationsBinding  {

    /**
     * No included layouts, so mapBindings gets no include table.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps four view ids to slots 14 to 17 of the bindings array so mapBindings can place
        // those views by id; the constructor casts slots 14 to 16 to TextView and slot 17 to
        // Guideline.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.marketingCommunications, 14);
        sViewsWithIds.put(R.id.reviewRequests, 15);
        sViewsWithIds.put(R.id.customerReminders, 16);
        sViewsWithIds.put(R.id.guideline, 17);
    }
    // views
    @NonNull
    private final android.widget.ScrollView mboundView0;
    // listeners
    private InverseBindingListener customerRemindersEmailSwitchandroidCheckedAttrChanged = new InverseBindingListener() {
        // Runs when customerRemindersEmailSwitch changes its checked state, through the listener
        // attached in executeBindings, and passes isChecked to
        // setCustomerRemindersEmailCommunicationsEnabled. With no view model set, the new value is
        // dropped and the switch keeps the state the user left it in.
        @Override
        public void onChange() {
            // Inverse of viewModel.customerRemindersEmailCommunicationsEnabled
            //         is viewModel.setCustomerRemindersEmailCommunicationsEnabled((boolean) callbackArg_0)
            boolean callbackArg_0 = customerRemindersEmailSwitch.isChecked();
            // localize variables for thread safety
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel
            com.obtarix.android.manager.screens.customer.CustomerNotificationsViewModel viewModel = mViewModel;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {




                // If the view model then reports field 44, bit 0x2000 is set and the 0x82001 block
                // calls setChecked on this same switch; the adapter skips the call when the state
                // already matches, so no loop forms.
                viewModel.setCustomerRemindersEmailCommunicationsEnabled(((boolean) callbackArg_0));
            }
        }
    };
    private InverseBindingListener customerRemindersSmsSwitchandroidCheckedAttrChanged = new InverseBindingListener() {
        // Same round trip for customerRemindersSmsSwitch: the checked state goes to
        // setCustomerRemindersSmsCommunicationsEnabled, and is dropped while mViewModel is null.
        @Override
        public void onChange() {
            // Inverse of viewModel.customerRemindersSmsCommunicationsEnabled
            //         is viewModel.setCustomerRemindersSmsCommunicationsEnabled((boolean) callbackArg_0)
            boolean callbackArg_0 = customerRemindersSmsSwitch.isChecked();
            // localize variables for thread safety
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel
            com.obtarix.android.manager.screens.customer.CustomerNotificationsViewModel viewModel = mViewModel;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {




                // A report of field 48 from the view model sets bit 0x10000, which the 0x90001
                // block turns back into setChecked on the SMS switch.
                viewModel.setCustomerRemindersSmsCommunicationsEnabled(((boolean) callbackArg_0));
            }
        }
    };
    private InverseBindingListener marketingCommunicationsEmailSwitchandroidCheckedAttrChanged = new InverseBindingListener() {
        // Same round trip for marketingCommunicationsEmailSwitch into
        // setMarketingEmailCommunicationsEnabled, skipped while mViewModel is null.
        @Override
        public void onChange() {
            // Inverse of viewModel.marketingEmailCommunicationsEnabled
            //         is viewModel.setMarketingEmailCommunicationsEnabled((boolean) callbackArg_0)
            boolean callbackArg_0 = marketingCommunicationsEmailSwitch.isChecked();
            // localize variables for thread safety
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel
            com.obtarix.android.manager.screens.customer.CustomerNotificationsViewModel viewModel = mViewModel;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {




                // A report of field 113 sets bit 0x80, which the 0x80081 block turns back into
                // setChecked on the marketing switch.
                viewModel.setMarketingEmailCommunicationsEnabled(((boolean) callbackArg_0));
            }
        }
    };
    private InverseBindingListener reviewRequestsEmailSwitchandroidCheckedAttrChanged = new InverseBindingListener() {
        // Same round trip for reviewRequestsEmailSwitch into
        // setReviewRequestsEmailCommunicationsEnabled, skipped while mViewModel is null.
        @Override
        public void onChange() {
            // Inverse of viewModel.reviewRequestsEmailCommunicationsEnabled
            //         is viewModel.setReviewRequestsEmailCommunicationsEnabled((boolean) callbackArg_0)
            boolean callbackArg_0 = reviewRequestsEmailSwitch.isChecked();
            // localize variables for thread safety
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel
            com.obtarix.android.manager.screens.customer.CustomerNotificationsViewModel viewModel = mViewModel;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {




                // A report of field 158 sets bit 0x400, which the 0x80401 block turns back into
                // setChecked on the review switch.
                viewModel.setReviewRequestsEmailCommunicationsEnabled(((boolean) callbackArg_0));
            }
        }
    };
    /**
     * Bit 0x1 marks a new or wholly changed view model, bits 0x4 to 0x40000 each mark one view
     * model property (see onChangeViewModel), and 0x80000 marks a full rebind. The field starts at
     * -1, but the constructor's invalidateAll replaces that with 0x80000 before any pass runs.
     * Every read or write of it happens under the lock on this.
     */
    private long mDirtyFlags = -1L;

    /**
     * mapBindings walks root and fills an array of 18 view slots, placing slots 14 to 17 through
     * sViewsWithIds; the private constructor then casts each slot to its view type.
     */
    public ViewCustomerNotificationsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }
    private ViewCustomerNotificationsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observed objects; slot 0 is the view model, registered in
        // setViewModel.
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[3]
            , (androidx.appcompat.widget.SwitchCompat) bindings[10]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[4]
            , (androidx.appcompat.widget.SwitchCompat) bindings[12]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[1]
            , (androidx.constraintlayout.widget.Guideline) bindings[17]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[14]
            , (androidx.appcompat.widget.SwitchCompat) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[2]
            , (androidx.appcompat.widget.SwitchCompat) bindings[8]
            , (android.widget.TextView) bindings[9]
            );
        // These views are handed over with their tags cleared; setRootTag then tags root with this
        // binding so the binding can be found from the view.
        this.customerRemindersEmailCommunication.setTag(null);
        this.customerRemindersEmailSwitch.setTag(null);
        this.customerRemindersEmailUnSubscribed.setTag(null);
        this.customerRemindersSmsCommunication.setTag(null);
        this.customerRemindersSmsSwitch.setTag(null);
        this.customerRemindersSmsUnSubscribed.setTag(null);
        this.emailCommunication.setTag(null);
        this.inactivePreferences.setTag(null);
        this.marketingCommunicationsEmailSwitch.setTag(null);
        this.marketingCommunicationsEmailUnSubscribed.setTag(null);
        // Slot 0 is the root ScrollView; in this class it is used only to clear its tag.
        this.mboundView0 = (android.widget.ScrollView) bindings[0];
        this.mboundView0.setTag(null);
        this.reviewRequestsEmailCommunication.setTag(null);
        this.reviewRequestsEmailSwitch.setTag(null);
        this.reviewRequestsEmailUnSubscribed.setTag(null);
        setRootTag(root);
        // Sets the full-rebind bit so the first pass reads every property and attaches the four
        // inverse listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs: 0x80000 is part of every mask tested in
                // executeBindings, so on its own it forces every read and every view write, and
                // any other pending bits add nothing.
                mDirtyFlags = 0x80000l;
        }
        // Schedules a later executeBindings pass instead of running it here.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, whether or not a view depends on it.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // 196 is the id for view and 198 the id for viewModel. Any other id changes nothing and
        // returns false, telling the caller the variable is not used by this layout.
        boolean variableSet = true;
        // view
        if (196 == variableId) {
            setView((com.obtarix.android.manager.screens.customer.CustomerNotificationsView) variable);
        }
        // viewModel
        else if (198 == variableId) {
            setViewModel((com.obtarix.android.manager.screens.customer.CustomerNotificationsViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setView(@Nullable com.obtarix.android.manager.screens.customer.CustomerNotificationsView View) {
        // Only stores mView: no dirty bit is set and no rebind is requested, and executeBindings
        // reads nothing from mView, so changing it does not change what the views show.
        this.mView = View;
    }

    @Override
    public void setViewModel(@Nullable com.obtarix.android.manager.screens.customer.CustomerNotificationsViewModel ViewModel) {
        // Moves the property-change listener in slot 0 from the previous view model to this one,
        // so later notifications reach onFieldChange with localFieldId 0; passing null only
        // detaches the old one.
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x1 is in every property mask, so a new view model has all its getters called on
            // the next pass. Example: with mDirtyFlags at 0x1, 0x1 & 0x80081 is non-zero, so the
            // marketing switch's checked state is set again.
            mDirtyFlags |= 0x1l;
        }
        // Tells observers of this binding that its viewModel variable (id 198) changed.
        notifyPropertyChanged(198);
        // Schedules the pass that applies bit 0x1.
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the only observed object; any other slot returns false and no rebind follows.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((com.obtarix.android.manager.screens.customer.CustomerNotificationsViewModel) object, fieldId);
        }
        return false;
    }
    /**
     * Turns a view model property id into one dirty bit. Returning true makes the caller request a
     * rebind, and an unknown id returns false, so that change is ignored. Example: field 114 sets
     * 0x200, and 0x200 & 0x80201 is non-zero, so the next pass calls
     * isMarketingEmailCommunicationsUnsubscribed again and resets both marketing visibilities.
     */
    private boolean onChangeViewModel(com.obtarix.android.manager.screens.customer.CustomerNotificationsViewModel viewModel, int fieldId) {
        // _all
        if (fieldId == 0) {
            synchronized(this) {
                    // An all-properties notification sets the same bit as a new view model, which
                    // makes every getter run again.
                    mDirtyFlags |= 0x1l;
            }
            return true;
        }
        // marketingEmailCommunications
        else if (fieldId == 112) {
            synchronized(this) {
                    // Field 112 drives only the marketing row's text colour.
                    mDirtyFlags |= 0x4l;
            }
            return true;
        }
        // reviewRequestsEmailCommunications
        else if (fieldId == 157) {
            synchronized(this) {
                    mDirtyFlags |= 0x8l;
            }
            return true;
        }
        // customerRemindersEmailCommunications
        else if (fieldId == 43) {
            synchronized(this) {
                    mDirtyFlags |= 0x10l;
            }
            return true;
        }
        // customerRemindersSmsCommunications
        else if (fieldId == 47) {
            synchronized(this) {
                    mDirtyFlags |= 0x20l;
            }
            return true;
        }
        // inactivePreferencesTextVisibility
        else if (fieldId == 97) {
            synchronized(this) {
                    // Field 97 drives only the inactivePreferences text visibility.
                    mDirtyFlags |= 0x40l;
            }
            return true;
        }
        // marketingEmailCommunicationsEnabled
        else if (fieldId == 113) {
            synchronized(this) {
                    mDirtyFlags |= 0x80l;
            }
            return true;
        }
        // globalMarketingEmailCommunicationsEnabled
        else if (fieldId == 92) {
            synchronized(this) {
                    // The global flags reach only setEnabled on their switch, never its checked
                    // state.
                    mDirtyFlags |= 0x100l;
            }
            return true;
        }
        // marketingEmailCommunicationsUnsubscribed
        else if (fieldId == 114) {
            synchronized(this) {
                    mDirtyFlags |= 0x200l;
            }
            return true;
        }
        // reviewRequestsEmailCommunicationsEnabled
        else if (fieldId == 158) {
            synchronized(this) {
                    mDirtyFlags |= 0x400l;
            }
            return true;
        }
        // globalReviewRequestsEmailCommunicationsEnabled
        else if (fieldId == 93) {
            synchronized(this) {
                    mDirtyFlags |= 0x800l;
            }
            return true;
        }
        // reviewRequestsEmailCommunicationsUnsubscribed
        else if (fieldId == 159) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000l;
            }
            return true;
        }
        // customerRemindersEmailCommunicationsEnabled
        else if (fieldId == 44) {
            synchronized(this) {
                    mDirtyFlags |= 0x2000l;
            }
            return true;
        }
        // globalCustomerRemindersEmailCommunicationsEnabled
        else if (fieldId == 90) {
            synchronized(this) {
                    mDirtyFlags |= 0x4000l;
            }
            return true;
        }
        // customerRemindersEmailCommunicationsUnsubscribed
        else if (fieldId == 45) {
            synchronized(this) {
                    mDirtyFlags |= 0x8000l;
            }
            return true;
        }
        // customerRemindersSmsCommunicationsEnabled
        else if (fieldId == 48) {
            synchronized(this) {
                    mDirtyFlags |= 0x10000l;
            }
            return true;
        }
        // globalCustomerRemindersSmsCommunicationsEnabled
        else if (fieldId == 91) {
            synchronized(this) {
                    mDirtyFlags |= 0x20000l;
            }
            return true;
        }
        // customerRemindersSmsCommunicationsUnsubscribed
        else if (fieldId == 49) {
            synchronized(this) {
                    mDirtyFlags |= 0x40000l;
            }
            return true;
        }
        // Unknown property ids fall through here and cause no rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        // Copying and zeroing under the lock means a change that arrives while views are being
        // updated sets a fresh bit and starts another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // These defaults are what the views get when viewModel is null: switches unchecked and
        // disabled, each switch VISIBLE with its unsubscribed label GONE, the inactive text GONE,
        // and every row colour border_color, because the colour flags stay false.
        boolean viewModelIsMarketingEmailCommunicationsEnabled = false;
        boolean viewModelIsReviewRequestsEmailCommunicationsEnabled = false;
        boolean viewModelIsCustomerRemindersEmailCommunicationsEnabled = false;
        int customerRemindersSmsVisibleGone = 0;
        int customerRemindersSmsUnsubscribedVisibleGone = 0;
        boolean viewModelGetCustomerRemindersEmailCommunications = false;
        int viewModelCustomerRemindersEmailUnsubscribedVisibleGone = 0;
        boolean viewModelIsGlobalReviewRequestsEmailCommunicationsEnabled = false;
        boolean viewModelIsCustomerRemindersSmsCommunicationsUnsubscribed = false;
        int viewModelReviewRequestsEmailUnsubscribedVisibleGone = 0;
        boolean viewModelCustomerRemindersSmsCommunications = false;
        int viewModelCustomerRemindersEmailColor = 0;
        boolean viewModelIsMarketingEmailCommunicationsUnsubscribed = false;
        boolean viewModelIsCustomerRemindersEmailCommunicationsUnsubscribed = false;
        int viewModelReviewRequestsEmailColor = 0;
        boolean viewModelIsReviewRequestsEmailCommunicationsUnsubscribed = false;
        // Reading mViewModel once keeps the whole pass on one view model even if setViewModel runs
        // meanwhile.
        com.obtarix.android.manager.screens.customer.CustomerNotificationsViewModel viewModel = mViewModel;
        boolean viewModelBoolean = false;
        int viewModelMarketingEmailCommunicationsUnsubscribedVisibleGone = 0;
        boolean viewModelGetReviewRequestsEmailCommunications = false;
        int viewModelReviewRequestsEmailCommunicationsUnsubscribedVisibleGone = 0;
        boolean viewModelIsGlobalMarketingEmailCommunicationsEnabled = false;
        int customerRemindersEmailSwitchVisibleGone = 0;
        boolean viewModelGetMarketingEmailCommunications = false;
        int viewModelMarketingEmailColor = 0;
        boolean viewModelIsCustomerRemindersSmsCommunicationsEnabled = false;
        int viewModelCustomerRemindersSmsColor = 0;
        boolean viewModelIsGlobalCustomerRemindersSmsCommunicationsEnabled = false;
        int viewModelMarketingEmailUnsubscribedVisibleGone = 0;
        int inactivePreferencesTextVisibilityVISIBLEGONE = 0;
        boolean viewModelIsGlobalCustomerRemindersEmailCommunicationsEnabled = false;

        // 0xffffd covers every bit from 0x1 to 0x80000 except 0x2, so a property bit, a new view
        // model or a full rebind enters the read section.
        if ((dirtyFlags & 0xffffdl) != 0) {


            // Each block below tests the full-rebind bit 0x80000, the view model bit 0x1 and one
            // property bit; here 0x40000 is field 49. The two results are opposites: unsubscribed
            // true makes the SMS switch GONE and its label VISIBLE, false does the reverse.
            if ((dirtyFlags & 0xc0001l) != 0) {
                    if (viewModel != null) {
                        // read viewModel.customerRemindersSmsCommunicationsUnsubscribed
                        viewModelIsCustomerRemindersSmsCommunicationsUnsubscribed = viewModel.isCustomerRemindersSmsCommunicationsUnsubscribed();
                    }
                if((dirtyFlags & 0xc0001l) != 0) {
                    if(viewModelIsCustomerRemindersSmsCommunicationsUnsubscribed) {
                            dirtyFlags |= 0x20000000l;
                            dirtyFlags |= 0x80000000l;
                    }
                    else {
                            dirtyFlags |= 0x10000000l;
                            dirtyFlags |= 0x40000000l;
                    }
                }


                    // read viewModel.customerRemindersSmsCommunicationsUnsubscribed ? View.GONE : View.VISIBLE
                    customerRemindersSmsVisibleGone = ((viewModelIsCustomerRemindersSmsCommunicationsUnsubscribed) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                    // read viewModel.customerRemindersSmsCommunicationsUnsubscribed ? View.VISIBLE : View.GONE
                    customerRemindersSmsUnsubscribedVisibleGone = ((viewModelIsCustomerRemindersSmsCommunicationsUnsubscribed) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // 0x80 is field 113; the result is used only by setChecked on the marketing switch.
            if ((dirtyFlags & 0x80081l) != 0) {
                    if (viewModel != null) {
                        // read viewModel.isMarketingEmailCommunicationsEnabled()
                        viewModelIsMarketingEmailCommunicationsEnabled = viewModel.isMarketingEmailCommunicationsEnabled();
                    }
            }
            // 0x400 is field 158; the result is used only by setChecked on the review switch.
            if ((dirtyFlags & 0x80401l) != 0) {
                    if (viewModel != null) {
                        // read viewModel.isReviewRequestsEmailCommunicationsEnabled()
                        viewModelIsReviewRequestsEmailCommunicationsEnabled = viewModel.isReviewRequestsEmailCommunicationsEnabled();
                    }
            }
            // 0x2000 is field 44; the result is used only by setChecked on the customer reminder
            // email switch.
            if ((dirtyFlags & 0x82001l) != 0) {
                    if (viewModel != null) {
                        // read viewModel.isCustomerRemindersEmailCommunicationsEnabled()
                        viewModelIsCustomerRemindersEmailCommunicationsEnabled = viewModel.isCustomerRemindersEmailCommunicationsEnabled();
                    }
            }
            // 0x8000 is field 45. Unsubscribed true hides the customer reminder email switch and
            // shows its unsubscribed label, false does the reverse.
            if ((dirtyFlags & 0x88001l) != 0) {
                    if (viewModel != null) {
                        // read viewModel.isCustomerRemindersEmailCommunicationsUnsubscribed
                        viewModelIsCustomerRemindersEmailCommunicationsUnsubscribed = viewModel.isCustomerRemindersEmailCommunicationsUnsubscribed();
                    }
                if((dirtyFlags & 0x88001l) != 0) {
                    if(viewModelIsCustomerRemindersEmailCommunicationsUnsubscribed) {
                            dirtyFlags |= 0x20000000000l;
                            dirtyFlags |= 0x200000000000l;
                    }
                    else {
                            dirtyFlags |= 0x10000000000l;
                            dirtyFlags |= 0x100000000000l;
                    }
                }


                    // read viewModel.isCustomerRemindersEmailCommunicationsUnsubscribed ? View.GONE : View.VISIBLE
                    customerRemindersEmailSwitchVisibleGone = ((viewModelIsCustomerRemindersEmailCommunicationsUnsubscribed) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                    // read viewModel.isCustomerRemindersEmailCommunicationsUnsubscribed ? View.VISIBLE : View.GONE
                    viewModelCustomerRemindersEmailUnsubscribedVisibleGone = ((viewModelIsCustomerRemindersEmailCommunicationsUnsubscribed) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // 0x100 is field 92; the result is used only by setEnabled on the marketing switch.
            if ((dirtyFlags & 0x80101l) != 0) {
                    if (viewModel != null) {
                        // read viewModel.isGlobalMarketingEmailCommunicationsEnabled()
                        viewModelIsGlobalMarketingEmailCommunicationsEnabled = viewModel.isGlobalMarketingEmailCommunicationsEnabled();
                    }
            }
            // 0x800 is field 93; the result is used only by setEnabled on the review switch.
            if ((dirtyFlags & 0x80801l) != 0) {
                    if (viewModel != null) {
                        // read viewModel.isGlobalReviewRequestsEmailCommunicationsEnabled()
                        viewModelIsGlobalReviewRequestsEmailCommunicationsEnabled = viewModel.isGlobalReviewRequestsEmailCommunicationsEnabled();
                    }
            }
            // 0x20000 is field 91; the result is used only by setEnabled on the SMS switch.
            if ((dirtyFlags & 0xa0001l) != 0) {
                    if (viewModel != null) {
                        // read viewModel.isGlobalCustomerRemindersSmsCommunicationsEnabled()
                        viewModelIsGlobalCustomerRemindersSmsCommunicationsEnabled = viewModel.isGlobalCustomerRemindersSmsCommunicationsEnabled();
                    }
            }
            // 0x4000 is field 90; the result is used only by setEnabled on the customer reminder
            // email switch.
            if ((dirtyFlags & 0x84001l) != 0) {
                    if (viewModel != null) {
                        // read viewModel.isGlobalCustomerRemindersEmailCommunicationsEnabled()
                        viewModelIsGlobalCustomerRemindersEmailCommunicationsEnabled = viewModel.isGlobalCustomerRemindersEmailCommunicationsEnabled();
                    }
            }
            // 0x10000 is field 48; the result is used only by setChecked on the SMS switch.
            if ((dirtyFlags & 0x90001l) != 0) {
                    if (viewModel != null) {
                        // read viewModel.isCustomerRemindersSmsCommunicationsEnabled()
                        viewModelIsCustomerRemindersSmsCommunicationsEnabled = viewModel.isCustomerRemindersSmsCommunicationsEnabled();
                    }
            }
            // 0x200 is field 114. Note the pairing below: the label value is VISIBLE when
            // unsubscribed and the switch value is GONE, so exactly one of them shows.
            if ((dirtyFlags & 0x80201l) != 0) {
                    if (viewModel != null) {
                        // read viewModel.isMarketingEmailCommunicationsUnsubscribed()
                        viewModelIsMarketingEmailCommunicationsUnsubscribed = viewModel.isMarketingEmailCommunicationsUnsubscribed();
                    }
                if((dirtyFlags & 0x80201l) != 0) {
                    if(viewModelIsMarketingEmailCommunicationsUnsubscribed) {
                            dirtyFlags |= 0x800000l;
                            dirtyFlags |= 0x800000000l;
                    }
                    else {
                            dirtyFlags |= 0x400000l;
                            dirtyFlags |= 0x400000000l;
                    }
                }


                    // read viewModel.isMarketingEmailCommunicationsUnsubscribed ? View.VISIBLE : View.GONE
                    viewModelMarketingEmailUnsubscribedVisibleGone = ((viewModelIsMarketingEmailCommunicationsUnsubscribed) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                    // read viewModel.isMarketingEmailCommunicationsUnsubscribed ? View.GONE : View.VISIBLE
                    viewModelMarketingEmailCommunicationsUnsubscribedVisibleGone = ((viewModelIsMarketingEmailCommunicationsUnsubscribed) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
            }
            // 0x40 is field 97. True shows the inactive preferences text; false, or a null view
            // model, hides it.
            if ((dirtyFlags & 0x80041l) != 0) {
                    if (viewModel != null) {
                        // read viewModel.getInactivePreferencesTextVisibility()
                        viewModelBoolean = viewModel.getInactivePreferencesTextVisibility();
                    }
                if((dirtyFlags & 0x80041l) != 0) {
                    if(viewModelBoolean) {
                            dirtyFlags |= 0x80000000000l;
                    }
                    else {
                            dirtyFlags |= 0x40000000000l;
                    }
                }


                    // read viewModel.getInactivePreferencesTextVisibility() ? View.VISIBLE : View.GONE
                    inactivePreferencesTextVisibilityVISIBLEGONE = ((viewModelBoolean) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // 0x4 is field 112. The marketing row text is ebony_black when
            // getMarketingEmailCommunications is true and border_color otherwise, with the colour
            // looked up through emailCommunication's resources.
            if ((dirtyFlags & 0x80005l) != 0) {
                if (viewModel != null) {
                    // read viewModel.getMarketingEmailCommunications()
                    viewModelGetMarketingEmailCommunications = viewModel.getMarketingEmailCommunications();
                }
                if((dirtyFlags & 0x80005l) != 0) {
                    if(viewModelGetMarketingEmailCommunications) {
                        dirtyFlags |= 0x2000000000l;
                    }
                    else {
                        dirtyFlags |= 0x1000000000l;
                    }
                }


                // read viewModel.getMarketingEmailCommunications() ? @color/ebony_black : @color/border_color
                viewModelMarketingEmailColor = ((viewModelGetMarketingEmailCommunications) ? (getColorFromResource(this.emailCommunication, R.color.ebony_black)) : (getColorFromResource(this.emailCommunication, R.color.border_color)));
            }
            // 0x1000 is field 159. Unsubscribed true hides the review switch and shows its
            // unsubscribed label, false does the reverse.
            if ((dirtyFlags & 0x81001l) != 0) {
                    if (viewModel != null) {
                        // read viewModel.isReviewRequestsEmailCommunicationsUnsubscribed()
                        viewModelIsReviewRequestsEmailCommunicationsUnsubscribed = viewModel.isReviewRequestsEmailCommunicationsUnsubscribed();
                    }
                if((dirtyFlags & 0x81001l) != 0) {
                    if(viewModelIsReviewRequestsEmailCommunicationsUnsubscribed) {
                            dirtyFlags |= 0x8000000l;
                            dirtyFlags |= 0x200000000l;
                    }
                    else {
                            dirtyFlags |= 0x4000000l;
                            dirtyFlags |= 0x100000000l;
                    }
                }


                    // read viewModel.isReviewRequestsEmailCommunicationsUnsubscribed ? View.GONE : View.VISIBLE
                    viewModelReviewRequestsEmailCommunicationsUnsubscribedVisibleGone = ((viewModelIsReviewRequestsEmailCommunicationsUnsubscribed) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                    // read viewModel.isReviewRequestsEmailCommunicationsUnsubscribed ? View.VISIBLE : View.GONE
                    viewModelReviewRequestsEmailUnsubscribedVisibleGone = ((viewModelIsReviewRequestsEmailCommunicationsUnsubscribed) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // 0x8 is field 157. The review row text is ebony_black when
            // getReviewRequestsEmailCommunications is true and border_color otherwise.
            if ((dirtyFlags & 0x80009l) != 0) {
                    if (viewModel != null) {
                        // read viewModel.getReviewRequestsEmailCommunications
                        viewModelGetReviewRequestsEmailCommunications = viewModel.getReviewRequestsEmailCommunications();
                    }
                if((dirtyFlags & 0x80009l) != 0) {
                    if(viewModelGetReviewRequestsEmailCommunications) {
                            dirtyFlags |= 0x200000l;
                    }
                    else {
                            dirtyFlags |= 0x100000l;
                    }
                }
                    // read viewModel.getReviewRequestsEmailCommunications ? @color/ebony_black : @color/border_color
                    viewModelReviewRequestsEmailColor = ((viewModelGetReviewRequestsEmailCommunications) ? (getColorFromResource(this.reviewRequestsEmailCommunication, R.color.ebony_black)) : (getColorFromResource(this.reviewRequestsEmailCommunication, R.color.border_color)));
            }
            // 0x10 is field 43. The customer reminder email row text is ebony_black when its
            // communications flag is true and border_color otherwise.
            if ((dirtyFlags & 0x80011l) != 0) {
                    if (viewModel != null) {
                        // read viewModel.getCustomerRemindersEmailCommunications
                        viewModelGetCustomerRemindersEmailCommunications = viewModel.getCustomerRemindersEmailCommunications();
                    }
                if((dirtyFlags & 0x80011l) != 0) {
                    if(viewModelGetCustomerRemindersEmailCommunications) {
                            dirtyFlags |= 0x2000000l;
                    }
                    else {
                            dirtyFlags |= 0x1000000l;
                    }
                }


                    // read viewModel.getCustomerRemindersEmailCommunications ? @color/ebony_black : @color/border_color
                    viewModelCustomerRemindersEmailColor = ((viewModelGetCustomerRemindersEmailCommunications) ? (getColorFromResource(this.customerRemindersEmailCommunication, R.color.ebony_black)) : (getColorFromResource(this.customerRemindersEmailCommunication, R.color.border_color)));
            }
            // 0x20 is field 47. The SMS row text is ebony_black when its communications flag is
            // true and border_color otherwise.
            if ((dirtyFlags & 0x80021l) != 0) {
                    if (viewModel != null) {
                        // read viewModel.getCustomerRemindersSmsCommunications
                        viewModelCustomerRemindersSmsCommunications = viewModel.getCustomerRemindersSmsCommunications();
                    }
                if((dirtyFlags & 0x80021l) != 0) {
                    if(viewModelCustomerRemindersSmsCommunications) {
                            dirtyFlags |= 0x8000000000l;
                    }
                    else {
                            dirtyFlags |= 0x4000000000l;
                    }
                }


                    // read viewModel.getCustomerRemindersSmsCommunications ? @color/ebony_black : @color/border_color
                    viewModelCustomerRemindersSmsColor = ((viewModelCustomerRemindersSmsCommunications) ? (getColorFromResource(this.customerRemindersSmsCommunication, R.color.ebony_black)) : (getColorFromResource(this.customerRemindersSmsCommunication, R.color.border_color)));
            }
        }
        // batch finished
        if ((dirtyFlags & 0x82001l) != 0) {

            // Each write block uses the same mask as its read block, so a view changes only when
            // its input was recomputed in this pass. The adapter's setChecked leaves the switch
            // alone when the state already matches, so a value the inverse listener just wrote
            // does not toggle the switch again.
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.customerRemindersEmailSwitch, viewModelIsCustomerRemindersEmailCommunicationsEnabled);
        }
        if ((dirtyFlags & 0x88001l) != 0) {

            // Exactly one of the customer reminder email switch and its unsubscribed label is
            // VISIBLE; the other is GONE.
            this.customerRemindersEmailSwitch.setVisibility(customerRemindersEmailSwitchVisibleGone);
            this.customerRemindersEmailUnSubscribed.setVisibility(viewModelCustomerRemindersEmailUnsubscribedVisibleGone);
        }
        if ((dirtyFlags & 0x80011l) != 0) {

            this.customerRemindersEmailCommunication.setTextColor(viewModelCustomerRemindersEmailColor);
        }
        if ((dirtyFlags & 0x84001l) != 0) {

            // A false global flag greys out the switch but leaves its checked state as the view
            // model reports it.
            this.customerRemindersEmailSwitch.setEnabled(viewModelIsGlobalCustomerRemindersEmailCommunicationsEnabled);
        }
        if ((dirtyFlags & 0x80000l) != 0) {

            // Only the full-rebind bit attaches the listeners, so they are installed on the first
            // pass after construction or after an invalidateAll, not on each property change. With
            // a null OnCheckedChangeListener, a check change notifies only the inverse listener.
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.customerRemindersEmailSwitch, (android.widget.CompoundButton.OnCheckedChangeListener)null, customerRemindersEmailSwitchandroidCheckedAttrChanged);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.customerRemindersSmsSwitch, (android.widget.CompoundButton.OnCheckedChangeListener)null, customerRemindersSmsSwitchandroidCheckedAttrChanged);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.marketingCommunicationsEmailSwitch, (android.widget.CompoundButton.OnCheckedChangeListener)null, marketingCommunicationsEmailSwitchandroidCheckedAttrChanged);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.reviewRequestsEmailSwitch, (android.widget.CompoundButton.OnCheckedChangeListener)null, reviewRequestsEmailSwitchandroidCheckedAttrChanged);
        }
        if ((dirtyFlags & 0x80021l) != 0) {

            // Applies the SMS row colour from field 47.
            this.customerRemindersSmsCommunication.setTextColor(viewModelCustomerRemindersSmsColor);
        }
        if ((dirtyFlags & 0x81001l) != 0) {

            // Exactly one of the review switch and its unsubscribed label is VISIBLE.
            this.reviewRequestsEmailSwitch.setVisibility(viewModelReviewRequestsEmailCommunicationsUnsubscribedVisibleGone);
            this.reviewRequestsEmailUnSubscribed.setVisibility(viewModelReviewRequestsEmailUnsubscribedVisibleGone);
        }
        if ((dirtyFlags & 0x90001l) != 0) {

            // Reflects field 48 on the SMS switch.
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.customerRemindersSmsSwitch, viewModelIsCustomerRemindersSmsCommunicationsEnabled);
        }
        if ((dirtyFlags & 0xa0001l) != 0) {

            // Reflects the global SMS flag, field 91.
            this.customerRemindersSmsSwitch.setEnabled(viewModelIsGlobalCustomerRemindersSmsCommunicationsEnabled);
        }
        if ((dirtyFlags & 0xc0001l) != 0) {

            // Exactly one of the SMS switch and its unsubscribed label is VISIBLE.
            this.customerRemindersSmsSwitch.setVisibility(customerRemindersSmsVisibleGone);
            this.customerRemindersSmsUnSubscribed.setVisibility(customerRemindersSmsUnsubscribedVisibleGone);
        }
        if ((dirtyFlags & 0x80005l) != 0) {

            // Applies the marketing row colour from field 112.
            this.emailCommunication.setTextColor(viewModelMarketingEmailColor);
        }
        if ((dirtyFlags & 0x80041l) != 0) {

            // Shows or hides the inactive preferences text from field 97.
            this.inactivePreferences.setVisibility(inactivePreferencesTextVisibilityVISIBLEGONE);
        }
        if ((dirtyFlags & 0x80081l) != 0) {

            // Reflects field 113 on the marketing switch.
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.marketingCommunicationsEmailSwitch, viewModelIsMarketingEmailCommunicationsEnabled);
        }
        if ((dirtyFlags & 0x80101l) != 0) {

            // Reflects the global marketing flag, field 92.
            this.marketingCommunicationsEmailSwitch.setEnabled(viewModelIsGlobalMarketingEmailCommunicationsEnabled);
        }
        if ((dirtyFlags & 0x80201l) != 0) {

            // Exactly one of the marketing switch and its unsubscribed label is VISIBLE.
            this.marketingCommunicationsEmailSwitch.setVisibility(viewModelMarketingEmailCommunicationsUnsubscribedVisibleGone);
            this.marketingCommunicationsEmailUnSubscribed.setVisibility(viewModelMarketingEmailUnsubscribedVisibleGone);
        }
        if ((dirtyFlags & 0x80009l) != 0) {

            // Applies the review row colour from field 157.
            this.reviewRequestsEmailCommunication.setTextColor(viewModelReviewRequestsEmailColor);
        }
        if ((dirtyFlags & 0x80401l) != 0) {

            // Reflects field 158 on the review switch.
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.reviewRequestsEmailSwitch, viewModelIsReviewRequestsEmailCommunicationsEnabled);
        }
        if ((dirtyFlags & 0x80801l) != 0) {

            // Reflects the global review flag, field 93; this is the last view write of the pass.
            this.reviewRequestsEmailSwitch.setEnabled(viewModelIsGlobalReviewRequestsEmailCommunicationsEnabled);
        }
    }
}

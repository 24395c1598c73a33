/*
 * Keeps a customer-review settings screen in step with its view model in both directions. When the
 * observed view model reports a property change, a bit is set in a shared dirty-flag word and a
 * rebind is requested. executeBindings then snapshots and clears that word and updates only the
 * views whose masks overlap it. Switch toggles travel back through inverse listeners into the view
 * model's setters, and two clickable views forward to the screen object through numbered click
 * callbacks. Until a view model is set, every switch reads false and every coloured label takes
 * its border colour.
 */
package com.obtarix.android.manager.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.ScrollView;
import android.widget.Switch;
import android.widget.TextView;

import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.obtarix.android.manager.R;
import com.obtarix.android.manager.generated.callback.OnClickListener;
import com.obtarix.android.manager.screens.settings.communicating.customerreviews.CustomerReviewsView;
import com.obtarix.android.manager.screens.settings.communicating.customerreviews.CustomerReviewsViewModel;

public class ViewCustomerReviewsBindingImpl extends ViewCustomerReviewsBinding implements OnClickListener.Listener {

    /**
     * No included layouts exist, so mapBindings receives null for them.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view ids to slots in the bindings array; slots 13 to 19 hold views that have ids but no
     * bound expressions, while slots 0 to 12 are the bound views.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.enableCustomerReviews, 13);
        sViewsWithIds.put(R.id.reviewRequest, 14);
        sViewsWithIds.put(R.id.reviewReminders, 15);
        sViewsWithIds.put(R.id.publishCustomerReview, 16);
        sViewsWithIds.put(R.id.suppressIdentifiableInfo, 17);
        sViewsWithIds.put(R.id.showCustomerDate, 18);
        sViewsWithIds.put(R.id.guideline, 19);
    }
    // views
    private final ScrollView mboundView0;
    // click callbacks
    private final View.OnClickListener mCallback3;
    /**
     * Both click forwarders are created in the constructor with source ids 1 and 2 and dispatch
     * into _internalCallbackOnClick, which picks the screen method by that id.
     */
    private final View.OnClickListener mCallback4;
    // Inverse Binding Event Handlers
    private InverseBindingListener autoPublishNewReviewsSwitchandroidCheckedAttrChanged = new InverseBindingListener() {
        // Runs when the user toggles the switch and copies its checked state into the view model;
        // with no view model set the toggle is dropped, so the switch can show a state the model
        // never received until the next rebind.
        @Override
        public void onChange() {
            // Inverse of viewModel.autoPublishNewReviewsEnabled
            //         is viewModel.setAutoPublishNewReviewsEnabled(boolean)
            boolean viewModelAutoPublishNewReviewsEnabled = autoPublishNewReviewsSwitch.isChecked();
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel
            CustomerReviewsViewModel viewModel = mViewModel;

            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModel.setAutoPublishNewReviewsEnabled(((boolean) (viewModelAutoPublishNewReviewsEnabled)));
            }
        }
    };
    /**
     * Writes the master switch back through setCustomerReviewsEnabled; the three dependent
     * switches change their enabled state only if the view model then reports field 50, not from
     * this listener itself.
     */
    private InverseBindingListener customerReviewsSwitchandroidCheckedAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.customerReviewsEnabled
            //         is viewModel.setCustomerReviewsEnabled(boolean)
            boolean viewModelCustomerReviewsEnabled = customerReviewsSwitch.isChecked();
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel
            CustomerReviewsViewModel viewModel = mViewModel;

            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModel.setCustomerReviewsEnabled(((boolean) (viewModelCustomerReviewsEnabled)));
            }
        }
    };
    /**
     * Same write-back pattern for the reminders switch, which is also disabled whenever
     * customerReviewsEnabled is false.
     */
    private InverseBindingListener reviewRemindersSwitchandroidCheckedAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.reviewRemindersEnabled
            //         is viewModel.setReviewRemindersEnabled(boolean)
            boolean viewModelReviewRemindersEnabled = reviewRemindersSwitch.isChecked();
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel
            CustomerReviewsViewModel viewModel = mViewModel;

            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModel.setReviewRemindersEnabled(((boolean) (viewModelReviewRemindersEnabled)));
            }
        }
    };
    /**
     * Same write-back pattern for the show-date switch; this switch is never disabled by the
     * binding.
     */
    private InverseBindingListener showCustomerDateSwitchandroidCheckedAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.showCustomerDateEnabled
            //         is viewModel.setShowCustomerDateEnabled(boolean)
            boolean viewModelShowCustomerDateEnabled = showCustomerDateSwitch.isChecked();
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel
            CustomerReviewsViewModel viewModel = mViewModel;

            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModel.setShowCustomerDateEnabled(((boolean) (viewModelShowCustomerDateEnabled)));
            }
        }
    };
    /**
     * Same write-back pattern for the identifiable-info switch; like the show-date switch it stays
     * enabled regardless of other properties.
     */
    private InverseBindingListener suppressIdentifiableInfoSwitchandroidCheckedAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.suppressIdentifiableInfoEnabled
            //         is viewModel.setSuppressIdentifiableInfoEnabled(boolean)
            boolean viewModelSuppressIdentifiableInfoEnabled = suppressIdentifiableInfoSwitch.isChecked();
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel
            CustomerReviewsViewModel viewModel = mViewModel;

            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModel.setSuppressIdentifiableInfoEnabled(((boolean) (viewModelSuppressIdentifiableInfoEnabled)));
            }
        }
    };
    /**
     * Writes to suspendReviewRequestsEnabled only; the send-request label and picker colours
     * follow suspendReviewRequestEnabledState, a separate property, and change only when the view
     * model reports that one.
     */
    private InverseBindingListener suspendReviewRequestsSwitchandroidCheckedAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.suspendReviewRequestsEnabled
            //         is viewModel.setSuspendReviewRequestsEnabled(boolean)
            boolean viewModelSuspendReviewRequestsEnabled = suspendReviewRequestsSwitch.isChecked();
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel
            CustomerReviewsViewModel viewModel = mViewModel;

            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModel.setSuspendReviewRequestsEnabled(((boolean) (viewModelSuspendReviewRequestsEnabled)));
            }
        }
    };

    /**
     * Locates all 20 views in one pass over the root and hands the resulting array to the private
     * constructor.
     */
    public ViewCustomerReviewsBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
    }
    /**
     * The 1 passed up is the number of observed local fields, matching the single registration
     * slot 0 used for the view model; each cast takes a fixed slot, so the argument order must
     * match the slot numbers used in mapBindings.
     */
    private ViewCustomerReviewsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (TextView) bindings[5]
            , (Switch) bindings[10]
            , (Switch) bindings[6]
            , (TextView) bindings[13]
            , (TextView) bindings[4]
            , (Guideline) bindings[19]
            , (TextView) bindings[16]
            , (TextView) bindings[1]
            , (TextView) bindings[15]
            , (Switch) bindings[9]
            , (TextView) bindings[14]
            , (TextView) bindings[3]
            , (TextView) bindings[8]
            , (TextView) bindings[18]
            , (Switch) bindings[12]
            , (TextView) bindings[17]
            , (Switch) bindings[11]
            , (TextView) bindings[2]
            , (Switch) bindings[7]
            );
        // Clears the tags that mapBindings used to locate these views, once the views are held in
        // fields.
        this.autoPublishNewReviews.setTag(null);
        this.autoPublishNewReviewsSwitch.setTag(null);
        this.customerReviewsSwitch.setTag(null);
        this.enableReviewReminders.setTag(null);
        this.mboundView0 = (ScrollView) bindings[0];
        this.mboundView0.setTag(null);
        this.resetCustomerNotifications.setTag(null);
        this.reviewRemindersSwitch.setTag(null);
        this.sendReviewRequests.setTag(null);
        this.sendReviewRequestsPicker.setTag(null);
        this.showCustomerDateSwitch.setTag(null);
        this.suppressIdentifiableInfoSwitch.setTag(null);
        this.suspendReviewRequests.setTag(null);
        this.suspendReviewRequestsSwitch.setTag(null);
        // Attaches this binding to the root so it can be looked up from that view later.
        setRootTag(root);
        // listeners
        mCallback3 = new OnClickListener(this, 1);
        mCallback4 = new OnClickListener(this, 2);
        // Sets only bit 0x400 and schedules the first pass; every mask in executeBindings includes
        // that bit, so that pass reads all properties and installs all listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning rather than OR-ing is harmless because 0x400 overlaps every mask, so
                // any pending property bits are covered by the full pass.
                mDirtyFlags = 0x400L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including the view bit 0x2 even though it updates no
            // views.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        // Returns false for any id other than the two handled, so a caller can tell that the
        // variable does not belong to this layout.
        boolean variableSet = true;
        // 196: view, 198: viewModel
        if (196 == variableId) {
            setView((CustomerReviewsView) variable);
        }
        else if (198 == variableId) {
            setViewModel((CustomerReviewsViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setView(CustomerReviewsView View) {
        this.mView = View;
        synchronized(this) {
            // Bit 0x2 appears in none of the masks in executeBindings, so setting the screen
            // object updates no views; the click callbacks read mView at click time instead.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(196);
        super.requestRebind();
    }
    @Override
    public void setViewModel(CustomerReviewsViewModel ViewModel) {
        // Moves observation slot 0 from any previous view model to this one, so this model's
        // property notifications reach onFieldChange; passing null stops observation.
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x1 is part of every property mask, so a new view model refreshes all switches,
            // label colours and the frequency text.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(198);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only slot 0 is registered, so any other local field id is reported as unhandled.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((CustomerReviewsViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(CustomerReviewsViewModel ViewModel, int fieldId) {
        // Field id 0 stands for all properties at once and maps to the same 0x1 bit that re-reads
        // everything.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 50) {
            // customerReviewsEnabled
            synchronized(this) {
                    // Each recognised field sets its own bit; executeBindings tests it together
                    // with 0x1 and 0x400, for example 0x405 for this bit.
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == 187) {
            // suspendReviewRequestEnabledState
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == 188) {
            // suspendReviewRequestsEnabled
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == 156) {
            // reviewRequestFrequency
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        else if (fieldId == 155) {
            // reviewRemindersEnabled
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        else if (fieldId == 16) {
            // autoPublishNewReviewsEnabled
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        else if (fieldId == 186) {
            // suppressIdentifiableInfoEnabled
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        else if (fieldId == 165) {
            // showCustomerDateEnabled
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        // Unlisted field ids are ignored and request no rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and clearing the flags under the lock means a change reported while this
            // method runs sets fresh bits for the following pass rather than being wiped out.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // These defaults apply when the view model is null: false for every switch, null text for
        // the picker, and the border-colour branch for every coloured label.
        boolean viewModelSuppressIdentifiableInfoEnabled = false;
        boolean viewModelSuspendReviewRequestsEnabled = false;
        // viewModel.reviewRequestFrequency
        String viewModelReviewRequestFrequency = null;
        boolean viewModelShowCustomerDateEnabled = false;
        boolean viewModelAutoPublishNewReviewsEnabled = false;
        boolean viewModelCustomerReviewsEnabled = false;
        boolean viewModelSuspendReviewRequestEnabledState = false;
        boolean viewModelReviewRemindersEnabled = false;
        // viewModel.customerReviewsEnabled ? @color/ebony_black : @color/border_color
        int suspendReviewRequestsColor = 0;
        int autoPublishNewReviewsColor = 0;
        int enableReviewRemindersColor = 0;
        // viewModel.suspendReviewRequestEnabledState ? @color/ebony_black : @color/border_color
        int sendReviewRequestsColor = 0;
        // viewModel.suspendReviewRequestEnabledState ? @color/purple : @color/border_color
        int sendReviewRequestsPickerColor = 0;
        // viewModel
        CustomerReviewsViewModel viewModel = mViewModel;

        // 0x7fd covers every bit except the view bit 0x2, so no property is read when only the
        // screen object changed.
        if ((dirtyFlags & 0x7fdL) != 0) {


            // Each block reads one property when its own bit, the view model bit 0x1 or the
            // invalidate bit 0x400 is set; here 0x501 is 0x400 plus 0x100 plus 0x1.
            if ((dirtyFlags & 0x501L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.suppressIdentifiableInfoEnabled
                        viewModelSuppressIdentifiableInfoEnabled = viewModel.isSuppressIdentifiableInfoEnabled();
                    }
            }
            if ((dirtyFlags & 0x411L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.suspendReviewRequestsEnabled
                        viewModelSuspendReviewRequestsEnabled = viewModel.isSuspendReviewRequestsEnabled();
                    }
            }
            if ((dirtyFlags & 0x421L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.reviewRequestFrequency
                        viewModelReviewRequestFrequency = viewModel.getReviewRequestFrequency();
                    }
            }
            if ((dirtyFlags & 0x601L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.showCustomerDateEnabled
                        viewModelShowCustomerDateEnabled = viewModel.isShowCustomerDateEnabled();
                    }
            }
            if ((dirtyFlags & 0x481L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.autoPublishNewReviewsEnabled
                        viewModelAutoPublishNewReviewsEnabled = viewModel.isAutoPublishNewReviewsEnabled();
                    }
            }
            // Example: the view model reports customerReviewsEnabled (field 50) as false, bit 0x4
            // is set, 0x405 matches, and the three labels resolve to border_color while their
            // switches are disabled further down.
            if ((dirtyFlags & 0x405L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.customerReviewsEnabled
                        viewModelCustomerReviewsEnabled = viewModel.isCustomerReviewsEnabled();
                    }
                // record which branch of the colour conditionals is taken
                if((dirtyFlags & 0x405L) != 0) {
                    if(viewModelCustomerReviewsEnabled) {
                            dirtyFlags |= 0x4000L;
                            dirtyFlags |= 0x10000L;
                            dirtyFlags |= 0x40000L;
                    }
                    else {
                            dirtyFlags |= 0x2000L;
                            dirtyFlags |= 0x8000L;
                            dirtyFlags |= 0x20000L;
                    }
                }
                        // Each colour is resolved through the context of the label it will be
                        // applied to.
                        suspendReviewRequestsColor = ((viewModelCustomerReviewsEnabled) ? (getColorFromResource(suspendReviewRequests, R.color.ebony_black)) : (getColorFromResource(suspendReviewRequests, R.color.border_color)));
                        autoPublishNewReviewsColor = ((viewModelCustomerReviewsEnabled) ? (getColorFromResource(autoPublishNewReviews, R.color.ebony_black)) : (getColorFromResource(autoPublishNewReviews, R.color.border_color)));
                        enableReviewRemindersColor = ((viewModelCustomerReviewsEnabled) ? (getColorFromResource(enableReviewReminders, R.color.ebony_black)) : (getColorFromResource(enableReviewReminders, R.color.border_color)));
            }
            // The send-request label and the frequency picker take their colours from
            // suspendReviewRequestEnabledState, not from suspendReviewRequestsEnabled, which only
            // drives the switch.
            if ((dirtyFlags & 0x409L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.suspendReviewRequestEnabledState
                        viewModelSuspendReviewRequestEnabledState = viewModel.getSuspendReviewRequestEnabledState();
                    }
                if((dirtyFlags & 0x409L) != 0) {
                    if(viewModelSuspendReviewRequestEnabledState) {
                            dirtyFlags |= 0x1000L;
                            dirtyFlags |= 0x100000L;
                    }
                    else {
                            dirtyFlags |= 0x800L;
                            dirtyFlags |= 0x80000L;
                    }
                }
                        sendReviewRequestsColor = ((viewModelSuspendReviewRequestEnabledState) ? (getColorFromResource(sendReviewRequests, R.color.ebony_black)) : (getColorFromResource(sendReviewRequests, R.color.border_color)));
                        sendReviewRequestsPickerColor = ((viewModelSuspendReviewRequestEnabledState) ? (getColorFromResource(sendReviewRequestsPicker, R.color.purple)) : (getColorFromResource(sendReviewRequestsPicker, R.color.border_color)));
            }
            if ((dirtyFlags & 0x441L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.reviewRemindersEnabled
                        viewModelReviewRemindersEnabled = viewModel.isReviewRemindersEnabled();
                    }
            }
        }

        // The master flag checks its own switch and enables or disables three dependent switches;
        // the show-date and identifiable-info switches are never disabled here.
        if ((dirtyFlags & 0x405L) != 0) {

            this.autoPublishNewReviews.setTextColor(autoPublishNewReviewsColor);
            this.autoPublishNewReviewsSwitch.setEnabled(viewModelCustomerReviewsEnabled);
            CompoundButtonBindingAdapter.setChecked(this.customerReviewsSwitch, viewModelCustomerReviewsEnabled);
            this.enableReviewReminders.setTextColor(enableReviewRemindersColor);
            this.reviewRemindersSwitch.setEnabled(viewModelCustomerReviewsEnabled);
            this.suspendReviewRequests.setTextColor(suspendReviewRequestsColor);
            this.suspendReviewRequestsSwitch.setEnabled(viewModelCustomerReviewsEnabled);
        }
        if ((dirtyFlags & 0x481L) != 0) {

            CompoundButtonBindingAdapter.setChecked(this.autoPublishNewReviewsSwitch, viewModelAutoPublishNewReviewsEnabled);
        }
        // Listeners are installed only on a full invalidate, which the constructor triggers. The
        // checked-change listener passed is null, so only the inverse listener is attached, and it
        // writes each toggle back to the view model.
        if ((dirtyFlags & 0x400L) != 0) {

            CompoundButton.OnCheckedChangeListener listener = null;
            CompoundButtonBindingAdapter.setListeners(this.autoPublishNewReviewsSwitch, listener, autoPublishNewReviewsSwitchandroidCheckedAttrChanged);
            CompoundButtonBindingAdapter.setListeners(this.customerReviewsSwitch, listener, customerReviewsSwitchandroidCheckedAttrChanged);
            this.resetCustomerNotifications.setOnClickListener(mCallback3);
            CompoundButtonBindingAdapter.setListeners(this.reviewRemindersSwitch, listener, reviewRemindersSwitchandroidCheckedAttrChanged);
            this.sendReviewRequestsPicker.setOnClickListener(mCallback4);
            CompoundButtonBindingAdapter.setListeners(this.showCustomerDateSwitch, listener, showCustomerDateSwitchandroidCheckedAttrChanged);
            CompoundButtonBindingAdapter.setListeners(this.suppressIdentifiableInfoSwitch, listener, suppressIdentifiableInfoSwitchandroidCheckedAttrChanged);
            CompoundButtonBindingAdapter.setListeners(this.suspendReviewRequestsSwitch, listener, suspendReviewRequestsSwitchandroidCheckedAttrChanged);
        }
        if ((dirtyFlags & 0x441L) != 0) {

            CompoundButtonBindingAdapter.setChecked(this.reviewRemindersSwitch, viewModelReviewRemindersEnabled);
        }
        // Both colours come from the same flag, but when active the picker uses purple while the
        // label uses ebony_black.
        if ((dirtyFlags & 0x409L) != 0) {

            this.sendReviewRequests.setTextColor(sendReviewRequestsColor);
            this.sendReviewRequestsPicker.setTextColor(sendReviewRequestsPickerColor);
        }
        if ((dirtyFlags & 0x421L) != 0) {

            // Runs on bit 0x20, on a new view model or on invalidate, so the picker shows whatever
            // string the view model returns, or null when none is set.
            TextViewBindingAdapter.setText(this.sendReviewRequestsPicker, viewModelReviewRequestFrequency);
        }
        if ((dirtyFlags & 0x601L) != 0) {

            CompoundButtonBindingAdapter.setChecked(this.showCustomerDateSwitch, viewModelShowCustomerDateEnabled);
        }
        if ((dirtyFlags & 0x501L) != 0) {

            CompoundButtonBindingAdapter.setChecked(this.suppressIdentifiableInfoSwitch, viewModelSuppressIdentifiableInfoEnabled);
        }
        if ((dirtyFlags & 0x411L) != 0) {

            CompoundButtonBindingAdapter.setChecked(this.suspendReviewRequestsSwitch, viewModelSuspendReviewRequestsEnabled);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
        // Source ids match the constructor: 1 comes from resetCustomerNotifications and 2 from
        // sendReviewRequestsPicker. With no screen object set, the click does nothing.
        switch(sourceId) {
            case 1: {
                // view != null
                boolean viewJavaLangObjectNull = false;
                // view
                CustomerReviewsView view = mView;

                viewJavaLangObjectNull = (view) != (null);
                if (viewJavaLangObjectNull) {


                    view.customerNotifications();
                }
                break;
            }
            case 2: {
                // view != null
                boolean viewJavaLangObjectNull = false;
                // view
                CustomerReviewsView view = mView;

                viewJavaLangObjectNull = (view) != (null);
                if (viewJavaLangObjectNull) {


                    view.reviewRequestsPicker();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}

/*
 * Keeps the waitlist settings screen and a WaitListSettingsViewModel in sync in both directions.
 * Property changes on the view model arrive through onFieldChange, which sets bits in mDirtyFlags.
 * A later rebind runs executeBindings, which takes and clears those bits and updates only the
 * views whose group bit is set, calling each getter at most once. When the user toggles one of the
 * four switches, InverseBindingListeners write the checked state back into the view model. Every
 * access to mDirtyFlags happens under the instance lock, and the switch listeners are installed
 * only during a full rebind (flag 0x100).
 */
package com.obtarix.android.manager.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;

import com.obtarix.android.manager.R;
import com.obtarix.android.manager.screens.settings.waitlist.WaitListSettingsViewModel;

public class ViewSettingsWaitlistBindingImpl extends ViewSettingsWaitlistBinding  {

    /**
     * There are no included layouts. sViewsWithIds maps view ids to slots 10–19 of the bindings
     * array; mapBindings fills the remaining slots 0–9 from the layout itself.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.dash, 10);
        sViewsWithIds.put(R.id.booking_timelimit, 11);
        sViewsWithIds.put(R.id.container, 12);
        sViewsWithIds.put(R.id.one, 13);
        sViewsWithIds.put(R.id.two, 14);
        sViewsWithIds.put(R.id.three, 15);
        sViewsWithIds.put(R.id.four, 16);
        sViewsWithIds.put(R.id.five, 17);
        sViewsWithIds.put(R.id.infinity, 18);
        sViewsWithIds.put(R.id.notificationLimitSeekBar, 19);
    }
    /**
     * The root ScrollView is kept from slot 0 so its tag can be cleared; no public field exposes
     * it.
     */
    @NonNull
    private final android.widget.ScrollView mboundView0;
    /**
     * Runs after setListeners installed it, whenever emailSelected's checked state changes, and
     * copies isChecked into the view model. While no view model is set it does nothing, so a
     * toggle made before setViewModel is recorded nowhere.
     */
    private InverseBindingListener emailSelectedandroidCheckedAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.emailNotifications
            //         is viewModel.setEmailNotifications((boolean) emailSelected.isChecked())
            boolean emailNotificationsemailSelectedIsChecked = emailSelected.isChecked();
            // viewModel != null
            boolean viewModelJavaLangObjectNull1 = false;
            WaitListSettingsViewModel viewModel = mViewModel;



            viewModelJavaLangObjectNull1 = (viewModel) != (null);
            if (viewModelJavaLangObjectNull1) {


                viewModel.setEmailNotifications(
                    emailNotificationsemailSelectedIsChecked);
            }
        }
    };
    /**
     * The same write-back for the SMS switch, into setTextNotifications. mViewModel is read once
     * into a local, so the null check and the call use the same object.
     */
    private InverseBindingListener smsSelectedandroidCheckedAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.textNotifications
            //         is viewModel.setTextNotifications((boolean) smsSelected.isChecked())
            boolean smsNotificationssmsSelectedIsChecked = smsSelected.isChecked();
            // viewModel != null
            boolean viewModelJavaLangObjectNull1 = false;
            WaitListSettingsViewModel viewModel = mViewModel;



            viewModelJavaLangObjectNull1 = (viewModel) != (null);
            if (viewModelJavaLangObjectNull1) {


                viewModel.setTextNotifications(
                    smsNotificationssmsSelectedIsChecked);
            }
        }
    };
    /**
     * The same write-back for the closed-dates switch, into setAllowedOnClosedDates.
     */
    private InverseBindingListener waitlistClosedDatesandroidCheckedAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.allowedOnClosedDates
            //         is viewModel.setAllowedOnClosedDates((boolean) waitlistClosedDates.isChecked())
            boolean isAllowedOnClosedDateswaitlistClosedDatesIsChecked = waitlistClosedDates.isChecked();
            // viewModel != null
            boolean viewModelJavaLangObjectNull1 = false;
            WaitListSettingsViewModel viewModel = mViewModel;



            viewModelJavaLangObjectNull1 = (viewModel) != (null);
            if (viewModelJavaLangObjectNull1) {


                viewModel.setAllowedOnClosedDates(
                    isAllowedOnClosedDateswaitlistClosedDatesIsChecked);
            }
        }
    };
    /**
     * The same write-back for the main waitlist switch, into setWaitlistSetting.
     */
    private InverseBindingListener waitlistSelectedandroidCheckedAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.waitlistSetting
            //         is viewModel.setWaitlistSetting((boolean) waitlistSelected.isChecked())
            boolean isWaitlistAllowedwaitlistSelectedIsChecked = waitlistSelected.isChecked();
            // viewModel != null
            boolean viewModelJavaLangObjectNull1 = false;
            WaitListSettingsViewModel viewModel = mViewModel;



            viewModelJavaLangObjectNull1 = (viewModel) != (null);
            if (viewModelJavaLangObjectNull1) {


                viewModel.setWaitlistSetting(
                    isWaitlistAllowedwaitlistSelectedIsChecked);
            }
        }
    };

    /**
     * mapBindings walks root and fills a 20-slot array: slot 0 holds the root, slots 10–19 come
     * from sViewsWithIds, and the rest come from the layout's bound views.
     */
    public ViewSettingsWaitlistBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
    }
    /**
     * Passes 1 as the local field count because only the view model is observed, in slot 0 of
     * updateRegistration. The casts pick views by slot (for example, slot 1 is waitlistSelected
     * and slot 2 is waitlistClosedDates) to match the base constructor's parameter order.
     */
    private ViewSettingsWaitlistBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[5]
            , (android.widget.RelativeLayout) bindings[4]
            , (android.view.View) bindings[3]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[11]
            , (android.widget.LinearLayout) bindings[12]
            , (android.widget.TextView) bindings[10]
            , (androidx.appcompat.widget.SwitchCompat) bindings[8]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[18]
            , (android.widget.SeekBar) bindings[19]
            , (android.widget.TextView) bindings[13]
            , (androidx.appcompat.widget.SwitchCompat) bindings[9]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[14]
            , (androidx.appcompat.widget.SwitchCompat) bindings[2]
            , (androidx.appcompat.widget.SwitchCompat) bindings[1]
            );
        // After mapping, the bound views get their final tags. The two time labels receive the
        // strings "endTime" and "startTime" and the others get null, so later lookups by tag see
        // these values.
        this.allowedEndTime.setTag("endTime");
        this.allowedStartTime.setTag("startTime");
        this.allowedTimeContainer.setTag(null);
        this.allowedTimeDivider.setTag(null);
        this.allowedTimeNote.setTag(null);
        this.emailSelected.setTag(null);
        this.mboundView0 = (android.widget.ScrollView) bindings[0];
        this.mboundView0.setTag(null);
        this.smsSelected.setTag(null);
        this.waitlistClosedDates.setTag(null);
        this.waitlistSelected.setTag(null);
        // setRootTag marks root with this binding so a later bind on the same view can find it;
        // invalidateAll then schedules the first full pass.
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Replaces every pending bit with 0x100, which each group mask in executeBindings contains.
     * The next pass therefore rereads every property and also installs the switch listeners.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x100L;
        }
        requestRebind();
    }

    /**
     * Returns true whenever any dirty bit is set, including the all-ones starting value.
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

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // view
        if (196 == variableId) {
            setView((com.obtarix.android.manager.screens.settings.waitlist.WaitListSettingsView) variable);
        }
        // viewModel
        else if (198 == variableId) {
            setViewModel((com.obtarix.android.manager.screens.settings.waitlist.WaitListSettingsViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Only stores the reference. It sets no dirty bit and executeBindings never reads mView, so
     * calling it causes no rebind.
     */
    public void setView(@Nullable com.obtarix.android.manager.screens.settings.waitlist.WaitListSettingsView View) {
        this.mView = View;
    }

    public void setViewModel(@Nullable com.obtarix.android.manager.screens.settings.waitlist.WaitListSettingsViewModel ViewModel) {
        // updateRegistration(0, …) moves observation in slot 0 to the new view model, so its
        // property changes reach onFieldChange with localFieldId 0. Flag 0x1 is in every group
        // mask, so the next rebind refreshes all views from the new object, or resets them to
        // defaults when it is null.
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Tells observers of this binding that the view model variable (id 198) changed.
        notifyPropertyChanged(198);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((com.obtarix.android.manager.screens.settings.waitlist.WaitListSettingsViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(com.obtarix.android.manager.screens.settings.waitlist.WaitListSettingsViewModel ViewModel, int fieldId) {
        // Field id 0 is treated like a new view model, and bit 0x1 refreshes every group. Each
        // other known id sets its own bit from the flag mapping; an unknown id returns false and
        // the views stay as they are.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        // waitlistSetting
        else if (fieldId == 203) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        // allowedOnClosedDates
        else if (fieldId == 7) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        // fromTime
        else if (fieldId == 88) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        // uptoTime
        else if (fieldId == 192) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        // emailNotifications
        else if (fieldId == 77) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        // textNotifications
        else if (fieldId == 189) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Copies and clears the flags under the lock, so changes that arrive while this runs set
        // fresh bits and lead to another pass instead of being wiped out.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // These defaults apply when the view model is null: null texts, every switch unchecked,
        // the time views GONE, and the SMS and closed-date switches disabled.
        int viewModelAllowedOnClosedDatesViewVISIBLEViewVISIBLEViewGONE = 0;
        java.lang.String viewModelUptoTime = null;
        java.lang.String viewModelFromTime = null;
        boolean viewModelAllowedOnClosedDates = false;
        boolean viewModelEmailNotifications = false;
        com.obtarix.android.manager.screens.settings.waitlist.WaitListSettingsViewModel viewModel = mViewModel;
        boolean viewModelTextNotifications = false;
        boolean viewModelWaitlistSetting = false;

        // 0x1fd is the union of all the group masks (bits 0 and 2–8); if none of those bits is
        // set, no getter is called.
        if ((dirtyFlags & 0x1fdL) != 0) {


            // Each group mask combines the view model bit 0x1, the invalidate-all bit 0x100 and
            // one property bit. For example, a fromTime change sets 0x10, which matches 0x111 but
            // not 0x121, so only the start time is reread and set.
            if ((dirtyFlags & 0x121L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.uptoTime
                        viewModelUptoTime = viewModel.getUptoTime();
                    }
            }
            if ((dirtyFlags & 0x111L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.fromTime
                        viewModelFromTime = viewModel.getFromTime();
                    }
            }
            if ((dirtyFlags & 0x141L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.emailNotifications
                        viewModelEmailNotifications = viewModel.getEmailNotifications();
                    }
            }
            if ((dirtyFlags & 0x105L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.waitlistSetting
                        viewModelWaitlistSetting = viewModel.getWaitlistSetting();
                    }
            }
            // allowedOnClosedDates drives both the closed-dates switch and the visibility of the
            // allowed-time container, divider and note: true gives VISIBLE, while false or no view
            // model gives GONE.
            if ((dirtyFlags & 0x109L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.allowedOnClosedDates
                        viewModelAllowedOnClosedDates = viewModel.getAllowedOnClosedDates();
                    }
                if((dirtyFlags & 0x109L) != 0) {
                    if(viewModelAllowedOnClosedDates) {
                            dirtyFlags |= 0x400L;
                    }
                    else {
                            dirtyFlags |= 0x200L;
                    }
                }


                    // read viewModel.allowedOnClosedDates ? View.VISIBLE : View.GONE
                    viewModelAllowedOnClosedDatesViewVISIBLEViewVISIBLEViewGONE = ((viewModelAllowedOnClosedDates) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            if ((dirtyFlags & 0x181L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.textNotifications
                        viewModelTextNotifications = viewModel.getTextNotifications();
                    }
            }
        }
        // Views are written only for groups whose bits were set, so untouched views keep their
        // current state.
        if ((dirtyFlags & 0x121L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.allowedEndTime, viewModelUptoTime);
        }
        if ((dirtyFlags & 0x111L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.allowedStartTime, viewModelFromTime);
        }
        // The library's setChecked adapter changes a switch only when the value differs, so
        // pushing the model value back does not set off the inverse listener again in a loop.
        if ((dirtyFlags & 0x109L) != 0) {

            this.allowedTimeContainer.setVisibility(viewModelAllowedOnClosedDatesViewVISIBLEViewVISIBLEViewGONE);
            this.allowedTimeDivider.setVisibility(viewModelAllowedOnClosedDatesViewVISIBLEViewVISIBLEViewGONE);
            this.allowedTimeNote.setVisibility(viewModelAllowedOnClosedDatesViewVISIBLEViewVISIBLEViewGONE);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.waitlistClosedDates, viewModelAllowedOnClosedDates);
        }
        if ((dirtyFlags & 0x141L) != 0) {

            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.emailSelected, viewModelEmailNotifications);
        }
        // Runs only on invalidate-all, which includes construction, so each switch gets its
        // inverse listener on that pass. The null OnCheckedChangeListener means no other checked
        // callback is attached through this adapter.
        if ((dirtyFlags & 0x100L) != 0) {

            androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.emailSelected, (android.widget.CompoundButton.OnCheckedChangeListener)null, emailSelectedandroidCheckedAttrChanged);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.smsSelected, (android.widget.CompoundButton.OnCheckedChangeListener)null, smsSelectedandroidCheckedAttrChanged);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.waitlistClosedDates, (android.widget.CompoundButton.OnCheckedChangeListener)null, waitlistClosedDatesandroidCheckedAttrChanged);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.waitlistSelected, (android.widget.CompoundButton.OnCheckedChangeListener)null, waitlistSelectedandroidCheckedAttrChanged);
        }
        if ((dirtyFlags & 0x181L) != 0) {

            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.smsSelected, viewModelTextNotifications);
        }
        // waitlistSetting gates the SMS and closed-date switches. For example, turning
        // waitlistSelected off calls setWaitlistSetting(false); if the view model then reports
        // field 203, bit 0x4 matches 0x105 and both switches become disabled, while emailSelected
        // stays enabled.
        if ((dirtyFlags & 0x105L) != 0) {

            this.smsSelected.setEnabled(viewModelWaitlistSetting);
            this.waitlistClosedDates.setEnabled(viewModelWaitlistSetting);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.waitlistSelected, viewModelWaitlistSetting);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 2 (0x4L): viewModel.waitlistSetting
        flag 3 (0x8L): viewModel.allowedOnClosedDates
        flag 4 (0x10L): viewModel.fromTime
        flag 5 (0x20L): viewModel.uptoTime
        flag 6 (0x40L): viewModel.emailNotifications
        flag 7 (0x80L): viewModel.textNotifications
        flag 8 (0x100L): invalidate all
        flag 9 (0x200L): viewModel.allowedOnClosedDates is false
        flag 10 (0x400L): viewModel.allowedOnClosedDates is true
    flag mapping end*/
}

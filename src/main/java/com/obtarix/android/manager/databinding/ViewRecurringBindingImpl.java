/*
 * Keeps the recurring-appointment screen's widgets in step with a RecurringViewModel and sends
 * their clicks and check changes to a RecurringView. Setters and change callbacks only OR bits
 * into the shared mDirtyFlags mask under a lock and ask for a rebind. executeBindings later takes
 * and clears that mask, re-reads only the view-model properties whose bits are set, and pushes
 * text, visibility, checked state and listeners to the widgets. Observable fields on the view
 * model are registered in slots 0 to 3, so their changes come back through onFieldChange. Clicks
 * reach _internalCallbackOnClick tagged with a source id, and the on/off switch writes its checked
 * state back to the view model through an inverse listener.
 */
package com.obtarix.android.manager.databinding;

import android.view.View;
import android.widget.CompoundButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.databinding.adapters.RadioGroupBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.obtarix.android.manager.R;
import com.obtarix.android.manager.screens.recurring.RecurringView;
import com.obtarix.android.manager.screens.recurring.RecurringViewModel;

/**
 * Takes the views found by mapBindings and hands the named ones to the base class. It also owns
 * the dirty-flag state and the listener objects that executeBindings attaches. Because it
 * implements the click Listener interface, one method, _internalCallbackOnClick, serves every
 * click listener built in the constructor.
 */
public class ViewRecurringBindingImpl extends ViewRecurringBinding implements com.obtarix.android.manager.generated.callback.OnClickListener.Listener {

    /**
     * Passed as null to mapBindings, so no included layouts are resolved under this root.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view ids to slots in the bindings array for views this class only exposes and never
     * updates. Slots 26 to 42 are filled this way, which is why the constructor casts them but
     * never clears their tags.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Each weekday gets an image slot followed by a text slot, from monButton 26 and monText
        // 27 up to sunText 39. The constructor casts these slots to ImageView and TextView in the
        // same pairs.
        sViewsWithIds.put(R.id.monButton, 26);
        sViewsWithIds.put(R.id.monText, 27);
        sViewsWithIds.put(R.id.tueButton, 28);
        sViewsWithIds.put(R.id.tueText, 29);
        sViewsWithIds.put(R.id.wedButton, 30);
        sViewsWithIds.put(R.id.wedText, 31);
        sViewsWithIds.put(R.id.thuButton, 32);
        sViewsWithIds.put(R.id.thuText, 33);
        sViewsWithIds.put(R.id.friButton, 34);
        sViewsWithIds.put(R.id.friText, 35);
        sViewsWithIds.put(R.id.satButton, 36);
        sViewsWithIds.put(R.id.satText, 37);
        sViewsWithIds.put(R.id.sunButton, 38);
        sViewsWithIds.put(R.id.sunText, 39);
        // The last three slots hold the monthly repeat-type layout and the add-date controls.
        // Slots 41 and 42 go to the base class as its first two view arguments.
        sViewsWithIds.put(R.id.monthlyRepeatTypeLayout, 40);
        sViewsWithIds.put(R.id.addDateButton, 41);
        sViewsWithIds.put(R.id.addSpecificDateLayout, 42);
    }
    // views
    @NonNull
    private final android.widget.ScrollView mboundView0;
    /**
     * The root ScrollView in slot 0 and the LinearLayout in slot 25 are kept here because neither
     * is passed to the base class. Slot 25 receives the add-specific-date click listener in
     * executeBindings.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView25;
    // listeners
    private OnCheckedChangeListenerImpl mOnCheckedChangeListener;
    /**
     * Fourteen click listeners, one per clickable widget, each created once in the constructor
     * with its own source id. Being final, they are attached only on a full rebind and never
     * replaced.
     */
    private final android.view.View.OnClickListener mPeriodClickListener;
    private final android.view.View.OnClickListener mDailyIntervalClickListener;
    private final android.view.View.OnClickListener mDailyRepeatTypeClickListener;
    private final android.view.View.OnClickListener mDailyDateClickListener;
    private final android.view.View.OnClickListener mDailyRepeatTimesClickListener;
    private final android.view.View.OnClickListener mWeeklyIntervalClickListener;
    private final android.view.View.OnClickListener mWeeklyRepeatTypeClickListener;
    private final android.view.View.OnClickListener mWeeklyDateClickListener;
    private final android.view.View.OnClickListener mWeeklyRepeatTimesClickListener;
    private final android.view.View.OnClickListener mMonthlyIntervalClickListener;
    private final android.view.View.OnClickListener mMonthlyRepeatTypeClickListener;
    private final android.view.View.OnClickListener mMonthlyDateClickListener;
    private final android.view.View.OnClickListener mMonthlyRepeatTimesClickListener;
    private final android.view.View.OnClickListener mAddSpecificDateClickListener;
    // Inverse Binding Event Handlers
    private InverseBindingListener onOffSwitchCheckedAttrChanged = new InverseBindingListener() {
        // Runs on every checked-state change of the switch and copies the new state into the view
        // model. When no view model is bound, the change stays on the widget alone.
        @Override
        public void onChange() {
            // onOffSwitch.checked is written back to viewModel.setRecurring(checked)
            boolean isChecked = onOffSwitch.isChecked();
            // Reads mViewModel at change time, so a view model set after this listener was
            // attached still receives the value.
            com.obtarix.android.manager.screens.recurring.RecurringViewModel viewModel = mViewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;

            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {

                viewModel.setRecurring(isChecked);
            }
        }
    };
    // End Inverse Binding Event Handlers

    private long mDirtyFlags = -1;

    /**
     * mapBindings walks the root and fills a 43-slot array, indices 0 to 42, the highest being
     * addSpecificDateLayout at 42. The private constructor then casts the slots into fields.
     */
    public ViewRecurringBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 43, sIncludes, sViewsWithIds));
    }
    private ViewRecurringBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 4 is the count of observable registration slots, matching updateRegistration ids 0
        // to 3 and the four cases in onFieldChange. The view arguments after it must stay in the
        // order the base class declares its fields, because each cast pairs a slot with a
        // parameter position.
        super(bindingComponent, root, 4
            , (android.widget.TextView) bindings[41]
            , (android.widget.LinearLayout) bindings[42]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[4]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[24]
            , (android.widget.ImageView) bindings[34]
            , (android.widget.TextView) bindings[35]
            , (android.widget.ImageView) bindings[26]
            , (android.widget.TextView) bindings[27]
            , (android.widget.TextView) bindings[20]
            , (android.widget.LinearLayout) bindings[19]
            , (android.widget.TextView) bindings[14]
            , (android.widget.LinearLayout) bindings[13]
            , (android.widget.TextView) bindings[22]
            , (android.widget.LinearLayout) bindings[21]
            , (android.widget.TextView) bindings[18]
            , (android.widget.LinearLayout) bindings[40]
            , (android.widget.Switch) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.RadioButton) bindings[16]
            , (android.widget.RadioButton) bindings[17]
            , (android.widget.RadioGroup) bindings[15]
            , (android.widget.ImageView) bindings[36]
            , (android.widget.TextView) bindings[37]
            , (android.widget.LinearLayout) bindings[23]
            , (android.widget.ImageView) bindings[38]
            , (android.widget.TextView) bindings[39]
            , (android.widget.ImageView) bindings[32]
            , (android.widget.TextView) bindings[33]
            , (android.widget.ImageView) bindings[28]
            , (android.widget.TextView) bindings[29]
            , (android.widget.ImageView) bindings[30]
            , (android.widget.TextView) bindings[31]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[9]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[10]
            );
        // Every view that executeBindings writes to has its tag cleared here after mapping. Views
        // reached only through sViewsWithIds are not in this list.
        this.dailyDate.setTag(null);
        this.dailyInterval.setTag(null);
        this.dailyLayout.setTag(null);
        this.dailyRepeatTimes.setTag(null);
        this.dailyRepeatType.setTag(null);
        this.firstAppointmentText.setTag(null);
        // Slot 0 is cast to a ScrollView and slot 25 to a LinearLayout here, since neither is a
        // base-class field.
        this.mboundView0 = (android.widget.ScrollView) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView25 = (android.widget.LinearLayout) bindings[25];
        this.mboundView25.setTag(null);
        this.monthlyDate.setTag(null);
        this.monthlyDateLayout.setTag(null);
        this.monthlyInterval.setTag(null);
        this.monthlyLayout.setTag(null);
        this.monthlyRepeatTimes.setTag(null);
        this.monthlyRepeatTimesLayout.setTag(null);
        this.monthlyRepeatType.setTag(null);
        this.onOffSwitch.setTag(null);
        this.periodLayout.setTag(null);
        this.radioButton1.setTag(null);
        this.radioButton2.setTag(null);
        this.radioGroup.setTag(null);
        this.specificLayout.setTag(null);
        this.weeklyDate.setTag(null);
        this.weeklyInterval.setTag(null);
        this.weeklyLayout.setTag(null);
        this.weeklyRepeatTimes.setTag(null);
        this.weeklyRepeatType.setTag(null);
        // setRootTag marks the root view so this binding can be looked up from it later.
        setRootTag(root);
        // listeners
        mPeriodClickListener = new com.obtarix.android.manager.generated.callback.OnClickListener(this, 1);
        // Source ids are 1 for the period row; 2 to 5 for daily interval, repeat type, date and
        // repeat times; 6 to 9 for the weekly set in the same order; 10 to 13 for the monthly set;
        // and 14 for add specific date. _internalCallbackOnClick switches on these numbers, so an
        // id changed here must change there too. Assignment order does not matter, only that all
        // are done before invalidateAll.
        mDailyRepeatTypeClickListener = new com.obtarix.android.manager.generated.callback.OnClickListener(this, 3);
        mDailyDateClickListener = new com.obtarix.android.manager.generated.callback.OnClickListener(this, 4);
        mDailyRepeatTimesClickListener = new com.obtarix.android.manager.generated.callback.OnClickListener(this, 5);
        mMonthlyRepeatTypeClickListener = new com.obtarix.android.manager.generated.callback.OnClickListener(this, 11);
        mAddSpecificDateClickListener = new com.obtarix.android.manager.generated.callback.OnClickListener(this, 14);
        mDailyIntervalClickListener = new com.obtarix.android.manager.generated.callback.OnClickListener(this, 2);
        mWeeklyRepeatTypeClickListener = new com.obtarix.android.manager.generated.callback.OnClickListener(this, 7);
        mWeeklyRepeatTimesClickListener = new com.obtarix.android.manager.generated.callback.OnClickListener(this, 9);
        mMonthlyIntervalClickListener = new com.obtarix.android.manager.generated.callback.OnClickListener(this, 10);
        mMonthlyDateClickListener = new com.obtarix.android.manager.generated.callback.OnClickListener(this, 12);
        mMonthlyRepeatTimesClickListener = new com.obtarix.android.manager.generated.callback.OnClickListener(this, 13);
        mWeeklyIntervalClickListener = new com.obtarix.android.manager.generated.callback.OnClickListener(this, 6);
        mWeeklyDateClickListener = new com.obtarix.android.manager.generated.callback.OnClickListener(this, 8);
        // Called last, after every final listener exists, so the first executeBindings pass
        // attaches real listeners. It replaces the field's starting all-ones value with the single
        // full-refresh bit.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Overwrites the mask rather than ORing into it. Bit 0x1000000 is part of every mask
        // tested in executeBindings, so earlier partial bits are covered anyway. For example,
        // 0x1000000 & 0x1000408 is nonzero, so the dailyDate text is set again.
        synchronized(this) {
                mDirtyFlags = 0x1000000L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including the -1 the field starts with. The flags
            // drop to zero only when executeBindings takes them.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Routes a variable id to its typed setter and returns false for any other id, leaving all
     * state untouched. A value of the wrong type for a known id fails its cast with a
     * ClassCastException.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 196: view, 198: viewModel
        if (196 == variableId) {
            setView((com.obtarix.android.manager.screens.recurring.RecurringView) variable);
        }
        else if (198 == variableId) {
            setViewModel((com.obtarix.android.manager.screens.recurring.RecurringViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setView(@Nullable com.obtarix.android.manager.screens.recurring.RecurringView View) {
        // The view is stored without being observed, because only its methods are called and
        // clicks read mView afresh each time.
        this.mView = View;
        synchronized(this) {
            // Bit 0x10 is left out of the view-model mask 0x1ffffef, so setting only the view
            // skips every view-model read (0x10 & 0x1ffffef is 0). It re-runs only the
            // radio-button listener work.
            mDirtyFlags |= 0x10L;
        }
        // Notifies whatever observes this binding object that its view variable changed.
        notifyPropertyChanged(196);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable com.obtarix.android.manager.screens.recurring.RecurringViewModel ViewModel) {
        // Moves slot 3's property listener from the previous view model to this one, or drops it
        // for null. Later property notifications from the model then land in onChangeViewModel.
        updateRegistration(3, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x8 is part of every view-model mask in executeBindings, so a new model re-reads
            // all its properties. For example, 0x8 & 0x1000048 is nonzero, so the period text is
            // refreshed.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(198);
        super.requestRebind();
    }

    /**
     * localFieldId is the slot given to updateRegistration: 0 to 2 are the observable fields read
     * in executeBindings, and 3 is the view model. A true result means a dirty bit was set and a
     * rebind is wanted. Unknown slots return false.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // These casts hold because slot 0 is only registered with a Boolean field, slots 1
                // and 2 with String fields, and slot 3 with the view model.
                return onChangeViewModelMonthlyWeekDayOn((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeViewModelMonthlyWeekDayText((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeViewModelMonthlyDayText((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeViewModel((com.obtarix.android.manager.screens.recurring.RecurringViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelMonthlyWeekDayOn(androidx.databinding.ObservableField<java.lang.Boolean> ViewModelMonthlyWeekDayOn, int fieldId) {
        // Only fieldId 0 counts for this field. It sets bit 0x1, the same bit the view model's id
        // 121 sets, so either signal makes executeBindings re-read the field, re-register it and
        // re-check the radio group.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelMonthlyWeekDayText(androidx.databinding.ObservableField<java.lang.String> ViewModelMonthlyWeekDayText, int fieldId) {
        // Same pattern in slot 1: bit 0x2, shared with view-model id 122, refreshes the text on
        // radioButton1.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelMonthlyDayText(androidx.databinding.ObservableField<java.lang.String> ViewModelMonthlyDayText, int fieldId) {
        // Same pattern in slot 2: bit 0x4, shared with view-model id 116, refreshes the text on
        // radioButton2.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    // each property id of the view model marks its own dirty bit
    private boolean onChangeViewModel(com.obtarix.android.manager.screens.recurring.RecurringViewModel ViewModel, int fieldId) {
        // Bits are named here by the executeBindings block each one triggers. 0x8 is the whole
        // model, 0x20 recurring, 0x40 period and 0x80 periodPosition. 0x100 to 0x1000 are daily
        // interval, repeat type, date, repeat-type position and repeat times. 0x2000 to 0x20000
        // are the weekly interval, repeat type, date, position and repeat times. 0x40000 to
        // 0x400000 are monthly interval, repeat type, position, date and repeat times. 0x800000 is
        // the first specific date.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == 145) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        else if (fieldId == 136) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        else if (fieldId == 137) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        else if (fieldId == 53) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        else if (fieldId == 55) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        else if (fieldId == 52) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        else if (fieldId == 56) {
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        else if (fieldId == 54) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        else if (fieldId == 206) {
            synchronized(this) {
                    mDirtyFlags |= 0x2000L;
            }
            return true;
        }
        else if (fieldId == 208) {
            synchronized(this) {
                    mDirtyFlags |= 0x4000L;
            }
            return true;
        }
        else if (fieldId == 205) {
            synchronized(this) {
                    mDirtyFlags |= 0x8000L;
            }
            return true;
        }
        else if (fieldId == 209) {
            synchronized(this) {
                    mDirtyFlags |= 0x10000L;
            }
            return true;
        }
        else if (fieldId == 207) {
            synchronized(this) {
                    mDirtyFlags |= 0x20000L;
            }
            return true;
        }
        else if (fieldId == 117) {
            synchronized(this) {
                    mDirtyFlags |= 0x40000L;
            }
            return true;
        }
        else if (fieldId == 121) {
            // Ids 121, 122 and 116 reuse bits 0x1, 0x2 and 0x4 of the three field slots. The model
            // announcing one of those fields therefore re-runs the same block that re-registers
            // that field.
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 122) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == 116) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == 119) {
            synchronized(this) {
                    mDirtyFlags |= 0x80000L;
            }
            return true;
        }
        else if (fieldId == 120) {
            synchronized(this) {
                    mDirtyFlags |= 0x100000L;
            }
            return true;
        }
        else if (fieldId == 115) {
            synchronized(this) {
                    mDirtyFlags |= 0x200000L;
            }
            return true;
        }
        else if (fieldId == 118) {
            synchronized(this) {
                    mDirtyFlags |= 0x400000L;
            }
            return true;
        }
        else if (fieldId == 87) {
            synchronized(this) {
                    mDirtyFlags |= 0x800000L;
            }
            return true;
        }
        // Any other property id returns false and sets no bit, so no rebind is requested for it.
        return false;
    }

    /**
     * Each block below runs only if its mask meets the snapshot, and every mask includes
     * 0x1000000, so a full refresh updates everything. Locals start at null, false and 0. With no
     * view model this gives empty texts, the switch off, periodLayout gone, radioButton2 checked,
     * and for each position 0 the daily layout and the repeat-times rows visible.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and zeroing the mask under the lock means a change that arrives while widgets are
        // updated sets fresh bits for the next pass, instead of being wiped by this one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Both variables are read once into locals, so the whole pass works on one pair even if a
        // setter runs meanwhile.
        RecurringView view = mView;
        RecurringViewModel viewModel = mViewModel;
        OnCheckedChangeListenerImpl viewOnCheckedChangedListener = null;
        int radioGroupCheckedId = 0;
        String viewModelWeeklyDate = null;
        int monthlyDateLayoutVisibility = 0;
        int monthlyRepeatTimesLayoutVisibility = 0;
        String viewModelMonthlyRepeatTimes = null;
        String viewModelMonthlyInterval = null;
        String viewModelDailyRepeatTimes = null;
        String viewModelPeriod = null;
        String viewModelDailyDate = null;
        String viewModelWeeklyRepeatType = null;
        String viewModelMonthlyRepeatType = null;
        String viewModelFirstSpecificDate = null;
        boolean viewModelRecurring = false;
        int periodLayoutVisibility = 0;
        String viewModelMonthlyDate = null;
        String viewModelDailyInterval = null;
        String viewModelWeeklyRepeatTimes = null;
        String viewModelMonthlyWeekDayTextGet = null;
        String viewModelWeeklyInterval = null;
        int weeklyDateVisibility = 0;
        int weeklyRepeatTimesVisibility = 0;
        int dailyDateVisibility = 0;
        int dailyRepeatTimesVisibility = 0;
        int dailyLayoutVisibility = 0;
        int weeklyLayoutVisibility = 0;
        int monthlyLayoutVisibility = 0;
        int specificLayoutVisibility = 0;
        String viewModelMonthlyDayTextGet = null;
        String viewModelDailyRepeatType = null;

        if ((dirtyFlags & 0x1000010L) != 0) {

                // Runs only when the view changed or on a full refresh. One
                // OnCheckedChangeListenerImpl is created lazily and re-pointed at the current
                // view. With a null view the local stays null, and the radio buttons later get no
                // listener.
                if (view != null) {
                    // read view::onCheckedChanged
                    if (mOnCheckedChangeListener == null) {
                        mOnCheckedChangeListener = new OnCheckedChangeListenerImpl();
                    }
                    // setValue returns the stub itself for a non-null view, so the same object is
                    // attached again rather than a new one each pass.
                    viewOnCheckedChangedListener = mOnCheckedChangeListener.setValue(view);
                }
        }
        // Skips all view-model work when only the view bit is set. This mask holds every bit from
        // 0x1 to 0x1000000 except 0x10.
        if ((dirtyFlags & 0x1ffffefL) != 0) {


            // Chooses which radio button the group checks. safeUnbox turns a missing model, field
            // or value into false, so radioButton2 is the default and radioButton1 is checked only
            // for a stored true.
            if ((dirtyFlags & 0x1000009L) != 0) {
                    ObservableField<Boolean> viewModelMonthlyWeekDayOn = null;

                    if (viewModel != null) {
                        // read viewModel.monthlyWeekDayOn
                        viewModelMonthlyWeekDayOn = viewModel.monthlyWeekDayOn;
                    }
                    // Moves slot 0's listener to whichever field object the model holds now, or
                    // removes it when the model or field is null. Edits to a previous field no
                    // longer reach onFieldChange.
                    updateRegistration(0, viewModelMonthlyWeekDayOn);


                    // read viewModel.monthlyWeekDayOn.get()
                    boolean viewModelMonthlyWeekDayOnGet = safeUnbox(viewModelMonthlyWeekDayOn != null ? viewModelMonthlyWeekDayOn.get() : null);
                    if((dirtyFlags & 0x1000009L) != 0) {
                        if(viewModelMonthlyWeekDayOnGet) {
                                dirtyFlags |= 0x10000000000L;
                        }
                        else {
                                dirtyFlags |= 0x8000000000L;
                        }
                    }


                    // read viewModel.monthlyWeekDayOn.get() ? radioButton1 : radioButton2
                    radioGroupCheckedId = ((viewModelMonthlyWeekDayOnGet) ? (R.id.radioButton1) : (R.id.radioButton2));
            }
            // Values from plain getters need no registration. Each is re-read only when its own
            // bit, the model bit 0x8 or a full refresh is set; here that is 0x8000.
            if ((dirtyFlags & 0x1008008L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.weeklyDate
                        viewModelWeeklyDate = viewModel.getWeeklyDate();
                    }
            }
            if ((dirtyFlags & 0x1100008L) != 0) {
                    int viewModelMonthlyRepeatTypePosition = 0;

                    if (viewModel != null) {
                        // read viewModel.monthlyRepeatTypePosition
                        viewModelMonthlyRepeatTypePosition = viewModel.getMonthlyRepeatTypePosition();
                    }


                    // Position 1 shows the monthly date row and 0 shows the repeat-times row. Any
                    // other value, such as 2, hides both, since each visibility is tested on its
                    // own.
                    boolean viewModelMonthlyRepeatTypePositionInt1 = (viewModelMonthlyRepeatTypePosition) == (1);
                    boolean viewModelMonthlyRepeatTypePositionInt0 = (viewModelMonthlyRepeatTypePosition) == (0);
                    if((dirtyFlags & 0x1100008L) != 0) {
                        if(viewModelMonthlyRepeatTypePositionInt1) {
                                dirtyFlags |= 0x1000000000L;
                        }
                        else {
                                dirtyFlags |= 0x800000000L;
                        }
                    }
                    if((dirtyFlags & 0x1100008L) != 0) {
                        if(viewModelMonthlyRepeatTypePositionInt0) {
                                dirtyFlags |= 0x100000000000L;
                        }
                        else {
                                dirtyFlags |= 0x80000000000L;
                        }
                    }


                    // read (viewModel.monthlyRepeatTypePosition) == (1) ? (View.VISIBLE) : (View.GONE)
                    monthlyDateLayoutVisibility = ((viewModelMonthlyRepeatTypePositionInt1) ? (View.VISIBLE) : (View.GONE));
                    // read (viewModel.monthlyRepeatTypePosition) == (0) ? (View.VISIBLE) : (View.GONE)
                    monthlyRepeatTimesLayoutVisibility = ((viewModelMonthlyRepeatTypePositionInt0) ? (View.VISIBLE) : (View.GONE));
            }
            if ((dirtyFlags & 0x1400008L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.monthlyRepeatTimes
                        viewModelMonthlyRepeatTimes = viewModel.getMonthlyRepeatTimes();
                    }
            }
            if ((dirtyFlags & 0x1040008L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.monthlyInterval
                        viewModelMonthlyInterval = viewModel.getMonthlyInterval();
                    }
            }
            if ((dirtyFlags & 0x1001008L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.dailyRepeatTimes
                        viewModelDailyRepeatTimes = viewModel.getDailyRepeatTimes();
                    }
            }
            // Feeds the text shown on periodLayout. This is separate from periodPosition, which
            // drives which section is visible further down.
            if ((dirtyFlags & 0x1000048L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.period
                        viewModelPeriod = viewModel.getPeriod();
                    }
            }
            if ((dirtyFlags & 0x1000408L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.dailyDate
                        viewModelDailyDate = viewModel.getDailyDate();
                    }
            }
            if ((dirtyFlags & 0x1004008L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.weeklyRepeatType
                        viewModelWeeklyRepeatType = viewModel.getWeeklyRepeatType();
                    }
            }
            if ((dirtyFlags & 0x1080008L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.monthlyRepeatType
                        viewModelMonthlyRepeatType = viewModel.getMonthlyRepeatType();
                    }
            }
            // Bit 0x800000, raised by property 87, refreshes only this value, the text of
            // firstAppointmentText.
            if ((dirtyFlags & 0x1800008L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.firstSpecificDate
                        viewModelFirstSpecificDate = viewModel.getFirstSpecificDate();
                    }
            }
            if ((dirtyFlags & 0x1000028L) != 0) {

                    // recurring drives two widgets: the switch's checked state and whether
                    // periodLayout is shown. A false value gives GONE, so the period row
                    // disappears while the switch is off.
                    if (viewModel != null) {
                        // read viewModel.recurring
                        viewModelRecurring = viewModel.getRecurring();
                    }
                    if((dirtyFlags & 0x1000028L) != 0) {
                        if(viewModelRecurring) {
                                dirtyFlags |= 0x4000000L;
                        }
                        else {
                                dirtyFlags |= 0x2000000L;
                        }
                    }


                    // read viewModel.recurring ? (View.VISIBLE) : (View.GONE)
                    periodLayoutVisibility = ((viewModelRecurring) ? (View.VISIBLE) : (View.GONE));
            }
            if ((dirtyFlags & 0x1200008L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.monthlyDate
                        viewModelMonthlyDate = viewModel.getMonthlyDate();
                    }
            }
            if ((dirtyFlags & 0x1000108L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.dailyInterval
                        viewModelDailyInterval = viewModel.getDailyInterval();
                    }
            }
            if ((dirtyFlags & 0x1020008L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.weeklyRepeatTimes
                        viewModelWeeklyRepeatTimes = viewModel.getWeeklyRepeatTimes();
                    }
            }
            if ((dirtyFlags & 0x100000aL) != 0) {
                    ObservableField<String> viewModelMonthlyWeekDayText = null;

                    if (viewModel != null) {
                        // read viewModel.monthlyWeekDayText
                        viewModelMonthlyWeekDayText = viewModel.monthlyWeekDayText;
                    }
                    // Same re-registration as slot 0, in slot 1, for the text of radioButton1. A
                    // null field leaves that text null.
                    updateRegistration(1, viewModelMonthlyWeekDayText);


                    if (viewModelMonthlyWeekDayText != null) {
                        // read viewModel.monthlyWeekDayText.get()
                        viewModelMonthlyWeekDayTextGet = viewModelMonthlyWeekDayText.get();
                    }
            }
            if ((dirtyFlags & 0x1002008L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.weeklyInterval
                        viewModelWeeklyInterval = viewModel.getWeeklyInterval();
                    }
            }
            // Weekly position follows the monthly rule: 1 shows weeklyDate, 0 shows
            // weeklyRepeatTimes, and any other value hides both.
            if ((dirtyFlags & 0x1010008L) != 0) {
                    int viewModelWeeklyRepeatTypePosition = 0;

                    if (viewModel != null) {
                        // read viewModel.weeklyRepeatTypePosition
                        viewModelWeeklyRepeatTypePosition = viewModel.getWeeklyRepeatTypePosition();
                    }


                    boolean viewModelWeeklyRepeatTypePositionInt1 = (viewModelWeeklyRepeatTypePosition) == (1);
                    boolean viewModelWeeklyRepeatTypePositionInt0 = (viewModelWeeklyRepeatTypePosition) == (0);
                    if((dirtyFlags & 0x1010008L) != 0) {
                        if(viewModelWeeklyRepeatTypePositionInt1) {
                                dirtyFlags |= 0x4000000000L;
                        }
                        else {
                                dirtyFlags |= 0x2000000000L;
                        }
                    }
                    if((dirtyFlags & 0x1010008L) != 0) {
                        if(viewModelWeeklyRepeatTypePositionInt0) {
                                dirtyFlags |= 0x1000000000000L;
                        }
                        else {
                                dirtyFlags |= 0x800000000000L;
                        }
                    }


                    // read (viewModel.weeklyRepeatTypePosition) == (1) ? (View.VISIBLE) : (View.GONE)
                    weeklyDateVisibility = ((viewModelWeeklyRepeatTypePositionInt1) ? (View.VISIBLE) : (View.GONE));
                    // read (viewModel.weeklyRepeatTypePosition) == (0) ? (View.VISIBLE) : (View.GONE)
                    weeklyRepeatTimesVisibility = ((viewModelWeeklyRepeatTypePositionInt0) ? (View.VISIBLE) : (View.GONE));
            }
            // Daily position follows the same rule: 1 shows dailyDate, 0 shows dailyRepeatTimes,
            // and any other value hides both.
            if ((dirtyFlags & 0x1000808L) != 0) {
                    int viewModelDailyRepeatTypePosition = 0;

                    if (viewModel != null) {
                        // read viewModel.dailyRepeatTypePosition
                        viewModelDailyRepeatTypePosition = viewModel.getDailyRepeatTypePosition();
                    }


                    boolean viewModelDailyRepeatTypePositionInt1 = (viewModelDailyRepeatTypePosition) == (1);
                    boolean viewModelDailyRepeatTypePositionInt0 = (viewModelDailyRepeatTypePosition) == (0);
                    if((dirtyFlags & 0x1000808L) != 0) {
                        if(viewModelDailyRepeatTypePositionInt1) {
                                dirtyFlags |= 0x10000000L;
                        }
                        else {
                                dirtyFlags |= 0x8000000L;
                        }
                    }
                    if((dirtyFlags & 0x1000808L) != 0) {
                        if(viewModelDailyRepeatTypePositionInt0) {
                                dirtyFlags |= 0x400000000000L;
                        }
                        else {
                                dirtyFlags |= 0x200000000000L;
                        }
                    }


                    // read (viewModel.dailyRepeatTypePosition) == (1) ? (View.VISIBLE) : (View.GONE)
                    dailyDateVisibility = ((viewModelDailyRepeatTypePositionInt1) ? (View.VISIBLE) : (View.GONE));
                    // read (viewModel.dailyRepeatTypePosition) == (0) ? (View.VISIBLE) : (View.GONE)
                    dailyRepeatTimesVisibility = ((viewModelDailyRepeatTypePositionInt0) ? (View.VISIBLE) : (View.GONE));
            }
            if ((dirtyFlags & 0x1000088L) != 0) {
                    int viewModelPeriodPosition = 0;

                    if (viewModel != null) {
                        // read viewModel.periodPosition
                        viewModelPeriodPosition = viewModel.getPeriodPosition();
                    }


                    // At most one of the four section layouts becomes visible, and exactly one for
                    // positions 0 to 3. A value outside that range, such as 4 or -1, makes every
                    // comparison false and leaves all four GONE.
                    boolean viewModelPeriodPositionInt1 = (viewModelPeriodPosition) == (1);
                    boolean viewModelPeriodPositionInt0 = (viewModelPeriodPosition) == (0);
                    boolean viewModelPeriodPositionInt3 = (viewModelPeriodPosition) == (3);
                    boolean viewModelPeriodPositionInt2 = (viewModelPeriodPosition) == (2);
                    if((dirtyFlags & 0x1000088L) != 0) {
                        if(viewModelPeriodPositionInt1) {
                                dirtyFlags |= 0x100000000L;
                        }
                        else {
                                dirtyFlags |= 0x80000000L;
                        }
                    }
                    if((dirtyFlags & 0x1000088L) != 0) {
                        if(viewModelPeriodPositionInt0) {
                                dirtyFlags |= 0x400000000L;
                        }
                        else {
                                dirtyFlags |= 0x200000000L;
                        }
                    }
                    if((dirtyFlags & 0x1000088L) != 0) {
                        if(viewModelPeriodPositionInt3) {
                                dirtyFlags |= 0x40000000L;
                        }
                        else {
                                dirtyFlags |= 0x20000000L;
                        }
                    }
                    if((dirtyFlags & 0x1000088L) != 0) {
                        if(viewModelPeriodPositionInt2) {
                                dirtyFlags |= 0x40000000000L;
                        }
                        else {
                                dirtyFlags |= 0x20000000000L;
                        }
                    }


                    // period 0: daily, 1: weekly, 2: monthly, 3: specific dates
                    dailyLayoutVisibility = ((viewModelPeriodPositionInt0) ? (View.VISIBLE) : (View.GONE));
                    specificLayoutVisibility = ((viewModelPeriodPositionInt3) ? (View.VISIBLE) : (View.GONE));
                    weeklyLayoutVisibility = ((viewModelPeriodPositionInt1) ? (View.VISIBLE) : (View.GONE));
                    monthlyLayoutVisibility = ((viewModelPeriodPositionInt2) ? (View.VISIBLE) : (View.GONE));
            }
            // Slot 2 tracks the field behind radioButton2's text. It is re-registered each time
            // bit 0x4, 0x8 or the full-refresh bit is set.
            if ((dirtyFlags & 0x100000cL) != 0) {
                    ObservableField<String> viewModelMonthlyDayText = null;

                    if (viewModel != null) {
                        // read viewModel.monthlyDayText
                        viewModelMonthlyDayText = viewModel.monthlyDayText;
                    }
                    updateRegistration(2, viewModelMonthlyDayText);


                    if (viewModelMonthlyDayText != null) {
                        // read viewModel.monthlyDayText.get()
                        viewModelMonthlyDayTextGet = viewModelMonthlyDayText.get();
                    }
            }
            // Feeds the daily repeat-type text. Its visibility rows come from the separate
            // dailyRepeatTypePosition block above.
            if ((dirtyFlags & 0x1000208L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.dailyRepeatType
                        viewModelDailyRepeatType = viewModel.getDailyRepeatType();
                    }
            }
        }
        // batch finished
        if ((dirtyFlags & 0x1000000L) != 0) {
            // api target 1

            this.dailyDate.setOnClickListener(mDailyDateClickListener);
            // Click targets are attached only on a full refresh, because the listener objects are
            // final and never change. They consult mView at click time, so later setView calls
            // need no re-attachment.
            this.dailyInterval.setOnClickListener(mDailyIntervalClickListener);
            this.dailyRepeatTimes.setOnClickListener(mDailyRepeatTimesClickListener);
            this.dailyRepeatType.setOnClickListener(mDailyRepeatTypeClickListener);
            // The add-specific-date listener goes on the slot-25 row, which is why id 14 is tied
            // to that row.
            this.mboundView25.setOnClickListener(mAddSpecificDateClickListener);
            this.monthlyDate.setOnClickListener(mMonthlyDateClickListener);
            this.monthlyInterval.setOnClickListener(mMonthlyIntervalClickListener);
            this.monthlyRepeatTimes.setOnClickListener(mMonthlyRepeatTimesClickListener);
            this.monthlyRepeatType.setOnClickListener(mMonthlyRepeatTypeClickListener);
            // The switch gets only the inverse listener, with no user listener, so its checked
            // changes flow back through setRecurring on the view model.
            CompoundButtonBindingAdapter.setListeners(this.onOffSwitch, (CompoundButton.OnCheckedChangeListener) null, onOffSwitchCheckedAttrChanged);
            // periodLayout is bound as a TextView: it takes a click listener here, the period
            // text, and a visibility driven by recurring.
            this.periodLayout.setOnClickListener(mPeriodClickListener);
            this.weeklyDate.setOnClickListener(mWeeklyDateClickListener);
            this.weeklyInterval.setOnClickListener(mWeeklyIntervalClickListener);
            this.weeklyRepeatTimes.setOnClickListener(mWeeklyRepeatTimesClickListener);
            this.weeklyRepeatType.setOnClickListener(mWeeklyRepeatTypeClickListener);
        }
        // TextViewBindingAdapter.setText leaves the view alone when the new text equals the old,
        // so repeated passes with unchanged values do not reset the text.
        if ((dirtyFlags & 0x1000408L) != 0) {
            // api target 1

            TextViewBindingAdapter.setText(this.dailyDate, viewModelDailyDate);
        }
        // The daily date and repeat-times rows swap with dailyRepeatTypePosition, using the
        // visibilities computed above.
        if ((dirtyFlags & 0x1000808L) != 0) {
            // api target 1

            this.dailyDate.setVisibility(dailyDateVisibility);
            this.dailyRepeatTimes.setVisibility(dailyRepeatTimesVisibility);
        }
        if ((dirtyFlags & 0x1000108L) != 0) {
            // api target 1

            TextViewBindingAdapter.setText(this.dailyInterval, viewModelDailyInterval);
        }
        // The four section layouts are written together, so only the one picked by periodPosition
        // is shown.
        if ((dirtyFlags & 0x1000088L) != 0) {
            // api target 1

            this.dailyLayout.setVisibility(dailyLayoutVisibility);
            this.monthlyLayout.setVisibility(monthlyLayoutVisibility);
            this.specificLayout.setVisibility(specificLayoutVisibility);
            this.weeklyLayout.setVisibility(weeklyLayoutVisibility);
        }
        if ((dirtyFlags & 0x1001008L) != 0) {
            // api target 1

            TextViewBindingAdapter.setText(this.dailyRepeatTimes, viewModelDailyRepeatTimes);
        }
        if ((dirtyFlags & 0x1000208L) != 0) {
            // api target 1

            TextViewBindingAdapter.setText(this.dailyRepeatType, viewModelDailyRepeatType);
        }
        if ((dirtyFlags & 0x1800008L) != 0) {
            // api target 1

            TextViewBindingAdapter.setText(this.firstAppointmentText, viewModelFirstSpecificDate);
        }
        if ((dirtyFlags & 0x1200008L) != 0) {
            // api target 1

            TextViewBindingAdapter.setText(this.monthlyDate, viewModelMonthlyDate);
        }
        if ((dirtyFlags & 0x1100008L) != 0) {
            // api target 1

            this.monthlyDateLayout.setVisibility(monthlyDateLayoutVisibility);
            this.monthlyRepeatTimesLayout.setVisibility(monthlyRepeatTimesLayoutVisibility);
        }
        if ((dirtyFlags & 0x1040008L) != 0) {
            // api target 1

            TextViewBindingAdapter.setText(this.monthlyInterval, viewModelMonthlyInterval);
        }
        if ((dirtyFlags & 0x1400008L) != 0) {
            // api target 1

            TextViewBindingAdapter.setText(this.monthlyRepeatTimes, viewModelMonthlyRepeatTimes);
        }
        if ((dirtyFlags & 0x1080008L) != 0) {
            // api target 1

            TextViewBindingAdapter.setText(this.monthlyRepeatType, viewModelMonthlyRepeatType);
        }
        // setChecked writes only when the switch differs, so the inverse listener's write-back to
        // setRecurring does not bounce into another check change.
        if ((dirtyFlags & 0x1000028L) != 0) {
            // api target 1

            CompoundButtonBindingAdapter.setChecked(this.onOffSwitch, viewModelRecurring);
            this.periodLayout.setVisibility(periodLayoutVisibility);
        }
        if ((dirtyFlags & 0x1000048L) != 0) {
            // api target 1

            TextViewBindingAdapter.setText(this.periodLayout, viewModelPeriod);
        }
        // radioButton1 shows the week-day text and radioButton2 the day text, while the group's
        // checked id comes from monthlyWeekDayOn.
        if ((dirtyFlags & 0x100000aL) != 0) {
            // api target 1

            TextViewBindingAdapter.setText(this.radioButton1, viewModelMonthlyWeekDayTextGet);
        }
        // Both radio buttons share the one stub listener. When the view is null, null is passed
        // and any earlier listener is removed from each button.
        if ((dirtyFlags & 0x1000010L) != 0) {
            // api target 1

            CompoundButtonBindingAdapter.setListeners(this.radioButton1, viewOnCheckedChangedListener, (InverseBindingListener) null);
            CompoundButtonBindingAdapter.setListeners(this.radioButton2, viewOnCheckedChangedListener, (InverseBindingListener) null);
        }
        if ((dirtyFlags & 0x100000cL) != 0) {
            // api target 1

            TextViewBindingAdapter.setText(this.radioButton2, viewModelMonthlyDayTextGet);
        }
        // setCheckedButton acts only when the id differs from the group's current choice. The
        // group then unchecks the other button itself.
        if ((dirtyFlags & 0x1000009L) != 0) {
            // api target 1

            RadioGroupBindingAdapter.setCheckedButton(this.radioGroup, radioGroupCheckedId);
        }
        if ((dirtyFlags & 0x1008008L) != 0) {
            // api target 1

            TextViewBindingAdapter.setText(this.weeklyDate, viewModelWeeklyDate);
        }
        // The weekly date and repeat-times rows swap with weeklyRepeatTypePosition in the same way
        // as the daily pair.
        if ((dirtyFlags & 0x1010008L) != 0) {
            // api target 1

            this.weeklyDate.setVisibility(weeklyDateVisibility);
            this.weeklyRepeatTimes.setVisibility(weeklyRepeatTimesVisibility);
        }
        if ((dirtyFlags & 0x1002008L) != 0) {
            // api target 1

            TextViewBindingAdapter.setText(this.weeklyInterval, viewModelWeeklyInterval);
        }
        if ((dirtyFlags & 0x1020008L) != 0) {
            // api target 1

            TextViewBindingAdapter.setText(this.weeklyRepeatTimes, viewModelWeeklyRepeatTimes);
        }
        if ((dirtyFlags & 0x1004008L) != 0) {
            // api target 1

            TextViewBindingAdapter.setText(this.weeklyRepeatType, viewModelWeeklyRepeatType);
        }
    }
    // Listener Stub Implementations
    public static class OnCheckedChangeListenerImpl implements android.widget.CompoundButton.OnCheckedChangeListener {
        /**
         * Holds the RecurringView whose onCheckedChanged receives both radio buttons' check
         * events. The one instance is reused across passes.
         */
        private com.obtarix.android.manager.screens.recurring.RecurringView value;
        public OnCheckedChangeListenerImpl setValue(com.obtarix.android.manager.screens.recurring.RecurringView value) {
            this.value = value;
            // Returns null for a null view, so callers attach no listener at all rather than one
            // that would call into a null view.
            return value == null ? null : this;
        }
        @Override
        public void onCheckedChanged(android.widget.CompoundButton arg0, boolean arg1) {
            // Passes the button and its new checked state straight on. value is non-null whenever
            // this stub is attached, because setValue returns null otherwise.
            this.value.onCheckedChanged(arg0, arg1);        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Dispatches by the source id given to each click listener in the constructor. Every case
        // reads mView at click time and does nothing when no view is set. An id with no case
        // passes through the switch with no effect.
        switch(sourceId) {
            // Id 1 is the period row.
            case 1: {
                // view != null
                boolean viewJavaLangObjectNull = false;
                com.obtarix.android.manager.screens.recurring.RecurringView view = mView;

                viewJavaLangObjectNull = (view) != (null);
                if (viewJavaLangObjectNull) {

                    view.onPeriodClick();
                }
                break;
            }
            // Id 3 is the daily repeat-type widget.
            case 3: {
                // view != null
                boolean viewJavaLangObjectNull = false;
                com.obtarix.android.manager.screens.recurring.RecurringView view = mView;

                viewJavaLangObjectNull = (view) != (null);
                if (viewJavaLangObjectNull) {

                    view.onDailyRepeatTypeClick();
                }
                break;
            }
            case 4: {
                // view != null
                boolean viewJavaLangObjectNull = false;
                com.obtarix.android.manager.screens.recurring.RecurringView view = mView;

                viewJavaLangObjectNull = (view) != (null);
                if (viewJavaLangObjectNull) {

                    // Date clicks pass a fixed first argument together with the clicked widget: 1
                    // here for daily, 2 for weekly and 3 for monthly.
                    view.onDailyDateClick(1, callbackArg_0);
                }
                break;
            }
            // Id 5 is the daily repeat-times widget.
            case 5: {
                // view != null
                boolean viewJavaLangObjectNull = false;
                com.obtarix.android.manager.screens.recurring.RecurringView view = mView;

                viewJavaLangObjectNull = (view) != (null);
                if (viewJavaLangObjectNull) {

                    view.onDailyRepeatTimesClick();
                }
                break;
            }
            // Id 11 is the monthly repeat-type widget.
            case 11: {
                // view != null
                boolean viewJavaLangObjectNull = false;
                com.obtarix.android.manager.screens.recurring.RecurringView view = mView;

                viewJavaLangObjectNull = (view) != (null);
                if (viewJavaLangObjectNull) {

                    view.onMonthlyRepeatTypeClick();
                }
                break;
            }
            case 14: {
                // view != null
                boolean viewJavaLangObjectNull = false;
                com.obtarix.android.manager.screens.recurring.RecurringView view = mView;

                viewJavaLangObjectNull = (view) != (null);
                if (viewJavaLangObjectNull) {

                    // Id 14 comes from the slot-25 row and calls the view with no arguments.
                    view.onAddSpecificDate();
                }
                break;
            }
            // Id 2 is the daily interval widget.
            case 2: {
                // view != null
                boolean viewJavaLangObjectNull = false;
                com.obtarix.android.manager.screens.recurring.RecurringView view = mView;

                viewJavaLangObjectNull = (view) != (null);
                if (viewJavaLangObjectNull) {

                    view.onDailyIntervalClick();
                }
                break;
            }
            // Id 7 is the weekly repeat-type widget.
            case 7: {
                // view != null
                boolean viewJavaLangObjectNull = false;
                com.obtarix.android.manager.screens.recurring.RecurringView view = mView;

                viewJavaLangObjectNull = (view) != (null);
                if (viewJavaLangObjectNull) {

                    view.onWeeklyRepeatTypeClick();
                }
                break;
            }
            // Id 9 is the weekly repeat-times widget.
            case 9: {
                // view != null
                boolean viewJavaLangObjectNull = false;
                com.obtarix.android.manager.screens.recurring.RecurringView view = mView;

                viewJavaLangObjectNull = (view) != (null);
                if (viewJavaLangObjectNull) {

                    view.onWeeklyRepeatTimesClick();
                }
                break;
            }
            // Id 10 is the monthly interval widget.
            case 10: {
                // view != null
                boolean viewJavaLangObjectNull = false;
                com.obtarix.android.manager.screens.recurring.RecurringView view = mView;

                viewJavaLangObjectNull = (view) != (null);
                if (viewJavaLangObjectNull) {

                    view.onMonthlyIntervalClick();
                }
                break;
            }
            case 12: {
                // view != null
                boolean viewJavaLangObjectNull = false;
                com.obtarix.android.manager.screens.recurring.RecurringView view = mView;

                viewJavaLangObjectNull = (view) != (null);
                if (viewJavaLangObjectNull) {

                    // The monthly date click uses the same call shape as daily and weekly, with 3
                    // as the first argument.
                    view.onMonthlyDateClick(3, callbackArg_0);
                }
                break;
            }
            // Id 13 is the monthly repeat-times widget.
            case 13: {
                // view != null
                boolean viewJavaLangObjectNull = false;
                com.obtarix.android.manager.screens.recurring.RecurringView view = mView;

                viewJavaLangObjectNull = (view) != (null);
                if (viewJavaLangObjectNull) {

                    view.onMonthlyRepeatTimesClick();
                }
                break;
            }
            // Id 6 is the weekly interval widget.
            case 6: {
                // view != null
                boolean viewJavaLangObjectNull = false;
                com.obtarix.android.manager.screens.recurring.RecurringView view = mView;

                viewJavaLangObjectNull = (view) != (null);
                if (viewJavaLangObjectNull) {

                    view.onWeeklyIntervalClick();
                }
                break;
            }
            case 8: {
                // view != null
                boolean viewJavaLangObjectNull = false;
                com.obtarix.android.manager.screens.recurring.RecurringView view = mView;

                viewJavaLangObjectNull = (view) != (null);
                if (viewJavaLangObjectNull) {

                    // The weekly date click passes 2 as the first argument along with the clicked
                    // widget.
                    view.onWeeklyDateClick(2, callbackArg_0);
                }
                break;
            }
        }
    }
}

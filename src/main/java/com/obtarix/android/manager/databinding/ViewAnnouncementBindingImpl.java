/*
 * Keeps the view_announcement screen and an AnnouncementViewModel in step in both directions, and
 * routes three clicks to an AnnouncementView. Setters and observable change callbacks OR bits into
 * mDirtyFlags under a lock and request a rebind. executeBindings later copies and clears the
 * flags, reads only the view-model properties whose bits are set, and pushes them into the views.
 * User edits flow back through five InverseBindingListener fields, each of which reads its widget
 * and calls the matching view-model setter. Clicks go through one shared callback class to
 * _internalCallbackOnClick, which dispatches on a source id.
 */
package com.obtarix.android.manager.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.obtarix.android.manager.R;
import com.obtarix.android.manager.screens.settings.communicating.announcement.AnnouncementViewModel;

public class ViewAnnouncementBindingImpl extends ViewAnnouncementBinding implements com.obtarix.android.manager.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Only the two views without expressions get id entries; mapBindings fills slots 1 to 7
        // without an entry in this table.
        sViewsWithIds.put(R.id.announcementInfo, 8);
        sViewsWithIds.put(R.id.announcementDuration, 9);
    }
    // views
    @NonNull
    private final android.widget.ScrollView mboundView0;
    @NonNull
    private final android.widget.LinearLayout mboundView2;
    // listeners
    private final android.view.View.OnClickListener mCallback19;
    /**
     * Each callback is built in the constructor with a source id (mCallback18 = 1, mCallback19 =
     * 2, mCallback20 = 3), and _internalCallbackOnClick switches on that id.
     */
    private final android.view.View.OnClickListener mCallback20;
    private final android.view.View.OnClickListener mCallback18;
    // Inverse Binding Event Handlers
    private androidx.databinding.InverseBindingListener announcementDescriptionandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Runs after each text change in announcementDescription; mViewModel is copied into a
        // local once, so the null check and the setter call see the same object, and the edit is
        // dropped when no view model is set.
        @Override
        public void onChange() {
            // Inverse of viewModel.announcementDescription
            //         is viewModel.setAnnouncementDescription((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(announcementDescription);
            // localize variables for thread safety
            // viewModel
            AnnouncementViewModel viewModel = mViewModel;
            // viewModel.setAnnouncementDescription((java.lang.String) callbackArg_0)
            boolean viewModelJavaLangObjectNull = false;
            // viewModel != null
            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {




                viewModel.setAnnouncementDescription(((java.lang.String) (callbackArg_0)));
            }
        }
    };
    /**
     * Sends the switch's checked state to setAnnouncementEnabled; it is attached in
     * executeBindings through CompoundButtonBindingAdapter.setListeners and does nothing while the
     * view model is null.
     */
    private androidx.databinding.InverseBindingListener announcementEnabledandroidCheckedAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.announcementEnabled
            //         is viewModel.setAnnouncementEnabled((boolean) callbackArg_0)
            boolean callbackArg_0 = announcementEnabled.isChecked();
            // localize variables for thread safety
            // viewModel
            AnnouncementViewModel viewModel = mViewModel;
            // viewModel.setAnnouncementEnabled((boolean) callbackArg_0)
            boolean viewModelJavaLangObjectNull = false;
            // viewModel != null
            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {




                viewModel.setAnnouncementEnabled(((boolean) (callbackArg_0)));
            }
        }
    };
    /**
     * Watcher for announcementEnd, whose text is also written from the view model; if
     * setAnnouncementEnd reports a change, the next pass writes the same text back, and
     * TextViewBindingAdapter.setText skips text equal to the current text, which ends the loop.
     */
    private androidx.databinding.InverseBindingListener announcementEndandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.announcementEnd
            //         is viewModel.setAnnouncementEnd((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(announcementEnd);
            // localize variables for thread safety
            // viewModel
            AnnouncementViewModel viewModel = mViewModel;
            // viewModel.setAnnouncementEnd((java.lang.String) callbackArg_0)
            boolean viewModelJavaLangObjectNull = false;
            // viewModel != null
            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {




                viewModel.setAnnouncementEnd(((java.lang.String) (callbackArg_0)));
            }
        }
    };
    /**
     * Same pattern as the end date: text in announcementStart goes to setAnnouncementStart when a
     * view model is present.
     */
    private androidx.databinding.InverseBindingListener announcementStartandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.announcementStart
            //         is viewModel.setAnnouncementStart((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(announcementStart);
            // localize variables for thread safety
            // viewModel
            AnnouncementViewModel viewModel = mViewModel;
            // viewModel.setAnnouncementStart((java.lang.String) callbackArg_0)
            boolean viewModelJavaLangObjectNull = false;
            // viewModel != null
            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {




                viewModel.setAnnouncementStart(((java.lang.String) (callbackArg_0)));
            }
        }
    };
    /**
     * Title edits go to setAnnouncementTitle; with no view model the typed text stays only in the
     * widget.
     */
    private androidx.databinding.InverseBindingListener announcementTitleandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.announcementTitle
            //         is viewModel.setAnnouncementTitle((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(announcementTitle);
            // localize variables for thread safety
            // viewModel
            AnnouncementViewModel viewModel = mViewModel;
            // viewModel.setAnnouncementTitle((java.lang.String) callbackArg_0)
            boolean viewModelJavaLangObjectNull = false;
            // viewModel != null
            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {




                viewModel.setAnnouncementTitle(((java.lang.String) (callbackArg_0)));
            }
        }
    };
    // End Inverse Binding Event Handlers

    public ViewAnnouncementBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Ten slots: 0 is the ScrollView root, 1 to 7 are the bound views and mboundView2, and 8
        // and 9 are the two layouts found by id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private ViewAnnouncementBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 reserves observer slot 0 for the view model, which setViewModel
        // fills through updateRegistration(0, ...).
        super(bindingComponent, root, 1
            , (androidx.appcompat.widget.AppCompatEditText) bindings[4]
            , (android.widget.LinearLayout) bindings[9]
            , (androidx.appcompat.widget.SwitchCompat) bindings[1]
            , (android.widget.TextView) bindings[6]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.TextView) bindings[5]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[3]
            , (android.widget.TextView) bindings[7]
            );
        // Clears the tags of the bound views; setRootTag then attaches this binding to the root so
        // that bind can find it later.
        this.announcementDescription.setTag(null);
        this.announcementEnabled.setTag(null);
        this.announcementEnd.setTag(null);
        this.announcementStart.setTag(null);
        this.announcementTitle.setTag(null);
        this.clearAnnouncement.setTag(null);
        this.mboundView0 = (android.widget.ScrollView) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.widget.LinearLayout) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        // listeners
        mCallback19 = new com.obtarix.android.manager.generated.callback.OnClickListener(this, 2);
        mCallback20 = new com.obtarix.android.manager.generated.callback.OnClickListener(this, 3);
        mCallback18 = new com.obtarix.android.manager.generated.callback.OnClickListener(this, 1);
        // Created after the three callbacks, so the pass that invalidateAll schedules attaches
        // real objects rather than nulls.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only 0x80; every property mask in executeBindings (0x85, 0x89, 0x91, 0xa1,
                // 0xc1) includes 0x80, so a full invalidation rereads and reapplies every value
                // and also reattaches the listeners.
                mDirtyFlags = 0x80L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including 0x2 from setView, which no step in
            // executeBindings reads.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Ids 196 and 198 route to setView and setViewModel; any other id returns false and
        // changes nothing.
        if (196 == variableId) {
            setView((com.obtarix.android.manager.screens.settings.communicating.announcement.AnnouncementView) variable);
        }
        else if (198 == variableId) {
            setViewModel((com.obtarix.android.manager.screens.settings.communicating.announcement.AnnouncementViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setView(@Nullable com.obtarix.android.manager.screens.settings.communicating.announcement.AnnouncementView View) {
        // Marks 0x2 and notifies listeners of id 196; no step in executeBindings is keyed on 0x2
        // because the click handler reads mView at click time, so the rebind only clears the flag.
        this.mView = View;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(196);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable AnnouncementViewModel ViewModel) {
        // updateRegistration(0, ...) moves the observer in slot 0 from the old view model to the
        // new one, so its property changes reach onFieldChange with localFieldId 0; passing null
        // removes the observer.
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x1 is part of every property mask, so a new view model makes the next pass reread
            // all five properties; the inverse listeners read mViewModel directly and use the new
            // object at once.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(198);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the only registered observable; any other slot returns false, so no rebind
        // follows.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((AnnouncementViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(AnnouncementViewModel ViewModel, int fieldId) {
        // Turns the observable's property id into a dirty bit: 0 sets 0x1, the same bit as
        // setViewModel, and 9, 12, 8, 11 and 10 set 0x4, 0x8, 0x10, 0x20 and 0x40, each matched by
        // one read block in executeBindings. For example, fieldId 12 sets 0x8, and 0x8 & 0x89 is
        // nonzero while 0x8 & 0x85 is zero, so only the title is reread. Unknown ids return false.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 9) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == 12) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == 8) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == 11) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        else if (fieldId == 10) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copies and clears the flags under the lock, so changes that arrive during the pass
            // set new bits and schedule another rebind instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelAnnouncementDescription = null;
        java.lang.String viewModelAnnouncementEnd = null;
        // Both variables are read once into locals, so the whole pass works on one pair even if a
        // setter runs meanwhile.
        com.obtarix.android.manager.screens.settings.communicating.announcement.AnnouncementView View = mView;
        java.lang.String viewModelAnnouncementTitle = null;
        boolean viewModelAnnouncementEnabled = false;
        int viewModelAnnouncementEnabledViewVISIBLEViewGONE = 0;
        java.lang.String viewModelAnnouncementStart = null;
        com.obtarix.android.manager.screens.settings.communicating.announcement.AnnouncementViewModel viewModel = mViewModel;

        // 0xfd is every bit except 0x2, so a pass caused only by setView skips all view-model
        // reads.
        if ((dirtyFlags & 0xfdL) != 0) {


            // 0x85 covers invalidateAll, the enabled-change bit 0x4 and a new view model; with a
            // null view model the switch ends up unchecked and mboundView2 GONE, which takes no
            // space.
            if ((dirtyFlags & 0x85L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.announcementEnabled
                        viewModelAnnouncementEnabled = viewModel.isAnnouncementEnabled();
                    }
                if((dirtyFlags & 0x85L) != 0) {
                    if(viewModelAnnouncementEnabled) {
                            dirtyFlags |= 0x200L;
                    }
                    else {
                            dirtyFlags |= 0x100L;
                    }
                }


                // read viewModel.announcementEnabled ? View.VISIBLE : View.GONE
                viewModelAnnouncementEnabledViewVISIBLEViewGONE = ((viewModelAnnouncementEnabled) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }


            // Each text property is read only when its own bit, 0x1 or 0x80 is set; otherwise its
            // local stays null but is never written, because the write blocks below use the same
            // masks.
            if ((dirtyFlags & 0x89L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.announcementTitle
                        viewModelAnnouncementTitle = viewModel.getAnnouncementTitle();
                    }
            }
            if ((dirtyFlags & 0xc1L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.announcementEnd
                        viewModelAnnouncementEnd = viewModel.getAnnouncementEnd();
                    }
            }
            if ((dirtyFlags & 0x91L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.announcementDescription
                        viewModelAnnouncementDescription = viewModel.getAnnouncementDescription();
                    }
            }
            if ((dirtyFlags & 0xa1L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.announcementStart
                        viewModelAnnouncementStart = viewModel.getAnnouncementStart();
                    }
            }
        }
        // With a null view model every text field is set to null text here, since the locals keep
        // their null defaults.
        if ((dirtyFlags & 0x91L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.announcementDescription, viewModelAnnouncementDescription);
        }
        // 0x80 comes from invalidateAll, so the text watchers, the switch listener and the three
        // click callbacks are attached on the first pass and on any later full invalidation, not
        // on ordinary property changes.
        if ((dirtyFlags & 0x80L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.announcementDescription, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, announcementDescriptionandroidTextAttrChanged);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.announcementEnabled, (android.widget.CompoundButton.OnCheckedChangeListener)null, announcementEnabledandroidCheckedAttrChanged);
            this.announcementEnd.setOnClickListener(mCallback19);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.announcementEnd, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, announcementEndandroidTextAttrChanged);
            this.announcementStart.setOnClickListener(mCallback18);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.announcementStart, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, announcementStartandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.announcementTitle, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, announcementTitleandroidTextAttrChanged);
            this.clearAnnouncement.setOnClickListener(mCallback20);
        }
        if ((dirtyFlags & 0x85L) != 0) {

            // CompoundButtonBindingAdapter.setChecked only calls the switch when its state
            // differs, so writing back the value the inverse listener just sent does not fire the
            // listener again.
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.announcementEnabled, viewModelAnnouncementEnabled);
            this.mboundView2.setVisibility(viewModelAnnouncementEnabledViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0xc1L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.announcementEnd, viewModelAnnouncementEnd);
        }
        if ((dirtyFlags & 0xa1L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.announcementStart, viewModelAnnouncementStart);
        }
        if ((dirtyFlags & 0x89L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.announcementTitle, viewModelAnnouncementTitle);
        }
    }
    /**
     * Shared entry for the three OnClickListener callbacks; sourceId is the id each callback was
     * built with: 1 for the start date, 2 for the end date, 3 for clear. mView is copied to a
     * local and checked on each click, so clicks do nothing while no view is set.
     */
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // view
        com.obtarix.android.manager.screens.settings.communicating.announcement.AnnouncementView View = mView;
        // view != null
        boolean viewJavaLangObjectNull = false;



        // A source id outside 1 to 3 matches no case and the click is ignored.
        switch(sourceId) {
            case 3: {
                // view.clearAnnouncementDetails()
                viewJavaLangObjectNull = (View) != (null);
                if (viewJavaLangObjectNull) {


                    View.clearAnnouncementDetails();
                }
                break;
            }
            case 1: {
                // view.onStartDateClick()
                viewJavaLangObjectNull = (View) != (null);
                if (viewJavaLangObjectNull) {


                    View.onStartDateClick();
                }
                break;
            }
            case 2: {
                // view.onEndDateClick()
                viewJavaLangObjectNull = (View) != (null);
                if (viewJavaLangObjectNull) {


                    View.onEndDateClick();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}

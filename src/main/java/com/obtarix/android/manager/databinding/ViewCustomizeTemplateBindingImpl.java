/*
 * Binds one screen's views to a customize-template view model and sends its clicks to a separate
 * view object. Data flows one way in executeBindings. A change notice from the view model sets a
 * bit in the dirty mask, a rebind takes a snapshot of the mask and clears it, and only the widgets
 * whose bits were set are read and updated. Edits flow back through the inverse listeners, which
 * copy a widget's text or checked state into the matching view-model setter. Clicks on five views
 * reach _internalCallbackOnClick with a small source id. After construction, every read and write
 * of the dirty mask happens inside synchronized(this).
 */
package com.obtarix.android.manager.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.InverseBindingListener;

import io.intercom.android.R;

/**
 * Implements OnClickListener.Listener so each click wrapper built in the constructor can call
 * _internalCallbackOnClick with its own id. mView, mViewModel and the named widgets are not
 * declared here, so they come from the parent binding class and are filled by its constructor.
 */
public class ViewCustomizeTemplateBindingImpl extends ViewCustomizeTemplateBinding implements com.obtarix.android.manager.generated.callback.OnClickListener.Listener {

    /**
     * No included layouts are used, so mapBindings receives null for them.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view ids to fixed slots 28 to 38 of the array that mapBindings fills. The private
     * constructor casts those same slots, so a slot changed here must also be changed there.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Filled once in the static block and only read after that, so every instance shares the
        // same table.
        sViewsWithIds = new android.util.SparseIntArray();
        // The divider id comes from the imported io.intercom.android.R class, while every other id
        // uses the app's own R class. Slot 28 is cast to a plain View in the constructor.
        sViewsWithIds.put(R.id.divider, 28);
        sViewsWithIds.put(com.obtarix.android.manager.R.id.scrollView, 29);
        sViewsWithIds.put(com.obtarix.android.manager.R.id.content, 30);
        sViewsWithIds.put(com.obtarix.android.manager.R.id.emailSubjectContainer, 31);
        sViewsWithIds.put(com.obtarix.android.manager.R.id.emailHeaderContainer, 32);
        sViewsWithIds.put(com.obtarix.android.manager.R.id.showLocations, 33);
        sViewsWithIds.put(com.obtarix.android.manager.R.id.emailMessageContainer, 34);
        sViewsWithIds.put(com.obtarix.android.manager.R.id.emailMessage, 35);
        sViewsWithIds.put(com.obtarix.android.manager.R.id.includeBookButton, 36);
        sViewsWithIds.put(com.obtarix.android.manager.R.id.testEmailContainer, 37);
        // Slot 38 is the highest index. It fits the 39-slot array requested from mapBindings.
        sViewsWithIds.put(com.obtarix.android.manager.R.id.controlBar, 38);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    /**
     * The RelativeLayouts in slots 0 and 1 are not passed to the parent. This class keeps them
     * only so it can clear their tags.
     */
    @NonNull
    private final android.widget.RelativeLayout mboundView1;
    // listeners
    private final View.OnClickListener mCallback27;
    /**
     * Each wrapper pairs this binding with a source id: mCallback24 to mCallback28 carry ids 1 to
     * 5. The id, not the field name, decides which view method a click runs.
     */
    private final View.OnClickListener mCallback28;
    private final View.OnClickListener mCallback25;
    private final View.OnClickListener mCallback26;
    private final View.OnClickListener mCallback24;
    // Inverse Binding Event Handlers

    private InverseBindingListener bookNowMessageandroidTextAttrChanged = new InverseBindingListener() {
        // Copies the CTA message field's text into setCtaButtonMessage whenever the watcher
        // attached in executeBindings reports a change. If no view model is bound, the edit is
        // kept only in the widget.
        @Override
        public void onChange() {
            // Inverse of viewModel.ctaButtonMessage
            //         is viewModel.setCtaButtonMessage((java.lang.String) callbackArg_0)
            java.lang.String callbackArg0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(bookNowMessage);
            // localize variables for thread safety
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel
            com.obtarix.android.manager.screens.settings.comms.smartmarketing.CustomizeTemplateViewModel viewModel = mViewModel;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {




                // The setter is called on every change, even when the text matches what the view
                // model holds. TextViewBindingAdapter.setText skips text that has not changed,
                // which stops the echo from rewriting the field.
                viewModel.setCtaButtonMessage(callbackArg0);
            }
        }
    };
    /**
     * Follows the same pattern for the booking URL field and feeds setCtaUrl. Its watcher is
     * attached in the same executeBindings block as the others, so it fires only after the first
     * pass that carries bit 0x20000.
     */
    private InverseBindingListener bookingUrlandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.ctaUrl
            //         is viewModel.setCtaUrl((java.lang.String) callbackArg_0)
            java.lang.String callbackArg0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(bookingUrl);
            // localize variables for thread safety
            // viewModel
            com.obtarix.android.manager.screens.settings.comms.smartmarketing.CustomizeTemplateViewModel viewModel = mViewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {




                // If the view model reports id 38, bit 0x4000 is set and the next pass re-reads
                // getCtaUrl into bookingUrl.
                viewModel.setCtaUrl(callbackArg0);
            }
        }
    };
    /**
     * Reads ctaSwitch.isChecked() instead of text. It is attached through
     * CompoundButtonBindingAdapter.setListeners, which calls onChange from the switch's
     * checked-change listener. If the view model then reports id 36, bit 0x1000 shows or hides
     * both CTA containers in the next pass.
     */
    private InverseBindingListener ctaSwitchandroidCheckedAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.ctaButtonEnabled
            //         is viewModel.setCtaButtonEnabled((boolean) callbackArg_0)
            boolean callbackArg0 = ctaSwitch.isChecked();
            // localize variables for thread safety
            // viewModel
            com.obtarix.android.manager.screens.settings.comms.smartmarketing.CustomizeTemplateViewModel viewModel = mViewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {




                // CompoundButtonBindingAdapter.setChecked calls setChecked only when the state
                // differs. Pushing the model value back to the switch therefore does not fire this
                // listener a second time.
                viewModel.setCtaButtonEnabled(callbackArg0);
            }
        }
    };
    /**
     * Sends the header field's text to setEmailHeader. Id 73 maps back to bit 0x8, which re-reads
     * getEmailHeader into this same field.
     */
    private InverseBindingListener emailHeaderandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.emailHeader
            //         is viewModel.setEmailHeader((java.lang.String) callbackArg_0)
            java.lang.String callbackArg0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(emailHeader);
            // localize variables for thread safety
            // viewModel
            com.obtarix.android.manager.screens.settings.comms.smartmarketing.CustomizeTemplateViewModel viewModel = mViewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {




                viewModel.setEmailHeader(callbackArg0);
            }
        }
    };
    /**
     * Sends the subject field's text to setEmailSubject. Id 79 returns through bit 0x4 and mask
     * 0x20005 to the emailSubject text.
     */
    private InverseBindingListener emailSubjectandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.emailSubject
            //         is viewModel.setEmailSubject((java.lang.String) callbackArg_0)
            java.lang.String callbackArg0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(emailSubject);
            // localize variables for thread safety
            // viewModel
            com.obtarix.android.manager.screens.settings.comms.smartmarketing.CustomizeTemplateViewModel viewModel = mViewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {




                viewModel.setEmailSubject(callbackArg0);
            }
        }
    };
    /**
     * The first location's checkbox feeds setLocation1Selected. Id 106 returns through bit 0x20 to
     * location1Select.
     */
    private InverseBindingListener location1SelectandroidCheckedAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.location1Selected
            //         is viewModel.setLocation1Selected((boolean) callbackArg_0)
            boolean callbackArg0 = location1Select.isChecked();
            // localize variables for thread safety
            // viewModel
            com.obtarix.android.manager.screens.settings.comms.smartmarketing.CustomizeTemplateViewModel viewModel = mViewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {




                viewModel.setLocation1Selected(callbackArg0);
            }
        }
    };
    /**
     * The second location's checkbox feeds setLocation2Selected. Id 108 returns through bit 0x80.
     */
    private InverseBindingListener location2SelectandroidCheckedAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.location2Selected
            //         is viewModel.setLocation2Selected((boolean) callbackArg_0)
            boolean callbackArg0 = location2Select.isChecked();
            // localize variables for thread safety
            // viewModel
            com.obtarix.android.manager.screens.settings.comms.smartmarketing.CustomizeTemplateViewModel viewModel = mViewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {




                viewModel.setLocation2Selected(callbackArg0);
            }
        }
    };
    /**
     * The third location's checkbox feeds setLocation3Selected. Id 110 returns through bit 0x200.
     */
    private InverseBindingListener location3SelectandroidCheckedAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.location3Selected
            //         is viewModel.setLocation3Selected((boolean) callbackArg_0)
            boolean callbackArg0 = location3Select.isChecked();
            // localize variables for thread safety
            // viewModel
            com.obtarix.android.manager.screens.settings.comms.smartmarketing.CustomizeTemplateViewModel viewModel = mViewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {




                viewModel.setLocation3Selected(callbackArg0);
            }
        }
    };
    /**
     * The test address field feeds setEmailId. Id 76 returns through bit 0x8000 to testEmail's
     * text.
     */
    private InverseBindingListener testEmailandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.emailId
            //         is viewModel.setEmailId((java.lang.String) callbackArg_0)
            java.lang.String callbackArg0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(testEmail);
            // localize variables for thread safety
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel
            com.obtarix.android.manager.screens.settings.comms.smartmarketing.CustomizeTemplateViewModel viewModel = mViewModel;



            // The null check means that typing before a view model is set changes nothing outside
            // the widget.
            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {




                viewModel.setEmailId(callbackArg0);
            }
        }
    };
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    /**
     * mapBindings walks the root and fills a 39-slot array, indices 0 to 38, placing the views
     * found through sViewsWithIds at 28 to 38. The private constructor then casts each slot to a
     * fixed widget type. A layout with a different widget type at any slot fails there with a
     * ClassCastException.
     */
    public ViewCustomizeTemplateBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 39, sIncludes, sViewsWithIds));
    }
    /**
     * The parent's third argument, 1, is the number of observed slots. Slot 0 holds the view model
     * registered in setViewModel, and it is the only case onFieldChange handles.
     */
    private ViewCustomizeTemplateBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Hands the parent one cast slot per parameter in the parent's own order. Reordering these
        // lines would assign widgets to the wrong fields without any error whenever the types
        // happen to match.
        super(bindingComponent, root, 1
            , (com.google.android.material.textfield.TextInputLayout) bindings[20]
            , (com.google.android.material.textfield.TextInputEditText) bindings[21]
            , (com.google.android.material.textfield.TextInputEditText) bindings[23]
            , (com.google.android.material.textfield.TextInputLayout) bindings[22]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[30]
            , (org.wordpress.aztec.toolbar.AztecToolbar) bindings[38]
            , (androidx.appcompat.widget.SwitchCompat) bindings[19]
            , (android.view.View) bindings[28]
            , (com.google.android.material.textfield.TextInputEditText) bindings[4]
            , (com.google.android.material.textfield.TextInputLayout) bindings[32]
            , (android.widget.ImageView) bindings[18]
            , (org.wordpress.aztec.AztecText) bindings[35]
            , (com.google.android.material.textfield.TextInputLayout) bindings[34]
            , (com.google.android.material.textfield.TextInputEditText) bindings[3]
            , (com.google.android.material.textfield.TextInputLayout) bindings[31]
            , (android.widget.TextView) bindings[36]
            , (android.widget.RelativeLayout) bindings[5]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[7]
            , (android.widget.CheckBox) bindings[6]
            , (android.widget.RelativeLayout) bindings[9]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[11]
            , (android.widget.CheckBox) bindings[10]
            , (android.widget.RelativeLayout) bindings[13]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[15]
            , (android.widget.CheckBox) bindings[14]
            , (android.widget.Button) bindings[26]
            , (android.widget.Button) bindings[27]
            , (android.widget.ScrollView) bindings[29]
            , (android.widget.TextView) bindings[17]
            , (android.widget.ImageView) bindings[25]
            , (android.widget.TextView) bindings[33]
            , (android.widget.TextView) bindings[2]
            , (com.google.android.material.textfield.TextInputEditText) bindings[24]
            , (android.widget.RelativeLayout) bindings[37]
            );
        // Clears the plain tag on each bound view once the array is built. After that, setRootTag
        // leaves the root as the view that records this binding.
        this.bookNowButtonMessageContainer.setTag(null);
        this.bookNowMessage.setTag(null);
        this.bookingUrl.setTag(null);
        this.bookingUrlContainer.setTag(null);
        this.ctaSwitch.setTag(null);
        this.emailHeader.setTag(null);
        this.emailIcon.setTag(null);
        this.emailSubject.setTag(null);
        this.location1.setTag(null);
        this.location1Address.setTag(null);
        this.location1Name.setTag(null);
        this.location1Select.setTag(null);
        this.location2.setTag(null);
        this.location2Address.setTag(null);
        this.location2Name.setTag(null);
        this.location2Select.setTag(null);
        this.location3.setTag(null);
        this.location3Address.setTag(null);
        this.location3Name.setTag(null);
        this.location3Select.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.RelativeLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.next.setTag(null);
        this.reset.setTag(null);
        this.selectEmailIcon.setTag(null);
        this.sendTestEmail.setTag(null);
        this.templateTitle.setTag(null);
        this.testEmail.setTag(null);
        // Records this binding on the root view, so the data-binding library can find an existing
        // binding from that root.
        setRootTag(root);
        // listeners
        mCallback27 = new com.obtarix.android.manager.generated.callback.OnClickListener(this, 4);
        // All five wrappers are assigned before invalidateAll, so the pass it schedules finds them
        // set when it installs the click listeners.
        mCallback28 = new com.obtarix.android.manager.generated.callback.OnClickListener(this, 5);
        mCallback25 = new com.obtarix.android.manager.generated.callback.OnClickListener(this, 2);
        mCallback26 = new com.obtarix.android.manager.generated.callback.OnClickListener(this, 3);
        mCallback24 = new com.obtarix.android.manager.generated.callback.OnClickListener(this, 1);
        // Until this call the initial all-ones mask makes hasPendingBindings return true.
        // invalidateAll narrows the mask to 0x20000 and schedules the first executeBindings.
        invalidateAll();
    }

    /**
     * Replaces the mask instead of OR-ing into it, so bits already pending are dropped. That is
     * harmless, because 0x20000 appears in every mask that executeBindings tests. The next pass
     * therefore re-reads every property and also runs the only block that attaches watchers,
     * checked listeners and click listeners.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x20000L;
        }
        // requestRebind schedules executeBindings rather than running it inline. Several setters
        // in a row therefore lead to one pass.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Any non-zero bit counts, including bit 0x2 from setView, even though no block in
        // executeBindings tests that bit.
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
        // The two ids choose which variable to set. Any other id returns false, telling the caller
        // this layout has no such variable. A non-null value of the wrong class makes the cast
        // throw a ClassCastException.
        if (196 == variableId) {
            setView((com.obtarix.android.manager.screens.settings.comms.smartmarketing.CustomizeTemplateView) variable);
        }
        else if (198 == variableId) {
            setViewModel((com.obtarix.android.manager.screens.settings.comms.smartmarketing.CustomizeTemplateViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setView(@Nullable com.obtarix.android.manager.screens.settings.comms.smartmarketing.CustomizeTemplateView View) {
        // The view is stored but not registered for change notices. Bit 0x2 appears in no mask in
        // executeBindings, so the rebind requested here updates no widget. The new object takes
        // effect on the next click, when _internalCallbackOnClick reads mView.
        this.mView = View;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        // The binding is itself observable, so its listeners hear that this variable changed.
        notifyPropertyChanged(196);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable com.obtarix.android.manager.screens.settings.comms.smartmarketing.CustomizeTemplateViewModel ViewModel) {
        // updateRegistration stops listening to the previous view model and listens to the new one
        // in slot 0; passing null only removes the old listener. Bit 0x1 is in every read mask.
        // With a new object, the next pass re-reads every property from it. With null, texts
        // become null, checkboxes unchecked, rows and the icon GONE, and the reset button disabled
        // and grey.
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
        // Slot 0 is the only slot. Any other localFieldId returns false, which the base class
        // takes to mean no rebind is needed.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((com.obtarix.android.manager.screens.settings.comms.smartmarketing.CustomizeTemplateViewModel) object, fieldId);
        }
        return false;
    }
    /**
     * Converts a property id reported by the view model into the dirty bit that the matching
     * executeBindings block tests, then returns true so the base class schedules a rebind. Unknown
     * ids return false and change nothing. For example, id 37 sets 0x2000; the next pass sees
     * 0x2000 inside mask 0x22001, calls getCtaButtonMessage and rewrites bookNowMessage.
     */
    private boolean onChangeViewModel(com.obtarix.android.manager.screens.settings.comms.smartmarketing.CustomizeTemplateViewModel ViewModel, int fieldId) {
        // Id 0 sets the same bit as replacing the view model, so every property is read again.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 79) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == 73) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == 105) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == 106) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        else if (fieldId == 107) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        else if (fieldId == 108) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        else if (fieldId == 109) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        else if (fieldId == 110) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        else if (fieldId == 74) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        else if (fieldId == 75) {
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        else if (fieldId == 36) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        else if (fieldId == 37) {
            synchronized(this) {
                    mDirtyFlags |= 0x2000L;
            }
            return true;
        }
        else if (fieldId == 38) {
            synchronized(this) {
                    mDirtyFlags |= 0x4000L;
            }
            return true;
        }
        else if (fieldId == 76) {
            synchronized(this) {
                    mDirtyFlags |= 0x8000L;
            }
            return true;
        }
        else if (fieldId == 149) {
            synchronized(this) {
                    mDirtyFlags |= 0x10000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Runs the pass that requestRebind scheduled. It reads the needed view-model properties into
     * locals first, then writes widgets group by group.
     */
    @Override
    protected void executeBindings() {
        // The mask is copied and zeroed under the lock. Notices that arrive while widgets are
        // being written set bits in the fresh mask, so they wait for a later pass instead of being
        // lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // view
        com.obtarix.android.manager.screens.settings.comms.smartmarketing.CustomizeTemplateView view = mView;
        // viewModel.isCtaButtonEnabled()
        boolean viewModelIsCtaButtonEnabled = false;
        // viewModel.isEmailIconAvailable()
        boolean viewModelIsEmailIconAvailable = false;
        // viewModel.isLocation1Available()
        boolean viewModelIsLocation1Available = false;
        // viewModel
        com.obtarix.android.manager.screens.settings.comms.smartmarketing.CustomizeTemplateViewModel viewModel = mViewModel;
        // viewModel.isLocation2Available()
        boolean viewModelIsLocation2Available = false;
        // viewModel.isLocation3Available()
        boolean viewModelIsLocation3Available = false;
        // viewModel.resetButtonStatus
        boolean viewModelResetButtonStatus = false;
        // viewModel.emailSubject
        java.lang.String viewModelEmailSubject = null;
        // viewModel.isLocation2Selected()
        boolean viewModelIsLocation2Selected = false;
        // viewModel.ctaButtonMessage
        java.lang.String viewModelCtaButtonMessage = null;
        // viewModel.ctaUrl
        java.lang.String viewModelCtaUrl = null;
        // viewModel.isLocation1Selected()
        boolean viewModelIsLocation1Selected = false;
        // viewModel.emailId
        java.lang.String viewModelEmailId = null;
        // viewModel.emailHeader
        java.lang.String viewModelEmailHeader = null;
        // viewModel.isLocation3Selected()
        boolean viewModelIsLocation3Selected = false;
        // viewModel.getLocationName(0)
        java.lang.String viewModelGetLocationName0 = null;
        // viewModel.getLocationName(2)
        java.lang.String viewModelGetLocationName2 = null;
        // viewModel.getLocationName(1)
        java.lang.String viewModelGetLocationName1 = null;
        // viewModel.getLocationAddress(1)
        java.lang.String viewModelGetLocationAddress1 = null;
        // viewModel.getLocationAddress(2)
        java.lang.String viewModelGetLocationAddress2 = null;
        // viewModel.getTemplateDescription()
        java.lang.String viewModelGetTemplateDescription = null;
        // viewModel.emailIcon
        android.graphics.drawable.Drawable viewModelEmailIcon = null;
        // viewModel.getLocationAddress(0)
        java.lang.String viewModelGetLocationAddress0 = null;
        // viewModel.getResetButtonStatus() ? @color/purple : @color/grey_dark
        int viewModelGetResetButtonStatusViewModelGetResetButtonStatus = 0;
        // viewModel.isLocation3Available() ? View.VISIBLE : View.GONE
        int viewModelIsLocation3AvailableViewVISIBLEViewGONE = 0;
        // viewModel.isCtaButtonEnabled() ? View.VISIBLE : View.GONE
        int viewModelIsCtaButtonEnabledViewVISIBLEViewGONE = 0;
        // viewModel.isCtaButtonEnabled() ? View.VISIBLE : View.GONE
        int viewModelIsCtaButtonEnabledViewVISIBLEViewGONE1 = 0;
        // viewModel.isLocation2Available() ? View.VISIBLE : View.GONE
        int viewModelIsLocation2AvailableViewVISIBLEViewGONE = 0;
        // viewModel.isEmailIconAvailable() ? View.VISIBLE : View.GONE
        int viewModelIsEmailIconAvailableViewVISIBLEViewGONE = 0;
        // viewModel.isLocation1Available() ? View.VISIBLE : View.GONE
        int viewModelIsLocation1AvailableViewVISIBLEViewGONE = 0;

        // Each local starts as false, null or 0 and keeps that value when the view model is null.
        // Every write block below uses the same mask as its read block, so a default reaches only
        // widgets whose bits were set. Mask 0x3fffd covers every bit up to 0x20000 except 0x2, so
        // a pass caused only by setView skips all reads.
        if ((dirtyFlags & 0x3fffdL) != 0) {

            // Availability becomes VISIBLE or GONE, so with no view model the second location's
            // row is hidden. The bits OR-ed into the local copy here lie outside every mask tested
            // below, so they do not change which blocks run.
            if (((dirtyFlags & 0x20041L) != 0)) {
                if (viewModel != null) {
                    // read viewModel.isLocation2Available()
                    viewModelIsLocation2Available = viewModel.isLocation2Available();
                }
                if(viewModelIsLocation2Available) {
                        dirtyFlags |= 0x8000000L;
                }
                else {
                        dirtyFlags |= 0x4000000L;
                }

                    // read viewModel.isLocation2Available() ? View.VISIBLE : View.GONE
                    viewModelIsLocation2AvailableViewVISIBLEViewGONE = ((viewModelIsLocation2Available) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            if (((dirtyFlags & 0x24001L) != 0) && viewModel != null) {
                    // read viewModel.ctaUrl
                    viewModelCtaUrl = viewModel.getCtaUrl();
            }
            // No property id maps to names, addresses or the template description. They refresh
            // only when the view model is replaced, when it reports id 0, or after invalidateAll.
            // The index is zero-based: 0 feeds the first location's views, 1 the second's and 2
            // the third's.
            if (((dirtyFlags & 0x20001L) != 0) && viewModel != null) {
                    // read viewModel.getLocationName(0)
                    viewModelGetLocationName0 = viewModel.getLocationName(((int) 0));
                    // read viewModel.getTemplateDescription()
                    viewModelGetTemplateDescription = viewModel.getTemplateDescription();
                    // read viewModel.getLocationAddress(2)
                    viewModelGetLocationAddress2 = viewModel.getLocationAddress(((int) 2));
                    // read viewModel.getLocationName(2)
                    viewModelGetLocationName2 = viewModel.getLocationName(((int) 2));
                    // read viewModel.getLocationName(1)
                    viewModelGetLocationName1 = viewModel.getLocationName(((int) 1));
                    // read viewModel.getLocationAddress(1)
                    viewModelGetLocationAddress1 = viewModel.getLocationAddress(((int) 1));
                    // read viewModel.getLocationAddress(0)
                    viewModelGetLocationAddress0 = viewModel.getLocationAddress(((int) 0));
            }
            if (((dirtyFlags & 0x22001L) != 0) && viewModel != null) {
                    // read viewModel.ctaButtonMessage
                    viewModelCtaButtonMessage = viewModel.getCtaButtonMessage();
            }
            if (((dirtyFlags & 0x20009L) != 0) && viewModel != null) {
                    // read viewModel.emailHeader
                    viewModelEmailHeader = viewModel.getEmailHeader();
            }
            // Decides whether emailIcon is shown. The drawable itself is read separately under bit
            // 0x400.
            if (((dirtyFlags & 0x20801L) != 0)) {
                if (viewModel != null) {
                    // read viewModel.isEmailIconAvailable()
                    viewModelIsEmailIconAvailable = viewModel.isEmailIconAvailable();
                }
                if(viewModelIsEmailIconAvailable) {
                        dirtyFlags |= 0x800000L;
                }
                else {
                        dirtyFlags |= 0x400000L;
                }

                    // read viewModel.isEmailIconAvailable() ? View.VISIBLE : View.GONE
                    viewModelIsEmailIconAvailableViewVISIBLEViewGONE = ((viewModelIsEmailIconAvailable) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // One read drives three widgets. For example, false gives GONE for both CTA containers
            // and an unchecked ctaSwitch, while true shows both containers and checks the switch.
            if (((dirtyFlags & 0x21001L) != 0)) {
                if (viewModel != null) {
                    // read viewModel.ctaButtonEnabled
                    viewModelIsCtaButtonEnabled = viewModel.isCtaButtonEnabled();
                }
                if(viewModelIsCtaButtonEnabled) {
                        dirtyFlags |= 0x200000L;
                }
                else {
                        dirtyFlags |= 0x100000L;
                }

                    // read viewModel.ctaButtonEnabled ? View.VISIBLE : View.GONE
                    viewModelIsCtaButtonEnabledViewVISIBLEViewGONE = ((viewModelIsCtaButtonEnabled) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                    // read viewModel.ctaButtonEnabled ? View.VISIBLE : View.GONE
                    viewModelIsCtaButtonEnabledViewVISIBLEViewGONE1 = ((viewModelIsCtaButtonEnabled) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            if (((dirtyFlags & 0x20021L) != 0) && viewModel != null) {
                    // read viewModel.isLocation1Selected()
                    viewModelIsLocation1Selected = viewModel.isLocation1Selected();
            }
            if (((dirtyFlags & 0x28001L) != 0) && viewModel != null) {
                    // read viewModel.emailId
                    viewModelEmailId = viewModel.getEmailId();
            }
            // The flag chooses purple or grey_dark, which getColorFromResource resolves to a color
            // int through the reset button's context. The same flag also sets the button's enabled
            // state below.
            if (((dirtyFlags & 0x30001L) != 0)) {
                if (viewModel != null) {
                    // read viewModel.resetButtonStatus
                    viewModelResetButtonStatus = viewModel.getResetButtonStatus();
                }
                if(viewModelResetButtonStatus) {
                        dirtyFlags |= 0x20000000L;
                }
                else {
                        dirtyFlags |= 0x10000000L;
                }

                    // read viewModel.getResetButtonStatus() ? @color/purple : @color/grey_dark
                    viewModelGetResetButtonStatusViewModelGetResetButtonStatus = getColorFromResource(this.reset, ((viewModelResetButtonStatus) ? (com.obtarix.android.manager.R.color.purple) : (com.obtarix.android.manager.R.color.grey_dark)));
            }
            if (((dirtyFlags & 0x20081L) != 0) && viewModel != null) {
                    // read viewModel.isLocation2Selected()
                    viewModelIsLocation2Selected = viewModel.isLocation2Selected();
            }
            if (((dirtyFlags & 0x20005L) != 0) && viewModel != null) {
                    // read viewModel.emailSubject
                    viewModelEmailSubject = viewModel.getEmailSubject();
            }
            if (((dirtyFlags & 0x20011L) != 0)) {
                if (viewModel != null) {
                    // read viewModel.isLocation1Available()
                    viewModelIsLocation1Available = viewModel.isLocation1Available();
                }
                if(viewModelIsLocation1Available) {
                        dirtyFlags |= 0x80000L;
                }
                else {
                        dirtyFlags |= 0x40000L;
                }

                    // read viewModel.isLocation1Available() ? View.VISIBLE : View.GONE
                    viewModelIsLocation1AvailableViewVISIBLEViewGONE = ((viewModelIsLocation1Available) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // Only the third location's selection is read here. Its availability has its own block
            // under bit 0x100.
            if (((dirtyFlags & 0x20201L) != 0) && viewModel != null) {
                    // read viewModel.isLocation3Selected()
                    viewModelIsLocation3Selected = viewModel.isLocation3Selected();
            }
            if (((dirtyFlags & 0x20401L) != 0) && viewModel != null) {
                    // read viewModel.emailIcon
                    viewModelEmailIcon = viewModel.getEmailIcon();
            }
            if (((dirtyFlags & 0x20101L) != 0)) {
                if (viewModel != null) {
                    // read viewModel.isLocation3Available()
                    viewModelIsLocation3Available = viewModel.isLocation3Available();
                }
                if(viewModelIsLocation3Available) {
                        dirtyFlags |= 0x2000000L;
                }
                else {
                        dirtyFlags |= 0x1000000L;
                }

                    // read viewModel.isLocation3Available() ? View.VISIBLE : View.GONE
                    viewModelIsLocation3AvailableViewVISIBLEViewGONE = ((viewModelIsLocation3Available) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
        }
        // From here on, each block writes one group of widgets from the locals read above in this
        // same pass.
        if ((dirtyFlags & 0x21001L) != 0) {
            this.bookNowButtonMessageContainer.setVisibility(viewModelIsCtaButtonEnabledViewVISIBLEViewGONE);
            this.bookingUrlContainer.setVisibility(viewModelIsCtaButtonEnabledViewVISIBLEViewGONE1);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.ctaSwitch, viewModelIsCtaButtonEnabled);
        }
        if ((dirtyFlags & 0x22001L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.bookNowMessage, viewModelCtaButtonMessage);
        }
        // Only bit 0x20000, which comes from invalidateAll, attaches listeners. Replacing the view
        // model does not repeat this block, and it does not need to, because each listener reads
        // mViewModel or mView when it fires. emailIcon and selectEmailIcon get different wrappers,
        // ids 2 and 1, and both end in onEmailIconClick.
        if ((dirtyFlags & 0x20000L) != 0) {
            // Passing null for the before and on-change callbacks leaves only the inverse
            // listener. setTextWatcher removes the watcher it attached earlier before adding the
            // new one, so repeated passes do not stack watchers.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.bookNowMessage, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, bookNowMessageandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.bookingUrl, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, bookingUrlandroidTextAttrChanged);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.ctaSwitch, (android.widget.CompoundButton.OnCheckedChangeListener)null, ctaSwitchandroidCheckedAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.emailHeader, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, emailHeaderandroidTextAttrChanged);
            this.emailIcon.setOnClickListener(mCallback25);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.emailSubject, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, emailSubjectandroidTextAttrChanged);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.location1Select, (android.widget.CompoundButton.OnCheckedChangeListener)null, location1SelectandroidCheckedAttrChanged);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.location2Select, (android.widget.CompoundButton.OnCheckedChangeListener)null, location2SelectandroidCheckedAttrChanged);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.location3Select, (android.widget.CompoundButton.OnCheckedChangeListener)null, location3SelectandroidCheckedAttrChanged);
            this.next.setOnClickListener(mCallback27);
            this.reset.setOnClickListener(mCallback28);
            this.selectEmailIcon.setOnClickListener(mCallback24);
            this.sendTestEmail.setOnClickListener(mCallback26);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.testEmail, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, testEmailandroidTextAttrChanged);
        }
        if ((dirtyFlags & 0x24001L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.bookingUrl, viewModelCtaUrl);
        }
        if ((dirtyFlags & 0x20009L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.emailHeader, viewModelEmailHeader);
        }
        // The drawable and the visibility use separate masks. An icon can therefore be hidden
        // while still holding its last drawable.
        if ((dirtyFlags & 0x20401L) != 0) {
            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.emailIcon, viewModelEmailIcon);
        }
        if ((dirtyFlags & 0x20801L) != 0) {
            this.emailIcon.setVisibility(viewModelIsEmailIconAvailableViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x20005L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.emailSubject, viewModelEmailSubject);
        }
        if ((dirtyFlags & 0x20011L) != 0) {
            this.location1.setVisibility(viewModelIsLocation1AvailableViewVISIBLEViewGONE);
        }
        // These seven texts share mask 0x20001, so they always change together.
        if ((dirtyFlags & 0x20001L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.location1Address, viewModelGetLocationAddress0);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.location1Name, viewModelGetLocationName0);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.location2Address, viewModelGetLocationAddress1);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.location2Name, viewModelGetLocationName1);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.location3Address, viewModelGetLocationAddress2);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.location3Name, viewModelGetLocationName2);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.templateTitle, viewModelGetTemplateDescription);
        }
        if ((dirtyFlags & 0x20021L) != 0) {
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.location1Select, viewModelIsLocation1Selected);
        }
        if ((dirtyFlags & 0x20041L) != 0) {
            this.location2.setVisibility(viewModelIsLocation2AvailableViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x20081L) != 0) {
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.location2Select, viewModelIsLocation2Selected);
        }
        if ((dirtyFlags & 0x20101L) != 0) {
            this.location3.setVisibility(viewModelIsLocation3AvailableViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x20201L) != 0) {
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.location3Select, viewModelIsLocation3Selected);
        }
        // Both calls use the same boolean, so after this block a disabled reset button shows
        // grey_dark and an enabled one shows purple.
        if ((dirtyFlags & 0x30001L) != 0) {
            this.reset.setEnabled(viewModelResetButtonStatus);
            this.reset.setTextColor(viewModelGetResetButtonStatusViewModelGetResetButtonStatus);
        }
        // An edit in testEmail that the view model echoes back with id 76 reaches this setText.
        // The text is unchanged, so the adapter skips it.
        if ((dirtyFlags & 0x28001L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.testEmail, viewModelEmailId);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // view
        com.obtarix.android.manager.screens.settings.comms.smartmarketing.CustomizeTemplateView view = mView;
        // view != null
        boolean viewJavaLangObjectNull = false;

        // mView is read at click time, so a view set after the listeners were attached still
        // receives clicks; if no view is set, the click does nothing. Source ids map as follows: 1
        // (selectEmailIcon) and 2 (emailIcon) call onEmailIconClick, 3 calls sendTestEmail, 4
        // (next) calls onNext and 5 (reset) calls resetTemplate. Any other id matches no case and
        // is ignored.
        switch(sourceId) {
            case 4: {
                viewJavaLangObjectNull = (view) != (null);
                if (viewJavaLangObjectNull) {
                    view.onNext();
                }
                break;
            }
            case 5: {
                viewJavaLangObjectNull = (view) != (null);
                if (viewJavaLangObjectNull) {
                    view.resetTemplate();
                }
                break;
            }
            case 2: {
                viewJavaLangObjectNull = (view) != (null);
                if (viewJavaLangObjectNull) {
                    view.onEmailIconClick();
                }
                break;
            }
            case 3: {
                viewJavaLangObjectNull = (view) != (null);
                if (viewJavaLangObjectNull) {
                    view.sendTestEmail();
                }
                break;
            }
            case 1: {
                viewJavaLangObjectNull = (view) != (null);
                if (viewJavaLangObjectNull) {
                    view.onEmailIconClick();
                }
                break;
            }
        }
        return;
    }
}

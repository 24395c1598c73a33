/*
 * Keeps six text input fields of the business-details settings screen in two-way sync with a
 * BusinessDetailsViewModel. Setting the view model registers this binding as its observer. Each
 * property change then arrives through onFieldChange, sets one bit in mDirtyFlags and requests a
 * rebind, and executeBindings reads only the getters whose bits are set and pushes those values
 * into the matching fields. In the other direction, text watchers attached on the first full bind
 * call the six InverseBindingListener fields, which copy edited text back through the view model's
 * setters. mDirtyFlags is read and written only under synchronized(this).
 */
package com.obtarix.android.manager.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.obtarix.android.manager.screens.settings.BusinessDetailsView;
import com.obtarix.android.manager.screens.settings.BusinessDetailsViewModel;
import com.google.android.material.textfield.TextInputEditText;

public class ViewSettingsBusinessDetailsBindingImpl extends ViewSettingsBusinessDetailsBinding  {

    /**
     * Both null: mapBindings gets no included layouts and no id-to-slot table for this layout.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final ScrollView mboundView0;
    // Inverse Binding Event Handlers
    private InverseBindingListener businessNameandroidTextAttrChanged = new InverseBindingListener() {
        // Fires on each text edit of businessName once setTextWatcher has attached this listener.
        // It reads the text as a String and hands it to setBusinessName.
        @Override
        public void onChange() {
            // Inverse of viewModel.businessName
            //         is viewModel.setBusinessName((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = TextViewBindingAdapter.getTextString(businessName);
            // localize variables for thread safety
            // viewModel
            BusinessDetailsViewModel viewModel = mViewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;

            viewModelJavaLangObjectNull = (viewModel) != (null);
            // With no view model the typed text lives only in the view, and the next full rebind
            // clears it, because executeBindings then passes null to setText.
            if (viewModelJavaLangObjectNull) {

                viewModel.setBusinessName(((java.lang.String) (callbackArg_0)));
            }
        }
    };
    /**
     * Same pattern for the email field: its current text goes to setEmail, and the edit is dropped
     * when no view model is set.
     */
    private InverseBindingListener emailandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.email
            //         is viewModel.setEmail((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = TextViewBindingAdapter.getTextString(email);
            // localize variables for thread safety
            // viewModel
            BusinessDetailsViewModel viewModel = mViewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;

            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {

                viewModel.setEmail(((java.lang.String) (callbackArg_0)));
            }
        }
    };
    /**
     * Same pattern for phoneNumber, writing through setPhoneNumber.
     */
    private InverseBindingListener phoneNumberandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.phoneNumber
            //         is viewModel.setPhoneNumber((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = TextViewBindingAdapter.getTextString(phoneNumber);
            // localize variables for thread safety
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel
            BusinessDetailsViewModel viewModel = mViewModel;

            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {

                viewModel.setPhoneNumber(((java.lang.String) (callbackArg_0)));
            }
        }
    };
    /**
     * Same pattern for txtFirstName, writing through setFirstName.
     */
    private InverseBindingListener txtFirstNameandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.firstName
            //         is viewModel.setFirstName((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = TextViewBindingAdapter.getTextString(txtFirstName);
            // localize variables for thread safety
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel
            BusinessDetailsViewModel viewModel = mViewModel;

            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {

                viewModel.setFirstName(((java.lang.String) (callbackArg_0)));
            }
        }
    };
    /**
     * Same pattern for txtLastName, writing through setLastName.
     */
    private InverseBindingListener txtLastNameandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.lastName
            //         is viewModel.setLastName((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = TextViewBindingAdapter.getTextString(txtLastName);
            // localize variables for thread safety
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel
            BusinessDetailsViewModel viewModel = mViewModel;

            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {

                viewModel.setLastName(((java.lang.String) (callbackArg_0)));
            }
        }
    };
    /**
     * Same pattern for website, writing through setWebsite.
     */
    private InverseBindingListener websiteandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.website
            //         is viewModel.setWebsite((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = TextViewBindingAdapter.getTextString(website);
            // localize variables for thread safety
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel
            BusinessDetailsViewModel viewModel = mViewModel;

            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {

                viewModel.setWebsite(((java.lang.String) (callbackArg_0)));
            }
        }
    };

    /**
     * mapBindings walks the root and fills a seven-slot array: slot 0 is the root ScrollView and
     * slots 1 to 6 are the text fields.
     */
    public ViewSettingsBusinessDetailsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ViewSettingsBusinessDetailsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 reserves observer slot 0, which setViewModel uses. The six
        // slots are passed in the order the base constructor declares its fields, so each index
        // must match the field it feeds.
        super(bindingComponent, root, 1
            , (TextInputEditText) bindings[1]
            , (TextInputEditText) bindings[5]
            , (TextInputEditText) bindings[6]
            , (TextInputEditText) bindings[3]
            , (TextInputEditText) bindings[4]
            , (TextInputEditText) bindings[2]
            );
        // The tags were needed only to locate views during mapBindings and are cleared once each
        // view is held in a field.
        this.businessName.setTag(null);
        this.email.setTag(null);
        this.mboundView0 = (ScrollView) bindings[0];
        this.mboundView0.setTag(null);
        this.phoneNumber.setTag(null);
        this.txtFirstName.setTag(null);
        this.txtLastName.setTag(null);
        this.website.setTag(null);
        // Records this binding on the root view so the root can be mapped back to it.
        setRootTag(root);
        // Queues the first full bind, which both fills the fields and attaches the text watchers.
        invalidateAll();
    }

    /**
     * Assigns 0x100 rather than ORing it in. Every read and write mask in executeBindings includes
     * 0x100, so the next pass rereads all six getters, and the watchers are attached only under
     * this bit.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x100L;
        }
        requestRebind();
    }

    /**
     * True while any dirty bit is set; executeBindings zeroes them all at the start of its pass.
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
     * Dispatches on the numeric variable id to the typed setter and returns false for any other
     * id, so the caller learns this layout does not declare it. A value of the wrong type fails at
     * the cast with ClassCastException.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 196: view, 198: viewModel
        if (196 == variableId) {
            setView((BusinessDetailsView) variable);
        }
        else if (198 == variableId) {
            setViewModel((BusinessDetailsViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Only stores the reference: it sets no dirty bit and requests no rebind, and executeBindings
     * never reads mView.
     */
    public void setView(@Nullable BusinessDetailsView View) {
        this.mView = View;
    }
    public void setViewModel(@Nullable BusinessDetailsViewModel ViewModel) {
        // Slot 0 matches case 0 in onFieldChange. updateRegistration moves the observer from any
        // earlier view model to this one, or removes it when the argument is null.
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x1 is part of every read mask, so all six fields are reread from the new model,
            // or cleared to null when the model is null.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(198);
        super.requestRebind();
    }

    /**
     * Only slot 0 is ever registered. A true return tells the base class that a rebind is needed.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((BusinessDetailsViewModel) object, fieldId);
        }
        return false;
    }
    /**
     * Turns a property id into its dirty bit; fieldId 0 means every property changed and sets 0x1,
     * which rereads all fields. For example, an email change (72) sets 0x40, and only the 0x141
     * mask then matches. An unlisted id returns false and causes no rebind.
     */
    private boolean onChangeViewModel(BusinessDetailsViewModel ViewModel, int fieldId) {
        // all properties
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        // businessName
        if (fieldId == 23) {
            synchronized(this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        // website
        if (fieldId == 204) {
            synchronized(this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        // firstName
        if (fieldId == 86) {
            synchronized(this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        // lastName
        if (fieldId == 101) {
            synchronized(this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        }
        // email
        if (fieldId == 72) {
            synchronized(this) {
                mDirtyFlags |= 0x40L;
            }
            return true;
        }
        // phoneNumber
        if (fieldId == 139) {
            synchronized(this) {
                mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }

    /**
     * The flags are snapshotted and cleared under the lock, so a change that arrives during this
     * pass sets fresh bits for the next pass instead of being lost.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelLastNameValue = null;
        java.lang.String viewModelEmailValue = null;
        java.lang.String viewModelWebsiteValue = null;
        java.lang.String viewModelPhoneNumberValue = null;
        java.lang.String viewModelFirstNameValue = null;
        BusinessDetailsViewModel viewModel = mViewModel;
        java.lang.String viewModelBusinessNameValue = null;

        // 0x1fd is the union of all six read masks (0x1 + 0x4 + 0x8 + 0x10 + 0x20 + 0x40 + 0x80 +
        // 0x100), so no getter runs unless one of those bits is set.
        if ((dirtyFlags & 0x1fdL) != 0) {


            // Each inner mask is 0x1 (new model), plus 0x100 (full invalidate), plus that
            // property's own bit; for phoneNumber, 0x181 = 0x1 + 0x80 + 0x100.
            if ((dirtyFlags & 0x181L) != 0) {
                        // With a null view model the value stays null, and the matching setText
                        // below clears the field.
                        if (viewModel != null) {
                            // read viewModel.phoneNumber
                            viewModelPhoneNumberValue = viewModel.getPhoneNumber();
                        }
            }
            if ((dirtyFlags & 0x141L) != 0) {
                        if (viewModel != null) {
                            // read viewModel.email
                            viewModelEmailValue = viewModel.getEmail();
                        }
            }
            if ((dirtyFlags & 0x121L) != 0) {
                        if (viewModel != null) {
                            // read viewModel.lastName
                            viewModelLastNameValue = viewModel.getLastName();
                        }
            }
            if ((dirtyFlags & 0x111L) != 0) {
                        if (viewModel != null) {
                            // read viewModel.firstName
                            viewModelFirstNameValue = viewModel.getFirstName();
                        }
            }
            if ((dirtyFlags & 0x109L) != 0) {
                        if (viewModel != null) {
                            // read viewModel.website
                            viewModelWebsiteValue = viewModel.getWebsite();
                        }
            }
            if ((dirtyFlags & 0x105L) != 0) {
                        if (viewModel != null) {
                            // read viewModel.businessName
                            viewModelBusinessNameValue = viewModel.getBusinessName();
                        }
            }
        }
        // Writes reuse the read masks, so a field is set only in a pass that read its value. A
        // website change (0x8) matches only 0x109 and leaves the other five fields untouched.
        if ((dirtyFlags & 0x105L) != 0) {
            TextViewBindingAdapter.setText(this.businessName, viewModelBusinessNameValue);
        }
        // Watchers are attached only when 0x100 is set, which happens after construction or an
        // explicit invalidateAll. Ordinary property changes never reattach them.
        if ((dirtyFlags & 0x100L) != 0) {

            TextViewBindingAdapter.setTextWatcher(this.businessName, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, businessNameandroidTextAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.email, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, emailandroidTextAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.phoneNumber, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, phoneNumberandroidTextAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.txtFirstName, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, txtFirstNameandroidTextAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.txtLastName, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, txtLastNameandroidTextAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.website, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, websiteandroidTextAttrChanged);
        }
        if ((dirtyFlags & 0x141L) != 0) {
            TextViewBindingAdapter.setText(this.email, viewModelEmailValue);
        }
        if ((dirtyFlags & 0x181L) != 0) {
            TextViewBindingAdapter.setText(this.phoneNumber, viewModelPhoneNumberValue);
        }
        if ((dirtyFlags & 0x111L) != 0) {
            TextViewBindingAdapter.setText(this.txtFirstName, viewModelFirstNameValue);
        }
        if ((dirtyFlags & 0x121L) != 0) {
            TextViewBindingAdapter.setText(this.txtLastName, viewModelLastNameValue);
        }
        if ((dirtyFlags & 0x109L) != 0) {
            TextViewBindingAdapter.setText(this.website, viewModelWebsiteValue);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 2 (0x4L): viewModel.businessName
        flag 3 (0x8L): viewModel.website
        flag 4 (0x10L): viewModel.firstName
        flag 5 (0x20L): viewModel.lastName
        flag 6 (0x40L): viewModel.email
        flag 7 (0x80L): viewModel.phoneNumber
        flag 8 (0x100L): null
    flag mapping end*/
}

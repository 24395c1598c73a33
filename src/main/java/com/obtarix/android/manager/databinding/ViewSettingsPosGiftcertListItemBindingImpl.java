/*
 * Fills the six rows of a gift-certificate list item from a PosGiftCertItemViewModel using Android
 * data binding. setViewModel and observed property changes set bits in mDirtyFlags, and
 * executeBindings reads only the properties whose bits are set. It passes each string to its
 * GiftCertListItemRow in order: issue date, value, balance, invoice number, then the certificate's
 * code, and finally its key and email on the last row. Bit 0x40 marks a full rebind and bit 0x1 a
 * new view model; both are in every mask.
 */
package com.obtarix.android.manager.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ViewSettingsPosGiftcertListItemBindingImpl extends ViewSettingsPosGiftcertListItemBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // No included layouts and no views looked up by id, so every bound view is found through
        // mapBindings.
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final com.obtarix.android.manager.viewhelpers.GiftCertListItemRow mboundView1;
    @NonNull
    private final com.obtarix.android.manager.viewhelpers.GiftCertListItemRow mboundView2;
    @NonNull
    private final com.obtarix.android.manager.viewhelpers.GiftCertListItemRow mboundView3;
    @NonNull
    private final com.obtarix.android.manager.viewhelpers.GiftCertListItemRow mboundView4;
    @NonNull
    private final com.obtarix.android.manager.viewhelpers.GiftCertListItemRow mboundView5;
    @NonNull
    private final com.obtarix.android.manager.viewhelpers.GiftCertListItemRow mboundView6;

    /**
     * mapBindings fills 7 slots: the root LinearLayout at index 0 and the rows at indexes 1 to 6.
     */
    public ViewSettingsPosGiftcertListItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ViewSettingsPosGiftcertListItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observable slot, index 0, for the view model; no views are exposed on the
        // superclass.
        super(bindingComponent, root, 1
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (com.obtarix.android.manager.viewhelpers.GiftCertListItemRow) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (com.obtarix.android.manager.viewhelpers.GiftCertListItemRow) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (com.obtarix.android.manager.viewhelpers.GiftCertListItemRow) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (com.obtarix.android.manager.viewhelpers.GiftCertListItemRow) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (com.obtarix.android.manager.viewhelpers.GiftCertListItemRow) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (com.obtarix.android.manager.viewhelpers.GiftCertListItemRow) bindings[6];
        this.mboundView6.setTag(null);
        setRootTag(root);
        // Schedules the first full bind, replacing the all-ones initial flags with 0x40.
        invalidateAll();
    }

    /**
     * Setting 0x40 alone is enough, because all masks in executeBindings include it.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x40L;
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

    /**
     * Only id 198 is accepted; any other id returns false and changes nothing.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // viewModel
        if (198 == variableId) {
            setViewModel((com.obtarix.android.manager.screens.settings.pos.giftcerts.PosGiftCertItemViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.obtarix.android.manager.screens.settings.pos.giftcerts.PosGiftCertItemViewModel ViewModel) {
        // Moves observation slot 0 to the new model so its notifications reach onFieldChange.
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x1 is in every mask, so a new model refreshes all six rows.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(198);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((com.obtarix.android.manager.screens.settings.pos.giftcerts.PosGiftCertItemViewModel) object, fieldId);
        }
        return false;
    }
    /**
     * Bits per field: 0x2 for localIssueDate, 0x4 for value, 0x8 for balance, 0x10 for
     * invoiceNumber, 0x20 for cert, and 0x1 for the whole object. Any other id returns false, so
     * nothing is rebound.
     */
    private boolean onChangeViewModel(com.obtarix.android.manager.screens.settings.pos.giftcerts.PosGiftCertItemViewModel ViewModel, int fieldId) {
        switch (fieldId) {
            // whole view model
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
            // viewModel.localIssueDate
            case 104: {
                synchronized(this) {
                        mDirtyFlags |= 0x2L;
                }
                return true;
            }
            // viewModel.value
            case 194: {
                synchronized(this) {
                        mDirtyFlags |= 0x4L;
                }
                return true;
            }
            // viewModel.balance
            case 18: {
                synchronized(this) {
                        mDirtyFlags |= 0x8L;
                }
                return true;
            }
            // viewModel.invoiceNumber
            case 98: {
                synchronized(this) {
                        mDirtyFlags |= 0x10L;
                }
                return true;
            }
            // viewModel.cert
            case 30: {
                synchronized(this) {
                        mDirtyFlags |= 0x20L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and clear under the lock, so changes made during the pass mark bits for the
        // next one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelIssueDate = null;
        java.lang.String viewModelCertInvoiceNumber = null;
        com.obtarix.android.manager.models.pos.GiftCertModel viewModelCert = null;
        java.lang.String viewModelCertEmail = null;
        java.lang.String viewModelCertCode = null;
        com.obtarix.android.manager.screens.settings.pos.giftcerts.PosGiftCertItemViewModel viewModel = mViewModel;
        java.lang.String viewModelValue = null;
        java.lang.String viewModelBalance = null;
        java.lang.String viewModelCertKey = null;

        // 0x7f covers every tracked bit. Values stay null when viewModel is null, and the rows
        // then receive null.
        if ((dirtyFlags & 0x7fL) != 0) {


                // Mask 0x43 matches a full rebind (0x40), a new model (0x1) or a localIssueDate
                // change (0x2). Each following block adds its own field bit the same way, for
                // example 0x49 for balance.
                if ((dirtyFlags & 0x43L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.localIssueDate
                            viewModelIssueDate = viewModel.getLocalIssueDate();
                        }
                }
                if ((dirtyFlags & 0x49L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.balance
                            viewModelBalance = viewModel.getBalance();
                        }
                }
                if ((dirtyFlags & 0x45L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.value
                            viewModelValue = viewModel.getValue();
                        }
                }
                if ((dirtyFlags & 0x51L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.invoiceNumber
                            viewModelCertInvoiceNumber = viewModel.getInvoiceNumber();
                        }
                }
                // Code, key and email all come from the cert object, so they refresh together
                // under mask 0x61; a null cert leaves all three null.
                if ((dirtyFlags & 0x61L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.cert
                            viewModelCert = viewModel.getCert();
                        }


                        if (viewModelCert != null) {
                            // read viewModel.cert.email
                            viewModelCertEmail = viewModelCert.getEmail();
                            // read viewModel.cert.key
                            viewModelCertKey = viewModelCert.getKey();
                            // read viewModel.cert.code
                            viewModelCertCode = viewModelCert.getCode();
                        }
                }
        }
        // Each row is set only when its own mask matches, so a balance change (0x8) touches only
        // mboundView3.
        if ((dirtyFlags & 0x43L) != 0) {

                this.mboundView1.setValue(viewModelIssueDate);
        }
        if ((dirtyFlags & 0x45L) != 0) {

                this.mboundView2.setValue(viewModelValue);
        }
        if ((dirtyFlags & 0x49L) != 0) {

                this.mboundView3.setValue(viewModelBalance);
        }
        if ((dirtyFlags & 0x51L) != 0) {

                this.mboundView4.setValue(viewModelCertInvoiceNumber);
        }
        // The last row takes two values: the cert key through setCertKey and the email as its
        // value.
        if ((dirtyFlags & 0x61L) != 0) {

                this.mboundView5.setValue(viewModelCertCode);
                this.mboundView6.setCertKey(viewModelCertKey);
                this.mboundView6.setValue(viewModelCertEmail);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}

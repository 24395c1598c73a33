/*
 * Holds the gift certificate on/off flag, the search mode flag and the list adapter for the
 * settings screen. A user change through setGiftcertenabled remembers the old value, refreshes
 * bindings and asks the registered listener to save; revertGiftCertsSetting restores that
 * remembered value after a failed save, while internalSetGiftcertenabled changes the flag without
 * saving.
 */
package com.obtarix.android.manager.screens.settings.pos.giftcerts;

import androidx.databinding.BaseObservable;
import androidx.databinding.Bindable;
import androidx.databinding.ObservableBoolean;

import com.obtarix.android.base.utils.Callbacks;
import com.obtarix.android.base.utils.JavaUtils;
import com.obtarix.android.manager.BR;
import com.obtarix.android.manager.database.OrgInfoDb;

import javax.inject.Inject;

public class PosGiftCertsViewModel extends BaseObservable {

    private static final String TAG = PosGiftCertsViewModel.class.getSimpleName();
    @Inject
    protected OrgInfoDb orgInfoDb;
    @Inject
    protected PosGiftCertsListAdapter listAdapter;
    @Bindable
    public ObservableBoolean editMode = new ObservableBoolean(false);
    private Callbacks.Callback giftCertsChangedListener;
    private boolean giftcertenabled;
    /**
     * Starts false, so a revert before any user change turns the flag off.
     */
    private boolean giftcertenabledPreviousState = false;

    PosGiftCertsViewModel() {
        JavaUtils.inject(this);
    }

    void setGiftCertsChangedListener(Callbacks.Callback giftCertsChangedListener) {
        this.giftCertsChangedListener = giftCertsChangedListener;
    }

    @Bindable
    public PosGiftCertsListAdapter getListAdapter() {

        return listAdapter;
    }

    @Bindable
    public boolean isPaymentsEnabled() {

        return orgInfoDb.getOrganizationInfo().getServiceprovider().isPaymentsenabled();
    }

    @Bindable
    public boolean isGiftcertenabled() {

        // The stored flag reads as on only while payments are enabled: stored true with payments
        // off reads as false.
        return giftcertenabled && isPaymentsEnabled();
    }

    public void setGiftcertenabled(boolean giftcertenabled) {

        // Setting the current value again records no previous state and starts no save.
        if (this.giftcertenabled == giftcertenabled) {
            return;
        }

        giftcertenabledPreviousState = this.giftcertenabled;
        internalSetGiftcertenabled(giftcertenabled);
        saveChanges();
    }

    void internalSetGiftcertenabled(boolean giftcertenabled) {
        this.giftcertenabled = giftcertenabled;
        // Notifies just this property, so bound views refresh the switch.
        notifyPropertyChanged(BR.giftcertenabled);
    }

    void revertGiftCertsSetting() {
        internalSetGiftcertenabled(giftcertenabledPreviousState);
    }

    private void saveChanges() {
        // Without a listener the flag changes locally and nothing is saved.
        if (giftCertsChangedListener == null) {
            return;
        }
        giftCertsChangedListener.done();
    }
}

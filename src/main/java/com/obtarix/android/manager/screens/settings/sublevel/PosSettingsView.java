/*
 * Shows the point-of-sale settings menu and sends each row to its detail screen. Most taps first
 * fetch that area's settings, products through ProductService and the rest through RequestManager,
 * and apply the shared rx schedulers. If the response has no error, the view moves forward with
 * the data packed in a bundle; otherwise the error is shown and the view stays put. The payment
 * settings passed in under "paymentSettings" are held and returned unchanged on back. On resume, a
 * deep-link path in the bundle can redirect straight to the gift certificates screen before the
 * row listeners are attached.
 */
package com.obtarix.android.manager.screens.settings.sublevel;

import android.os.Bundle;
import android.view.ViewGroup;

import com.obtarix.android.base.base.BaseController;
import com.obtarix.android.base.flow.GoBackResult;
import com.obtarix.android.base.network.OnErrorConsumer;
import com.obtarix.android.base.utils.JavaPrefs;
import com.obtarix.android.base.utils.JavaUtils;
import com.obtarix.android.manager.R;
import com.obtarix.android.manager.databinding.ViewSettingsPosBinding;
import com.obtarix.android.manager.models.pos.PaymentSettingsModel;
import com.obtarix.android.manager.models.pos.settings.PosDiscountModel;
import com.obtarix.android.manager.models.pos.settings.PosDiscountsModel;
import com.obtarix.android.manager.models.pos.settings.PosProductsModel;
import com.obtarix.android.manager.models.pos.settings.PosSettingsGiftCertsModel;
import com.obtarix.android.manager.models.pos.settings.PosSettingsTaxesModel;
import com.obtarix.android.manager.models.pos.settings.PosSettingsTipsModel;
import com.obtarix.android.manager.network.RequestManager;
import com.obtarix.android.manager.screens.settings.pos.discounts.PosDiscountsListView;
import com.obtarix.android.manager.screens.settings.pos.giftcerts.PosGiftCertsView;
import com.obtarix.android.manager.screens.settings.pos.products.PosProductsListView;
import com.obtarix.android.manager.screens.settings.pos.stripe.StripeTerminalFirmwareUpdateView;
import com.obtarix.android.manager.screens.settings.pos.taxes.PosTaxesView;
import com.obtarix.android.manager.screens.settings.pos.tips.PosTipsView;
import com.obtarix.android.manager.services.ProductService;

import java.util.List;

import javax.inject.Inject;

import org.parceler.Parcels;

public class PosSettingsView extends BaseController {
    private final static String TAG = "PosSettingsView";

    @Inject
    protected ProductService productService;

    @Inject
    protected RequestManager requestManager;

    @Inject
    protected JavaPrefs prefs;

    /**
     * Payment settings read in initArguments and returned by onBackPressed. Nothing in this view
     * changes them.
     */
    private PaymentSettingsModel payments;

    public PosSettingsView(Bundle bundle) {
        super(bundle);
        JavaUtils.inject(this);
    }

    public PosSettingsView() {
        this(null);
    }

    @Override
    public void initArguments() {
        // Reads the same "paymentSettings" key that onBackPressed writes back.
        payments = getBundle().getParcelable("paymentSettings");
    }

    @Override
    protected ViewGroup inflateView(ViewGroup container) {
        binding = ViewSettingsPosBinding.inflate(inflater, container, false);
        ((ViewSettingsPosBinding) binding).setView(this);
        return (ViewGroup) binding.getRoot();
    }

    /**
     * Typed accessor for the binding created in inflateView.
     */
    public ViewSettingsPosBinding getBinding() {
        return (ViewSettingsPosBinding) binding;
    }

    @Override
    public int getLayoutRes() {
        return 0;
    }

    @Override
    public String getTitle() {
        return getContext().getString(R.string.settings_pos);
    }

    @Override
    public void onViewResume() {
        super.onViewResume();

        // When a deep link redirects, populateUI is skipped for this resume.
        if (checkDeepLinks()) return;

        populateUI();
    }

    @Override
    public void onViewRestore() {
        super.onViewRestore();
        // A restored view attaches the row listeners the same way a resume does.
        populateUI();
    }

    @Override
    public GoBackResult onBackPressed() {
        Bundle bundle = new Bundle();
        bundle.putParcelable("paymentSettings", payments);
        return new GoBackResult(false, bundle);
    }

    /**
     * Attaches one listener per row. Calling it again replaces the listeners instead of adding
     * more, because setOnClickListener keeps only one.
     */
    private void populateUI() {
        ((ViewSettingsPosBinding) binding).products.setOnClickListener(v -> onProducts());
        ((ViewSettingsPosBinding) binding).txtOnGiftCert.setOnClickListener(v -> onGiftCerts());
        ((ViewSettingsPosBinding) binding).taxes.setOnClickListener(v -> onTaxes());
        ((ViewSettingsPosBinding) binding).discounts.setOnClickListener(v -> onDiscounts());
        ((ViewSettingsPosBinding) binding).tips.setOnClickListener(v -> onTips());
        ((ViewSettingsPosBinding) binding).stripeCardReader.setOnClickListener(v -> onStripeTerminal());
    }

    public void onProducts() {
        // The fetched products are not put in a bundle; the fetch only decides whether the list
        // screen opens.
        add2Disp(productService.getProducts(true).compose(rxHelper.applySchedulers(true))
                .subscribe(this::processGotoProductsListView, OnErrorConsumer::showError));
    }

    private void processGotoProductsListView(PosProductsModel result) {
        if (OnErrorConsumer.showIfError(result)) return;

        goForward(PosProductsListView.class);
    }

    public void onTaxes() {
        add2Disp(requestManager.getTaxSettings()
                .compose(rxHelper.applySchedulers(true))
                .subscribe(this::processGotoTaxesView, OnErrorConsumer::showError));
    }

    private void processGotoTaxesView(PosSettingsTaxesModel taxSettingsModel) {
        if (OnErrorConsumer.showIfError(taxSettingsModel)) return;

        Bundle bundle = new Bundle();
        // The whole tax settings model is wrapped with Parceler under this key.
        bundle.putParcelable("BUNDLE_PARAM_SETTINGS_TAXES", Parcels.wrap(taxSettingsModel));
        goForward(PosTaxesView.class, bundle);
    }

    public void onDiscounts() {
        add2Disp(requestManager.getDiscountSettings().compose(rxHelper.applySchedulers(true))
                .subscribe(this::processGotoDiscountsView, OnErrorConsumer::showError));
    }

    private void processGotoDiscountsView(PosDiscountsModel result) {
        if (OnErrorConsumer.showIfError(result)) return;

        // Only the discount list is passed on, not the full response model.
        List<PosDiscountModel> posDiscountModels = result.getPosDiscountModels();

        Bundle bundle = new Bundle();
        bundle.putParcelable("BUNDLE_PARAM_SETTINGS_DISCOUNTS", Parcels.wrap(posDiscountModels));
        goForward(PosDiscountsListView.class, bundle);
    }

    public void onTips() {
        add2Disp(requestManager.getTipsSettings().compose(rxHelper.applySchedulers(true))
                .subscribe(this::processGotoTipsView, OnErrorConsumer::showError));
    }

    private void processGotoTipsView(PosSettingsTipsModel result) {
        if (OnErrorConsumer.showIfError(result)) return;

        Bundle bundle = new Bundle();
        // The tips screen receives only the enabled flag.
        bundle.putBoolean("BUNDLE_PARAM_SETTINGS_TIPS", result.isEnabled());
        goForward(PosTipsView.class, bundle);
    }

    public void onGiftCerts() {
        add2Disp(requestManager.getGiftCertsSettings().compose(rxHelper.applySchedulers(true))
                .subscribe(this::processGotoGiftCertsView, OnErrorConsumer::showError));
    }

    private void processGotoGiftCertsView(PosSettingsGiftCertsModel result) {
        if (OnErrorConsumer.showIfError(result)) return;

        Bundle bundle = new Bundle();
        // The gift certificates screen receives only the enabled flag.
        bundle.putBoolean("BUNDLE_PARAM_SETTINGS_GIFT_CERT_ENABLED", result.isGiftcertenabled());
        goForward(PosGiftCertsView.class, bundle);
    }

    public boolean isFirmwareUpdateAvailable() {
        // Reads the stored firmware-update flag, which is false when no value was saved.
        return prefs.get("PREFS_STRIPE_TERMINAL_UPDATE_AVAILABLE", false);
    }

    public void onStripeTerminal() {
        // Unlike the other rows, this one opens its screen directly, with no fetch and no bundle.
        flow.create().clazz(StripeTerminalFirmwareUpdateView.class).goForward();
    }


    /**
     * Returns true only after it has navigated away. Example: if the bundle's "path" contains the
     * gift-certs deep-link label, the whole bundle is forwarded to PosGiftCertsView. A null
     * bundle, a missing path or any other path returns false.
     */
    private boolean checkDeepLinks() {
        if (getBundle() == null) return false;

        final String path = getBundle().getString("path");

        if (path == null) return false;

        if (path.contains(JavaUtils.DeepLinks.GIFT_CERTS.label)) {
            goForward(PosGiftCertsView.class, getBundle());
            return true;
        }

        return false;
    }
}

/*
 * Screen where a cashier issues a gift certificate and adds it to the current checkout invoice.
 * When the view attaches, it adds a read-only total row, pre-fills the email from the shared
 * CheckoutDetails stream and the title from the organisation name, and wires the button to
 * onDoneClick. onDoneClick validates the title and amount. createGiftCert then creates the
 * certificate on the server and flat-maps the result into an invoice update that appends a
 * GIFTCERT item to a copy of the current items. When the update succeeds the screen navigates back
 * with a refresh. Any error on the way is passed to OnErrorConsumer.
 */
package com.obtarix.android.manager.screens.checkout.main;

import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.core.content.ContextCompat;

import butterknife.BindView;

import com.obtarix.android.base.base.BaseController;
import com.obtarix.android.base.network.OnErrorConsumer;
import com.obtarix.android.base.utils.JavaUtils;
import com.obtarix.android.manager.R;
import com.obtarix.android.manager.database.OrgInfoDb;
import com.obtarix.android.manager.helpers.ManagerDialogs;
import com.obtarix.android.manager.models.pos.GiftCertModel;
import com.obtarix.android.manager.models.pos.GiftCertRequestModel;
import com.obtarix.android.manager.models.pos.InvoiceItemModel;
import com.obtarix.android.manager.models.pos.InvoiceModel;
import com.obtarix.android.manager.network.RequestManager;
import com.obtarix.android.manager.screens.checkout.helpers.CheckoutDetails;
import com.obtarix.android.manager.screens.checkout.helpers.CheckoutDetailsFactory;
import com.obtarix.android.manager.viewhelpers.currencyedittext.CurrencyEditText;
import com.google.android.material.textfield.TextInputEditText;
import com.jakewharton.rxbinding2.view.RxView;

import io.reactivex.Single;

import java.util.List;

import javax.inject.Inject;

public class CheckoutGiftCertView extends BaseController {
  private static final String TAG = CheckoutGiftCertView.class.getSimpleName();

  @BindView(R.id.editTitle)
  protected TextInputEditText editTitle;

  @BindView(R.id.editEmail)
  protected TextInputEditText editEmail;

  @BindView(R.id.editValue)
  protected CurrencyEditText editValue;

  @BindView(R.id.button)
  protected Button button;

  @BindView(R.id.layoutBottom)
  protected LinearLayout layoutBottom;

  @Inject
  protected OrgInfoDb orgInfoDb;

  @Inject
  protected RequestManager requestManager;

  @Inject
  protected ManagerDialogs managerDialogs;

  @Inject
  protected CheckoutDetailsFactory checkoutDetailsFactory;

  /**
   * This is the last email emitted by CheckoutDetails, and the request sends it rather than the
   * text in editEmail, so edits to that field are not used.
   */
  private String customerEmail;
  /**
   * Created in onViewAttached before initViews runs, because initViews writes the invoice total
   * into it.
   */
  private CheckoutItem itemTotal;

  public CheckoutGiftCertView() {
    // The no-argument constructor passes a null bundle to the main constructor.
    this(null);
  }

  public CheckoutGiftCertView(Bundle bundle) {
    super(bundle);
    JavaUtils.inject(this);
  }

  /**
   * The factory is a root-scope singleton, so this returns the checkout state shared with the
   * other checkout screens.
   */
  private CheckoutDetails checkoutDetails() {
    return checkoutDetailsFactory.getCheckoutDetails();
  }

  @Override
  public void onViewAttached() {
    super.onViewAttached();
    crashData.crumb(TAG, "onCreate");
    // The total row has to exist before initViews, which writes into it.
    itemTotal = getTotalItemView();
    layoutBottom.addView(itemTotal);
    // The click subscription goes through add2Disp so it can be disposed together with the
    // screen's other streams.
    add2Disp(RxView.clicks(button).subscribe(o -> onDoneClick()));
    initViews();
  }

  @Override
  protected void onViewResume() {
    super.onViewResume();
    // Set on both resume and restore so the layout does not resize when the keyboard opens;
    // onViewDestroy puts the mode back.
    baseUtils.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING);
  }

  @Override
  protected void onViewRestore() {
    super.onViewRestore();
    baseUtils.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING);
  }

  @Override
  protected void onViewDestroy() {
    super.onViewDestroy();
    baseUtils.resetSoftInputMode();
  }

  @Override
  public int getLayoutRes() {
    return R.layout.view_pos_checkout_gift_cert;
  }

  @Override
  public String getTitle() {
    return getContext().getString(R.string.settings_pos_gift_certs);
  }

  @Override
  public boolean hasOptionsMenu() {
    return true;
  }

  @Override
  public Integer getViewOrientation() {
    return ActivityInfo.SCREEN_ORIENTATION_PORTRAIT;
  }

  @Override
  public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
    inflater.inflate(R.menu.menu_cancel, menu);
  }

  @Override
  public boolean onOptionsItemSelected(MenuItem item) {
    switch (item.getItemId()){
      case R.id.action_cancel:
        goBack();
        return true;
    }
    return false;
  }

  @Override
  protected void initArguments() {
    super.initArguments();
  }

  private void initViews() {
    // The email arrives asynchronously and is handled on the UI thread, so customerEmail stays
    // null until the first emission.
    add2Disp(checkoutDetails().getCustomerEmail()
            .observeOn(JavaUtils.getUiScheduler())
        .subscribe(email -> {
      customerEmail = email;
      editEmail.setText(email);
    }));
    InvoiceModel invoiceModel = checkoutDetails().getInvoiceModel();
    // The invoice total is shown as dollars and cannot be edited here.
    itemTotal.setValue(JavaUtils.getDollarsInString(invoiceModel.getTotalamount()));
    // The default title is the organisation name plus a localized suffix.
    String title = orgInfoDb.getOrganizationInfo().getName() + " "
            + getContext().getString(R.string.checkout_gift_cert_edt_title_suffix);
    editTitle.setText(title);
  }

  private CheckoutItem getTotalItemView() {
    return new CheckoutItem(getContext())
            .convertToOrdinaryEditText()
            .setLabel("Total cost:")
            .labelTextColor(ContextCompat.getColor(getContext(), R.color.ebony_black))
            .setValueEditable(false);
  }

  private void onDoneClick() {
    // readValue clamps negative amounts to 0, so value is never below 0.
    final float value = readValue();
    String title = editTitle.getText().toString();
    // A missing title or an empty amount shows the info dialog and sends no request.
    if(JavaUtils.isEmpty(title) || JavaUtils.isEmpty(value)) {
      managerDialogs.showInfoDialog(R.string.checkout_gift_cert_dlg_msg);
      return;
    }
    // Only 1 to 10,000 inclusive is accepted: 0.5 and 10000.01 are rejected, while 1 and 10000
    // pass.
    if(value < 1 || value > 10_000) {
      managerDialogs.displayDialog(R.string.msg_card_wrong_amount);
      return;
    }
    GiftCertRequestModel requestModel = new GiftCertRequestModel();
    requestModel.setValue(value);
    requestModel.setMessage(title);
    // If the email has not arrived yet, this sends null.
    requestModel.setEmail(customerEmail);
    createGiftCert(requestModel);
  }

  private float readValue() {
    String value = editValue.getText().toString();
    float amount = JavaUtils.getFloatFromCurrencyString(value);
    if(amount < 0) amount = 0;
    return amount;
  }

  private void createGiftCert(GiftCertRequestModel requestModel) {
    // The progress indicator is shown before the request; hiding it is left to the
    // applySchedulers(true) chain or the handlers.
    appHelper.showProgress();
    // The two requests run in sequence: the invoice update starts only after createGiftCert emits
    // its model.
    add2Disp(requestManager.createGiftCert(requestModel)
      .flatMap(this::addGiftCertToInvoice)
      .compose(rxHelper.applySchedulers(true))
      .subscribe(
        this::processUpdateInvoice,
        OnErrorConsumer::showError
      ));
  }

  private Single<InvoiceModel> addGiftCertToInvoice(GiftCertModel giftCertModel) {
    // A failed certificate is turned into an error InvoiceModel instead of a stream error, so
    // processUpdateInvoice reports it and the invoice is not touched.
    if(giftCertModel.isError()) {
      return Single.just(InvoiceModel.createWithError(giftCertModel.getError()));
    }
    InvoiceItemModel itemModel = new InvoiceItemModel();
    itemModel.setType("GIFTCERT");
    itemModel.setReference(giftCertModel.getKey());
    CheckoutDetails checkoutDetails = checkoutDetails();
    // The item list is cloned so that appending the gift certificate does not change the shared
    // CheckoutDetails list before the server confirms.
    List<InvoiceItemModel> invoiceItemModels = checkoutDetails.cloneCheckoutItems();
    invoiceItemModels.add(itemModel);
    return checkoutDetails.updateInvoiceObservable(invoiceItemModels, false, true);
  }

  private void processUpdateInvoice(InvoiceModel invoiceModel) {
    // An error invoice shows its message and keeps the user on this screen; navigation happens
    // only after success.
    if(OnErrorConsumer.showIfError(invoiceModel)) return;
    flow.create().setGoBackAndRefresh().skipOnBackCall(true).goBack();
  }
}

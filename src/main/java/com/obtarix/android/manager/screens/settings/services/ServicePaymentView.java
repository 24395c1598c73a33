/*
 * Screen for a service's payment-collection settings: card capture, require payment, and a choice
 * between charging the full price or a deposit. initArguments reads the service id and a
 * ServicePaymentModel from the bundle and loads the ServiceModel. onViewAttached fills the views
 * from those objects before wiring listeners that keep the switches exclusive and the message text
 * current. The done menu action checks that the deposit does not exceed the service amount, copies
 * the views back into servicePaymentModel and saves it through RequestManager. On success, as on
 * back press, it returns the service id to the previous screen.
 */
package com.obtarix.android.manager.screens.settings.services;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.obtarix.android.base.base.BaseController;
import com.obtarix.android.base.flow.GoBackResult;
import com.obtarix.android.base.network.OnErrorConsumer;
import com.obtarix.android.base.network.RxHelper;
import com.obtarix.android.base.utils.AppHelper;
import com.obtarix.android.base.utils.CrashData;
import com.obtarix.android.base.utils.JavaUtils;
import com.obtarix.android.manager.R;
import com.obtarix.android.manager.database.OrgInfoDb;
import com.obtarix.android.manager.databinding.ViewServicePaymentBinding;
import com.obtarix.android.manager.helpers.ManagerDialogs;
import com.obtarix.android.manager.models.organization.ServiceModel;
import com.obtarix.android.manager.models.organization.ServicePaymentModel;
import com.obtarix.android.manager.network.RequestManager;
import com.obtarix.android.manager.viewhelpers.currencyedittext.CurrencyEditTextCallBack;

import javax.inject.Inject;

public class ServicePaymentView extends BaseController implements CurrencyEditTextCallBack {

  private long serviceId;
  private String servicePrice;

  private ServicePaymentModel servicePaymentModel;
  private ServiceModel serviceModel;

  @Inject protected AppHelper appHelper;
  @Inject protected RxHelper rxHelper;
  @Inject protected RequestManager requestManager;
  @Inject protected CrashData crashData;
  @Inject protected OrgInfoDb orgInfoDb;
  @Inject protected ManagerDialogs managerDialogs;

  private ViewServicePaymentBinding binding;

  @Override
  public int getLayoutRes() {
    return 0;
  }

  public ServicePaymentView() {
    this(null);
  }

  public ServicePaymentView(@Nullable Bundle args) {
    super(args);
    JavaUtils.inject(this);
  }

  @Override
  protected ViewGroup inflateView(ViewGroup container) {
    // The binding is kept because every later view access goes through it. It must exist before
    // onViewAttached runs.
    binding = ViewServicePaymentBinding.inflate(inflater, container, false);
    return (ViewGroup) binding.getRoot();
  }

  @Override
  public void initArguments() {
    Bundle arguments = getBundle();
    // The same key is used in the result bundle sent back by saveServicePaymentSettings and
    // onBackPressed.
    serviceId = arguments.getLong("BUNDLE_PARAM_SERVICE_ID");
    serviceModel = orgInfoDb.getServiceFromId(serviceId);
    servicePaymentModel = arguments.getParcelable("servicePaymentModel");
  }

  @Override
  public void onViewAttached() {
    super.onViewAttached();

    // The views are filled before any listener is attached. As a result, the setChecked calls
    // inside initServicePaymentSettings do not trigger the listeners' message and color changes.
    initServicePaymentSettings(servicePaymentModel);
    updateServicePrice(serviceModel.getPrice());

    // Card capture and require payment exclude each other. Checking capture unchecks require
    // payment, and that switch's listener clears the message. The capture message is then written
    // after it, so it is what remains.
    binding.creditCardCaptureSwitch.setOnCheckedChangeListener((buttonView, isChecked) -> {

      if (isChecked) {
        binding.requirePaymentSwitch.setChecked(false);
        binding.serviceMessage.setText(getContext().getString(R.string.settings_service_credit_card_capture_message));
      } else {
        binding.serviceMessage.setText("");
      }
    });
    // When payment is required, the radio group is cleared before the full-amount button is
    // checked. This makes the check a real change, so the full-amount listener fires and writes
    // the full-payment message even if that button was already checked.
    binding.requirePaymentSwitch.setOnCheckedChangeListener((buttonView, isChecked) -> {

      binding.depositAmount.clearFocus();
      if (isChecked) {
        binding.creditCardCaptureSwitch.setChecked(false);
        binding.serviceAmountButton.setEnabled(true);
        binding.depositButton.setEnabled(true);

        binding.radioGroup.clearCheck();
        binding.serviceAmountButton.setChecked(true);
      } else {
        binding.serviceMessage.setText("");
        binding.radioGroup.clearCheck();
        binding.serviceAmountButton.setEnabled(false);
        binding.depositButton.setEnabled(false);
      }

      binding.depositButton.setTextColor(isChecked? ContextCompat.getColor(getContext(), R.color.ebony_black):ContextCompat.getColor(getContext(), R.color.grey_dark) );
      binding.serviceAmountButton.setTextColor(isChecked? ContextCompat.getColor(getContext(), R.color.ebony_black):ContextCompat.getColor(getContext(), R.color.grey_dark));

      // These colors read the buttons' state after the branch above has changed it, so each amount
      // turns purple only when its button is now checked.
      binding.serviceAmount.setTextColor(binding.serviceAmountButton.isChecked()?ContextCompat.getColor(getContext(), R.color.purple):ContextCompat.getColor(getContext(), R.color.grey_dark));
      binding.depositAmount.setTextColor(binding.depositButton.isChecked()?ContextCompat.getColor(getContext(), R.color.purple):ContextCompat.getColor(getContext(), R.color.grey_dark));

    });

    // Only the checked case is handled here. The opposite colors and the disabled deposit field
    // are set by the full-amount button's listener when it becomes checked.
    binding.depositButton.setOnCheckedChangeListener((buttonView, isChecked) -> {
      binding.depositAmount.clearFocus();
      if (isChecked) {
        binding.depositAmount.setEnabled(true);
        binding.serviceAmount.setTextColor(ContextCompat.getColor(getContext(), R.color.grey_dark));
        binding.depositAmount.setTextColor(ContextCompat.getColor(getContext(), R.color.purple));

        binding.serviceMessage.setText(
            getContext().getString(R.string.settings_service_deposit_payment_message,
                binding.depositAmount.getText()));
      }
    });

    binding.serviceAmountButton.setOnCheckedChangeListener((buttonView, isChecked) -> {
      binding.depositAmount.clearFocus();
      if (isChecked) {
        binding.depositAmount.setEnabled(false);
        binding.depositAmount.setTextColor(ContextCompat.getColor(getContext(), R.color.grey_dark));
        binding.serviceAmount.setTextColor(ContextCompat.getColor(getContext(), R.color.purple));

        // servicePrice is the value stored by updateServicePrice, so an empty price shows here as
        // "0.00".
        binding.serviceMessage.setText(
            getContext().getString(R.string.settings_service_full_payment_message, servicePrice));
      }
    });

    // Returning false leaves the editor action unconsumed, so the default handling for the action
    // still runs.
    binding.depositAmount.setOnEditorActionListener((v, actionId, event) -> {

      if (actionId == EditorInfo.IME_ACTION_DONE) {
        updateServiceMessage();
      }
      return false;
    });

    binding.depositAmount.backKeyListener =  this::updateServiceMessage;

    binding.depositAmount.currencyEditTextCallBack = this;
  }

  /**
   * Deposit and service amount are both parsed from the visible text. A deposit of 50 against 40
   * shows the dialog and resets the field to the zero string. A deposit of 40 against 40 is kept.
   * The message is rebuilt either way.
   */
  private void updateServiceMessage() {
    binding.depositAmount.clearFocus();

    float depositAmount = JavaUtils.getFloatFromCurrencyString(binding.depositAmount.getText().toString());
    float serviceAmount = JavaUtils.getFloatFromCurrencyString(binding.serviceAmount.getText().toString());

    if (depositAmount > serviceAmount){
      managerDialogs.showDepositAmountExceeds();
      binding.depositAmount.setText(getContext().getString(R.string.zero));
    }

    binding.serviceMessage.setText(
        getContext().getString(R.string.settings_service_deposit_payment_message,
            binding.depositAmount.getText()));
  }

  @Override
  public boolean hasOptionsMenu() {
    return true;
  }

  @Override
  public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
    inflater.inflate(R.menu.menu_done, menu);
  }

  @Override
  public boolean onOptionsItemSelected(MenuItem item) {
    if (item.getItemId() == R.id.action_accept) {
      saveServicePaymentSettings();
      return true;
    }
    return false;
  }

  @Override
  public String getTitle() {
    return getContext().getString(R.string.settings_service_collect_payment);
  }

  private void initServicePaymentSettings(ServicePaymentModel servicePaymentModel) {

    this.servicePaymentModel = servicePaymentModel;

    binding.creditCardCaptureSwitch.setChecked(servicePaymentModel.getCapturecard());
    // The switch is on only when payment is required and deposit or full is also set. For example,
    // requirepayment true with both deposit and full false leaves it off.
    binding.requirePaymentSwitch.setChecked(
        servicePaymentModel.getRequirepayment() && (servicePaymentModel.getDeposit()
            || servicePaymentModel.getFull()));

    binding.radioGroup.clearCheck();

    // With neither deposit nor full set, both choice buttons are disabled and greyed. Otherwise
    // both are enabled.
    if (!servicePaymentModel.getDeposit() && !servicePaymentModel.getFull()) {
      binding.depositButton.setEnabled(false);
      binding.serviceAmountButton.setEnabled(false);
      binding.depositButton.setTextColor(ContextCompat.getColor(getContext(), R.color.grey_dark));
      binding.serviceAmountButton.setTextColor(ContextCompat.getColor(getContext(), R.color.grey_dark));
    } else {
      binding.depositButton.setEnabled(true);
      binding.serviceAmountButton.setEnabled(true);
      binding.depositButton.setTextColor(ContextCompat.getColor(getContext(), R.color.ebony_black));
      binding.serviceAmountButton.setTextColor(ContextCompat.getColor(getContext(), R.color.ebony_black));
    }
    binding.depositAmount.setEnabled(servicePaymentModel.getDeposit());

    if (servicePaymentModel.getDeposit()) {
      binding.depositButton.setChecked(true);
      binding.depositAmount.setTextColor(ContextCompat.getColor(getContext(), R.color.purple));
    }else{
      binding.depositAmount.setTextColor(ContextCompat.getColor(getContext(), R.color.grey_dark));
    }
    // The stored deposit amount is formatted into the field whether or not deposit is selected.
    binding.depositAmount.setText(JavaUtils.getDollarsInString(servicePaymentModel.getDepositamount()));

    if (servicePaymentModel.getFull()) {
      binding.serviceAmountButton.setChecked(true);
      binding.serviceAmount.setTextColor(ContextCompat.getColor(getContext(), R.color.purple));
    }else{
      binding.serviceAmount.setTextColor(ContextCompat.getColor(getContext(), R.color.grey_dark));
    }

    // The saved message is shown only when at least one of capture, deposit or full is set.
    // Otherwise the message is blank.
    if (!servicePaymentModel.getCapturecard() && !servicePaymentModel.getDeposit()
        && !servicePaymentModel.getFull()) {
      binding.serviceMessage.setText("");
    } else {
      binding.serviceMessage.setText(servicePaymentModel.getMessage());
    }
  }

  /**
   * An invalid deposit stops the save before any field of servicePaymentModel is changed. After
   * that, the switch and button states are copied over and the deposit is re-serialized from its
   * parsed value, so 25 becomes "25.0".
   */
  @SuppressLint("CheckResult") public void saveServicePaymentSettings() {

    if (!validateDepositAmount()) {
      managerDialogs.showApiErrorDialog(
          getContext().getString(R.string.settings_service_deposit_amount_error));
      return;
    }

    servicePaymentModel.setCapturecard(binding.creditCardCaptureSwitch.isChecked());
    servicePaymentModel.setRequirepayment(binding.requirePaymentSwitch.isChecked());
    servicePaymentModel.setFull(binding.serviceAmountButton.isChecked());
    servicePaymentModel.setDeposit(binding.depositButton.isChecked());

    servicePaymentModel.setDepositamount(Float.toString(JavaUtils.getFloatFromCurrencyString(
        binding.depositAmount.getText().toString())));

    servicePaymentModel.setMessage(binding.serviceMessage.getText().toString());

    add2Disp(requestManager.saveServicePaymentSettings(serviceId, servicePaymentModel)
        .compose(rxHelper.applySchedulers(true))
        .subscribe(servicePaymentModelSaved -> {
          // A reply that reports an error is shown and the screen stays open. Only a successful
          // save navigates back with the service id.
          if(servicePaymentModelSaved.isError()){
            OnErrorConsumer.showError(servicePaymentModelSaved.getError());
          }else{
            crashData.crumb("", "service details saved successfully");
            Bundle bundle = new Bundle();
            bundle.putLong("BUNDLE_PARAM_SERVICE_ID", serviceId);
            goBack(bundle);
          }
        }));
  }

  @Override
  public GoBackResult onBackPressed() {
    // Backing out sends the service id without saving any changes made on this screen.
    Bundle serviceArgs = new Bundle();
    serviceArgs.putLong("BUNDLE_PARAM_SERVICE_ID", serviceId);

    return new GoBackResult(false, serviceArgs);
  }

  /**
   * A null or empty price is stored as "0.00". The stored value feeds both the service amount text
   * and the full-payment message.
   */
  public void updateServicePrice(String servicePrice) {
    if (JavaUtils.isEmpty(servicePrice)) {
      this.servicePrice = "0.00";
    } else {
      this.servicePrice = servicePrice;
    }

    binding.serviceAmount.setText(getContext().getString(R.string.settings_service_amount, this.servicePrice));
  }

  /**
   * This is called by the deposit field on each text change. The deposit turns purple while it is
   * within the service amount and red when it exceeds it, and the message is rebuilt with the
   * current text.
   */
  @Override public void onTextChanged() {
   if(validateDepositAmount()){
     binding.depositAmount.setTextColor(ContextCompat.getColor(getContext(), R.color.purple));
   }else {
     binding.depositAmount.setTextColor(ContextCompat.getColor(getContext(), R.color.red_dull_btn));
   }
    binding.serviceMessage.setText(
        getContext().getString(R.string.settings_service_deposit_payment_message,
            binding.depositAmount.getText()));

  }

  /**
   * Equal amounts are valid: 40 against 40 passes, while 40.01 against 40 fails. Both values come
   * from parsing the texts currently shown.
   */
  private boolean validateDepositAmount() {
    float depositAmount = JavaUtils.getFloatFromCurrencyString(binding.depositAmount.getText().toString());

    float serviceAmount = JavaUtils.getFloatFromCurrencyString(binding.serviceAmount.getText().toString());

    return !(depositAmount > serviceAmount);
  }
}

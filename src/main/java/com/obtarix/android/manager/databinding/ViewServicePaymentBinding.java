/*
 * Gives typed access to the service payment layout's controls: a card-capture switch, a
 * require-payment switch, a radio group, a full-amount and a deposit radio button, the service
 * amount text, the deposit CurrencyEditText and a message text. Instances come from the inflate
 * and bind factories, which all resolve against R.layout.view_service_payment. The plain variants
 * fill in DataBindingUtil's default component. Fields are final and are set once in the
 * constructor.
 */
package com.obtarix.android.manager.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.obtarix.android.manager.R;
import com.obtarix.android.manager.viewhelpers.currencyedittext.CurrencyEditText;

/**
 * Holds the views of view_service_payment: card capture and payment switches, the full or deposit choice, the amounts and the message.
 */
public abstract class ViewServicePaymentBinding extends ViewDataBinding {
  @NonNull
  public final SwitchCompat creditCardCaptureSwitch;

  @NonNull
  public final SwitchCompat requirePaymentSwitch;

  @NonNull
  public final RadioGroup radioGroup;

  @NonNull
  public final RadioButton serviceAmountButton;

  @NonNull
  public final TextView serviceAmount;

  @NonNull
  public final RadioButton depositButton;

  @NonNull
  public final CurrencyEditText depositAmount;

  @NonNull
  public final TextView serviceMessage;

  protected ViewServicePaymentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, SwitchCompat creditCardCaptureSwitch, SwitchCompat requirePaymentSwitch, RadioGroup radioGroup, RadioButton serviceAmountButton, TextView serviceAmount, RadioButton depositButton, CurrencyEditText depositAmount, TextView serviceMessage) {
    // _localFieldCount is the number of observable objects the base class tracks; the concrete
    // subclass passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    // Assignment order follows the parameter list, which the subclass fills from fixed array
    // slots, so reordering parameters means reordering those casts.
    this.creditCardCaptureSwitch = creditCardCaptureSwitch;
    this.requirePaymentSwitch = requirePaymentSwitch;
    this.radioGroup = radioGroup;
    this.serviceAmountButton = serviceAmountButton;
    this.serviceAmount = serviceAmount;
    this.depositButton = depositButton;
    this.depositAmount = depositAmount;
    this.serviceMessage = serviceMessage;
  }

  @NonNull
  public static ViewServicePaymentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default component so callers need not pass one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewServicePaymentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Standard LayoutInflater rules apply: attachToRoot true adds the layout to root, and a null
    // root gives no parent layout params.
    return ViewDataBinding.<ViewServicePaymentBinding>inflateInternal(inflater, R.layout.view_service_payment, root, attachToRoot, component);
  }

  @NonNull
  public static ViewServicePaymentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewServicePaymentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attaching; the caller must add the root view to a hierarchy.
    return ViewDataBinding.<ViewServicePaymentBinding>inflateInternal(inflater, R.layout.view_service_payment, null, false, component);
  }

  @NonNull
  public static ViewServicePaymentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewServicePaymentBinding bind(@NonNull View view,
      @Nullable Object component) {
    // view is expected to be the root of an inflated view_service_payment layout, and the cast
    // depends on that.
    return (ViewServicePaymentBinding)bind(component, view, R.layout.view_service_payment);
  }
}

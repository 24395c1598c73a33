/*
 * Declares the typed binding for the customer reminders settings layout. It holds final fields for
 * two platform Switch toggles (email and SMS), the title, body and lead-time text views, two
 * reset-preference labels and a Guideline. A CustomerRemindersViewModel and a
 * CustomerRemindersView are bindable, exposed through getters and abstract setters. The inflate
 * variants build from R.layout.view_customer_reminders, and the bind variants attach to an
 * existing tree. Both return a subclass that fills the fields through the protected constructor.
 */
package com.obtarix.android.manager.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.obtarix.android.manager.R;
import com.obtarix.android.manager.screens.settings.communicating.customerreminders.CustomerRemindersView;
import com.obtarix.android.manager.screens.settings.communicating.customerreminders.CustomerRemindersViewModel;

public abstract class ViewCustomerRemindersBinding extends ViewDataBinding {
  /**
   * Backing value for getViewModel; only a subclass assigns it, through setViewModel.
   */
  @Bindable
  protected CustomerRemindersViewModel mViewModel;

  /**
   * Backing value for getView; only a subclass assigns it, through setView.
   */
  @Bindable
  protected CustomerRemindersView mView;

  /**
   * Public field name used as it stands; callers read it as binding.SmsReminderSwitch. These
   * toggles are android.widget.Switch rather than SwitchCompat.
   */
  public final Switch SmsReminderSwitch;

  public final Switch emailReminderSwitch;

  public final TextView enableEmailReminders;

  public final TextView enableSMSReminders;

  /**
   * Positions other views and draws nothing itself.
   */
  public final Guideline guideline;

  public final TextView onlineAppointmentReminders;

  public final TextView onlineAppointmentRemindersBody;

  public final TextView reminderLeadTime;

  /**
   * Typed as TextView, so only TextView methods are available on it without a cast.
   */
  public final TextView reminderLeadTimePicker;

  public final TextView resetEmailCustomerPreferences;

  public final TextView resetSmsCustomerPreferences;

  /**
   * @param _bindingComponent The binding component (if any) which was used to
   * construct this binding
   */
  protected ViewCustomerRemindersBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Switch SmsReminderSwitch, Switch emailReminderSwitch, TextView enableEmailReminders,
      TextView enableSMSReminders, Guideline guideline, TextView onlineAppointmentReminders,
      TextView onlineAppointmentRemindersBody, TextView reminderLeadTime,
      TextView reminderLeadTimePicker, TextView resetEmailCustomerPreferences,
      TextView resetSmsCustomerPreferences) {
    // The superclass stores component, root and the tracked local field count; each final view
    // field is then assigned once from its matching argument.
    super(_bindingComponent, _root, _localFieldCount);
    this.SmsReminderSwitch = SmsReminderSwitch;
    this.emailReminderSwitch = emailReminderSwitch;
    this.enableEmailReminders = enableEmailReminders;
    this.enableSMSReminders = enableSMSReminders;
    this.guideline = guideline;
    this.onlineAppointmentReminders = onlineAppointmentReminders;
    this.onlineAppointmentRemindersBody = onlineAppointmentRemindersBody;
    this.reminderLeadTime = reminderLeadTime;
    this.reminderLeadTimePicker = reminderLeadTimePicker;
    this.resetEmailCustomerPreferences = resetEmailCustomerPreferences;
    this.resetSmsCustomerPreferences = resetSmsCustomerPreferences;
  }

  /**
   * Abstract, so the subclass decides whether storing a new view model schedules a rebind.
   */
  public abstract void setViewModel(@Nullable CustomerRemindersViewModel viewModel);

  @Nullable
  public CustomerRemindersViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Held separately from the view model; setting one leaves the other unchanged.
   */
  public abstract void setView(@Nullable CustomerRemindersView view);

  @Nullable
  public CustomerRemindersView getView() {
    return mView;
  }

  @NonNull
  public static ViewCustomerRemindersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies DataBindingUtil's default component and delegates to the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   */
  @NonNull
  @Deprecated
  public static ViewCustomerRemindersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the new tree is added to root; with false, root only provides layout
    // parameters.
    return ViewDataBinding.<ViewCustomerRemindersBinding>inflateInternal(inflater, R.layout.view_customer_reminders, root, attachToRoot, component);
  }

  @NonNull
  public static ViewCustomerRemindersBinding inflate(@NonNull LayoutInflater inflater) {
    // Supplies the default component and delegates to the two-argument overload.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   */
  @NonNull
  @Deprecated
  public static ViewCustomerRemindersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null root and false, so the tree is inflated without a parent.
    return ViewDataBinding.<ViewCustomerRemindersBinding>inflateInternal(inflater, R.layout.view_customer_reminders, null, false, component);
  }

  public static ViewCustomerRemindersBinding bind(@NonNull View view) {
    // Supplies the default component and delegates to the two-argument overload.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   */
  @Deprecated
  public static ViewCustomerRemindersBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The layout id selects which binding the shared lookup builds for view, and the result is
    // cast to this abstract type.
    return (ViewCustomerRemindersBinding)bind(component, view, R.layout.view_customer_reminders);
  }
}

/*
 * Declares the typed binding for the customer notifications layout. It holds a final field for
 * each named view, two bindable variables (a CustomerNotificationsViewModel and a
 * CustomerNotificationsView), and static inflate and bind factories over
 * R.layout.view_customer_notifications. Customer reminders, marketing communications and review
 * requests each have an email SwitchCompat with an UnSubscribed TextView. Customer reminders add a
 * matching SMS switch and label. The factories return a concrete subclass that fills the fields
 * through the protected constructor, and callers then supply both variables through the abstract
 * setters.
 */
package com.obtarix.android.manager.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.obtarix.android.manager.R;
import com.obtarix.android.manager.screens.customer.CustomerNotificationsView;
import com.obtarix.android.manager.screens.customer.CustomerNotificationsViewModel;

public abstract class ViewCustomerNotificationsBinding extends ViewDataBinding {
  /**
   * Backing value for getViewModel; only a subclass assigns it, through setViewModel.
   */
  @Bindable
  protected CustomerNotificationsViewModel mViewModel;

  /**
   * Backing value for getView; only a subclass assigns it, through setView. It is independent of
   * mViewModel.
   */
  @Bindable
  protected CustomerNotificationsView mView;

  public final TextView customerReminders;

  public final TextView customerRemindersEmailCommunication;

  public final SwitchCompat customerRemindersEmailSwitch;

  public final TextView customerRemindersEmailUnSubscribed;

  public final TextView customerRemindersSmsCommunication;

  public final SwitchCompat customerRemindersSmsSwitch;

  public final TextView customerRemindersSmsUnSubscribed;

  public final TextView emailCommunication;

  /**
   * A ConstraintLayout Guideline positions other views but draws nothing itself.
   */
  public final Guideline guideline;

  public final TextView inactivePreferences;

  public final TextView marketingCommunications;

  /**
   * Marketing communications have an email switch but, unlike customer reminders, no SMS switch or
   * SMS label.
   */
  public final SwitchCompat marketingCommunicationsEmailSwitch;

  public final TextView marketingCommunicationsEmailUnSubscribed;

  public final TextView reviewRequests;

  public final TextView reviewRequestsEmailCommunication;

  /**
   * Review requests likewise have email controls only.
   */
  public final SwitchCompat reviewRequestsEmailSwitch;

  public final TextView reviewRequestsEmailUnSubscribed;

  /**
   * @param _bindingComponent The binding component (if any) which was used to
   * construct this binding
   */
  protected ViewCustomerNotificationsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView customerReminders,
      TextView customerRemindersEmailCommunication, SwitchCompat customerRemindersEmailSwitch,
      TextView customerRemindersEmailUnSubscribed, TextView customerRemindersSmsCommunication,
      SwitchCompat customerRemindersSmsSwitch, TextView customerRemindersSmsUnSubscribed,
      TextView emailCommunication, Guideline guideline, TextView inactivePreferences,
      TextView marketingCommunications, SwitchCompat marketingCommunicationsEmailSwitch,
      TextView marketingCommunicationsEmailUnSubscribed, TextView reviewRequests,
      TextView reviewRequestsEmailCommunication, SwitchCompat reviewRequestsEmailSwitch,
      TextView reviewRequestsEmailUnSubscribed) {
    // The superclass stores component, root and the tracked local field count; each final view
    // field is then assigned once from its matching argument.
    super(_bindingComponent, _root, _localFieldCount);
    this.customerReminders = customerReminders;
    this.customerRemindersEmailCommunication = customerRemindersEmailCommunication;
    this.customerRemindersEmailSwitch = customerRemindersEmailSwitch;
    this.customerRemindersEmailUnSubscribed = customerRemindersEmailUnSubscribed;
    this.customerRemindersSmsCommunication = customerRemindersSmsCommunication;
    this.customerRemindersSmsSwitch = customerRemindersSmsSwitch;
    this.customerRemindersSmsUnSubscribed = customerRemindersSmsUnSubscribed;
    this.emailCommunication = emailCommunication;
    this.guideline = guideline;
    this.inactivePreferences = inactivePreferences;
    this.marketingCommunications = marketingCommunications;
    this.marketingCommunicationsEmailSwitch = marketingCommunicationsEmailSwitch;
    this.marketingCommunicationsEmailUnSubscribed = marketingCommunicationsEmailUnSubscribed;
    this.reviewRequests = reviewRequests;
    this.reviewRequestsEmailCommunication = reviewRequestsEmailCommunication;
    this.reviewRequestsEmailSwitch = reviewRequestsEmailSwitch;
    this.reviewRequestsEmailUnSubscribed = reviewRequestsEmailUnSubscribed;
  }

  /**
   * Abstract, so the subclass decides whether storing a new view model also schedules a rebind.
   */
  public abstract void setViewModel(@Nullable CustomerNotificationsViewModel viewModel);

  @Nullable
  public CustomerNotificationsViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Setting the view leaves the stored view model untouched; the two variables are held
   * separately.
   */
  public abstract void setView(@Nullable CustomerNotificationsView view);

  @Nullable
  public CustomerNotificationsView getView() {
    return mView;
  }

  @NonNull
  public static ViewCustomerNotificationsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies DataBindingUtil's default component and delegates to the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   */
  @NonNull
  @Deprecated
  public static ViewCustomerNotificationsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the new tree is added to root; with false, root only provides layout
    // parameters.
    return ViewDataBinding.<ViewCustomerNotificationsBinding>inflateInternal(inflater, R.layout.view_customer_notifications, root, attachToRoot, component);
  }

  @NonNull
  public static ViewCustomerNotificationsBinding inflate(@NonNull LayoutInflater inflater) {
    // Supplies the default component and delegates to the two-argument overload.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   */
  @NonNull
  @Deprecated
  public static ViewCustomerNotificationsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so root-element layout parameters that depend on a parent take effect
    // only once the caller adds the view somewhere.
    return ViewDataBinding.<ViewCustomerNotificationsBinding>inflateInternal(inflater, R.layout.view_customer_notifications, null, false, component);
  }

  public static ViewCustomerNotificationsBinding bind(@NonNull View view) {
    // Supplies the default component and delegates to the two-argument overload.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   */
  @Deprecated
  public static ViewCustomerNotificationsBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The layout id selects which binding the shared lookup builds for view, and the result is
    // cast to this abstract type.
    return (ViewCustomerNotificationsBinding)bind(component, view, R.layout.view_customer_notifications);
  }
}

/*
 * Declares the typed holder for the waitlist settings layout: public view fields, two bindable
 * variables (a WaitListSettingsViewModel and a WaitListSettingsView), and static factories. The
 * inflate overloads load R.layout.view_settings_waitlist through ViewDataBinding.inflateInternal.
 * The bind overloads attach to a view that is already inflated. Both return an instance of a
 * concrete subclass, which must implement setViewModel and setView. Callers get a binding from a
 * factory and then set the variables; the getters only return what those setters stored.
 */
package com.obtarix.android.manager.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.obtarix.android.manager.R;
import com.obtarix.android.manager.screens.settings.waitlist.WaitListSettingsView;
import com.obtarix.android.manager.screens.settings.waitlist.WaitListSettingsViewModel;

/**
 * Abstract, so a subclass supplies the binding logic; this class only holds the views and
 * variables and offers the factories.
 */
public abstract class ViewSettingsWaitlistBinding extends ViewDataBinding {
  /**
   * Each public view field is final and is assigned once in the constructor from views the
   * subclass mapped out of the layout, so callers reach widgets without findViewById.
   */
  @NonNull
  public final TextView allowedEndTime;

  @NonNull
  public final TextView allowedStartTime;

  @NonNull
  public final RelativeLayout allowedTimeContainer;

  @NonNull
  public final View allowedTimeDivider;

  @NonNull
  public final TextView allowedTimeNote;

  @NonNull
  public final TextView bookingTimelimit;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final TextView dash;

  @NonNull
  public final SwitchCompat emailSelected;

  @NonNull
  public final TextView five;

  @NonNull
  public final TextView four;

  @NonNull
  public final TextView infinity;

  @NonNull
  public final SeekBar notificationLimitSeekBar;

  @NonNull
  public final TextView one;

  @NonNull
  public final SwitchCompat smsSelected;

  @NonNull
  public final TextView three;

  @NonNull
  public final TextView two;

  @NonNull
  public final SwitchCompat waitlistClosedDates;

  @NonNull
  public final SwitchCompat waitlistSelected;

  /**
   * The bindable variables start null and are written only by the subclass setters; getViewModel
   * and getView return them unchanged.
   */
  @Bindable
  protected WaitListSettingsViewModel mViewModel;

  @Bindable
  protected WaitListSettingsView mView;

  /**
   * _localFieldCount goes to the base class as the number of observable slots the subclass may
   * register. The views are assigned by position, so a subclass must pass them in exactly this
   * parameter order.
   */
  protected ViewSettingsWaitlistBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView allowedEndTime, TextView allowedStartTime, RelativeLayout allowedTimeContainer,
      View allowedTimeDivider, TextView allowedTimeNote, TextView bookingTimelimit,
      LinearLayout container, TextView dash, SwitchCompat emailSelected, TextView five,
      TextView four, TextView infinity, SeekBar notificationLimitSeekBar, TextView one,
      SwitchCompat smsSelected, TextView three, TextView two, SwitchCompat waitlistClosedDates,
      SwitchCompat waitlistSelected) {
    super(_bindingComponent, _root, _localFieldCount);
    this.allowedEndTime = allowedEndTime;
    this.allowedStartTime = allowedStartTime;
    this.allowedTimeContainer = allowedTimeContainer;
    this.allowedTimeDivider = allowedTimeDivider;
    this.allowedTimeNote = allowedTimeNote;
    this.bookingTimelimit = bookingTimelimit;
    this.container = container;
    this.dash = dash;
    this.emailSelected = emailSelected;
    this.five = five;
    this.four = four;
    this.infinity = infinity;
    this.notificationLimitSeekBar = notificationLimitSeekBar;
    this.one = one;
    this.smsSelected = smsSelected;
    this.three = three;
    this.two = two;
    this.waitlistClosedDates = waitlistClosedDates;
    this.waitlistSelected = waitlistSelected;
  }

  /**
   * The subclass decides what setting the view model does, such as observing it and scheduling a
   * rebind.
   */
  public abstract void setViewModel(@Nullable WaitListSettingsViewModel viewModel);

  @Nullable
  public WaitListSettingsViewModel getViewModel() {
    return mViewModel;
  }

  public abstract void setView(@Nullable WaitListSettingsView view);

  @Nullable
  public WaitListSettingsView getView() {
    return mView;
  }

  /**
   * Uses the default binding component. With attachToRoot true the inflated layout is added to
   * root, and root also supplies its layout parameters.
   */
  @NonNull
  public static ViewSettingsWaitlistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Deprecated overload that takes an explicit binding component; the other overloads pass
   * DataBindingUtil.getDefaultComponent() instead.
   */
  @NonNull
  @Deprecated
  public static ViewSettingsWaitlistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ViewSettingsWaitlistBinding>inflateInternal(inflater, R.layout.view_settings_waitlist, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and attachToRoot false, so the root view comes back detached and the
   * caller must add it.
   */
  @NonNull
  public static ViewSettingsWaitlistBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewSettingsWaitlistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ViewSettingsWaitlistBinding>inflateInternal(inflater, R.layout.view_settings_waitlist, null, false, component);
  }

  /**
   * The view must be the root of view_settings_waitlist, because the cast assumes the base bind
   * returns this type.
   */
  public static ViewSettingsWaitlistBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewSettingsWaitlistBinding bind(@NonNull View view, @Nullable Object component) {
    return (ViewSettingsWaitlistBinding)bind(component, view, R.layout.view_settings_waitlist);
  }
}

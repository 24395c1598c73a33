/*
 * Gives typed access to every widget of the view_recurring layout and carries two bindable
 * variables, a RecurringView and a RecurringViewModel. The widgets fall into day-of-week button
 * and label pairs, and separate daily, weekly and monthly groups that each have a layout, date,
 * interval, repeat-type and repeat-times field. An instance is obtained from an inflate overload
 * or a bind overload, all of which route through ViewDataBinding for the view_recurring layout id.
 * The constructor sets every widget field once, while the two variables change only through the
 * abstract setters and are read back by the getters.
 */
package com.obtarix.android.manager.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.obtarix.android.manager.R;
import com.obtarix.android.manager.screens.recurring.RecurringView;
import com.obtarix.android.manager.screens.recurring.RecurringViewModel;

public abstract class ViewRecurringBinding extends ViewDataBinding {
  /**
   * Typed as a TextView, so only TextView methods are available on it.
   */
  @NonNull
  public final TextView addDateButton;

  @NonNull
  public final LinearLayout addSpecificDateLayout;

  /**
   * First of the daily group; dailyLayout holds the LinearLayout reference and the other daily
   * fields are TextViews.
   */
  @NonNull
  public final TextView dailyDate;

  @NonNull
  public final TextView dailyInterval;

  @NonNull
  public final LinearLayout dailyLayout;

  @NonNull
  public final TextView dailyRepeatTimes;

  @NonNull
  public final TextView dailyRepeatType;

  @NonNull
  public final TextView firstAppointmentText;

  /**
   * Each weekday has an ImageView button field and a TextView label field, for example friButton
   * with friText.
   */
  @NonNull
  public final ImageView friButton;

  @NonNull
  public final TextView friText;

  @NonNull
  public final ImageView monButton;

  @NonNull
  public final TextView monText;

  /**
   * The monthly group has LinearLayout fields for the date, repeat-times and repeat-type rows as
   * well as for the group itself, which the daily and weekly groups lack.
   */
  @NonNull
  public final TextView monthlyDate;

  @NonNull
  public final LinearLayout monthlyDateLayout;

  @NonNull
  public final TextView monthlyInterval;

  @NonNull
  public final LinearLayout monthlyLayout;

  @NonNull
  public final TextView monthlyRepeatTimes;

  @NonNull
  public final LinearLayout monthlyRepeatTimesLayout;

  @NonNull
  public final TextView monthlyRepeatType;

  @NonNull
  public final LinearLayout monthlyRepeatTypeLayout;

  /**
   * Typed as android.widget.Switch, the framework class, not an AppCompat switch.
   */
  @NonNull
  public final Switch onOffSwitch;

  /**
   * Despite its name this field is a TextView, not a layout container.
   */
  @NonNull
  public final TextView periodLayout;

  /**
   * radioButton1 and radioButton2 are held alongside radioGroup as separate references; nothing
   * here ties them to the group.
   */
  @NonNull
  public final RadioButton radioButton1;

  @NonNull
  public final RadioButton radioButton2;

  @NonNull
  public final RadioGroup radioGroup;

  @NonNull
  public final ImageView satButton;

  @NonNull
  public final TextView satText;

  @NonNull
  public final LinearLayout specificLayout;

  @NonNull
  public final ImageView sunButton;

  @NonNull
  public final TextView sunText;

  @NonNull
  public final ImageView thuButton;

  @NonNull
  public final TextView thuText;

  @NonNull
  public final ImageView tueButton;

  @NonNull
  public final TextView tueText;

  @NonNull
  public final ImageView wedButton;

  @NonNull
  public final TextView wedText;

  /**
   * Weekly fields mirror the daily ones: one LinearLayout for the group and TextViews for date,
   * interval, repeat times and repeat type.
   */
  @NonNull
  public final TextView weeklyDate;

  @NonNull
  public final TextView weeklyInterval;

  @NonNull
  public final LinearLayout weeklyLayout;

  @NonNull
  public final TextView weeklyRepeatTimes;

  @NonNull
  public final TextView weeklyRepeatType;

  @Bindable
  protected RecurringView mView;

  @Bindable
  protected RecurringViewModel mViewModel;

  protected ViewRecurringBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView addDateButton, LinearLayout addSpecificDateLayout, TextView dailyDate,
      TextView dailyInterval, LinearLayout dailyLayout, TextView dailyRepeatTimes,
      TextView dailyRepeatType, TextView firstAppointmentText, ImageView friButton, TextView friText,
      ImageView monButton, TextView monText, TextView monthlyDate, LinearLayout monthlyDateLayout,
      TextView monthlyInterval, LinearLayout monthlyLayout, TextView monthlyRepeatTimes,
      LinearLayout monthlyRepeatTimesLayout, TextView monthlyRepeatType,
      LinearLayout monthlyRepeatTypeLayout, Switch onOffSwitch, TextView periodLayout,
      RadioButton radioButton1, RadioButton radioButton2, RadioGroup radioGroup,
      ImageView satButton, TextView satText, LinearLayout specificLayout, ImageView sunButton,
      TextView sunText, ImageView thuButton, TextView thuText, ImageView tueButton, TextView tueText,
      ImageView wedButton, TextView wedText, TextView weeklyDate, TextView weeklyInterval,
      LinearLayout weeklyLayout, TextView weeklyRepeatTimes, TextView weeklyRepeatType) {
    // Passes the observable-field count up first; the widget assignments that follow need no
    // particular order because each field is independent.
    super(_bindingComponent, _root, _localFieldCount);
    this.addDateButton = addDateButton;
    this.addSpecificDateLayout = addSpecificDateLayout;
    this.dailyDate = dailyDate;
    this.dailyInterval = dailyInterval;
    this.dailyLayout = dailyLayout;
    this.dailyRepeatTimes = dailyRepeatTimes;
    this.dailyRepeatType = dailyRepeatType;
    this.firstAppointmentText = firstAppointmentText;
    this.friButton = friButton;
    this.friText = friText;
    this.monButton = monButton;
    this.monText = monText;
    this.monthlyDate = monthlyDate;
    this.monthlyDateLayout = monthlyDateLayout;
    this.monthlyInterval = monthlyInterval;
    this.monthlyLayout = monthlyLayout;
    this.monthlyRepeatTimes = monthlyRepeatTimes;
    this.monthlyRepeatTimesLayout = monthlyRepeatTimesLayout;
    this.monthlyRepeatType = monthlyRepeatType;
    this.monthlyRepeatTypeLayout = monthlyRepeatTypeLayout;
    this.onOffSwitch = onOffSwitch;
    this.periodLayout = periodLayout;
    this.radioButton1 = radioButton1;
    this.radioButton2 = radioButton2;
    this.radioGroup = radioGroup;
    this.satButton = satButton;
    this.satText = satText;
    this.specificLayout = specificLayout;
    this.sunButton = sunButton;
    this.sunText = sunText;
    this.thuButton = thuButton;
    this.thuText = thuText;
    this.tueButton = tueButton;
    this.tueText = tueText;
    this.wedButton = wedButton;
    this.wedText = wedText;
    this.weeklyDate = weeklyDate;
    this.weeklyInterval = weeklyInterval;
    this.weeklyLayout = weeklyLayout;
    this.weeklyRepeatTimes = weeklyRepeatTimes;
    this.weeklyRepeatType = weeklyRepeatType;
  }

  public abstract void setView(@Nullable RecurringView view);

  @Nullable
  public RecurringView getView() {
    return mView;
  }

  /**
   * Both setters are abstract, so any state change or rebind on assignment depends on the concrete
   * subclass.
   */
  public abstract void setViewModel(@Nullable RecurringViewModel viewModel);

  @Nullable
  public RecurringViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ViewRecurringBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses DataBindingUtil's default component, null unless the app registered one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewRecurringBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ViewRecurringBinding>inflateInternal(inflater, R.layout.view_recurring, root, attachToRoot, component);
  }

  @NonNull
  public static ViewRecurringBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewRecurringBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and attachToRoot false, the root is returned detached, and layout params
    // that depend on a parent are not applied.
    return ViewDataBinding.<ViewRecurringBinding>inflateInternal(inflater, R.layout.view_recurring, null, false, component);
  }

  public static ViewRecurringBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewRecurringBinding bind(@NonNull View view, @Nullable Object component) {
    // The base class resolves the binding for the view_recurring layout id, and the result is cast
    // to this type.
    return (ViewRecurringBinding)bind(component, view, R.layout.view_recurring);
  }
}

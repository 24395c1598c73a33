/*
 * Holds typed references to the switch and the start and finish text views of one day row in the
 * operating hours settings. It also keeps the two bindable variables the layout reads: a day view
 * and a list item view model. Subclasses supply the setters and the binding logic, so this type
 * only keeps the fields and offers static factories. Each inflate or bind overload ends in the
 * library's inflateInternal or bind call with the same day view layout resource.
 */
package com.obtarix.android.manager.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.obtarix.android.manager.R;
import com.obtarix.android.manager.screens.settings.operatinghours.OperatingHoursDayView;
import com.obtarix.android.manager.screens.settings.operatinghours.OperatingHoursListItemViewModel;

@SuppressWarnings("unused")
public abstract class ViewSettingsOperatingHoursDayViewBinding extends ViewDataBinding {
  /**
   * Public so code holding the binding can reach the switch without a view lookup; it is final and
   * set once in the constructor.
   */
  @NonNull
  public final Switch switchOpenForBusiness;

  @NonNull
  public final TextView txtFinishDay;

  @NonNull
  public final TextView txtStartDay;

  @Bindable
  protected OperatingHoursDayView mView;

  @Bindable
  protected OperatingHoursListItemViewModel mViewModel;

  /**
   * _localFieldCount tells the base class how many observable objects the subclass may register
   * for change callbacks; the three views arrive already located by the subclass.
   */
  protected ViewSettingsOperatingHoursDayViewBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Switch switchOpenForBusiness, TextView txtFinishDay,
      TextView txtStartDay) {
    super(_bindingComponent, _root, _localFieldCount);
    this.switchOpenForBusiness = switchOpenForBusiness;
    this.txtFinishDay = txtFinishDay;
    this.txtStartDay = txtStartDay;
  }

  public abstract void setView(@Nullable OperatingHoursDayView view);

  @Nullable
  public OperatingHoursDayView getView() {
    return mView;
  }

  public abstract void setViewModel(@Nullable OperatingHoursListItemViewModel viewModel);

  @Nullable
  public OperatingHoursListItemViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * The overloads without a component pass the library's default binding component and delegate to
   * the deprecated forms below.
   */
  @NonNull
  public static ViewSettingsOperatingHoursDayViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewSettingsOperatingHoursDayViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ViewSettingsOperatingHoursDayViewBinding>inflateInternal(inflater, R.layout.view_settings_operating_hours_day_view, root, attachToRoot, component);
  }

  @NonNull
  public static ViewSettingsOperatingHoursDayViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewSettingsOperatingHoursDayViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ViewSettingsOperatingHoursDayViewBinding>inflateInternal(inflater, R.layout.view_settings_operating_hours_day_view, null, false, component);
  }

  /**
   * Wraps a view already inflated from the day view layout instead of inflating a new one.
   */
  @NonNull
  public static ViewSettingsOperatingHoursDayViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewSettingsOperatingHoursDayViewBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ViewSettingsOperatingHoursDayViewBinding)bind(component, view, R.layout.view_settings_operating_hours_day_view);
  }
}

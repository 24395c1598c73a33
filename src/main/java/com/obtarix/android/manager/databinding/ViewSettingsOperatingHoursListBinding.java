/*
 * Gives typed access to the RecyclerView of the operating hours list layout and declares one
 * bindable variable, the list view model. The static inflate and bind overloads all end in the
 * library's calls with that layout resource. Those without a component use the library's default
 * one.
 */
package com.obtarix.android.manager.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.obtarix.android.manager.R;
import com.obtarix.android.manager.screens.settings.operatinghours.OperatingHoursListViewModel;

@SuppressWarnings("unused")
public abstract class ViewSettingsOperatingHoursListBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView businessHours;

  @Bindable
  protected OperatingHoursListViewModel mViewModel;

  /**
   * _localFieldCount is the number of observable slots a subclass may register; the RecyclerView
   * is passed in already found.
   */
  protected ViewSettingsOperatingHoursListBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RecyclerView businessHours) {
    super(_bindingComponent, _root, _localFieldCount);
    this.businessHours = businessHours;
  }

  /**
   * Abstract so the subclass controls how a new model triggers a rebind; getViewModel returns the
   * stored field as is.
   */
  public abstract void setViewModel(@Nullable OperatingHoursListViewModel viewModel);

  @Nullable
  public OperatingHoursListViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ViewSettingsOperatingHoursListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewSettingsOperatingHoursListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ViewSettingsOperatingHoursListBinding>inflateInternal(inflater, R.layout.view_settings_operating_hours_list, root, attachToRoot, component);
  }

  @NonNull
  public static ViewSettingsOperatingHoursListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewSettingsOperatingHoursListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ViewSettingsOperatingHoursListBinding>inflateInternal(inflater, R.layout.view_settings_operating_hours_list, null, false, component);
  }

  @NonNull
  public static ViewSettingsOperatingHoursListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Deprecated form taking an explicit binding component; it casts the library's result to this
   * binding type.
   */
  @Deprecated
  @NonNull
  public static ViewSettingsOperatingHoursListBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ViewSettingsOperatingHoursListBinding)bind(component, view, R.layout.view_settings_operating_hours_list);
  }
}

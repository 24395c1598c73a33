/*
 * Gives typed access to the hours text view of one row in the operating hours list. It declares
 * three bindable variables the row layout reads: a list view, a list item view model and a list
 * adapter. Subclasses provide the setters and the binding logic. The static inflate and bind
 * factories all resolve to the library's calls with the row layout resource, and the overloads
 * without a component use the library's default one.
 */
package com.obtarix.android.manager.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.obtarix.android.manager.R;
import com.obtarix.android.manager.screens.settings.operatinghours.OperatingHoursListAdapter;
import com.obtarix.android.manager.screens.settings.operatinghours.OperatingHoursListItemViewModel;
import com.obtarix.android.manager.screens.settings.operatinghours.OperatingHoursListView;

@SuppressWarnings("unused")
public abstract class ViewSettingsOperatingHoursItemBinding extends ViewDataBinding {
  @NonNull
  public final TextView txtHours;

  @Bindable
  protected OperatingHoursListView mView;

  @Bindable
  protected OperatingHoursListItemViewModel mViewModel;

  @Bindable
  protected OperatingHoursListAdapter mAdapter;

  /**
   * _localFieldCount is the number of observable slots the subclass may register; the hours view
   * arrives already found by the subclass.
   */
  protected ViewSettingsOperatingHoursItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView txtHours) {
    super(_bindingComponent, _root, _localFieldCount);
    this.txtHours = txtHours;
  }

  public abstract void setView(@Nullable OperatingHoursListView view);

  @Nullable
  public OperatingHoursListView getView() {
    return mView;
  }

  public abstract void setViewModel(@Nullable OperatingHoursListItemViewModel viewModel);

  @Nullable
  public OperatingHoursListItemViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Abstract so the subclass decides whether a new adapter triggers a rebind; the getter below
   * returns the stored field as is.
   */
  public abstract void setAdapter(@Nullable OperatingHoursListAdapter adapter);

  @Nullable
  public OperatingHoursListAdapter getAdapter() {
    return mAdapter;
  }

  @NonNull
  public static ViewSettingsOperatingHoursItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewSettingsOperatingHoursItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ViewSettingsOperatingHoursItemBinding>inflateInternal(inflater, R.layout.view_settings_operating_hours_item, root, attachToRoot, component);
  }

  @NonNull
  public static ViewSettingsOperatingHoursItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewSettingsOperatingHoursItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ViewSettingsOperatingHoursItemBinding>inflateInternal(inflater, R.layout.view_settings_operating_hours_item, null, false, component);
  }

  /**
   * Wraps a row view already inflated from the row layout instead of inflating a new one.
   */
  @NonNull
  public static ViewSettingsOperatingHoursItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewSettingsOperatingHoursItemBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ViewSettingsOperatingHoursItemBinding)bind(component, view, R.layout.view_settings_operating_hours_item);
  }
}

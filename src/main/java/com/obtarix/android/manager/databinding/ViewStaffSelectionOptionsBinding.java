/*
 * Declares the typed handle for the view_staff_selection_options layout. Two label-and-switch
 * pairs are exposed as final fields, and a bindable mView holds the AdditionalRequestsView
 * variable. The static inflate and bind methods resolve the concrete binding through
 * ViewDataBinding. Overloads without a component pass DataBindingUtil's default component.
 */
package com.obtarix.android.manager.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.obtarix.android.manager.R;
import com.obtarix.android.manager.screens.settings.communicating.AdditionalRequestsView;

public abstract class ViewStaffSelectionOptionsBinding extends ViewDataBinding {
  /**
   * Each widget field is non-null and final, filled once by the subclass constructor from the
   * mapped views.
   */
  @NonNull
  public final TextView availableStaff;

  @NonNull
  public final SwitchCompat availableStaffSwitch;

  @NonNull
  public final TextView noPreference;

  @NonNull
  public final SwitchCompat noPreferenceSwitch;

  /**
   * Stored by the subclass's setView and returned as-is by getView; it is null until set.
   */
  @Bindable
  protected AdditionalRequestsView mView;

  protected ViewStaffSelectionOptionsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView availableStaff, SwitchCompat availableStaffSwitch,
      TextView noPreference, SwitchCompat noPreferenceSwitch) {
    // _localFieldCount tells the base class how many observable slots to track.
    super(_bindingComponent, _root, _localFieldCount);
    this.availableStaff = availableStaff;
    this.availableStaffSwitch = availableStaffSwitch;
    this.noPreference = noPreference;
    this.noPreferenceSwitch = noPreferenceSwitch;
  }

  public abstract void setView(@Nullable AdditionalRequestsView view);

  @Nullable
  public AdditionalRequestsView getView() {
    return mView;
  }

  @NonNull
  public static ViewStaffSelectionOptionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is true the inflated layout is added to root; root may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewStaffSelectionOptionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.view_staff_selection_options and returns the binding made
    // for it.
    return ViewDataBinding.<ViewStaffSelectionOptionsBinding>inflateInternal(inflater, R.layout.view_staff_selection_options, root, attachToRoot, component);
  }

  @NonNull
  public static ViewStaffSelectionOptionsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewStaffSelectionOptionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null root and attachToRoot false, the caller adds the root view itself.
    return ViewDataBinding.<ViewStaffSelectionOptionsBinding>inflateInternal(inflater, R.layout.view_staff_selection_options, null, false, component);
  }

  public static ViewStaffSelectionOptionsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewStaffSelectionOptionsBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only if the view was inflated from view_staff_selection_options.
    return (ViewStaffSelectionOptionsBinding)bind(component, view, R.layout.view_staff_selection_options);
  }
}

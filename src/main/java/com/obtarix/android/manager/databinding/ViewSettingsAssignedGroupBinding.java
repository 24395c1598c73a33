/*
 * Gives typed access to the views of the view_settings_assigned_group layout and to its
 * AssignedGroupViewModel variable. Callers get an instance in one of two ways: an inflate overload
 * creates the layout's views, and bind wraps views that are already inflated. Every overload
 * without a component argument fills in DataBindingUtil.getDefaultComponent() and delegates to its
 * deprecated counterpart. A concrete subclass implements setViewModel and keeps mViewModel, which
 * getViewModel returns as is.
 */
package com.obtarix.android.manager.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.obtarix.android.manager.R;
import com.obtarix.android.manager.viewhelpers.assignedgrouplist.AssignedGroupViewModel;

public abstract class ViewSettingsAssignedGroupBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout assignedItemsList;

  @NonNull
  public final TextView name;

  @NonNull
  public final CheckBox selected;

  @Bindable
  protected AssignedGroupViewModel mViewModel;

  /**
   * The view arguments are stored unchanged in the public final fields, and _localFieldCount tells
   * the base class how many observable objects a subclass may register.
   */
  protected ViewSettingsAssignedGroupBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout assignedItemsList, TextView name, CheckBox selected) {
    super(_bindingComponent, _root, _localFieldCount);
    this.assignedItemsList = assignedItemsList;
    this.name = name;
    this.selected = selected;
  }

  public abstract void setViewModel(@Nullable AssignedGroupViewModel viewModel);

  @Nullable
  public AssignedGroupViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ViewSettingsAssignedGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewSettingsAssignedGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout parameters, and the returned binding's
    // root view is not added to it.
    return ViewDataBinding.<ViewSettingsAssignedGroupBinding>inflateInternal(inflater, R.layout.view_settings_assigned_group, root, attachToRoot, component);
  }

  @NonNull
  public static ViewSettingsAssignedGroupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewSettingsAssignedGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and false mean the inflated root gets no layout parameters from a parent and
    // is left detached.
    return ViewDataBinding.<ViewSettingsAssignedGroupBinding>inflateInternal(inflater, R.layout.view_settings_assigned_group, null, false, component);
  }

  public static ViewSettingsAssignedGroupBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewSettingsAssignedGroupBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ViewSettingsAssignedGroupBinding)bind(component, view, R.layout.view_settings_assigned_group);
  }
}

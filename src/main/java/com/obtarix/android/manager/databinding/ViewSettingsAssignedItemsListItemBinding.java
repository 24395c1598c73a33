/*
 * Gives typed access to the check box and service name view of the
 * view_settings_assigned_items_list_item layout. It holds two bindable variables: the
 * AssignedGroupsListView that item clicks go to, and the AssignedItemViewModel being shown.
 * Instances come from the inflate overloads, which create the views, or from bind, which wraps
 * views already inflated. Overloads without a component use DataBindingUtil.getDefaultComponent()
 * and delegate to the deprecated forms.
 */
package com.obtarix.android.manager.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.obtarix.android.manager.R;
import com.obtarix.android.manager.viewhelpers.assignedgrouplist.AssignedItemViewModel;
import com.obtarix.android.manager.views.settings.AssignedGroupsListView;

public abstract class ViewSettingsAssignedItemsListItemBinding extends ViewDataBinding {
  @NonNull
  public final CheckBox selected;

  @NonNull
  public final TextView serviceName;

  /**
   * Null until a subclass stores a value; getView returns whatever was last stored here.
   */
  @Bindable
  protected AssignedGroupsListView mView;

  @Bindable
  protected AssignedItemViewModel mViewModel;

  /**
   * Only two views are exposed, and _localFieldCount is handed to the base class, which sizes its
   * observer slots from it.
   */
  protected ViewSettingsAssignedItemsListItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CheckBox selected, TextView serviceName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.selected = selected;
    this.serviceName = serviceName;
  }

  public abstract void setView(@Nullable AssignedGroupsListView view);

  @Nullable
  public AssignedGroupsListView getView() {
    return mView;
  }

  public abstract void setViewModel(@Nullable AssignedItemViewModel viewModel);

  @Nullable
  public AssignedItemViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ViewSettingsAssignedItemsListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewSettingsAssignedItemsListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is false, root supplies layout parameters only; when it is true, the
    // inflated row is also added to root.
    return ViewDataBinding.<ViewSettingsAssignedItemsListItemBinding>inflateInternal(inflater, R.layout.view_settings_assigned_items_list_item, root, attachToRoot, component);
  }

  @NonNull
  public static ViewSettingsAssignedItemsListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewSettingsAssignedItemsListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Creates a row with no parent, so the caller must attach the returned root itself.
    return ViewDataBinding.<ViewSettingsAssignedItemsListItemBinding>inflateInternal(inflater, R.layout.view_settings_assigned_items_list_item, null, false, component);
  }

  public static ViewSettingsAssignedItemsListItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewSettingsAssignedItemsListItemBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Returns the binding for an already inflated view; the cast assumes the view really comes
    // from view_settings_assigned_items_list_item.
    return (ViewSettingsAssignedItemsListItemBinding)bind(component, view, R.layout.view_settings_assigned_items_list_item);
  }
}

/*
 * Declares the typed binding for the business search settings layout. It holds one final reference
 * per named view in that layout, a bindable BusinessSearchView variable, and static factories. The
 * inflate variants build a new tree from R.layout.view_business_search_settings through
 * ViewDataBinding.inflateInternal, and the bind variants attach to a tree that is already
 * inflated. Both return a concrete subclass, which fills the view fields through the protected
 * constructor. Callers then hand a BusinessSearchView to setView, which the subclass implements.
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
import com.obtarix.android.manager.screens.settings.businesssearch.BusinessSearchView;

public abstract class ViewBusinessSearchSettingsBinding extends ViewDataBinding {
  /**
   * Backing value for getView; only a subclass assigns it, through its implementation of setView.
   */
  @Bindable
  protected BusinessSearchView mView;

  public final TextView additionalCategory1;

  public final TextView additionalCategory2;

  public final TextView additionalCategory3;

  public final TextView additionalCategoryTitle;

  /**
   * Typed as plain View rather than a widget class, so a caller needing widget-specific methods
   * must cast it.
   */
  public final View divider;

  public final TextView optimizeWithGoogle;

  /**
   * Together with promoteInObtarixAppSwitch, this is one of only two toggles in the layout; every
   * other view field except divider is a TextView.
   */
  public final SwitchCompat optimizeWithGoogleSwitch;

  public final TextView primaryCategoryTitle;

  public final TextView promoteInObtarixApp;

  public final SwitchCompat promoteInObtarixAppSwitch;

  public final TextView searchMessage;

  public final TextView searchOptimizationTitle;

  public final TextView searchViaObtarixTitle;

  /**
   * @param _bindingComponent The binding component (if any) which was used to
   * construct this binding
   */
  protected ViewBusinessSearchSettingsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView additionalCategory1, TextView additionalCategory2,
      TextView additionalCategory3, TextView additionalCategoryTitle, View divider,
      TextView optimizeWithGoogle, SwitchCompat optimizeWithGoogleSwitch,
      TextView primaryCategoryTitle, TextView promoteInObtarixApp,
      SwitchCompat promoteInObtarixAppSwitch, TextView searchMessage,
      TextView searchOptimizationTitle, TextView searchViaObtarixTitle) {
    // The superclass records the component, root and count of observed local fields first; each
    // final view field is then assigned exactly once from the argument of the same name.
    super(_bindingComponent, _root, _localFieldCount);
    this.additionalCategory1 = additionalCategory1;
    this.additionalCategory2 = additionalCategory2;
    this.additionalCategory3 = additionalCategory3;
    this.additionalCategoryTitle = additionalCategoryTitle;
    this.divider = divider;
    this.optimizeWithGoogle = optimizeWithGoogle;
    this.optimizeWithGoogleSwitch = optimizeWithGoogleSwitch;
    this.primaryCategoryTitle = primaryCategoryTitle;
    this.promoteInObtarixApp = promoteInObtarixApp;
    this.promoteInObtarixAppSwitch = promoteInObtarixAppSwitch;
    this.searchMessage = searchMessage;
    this.searchOptimizationTitle = searchOptimizationTitle;
    this.searchViaObtarixTitle = searchViaObtarixTitle;
  }

  /**
   * Abstract, so the concrete binding decides how the value is stored and whether storing it
   * triggers a rebind.
   */
  public abstract void setView(@Nullable BusinessSearchView view);

  @Nullable
  public BusinessSearchView getView() {
    return mView;
  }

  @NonNull
  public static ViewBusinessSearchSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies DataBindingUtil's app-wide default component and delegates to the four-argument
    // overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   */
  @NonNull
  @Deprecated
  public static ViewBusinessSearchSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Follows LayoutInflater rules: with attachToRoot true the new tree is added to root, and with
    // false root only supplies layout parameters.
    return ViewDataBinding.<ViewBusinessSearchSettingsBinding>inflateInternal(inflater, R.layout.view_business_search_settings, root, attachToRoot, component);
  }

  @NonNull
  public static ViewBusinessSearchSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   */
  @NonNull
  @Deprecated
  public static ViewBusinessSearchSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null root and false, so the tree is inflated with no parent and no parent-derived
    // layout parameters.
    return ViewDataBinding.<ViewBusinessSearchSettingsBinding>inflateInternal(inflater, R.layout.view_business_search_settings, null, false, component);
  }

  public static ViewBusinessSearchSettingsBinding bind(@NonNull View view) {
    // Supplies the default component and delegates to the two-argument overload.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   */
  @Deprecated
  public static ViewBusinessSearchSettingsBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The layout id tells the shared bind lookup which binding to build for view; the result is
    // cast to this abstract type.
    return (ViewBusinessSearchSettingsBinding)bind(component, view, R.layout.view_business_search_settings);
  }
}

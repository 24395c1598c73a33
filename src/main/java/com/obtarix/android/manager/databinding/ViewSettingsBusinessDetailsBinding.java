/*
 * Gives typed access to the six TextInputEditText fields of the view_settings_business_details
 * layout and to two bindable variables, a BusinessDetailsViewModel and a BusinessDetailsView.
 * Instances are made by the inflate overloads, which create the layout's views, or by bind, which
 * wraps views already inflated. The overloads without a component argument supply
 * DataBindingUtil.getDefaultComponent() and delegate to the deprecated forms. The setters are
 * abstract, so storing the variables is left to a subclass.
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

import com.obtarix.android.manager.R;
import com.obtarix.android.manager.screens.settings.BusinessDetailsView;
import com.obtarix.android.manager.screens.settings.BusinessDetailsViewModel;
import com.google.android.material.textfield.TextInputEditText;

public abstract class ViewSettingsBusinessDetailsBinding extends ViewDataBinding {
  @NonNull
  public final TextInputEditText businessName;

  @NonNull
  public final TextInputEditText email;

  @NonNull
  public final TextInputEditText phoneNumber;

  @NonNull
  public final TextInputEditText txtFirstName;

  @NonNull
  public final TextInputEditText txtLastName;

  @NonNull
  public final TextInputEditText website;

  /**
   * Null until a subclass assigns it; getViewModel returns it without a check.
   */
  @Bindable
  protected BusinessDetailsViewModel mViewModel;

  @Bindable
  protected BusinessDetailsView mView;

  /**
   * The parameter order businessName, email, phoneNumber, txtFirstName, txtLastName, website must
   * be matched exactly, since all six share one type and a swapped argument would still compile.
   */
  protected ViewSettingsBusinessDetailsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextInputEditText businessName, TextInputEditText email,
      TextInputEditText phoneNumber, TextInputEditText txtFirstName, TextInputEditText txtLastName,
      TextInputEditText website) {
    super(_bindingComponent, _root, _localFieldCount);
    this.businessName = businessName;
    this.email = email;
    this.phoneNumber = phoneNumber;
    this.txtFirstName = txtFirstName;
    this.txtLastName = txtLastName;
    this.website = website;
  }

  public abstract void setViewModel(@Nullable BusinessDetailsViewModel viewModel);

  @Nullable
  public BusinessDetailsViewModel getViewModel() {
    return mViewModel;
  }

  public abstract void setView(@Nullable BusinessDetailsView view);

  @Nullable
  public BusinessDetailsView getView() {
    return mView;
  }

  @NonNull
  public static ViewSettingsBusinessDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewSettingsBusinessDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only provides layout parameters, and the returned root view is
    // left detached.
    return ViewDataBinding.<ViewSettingsBusinessDetailsBinding>inflateInternal(inflater, R.layout.view_settings_business_details, root, attachToRoot, component);
  }

  @NonNull
  public static ViewSettingsBusinessDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewSettingsBusinessDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the inflated root gets no parent layout parameters and is not
    // attached.
    return ViewDataBinding.<ViewSettingsBusinessDetailsBinding>inflateInternal(inflater, R.layout.view_settings_business_details, null, false, component);
  }

  public static ViewSettingsBusinessDetailsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewSettingsBusinessDetailsBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast holds only for a view inflated from view_settings_business_details.
    return (ViewSettingsBusinessDetailsBinding)bind(component, view, R.layout.view_settings_business_details);
  }
}

/*
 * Binding for the service details settings layout. It holds fixed references to that layout's
 * widgets and two bindable variables, a ServiceDetailsViewModel and a ServiceDetailsView. Callers
 * get an instance either through the inflate overloads, which build the
 * view_settings_service_details layout, or through bind, which attaches to a view that was already
 * inflated. The constructor copies every widget reference once. The setters for the two variables
 * are abstract, so a concrete subclass supplies how they are stored and applied, while the getters
 * here just return the protected fields.
 */
package com.obtarix.android.manager.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.obtarix.android.manager.R;
import com.obtarix.android.manager.screens.settings.services.ServiceDetailsView;
import com.obtarix.android.manager.screens.settings.services.ServiceDetailsViewModel;
import com.obtarix.android.manager.viewhelpers.CenteredTextInputLayout;
import com.obtarix.android.manager.viewhelpers.currencyedittext.CurrencyEditText;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.makeramen.roundedimageview.RoundedImageView;

/**
 * The class is abstract because setViewModel and setView have no body here. Every widget field is
 * final and assigned only in the constructor, so the references never change for the life of the
 * binding.
 */
public abstract class ViewSettingsServiceDetailsBinding extends ViewDataBinding {
  /**
   * The NonNull annotations on these fields are a contract only: the constructor copies its
   * arguments without any null checks.
   */
  @NonNull
  public final Button btnDeleteService;

  @NonNull
  public final CheckBox chkCompleteAtAddress;

  @NonNull
  public final CheckBox chkPublishCost;

  @NonNull
  public final CheckBox chkRequireAddress;

  @NonNull
  public final CurrencyEditText edtServiceCost;

  @NonNull
  public final TextInputEditText edtServiceDesc;

  @NonNull
  public final TextInputEditText edtServiceTitle;

  @NonNull
  public final RoundedImageView imgServiceColorCode;

  @NonNull
  public final RelativeLayout layoutAssignedStaff;

  @NonNull
  public final RelativeLayout layoutCompleteAtAddress;

  @NonNull
  public final RelativeLayout layoutPublishCost;

  @NonNull
  public final RelativeLayout layoutRequireAddress;

  @NonNull
  public final LinearLayout layoutServiceBuffer;

  @NonNull
  public final LinearLayout layoutServiceCategory;

  @NonNull
  public final RelativeLayout layoutServiceColorCode;

  @NonNull
  public final CenteredTextInputLayout layoutServiceCost;

  @NonNull
  public final CenteredTextInputLayout layoutServiceDesc;

  @NonNull
  public final LinearLayout layoutServiceDuration;

  @NonNull
  public final CenteredTextInputLayout layoutServiceTitle;

  @NonNull
  public final TextView lblAppointmentType;

  @NonNull
  public final TextView lblCompleteAtAddress;

  @NonNull
  public final TextView lblPublishCost;

  @NonNull
  public final TextView lblRequireAddress;

  @NonNull
  public final TextView lblServiceBuffer;

  @NonNull
  public final TextView lblServiceCategory;

  @NonNull
  public final TextInputLayout lblServiceCost;

  @NonNull
  public final TextInputLayout lblServiceDesc;

  @NonNull
  public final TextView lblServiceDuration;

  @NonNull
  public final TextInputLayout lblServiceTitle;

  @NonNull
  public final TextView txtAssignedStaff;

  @NonNull
  public final TextView txtAssignedStaffCount;

  @NonNull
  public final TextView txtServiceBuffer;

  @NonNull
  public final TextView txtServiceCategory;

  @NonNull
  public final TextView txtServiceColorCode;

  @NonNull
  public final TextView txtServiceDuration;

  /**
   * Bindable variable read by getViewModel. Nothing in this class assigns it, so its value depends
   * entirely on the subclass's setViewModel and may be null.
   */
  @Bindable
  protected ServiceDetailsViewModel mViewModel;

  /**
   * Bindable variable read by getView. As with mViewModel, only the subclass's setView decides
   * what it holds.
   */
  @Bindable
  protected ServiceDetailsView mView;

  /**
   * The widget parameters are positional and mostly share types with their neighbours, such as
   * runs of TextView or RelativeLayout. Any caller must pass them in exactly this order, or fields
   * will silently point at the wrong widgets.
   */
  protected ViewSettingsServiceDetailsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button btnDeleteService, CheckBox chkCompleteAtAddress,
      CheckBox chkPublishCost, CheckBox chkRequireAddress, CurrencyEditText edtServiceCost,
      TextInputEditText edtServiceDesc, TextInputEditText edtServiceTitle,
      RoundedImageView imgServiceColorCode, RelativeLayout layoutAssignedStaff,
      RelativeLayout layoutCompleteAtAddress, RelativeLayout layoutPublishCost,
      RelativeLayout layoutRequireAddress, LinearLayout layoutServiceBuffer,
      LinearLayout layoutServiceCategory, RelativeLayout layoutServiceColorCode,
      CenteredTextInputLayout layoutServiceCost, CenteredTextInputLayout layoutServiceDesc,
      LinearLayout layoutServiceDuration, CenteredTextInputLayout layoutServiceTitle,
      TextView lblAppointmentType, TextView lblCompleteAtAddress, TextView lblPublishCost,
      TextView lblRequireAddress, TextView lblServiceBuffer, TextView lblServiceCategory,
      TextInputLayout lblServiceCost, TextInputLayout lblServiceDesc, TextView lblServiceDuration,
      TextInputLayout lblServiceTitle, TextView txtAssignedStaff, TextView txtAssignedStaffCount,
      TextView txtServiceBuffer, TextView txtServiceCategory, TextView txtServiceColorCode,
      TextView txtServiceDuration) {
    // Java requires the superclass constructor to run first. It receives the binding component,
    // the root view and the local field count before any widget field is set.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnDeleteService = btnDeleteService;
    this.chkCompleteAtAddress = chkCompleteAtAddress;
    this.chkPublishCost = chkPublishCost;
    this.chkRequireAddress = chkRequireAddress;
    this.edtServiceCost = edtServiceCost;
    this.edtServiceDesc = edtServiceDesc;
    this.edtServiceTitle = edtServiceTitle;
    this.imgServiceColorCode = imgServiceColorCode;
    this.layoutAssignedStaff = layoutAssignedStaff;
    this.layoutCompleteAtAddress = layoutCompleteAtAddress;
    this.layoutPublishCost = layoutPublishCost;
    this.layoutRequireAddress = layoutRequireAddress;
    this.layoutServiceBuffer = layoutServiceBuffer;
    this.layoutServiceCategory = layoutServiceCategory;
    this.layoutServiceColorCode = layoutServiceColorCode;
    this.layoutServiceCost = layoutServiceCost;
    this.layoutServiceDesc = layoutServiceDesc;
    this.layoutServiceDuration = layoutServiceDuration;
    this.layoutServiceTitle = layoutServiceTitle;
    this.lblAppointmentType = lblAppointmentType;
    this.lblCompleteAtAddress = lblCompleteAtAddress;
    this.lblPublishCost = lblPublishCost;
    this.lblRequireAddress = lblRequireAddress;
    this.lblServiceBuffer = lblServiceBuffer;
    this.lblServiceCategory = lblServiceCategory;
    this.lblServiceCost = lblServiceCost;
    this.lblServiceDesc = lblServiceDesc;
    this.lblServiceDuration = lblServiceDuration;
    this.lblServiceTitle = lblServiceTitle;
    this.txtAssignedStaff = txtAssignedStaff;
    this.txtAssignedStaffCount = txtAssignedStaffCount;
    this.txtServiceBuffer = txtServiceBuffer;
    this.txtServiceCategory = txtServiceCategory;
    this.txtServiceColorCode = txtServiceColorCode;
    this.txtServiceDuration = txtServiceDuration;
  }

  /**
   * Abstract, so the effect of storing a new view model, including a null one, is defined by the
   * subclass.
   */
  public abstract void setViewModel(@Nullable ServiceDetailsViewModel viewModel);

  @Nullable
  public ServiceDetailsViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Abstract, like setViewModel; the subclass decides how a new or null ServiceDetailsView is
   * handled.
   */
  public abstract void setView(@Nullable ServiceDetailsView view);

  @Nullable
  public ServiceDetailsView getView() {
    return mView;
  }

  /**
   * Delegates to the four-argument overload with DataBindingUtil's default component, so callers
   * need not pass one.
   */
  @NonNull
  public static ViewSettingsServiceDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewSettingsServiceDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates the service details layout resource. When attachToRoot is true and root is
    // non-null, the inflated view is added to root, following the usual LayoutInflater rules.
    return ViewDataBinding.<ViewSettingsServiceDetailsBinding>inflateInternal(inflater, R.layout.view_settings_service_details, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, passing the default component on to the two-argument overload below.
   */
  @NonNull
  public static ViewSettingsServiceDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewSettingsServiceDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Because root is null and attachToRoot is false, the inflated view has no parent and no
    // layout params taken from a container; the caller must attach it.
    return ViewDataBinding.<ViewSettingsServiceDetailsBinding>inflateInternal(inflater, R.layout.view_settings_service_details, null, false, component);
  }

  /**
   * Binds to a view that already has this layout, using the default component.
   */
  public static ViewSettingsServiceDetailsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewSettingsServiceDetailsBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The generic ViewDataBinding.bind call is keyed by the layout resource id, and its result is
    // cast to this type. The cast is valid only if the view was inflated from
    // view_settings_service_details.
    return (ViewSettingsServiceDetailsBinding)bind(component, view, R.layout.view_settings_service_details);
  }
}

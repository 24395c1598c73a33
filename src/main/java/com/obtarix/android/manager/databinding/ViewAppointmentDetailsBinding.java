/*
 * Holds typed references to the views of the appointment details layout, plus two bindable
 * variables: a view model and a view logic object. Callers get an instance from the static inflate
 * methods, which inflate R.layout.view_appointment_details, or from bind, which works on a view
 * already inflated from that layout. A concrete subclass supplies setViewModel and setViewLogic.
 * The view fields are assigned once in the constructor and never change, so a caller can keep them
 * for the life of the binding.
 */
package com.obtarix.android.manager.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.obtarix.android.manager.R;
import com.obtarix.android.manager.viewlogic.appointments.showappointment.AppointmentDetailsViewLogic;
import com.obtarix.android.manager.viewlogic.appointments.showappointment.AppointmentDetailsViewModel;

/**
 * Abstract because storing the bindable variables is left to a subclass, while ViewDataBinding
 * supplies the rebind scheduling.
 */
public abstract class ViewAppointmentDetailsBinding extends ViewDataBinding {
  /**
   * Each view field below is final and is assigned exactly once in the constructor, from the
   * argument of the same name.
   */
  @NonNull
  public final TextView address1;

  @NonNull
  public final TextView bookingStatus;

  @NonNull
  public final TextView bufferText;

  @NonNull
  public final RelativeLayout cardOnFileLayout;

  @NonNull
  public final TextView cardOnFileText;

  @NonNull
  public final TextView cardOnFileTitle;

  @NonNull
  public final TextView city;

  @NonNull
  public final TextView confirmationId;

  @NonNull
  public final TextView confirmationText;

  @NonNull
  public final TextView customerEmail;

  @NonNull
  public final LinearLayout customerEmailLayout;

  @NonNull
  public final LinearLayout customerLocLayout;

  @NonNull
  public final TextView customerName;

  @NonNull
  public final TextView customerRequestText;

  @NonNull
  public final TextView dateText;

  @NonNull
  public final TextView durationLabel;

  @NonNull
  public final TextView durationText;

  @NonNull
  public final LinearLayout formLayout;

  @NonNull
  public final LinearLayout layoutHeader;

  @NonNull
  public final ImageView lmbIconImage;

  @NonNull
  public final TextView locationText;

  @NonNull
  public final TextView paidText;

  @NonNull
  public final ImageView phoneImage;

  @NonNull
  public final LinearLayout phoneLayout;

  @NonNull
  public final TextView phoneText;

  @NonNull
  public final LinearLayout recurringLayout;

  @NonNull
  public final TextView recurringText;

  @NonNull
  public final TextView resendButton;

  @NonNull
  public final TextView revenueText;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final TextView serviceText;

  @NonNull
  public final TextView spMemo;

  @NonNull
  public final ImageView staffPreferenceIndicator;

  @NonNull
  public final TextView staffText;

  @NonNull
  public final TextView stateAndZipCode;

  @NonNull
  public final ImageView statusIcon;

  @NonNull
  public final TextView statusText;

  @NonNull
  public final TextView timeAgoLabel;

  @NonNull
  public final TextView timeText;

  /**
   * Backing field for the view model variable, returned by getViewModel; a subclass's setViewModel
   * writes it.
   */
  @Bindable
  protected AppointmentDetailsViewModel mViewModel;

  /**
   * Backing field for the view logic variable, returned by getViewLogic; it is null until a
   * subclass stores a value.
   */
  @Bindable
  protected AppointmentDetailsViewLogic mViewLogic;

  /**
   * Passes the component, root and observed field count to ViewDataBinding, then copies each view.
   * Most parameters share the type TextView, so two swapped arguments still compile but wire the
   * wrong views; callers must keep this exact order.
   */
  protected ViewAppointmentDetailsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView address1, TextView bookingStatus, TextView bufferText,
      RelativeLayout cardOnFileLayout, TextView cardOnFileText, TextView cardOnFileTitle,
      TextView city, TextView confirmationId, TextView confirmationText, TextView customerEmail,
      LinearLayout customerEmailLayout, LinearLayout customerLocLayout, TextView customerName,
      TextView customerRequestText, TextView dateText, TextView durationLabel, TextView durationText,
      LinearLayout formLayout, LinearLayout layoutHeader, ImageView lmbIconImage, TextView locationText,
      TextView paidText, ImageView phoneImage, LinearLayout phoneLayout, TextView phoneText,
      LinearLayout recurringLayout, TextView recurringText, TextView resendButton,
      TextView revenueText, ScrollView scrollView, TextView serviceText, TextView spMemo,
      ImageView staffPreferenceIndicator, TextView staffText, TextView stateAndZipCode,
      ImageView statusIcon, TextView statusText, TextView timeAgoLabel, TextView timeText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.address1 = address1;
    this.bookingStatus = bookingStatus;
    this.bufferText = bufferText;
    this.cardOnFileLayout = cardOnFileLayout;
    this.cardOnFileText = cardOnFileText;
    this.cardOnFileTitle = cardOnFileTitle;
    this.city = city;
    this.confirmationId = confirmationId;
    this.confirmationText = confirmationText;
    this.customerEmail = customerEmail;
    this.customerEmailLayout = customerEmailLayout;
    this.customerLocLayout = customerLocLayout;
    this.customerName = customerName;
    this.customerRequestText = customerRequestText;
    this.dateText = dateText;
    this.durationLabel = durationLabel;
    this.durationText = durationText;
    this.formLayout = formLayout;
    this.layoutHeader = layoutHeader;
    this.lmbIconImage = lmbIconImage;
    this.locationText = locationText;
    this.paidText = paidText;
    this.phoneImage = phoneImage;
    this.phoneLayout = phoneLayout;
    this.phoneText = phoneText;
    this.recurringLayout = recurringLayout;
    this.recurringText = recurringText;
    this.resendButton = resendButton;
    this.revenueText = revenueText;
    this.scrollView = scrollView;
    this.serviceText = serviceText;
    this.spMemo = spMemo;
    this.staffPreferenceIndicator = staffPreferenceIndicator;
    this.staffText = staffText;
    this.stateAndZipCode = stateAndZipCode;
    this.statusIcon = statusIcon;
    this.statusText = statusText;
    this.timeAgoLabel = timeAgoLabel;
    this.timeText = timeText;
  }

  /**
   * The annotation permits null; what is done with the value is decided by the subclass.
   */
  public abstract void setViewModel(@Nullable AppointmentDetailsViewModel viewModel);

  @Nullable
  public AppointmentDetailsViewModel getViewModel() {
    return mViewModel;
  }

  public abstract void setViewLogic(@Nullable AppointmentDetailsViewLogic viewLogic);

  @Nullable
  public AppointmentDetailsViewLogic getViewLogic() {
    return mViewLogic;
  }

  /**
   * Uses the default binding component from DataBindingUtil; when attachToRoot is false, root only
   * supplies layout parameters.
   */
  @NonNull
  public static ViewAppointmentDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Hands R.layout.view_appointment_details to inflateInternal, which inflates it and returns a
   * binding of this type built with the given component.
   */
  @NonNull
  @Deprecated
  public static ViewAppointmentDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ViewAppointmentDetailsBinding>inflateInternal(inflater, R.layout.view_appointment_details, root, attachToRoot, component);
  }

  /**
   * Inflates without a parent, so the root view stays detached until a caller adds it to a group.
   */
  @NonNull
  public static ViewAppointmentDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewAppointmentDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ViewAppointmentDetailsBinding>inflateInternal(inflater, R.layout.view_appointment_details, null, false, component);
  }

  public static ViewAppointmentDetailsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Delegates to ViewDataBinding.bind with this layout id and casts the result, so the view must
   * have come from view_appointment_details.
   */
  @Deprecated
  public static ViewAppointmentDetailsBinding bind(@NonNull View view, @Nullable Object component) {
    return (ViewAppointmentDetailsBinding)bind(component, view, R.layout.view_appointment_details);
  }
}

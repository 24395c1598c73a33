/*
 * Exposes the four text views of the appointment lead time layout and one bindable
 * AppointmentLeadTimeView variable. It offers static inflate and bind entry points for
 * R.layout.view_appointment_lead_time, and ViewAppointmentLeadTimeBindingImpl implements setView.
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
import com.obtarix.android.manager.screens.settings.scheduling.appointmentleadtime.AppointmentLeadTimeView;

public abstract class ViewAppointmentLeadTimeBinding extends ViewDataBinding {
  /**
   * The four view references are set only by the constructor and are never reassigned.
   */
  @NonNull
  public final TextView appointmentMaxTime;

  @NonNull
  public final TextView appointmentMinNotice;

  @NonNull
  public final TextView maxNoticeTime;

  @NonNull
  public final TextView minNoticeTime;

  /**
   * Holds the AppointmentLeadTimeView passed to setView; getView returns it, and it is null before
   * any set.
   */
  @Bindable
  protected AppointmentLeadTimeView mView;

  /**
   * Forwards the component, root and observed field count to ViewDataBinding before storing the
   * views in parameter order.
   */
  protected ViewAppointmentLeadTimeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView appointmentMaxTime, TextView appointmentMinNotice, TextView maxNoticeTime,
      TextView minNoticeTime) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appointmentMaxTime = appointmentMaxTime;
    this.appointmentMinNotice = appointmentMinNotice;
    this.maxNoticeTime = maxNoticeTime;
    this.minNoticeTime = minNoticeTime;
  }

  public abstract void setView(@Nullable AppointmentLeadTimeView view);

  @Nullable
  public AppointmentLeadTimeView getView() {
    return mView;
  }

  /**
   * Inflates with the default binding component from DataBindingUtil.
   */
  @NonNull
  public static ViewAppointmentLeadTimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates view_appointment_lead_time through inflateInternal with the given component,
   * attaching the result to root only when attachToRoot is true.
   */
  @NonNull
  @Deprecated
  public static ViewAppointmentLeadTimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ViewAppointmentLeadTimeBinding>inflateInternal(inflater, R.layout.view_appointment_lead_time, root, attachToRoot, component);
  }

  @NonNull
  public static ViewAppointmentLeadTimeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Uses a null parent and no attachment, so the caller must add the root view to a hierarchy
   * itself.
   */
  @NonNull
  @Deprecated
  public static ViewAppointmentLeadTimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ViewAppointmentLeadTimeBinding>inflateInternal(inflater, R.layout.view_appointment_lead_time, null, false, component);
  }

  public static ViewAppointmentLeadTimeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Casts the binding that ViewDataBinding.bind builds for this layout id; the view must come from
   * view_appointment_lead_time.
   */
  @Deprecated
  public static ViewAppointmentLeadTimeBinding bind(@NonNull View view, @Nullable Object component) {
    return (ViewAppointmentLeadTimeBinding)bind(component, view, R.layout.view_appointment_lead_time);
  }
}

/*
 * Holds typed references to the five widgets of the view_online_cancelation layout, plus one
 * bindable OnlineCancellationView variable. An instance comes from an inflate overload, which
 * inflates the layout, or from bind, which wraps a view that is already inflated. Both paths end
 * in ViewDataBinding, which chooses the concrete subclass for the layout. The widget fields are
 * set once by the constructor, while the variable is written through the abstract setView and read
 * back through getView.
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
import com.obtarix.android.manager.screens.settings.scheduling.onlinecancellation.OnlineCancellationView;

public abstract class ViewOnlineCancelationBinding extends ViewDataBinding {
  @NonNull
  public final TextView allowOnlineCancelations;

  @NonNull
  public final TextView appointmentNotice;

  @NonNull
  public final TextView appointmentNoticeDuration;

  @NonNull
  public final SwitchCompat onlineCancellationSwitch;

  @NonNull
  public final TextView priorNotice;

  @Bindable
  protected OnlineCancellationView mView;

  protected ViewOnlineCancelationBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView allowOnlineCancelations, TextView appointmentNotice,
      TextView appointmentNoticeDuration, SwitchCompat onlineCancellationSwitch,
      TextView priorNotice) {
    // _localFieldCount tells the base class how many observable fields the subclass tracks.
    super(_bindingComponent, _root, _localFieldCount);
    this.allowOnlineCancelations = allowOnlineCancelations;
    this.appointmentNotice = appointmentNotice;
    this.appointmentNoticeDuration = appointmentNoticeDuration;
    this.onlineCancellationSwitch = onlineCancellationSwitch;
    this.priorNotice = priorNotice;
  }

  public abstract void setView(@Nullable OnlineCancellationView view);

  @Nullable
  public OnlineCancellationView getView() {
    return mView;
  }

  @NonNull
  public static ViewOnlineCancelationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses DataBindingUtil's default component, which stays null unless the app has set one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewOnlineCancelationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ViewOnlineCancelationBinding>inflateInternal(inflater, R.layout.view_online_cancelation, root, attachToRoot, component);
  }

  @NonNull
  public static ViewOnlineCancelationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewOnlineCancelationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and attachToRoot false, so the root comes back detached and
    // parent-dependent layout params in the XML are not applied.
    return ViewDataBinding.<ViewOnlineCancelationBinding>inflateInternal(inflater, R.layout.view_online_cancelation, null, false, component);
  }

  public static ViewOnlineCancelationBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewOnlineCancelationBinding bind(@NonNull View view, @Nullable Object component) {
    // The base class looks up the binding for the view_online_cancelation layout id, and the
    // result is cast to this type.
    return (ViewOnlineCancelationBinding)bind(component, view, R.layout.view_online_cancelation);
  }
}

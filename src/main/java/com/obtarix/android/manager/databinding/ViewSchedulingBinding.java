/*
 * Declares the typed binding for the scheduling settings layout: four TextView fields, assigned
 * once in the constructor, plus a SchedulingView variable stored in mView. All the static
 * factories target R.layout.view_scheduling. The shorter inflate and bind overloads add
 * DataBindingUtil's default component and delegate to the deprecated ones that accept a component.
 * setView is left to the subclass.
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
import com.obtarix.android.manager.screens.settings.scheduling.SchedulingView;

public abstract class ViewSchedulingBinding extends ViewDataBinding {
  @NonNull
  public final TextView appointmentLeadTimes;

  @NonNull
  public final TextView doubleBooking;

  @NonNull
  public final TextView onlineCancellation;

  @NonNull
  public final TextView staffSelectionOptions;

  /**
   * Set only through the subclass's setView; getView hands it back unchanged, which may be null.
   */
  @Bindable
  protected SchedulingView mView;

  /**
   * The four TextViews must arrive in this parameter order, because the subclass passes them
   * positionally from its slot array.
   */
  protected ViewSchedulingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView appointmentLeadTimes, TextView doubleBooking, TextView onlineCancellation,
      TextView staffSelectionOptions) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appointmentLeadTimes = appointmentLeadTimes;
    this.doubleBooking = doubleBooking;
    this.onlineCancellation = onlineCancellation;
    this.staffSelectionOptions = staffSelectionOptions;
  }

  public abstract void setView(@Nullable SchedulingView View);

  @Nullable
  public SchedulingView getView() {
    return mView;
  }

  @NonNull
  public static ViewSchedulingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses DataBindingUtil's default component and forwards to the four-argument form.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewSchedulingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true, the layout is added to root; with it false, root only supplies
    // layout parameters.
    return ViewDataBinding.<ViewSchedulingBinding>inflateInternal(inflater, R.layout.view_scheduling, root, attachToRoot, component);
  }

  @NonNull
  public static ViewSchedulingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewSchedulingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attachment, leaving placement to the caller.
    return ViewDataBinding.<ViewSchedulingBinding>inflateInternal(inflater, R.layout.view_scheduling, null, false, component);
  }

  @NonNull
  public static ViewSchedulingBinding bind(@NonNull View view) {
    // Binds views that are already inflated rather than creating new ones.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewSchedulingBinding bind(@NonNull View view, @Nullable Object component) {
    // Fetches the binding registered for view_scheduling on this view and casts it to this type.
    return (ViewSchedulingBinding)bind(component, view, R.layout.view_scheduling);
  }
}

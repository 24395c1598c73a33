/*
 * Holds the single SwitchCompat of the view_double_booking layout and a bindable DoubleBookingView
 * variable. The static inflate and bind methods pass R.layout.view_double_booking to
 * ViewDataBinding, which builds the views and returns the concrete subclass; setting the variable
 * is abstract, reading it is a plain getter.
 */
package com.obtarix.android.manager.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.obtarix.android.manager.R;
import com.obtarix.android.manager.screens.settings.scheduling.doublebooking.DoubleBookingView;

public abstract class ViewDoubleBookingBinding extends ViewDataBinding {
  /**
   * Final and set only in the constructor, so it refers to the same switch for the binding's
   * lifetime.
   */
  @NonNull
  public final SwitchCompat enableDoubleBooking;

  /**
   * Stays null until setView is called on the subclass.
   */
  @Bindable
  protected DoubleBookingView mView;

  protected ViewDoubleBookingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      SwitchCompat enableDoubleBooking) {
    super(_bindingComponent, _root, _localFieldCount);
    this.enableDoubleBooking = enableDoubleBooking;
  }

  public abstract void setView(@Nullable DoubleBookingView view);

  @Nullable
  public DoubleBookingView getView() {
    return mView;
  }

  /**
   * With attachToRoot false, root is used only for layout parameters and the caller adds the
   * returned root view itself.
   */
  @NonNull
  public static ViewDoubleBookingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewDoubleBookingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ViewDoubleBookingBinding>inflateInternal(inflater, R.layout.view_double_booking, root, attachToRoot, component);
  }

  /**
   * Inflates without a parent; the delegate passes root null and attachToRoot false.
   */
  @NonNull
  public static ViewDoubleBookingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewDoubleBookingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ViewDoubleBookingBinding>inflateInternal(inflater, R.layout.view_double_booking, null, false, component);
  }

  public static ViewDoubleBookingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewDoubleBookingBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts what ViewDataBinding.bind returns for this layout id.
    return (ViewDoubleBookingBinding)bind(component, view, R.layout.view_double_booking);
  }
}

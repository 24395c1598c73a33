/*
 * Declares the typed binding for the service settings layout: four TextView fields and a
 * ServiceView variable kept in mView. The constructor stores the views once, and getView exposes
 * the variable. The static inflate and bind methods all use R.layout.view_service, and the
 * overloads without a component supply DataBindingUtil's default one before delegating. The
 * subclass's setView decides how a new value is propagated.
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
import com.obtarix.android.manager.screens.settings.services.ServiceView;

public abstract class ViewServiceBinding extends ViewDataBinding {
  @NonNull
  public final TextView serviceConfirmationAttachment;

  @NonNull
  public final TextView serviceConfirmationMessage;

  @NonNull
  public final TextView serviceDetails;

  @NonNull
  public final TextView servicePayments;

  /**
   * Holds the last value given to setView, and getView returns it directly; it is null before any
   * value is set.
   */
  @Bindable
  protected ServiceView mView;

  /**
   * The views are kept exactly as passed, in the superclass's parameter order, and
   * _localFieldCount is forwarded to ViewDataBinding.
   */
  protected ViewServiceBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView serviceConfirmationAttachment, TextView serviceConfirmationMessage,
      TextView serviceDetails, TextView servicePayments) {
    super(_bindingComponent, _root, _localFieldCount);
    this.serviceConfirmationAttachment = serviceConfirmationAttachment;
    this.serviceConfirmationMessage = serviceConfirmationMessage;
    this.serviceDetails = serviceDetails;
    this.servicePayments = servicePayments;
  }

  public abstract void setView(@Nullable ServiceView View);

  @Nullable
  public ServiceView getView() {
    return mView;
  }

  @NonNull
  public static ViewServiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Adds the default component and delegates to the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewServiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, a non-null root still provides layout parameters, but the view is
    // not added to it.
    return ViewDataBinding.<ViewServiceBinding>inflateInternal(inflater, R.layout.view_service, root, attachToRoot, component);
  }

  @NonNull
  public static ViewServiceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewServiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, so the caller must attach binding.getRoot() itself.
    return ViewDataBinding.<ViewServiceBinding>inflateInternal(inflater, R.layout.view_service, null, false, component);
  }

  @NonNull
  public static ViewServiceBinding bind(@NonNull View view) {
    // Wraps an already inflated view_service hierarchy instead of inflating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewServiceBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks up the binding for layout id view_service on this view and casts it to this type.
    return (ViewServiceBinding)bind(component, view, R.layout.view_service);
  }
}

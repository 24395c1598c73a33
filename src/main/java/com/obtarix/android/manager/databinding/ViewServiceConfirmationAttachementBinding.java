/*
 * Declares the typed binding for the service confirmation attachment layout: a button, an icon,
 * two TextViews and a ServiceConfirmationAttachmentView variable in mView. The constructor assigns
 * the four views once, in its parameter order. Every inflate and bind overload targets
 * R.layout.view_service_confirmation_attachement. The overloads without a component add
 * DataBindingUtil's default component and forward to the deprecated forms that take one. A
 * subclass implements setView and so controls how a new value reaches the views.
 */
package com.obtarix.android.manager.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.obtarix.android.manager.R;
import com.obtarix.android.manager.screens.settings.services.ServiceConfirmationAttachmentView;

public abstract class ViewServiceConfirmationAttachementBinding extends ViewDataBinding {
  @NonNull
  public final Button attachmentButton;

  @NonNull
  public final TextView attachmentFile;

  @NonNull
  public final ImageView attachmentIcon;

  @NonNull
  public final TextView attachmentMessage;

  /**
   * Holds whatever setView last received; getView returns it as is, so it is null until a value is
   * set.
   */
  @Bindable
  protected ServiceConfirmationAttachmentView mView;

  /**
   * The views are stored as passed, so a subclass must supply them in this exact parameter order;
   * _localFieldCount goes to ViewDataBinding untouched.
   */
  protected ViewServiceConfirmationAttachementBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button attachmentButton, TextView attachmentFile,
      ImageView attachmentIcon, TextView attachmentMessage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.attachmentButton = attachmentButton;
    this.attachmentFile = attachmentFile;
    this.attachmentIcon = attachmentIcon;
    this.attachmentMessage = attachmentMessage;
  }

  public abstract void setView(@Nullable ServiceConfirmationAttachmentView View);

  @Nullable
  public ServiceConfirmationAttachmentView getView() {
    return mView;
  }

  @NonNull
  public static ViewServiceConfirmationAttachementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies DataBindingUtil's default component and delegates to the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewServiceConfirmationAttachementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true, the inflated layout is added to root; when it is false, root only
    // contributes layout parameters.
    return ViewDataBinding.<ViewServiceConfirmationAttachementBinding>inflateInternal(inflater, R.layout.view_service_confirmation_attachement, root, attachToRoot, component);
  }

  @NonNull
  public static ViewServiceConfirmationAttachementBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewServiceConfirmationAttachementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with a null parent and no attachment, leaving the caller to place the root view.
    return ViewDataBinding.<ViewServiceConfirmationAttachementBinding>inflateInternal(inflater, R.layout.view_service_confirmation_attachement, null, false, component);
  }

  @NonNull
  public static ViewServiceConfirmationAttachementBinding bind(@NonNull View view) {
    // Binds an existing hierarchy of this layout instead of inflating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewServiceConfirmationAttachementBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Retrieves the binding for layout id view_service_confirmation_attachement and casts it to
    // this type.
    return (ViewServiceConfirmationAttachementBinding)bind(component, view, R.layout.view_service_confirmation_attachement);
  }
}

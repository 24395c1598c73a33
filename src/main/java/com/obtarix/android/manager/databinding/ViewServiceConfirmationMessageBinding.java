/*
 * Gives typed access to the title field, the description field and the delete button of the
 * service confirmation message layout. Instances come from the inflate and bind factories, each of
 * which ends in the library's inflateInternal or bind with
 * R.layout.view_service_confirmation_message. The non-deprecated variants fill in
 * DataBindingUtil's default component, and the fields are final, so they point at the same views
 * for the binding's whole life.
 */
package com.obtarix.android.manager.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.google.android.material.textfield.TextInputEditText;
import com.obtarix.android.manager.R;

/**
 * Holds the views of view_service_confirmation_message: the title and message fields and the delete button.
 */
public abstract class ViewServiceConfirmationMessageBinding extends ViewDataBinding {
  @NonNull
  public final TextInputEditText announcementTitle;

  @NonNull
  public final TextInputEditText announcementDescription;

  @NonNull
  public final Button deleteButton;

  protected ViewServiceConfirmationMessageBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextInputEditText announcementTitle, TextInputEditText announcementDescription, Button deleteButton) {
    // _localFieldCount tells the base class how many observable objects it tracks; the concrete
    // subclass passes 0 because nothing in this layout is observed.
    super(_bindingComponent, _root, _localFieldCount);
    this.announcementTitle = announcementTitle;
    this.announcementDescription = announcementDescription;
    this.deleteButton = deleteButton;
  }

  @NonNull
  public static ViewServiceConfirmationMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default component so callers need not pass one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewServiceConfirmationMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Follows LayoutInflater rules: with attachToRoot true the layout is added to root, and a null
    // root gives no parent layout params.
    return ViewDataBinding.<ViewServiceConfirmationMessageBinding>inflateInternal(inflater, R.layout.view_service_confirmation_message, root, attachToRoot, component);
  }

  @NonNull
  public static ViewServiceConfirmationMessageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewServiceConfirmationMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attaching, so the caller must add the root view to a
    // hierarchy itself.
    return ViewDataBinding.<ViewServiceConfirmationMessageBinding>inflateInternal(inflater, R.layout.view_service_confirmation_message, null, false, component);
  }

  @NonNull
  public static ViewServiceConfirmationMessageBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewServiceConfirmationMessageBinding bind(@NonNull View view,
      @Nullable Object component) {
    // view is expected to be the root of an inflated view_service_confirmation_message layout; the
    // layout id is passed so the library can pick the binding class for that layout.
    return (ViewServiceConfirmationMessageBinding)bind(component, view, R.layout.view_service_confirmation_message);
  }
}

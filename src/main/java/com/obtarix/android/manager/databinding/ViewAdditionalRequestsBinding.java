/*
 * Gives typed access to the views of the view_additional_requests layout and holds an
 * AdditionalRequestsView variable for it, on top of the data binding library's ViewDataBinding.
 * Callers get an instance from inflate, which builds the layout, or from bind, which wraps a root
 * that is already inflated. A concrete subclass passes the view references to the constructor and
 * implements setView. The short overloads fill in DataBindingUtil's default component and call the
 * longer deprecated ones, so both routes reach the same library call with the same layout id.
 */
package com.obtarix.android.manager.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.SwitchCompat;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.obtarix.android.manager.R;
import com.obtarix.android.manager.screens.settings.communicating.AdditionalRequestsView;
import com.google.android.material.textfield.TextInputLayout;

/**
 * Abstract so that a layout-specific subclass looks up the views; each public final field is set
 * once in the constructor and is marked NonNull, so the layout must contain every one of these
 * views.
 */
public abstract class ViewAdditionalRequestsBinding extends ViewDataBinding {
  @NonNull
  public final TextView additionalRequestNote;

  @NonNull
  public final TextView clientField;

  @NonNull
  public final SwitchCompat clientFieldSwitch;

  @NonNull
  public final AppCompatEditText customerInstructionDescription;

  @NonNull
  public final TextInputLayout descriptionContainer;

  @NonNull
  public final ImageView dividerLine;

  @NonNull
  public final TextView headerMessage;

  @NonNull
  public final TextView instructionsHeader;

  /**
   * Bound variable returned by getView; it changes only through the subclass's setView and stays
   * null until that is called.
   */
  @Bindable
  protected AdditionalRequestsView mView;

  protected ViewAdditionalRequestsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView additionalRequestNote, TextView clientField,
      SwitchCompat clientFieldSwitch, AppCompatEditText customerInstructionDescription,
      TextInputLayout descriptionContainer, ImageView dividerLine, TextView headerMessage,
      TextView instructionsHeader) {
    super(_bindingComponent, _root, _localFieldCount);
    this.additionalRequestNote = additionalRequestNote;
    this.clientField = clientField;
    this.clientFieldSwitch = clientFieldSwitch;
    this.customerInstructionDescription = customerInstructionDescription;
    this.descriptionContainer = descriptionContainer;
    this.dividerLine = dividerLine;
    this.headerMessage = headerMessage;
    this.instructionsHeader = instructionsHeader;
  }

  /**
   * The subclass decides whether assigning the variable marks the binding dirty and schedules a
   * rebind.
   */
  public abstract void setView(@Nullable AdditionalRequestsView view);

  @Nullable
  public AdditionalRequestsView getView() {
    return mView;
  }

  @NonNull
  public static ViewAdditionalRequestsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Resolves the default component here so callers need not pass one; with attachToRoot false
    // the parent only supplies layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This API is deprecated. Instead use {@link ViewAdditionalRequestsBinding#inflate(LayoutInflater, ViewGroup, boolean)}
   */
  @NonNull
  @Deprecated
  public static ViewAdditionalRequestsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    // inflateInternal inflates R.layout.view_additional_requests and returns the binding mapped to
    // that layout id, which is cast to this type.
    return ((ViewAdditionalRequestsBinding)ViewDataBinding.<ViewAdditionalRequestsBinding>inflateInternal(inflater, R.layout.view_additional_requests, root, attachToRoot, bindingComponent));
  }

  @NonNull
  public static ViewAdditionalRequestsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This API is deprecated. Instead use {@link ViewAdditionalRequestsBinding#inflate(LayoutInflater)}
   */
  @NonNull
  @Deprecated
  public static ViewAdditionalRequestsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // Passes a null parent and attachToRoot false, so the returned root has no parent and the
    // caller must add it to a hierarchy.
    return ((ViewAdditionalRequestsBinding)ViewDataBinding.<ViewAdditionalRequestsBinding>inflateInternal(inflater, R.layout.view_additional_requests, null, false, bindingComponent));
  }

  @NonNull
  public static ViewAdditionalRequestsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This API is deprecated. Instead use {@link ViewAdditionalRequestsBinding#bind(View)}
   */
  @NonNull
  @Deprecated
  public static ViewAdditionalRequestsBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    // Looks up the binding for R.layout.view_additional_requests and maps it onto the given view,
    // which must be the root of that layout.
    return (ViewAdditionalRequestsBinding)bind(bindingComponent, view, R.layout.view_additional_requests);
  }
}

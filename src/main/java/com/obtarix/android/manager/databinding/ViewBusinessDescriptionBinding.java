/*
 * Gives typed access to six views of the business description layout, among them an
 * AppCompatEditText, a SwitchCompat and three TextViews. It also holds a bindable
 * BusinessDescriptionView variable. Instances come from the static inflate methods for
 * R.layout.view_business_description or from bind on an already inflated view.
 * ViewBusinessDescriptionBindingImpl supplies setView and resolves each field to its view.
 */
package com.obtarix.android.manager.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.SwitchCompat;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.obtarix.android.manager.R;
import com.obtarix.android.manager.screens.settings.businessprofile.BusinessDescriptionView;

/**
 * Abstract: storing the view variable is left to a subclass, while ViewDataBinding supplies the
 * rebind scheduling.
 */
public abstract class ViewBusinessDescriptionBinding extends ViewDataBinding {
  /**
   * All view fields are final and set only in the constructor, from the argument of the same name.
   */
  @NonNull
  public final TextView charCount;

  @NonNull
  public final AppCompatEditText companyDescription;

  @NonNull
  public final RelativeLayout descriptionContainer;

  @NonNull
  public final SwitchCompat showDescription;

  @NonNull
  public final TextView showDescriptionTxt;

  @NonNull
  public final TextView title;

  /**
   * Holds the BusinessDescriptionView passed to setView; getView returns it, and it is null before
   * any set.
   */
  @Bindable
  protected BusinessDescriptionView mView;

  /**
   * Three parameters are TextView, so passing two of them in swapped order still compiles but
   * wires the wrong views; the subclass must keep this order.
   */
  protected ViewBusinessDescriptionBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView charCount, AppCompatEditText companyDescription,
      RelativeLayout descriptionContainer, SwitchCompat showDescription,
      TextView showDescriptionTxt, TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.charCount = charCount;
    this.companyDescription = companyDescription;
    this.descriptionContainer = descriptionContainer;
    this.showDescription = showDescription;
    this.showDescriptionTxt = showDescriptionTxt;
    this.title = title;
  }

  public abstract void setView(@Nullable BusinessDescriptionView view);

  @Nullable
  public BusinessDescriptionView getView() {
    return mView;
  }

  /**
   * Uses the default component from DataBindingUtil.
   */
  @NonNull
  public static ViewBusinessDescriptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates view_business_description through inflateInternal, attaching to root only when
   * attachToRoot is true.
   */
  @NonNull
  @Deprecated
  public static ViewBusinessDescriptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ViewBusinessDescriptionBinding>inflateInternal(inflater, R.layout.view_business_description, root, attachToRoot, component);
  }

  @NonNull
  public static ViewBusinessDescriptionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates with no parent and no attachment, leaving the root view detached.
   */
  @NonNull
  @Deprecated
  public static ViewBusinessDescriptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ViewBusinessDescriptionBinding>inflateInternal(inflater, R.layout.view_business_description, null, false, component);
  }

  public static ViewBusinessDescriptionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Casts the binding that ViewDataBinding.bind builds for this layout id; the view must come from
   * view_business_description.
   */
  @Deprecated
  public static ViewBusinessDescriptionBinding bind(@NonNull View view, @Nullable Object component) {
    return (ViewBusinessDescriptionBinding)bind(component, view, R.layout.view_business_description);
  }
}

/*
 * Declares the typed binding for the review settings layout: five view fields, set once by the
 * constructor, plus a ReviewSettings variable held in mView. Every static inflate and bind method
 * names R.layout.view_review_settings. The overloads without a component fill in
 * DataBindingUtil.getDefaultComponent() and forward to the deprecated overloads that take one.
 * Subclasses implement setView, so whether a new value reaches the views depends on the
 * implementation.
 */
package com.obtarix.android.manager.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.obtarix.android.manager.R;
import com.obtarix.android.manager.screens.reviews.ReviewSettings;

public abstract class ViewReviewSettingsBinding extends ViewDataBinding {
  @NonNull
  public final Button export;

  @NonNull
  public final SwitchCompat featureReview;

  @NonNull
  public final TextView featureReviewTitle;

  @NonNull
  public final SwitchCompat publishReview;

  @NonNull
  public final TextView publishReviewTitle;

  /**
   * Holds the value last passed to setView; getView returns it as is, and it stays null until a
   * view is set.
   */
  @Bindable
  protected ReviewSettings mView;

  /**
   * The views are stored exactly as the subclass passes them, and _localFieldCount goes to
   * ViewDataBinding unchanged.
   */
  protected ViewReviewSettingsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button export, SwitchCompat featureReview, TextView featureReviewTitle,
      SwitchCompat publishReview, TextView publishReviewTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.export = export;
    this.featureReview = featureReview;
    this.featureReviewTitle = featureReviewTitle;
    this.publishReview = publishReview;
    this.publishReviewTitle = publishReviewTitle;
  }

  public abstract void setView(@Nullable ReviewSettings View);

  @Nullable
  public ReviewSettings getView() {
    return mView;
  }

  @NonNull
  public static ViewReviewSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the default component registered with DataBindingUtil and delegates to the
    // four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewReviewSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot decides whether the inflated hierarchy is added to root, while a non-null root
    // also supplies layout parameters to the new views.
    return ViewDataBinding.<ViewReviewSettingsBinding>inflateInternal(inflater, R.layout.view_review_settings, root, attachToRoot, component);
  }

  @NonNull
  public static ViewReviewSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewReviewSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates detached: root is null and attachToRoot is false, so the caller must add
    // binding.getRoot() to a parent itself.
    return ViewDataBinding.<ViewReviewSettingsBinding>inflateInternal(inflater, R.layout.view_review_settings, null, false, component);
  }

  @NonNull
  public static ViewReviewSettingsBinding bind(@NonNull View view) {
    // Wraps a view hierarchy that already exists instead of inflating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewReviewSettingsBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks up the binding for the view_review_settings layout id and casts the result to this
    // type.
    return (ViewReviewSettingsBinding)bind(component, view, R.layout.view_review_settings);
  }
}

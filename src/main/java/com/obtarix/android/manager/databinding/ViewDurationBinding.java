/*
 * Holds typed references to the eleven named widgets of the view_duration layout and two bindable
 * variables, a DurationView and a DurationViewModel. Inflate and bind hand R.layout.view_duration
 * to ViewDataBinding, which builds the views and passes them in field order to the protected
 * constructor. Both setters are abstract, so the subclass controls what happens when either
 * variable changes; the getters only return what was stored.
 */
package com.obtarix.android.manager.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.obtarix.android.manager.R;
import com.obtarix.android.manager.screens.duration.DurationView;
import com.obtarix.android.manager.screens.duration.DurationViewModel;

public abstract class ViewDurationBinding extends ViewDataBinding {
  @NonNull
  public final View borderLineRadioDuration;

  /**
   * The btn fields are typed TextView, not Button, so only TextView methods are available without
   * a cast.
   */
  @NonNull
  public final TextView btnAvailable;

  @NonNull
  public final TextView btnDuration;

  @NonNull
  public final TextView btnSecondDuration;

  @NonNull
  public final TextView btnStart;

  /**
   * layoutSingleAppt is a RelativeLayout while layoutSplitAppt is a LinearLayout; code that
   * changes their layout parameters must use the matching LayoutParams class.
   */
  @NonNull
  public final RelativeLayout layoutSingleAppt;

  @NonNull
  public final LinearLayout layoutSplitAppt;

  @NonNull
  public final LinearLayout radioButtonsLayout;

  @NonNull
  public final RadioButton rdioSingleAppt;

  @NonNull
  public final RadioButton rdioSplitAppt;

  @NonNull
  public final ScrollView scrollView;

  /**
   * Both variables are null until their setters run, hence the Nullable getters.
   */
  @Bindable
  protected DurationView mView;

  @Bindable
  protected DurationViewModel mViewModel;

  /**
   * After the three values for ViewDataBinding, the widget parameters follow field declaration
   * order and are stored unchanged.
   */
  protected ViewDurationBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View borderLineRadioDuration, TextView btnAvailable, TextView btnDuration,
      TextView btnSecondDuration, TextView btnStart, RelativeLayout layoutSingleAppt,
      LinearLayout layoutSplitAppt, LinearLayout radioButtonsLayout, RadioButton rdioSingleAppt,
      RadioButton rdioSplitAppt, ScrollView scrollView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.borderLineRadioDuration = borderLineRadioDuration;
    this.btnAvailable = btnAvailable;
    this.btnDuration = btnDuration;
    this.btnSecondDuration = btnSecondDuration;
    this.btnStart = btnStart;
    this.layoutSingleAppt = layoutSingleAppt;
    this.layoutSplitAppt = layoutSplitAppt;
    this.radioButtonsLayout = radioButtonsLayout;
    this.rdioSingleAppt = rdioSingleAppt;
    this.rdioSplitAppt = rdioSplitAppt;
    this.scrollView = scrollView;
  }

  public abstract void setView(@Nullable DurationView view);

  @Nullable
  public DurationView getView() {
    return mView;
  }

  public abstract void setViewModel(@Nullable DurationViewModel viewModel);

  @Nullable
  public DurationViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Uses DataBindingUtil's default component; with attachToRoot false the caller must add the root
   * view to root itself.
   */
  @NonNull
  public static ViewDurationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewDurationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ViewDurationBinding>inflateInternal(inflater, R.layout.view_duration, root, attachToRoot, component);
  }

  /**
   * Parentless inflate: the delegate passes root null and attachToRoot false.
   */
  @NonNull
  public static ViewDurationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewDurationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ViewDurationBinding>inflateInternal(inflater, R.layout.view_duration, null, false, component);
  }

  public static ViewDurationBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewDurationBinding bind(@NonNull View view, @Nullable Object component) {
    // Resolves to ViewDataBinding's static (component, view, layoutId) bind and casts its result.
    return (ViewDurationBinding)bind(component, view, R.layout.view_duration);
  }
}

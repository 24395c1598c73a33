/*
 * Declares the typed holder for the show-appointment layout. It exposes five public views (a
 * CustomViewPager for bookings, a TabLayout, the main button with its LinearLayout wrapper, and a
 * no-show banner), a bindable ShowAppointmentViewModel and ShowAppointmentView, and static
 * factories. inflate loads R.layout.view_show_appointment through ViewDataBinding.inflateInternal,
 * and bind attaches to an existing root view. Subclasses implement setViewModel and setView, and
 * the getters return whatever those setters stored.
 */
package com.obtarix.android.manager.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.obtarix.android.manager.R;
import com.obtarix.android.manager.viewhelpers.CustomViewPager;
import com.obtarix.android.manager.viewlogic.appointments.showappointment.ShowAppointmentViewModel;
import com.obtarix.android.manager.views.appointments.showappointment.ShowAppointmentView;
import com.google.android.material.tabs.TabLayout;

public abstract class ViewShowAppointmentBinding extends ViewDataBinding {
  @NonNull
  public final CustomViewPager bookingsViewPager;

  @NonNull
  public final LinearLayout layoutMainButton;

  @NonNull
  public final Button mainButton;

  @NonNull
  public final TextView noShowBanner;

  @NonNull
  public final TabLayout tabLayout;

  /**
   * The bindable variables start null and are written only by the subclass setters.
   */
  @Bindable
  protected ShowAppointmentViewModel mViewModel;

  @Bindable
  protected ShowAppointmentView mView;

  /**
   * Stores the mapped views by position; _localFieldCount goes to the base class as the number of
   * observable slots.
   */
  protected ViewShowAppointmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CustomViewPager bookingsViewPager, LinearLayout layoutMainButton, Button mainButton,
      TextView noShowBanner, TabLayout tabLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bookingsViewPager = bookingsViewPager;
    this.layoutMainButton = layoutMainButton;
    this.mainButton = mainButton;
    this.noShowBanner = noShowBanner;
    this.tabLayout = tabLayout;
  }

  public abstract void setViewModel(@Nullable ShowAppointmentViewModel viewModel);

  @Nullable
  public ShowAppointmentViewModel getViewModel() {
    return mViewModel;
  }

  public abstract void setView(@Nullable ShowAppointmentView view);

  @Nullable
  public ShowAppointmentView getView() {
    return mView;
  }

  /**
   * With attachToRoot true the layout is added to root, and root also supplies its layout
   * parameters.
   */
  @NonNull
  public static ViewShowAppointmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Deprecated overload that takes an explicit binding component; the other overloads pass
   * DataBindingUtil.getDefaultComponent() instead.
   */
  @NonNull
  @Deprecated
  public static ViewShowAppointmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ViewShowAppointmentBinding>inflateInternal(inflater, R.layout.view_show_appointment, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the root view comes back detached and the caller must add it.
   */
  @NonNull
  public static ViewShowAppointmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewShowAppointmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ViewShowAppointmentBinding>inflateInternal(inflater, R.layout.view_show_appointment, null, false, component);
  }

  public static ViewShowAppointmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Casts the result of the base bind, so the view must be the root of view_show_appointment.
   */
  @Deprecated
  public static ViewShowAppointmentBinding bind(@NonNull View view, @Nullable Object component) {
    return (ViewShowAppointmentBinding)bind(component, view, R.layout.view_show_appointment);
  }
}

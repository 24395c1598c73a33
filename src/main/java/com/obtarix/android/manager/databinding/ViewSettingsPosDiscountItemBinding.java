/*
 * Binds the discount item layout to three variables: a list-level view model, an item view model
 * and an adapter. It exposes the row's checkbox, percent label and two edit texts as typed fields.
 * The static inflate methods build the views from the layout and return the binding, while bind
 * wraps views that were already inflated from it. The concrete subclass supplies the setters and
 * all rebinding; the getters here only return what a setter last stored, so they read null until
 * one runs.
 */
package com.obtarix.android.manager.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.obtarix.android.manager.R;
import com.obtarix.android.manager.screens.settings.pos.discounts.PosDiscountsListAdapter;
import com.obtarix.android.manager.screens.settings.pos.discounts.PosDiscountsListItemViewModel;
import com.obtarix.android.manager.screens.settings.pos.discounts.PosDiscountsListViewModel;

public abstract class ViewSettingsPosDiscountItemBinding extends ViewDataBinding {
  /**
   * Each view is resolved from the layout once, in the constructor, and never reassigned.
   */
  @NonNull
  public final CheckBox chkDiscountItem;

  @NonNull
  public final TextView discountRatePercentLabel;

  @NonNull
  public final EditText edtDiscountName;

  @NonNull
  public final EditText edtDiscountRate;

  /**
   * These hold whatever the subclass setters were given; the subclass reads them when it refreshes
   * the views.
   */
  @Bindable
  protected PosDiscountsListViewModel mViewModelParent;

  @Bindable
  protected PosDiscountsListItemViewModel mViewModel;

  @Bindable
  protected PosDiscountsListAdapter mAdapter;

  /**
   * _localFieldCount is how many observable slots the subclass may register for change tracking.
   * The views arrive already cast by the subclass from its mapped layout views.
   */
  protected ViewSettingsPosDiscountItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CheckBox chkDiscountItem, TextView discountRatePercentLabel,
      EditText edtDiscountName, EditText edtDiscountRate) {
    super(_bindingComponent, _root, _localFieldCount);
    this.chkDiscountItem = chkDiscountItem;
    this.discountRatePercentLabel = discountRatePercentLabel;
    this.edtDiscountName = edtDiscountName;
    this.edtDiscountRate = edtDiscountRate;
  }

  /**
   * The subclass decides what storing this value triggers; null is accepted.
   */
  public abstract void setViewModelParent(@Nullable PosDiscountsListViewModel viewModelParent);

  @Nullable
  public PosDiscountsListViewModel getViewModelParent() {
    return mViewModelParent;
  }

  public abstract void setViewModel(@Nullable PosDiscountsListItemViewModel viewModel);

  @Nullable
  public PosDiscountsListItemViewModel getViewModel() {
    return mViewModel;
  }

  public abstract void setAdapter(@Nullable PosDiscountsListAdapter adapter);

  @Nullable
  public PosDiscountsListAdapter getAdapter() {
    return mAdapter;
  }

  /**
   * With attachToRoot false the root only supplies layout parameters; with true the inflated row
   * is also added to root. The default binding component is used.
   */
  @NonNull
  public static ViewSettingsPosDiscountItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Same as the three-argument form but with an explicit binding component.
   */
  @NonNull
  @Deprecated
  public static ViewSettingsPosDiscountItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ViewSettingsPosDiscountItemBinding>inflateInternal(inflater, R.layout.view_settings_pos_discount_item, root, attachToRoot, component);
  }

  /**
   * With no parent, the row gets no layout parameters until it is added to a container.
   */
  @NonNull
  public static ViewSettingsPosDiscountItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewSettingsPosDiscountItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ViewSettingsPosDiscountItemBinding>inflateInternal(inflater, R.layout.view_settings_pos_discount_item, null, false, component);
  }

  /**
   * For a view already inflated from the discount item layout; the layout id passed on lets the
   * matching binding be created for it.
   */
  @NonNull
  public static ViewSettingsPosDiscountItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewSettingsPosDiscountItemBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ViewSettingsPosDiscountItemBinding)bind(component, view, R.layout.view_settings_pos_discount_item);
  }
}

/*
 * Binds the discounts list screen layout to a list view object and a list view model. It exposes
 * the add button, the empty-state texts and image, the guideline and the recycler as typed fields.
 * The static inflate methods build the views from the layout and return the binding, while bind
 * wraps views that were already inflated from it. The getters only return what a setter last
 * stored, so they read null until one runs.
 */
package com.obtarix.android.manager.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.obtarix.android.manager.R;
import com.obtarix.android.manager.screens.settings.pos.discounts.PosDiscountsListView;
import com.obtarix.android.manager.screens.settings.pos.discounts.PosDiscountsListViewModel;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

public abstract class ViewSettingsPosDiscountsListBinding extends ViewDataBinding {
  /**
   * Each view is resolved from the layout once, in the constructor, and never reassigned.
   */
  @NonNull
  public final FloatingActionButton btnAddDiscount;

  @NonNull
  public final TextView discountsEmptyViewTxt;

  @NonNull
  public final RecyclerView discountsList;

  @NonNull
  public final Guideline guideline2;

  @NonNull
  public final ImageView imageView4;

  @NonNull
  public final TextView noReviewsSubTitle1;

  /**
   * These hold the values given to the setters; the getters below return them unchanged.
   */
  @Bindable
  protected PosDiscountsListView mView;

  @Bindable
  protected PosDiscountsListViewModel mViewModel;

  /**
   * _localFieldCount is how many observable slots a subclass may register; the six views arrive
   * already cast.
   */
  protected ViewSettingsPosDiscountsListBinding(Object _bindingComponent, View _root,
      int _localFieldCount, FloatingActionButton btnAddDiscount, TextView discountsEmptyViewTxt,
      RecyclerView discountsList, Guideline guideline2, ImageView imageView4,
      TextView noReviewsSubTitle1) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnAddDiscount = btnAddDiscount;
    this.discountsEmptyViewTxt = discountsEmptyViewTxt;
    this.discountsList = discountsList;
    this.guideline2 = guideline2;
    this.imageView4 = imageView4;
    this.noReviewsSubTitle1 = noReviewsSubTitle1;
  }

  /**
   * Implemented by a subclass; a null value is accepted.
   */
  public abstract void setView(@Nullable PosDiscountsListView view);

  @Nullable
  public PosDiscountsListView getView() {
    return mView;
  }

  public abstract void setViewModel(@Nullable PosDiscountsListViewModel viewModel);

  @Nullable
  public PosDiscountsListViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * With attachToRoot false the root only supplies layout parameters; with true the inflated
   * screen is also added to root. The default binding component is used.
   */
  @NonNull
  public static ViewSettingsPosDiscountsListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Same as the three-argument form but with an explicit binding component.
   */
  @NonNull
  @Deprecated
  public static ViewSettingsPosDiscountsListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ViewSettingsPosDiscountsListBinding>inflateInternal(inflater, R.layout.view_settings_pos_discounts_list, root, attachToRoot, component);
  }

  /**
   * With no parent, the root view gets no layout parameters until it is added to a container.
   */
  @NonNull
  public static ViewSettingsPosDiscountsListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewSettingsPosDiscountsListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ViewSettingsPosDiscountsListBinding>inflateInternal(inflater, R.layout.view_settings_pos_discounts_list, null, false, component);
  }

  /**
   * For a view already inflated from the discounts list layout; the layout id passed on lets the
   * matching binding be created for it.
   */
  @NonNull
  public static ViewSettingsPosDiscountsListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewSettingsPosDiscountsListBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The result is cast to this type, so the view must come from this same layout.
    return (ViewSettingsPosDiscountsListBinding)bind(component, view, R.layout.view_settings_pos_discounts_list);
  }
}

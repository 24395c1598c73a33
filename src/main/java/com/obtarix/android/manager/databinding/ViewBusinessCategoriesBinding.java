/*
 * Exposes the category RecyclerView and SearchView of the business categories layout along with a
 * bindable BusinessCategories variable. It provides static inflate and bind entry points for
 * R.layout.view_business_categories. The two view references are fixed at construction, and
 * setView is left to ViewBusinessCategoriesBindingImpl.
 */
package com.obtarix.android.manager.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SearchView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.obtarix.android.manager.R;
import com.obtarix.android.manager.screens.settings.businesssearch.BusinessCategories;

public abstract class ViewBusinessCategoriesBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView categoryList;

  @NonNull
  public final SearchView categorySearch;

  /**
   * Backing field for the BusinessCategories variable; getView returns it, and it is null until
   * setView runs.
   */
  @Bindable
  protected BusinessCategories mView;

  /**
   * Stores the list and search view once ViewDataBinding has taken the component, root and
   * observed field count.
   */
  protected ViewBusinessCategoriesBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RecyclerView categoryList, SearchView categorySearch) {
    super(_bindingComponent, _root, _localFieldCount);
    this.categoryList = categoryList;
    this.categorySearch = categorySearch;
  }

  public abstract void setView(@Nullable BusinessCategories view);

  @Nullable
  public BusinessCategories getView() {
    return mView;
  }

  /**
   * Inflates with DataBindingUtil's default component; attachToRoot decides whether the root view
   * is added to root.
   */
  @NonNull
  public static ViewBusinessCategoriesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates view_business_categories through inflateInternal with an explicit component.
   */
  @NonNull
  @Deprecated
  public static ViewBusinessCategoriesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ViewBusinessCategoriesBinding>inflateInternal(inflater, R.layout.view_business_categories, root, attachToRoot, component);
  }

  @NonNull
  public static ViewBusinessCategoriesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Uses a null parent and no attachment, so the root carries no parent layout parameters.
   */
  @NonNull
  @Deprecated
  public static ViewBusinessCategoriesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ViewBusinessCategoriesBinding>inflateInternal(inflater, R.layout.view_business_categories, null, false, component);
  }

  public static ViewBusinessCategoriesBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Delegates to ViewDataBinding.bind with this layout id and casts the result, so the view must
   * come from view_business_categories.
   */
  @Deprecated
  public static ViewBusinessCategoriesBinding bind(@NonNull View view, @Nullable Object component) {
    return (ViewBusinessCategoriesBinding)bind(component, view, R.layout.view_business_categories);
  }
}

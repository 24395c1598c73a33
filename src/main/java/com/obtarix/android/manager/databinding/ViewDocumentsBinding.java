/*
 * Holds typed references to the three named widgets of the view_documents layout and one bindable
 * DocumentViewer variable. Inflate and bind pass R.layout.view_documents to ViewDataBinding, which
 * builds the views and stores them through the protected constructor; the setter for the variable
 * is abstract and implemented by ViewDocumentsBindingImpl.
 */
package com.obtarix.android.manager.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.obtarix.android.manager.R;
import com.obtarix.android.manager.screens.settings.services.DocumentViewer;

public abstract class ViewDocumentsBinding extends ViewDataBinding {
  /**
   * browseFiles is typed only as View, so callers get View methods such as setOnClickListener but
   * nothing widget-specific without a cast.
   */
  @NonNull
  public final View browseFiles;

  @NonNull
  public final RecyclerView documentsList;

  @NonNull
  public final TextView noPdfFiles;

  /**
   * Null until setView runs; the subclass writes it and getView returns it as is.
   */
  @Bindable
  protected DocumentViewer mView;

  /**
   * Parameters after _localFieldCount match the three fields in order and are stored unchanged.
   */
  protected ViewDocumentsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View browseFiles, RecyclerView documentsList, TextView noPdfFiles) {
    super(_bindingComponent, _root, _localFieldCount);
    this.browseFiles = browseFiles;
    this.documentsList = documentsList;
    this.noPdfFiles = noPdfFiles;
  }

  public abstract void setView(@Nullable DocumentViewer view);

  @Nullable
  public DocumentViewer getView() {
    return mView;
  }

  @NonNull
  public static ViewDocumentsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewDocumentsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ViewDocumentsBinding>inflateInternal(inflater, R.layout.view_documents, root, attachToRoot, component);
  }

  /**
   * No parent: the delegate inflates with root null and attachToRoot false, leaving attachment to
   * the caller.
   */
  @NonNull
  public static ViewDocumentsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewDocumentsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ViewDocumentsBinding>inflateInternal(inflater, R.layout.view_documents, null, false, component);
  }

  public static ViewDocumentsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewDocumentsBinding bind(@NonNull View view, @Nullable Object component) {
    // Uses the layout id to have ViewDataBinding bind an existing view_documents root, then casts
    // the result.
    return (ViewDocumentsBinding)bind(component, view, R.layout.view_documents);
  }
}

/*
 * Holds typed references to the image view and button of the view_profile_photo_upload layout,
 * plus one bindable ResourceProfilePhotoUploadView variable. The inflate overloads create the
 * layout and the bind overloads wrap an existing view. Both paths go through ViewDataBinding,
 * which supplies the concrete subclass for that layout id. The two widget fields are set once in
 * the constructor, and the variable is changed only through the abstract setView.
 */
package com.obtarix.android.manager.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.obtarix.android.manager.R;
import com.obtarix.android.manager.views.settings.resources.ResourceProfilePhotoUploadView;

public abstract class ViewProfilePhotoUploadBinding extends ViewDataBinding {
  @NonNull
  public final ImageView profilePhoto;

  @NonNull
  public final Button upload;

  @Bindable
  protected ResourceProfilePhotoUploadView mView;

  protected ViewProfilePhotoUploadBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView profilePhoto, Button upload) {
    // The count passed here tells the base class how many observable fields the subclass watches.
    super(_bindingComponent, _root, _localFieldCount);
    this.profilePhoto = profilePhoto;
    this.upload = upload;
  }

  public abstract void setView(@Nullable ResourceProfilePhotoUploadView view);

  @Nullable
  public ResourceProfilePhotoUploadView getView() {
    return mView;
  }

  @NonNull
  public static ViewProfilePhotoUploadBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards with DataBindingUtil's default component, which is null unless the app has set one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewProfilePhotoUploadBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ViewProfilePhotoUploadBinding>inflateInternal(inflater, R.layout.view_profile_photo_upload, root, attachToRoot, component);
  }

  @NonNull
  public static ViewProfilePhotoUploadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewProfilePhotoUploadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and attachToRoot false, so the returned root is not attached anywhere.
    return ViewDataBinding.<ViewProfilePhotoUploadBinding>inflateInternal(inflater, R.layout.view_profile_photo_upload, null, false, component);
  }

  public static ViewProfilePhotoUploadBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewProfilePhotoUploadBinding bind(@NonNull View view, @Nullable Object component) {
    // The base class resolves the binding for view_profile_photo_upload, and the result is cast to
    // this type.
    return (ViewProfilePhotoUploadBinding)bind(component, view, R.layout.view_profile_photo_upload);
  }
}

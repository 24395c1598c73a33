/*
 * Gives typed access to the widgets of the view_resource_profile layout, plus one bindable
 * ResourceProfileView variable. The widgets cover a photo area, a title, text-entry fields, a
 * character-count label, and containers for a description and social links. The inflate overloads
 * build the layout and the bind overloads wrap an existing view, each resolving the concrete
 * binding through ViewDataBinding for the view_resource_profile layout id. Widget fields are set
 * once in the constructor; the variable changes only through the abstract setView.
 */
package com.obtarix.android.manager.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.obtarix.android.manager.R;
import com.obtarix.android.manager.viewhelpers.CenteredTextInputLayout;
import com.obtarix.android.manager.views.settings.resources.ResourceProfileView;

public abstract class ViewResourceProfileBinding extends ViewDataBinding {
  /**
   * A TextView held next to the staffBio text field; the code here does not connect the two.
   */
  @NonNull
  public final TextView charCount;

  @NonNull
  public final RelativeLayout descriptionContainer;

  /**
   * Held as a plain View, so only base View methods apply without a cast.
   */
  @NonNull
  public final View divider;

  /**
   * instagramHandle is an AppCompatEditText, while instagramLink is a CenteredTextInputLayout; the
   * two are separate fields of different types.
   */
  @NonNull
  public final AppCompatEditText instagramHandle;

  @NonNull
  public final CenteredTextInputLayout instagramLink;

  @NonNull
  public final CenteredTextInputLayout resourceProfession;

  /**
   * role and staffBio are AppCompatEditText fields as well, so their text is read and written
   * through the EditText API.
   */
  @NonNull
  public final AppCompatEditText role;

  @NonNull
  public final RelativeLayout socialLinksContainer;

  @NonNull
  public final AppCompatEditText staffBio;

  /**
   * staffPhoto is the ImageView; staffPhotoUpload is a RelativeLayout container, a different
   * widget.
   */
  @NonNull
  public final ImageView staffPhoto;

  @NonNull
  public final RelativeLayout staffPhotoUpload;

  @NonNull
  public final TextView title;

  @Bindable
  protected ResourceProfileView mView;

  protected ViewResourceProfileBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView charCount, RelativeLayout descriptionContainer, View divider,
      AppCompatEditText instagramHandle, CenteredTextInputLayout instagramLink,
      CenteredTextInputLayout resourceProfession, AppCompatEditText role,
      RelativeLayout socialLinksContainer, AppCompatEditText staffBio, ImageView staffPhoto,
      RelativeLayout staffPhotoUpload, TextView title) {
    // The observable-field count goes to the base class before any widget field is assigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.charCount = charCount;
    this.descriptionContainer = descriptionContainer;
    this.divider = divider;
    this.instagramHandle = instagramHandle;
    this.instagramLink = instagramLink;
    this.resourceProfession = resourceProfession;
    this.role = role;
    this.socialLinksContainer = socialLinksContainer;
    this.staffBio = staffBio;
    this.staffPhoto = staffPhoto;
    this.staffPhotoUpload = staffPhotoUpload;
    this.title = title;
  }

  public abstract void setView(@Nullable ResourceProfileView view);

  @Nullable
  public ResourceProfileView getView() {
    return mView;
  }

  @NonNull
  public static ViewResourceProfileBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with DataBindingUtil's default component, which is null unless the app has set
    // one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewResourceProfileBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ViewResourceProfileBinding>inflateInternal(inflater, R.layout.view_resource_profile, root, attachToRoot, component);
  }

  @NonNull
  public static ViewResourceProfileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewResourceProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent and with attachToRoot false, so the caller must add the returned
    // root to a hierarchy itself.
    return ViewDataBinding.<ViewResourceProfileBinding>inflateInternal(inflater, R.layout.view_resource_profile, null, false, component);
  }

  public static ViewResourceProfileBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewResourceProfileBinding bind(@NonNull View view, @Nullable Object component) {
    // The base class resolves the binding for view_resource_profile, and the result is cast to
    // this type.
    return (ViewResourceProfileBinding)bind(component, view, R.layout.view_resource_profile);
  }
}

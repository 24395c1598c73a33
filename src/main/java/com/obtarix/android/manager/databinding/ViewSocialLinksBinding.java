/*
 * Declares the typed handle for the view_social_links layout. Public final fields hold the
 * layout's widgets, and a protected bindable mView holds the SocialLinksView variable. The static
 * inflate and bind methods go through ViewDataBinding, which creates the concrete binding for this
 * layout. Overloads without a component pass DataBindingUtil's default component. Subclasses fill
 * every field through the constructor and decide in setView how the variable is stored.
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
import com.obtarix.android.manager.screens.settings.businessprofile.SocialLinksView;
import com.obtarix.android.manager.viewhelpers.CenteredTextInputLayout;

public abstract class ViewSocialLinksBinding extends ViewDataBinding {
  /**
   * Each widget field is non-null and final, set once in the constructor from the mapped views.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final AppCompatEditText facebookHandle;

  @NonNull
  public final CenteredTextInputLayout facebookLink;

  @NonNull
  public final AppCompatEditText instagramHandle;

  @NonNull
  public final CenteredTextInputLayout instagramLink;

  @NonNull
  public final TextView shareBusiness;

  @NonNull
  public final SwitchCompat showSharingLink;

  @NonNull
  public final TextView showSharingLinkDescription;

  @NonNull
  public final RelativeLayout socialLinksContainer;

  /**
   * getView returns whatever the subclass's setView last stored, so it is null until a view is
   * set.
   */
  @Bindable
  protected SocialLinksView mView;

  protected ViewSocialLinksBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View divider, AppCompatEditText facebookHandle, CenteredTextInputLayout facebookLink,
      AppCompatEditText instagramHandle, CenteredTextInputLayout instagramLink,
      TextView shareBusiness, SwitchCompat showSharingLink, TextView showSharingLinkDescription,
      RelativeLayout socialLinksContainer) {
    // _localFieldCount tells the base class how many observable slots this binding tracks.
    super(_bindingComponent, _root, _localFieldCount);
    this.divider = divider;
    this.facebookHandle = facebookHandle;
    this.facebookLink = facebookLink;
    this.instagramHandle = instagramHandle;
    this.instagramLink = instagramLink;
    this.shareBusiness = shareBusiness;
    this.showSharingLink = showSharingLink;
    this.showSharingLinkDescription = showSharingLinkDescription;
    this.socialLinksContainer = socialLinksContainer;
  }

  public abstract void setView(@Nullable SocialLinksView view);

  @Nullable
  public SocialLinksView getView() {
    return mView;
  }

  @NonNull
  public static ViewSocialLinksBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is true the inflated layout is added to root; root may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewSocialLinksBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.view_social_links and returns the binding created for that
    // layout.
    return ViewDataBinding.<ViewSocialLinksBinding>inflateInternal(inflater, R.layout.view_social_links, root, attachToRoot, component);
  }

  @NonNull
  public static ViewSocialLinksBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewSocialLinksBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null root and attachToRoot false, the caller must add the returned binding's root
    // view itself.
    return ViewDataBinding.<ViewSocialLinksBinding>inflateInternal(inflater, R.layout.view_social_links, null, false, component);
  }

  public static ViewSocialLinksBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewSocialLinksBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds a view that was already inflated; the cast holds only if the view came from
    // view_social_links.
    return (ViewSocialLinksBinding)bind(component, view, R.layout.view_social_links);
  }
}

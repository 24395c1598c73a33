/*
 * Exposes the views of the view_announcement layout as typed fields and carries two bound
 * variables, an AnnouncementViewModel and an AnnouncementView, for a concrete subclass to
 * evaluate. Instances come from inflate, which builds the layout, or from bind, which attaches to
 * a root that is already inflated. The short overloads fill in DataBindingUtil's default component
 * and call the deprecated longer ones. The getters return whatever the subclass's setters last
 * stored, or null before any set.
 */
package com.obtarix.android.manager.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.SwitchCompat;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.obtarix.android.manager.R;
import com.obtarix.android.manager.screens.settings.communicating.announcement.AnnouncementView;
import com.obtarix.android.manager.screens.settings.communicating.announcement.AnnouncementViewModel;

/**
 * Each field is assigned once from the subclass constructor and is NonNull, so the layout must
 * provide every listed view.
 */
public abstract class ViewAnnouncementBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatEditText announcementDescription;

  @NonNull
  public final LinearLayout announcementDuration;

  @NonNull
  public final SwitchCompat announcementEnabled;

  @NonNull
  public final TextView announcementEnd;

  @NonNull
  public final LinearLayout announcementInfo;

  @NonNull
  public final TextView announcementStart;

  @NonNull
  public final AppCompatEditText announcementTitle;

  @NonNull
  public final TextView clearAnnouncement;

  /**
   * Data source for the layout's expressions; the subclass registers it for change notifications
   * when it is set.
   */
  @Bindable
  protected AnnouncementViewModel mViewModel;

  /**
   * Target of the layout's click handlers, which the subclass reads when a click arrives rather
   * than when bindings run.
   */
  @Bindable
  protected AnnouncementView mView;

  protected ViewAnnouncementBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatEditText announcementDescription, LinearLayout announcementDuration,
      SwitchCompat announcementEnabled, TextView announcementEnd, LinearLayout announcementInfo,
      TextView announcementStart, AppCompatEditText announcementTitle, TextView clearAnnouncement) {
    super(_bindingComponent, _root, _localFieldCount);
    this.announcementDescription = announcementDescription;
    this.announcementDuration = announcementDuration;
    this.announcementEnabled = announcementEnabled;
    this.announcementEnd = announcementEnd;
    this.announcementInfo = announcementInfo;
    this.announcementStart = announcementStart;
    this.announcementTitle = announcementTitle;
    this.clearAnnouncement = clearAnnouncement;
  }

  /**
   * Abstract so that the subclass can move its observer to the new object and request a rebind.
   */
  public abstract void setViewModel(@Nullable AnnouncementViewModel viewModel);

  @Nullable
  public AnnouncementViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * The subclass marks a dirty bit and requests a rebind on each call.
   */
  public abstract void setView(@Nullable AnnouncementView view);

  @Nullable
  public AnnouncementView getView() {
    return mView;
  }

  @NonNull
  public static ViewAnnouncementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the default component; with attachToRoot false the parent only supplies layout
    // parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This API is deprecated. Instead use {@link ViewAnnouncementBinding#inflate(LayoutInflater, ViewGroup, boolean)}
   */
  @NonNull
  @Deprecated
  public static ViewAnnouncementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    // inflateInternal inflates R.layout.view_announcement and returns the binding mapped to that
    // layout id, which is cast to this type.
    return ((ViewAnnouncementBinding)ViewDataBinding.<ViewAnnouncementBinding>inflateInternal(inflater, R.layout.view_announcement, root, attachToRoot, bindingComponent));
  }

  @NonNull
  public static ViewAnnouncementBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This API is deprecated. Instead use {@link ViewAnnouncementBinding#inflate(LayoutInflater)}
   */
  @NonNull
  @Deprecated
  public static ViewAnnouncementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // Inflates with no parent and without attaching, so the caller must place the returned root.
    return ((ViewAnnouncementBinding)ViewDataBinding.<ViewAnnouncementBinding>inflateInternal(inflater, R.layout.view_announcement, null, false, bindingComponent));
  }

  @NonNull
  public static ViewAnnouncementBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This API is deprecated. Instead use {@link ViewAnnouncementBinding#bind(View)}
   */
  @NonNull
  @Deprecated
  public static ViewAnnouncementBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
    // Looks up the binding for R.layout.view_announcement and applies it to the given view, which
    // must be that layout's root.
    return (ViewAnnouncementBinding)bind(bindingComponent, view, R.layout.view_announcement);
  }
}

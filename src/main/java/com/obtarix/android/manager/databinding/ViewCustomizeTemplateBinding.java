/*
 * Holds typed references to the widgets of the view_customize_template layout together with two
 * bindable variables, a CustomizeTemplateView and a CustomizeTemplateViewModel. The static inflate
 * and bind methods hand the layout id to ViewDataBinding, which creates or finds the views and
 * builds a concrete subclass whose constructor passes them to the protected constructor here,
 * where each is copied into a public final field. Setting either variable is left abstract, so the
 * subclass decides how a new value reaches the views, while the getters here only return the
 * stored references.
 */
package com.obtarix.android.manager.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.obtarix.android.manager.R;
import com.obtarix.android.manager.screens.settings.comms.smartmarketing.CustomizeTemplateView;
import com.obtarix.android.manager.screens.settings.comms.smartmarketing.CustomizeTemplateViewModel;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import org.wordpress.aztec.AztecText;
import org.wordpress.aztec.toolbar.AztecToolbar;

public abstract class ViewCustomizeTemplateBinding extends ViewDataBinding {
  /**
   * Each widget field is final and is assigned once in the constructor, so after inflate or bind
   * it can be read directly without null checks.
   */
  @NonNull
  public final TextInputLayout bookNowButtonMessageContainer;

  @NonNull
  public final TextInputEditText bookNowMessage;

  @NonNull
  public final TextInputEditText bookingUrl;

  @NonNull
  public final TextInputLayout bookingUrlContainer;

  @NonNull
  public final ConstraintLayout content;

  /**
   * A formatting toolbar from the Aztec library; emailMessage below is that library's AztecText
   * editor, unlike the other text inputs, which are TextInputEditText.
   */
  @NonNull
  public final AztecToolbar controlBar;

  @NonNull
  public final SwitchCompat ctaSwitch;

  @NonNull
  public final View divider;

  @NonNull
  public final TextInputEditText emailHeader;

  @NonNull
  public final TextInputLayout emailHeaderContainer;

  @NonNull
  public final ImageView emailIcon;

  @NonNull
  public final AztecText emailMessage;

  @NonNull
  public final TextInputLayout emailMessageContainer;

  @NonNull
  public final TextInputEditText emailSubject;

  @NonNull
  public final TextInputLayout emailSubjectContainer;

  @NonNull
  public final TextView includeBookButton;

  /**
   * location1, location2 and location3 each repeat the same group of a RelativeLayout, two
   * TextViews and a CheckBox, so the layout has exactly three such rows; a fourth would need new
   * fields and constructor parameters.
   */
  @NonNull
  public final RelativeLayout location1;

  @NonNull
  public final TextView location1Address;

  @NonNull
  public final TextView location1Name;

  @NonNull
  public final CheckBox location1Select;

  @NonNull
  public final RelativeLayout location2;

  @NonNull
  public final TextView location2Address;

  @NonNull
  public final TextView location2Name;

  @NonNull
  public final CheckBox location2Select;

  @NonNull
  public final RelativeLayout location3;

  @NonNull
  public final TextView location3Address;

  @NonNull
  public final TextView location3Name;

  @NonNull
  public final CheckBox location3Select;

  @NonNull
  public final Button next;

  @NonNull
  public final Button reset;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final TextView selectEmailIcon;

  @NonNull
  public final ImageView sendTestEmail;

  @NonNull
  public final TextView showLocations;

  @NonNull
  public final TextView templateTitle;

  @NonNull
  public final TextInputEditText testEmail;

  @NonNull
  public final RelativeLayout testEmailContainer;

  /**
   * Both variables start null and change only through the abstract setters, which is why the
   * getters are Nullable; Bindable marks them as observable properties for data binding.
   */
  @Bindable
  protected CustomizeTemplateView mView;

  @Bindable
  protected CustomizeTemplateViewModel mViewModel;

  /**
   * The first three parameters go to ViewDataBinding; every other parameter lines up with a field
   * in declaration order and is stored unchanged, so adding or removing a view in the layout
   * changes this signature.
   */
  protected ViewCustomizeTemplateBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextInputLayout bookNowButtonMessageContainer, TextInputEditText bookNowMessage,
      TextInputEditText bookingUrl, TextInputLayout bookingUrlContainer,
      ConstraintLayout content, AztecToolbar controlBar, SwitchCompat ctaSwitch, View divider,
      TextInputEditText emailHeader, TextInputLayout emailHeaderContainer, ImageView emailIcon,
      AztecText emailMessage, TextInputLayout emailMessageContainer, TextInputEditText emailSubject,
      TextInputLayout emailSubjectContainer, TextView includeBookButton, RelativeLayout location1,
      TextView location1Address, TextView location1Name, CheckBox location1Select,
      RelativeLayout location2, TextView location2Address, TextView location2Name,
      CheckBox location2Select, RelativeLayout location3, TextView location3Address,
      TextView location3Name, CheckBox location3Select, Button next, Button reset,
      ScrollView scrollView, TextView selectEmailIcon, ImageView sendTestEmail,
      TextView showLocations, TextView templateTitle, TextInputEditText testEmail,
      RelativeLayout testEmailContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bookNowButtonMessageContainer = bookNowButtonMessageContainer;
    this.bookNowMessage = bookNowMessage;
    this.bookingUrl = bookingUrl;
    this.bookingUrlContainer = bookingUrlContainer;
    this.content = content;
    this.controlBar = controlBar;
    this.ctaSwitch = ctaSwitch;
    this.divider = divider;
    this.emailHeader = emailHeader;
    this.emailHeaderContainer = emailHeaderContainer;
    this.emailIcon = emailIcon;
    this.emailMessage = emailMessage;
    this.emailMessageContainer = emailMessageContainer;
    this.emailSubject = emailSubject;
    this.emailSubjectContainer = emailSubjectContainer;
    this.includeBookButton = includeBookButton;
    this.location1 = location1;
    this.location1Address = location1Address;
    this.location1Name = location1Name;
    this.location1Select = location1Select;
    this.location2 = location2;
    this.location2Address = location2Address;
    this.location2Name = location2Name;
    this.location2Select = location2Select;
    this.location3 = location3;
    this.location3Address = location3Address;
    this.location3Name = location3Name;
    this.location3Select = location3Select;
    this.next = next;
    this.reset = reset;
    this.scrollView = scrollView;
    this.selectEmailIcon = selectEmailIcon;
    this.sendTestEmail = sendTestEmail;
    this.showLocations = showLocations;
    this.templateTitle = templateTitle;
    this.testEmail = testEmail;
    this.testEmailContainer = testEmailContainer;
  }

  /**
   * Only the subclass writes mView, so any rebind scheduling when the view changes happens there,
   * not here.
   */
  public abstract void setView(@Nullable CustomizeTemplateView view);

  @Nullable
  public CustomizeTemplateView getView() {
    return mView;
  }

  public abstract void setViewModel(@Nullable CustomizeTemplateViewModel viewModel);

  @Nullable
  public CustomizeTemplateViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Supplies DataBindingUtil's default component. With attachToRoot true the inflated tree is
   * added to root; with false root only supplies layout parameters, and root may be null.
   */
  @NonNull
  public static ViewCustomizeTemplateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewCustomizeTemplateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.view_customize_template and returns the binding for it;
    // the explicit type argument fixes the return type to this class.
    return ViewDataBinding.<ViewCustomizeTemplateBinding>inflateInternal(inflater, R.layout.view_customize_template, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent: the delegate passes root null and attachToRoot false, so the caller
   * must add getRoot() to a view hierarchy itself.
   */
  @NonNull
  public static ViewCustomizeTemplateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewCustomizeTemplateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ViewCustomizeTemplateBinding>inflateInternal(inflater, R.layout.view_customize_template, null, false, component);
  }

  /**
   * Wraps a view already inflated from view_customize_template instead of inflating a new one,
   * using the default component.
   */
  public static ViewCustomizeTemplateBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewCustomizeTemplateBinding bind(@NonNull View view, @Nullable Object component) {
    // The unqualified bind call resolves to ViewDataBinding's three-argument (component, view,
    // layoutId) method, not to this class's overloads, and its result is cast to this type.
    return (ViewCustomizeTemplateBinding)bind(component, view, R.layout.view_customize_template);
  }
}

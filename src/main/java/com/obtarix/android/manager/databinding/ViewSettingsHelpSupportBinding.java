/*
 * Gives code a typed way to create or attach the view_settings_help_support layout, reach its five
 * named rows (chat, email, help center, suggest a feature, call us) and set its
 * HelpSupportSettingsView. Each inflate and bind overload passes the layout id to
 * ViewDataBinding's inflateInternal or bind, using the default binding component unless one is
 * given. The concrete subclass returned there implements setView, the click routing and the call
 * row's text. A caller inflates or binds, then calls setView before the rows can act.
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

import com.obtarix.android.manager.R;
import com.obtarix.android.manager.screens.settings.sublevel.HelpSupportSettingsView;

/**
 * Typed handle on the view_settings_help_support layout. The call row shows the view's callUsString, observed so a new value is shown at once.
 */
public abstract class ViewSettingsHelpSupportBinding extends ViewDataBinding {
    @NonNull
    public final TextView helpCallUs;
    @NonNull
    public final TextView helpCenter;
    @NonNull
    public final TextView helpChat;
    @NonNull
    public final TextView helpEmail;
    @NonNull
    public final TextView helpSuggestFeature;
    /**
     * The last view passed to setView, null until then; while it is null every row is inert and
     * the call row's text is empty.
     */
    @Bindable
    protected HelpSupportSettingsView mView;

    /**
     * _localFieldCount tells the base class how many observed-field slots to keep; the subclass
     * passes one, for callUsString.
     */
    protected ViewSettingsHelpSupportBinding(Object _bindingComponent, View _root, int _localFieldCount,
        TextView helpCallUs, TextView helpCenter, TextView helpChat, TextView helpEmail, TextView helpSuggestFeature) {
        super(_bindingComponent, _root, _localFieldCount);
        this.helpCallUs = helpCallUs;
        this.helpCenter = helpCenter;
        this.helpChat = helpChat;
        this.helpEmail = helpEmail;
        this.helpSuggestFeature = helpSuggestFeature;
    }

    public abstract void setView(@Nullable HelpSupportSettingsView view);

    @Nullable
    public HelpSupportSettingsView getView() {
        return mView;
    }

    @NonNull
    public static ViewSettingsHelpSupportBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * This API is deprecated. Instead use {@link ViewSettingsHelpSupportBinding#inflate(LayoutInflater, ViewGroup, boolean)}
     */
    @NonNull
    @Deprecated
    public static ViewSettingsHelpSupportBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return ViewDataBinding.<ViewSettingsHelpSupportBinding>inflateInternal(inflater, R.layout.view_settings_help_support, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ViewSettingsHelpSupportBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * This API is deprecated. Instead use {@link ViewSettingsHelpSupportBinding#inflate(LayoutInflater)}
     */
    @NonNull
    @Deprecated
    public static ViewSettingsHelpSupportBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        return ViewDataBinding.<ViewSettingsHelpSupportBinding>inflateInternal(inflater, R.layout.view_settings_help_support, null, false, bindingComponent);
    }

    /**
     * The view passed must be the root of a view_settings_help_support layout that is already
     * inflated.
     */
    public static ViewSettingsHelpSupportBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * This API is deprecated. Instead use {@link ViewSettingsHelpSupportBinding#bind(View)}
     */
    @Deprecated
    public static ViewSettingsHelpSupportBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        return (ViewSettingsHelpSupportBinding)bind(bindingComponent, view, R.layout.view_settings_help_support);
    }
}

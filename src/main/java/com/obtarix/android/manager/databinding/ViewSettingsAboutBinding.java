/*
 * Gives typed access to the three text rows of the about settings screen, together with the
 * AboutSettingsView variable that handles them. The view is kept in mView and written only through
 * the abstract setView, whose implementation stores it, flags the change and requests a rebind.
 * getView reads it back and returns null until it is set. The factories all resolve against
 * R.layout.view_settings_about, and the plain variants use DataBindingUtil's default component.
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
import com.obtarix.android.manager.screens.settings.sublevel.AboutSettingsView;

/**
 * Typed handle on the view_settings_about layout: terms, privacy policy and notification rows, whose clicks go to the view.
 */
public abstract class ViewSettingsAboutBinding extends ViewDataBinding {
    @NonNull
    public final TextView aboutNotifications;
    @NonNull
    public final TextView aboutPrivacy;
    @NonNull
    public final TextView aboutTerms;
    @Bindable
    protected AboutSettingsView mView;

    protected ViewSettingsAboutBinding(Object _bindingComponent, View _root, int _localFieldCount,
        TextView aboutNotifications, TextView aboutPrivacy, TextView aboutTerms) {
        // The concrete subclass passes 0 for _localFieldCount, because the view is held directly
        // and not observed.
        super(_bindingComponent, _root, _localFieldCount);
        this.aboutNotifications = aboutNotifications;
        this.aboutPrivacy = aboutPrivacy;
        this.aboutTerms = aboutTerms;
    }

    /**
     * The implementation's click handlers read mView when a click happens, so a newly set view
     * takes effect on the next click.
     */
    public abstract void setView(@Nullable AboutSettingsView view);

    @Nullable
    public AboutSettingsView getView() {
        return mView;
    }

    @NonNull
    public static ViewSettingsAboutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Supplies the default component so callers need not pass one.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * This API is deprecated. Instead use {@link ViewSettingsAboutBinding#inflate(LayoutInflater, ViewGroup, boolean)}
     */
    @NonNull
    @Deprecated
    public static ViewSettingsAboutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // Standard LayoutInflater rules apply to root and attachToRoot.
        return ViewDataBinding.<ViewSettingsAboutBinding>inflateInternal(inflater, R.layout.view_settings_about, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ViewSettingsAboutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * This API is deprecated. Instead use {@link ViewSettingsAboutBinding#inflate(LayoutInflater)}
     */
    @NonNull
    @Deprecated
    public static ViewSettingsAboutBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // Inflates with no parent and no attaching; the caller must add the root view to a
        // hierarchy.
        return ViewDataBinding.<ViewSettingsAboutBinding>inflateInternal(inflater, R.layout.view_settings_about, null, false, bindingComponent);
    }

    public static ViewSettingsAboutBinding bind(@NonNull View view) {
        // Delegates with the default component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * This API is deprecated. Instead use {@link ViewSettingsAboutBinding#bind(View)}
     */
    @Deprecated
    public static ViewSettingsAboutBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // The cast depends on view being the root of an inflated view_settings_about layout.
        return (ViewSettingsAboutBinding)bind(bindingComponent, view, R.layout.view_settings_about);
    }
}

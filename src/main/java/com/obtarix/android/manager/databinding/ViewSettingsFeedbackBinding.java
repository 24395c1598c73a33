/*
 * Gives code a typed way to create or attach the view_settings_feedback layout and reach its one
 * named row and its FeedbackSettingsView variable. Every inflate and bind overload passes the
 * layout id to ViewDataBinding's inflateInternal or bind, using the default binding component when
 * none is given. The concrete subclass returned there supplies setView and the click wiring.
 * Callers inflate or bind first, then call setView so clicks have a target.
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
import com.obtarix.android.manager.screens.settings.sublevel.FeedbackSettingsView;

/**
 * Typed handle on the view_settings_feedback layout: one row whose click goes to the view.
 */
public abstract class ViewSettingsFeedbackBinding extends ViewDataBinding {
    @NonNull
    public final TextView feedbackSend;
    /**
     * The bound view, written only through setView; getView returns whatever was last set, which
     * is null before the first call.
     */
    @Bindable
    protected FeedbackSettingsView mView;

    protected ViewSettingsFeedbackBinding(Object _bindingComponent, View _root, int _localFieldCount,
        TextView feedbackSend) {
        super(_bindingComponent, _root, _localFieldCount);
        this.feedbackSend = feedbackSend;
    }

    public abstract void setView(@Nullable FeedbackSettingsView view);

    @Nullable
    public FeedbackSettingsView getView() {
        return mView;
    }

    @NonNull
    public static ViewSettingsFeedbackBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * This API is deprecated. Instead use {@link ViewSettingsFeedbackBinding#inflate(LayoutInflater, ViewGroup, boolean)}
     */
    @NonNull
    @Deprecated
    public static ViewSettingsFeedbackBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return ViewDataBinding.<ViewSettingsFeedbackBinding>inflateInternal(inflater, R.layout.view_settings_feedback, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ViewSettingsFeedbackBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * This API is deprecated. Instead use {@link ViewSettingsFeedbackBinding#inflate(LayoutInflater)}
     */
    @NonNull
    @Deprecated
    public static ViewSettingsFeedbackBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        return ViewDataBinding.<ViewSettingsFeedbackBinding>inflateInternal(inflater, R.layout.view_settings_feedback, null, false, bindingComponent);
    }

    /**
     * Meant for a view already inflated from view_settings_feedback; the view passed must be that
     * layout's root.
     */
    public static ViewSettingsFeedbackBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * This API is deprecated. Instead use {@link ViewSettingsFeedbackBinding#bind(View)}
     */
    @Deprecated
    public static ViewSettingsFeedbackBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        return (ViewSettingsFeedbackBinding)bind(bindingComponent, view, R.layout.view_settings_feedback);
    }
}

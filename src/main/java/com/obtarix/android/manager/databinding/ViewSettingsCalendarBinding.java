/*
 * Abstract base for the calendar settings layout, with no view fields of its own. It holds the
 * CalendarSettingsView and CalendarSettingsViewModel references that a subclass sets and exposes
 * getters for both. Its static inflate and bind entry points all resolve to
 * R.layout.view_settings_calendar.
 */
package com.obtarix.android.manager.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.obtarix.android.manager.R;
import com.obtarix.android.manager.screens.settings.sublevel.CalendarSettingsView;
import com.obtarix.android.manager.screens.settings.sublevel.CalendarSettingsViewModel;

public abstract class ViewSettingsCalendarBinding extends ViewDataBinding {
    /**
     * Both references are protected so subclass setters can assign them; both getters may return
     * null.
     */
    @Bindable
    protected CalendarSettingsView mView;
    @Bindable
    protected CalendarSettingsViewModel mViewModel;

    /**
     * Takes no view arguments, so a subclass keeps any views it needs in its own fields.
     */
    protected ViewSettingsCalendarBinding(Object _bindingComponent, View _root, int _localFieldCount
        ) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    /**
     * The subclass decides whether storing the view schedules a rebind.
     */
    public abstract void setView(@Nullable CalendarSettingsView view);

    /**
     * The subclass decides whether storing the model registers an observer or schedules a rebind.
     */
    public abstract void setViewModel(@Nullable CalendarSettingsViewModel viewModel);

    @Nullable
    public CalendarSettingsViewModel getViewModel() {
        return mViewModel;
    }

    @Nullable
    public CalendarSettingsView getView() {
        return mView;
    }

    /**
     * Same root and attachToRoot meaning as LayoutInflater.inflate, using the default component.
     */
    @NonNull
    public static ViewSettingsCalendarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ViewSettingsCalendarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ViewSettingsCalendarBinding>inflateInternal(inflater, R.layout.view_settings_calendar, root, attachToRoot, component);
    }
    /**
     * Inflates with no parent and does not attach.
     */
    @NonNull
    public static ViewSettingsCalendarBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ViewSettingsCalendarBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<ViewSettingsCalendarBinding>inflateInternal(inflater, R.layout.view_settings_calendar, null, false, component);
    }
    /**
     * Wraps an already inflated view of view_settings_calendar; the cast in the overload below
     * assumes that layout.
     */
    @NonNull
    public static ViewSettingsCalendarBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ViewSettingsCalendarBinding bind(@NonNull View view, @Nullable Object component) {
        return (ViewSettingsCalendarBinding)bind(component, view, R.layout.view_settings_calendar);
    }
}

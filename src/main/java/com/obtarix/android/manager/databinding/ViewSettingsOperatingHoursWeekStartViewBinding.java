/*
 * Declares the view fields and bindable variables for the week-start layout, plus the static entry
 * points that inflate or bind it. Every inflate overload ends at ViewDataBinding.inflateInternal
 * with R.layout.view_settings_operating_hours_week_start_view, and both bind overloads pass that
 * same layout id. Overloads without a component argument supply
 * DataBindingUtil.getDefaultComponent(). The RadioGroup and the two RadioButtons are fixed at
 * construction, while mView and mViewModel change only through the abstract setters that a
 * subclass implements.
 */
package com.obtarix.android.manager.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.obtarix.android.manager.R;
import com.obtarix.android.manager.screens.settings.operatinghours.OperatingHoursWeekStartView;
import com.obtarix.android.manager.screens.settings.operatinghours.OperatingHoursWeekStartViewModel;

public abstract class ViewSettingsOperatingHoursWeekStartViewBinding extends ViewDataBinding {
    @NonNull
    public final RadioGroup radioGroupWeekStart;
    @NonNull
    public final RadioButton radioStartOfWeekOne;
    @NonNull
    public final RadioButton radioStartOfWeekTwo;
    @Bindable
    protected OperatingHoursWeekStartView mView;
    @Bindable
    protected OperatingHoursWeekStartViewModel mViewModel;

    /**
     * _localFieldCount goes straight to ViewDataBinding and sets how many observable slots a
     * subclass may register.
     */
    protected ViewSettingsOperatingHoursWeekStartViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
        RadioGroup radioGroupWeekStart, RadioButton radioStartOfWeekOne, RadioButton radioStartOfWeekTwo
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.radioGroupWeekStart = radioGroupWeekStart;
        this.radioStartOfWeekOne = radioStartOfWeekOne;
        this.radioStartOfWeekTwo = radioStartOfWeekTwo;
    }
    /**
     * getView and getViewModel only return the stored fields; storing the value and scheduling a
     * rebind is left to the subclass's setter.
     */
    public abstract void setView(@Nullable OperatingHoursWeekStartView View);
    @Nullable
    public OperatingHoursWeekStartView getView() {
        return mView;
    }
    public abstract void setViewModel(@Nullable OperatingHoursWeekStartViewModel ViewModel);
    @Nullable
    public OperatingHoursWeekStartViewModel getViewModel() {
        return mViewModel;
    }
    @NonNull
    public static ViewSettingsOperatingHoursWeekStartViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ViewSettingsOperatingHoursWeekStartViewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ViewSettingsOperatingHoursWeekStartViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // When attachToRoot is false the inflated view is returned without a parent, and root then
        // only supplies layout parameters.
        return (ViewSettingsOperatingHoursWeekStartViewBinding)ViewDataBinding.inflateInternal(inflater, R.layout.view_settings_operating_hours_week_start_view, root, attachToRoot, bindingComponent);
    }
    @NonNull
    @Deprecated
    public static ViewSettingsOperatingHoursWeekStartViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // Passes a null parent and false for attachToRoot, so the inflated root gets no parent
        // layout parameters.
        return (ViewSettingsOperatingHoursWeekStartViewBinding)ViewDataBinding.inflateInternal(inflater, R.layout.view_settings_operating_hours_week_start_view, null, false, bindingComponent);
    }
    public static ViewSettingsOperatingHoursWeekStartViewBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ViewSettingsOperatingHoursWeekStartViewBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // Wraps a view that has already been inflated, without inflating again; the cast fails if
        // the view does not belong to this layout's binding.
        return (ViewSettingsOperatingHoursWeekStartViewBinding)bind(bindingComponent, view, R.layout.view_settings_operating_hours_week_start_view);
    }
}

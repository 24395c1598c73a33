/*
 * Base type for the tips settings binding: it holds the one Switch reference and the bindable view
 * and viewModel variables, and offers static factories that inflate or bind
 * R.layout.view_settings_pos_tips. The overloads without a component pass DataBindingUtil's
 * default component to the deprecated overloads that take one.
 */
package com.obtarix.android.manager.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Switch;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.obtarix.android.manager.R;
import com.obtarix.android.manager.screens.settings.pos.tips.PosTipsView;
import com.obtarix.android.manager.screens.settings.pos.tips.PosTipsViewModel;

public abstract class ViewSettingsPosTipsBinding extends ViewDataBinding {
    /**
     * Assigned once in the constructor and never reassigned; the subclass passes the switch it
     * found in the inflated layout.
     */
    @NonNull
    public final Switch selected;
    /**
     * Written by the subclass setters; the getters return the last stored value, which is null
     * until a setter runs.
     */
    @Bindable
    protected PosTipsView mView;
    @Bindable
    protected PosTipsViewModel mViewModel;

    protected ViewSettingsPosTipsBinding(Object _bindingComponent, View _root, int _localFieldCount
        , Switch selected
    ) {
        // _localFieldCount sizes the runtime's table of observed objects;
        // ViewSettingsPosTipsBindingImpl passes 1.
        super(_bindingComponent, _root, _localFieldCount);
        this.selected = selected;
    }
    public abstract void setView(@Nullable PosTipsView View);
    @Nullable
    public PosTipsView getView() {
        return mView;
    }
    public abstract void setViewModel(@Nullable PosTipsViewModel ViewModel);
    @Nullable
    public PosTipsViewModel getViewModel() {
        return mViewModel;
    }
    @NonNull
    public static ViewSettingsPosTipsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ViewSettingsPosTipsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Returns the binding the runtime creates for this layout; attachToRoot decides whether
        // the new view is added to root.
        return ViewDataBinding.<ViewSettingsPosTipsBinding>inflateInternal(inflater, R.layout.view_settings_pos_tips, root, attachToRoot, component);
    }
    @NonNull
    public static ViewSettingsPosTipsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ViewSettingsPosTipsBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // No parent and no attach, so the caller must add the returned root view itself.
        return ViewDataBinding.<ViewSettingsPosTipsBinding>inflateInternal(inflater, R.layout.view_settings_pos_tips, null, false, component);
    }
    public static ViewSettingsPosTipsBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ViewSettingsPosTipsBinding bind(@NonNull View view, @Nullable Object component) {
        // Binds a view that is already inflated, casting the binding the runtime returns for this
        // layout id.
        return (ViewSettingsPosTipsBinding)bind(component, view, R.layout.view_settings_pos_tips);
    }
}

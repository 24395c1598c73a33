/*
 * Gives typed access to the comms settings layout: a banner text and three action rows. It also
 * holds two bindable variables, the CommsSettingsViewModel that supplies the banner's text and
 * visibility and the CommsSettingsView that handles row clicks. Both are kept in protected fields
 * that only the abstract setters write, and the getters return null until they are set. The
 * factories resolve against R.layout.view_settings_comms, and the plain variants use
 * DataBindingUtil's default component.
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
import com.obtarix.android.manager.screens.settings.sublevel.CommsSettingsView;
import com.obtarix.android.manager.screens.settings.sublevel.CommsSettingsViewModel;

/**
 * Typed handle on the view_settings_comms layout. The banner shows the view model's banner text while its visibility flag is set; row clicks go to the view.
 */
public abstract class ViewSettingsCommsBinding extends ViewDataBinding {
    @NonNull
    public final TextView commsBanner;
    @NonNull
    public final TextView commsExportCustomers;
    @NonNull
    public final TextView commsMessageHistory;
    @NonNull
    public final TextView commsSmartMarketing;
    /**
     * The implementation registers the model passed to setViewModel for change observation, so a
     * change it reports triggers a new binding pass.
     */
    @Bindable
    protected CommsSettingsViewModel mViewModel;
    /**
     * Read when a row is clicked, not at bind time.
     */
    @Bindable
    protected CommsSettingsView mView;

    protected ViewSettingsCommsBinding(Object _bindingComponent, View _root, int _localFieldCount,
        TextView commsBanner, TextView commsExportCustomers, TextView commsMessageHistory, TextView commsSmartMarketing) {
        // The concrete subclass passes 1 for _localFieldCount, for the single observed object: the
        // view model.
        super(_bindingComponent, _root, _localFieldCount);
        this.commsBanner = commsBanner;
        this.commsExportCustomers = commsExportCustomers;
        this.commsMessageHistory = commsMessageHistory;
        this.commsSmartMarketing = commsSmartMarketing;
    }

    /**
     * The implementation also swaps the observed object, so the old model's changes stop reaching
     * this binding.
     */
    public abstract void setViewModel(@Nullable CommsSettingsViewModel viewModel);

    @Nullable
    public CommsSettingsViewModel getViewModel() {
        return mViewModel;
    }

    public abstract void setView(@Nullable CommsSettingsView view);

    @Nullable
    public CommsSettingsView getView() {
        return mView;
    }

    @NonNull
    public static ViewSettingsCommsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Supplies the default component so callers need not pass one.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * This API is deprecated. Instead use {@link ViewSettingsCommsBinding#inflate(LayoutInflater, ViewGroup, boolean)}
     */
    @NonNull
    @Deprecated
    public static ViewSettingsCommsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // Standard LayoutInflater rules apply to root and attachToRoot.
        return ViewDataBinding.<ViewSettingsCommsBinding>inflateInternal(inflater, R.layout.view_settings_comms, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ViewSettingsCommsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * This API is deprecated. Instead use {@link ViewSettingsCommsBinding#inflate(LayoutInflater)}
     */
    @NonNull
    @Deprecated
    public static ViewSettingsCommsBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // Inflates with no parent and no attaching; the caller must add the root view to a
        // hierarchy.
        return ViewDataBinding.<ViewSettingsCommsBinding>inflateInternal(inflater, R.layout.view_settings_comms, null, false, bindingComponent);
    }

    public static ViewSettingsCommsBinding bind(@NonNull View view) {
        // Delegates with the default component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * This API is deprecated. Instead use {@link ViewSettingsCommsBinding#bind(View)}
     */
    @Deprecated
    public static ViewSettingsCommsBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // The cast depends on view being the root of an inflated view_settings_comms layout.
        return (ViewSettingsCommsBinding)bind(bindingComponent, view, R.layout.view_settings_comms);
    }
}

/*
 * Holds the view references and inflation entry points for the business-profile settings layout,
 * and leaves setView to a subclass. The eleven TextView fields are assigned once in the
 * constructor and never reassigned, while mView holds whatever BusinessProfileSettingsView the
 * subclass stores, and getView returns it. Every static inflate and bind overload resolves to
 * R.layout.view_settings_business_profile; the overloads without a component pass
 * DataBindingUtil's default one.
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
import com.obtarix.android.manager.views.settings.sublevel.BusinessProfileSettingsView;

public abstract class ViewSettingsBusinessProfileBinding extends ViewDataBinding {
    @NonNull
    public final TextView businessDescription;
    @NonNull
    public final TextView businessDetails;
    @NonNull
    public final TextView closedDates;
    @NonNull
    public final TextView locations;
    @NonNull
    public final TextView logoHeaderImages;
    @NonNull
    public final TextView multiSvcAppts;
    @NonNull
    public final TextView search;
    @NonNull
    public final TextView services;
    @NonNull
    public final TextView socialLinks;
    @NonNull
    public final TextView staff;
    @NonNull
    public final TextView startWeekOn;

    /**
     * Protected so the subclass's setView can assign it; getView reads it back and may return
     * null.
     */
    @Bindable
    protected BusinessProfileSettingsView mView;

    /**
     * _localFieldCount is the number of observer slots the subclass reserves. The eleven views are
     * stored by position, so a caller must pass them in exactly this parameter order.
     */
    protected ViewSettingsBusinessProfileBinding(Object _bindingComponent, View _root, int _localFieldCount,
        @NonNull TextView businessDescription, @NonNull TextView businessDetails,
        @NonNull TextView closedDates, @NonNull TextView locations,
        @NonNull TextView logoHeaderImages, @NonNull TextView multiSvcAppts,
        @NonNull TextView search, @NonNull TextView services, @NonNull TextView socialLinks,
        @NonNull TextView staff, @NonNull TextView startWeekOn) {
        super(_bindingComponent, _root, _localFieldCount);
        this.businessDescription = businessDescription;
        this.businessDetails = businessDetails;
        this.closedDates = closedDates;
        this.locations = locations;
        this.logoHeaderImages = logoHeaderImages;
        this.multiSvcAppts = multiSvcAppts;
        this.search = search;
        this.services = services;
        this.socialLinks = socialLinks;
        this.staff = staff;
        this.startWeekOn = startWeekOn;
    }

    /**
     * Each subclass decides whether storing the view also schedules a rebind.
     */
    public abstract void setView(@Nullable BusinessProfileSettingsView view);

    @Nullable
    public BusinessProfileSettingsView getView() {
        return mView;
    }

    /**
     * root and attachToRoot have the same meaning as in LayoutInflater.inflate. The default
     * component is filled in before delegating.
     */
    @NonNull
    public static ViewSettingsBusinessProfileBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Inflates this fixed layout resource and returns its binding typed as this class.
     */
    @NonNull
    @Deprecated
    public static ViewSettingsBusinessProfileBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ViewSettingsBusinessProfileBinding>inflateInternal(inflater, R.layout.view_settings_business_profile, root, attachToRoot, component);
    }
    /**
     * Inflates with no parent, so the view is not attached anywhere.
     */
    @NonNull
    public static ViewSettingsBusinessProfileBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ViewSettingsBusinessProfileBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<ViewSettingsBusinessProfileBinding>inflateInternal(inflater, R.layout.view_settings_business_profile, null, false, component);
    }
    /**
     * Wraps an already inflated view of this layout instead of inflating a new one.
     */
    @NonNull
    public static ViewSettingsBusinessProfileBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    /**
     * The cast assumes the view came from view_settings_business_profile.
     */
    @Deprecated
    public static ViewSettingsBusinessProfileBinding bind(@NonNull View view, @Nullable Object component) {
        return (ViewSettingsBusinessProfileBinding)bind(component, view, R.layout.view_settings_business_profile);
    }
}

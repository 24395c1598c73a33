/*
 * Declares fields for seven views of the POS settings layout and a single bindable
 * PosSettingsView, plus static inflate and bind entry points. Each inflate overload reaches
 * ViewDataBinding.inflateInternal with R.layout.view_settings_pos, and each bind overload passes
 * the same layout id. Overloads without a component argument use
 * DataBindingUtil.getDefaultComponent(). The view fields are final and set once in the
 * constructor, and mView changes only through the abstract setView.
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
import com.obtarix.android.manager.screens.settings.sublevel.PosSettingsView;

public abstract class ViewSettingsPosBinding extends ViewDataBinding {
    @NonNull
    public final TextView discounts;
    /**
     * This field is typed as a plain View rather than a TextView, so callers get no text accessors
     * through it.
     */
    @NonNull
    public final View incOnGiftCert;
    @NonNull
    public final TextView products;
    @NonNull
    public final TextView stripeCardReader;
    @NonNull
    public final TextView taxes;
    @NonNull
    public final TextView tips;
    @NonNull
    public final TextView txtOnGiftCert;
    @Bindable
    protected PosSettingsView mView;

    /**
     * A subclass must pass the views in exactly this order, because each argument is assigned to
     * the field of the same name with no check beyond the parameter types.
     */
    protected ViewSettingsPosBinding(Object _bindingComponent, View _root, int _localFieldCount,
        TextView discounts, View incOnGiftCert, TextView products, TextView stripeCardReader,
        TextView taxes, TextView tips, TextView txtOnGiftCert
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.discounts = discounts;
        this.incOnGiftCert = incOnGiftCert;
        this.products = products;
        this.stripeCardReader = stripeCardReader;
        this.taxes = taxes;
        this.tips = tips;
        this.txtOnGiftCert = txtOnGiftCert;
    }
    public abstract void setView(@Nullable PosSettingsView View);
    @Nullable
    public PosSettingsView getView() {
        return mView;
    }
    /**
     * Returns a new binding each call; with attachToRoot false the view is not added to root.
     */
    @NonNull
    public static ViewSettingsPosBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ViewSettingsPosBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ViewSettingsPosBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return (ViewSettingsPosBinding)ViewDataBinding.inflateInternal(inflater, R.layout.view_settings_pos, root, attachToRoot, bindingComponent);
    }
    @NonNull
    @Deprecated
    public static ViewSettingsPosBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        return (ViewSettingsPosBinding)ViewDataBinding.inflateInternal(inflater, R.layout.view_settings_pos, null, false, bindingComponent);
    }
    /**
     * Binds a view that was already inflated from view_settings_pos, without inflating it again.
     */
    public static ViewSettingsPosBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ViewSettingsPosBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        return (ViewSettingsPosBinding)bind(bindingComponent, view, R.layout.view_settings_pos);
    }
}

/*
 * Declares the binding type for the gift-certificates settings screen. It exposes edtSearch,
 * searchLayout, searchLayoutDivider, selected, enableGiftSwitchLayout, giftCertsListView and
 * txtCancel as public final fields, and holds two bindable variables, a PosGiftCertsView and a
 * PosGiftCertsViewModel. The constructor only stores the views it is given, and the subclass
 * implements the two setters. The static factories inflate or bind the view_settings_pos_giftcerts
 * layout; the overloads without a component argument pass DataBindingUtil's default component to
 * the deprecated ones.
 */
package com.obtarix.android.manager.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.obtarix.android.manager.R;
import com.obtarix.android.manager.screens.settings.pos.giftcerts.PosGiftCertsView;
import com.obtarix.android.manager.screens.settings.pos.giftcerts.PosGiftCertsViewModel;

public abstract class ViewSettingsPosGiftcertsBinding extends ViewDataBinding {
    // variables
    @Bindable
    protected PosGiftCertsView mView;
    @Bindable
    protected PosGiftCertsViewModel mViewModel;
    @NonNull
    public final EditText edtSearch;
    @NonNull
    public final RelativeLayout enableGiftSwitchLayout;
    @NonNull
    public final RecyclerView giftCertsListView;
    @NonNull
    public final RelativeLayout searchLayout;
    @NonNull
    public final View searchLayoutDivider;
    @NonNull
    public final Switch selected;
    @NonNull
    public final TextView txtCancel;

    /**
     * Views arrive already found and cast by the subclass. They are assigned once and, being
     * final, never replaced, so each field refers to the same view for the life of this binding.
     */
    protected ViewSettingsPosGiftcertsBinding(Object _bindingComponent, View _root, int _localFieldCount
        , EditText edtSearch, RelativeLayout enableGiftSwitchLayout, RecyclerView giftCertsListView, RelativeLayout searchLayout, View searchLayoutDivider, Switch selected, TextView txtCancel) {
        super(_bindingComponent, _root, _localFieldCount);
        this.edtSearch = edtSearch;
        this.enableGiftSwitchLayout = enableGiftSwitchLayout;
        this.giftCertsListView = giftCertsListView;
        this.searchLayout = searchLayout;
        this.searchLayoutDivider = searchLayoutDivider;
        this.selected = selected;
        this.txtCancel = txtCancel;
    }
    public abstract void setView(@Nullable PosGiftCertsView View);
    /**
     * Returns the value a subclass setter last stored, or null until setView is called.
     */
    @Nullable
    public PosGiftCertsView getView() {
        return mView;
    }
    public abstract void setViewModel(@Nullable PosGiftCertsViewModel ViewModel);
    /**
     * Returns the value a subclass setter last stored, or null until setViewModel is called.
     */
    @Nullable
    public PosGiftCertsViewModel getViewModel() {
        return mViewModel;
    }

    /**
     * root may be null; attachToRoot controls whether the inflated screen is added to it.
     */
    public static ViewSettingsPosGiftcertsBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ViewSettingsPosGiftcertsBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable java.lang.Object component) {
        return androidx.databinding.ViewDataBinding.<ViewSettingsPosGiftcertsBinding>inflateInternal(inflater, R.layout.view_settings_pos_giftcerts, root, attachToRoot, component);
    }
    /**
     * Inflates without a parent and unattached, for callers that add the root themselves.
     */
    @NonNull
    public static ViewSettingsPosGiftcertsBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ViewSettingsPosGiftcertsBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable java.lang.Object component) {
        return androidx.databinding.ViewDataBinding.<ViewSettingsPosGiftcertsBinding>inflateInternal(inflater, R.layout.view_settings_pos_giftcerts, null, false, component);
    }
    /**
     * Binds to a view already inflated from view_settings_pos_giftcerts and casts the result to
     * this type.
     */
    @NonNull
    public static ViewSettingsPosGiftcertsBinding bind(@NonNull android.view.View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ViewSettingsPosGiftcertsBinding bind(@NonNull android.view.View view, @Nullable java.lang.Object component) {
        return (ViewSettingsPosGiftcertsBinding)bind(component, view, R.layout.view_settings_pos_giftcerts);
    }
}

/*
 * Declares the binding type for one gift-certificate list item. It holds a single bindable
 * PosGiftCertItemViewModel and static factories that inflate or bind the
 * view_settings_pos_giftcert_list_item layout. The factories without a component argument pass
 * DataBindingUtil's default component to the deprecated overloads, which do the work through
 * inflateInternal or bind; the concrete subclass implements setViewModel.
 */
package com.obtarix.android.manager.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.obtarix.android.manager.R;
import com.obtarix.android.manager.screens.settings.pos.giftcerts.PosGiftCertItemViewModel;

public abstract class ViewSettingsPosGiftcertListItemBinding extends ViewDataBinding {
    // variables
    @Bindable
    protected PosGiftCertItemViewModel mViewModel;

    /**
     * No views are exposed as fields here, so only the component, the root and the observable slot
     * count reach the superclass.
     */
    protected ViewSettingsPosGiftcertListItemBinding(Object _bindingComponent, View _root, int _localFieldCount
        ) {
        super(_bindingComponent, _root, _localFieldCount);
    }
    public abstract void setViewModel(@Nullable PosGiftCertItemViewModel ViewModel);
    /**
     * Returns whatever the subclass setter last stored, or null before any call.
     */
    @Nullable
    public PosGiftCertItemViewModel getViewModel() {
        return mViewModel;
    }

    /**
     * attachToRoot decides whether the inflated item is added to root. root may be null, in which
     * case the layout is inflated without a parent.
     */
    public static ViewSettingsPosGiftcertListItemBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ViewSettingsPosGiftcertListItemBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable java.lang.Object component) {
        return androidx.databinding.ViewDataBinding.<ViewSettingsPosGiftcertListItemBinding>inflateInternal(inflater, R.layout.view_settings_pos_giftcert_list_item, root, attachToRoot, component);
    }
    /**
     * Inflates with no parent and without attaching, leaving the caller to add the item to a
     * container.
     */
    @NonNull
    public static ViewSettingsPosGiftcertListItemBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ViewSettingsPosGiftcertListItemBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable java.lang.Object component) {
        return androidx.databinding.ViewDataBinding.<ViewSettingsPosGiftcertListItemBinding>inflateInternal(inflater, R.layout.view_settings_pos_giftcert_list_item, null, false, component);
    }
    /**
     * Wraps a view already inflated from this layout, with the result cast to this type.
     */
    @NonNull
    public static ViewSettingsPosGiftcertListItemBinding bind(@NonNull android.view.View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ViewSettingsPosGiftcertListItemBinding bind(@NonNull android.view.View view, @Nullable java.lang.Object component) {
        return (ViewSettingsPosGiftcertListItemBinding)bind(component, view, R.layout.view_settings_pos_giftcert_list_item);
    }
}

/*
 * Exposes the views of the view_fbconnection layout as final, typed fields and carries one
 * optional FacebookConnectionView reference alongside them. Instances come from the static inflate
 * and bind methods, each of which hands R.layout.view_fbconnection to ViewDataBinding. The
 * concrete subclass finds the views and passes them up through the protected constructor. The
 * reference is written through the abstract setView and read back unchanged by getView.
 */
package com.obtarix.android.manager.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.obtarix.android.manager.R;
import com.obtarix.android.manager.views.settings.fbig.FacebookConnectionView;

public abstract class ViewFbconnectionBinding extends ViewDataBinding {
    /**
     * Each view field is assigned once in the constructor and never reassigned, so a reference
     * stays valid for the life of the binding.
     */
    @NonNull
    public final Button btnManageConnection;

    @NonNull
    public final ConstraintLayout container;

    @NonNull
    public final TextView displayedIgAccountTitle;

    @NonNull
    public final View divider;

    @NonNull
    public final TextView fbigLocation;

    @NonNull
    public final TextView fbigLocationTitle;

    @NonNull
    public final TextView obtarixLocation;

    @NonNull
    public final TextView obtarixLocationTitle;

    @NonNull
    public final TextView note;

    /**
     * Null until setView stores a value; getView returns whatever was stored last, null included.
     */
    @Bindable
    protected FacebookConnectionView mView;

    /**
     * _localFieldCount tells the base class how many observable fields to track for change
     * notification; the view arguments arrive already cast to their declared types.
     */
    protected ViewFbconnectionBinding(Object _bindingComponent, View _root, int _localFieldCount,
        Button btnManageConnection, ConstraintLayout container, TextView displayedIgAccountTitle,
        View divider, TextView fbigLocation, TextView fbigLocationTitle, TextView obtarixLocation,
        TextView obtarixLocationTitle, TextView note) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnManageConnection = btnManageConnection;
        this.container = container;
        this.displayedIgAccountTitle = displayedIgAccountTitle;
        this.divider = divider;
        this.fbigLocation = fbigLocation;
        this.fbigLocationTitle = fbigLocationTitle;
        this.obtarixLocation = obtarixLocation;
        this.obtarixLocationTitle = obtarixLocationTitle;
        this.note = note;
    }

    /**
     * The subclass implements this by storing the value in mView.
     */
    public abstract void setView(@Nullable FacebookConnectionView view);

    @Nullable
    public FacebookConnectionView getView() {
        return mView;
    }

    @NonNull
    public static ViewFbconnectionBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses DataBindingUtil's process-wide default component; attachToRoot decides whether the
        // new tree is added to root or root only supplies layout parameters.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ViewFbconnectionBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ViewFbconnectionBinding>inflateInternal(inflater, R.layout.view_fbconnection, root, attachToRoot, component);
    }

    @NonNull
    public static ViewFbconnectionBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ViewFbconnectionBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        // Inflates with no parent and attachToRoot false, so the caller must add the returned root
        // view to a hierarchy itself.
        return ViewDataBinding.<ViewFbconnectionBinding>inflateInternal(inflater, R.layout.view_fbconnection, null, false, component);
    }

    public static ViewFbconnectionBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ViewFbconnectionBinding bind(@NonNull View view, @Nullable Object component) {
        // Resolves the binding for a view that is the root of view_fbconnection and casts the
        // result to this type.
        return (ViewFbconnectionBinding)bind(component, view, R.layout.view_fbconnection);
    }
}

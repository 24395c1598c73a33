/*
 * Exposes the views of the view_fbig_connection layout as fourteen final, typed fields and carries
 * one optional FbIgConnectionView reference. Every static inflate and bind overload ends in
 * ViewDataBinding with R.layout.view_fbig_connection. The concrete subclass finds the views and
 * passes them through the protected constructor in its parameter order. The reference is set
 * through the abstract setView and returned as stored by getView.
 */
package com.obtarix.android.manager.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.obtarix.android.manager.R;
import com.obtarix.android.manager.views.settings.fbig.FbIgConnectionView;

public abstract class ViewFbigConnectionBinding extends ViewDataBinding {
    /**
     * Each view field is assigned once in the constructor and then only read.
     */
    @NonNull
    public final Button btnAddConnection;

    @NonNull
    public final TextView displayedIgAccount;

    @NonNull
    public final TextView displayedIgAccountTitle;

    @NonNull
    public final ImageView facebookIcon;

    /**
     * This binding attaches no adapter to the list, so items only appear once the owner of the
     * binding supplies one.
     */
    @NonNull
    public final RecyclerView fbIgConnections;

    @NonNull
    public final TextView fbIgConnectionsTitle;

    /**
     * A scrolling container inside the layout; the root view is a different view, which the
     * subclass keeps privately.
     */
    @NonNull
    public final ScrollView fbigConnectionContainer;

    @NonNull
    public final TextView fbigMsg;

    @NonNull
    public final ImageView obtarixIcon;

    /**
     * A ConstraintLayout Guideline positions other views and draws nothing; it is exposed for
     * reading or moving that position.
     */
    @NonNull
    public final Guideline guideLine;

    @NonNull
    public final ImageView instagramIcon;

    @NonNull
    public final TextView note;

    /**
     * Typed as the AppCompat SwitchCompat, so the view with this id must be that class or the
     * subclass cast fails.
     */
    @NonNull
    public final SwitchCompat showGallery;

    @NonNull
    public final TextView showGalleryTitle;

    /**
     * Null until setView stores a value; getView hands back the same reference, null included.
     */
    @Bindable
    protected FbIgConnectionView mView;

    /**
     * The view arguments must be given in exactly this order, because they are positional and
     * several share a type, for example six TextViews and three ImageViews; a swapped pair would
     * still compile.
     */
    protected ViewFbigConnectionBinding(Object _bindingComponent, View _root, int _localFieldCount,
        Button btnAddConnection, TextView displayedIgAccount, TextView displayedIgAccountTitle,
        ImageView facebookIcon, RecyclerView fbIgConnections, TextView fbIgConnectionsTitle,
        ScrollView fbigConnectionContainer, TextView fbigMsg, ImageView obtarixIcon, Guideline guideLine,
        ImageView instagramIcon, TextView note, SwitchCompat showGallery, TextView showGalleryTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnAddConnection = btnAddConnection;
        this.displayedIgAccount = displayedIgAccount;
        this.displayedIgAccountTitle = displayedIgAccountTitle;
        this.facebookIcon = facebookIcon;
        this.fbIgConnections = fbIgConnections;
        this.fbIgConnectionsTitle = fbIgConnectionsTitle;
        this.fbigConnectionContainer = fbigConnectionContainer;
        this.fbigMsg = fbigMsg;
        this.obtarixIcon = obtarixIcon;
        this.guideLine = guideLine;
        this.instagramIcon = instagramIcon;
        this.note = note;
        this.showGallery = showGallery;
        this.showGalleryTitle = showGalleryTitle;
    }

    public abstract void setView(@Nullable FbIgConnectionView view);

    @Nullable
    public FbIgConnectionView getView() {
        return mView;
    }

    @NonNull
    public static ViewFbigConnectionBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates with DataBindingUtil's default component; when attachToRoot is false, root
        // only supplies layout parameters.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ViewFbigConnectionBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ViewFbigConnectionBinding>inflateInternal(inflater, R.layout.view_fbig_connection, root, attachToRoot, component);
    }

    @NonNull
    public static ViewFbigConnectionBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ViewFbigConnectionBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        // Inflates with no parent and does not attach, leaving the caller to place the root view.
        return ViewDataBinding.<ViewFbigConnectionBinding>inflateInternal(inflater, R.layout.view_fbig_connection, null, false, component);
    }

    public static ViewFbigConnectionBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ViewFbigConnectionBinding bind(@NonNull View view, @Nullable Object component) {
        // Finds or creates the binding for a root view of view_fbig_connection and casts the
        // result to this type.
        return (ViewFbigConnectionBinding)bind(component, view, R.layout.view_fbig_connection);
    }
}
